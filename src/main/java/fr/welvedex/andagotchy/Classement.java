/*
 * Shows a ranking of creatures in a list, refilled from the server. Three buttons choose a ranking
 * mode and a toggle switches between two sets of request codes; each choice empties the list at
 * once and asks the main activity for "getrepro" data with a code from 3 to 8. The activity
 * registers itself in Liens.classement, and the results come back through changeCreature, which
 * rebuilds the adapter.
 */
package fr.welvedex.andagotchy;

import Display.ReproductionAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ToggleButton;

import fr.welvedex.andagotchi.R;

import java.util.ArrayList;

import metier.Creature;
import metier.ReproductionStock;

public class Classement extends Activity {
	private ListView mListView;
	private ArrayList<ReproductionStock> lst;
	private ToggleButton tb;
	/**
	 * Holds the last button chosen (1 to 3), so the toggle can re-request the same mode; it starts
	 * at 1, so toggling before any press uses the first button's mode.
	 */
	private int ancMode=1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classement);
		Liens.classement = this;
		mListView = (ListView) findViewById(R.id.com_lstView);
		Button b1 = (Button) findViewById(R.id.classb1);
		Button b2 = (Button) findViewById(R.id.classb2);
		Button b3 = (Button) findViewById(R.id.classb3);
		tb =(ToggleButton) findViewById(R.id.alive);
		if (b1 != null) {
			View.OnClickListener oclBtnOk = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					boutton(1);
				}
			};
			b1.setOnClickListener(oclBtnOk);
		}
		if (b2 != null) {
			View.OnClickListener oclBtnOk = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					boutton(2);
				}
			};
			b2.setOnClickListener(oclBtnOk);
		}
		if (b3 != null) {
			View.OnClickListener oclBtnOk = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					boutton(3);
				}
			};
			b3.setOnClickListener(oclBtnOk);
		}
		if (tb != null) {
			View.OnClickListener oclBtnOk = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Puts in an empty adapter first, so the old ranking disappears while the new
					// request is pending.
					lst = new ArrayList<ReproductionStock>();
					ReproductionAdapter adapter = new ReproductionAdapter(Classement.this, lst,2);
					mListView.setAdapter(adapter);
					int add=0;
					if(tb.isChecked()){
						add=3;
					}
					// Same formula as boutton: mode, plus 2, plus 3 when checked. For example,
					// mode 2 with the toggle on gives 2+3+2 = 7.
					int num=ancMode+add+2;
					
					Liens.parent.getData(Liens.parent.idanda, "getrepro",num);
				}
			};
			tb.setOnClickListener(oclBtnOk);
		}
		
		lst = new ArrayList<ReproductionStock>();

		if (Liens.parent.isOnline()) {
			// The first load uses code 3, which is button 1 with the toggle off, and runs only
			// when the main activity's current menu is 13.
			if (Liens.parent.menuCourant == 13) {
				Liens.parent.getData(Liens.parent.idanda, "getrepro", 3);
			}
		} else {
			// When offline, a single placeholder creature carries the "no connection" text so the
			// list is not blank.
			lst.add(new ReproductionStock(new Creature(
					"Aucune connection.", "Chargement impossible",
					"N/A", 0, 0, 0, 0, 2, 100, 100, 100, 100, 0,
					0, 0)));
		}
		ReproductionAdapter adapter = new ReproductionAdapter(this, lst,2);

		mListView.setAdapter(adapter);

		if (mListView != null) {
			AdapterView.OnItemClickListener myListener = new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> p, View v, int position,
						long id) {
					mListView.setSelection(position);
					v.setSelected(true);
				}
			};
			mListView.setOnItemClickListener(myListener);
			AdapterView.OnItemLongClickListener lis = new AdapterView.OnItemLongClickListener() {

				@Override
				public boolean onItemLongClick(AdapterView<?> parent,
						View view, int position, long arg3) {

					// Returning false reports the long press as not consumed.
					return false;
				}

			};
			mListView.setOnItemLongClickListener(lis);

		}
	}

	/**
	 * Remembers num in ancMode before requesting, so a later toggle reuses it; codes run from 3
	 * (button 1, toggle off) to 8 (button 3, toggle on).
	 */
	public void boutton(int num) {
		lst = new ArrayList<ReproductionStock>();
		ReproductionAdapter adapter = new ReproductionAdapter(this, lst,2);
		mListView.setAdapter(adapter);	
		int add=0;
		if(tb.isChecked()){
			add=3;
		}
		
		ancMode=num;
		Liens.parent.getData(Liens.parent.idanda, "getrepro",num+2+add);
	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.classement, menu);
		return true;
	}

	/**
	 * Wraps each creature in a ReproductionStock and replaces the adapter, so the new list fully
	 * replaces the old one.
	 */
	public void changeCreature(ArrayList<Creature> lesCreatures) {
		lst = new ArrayList<ReproductionStock>();
		for (Creature uneC : lesCreatures) {
			lst.add(new ReproductionStock(uneC));
		}
		ReproductionAdapter adapter = new ReproductionAdapter(this, lst,2);
		mListView.setAdapter(adapter);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
