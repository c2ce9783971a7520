/*
 * Runs a timed mole-hunting grid game. The player picks a stake of 2, 8, 20 or 40 coins, and once
 * Banque.miser accepts it, start sets stade to 1 and starts the chronometer with this activity as
 * its tick listener. Each tick advances tac. On the check ticks of the current level, verifJeu
 * tests that every mole in lesGens has been tapped: a pass counts a won round and genererJeu draws
 * a new grid, and a fail calls perdu. Taps on the 24 cells go through tape, and tapping a friend
 * during a game also ends it through perdu.
 */
package fr.welvedex.andagotchy;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.welvedex.andagotchi.R;

import java.util.ArrayList;
import java.util.Vector;

import metier.Banque;
import metier.Carte;

/**
 * Holds all game state in fields shared by the tick handler, the cell listeners and the stake
 * buttons, which all run on the UI thread.
 */
public class Taupe extends Activity implements Chronometer.OnChronometerTickListener {

    RelativeLayout bjLay1;
    TextView txt1, txt2, txt3, txt4;
    Button b1, b2, b3, b4;
    Chronometer chrono;
    ImageView img1, img2, img3, img4, img5, img6, img7, img8, img9, img10, img11, img12, img13, img14, img15, img16, img17, img18, img19, img20, img21, img22, img23, img24;
    ImageView argent;
    Vector<Carte> deck;

    /**
     * Game phase: 0 waits for a stake and lets the stake buttons start a game; 1 means a game
     * runs, so ticks and friend taps take effect.
     */
    int stade = 0;
    /**
     * Difficulty from 1 upward: level 1 checks the grid every fifth tick, level 2 on two ticks out
     * of five, and level 3 on every tick. perdu sets it to 0, so no level block runs.
     */
    int level;

    int nbPartie;
    int nbPartieGagnee;
    ArrayList<Integer> lesTaupes = new ArrayList<Integer>();
    ArrayList<Integer> lesPotos = new ArrayList<Integer>();
    /**
     * Rounds won at the current level; it also sets the bounds of the mole and friend counts for
     * the next grid.
     */
    int nbMancheGagnee;
    /**
     * Stake taken by the button that started the current game.
     */
    int mise;

    /**
     * Tick counter cycling 1, 2, 3, 4, 0; each level picks its check ticks from this value.
     */
    int tac;

    /**
     * Marks with 1 the cells holding a mole in the current grid, so genererJeu puts no friend
     * there; only the first lesViews.size() entries are cleared and used.
     */
    int[] mapping = new int[50];

