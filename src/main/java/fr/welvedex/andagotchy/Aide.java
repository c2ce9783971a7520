/*
 * Help screen activity: onCreate fills the help_description view with the game rules in code, and
 * the options menu is inflated from R.menu.aide.
 */
package fr.welvedex.andagotchy;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import fr.welvedex.andagotchi.R;

public class Aide extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aide);
		// The lookup comes after setContentView because findViewById finds the view only once the
		// layout is set.
		TextView help = (TextView)findViewById(R.id.help_description);
		
		help.setText("Les pièces d'or: Vous en gagnez une toutes les 30 minutes (env.), elles servent à acheter tous les objets du jeu.\n"
				+"Les rubis: Actuellement non actif, il n'est pas encore possible d'en gagner.\n"
				+"\n"
				+"Races: Il y en a 5, elles sont toutes accessible, mais elle est choisie aléatoirement.\n"
				+"Couleurs: Votre Andagotchie est quasiment unique, chaque couleur est aléatoire.\n"
				+"Les compétences: Elles se travaillent grâce a des objets, et augmentent votre score.\n"
				+"\n"
				+"Le score: Dépend de l'âge de l'Andagotchie, ainsi que de ses compétences. Il permet de classer les Andagotchies entre eux.");
	}
	
	@Override 
	public boolean onCreateOptionsMenu (Menu menu)	{
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.aide, menu);
        return true;
    }
    
    @Override 
    public boolean onOptionsItemSelected (MenuItem item) {

        int id = item.getItemId();

        // The settings entry is consumed and does nothing; every other item goes to the default
        // Activity handling.
        if (id == R.id.action_settings) {
        	return true;
        }

        return super.onOptionsItemSelected(item);
    }
    
}
