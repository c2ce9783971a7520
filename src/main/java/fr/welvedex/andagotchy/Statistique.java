/*
 * Builds one Stat per variable of Liens.parent, in that list's order, and shows them through
 * StatAdapter. The list therefore has exactly as many rows as there are variables.
 */
package fr.welvedex.andagotchy;

import Display.StatAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import fr.welvedex.andagotchi.R;

import java.util.ArrayList;

import metier.Stat;
import metier.Variable;

/**
 * Lists the game's variables with their values.
 */
public class Statistique extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_statistique);
		ArrayList<Stat> lst = new ArrayList<Stat>();
		for (Variable uneV : Liens.parent.lesVariables) {
			lst.add(uneV.getStat());
		}
		ListView mListView = (ListView) findViewById(R.id.lstStat);
		mListView.setAdapter(new StatAdapter(this, lst));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.statistique, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed and does nothing; other items get the default handling.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
