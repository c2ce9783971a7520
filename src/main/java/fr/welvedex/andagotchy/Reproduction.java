/*
 * Lists other players' creatures for breeding and lets the player register or withdraw their own.
 * Server requests go through Liens.parent.getData with the commands "getrepro", "haveDes" and
 * "updRepro". The list starts empty, or with a placeholder when offline, and changeCreature
 * replaces it with a given creature list. The activity stores itself in Liens.repro so outside
 * code can reach it. Button availability depends on Liens.parent's ageTama, enfant, repro and
 * network state.
 */
package fr.welvedex.andagotchy;

import Display.ReproductionAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import fr.welvedex.andagotchi.R;

import java.util.ArrayList;

import metier.Creature;
import metier.ReproductionStock;

public class Reproduction extends Activity {


    private ListView mListView;
    private Button b1;
    private Button b2;
    /**
     * Rows backing the current adapter. changeCreature replaces the whole list, and the click
     * listener reads this field at click time, so positions index the list actually shown.
     */
    private ArrayList<ReproductionStock> lst;
    /**
     * Creature from the last clicked row; it stays null until a row is tapped.
     */
    private Creature laSel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reproduction);
        Liens.repro = this;
        mListView = (ListView) findViewById(R.id.com_lstView);

        b1 = (Button)findViewById(R.id.bouton1);
        b1.setEnabled(false);
        if (b1 != null) {
            b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Breeding needs a selected creature and enfant equal to 0. On success the
                    // request carries the chosen creature's id and the screen closes.
                    if ((laSel != null) && (Liens.parent.enfant == 0)) {
                        Liens.parent.getData(laSel.getIdU(), "haveDes", 0);
                        Liens.parent.message("Vous venez d'avoir un bébé, félicitation.");
                        finish();
                    } else
                        Liens.parent.message("Vous avez déjà un bébé.");
                }
            });
        }

        b2 = (Button)findViewById(R.id.classb2);
        // The label follows the stored flag: any repro above 0 offers withdrawal.
        if ((Liens.parent != null) && (Liens.parent.repro > 0))
            b2.setText("Se retirer");
        if (b2 != null) {
            b2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String val;
                    // Toggles registration, updating the local field, the saved "repro" parameter
                    // and the server together so they agree. Withdrawal runs only when repro is
                    // exactly 1; any other value takes the registration branch.
                    if (Liens.parent.repro == 1) {
                        val = "0";
                        Liens.parent.repro = 0;
                        BaseManager.updParam("repro", "0");
                        b2.setText("S'ajouter");
                        Liens.parent.message("Vous êtes retiré de la liste. On ne peut plus vous sélectionner.");
                        // With a child present, withdrawing also locks both buttons, because
                        // breeding and re-registering are both refused in that case.
                        if (Liens.parent.enfant != 0) {
                            b1.setEnabled(false);
                            b2.setEnabled(false);
                        }
                        Liens.parent.getData(val, "updRepro", 0);
                    } else {
                        if (Liens.parent.enfant == 0) {
                            val = "1";
                            Liens.parent.repro = 1;
                            BaseManager.updParam("repro", "1");
                            b2.setText("Se retirer");
                            Liens.parent.message("Vous êtes inscrit. Attendez qu'un joueur sélectionne votre Andagotchie maintenant !");
                            Liens.parent.getData(val, "updRepro", 0);
                        }
                        else if (Liens.parent.enfant != 0)
                            Liens.parent.message("Vous avez déjà un bébé.");
                    }
                }
            });
        }


        lst = new ArrayList<ReproductionStock>();
        // Creatures with ageTama under 5 can neither breed nor register.
        if (Liens.parent.ageTama < 5){
            b1.setEnabled(false);b2.setEnabled(false);
        }
        if (Liens.parent.isOnline())
        {
            // The menu that opened this screen picks which list variant (1, 2 or 3) is requested,
            // keyed by the player's own idanda.
            if (Liens.parent.menuCourant == 9)
                Liens.parent.getData(Liens.parent.idanda, "getrepro", 1);
            if (Liens.parent.menuCourant == 12)
                Liens.parent.getData(Liens.parent.idanda, "getrepro", 2);
            if (Liens.parent.menuCourant == 13)
                Liens.parent.getData(Liens.parent.idanda, "getrepro", 3);
        }
        else {
            // Offline, a single placeholder creature fills the list so the screen is not blank.
            lst.add(new ReproductionStock(new Creature("Aucune connection.", "Chargement impossible", "N/A", 0, 0, 0, 0, 2, 100, 100, 100, 100, 0, 0,0)));
            b1.setEnabled(false);b2.setEnabled(false);
        }

        // Built over the current lst: the empty list when online, or the placeholder when offline,
        // until changeCreature runs.
        ReproductionAdapter adapter = new ReproductionAdapter(this, lst, 1);
        mListView.setAdapter(adapter);

        if (mListView != null) {
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mListView.setSelection(position);
                    view.setSelected(true);
                    laSel = lst.get(position).getLaCrea();
                    // Not for a creature under 5 days, nor for the offline placeholder row.
                    b1.setEnabled(Liens.parent.ageTama >= 5 && Liens.parent.isOnline());
                }
            });


            mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long arg3) {
                    return false;
                }
            });
        }

        // Applied last so it overrides the enabling above: with a child present, registration
        // stays closed.
        if (Liens.parent.enfant != 0)
            b2.setEnabled(false);
    }

    /**
     * Wraps each creature in a ReproductionStock and installs a fresh adapter; the earlier
     * selection in laSel is kept.
     */
    public void changeCreature(ArrayList<Creature> lesCreatures) {
        lst = new ArrayList<ReproductionStock>();
        for (Creature uneC : lesCreatures)
            lst.add(new ReproductionStock(uneC));

        ReproductionAdapter adapter = new ReproductionAdapter(this, lst, 1);
        mListView.setAdapter(adapter);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.reproduction, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
