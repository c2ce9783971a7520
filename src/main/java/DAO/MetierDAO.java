/*
 * Stores and reads name/value settings as Parametre objects in the parametre table, running every
 * insert, delete, update and query on the SQLiteDatabase passed to the constructor. TABLE_CREATE
 * and TABLE_DROP hold the schema statements; the nom column has no uniqueness constraint, so
 * ajouter can store several rows with the same name.
 */
package DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import metier.Parametre;

public class MetierDAO extends DAOBase {
	
	public static final String TABLE_NAME = "parametre";
	public static final String KEY = "id";
	public static final String NOM = "nom";
	public static final String VALEUR = "valeur";
	
	// Commande sql pour la création de la table
	public static final String TABLE_CREATE =
	                "CREATE TABLE " + TABLE_NAME + " (" +
	                KEY + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
	                NOM + " TEXT, " +
	                VALEUR + " TEXT);";
	
	// Commande sql pour la suppression de la table
	public static final String TABLE_DROP =  "DROP TABLE IF EXISTS " + TABLE_NAME + ";";
	
	public MetierDAO(Context pContext, SQLiteDatabase base) {
        super(pContext);
        mDb = base;
}
	
	public void ajouter(Parametre p) {
		ContentValues value = new ContentValues();
		value.put(NOM, p.getNom());
		value.put(VALEUR, p.getValeur());
		mDb.insert(TABLE_NAME, null, value);

	}

	
	
	
	/**
	 * Deletes by numeric primary key; the String overload below deletes every row whose nom
	 * matches instead.
	 */
	public void supprimer(long id) {
	    mDb.delete(TABLE_NAME, KEY + " = ?", new String[] {
	            String.valueOf(id)
	    });
	}
		

	public void supprimer(String id) {
	    mDb.delete(TABLE_NAME, NOM + " = ?", new String[] {
	            String.valueOf(id)
	    });
	}
		

	/**
	 * Only valeur changes, and the row is found by id, so the -1 sentinel from selectionner
	 * matches no row and updates nothing.
	 */
	public void modifier(Parametre p) {
		ContentValues value = new ContentValues();
		value.put(VALEUR, p.getValeur());
		mDb.update(TABLE_NAME, value, KEY + " = ?", new String[] {
	            String.valueOf(p.getId())
	    });
	}
	
	
	public Parametre selectionner(String nom) {
		
		// Sentinel returned when no row has this name: id -1 and empty strings. When several rows
		// share the name, the loop overwrites it each time, so the last row read wins.
		Parametre res=new Parametre(-1,"","");
	    Cursor c = mDb.rawQuery("select id,nom,valeur" +
	    						" from parametre" +
	    						" where nom = ?",
	            new String[] {
	                    nom });

		
			  // on boucle sur le resultat	
	          while (c.moveToNext()) {
	        	  res=new Parametre(	c.getInt(0),
	        			  				c.getString(1),
	        			  				c.getString(2));
	          }
	          c.close();
	          
	          return res;
		
	}
	
	
}
