/*
 * Displays the pet's state, read from the main activity through Liens.parent: four need gauges
 * drawn by Variable.affVariable, plus age, weight, coins, score, the current action and an
 * age-stage picture. Everything is read once in onCreate, so the screen does not follow changes
 * made while it is open.
 */
package fr.welvedex.andagotchy;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import fr.welvedex.andagotchi.R;

import metier.Variable;

public class View_Variable extends Activity {

    ImageView faim = null;
    ImageView soif = null;
    ImageView sommeil = null;
    ImageView hygiene = null;
    ImageView agev = null;
    TextView age = null;
    TextView poids = null;
    TextView argent = null;
    TextView score = null;
    TextView action = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view__variable);
        MainActivity main = Liens.parent;
        setTitle("Variables de "+main.nom);

        faim = (ImageView) findViewById(R.id.imgFaim);
        soif = (ImageView) findViewById(R.id.imgSoif);
        sommeil = (ImageView) findViewById(R.id.imgSommeil);
        hygiene = (ImageView) findViewById(R.id.imgHygiene);
        agev = (ImageView) findViewById(R.id.imgAgev);
        age = (TextView) findViewById(R.id.txtAge);
        score = (TextView) findViewById(R.id.txtScore);
        action = (TextView) findViewById(R.id.txtAction);
        poids = (TextView) findViewById(R.id.txtPoids);
        argent = (TextView) findViewById(R.id.txtArgent);

        Variable.affVariable(faim, main.faim);
        Variable.affVariable(soif, main.soif);
        Variable.affVariable(sommeil, main.sommeil);
        Variable.affVariable(hygiene, main.hygiene);

        // Values above 1 take the plural unit, and 0 and 1 stay singular; weight and coins below
        // follow the same rule.
        if(main.ageTama>1){
            age.setText(main.ageTama+" jours");
        } else {
            age.setText(main.ageTama+" jour");
        }

        if(main.poids>1){
            poids.setText(main.poids+" grammes");
        } else {
            poids.setText(main.poids+" gramme");
        }

        score.setText(main.getScore()+"");

        // ActionManager.labelAction turns main.action into the text shown.
        action.setText(ActionManager.labelAction(main.action));

        if(main.argent > 1){
            argent.setText(main.argent+" pièces");
        } else {
            argent.setText(main.argent+" pièce");
        }

        // Age-stage thresholds: below 1 day shows a1, below 4 a2, below 6 a3, and anything else
        // a4; an age of 5 days, for example, shows a3.
        if(main.ageTama<1)
        {
            agev.setImageResource(R.drawable.a1);
        } else if(main.ageTama<4){
            agev.setImageResource(R.drawable.a2);
        } else if(main.ageTama<6){
            agev.setImageResource(R.drawable.a3);
        } else {
            agev.setImageResource(R.drawable.a4);
        }


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.view__variable, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed with no action; other items get the default handling.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
