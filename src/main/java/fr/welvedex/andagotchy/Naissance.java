/*
 * Asks the player for a name and stores it. The button sends an accepted name to the server when
 * Liens.parent is online, records in centnom whether that was done, and saves the name under "nom"
 * before closing. An empty name or "none", in any case, is refused with a message and the screen
 * stays open for another try.
 */
package fr.welvedex.andagotchy;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import fr.welvedex.andagotchi.R;

public class Naissance extends Activity {

	EditText txtNom;
	Button change;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_naissance);
		// A second instance finishes when one is already registered, though onCreate still runs to
		// its end; the field is cleared only once a name is accepted.
		if(Liens.laNaiss != null){finish();};
		Liens.laNaiss = this;
		
		txtNom = (EditText) findViewById(R.id.nom);
		change = (Button) findViewById(R.id.bouton1);
		txtNom.setText("");
		
		if(change!=null)
        {
            change.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v)
                                {
                                	// Only a name that the check below accepts is sent; a refused one
                                	// leaves centnom at 0.
                                	String leNom = txtNom.getText().toString();
                                	if(Liens.parent.isOnline() && !leNom.equals("") && !leNom.equalsIgnoreCase("none"))
                                	{
                                		Liens.parent.getData(txtNom.getText().toString(),"updNom",0);
                                		// centnom is 1 only when the name went to the server, and
                                		// the flag is saved through BaseManager either way.
                                		Liens.parent.centnom = 1;
                                		BaseManager.updParam("centnom", "1");
                                	}else
                                	{
                                		Liens.parent.centnom = 0;
                                		BaseManager.updParam("centnom", "0");
                                	}
                                	   // The typed text is copied to Liens.parent.nom even when it
                                	   // is then refused; the next accepted name overwrites it.
                                	   Liens.parent.nom = txtNom.getText().toString();
                                	   
                                	   // Upper-casing before comparing makes "none" match in any
                                	   // case, as the equalsIgnoreCase check above does.
                                	   if(Liens.parent.nom.toUpperCase().equals("") || Liens.parent.nom.toUpperCase().equals("NONE"))
                                	   {
                                		   Liens.parent.message("Nom incorrect, prend autre chose !");
                                	   }else
                                	   {
                                	   
                                		   BaseManager.updParam("nom", txtNom.getText().toString());
                                		   Liens.parent.message("Très beau nom !");
                                		   Liens.laNaiss = null;
                                		   finish();
                                	   }
                                }});
        }
		
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.naissance, menu);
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
