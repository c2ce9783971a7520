package fr.welvedex.andagotchy;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import fr.welvedex.andagotchi.R;

import metier.Variable;

public class Competence extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_competence);
		setTitle("Les compétences de "+Liens.parent.nom);
		
		ImageView c1=(ImageView)findViewById(R.id.ImageView02);
		ImageView c2=(ImageView)findViewById(R.id.imgass);
		ImageView c3=(ImageView)findViewById(R.id.imgEtude);	
		ImageView c4=(ImageView)findViewById(R.id.aidestarter2);
		
		
		TextView piece =(TextView)findViewById(R.id.txtSoldOr);
		TextView rubis =(TextView)findViewById(R.id.txtSoldRubis);
		
		piece.setText(" "+Liens.parent.argent);
		rubis.setText(" "+Liens.parent.rubis.toString());
		
		Variable.affVariable(c1,Integer.parseInt(Liens.parent.local.selectionner("intelligence").getValeur()), 1);
		Variable.affVariable(c2,Integer.parseInt(Liens.parent.local.selectionner("logique").getValeur()), 1);
		Variable.affVariable(c3,Integer.parseInt(Liens.parent.local.selectionner("physique").getValeur()), 1);
		Variable.affVariable(c4,Integer.parseInt(Liens.parent.local.selectionner("musique").getValeur()), 1);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.competence, menu);
		return true;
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
