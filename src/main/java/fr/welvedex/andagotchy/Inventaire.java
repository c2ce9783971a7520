/*
 * Lists the player's objects and reads and writes their quantities, which are stored as local
 * parameters named after each object's identifier plus "quantite". The activity registers itself
 * in Liens.inventaire and, on creation, builds its list from the catalogue in
 * Liens.parent.lesObjets. The static helpers can be called without the screen: they read
 * quantities with local.selectionner and write them with BaseManager.updParam.
 */
package fr.welvedex.andagotchy;

import Display.InventaireAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import fr.welvedex.andagotchi.R;

import java.util.ArrayList;
import java.util.Vector;

import metier.Inventaire_Element;
import metier.Objet;
import metier.Parametre;

public class Inventaire extends Activity {
	private ArrayList<Inventaire_Element> lst;
	public ListView mListView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inventaire);
		mListView = (ListView) findViewById(R.id.invlinlayout);
		Liens.inventaire=this;
		changeCreature(obtenirInvenaire());
	}
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.inventaire, menu);
		return true;
	}
	/**
	 * Shows only entries with a quantity above zero, so stored zero or negative quantities stay
	 * saved but hidden.
	 */
	public void changeCreature(Vector<Inventaire_Element> lesO) {
		lst = new ArrayList<Inventaire_Element>();
		for (Inventaire_Element uneC : lesO) {
			if(uneC.getQuantite()>0)
				lst.add(uneC);
		}
		InventaireAdapter adapter = new InventaireAdapter(this, lst,2);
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
	
	/**
	 * Goes through the objects in catalogue order. For example, an object with identifier "pomme"
	 * is looked up as "pommequantite", and a parameter id above 0 counts as stored. Objects with
	 * no stored quantity are left out.
	 */
	public static Vector<Inventaire_Element> obtenirInvenaire() {
		Vector<Inventaire_Element> inventaire = new Vector<Inventaire_Element>();
		for (Objet unO : Liens.parent.lesObjets) {

			Parametre p1 = Liens.parent.local.selectionner(unO
					.getIdentifiant() + "quantite");
			if (p1.getId()> 0) {
				int qd = Integer.parseInt(p1.getValeur());
				inventaire.add(new Inventaire_Element(unO.getIdentifiant(), qd,
						unO));
			}
		}
		return inventaire;
	}

	/**
	 * Same lookup as above, but keeps only objects whose category equals cat.
	 */
	public static Vector<Inventaire_Element> obtenirInvenaire(int cat) {
		Vector<Inventaire_Element> inventaire = new Vector<Inventaire_Element>();
		for (Objet unO : Liens.parent.lesObjets) {
			Parametre p1 = Liens.parent.local.selectionner(unO
					.getIdentifiant() + "quantite");
			if ((p1.getId()> 0)&& (unO.getCategorie() == cat)) {
				int qd = Integer.parseInt(p1.getValeur());
				inventaire.add(new Inventaire_Element(unO.getIdentifiant(), qd,
						unO));
			}
		}
		return inventaire;
	}

	/**
	 * Overwrites the stored quantity with the given value instead of adding to it.
	 */
	public static void sauvegarder(String name, int quantite) {
		BaseManager.updParam(name + "quantite",
				"" + quantite);
	}

	/**
	 * Adds delta to the stored count, so 3 with a delta of -1 saves "2". When nothing is stored
	 * yet, delta itself is saved, which can be negative.
	 */
	public static void addObj(Objet unO, int delta) {

		Parametre p1 = Liens.parent.local.selectionner(unO
				.getIdentifiant() + "quantite");
		if (p1.getId() > 0) {

			BaseManager
					.updParam(unO.getIdentifiant() + "quantite","" + (Integer.parseInt(p1.getValeur()) + delta));
		} else {
			BaseManager.updParam(unO.getIdentifiant() + "quantite",
					"" + delta);
		}

	}

}