    /**
     * Moles and friends of the current grid; tapped moles are removed, so any entry left with
     * gentil false is a missed mole.
     */
    ArrayList<taupeItem> lesGens = new ArrayList<taupeItem>();
    /**
     * The 24 cells in bjimg1 to bjimg24 order; a cell's index in this list is its position.
     */
    ArrayList<ImageView> lesViews = new ArrayList<ImageView>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taupe);
        bjLay1 = (RelativeLayout) findViewById(R.id.bjlayout);
        txt1 = (TextView) findViewById(R.id.bjtxt1);
        chrono = (Chronometer) findViewById(R.id.taupeChrono);
        // The add order fixes each cell's position, which tape, genererJeu and the cell listeners
        // all use as the index.
        lesViews.add(img1 = (ImageView) findViewById(R.id.bjimg1));
        lesViews.add(img2 = (ImageView) findViewById(R.id.bjimg2));
        lesViews.add(img3 = (ImageView) findViewById(R.id.bjimg3));
        lesViews.add(img4 = (ImageView) findViewById(R.id.bjimg4));
        lesViews.add(img5 = (ImageView) findViewById(R.id.bjimg5));
        lesViews.add(img6 = (ImageView) findViewById(R.id.bjimg6));
        lesViews.add(img7 = (ImageView) findViewById(R.id.bjimg7));
        lesViews.add(img8 = (ImageView) findViewById(R.id.bjimg8));
        lesViews.add(img9 = (ImageView) findViewById(R.id.bjimg9));
        lesViews.add(img10 = (ImageView) findViewById(R.id.bjimg10));
        lesViews.add(img11 = (ImageView) findViewById(R.id.bjimg11));
        lesViews.add(img12 = (ImageView) findViewById(R.id.bjimg12));
        lesViews.add(img13 = (ImageView) findViewById(R.id.bjimg13));
        lesViews.add(img14 = (ImageView) findViewById(R.id.bjimg14));
        lesViews.add(img15 = (ImageView) findViewById(R.id.bjimg15));
        lesViews.add(img16 = (ImageView) findViewById(R.id.bjimg16));
        lesViews.add(img17 = (ImageView) findViewById(R.id.bjimg17));
        lesViews.add(img18 = (ImageView) findViewById(R.id.bjimg18));
        lesViews.add(img19 = (ImageView) findViewById(R.id.bjimg19));
        lesViews.add(img20 = (ImageView) findViewById(R.id.bjimg20));
        lesViews.add(img21 = (ImageView) findViewById(R.id.bjimg21));
        lesViews.add(img22 = (ImageView) findViewById(R.id.bjimg22));
        lesViews.add(img23 = (ImageView) findViewById(R.id.bjimg23));
        lesViews.add(img24 = (ImageView) findViewById(R.id.bjimg24));



        b1 = (Button) findViewById(R.id.bjb1);
        b2 = (Button) findViewById(R.id.bjb2);
        b3 = (Button) findViewById(R.id.bjb3);
        b4 = (Button) findViewById(R.id.bjb4);


        if(b1 != null)
        {
            b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boutton1();
                }
            });
        }

        if(b2 != null)
        {
            b2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boutton2();
                }
            });
        }

        if(b3 != null)
        {
            b3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boutton3();
                }
            });
        }
        if(b4 != null)
        {
            b4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boutton4();
                }
            });
        }

        // loadTape must run after lesViews is filled, since it only attaches listeners to views
        // already in the list.
        loadTape();
        init_stade(0);
    }

    /**
     * Sets texts and buttons for a screen state: 0 shows the title and the four stake labels, 2
     * hides buttons 1 and 3 and relabels button 2, and 3 also hides button 4, empties every cell
     * and sets stade back to 0. Other values change nothing.
     */
    public void init_stade(int num)
    {
        if(num == 0)
        {
            txt1.setText("Chasse Taupes !");
            b1.setText("2 pièces");
            b2.setText("8 pièces");
            b3.setText("20 pièces");
            b4.setText("40 pièces");
        }

        if(num == 2)
        {
            b1.setVisibility(View.INVISIBLE);
            b2.setText("Nouvelle partie");
            b3.setVisibility(View.INVISIBLE);
        }

        if(num == 3)
        {
            b1.setVisibility(View.INVISIBLE);
            b2.setText("Nouvelle partie");
            b3.setVisibility(View.INVISIBLE);
            b4.setVisibility(View.INVISIBLE);

            for (ImageView unI: lesViews) {
                unI.setImageResource(getImage("vide"));
            }

            txt1.setText("Défaite au niveau "+level+". Gain: xxx");
            stade = 0;
        }
    }

    /**
     * Called by a stake button after Banque.miser has accepted the stake; no grid is drawn here,
     * so the first one appears at the first check tick.
     */
    public void start()
    {
        stade = 1;
        // A new game counts its rounds and seconds from zero.
        nbMancheGagnee = 0;
        tac = 0;

        // The listener is only set here, so ticks reach onChronometerTick only once a game has
        // been started.
        chrono.setOnChronometerTickListener(this);
        chrono.start();
        // perdu leaves level at 0, so each new game must set it back to 1.
        level = 1;
    }

    /**
     * With lesGens empty at the first check, verifJeu returns true, so that check counts as a won
     * round and draws the first grid.
     */
    @Override
    public void onChronometerTick(Chronometer chronometer) {
        if(stade == 1)
        {
            tac++;
            if(tac > 4){
                tac = 0;
            }

            if(level == 1)
            {
                // Shows 3, 2, 1, 0 on ticks where tac is 1 to 4, and 4 on the check tick, when the
                // next five-tick wait begins.
                txt1.setText("Reste: "+(4-tac)+" seconde(s)");
            }

            if(level == 1 && tac == 0) {
                if (verifJeu())
                {
                    nbMancheGagnee++;

                    // The sixth won round moves to the next level: with nbMancheGagnee at 5, a win
                    // makes it 6, which is reset to 0 while level goes from 1 to 2.
                    if(nbMancheGagnee > 5)
                    {
                        nbMancheGagnee = 0;
                        level++;
                    }

                    // Liens.parent.nbAlea draws the mole and friend counts with bounds that grow
                    // with nbMancheGagnee, so a new level restarts from the smallest grids.
                    genererJeu(Liens.parent.nbAlea(nbMancheGagnee, nbMancheGagnee + 1), Liens.parent.nbAlea(0, nbMancheGagnee + 1));
                    // The new grid, of this level or the next, is checked at a later tick.
                    return;
                } else {
                    // perdu sets level to 0, so the level 2 and 3 blocks below are skipped on this
                    // tick.
                    perdu(1);
                }
            }

            if(level == 2)
            {
                int trest = 1;
                // Countdown to the next check: 0 on a check tick, 2 two ticks before one, otherwise 1.
                if(tac == 0 || tac == 2){
                    trest = 0;
                }
                if(tac == 3){
                    trest = 2;
                }

                txt1.setText("Reste: "+trest+" seconde(s)");
            }

            // Level 2 checks at tac 0 and 2, which are two and three ticks apart in turn.
            if(level == 2 && (tac == 0 || tac == 2)) {
                if (verifJeu())
                {
                    nbMancheGagnee++;

                    if(nbMancheGagnee > 5)
                    {
                        nbMancheGagnee = 0;
                        level++;
                    }
                    genererJeu(Liens.parent.nbAlea(nbMancheGagnee, nbMancheGagnee + 1), Liens.parent.nbAlea(0, nbMancheGagnee + 1));
                    // Returning keeps a move to level 3 from letting the level 3 block below check
                    // the grid just drawn, on this same tick, before any tap.
                    return;
                } else {
                    perdu(1);
                }
            }

            // Level 3 checks on every tick and has no level cap; nbMancheGagnee is never reset
            // here, so the grid size bounds keep growing.
            if(level == 3)
            {
                if (verifJeu())
                {
                    nbMancheGagnee++;
                    genererJeu(Liens.parent.nbAlea(nbMancheGagnee, nbMancheGagnee + 1), Liens.parent.nbAlea(0, nbMancheGagnee + 1));
                } else {
                    perdu(1);
                }
            }
        }
    }

    /**
     * Clears the grid, then places taupe moles and poto friends on distinct cells. Each while loop
     * keeps drawing cells from Liens.parent.nbAlea(1, i-1) and counts a draw only when it lands on
     * a usable cell.
     */
    public void genererJeu(int taupe, int poto)
    {
        int i = 0;

        // After this loop i equals the number of cells, 24, so cells are drawn with nbAlea(1, 23).
        for (ImageView unI: lesViews) {
            unI.setImageResource(getImage("vide"));
            mapping[i] = 0;
            i++;
        }

        // A new list drops every mole and friend of the previous grid, whether tapped or not.
        lesGens = new ArrayList<taupeItem>();
        taupeItem tryTaupe;

        int r = 0;
        while (r<taupe)
        {
            tryTaupe = new taupeItem(Liens.parent.nbAlea(1, i-1), false);
            // indexOf uses taupeItem.equals, which compares positions only, so a cell that already
            // holds a mole is drawn again.
            if(lesGens.indexOf(tryTaupe) == -1)
            {
                lesGens.add(tryTaupe);
                lesViews.get(tryTaupe.position).setImageResource(getImage("taupe"));
                mapping[tryTaupe.position] = 1;
                r++;
            }
        }
        r = 0;
        while (r<poto)
        {
            tryTaupe = new taupeItem(Liens.parent.nbAlea(1, i-1), true);
            // mapping keeps friends off mole cells, and the indexOf test also rejects a cell
            // already holding a friend, which mapping does not mark.
            if((mapping[tryTaupe.position] == 0))
            {
                if(lesGens.indexOf(tryTaupe) == -1)
                {
                    lesGens.add(tryTaupe);
                    lesViews.get(tryTaupe.position).setImageResource(getImage("ami"));
                    r++;
                }
            }
        }
    }

    /**
     * Handles a tap on cell num. It returns 1 for a mole, which is removed and whose cell is
     * emptied; 2 for a friend, which is left in place; and 3 when lesGens has nothing on that
     * cell.
     */
    public int tape(int num)
    {
        int retour = 3;

        ImageView img = lesViews.get(num);

        for (taupeItem ti: lesGens) {
            if(ti.position == num)
            {
                if(ti.gentil)
                {
                    retour = 2;
                } else {
                    retour = 1;
                }

                if(retour == 1)
                {
                    img.setImageResource(R.drawable.voidy);
                    // The outer loop breaks right after this removal, so its iterator is never
                    // advanced over the changed list, which would throw
                    // ConcurrentModificationException.
                    for (taupeItem unIt : lesGens) {
                        if(unIt.position == num)
                        {
                            lesGens.remove(unIt);
                            break;
                        }
                    }
                }
                break;
            }
        }

        Log.d("POSTAPE", ""+num);

        return retour;
    }
    /**
     * Only acts while stade is 0, so taps during a game are ignored. It starts a game when
     * Banque.miser accepts the 2-coin stake and otherwise shows a message. boutton2 to boutton4 do
     * the same with 8, 20 and 40 coins.
     */
    public void boutton1()
    {
        if(stade == 0)
        {
            if(Banque.miser(2)){
                mise = 2;
                start();
                txt1.setText("C'est parti..");
            } else {
                Liens.parent.message("Pas assez d'argent.");
            }
        }
    }

    public void boutton2()
    {
        if(stade == 0)
        {
            if(Banque.miser(8)){
                mise = 8;
                start();
                txt1.setText("C'est parti..");
            }else {
                Liens.parent.message("Pas assez d'argent.");
            }
        }
    }

    public void boutton3()
    {
        if(stade == 0)
        {
            if(Banque.miser(20)){
                mise = 20;
                start();
                txt1.setText("C'est parti..");
            }else {
                Liens.parent.message("Pas assez d'argent.");
            }
        }
    }

    public void boutton4()
    {
        if(stade == 0)
        {
            if(Banque.miser(40)){
                mise = 40;
                start();
                txt1.setText("C'est parti..");
            }else {
                Liens.parent.message("Pas assez d'argent.");
            }
        }
    }

    /**
     * Maps the cell states to drawables: taupe for a mole, vide for an empty cell and ami for a
     * friend; any other name gives 0.
     */
    public int getImage(String name)
    {
        int res =0;
        if(name.equals("taupe"))
        {
            res = R.drawable.bidon;
        } else if(name.equals("vide"))
        {
            res = R.drawable.voidy;
        } else if(name.equals("ami"))
        {
            res = R.drawable.bouteille;
        }
        return res;
    }


    /**
     * Returns true when no mole is left, which is also the case for an empty list. It does not
     * stop at the first mole, so the position of each remaining mole is logged.
     */
    public boolean verifJeu()
    {
        boolean res = true;

        for (taupeItem unPers: lesGens) {
            if(unPers.gentil == false)
            {
                res = false;
                Log.d("RESTE->", ""+unPers.position);
            }
        }
        return res;
    }


    /**
     * Cause 1 is a missed mole and cause 2 a tapped friend. Setting stade and level to 0 makes the
     * following ticks do nothing and lets the stake buttons start a new game.
     */
    private void perdu(int cause)
    {
        init_stade(0);

        if(cause == 1)
        {
            Liens.parent.message("Vous n'avez pas tué tout le monde. Perdu.");
        } else if(cause == 2)
        {
            Liens.parent.message("Vous avez tué un ami. Perdu.");
        }

        txt1.setText("Nouvelle partie ?");
        stade = 0;
        level = 0;

    }

    /**
     * Each listener finds its cell's position by its index in lesViews and passes it to tape. Only
     * a friend tapped while stade is 1 stops the chronometer and loses the game; moles tapped
     * outside a game are still removed.
     */
    private void loadTape()
    {
        for (ImageView uneV : lesViews) {
            if (uneV != null)
            {
                uneV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = lesViews.indexOf(view);
                        int res = tape(position);
                        if(stade == 1 && res == 2){
                            chrono.stop();
                            perdu(2);
                        }
                    }
                });
            }
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.taupe, menu);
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

    /**
     * One mole or friend: position is its index in lesViews, and gentil is true for a friend.
     */
    private class taupeItem {
        public int position;
        public boolean gentil;

        public taupeItem(int pos, boolean g)
        {
            position = pos;
            gentil = g;
        }

        // Two items on one cell are the same item, so that genererJeu's indexOf checks keep one
        // item a cell.
        @Override
        public boolean equals(Object o)
        {
            return o instanceof taupeItem && ((taupeItem) o).position == position;
        }

        /**
         * Matches equals, which reads only position, so equal items share a hash code.
         */
        @Override
        public int hashCode()
        {
            return position;
        }

    }


}
