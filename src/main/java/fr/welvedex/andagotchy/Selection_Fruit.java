/*
 * Shows every plant type but the first as a list, plants the tapped one in the garden, then
 * closes. Row data comes from the types held by Liens.parent and the choice goes to Liens.jardin,
 * so both must be set before this activity starts. The activity also publishes itself in
 * Liens.selFruit.
 */
package fr.welvedex.andagotchy;

import Display.SelectionFruitAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import fr.welvedex.andagotchi.R;

import java.util.ArrayList;

import metier.Objet;

/**
 * Chooses what to plant in the plot selected in the garden: one row per plant type.
 */
public class Selection_Fruit extends Activity {

	private ListView mListView;
	private ArrayList<Objet> lst;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selection__fruit);
		Liens.selFruit = this;
		mListView = (ListView) findViewById(R.id.com_lstView);

		// Type 0 is the empty plot, which grows nothing.
		lst = new ArrayList<Objet>();
		// Row i holds the target of type i + 1, so row 0 shows type 1, and n types give n - 1
		// rows.
		for (int i = 1; i < Liens.parent.lesTypes.size(); i++) {
			lst.add(Liens.parent.lesTypes.get(i).getObjCible());
		}
		mListView.setAdapter(new SelectionFruitAdapter(this, lst, 1));

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes lst directly because the adapter was built on this same
				// list. finish returns to the caller right after planting.
				Liens.jardin.planter(lst.get(position));
				finish();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.selection__fruit, menu);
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
