/*
 * Builds a fresh SQLiteOpenHelper on each open and returns its writable handle, also kept in mDb;
 * a new database gets MetierDAO's table, and an upgrade drops and rebuilds it.
 */
package DAO;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the game's local database, whose only table is MetierDAO's "parametre".
 */
public class DAOBase {

	/**
	 * Raising this makes onUpgrade drop and recreate the table on the next open, erasing every
	 * stored value.
	 */
	protected final static int VERSION = 1;
	protected final static String NOM = "andagotchi.db";

	protected SQLiteDatabase mDb = null;
	protected Context pContext;

	public DAOBase(Context pContext) {
		this.pContext = pContext;
	}

	public SQLiteDatabase open() {
		mDb = new SQLiteOpenHelper(pContext, NOM, null, VERSION) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL(MetierDAO.TABLE_CREATE);
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				db.execSQL(MetierDAO.TABLE_DROP);
				onCreate(db);
			}
		}.getWritableDatabase();
		return mDb;
	}
}
