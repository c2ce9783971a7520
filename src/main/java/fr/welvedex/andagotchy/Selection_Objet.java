/*
 * Shows the objects for the menu in Liens.parent.menuCourant (1, 2 or 10) and applies the one
 * tapped. A skill item sets the creature's current action, and any other item starts an Animation.
 * The item is then paid for with money or taken from stock. changeListe fills the list at the end
 * of onCreate, and the activity stores itself in Liens.selObjet.
 */
package fr.welvedex.andagotchy;

import Display.ObjetAdapter;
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
import java.util.Vector;

import metier.Animation;
import metier.Objet;

/** Permet de sélectionner certain type uniquement **/
/** 1- Nouriture **/
/** 2- Boisson **/
/** 10- Compétence **/
public class Selection_Objet extends Activity {

    private ListView mListView;
    private ArrayList<Objet> lst;
    /**
     * Last tapped object; only the click listener reads it.
     */
    private Objet laSel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection__objet);

        if (Liens.parent.menuCourant == 1)
            setTitle("Selectionnez à manger");
        if (Liens.parent.menuCourant == 2)
            setTitle("Selectionnez à boire");
        if (Liens.parent.menuCourant == 10)
            setTitle("Quelle compétence travailler ?");
        Liens.selObjet = this;

        mListView = (ListView) findViewById(R.id.com_lstView);

        //creation de la liste
        lst = new ArrayList<Objet>();

        //On initialise l'adapter avec la liste vide
        SelectionFruitAdapter adapter = new SelectionFruitAdapter(this, lst, 1);

        //On affecte les objets à partager
        mListView.setAdapter(adapter);

        if (mListView != null) {
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mListView.setSelection(position);
                    laSel = lst.get(position);
                    MainActivity p = Liens.parent;

                    // Nothing is applied while another action is running, but the screen still
                    // closes below.
                    if ((laSel != null) && (p.action == ActionManager.ACTION_AUCUNE)) {
                        // An item is refused only when it is both unaffordable and out of stock,
                        // so stock on hand can be used with no money. For example, price 10, money
                        // 6 and quantity 2 is accepted and leaves quantity 1.
                        if ((p.argent < laSel.getPrix()) && (laSel.getQuantite() <= 0))
                            p.message("Erreur: Ce produit coûte " + laSel.getPrix() + " et vous n'avez que " + p.argent);
                        else {
                            // Skill ids 1 to 4 map to the four reading actions, and the resulting
                            // action is saved under "action".
                            if (laSel.getIdCompetence() > 0) {
                                if (laSel.getIdCompetence() == 1)
                                    p.action = ActionManager.ACTION_LIRE_SCIENCE;
                                if (laSel.getIdCompetence() == 2)
                                    p.action = ActionManager.ACTION_LIRE_LOGIQUE;
                                if (laSel.getIdCompetence() == 3)
                                    p.action = ActionManager.ACTION_LIRE_PHYSIQUE;
                                if (laSel.getIdCompetence() == 4)
                                    p.action = ActionManager.ACTION_LIRE_MUSIQUE;
                                BaseManager.updParam("action", "" + p.action);
                            } else {
                                p.animation = new Animation(laSel);
                            }
                            // With no stock the price is charged: price 10 and money 15 leave 5,
                            // saved as "argent". Otherwise one unit of stock is used and money is
                            // untouched.
                            if (laSel.getQuantite() == 0) {
                                p.argent -= laSel.getPrix();
                                BaseManager.updParam("argent", "" + p.argent);
                            } else
                                laSel.setQuantite(laSel.getQuantite() - 1);
                        }
                    }
                    // Closes after every tap, whether or not the object was applied.
                    finish();
                }
            });


            mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long arg3) {
                    return false;
                }
            });
        }

        // Food and drink lists pass through Objet.getObjetOrdonne, while the skill list is shown
        // as stored. Any other menuCourant leaves the empty list.
        if (Liens.parent.menuCourant == 1)
            changeListe(Objet.getObjetOrdonne(Liens.parent.listeMenu1));
        else if (Liens.parent.menuCourant == 2)
            changeListe(Objet.getObjetOrdonne(Liens.parent.listeMenu2));
        else if (Liens.parent.menuCourant == 10)
            changeListe(Liens.parent.listeMenu10);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.selection__objet, menu);
        return true;
    }

    /**
     * Copies the Vector into a new ArrayList assigned to lst, so the click listener's positions
     * match the new ObjetAdapter.
     */
    public void changeListe(Vector<Objet> lesO) {
        lst = new ArrayList<Objet>();
        for (Objet unO : lesO) {
            lst.add(unO);
        }

        ObjetAdapter adapter = new ObjetAdapter(this, lst, 1);

        //On affecte les objets à partager
        mListView.setAdapter(adapter);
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
