/*
 * Shows the games from Game.lesJeux through a GameAdapter and calls lancement on the Game of the
 * tapped row; the menu's action_settings item is consumed without any effect.
 */
package fr.welvedex.andagotchy;

import Display.GameAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import fr.welvedex.andagotchi.R;

import java.util.ArrayList;

import metier.Game;

/**
 * Lists the games; a tap starts one.
 */
public class Jeu extends Activity {

	private ListView mListView;
	private ArrayList<Game> lst;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jeu);
		mListView = (ListView) findViewById(R.id.lstJeu);
		lst = Game.lesJeux();
		mListView.setAdapter(new GameAdapter(this, lst));
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes lst directly because the adapter wraps this same list, so rows
				// and entries stay in step.
				lst.get(position).lancement();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.jeu, menu);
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
