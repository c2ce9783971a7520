/*
 * Registers itself in Liens.commerce and shows shop items in a ListView, replacing the adapter on
 * each change: at start with Objet.getObjetSells(-1), then with the category of the tapped button.
 */
package fr.welvedex.andagotchy;

import Display.CommerceAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import fr.welvedex.andagotchi.R;

import java.util.ArrayList;
import java.util.Vector;

import metier.Objet;
import metier.Objet_Sell;

/**
 * The shop: every item on sale, or those of one category. Buying is the button of each row.
 */
public class Commerce extends Activity {

	private ListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commerce);
		Liens.commerce = this;
		mListView = (ListView) findViewById(R.id.com_lstView);

		int[] boutons = {R.id.bcom1, R.id.bcom2, R.id.bcom3};
		for (int i = 0; i < boutons.length; i++) {
			// Buttons map to categories 1, 2, 3 by position, e.g. bcom2 gives 2; categ is a fresh
			// final copy on each pass, so each listener keeps its own number.
			final int categ = i + 1;
			Button b = (Button) findViewById(boutons[i]);
			b.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					changeListe(Objet.getObjetSells(categ));
				}
			});
		}

		changeListe(Objet.getObjetSells(-1));
	}

	public void changeListe(Vector<Objet_Sell> lesO) {
		// The Vector is copied into the ArrayList the adapter takes, and setting a new adapter
		// replaces the whole list at once.
		CommerceAdapter adapter = new CommerceAdapter(this, new ArrayList<Objet_Sell>(lesO), 1);
		mListView.setAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.commerce, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
