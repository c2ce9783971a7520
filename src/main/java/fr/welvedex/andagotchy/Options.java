/*
 * Lets the player set or change the pseudo, with wording chosen by whether one is already stored.
 * On click it sends the text to the server when Liens.parent is online and records that in
 * centpseudo, then saves the pseudo, sets tac to 0 and closes. Unlike Naissance, any text is
 * accepted, the empty string included.
 */
package fr.welvedex.andagotchy;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import fr.welvedex.andagotchi.R;

public class Options extends Activity {

	EditText txtPseudo;
	TextView libOption;
	Button change;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_options);
		
		txtPseudo = (EditText) findViewById(R.id.nom);
		change = (Button) findViewById(R.id.bouton1);
		libOption = (TextView) findViewById(R.id.option);
		// Liens.parent.pseudo must be non-null for the equals call below; an empty pseudo selects
		// the first-run wording.
		txtPseudo.setText(Liens.parent.pseudo);
		if(Liens.parent.pseudo.equals(""))
		{
			libOption.setText("Bienvenue sur Andagotchy ! Quel sera votre pseudo ?");
			change.setText("C'est parti !");
		}else
		{
			libOption.setText("Vous pouvez changer votre pseudo ici.");
			change.setText("Modifier le pseudo");
		}
		
		if(change!=null)
        {
            change.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v)
                                {
                                		// centpseudo is 1 only when the pseudo was sent and 0 when
                                		// offline, and is saved through BaseManager either way.
                                		if(Liens.parent.isOnline())
                                		{
                                			Liens.parent.getData(txtPseudo.getText().toString(),"updPseudo",0);
                                			Liens.parent.centpseudo = 1;
                                			BaseManager.updParam("centpseudo", "1");
                                		}else
                                		{
                                			Liens.parent.centpseudo = 0;
                                			BaseManager.updParam("centpseudo", "0");
                                		}
                                	   // The pseudo is stored locally whether or not it reached
                                	   // the server.
                                	   Liens.parent.pseudo = txtPseudo.getText().toString();
                                	   BaseManager.updParam("pseudo", Liens.parent.pseudo);
                                	   Liens.parent.tac = 0;
                                	   finish();
                                }});
        }

	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.options, menu);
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
