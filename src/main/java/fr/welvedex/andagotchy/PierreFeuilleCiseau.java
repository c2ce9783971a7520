/*
 * Runs a betting game of rock, paper, scissors against a random opponent, driven by four buttons
 * whose meaning depends on stade: 0 picks the stake, 1 plays a move, 2 shows the result and offers
 * a new game. initPierre resets to stade 0. A successful Banque.miser moves to stade 1 through
 * loadGame. jouer counts decisive rounds until either side has three wins, then settles the game
 * and moves to stade 2. The player's money is Liens.parent.argent, and winnings are written back
 * through BaseManager.updParam.
 */
package fr.welvedex.andagotchy;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.welvedex.andagotchi.R;

import java.util.Vector;

import metier.Banque;
import metier.Carte;

public class PierreFeuilleCiseau extends Activity {
RelativeLayout bjLay1;
TextView txt1;
TextView txt2;
TextView txt3;
TextView txt4;
ImageView argent;
ImageView img1;
ImageView img2;
ImageView img3;
Button b1;
Button b2;
Button b3;
Button b4;
Vector<Carte> deck;
/**
 * Stake of the current game, kept so jouer can pay three times it on a win; reset to 0 when a game
 * ends or restarts.
 */
int mise;
/**
 * Game phase: 0 choosing the stake, 1 playing rounds, 2 finished. Every button handler branches on
 * it.
 */
int stade = 0;
/**
 * Decisive rounds played in this game. Ties are not counted, so nbPartie minus nbPartieGagnee is
 * the opponent's win count.
 */
int nbPartie;
int nbPartieGagnee;

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pierre_feuille_ciseau);

    bjLay1 = (RelativeLayout) findViewById(R.id.bjlayout);
    txt1 = (TextView)findViewById(R.id.bjtxt1); txt2 = (TextView)findViewById(R.id.bjtxt2); txt3 = (TextView)findViewById(R.id.bjtxt3); txt4 = (TextView)findViewById(R.id.bjtxt4);
    argent = (ImageView) findViewById(R.id.bjimgor);

    img1 = (ImageView) findViewById(R.id.pfcimg1);img2 = (ImageView) findViewById(R.id.pfcimg2);img3 = (ImageView) findViewById(R.id.pfcimg3);
    b1 = (Button) findViewById(R.id.bjb1);
    b2 = (Button) findViewById(R.id.bjb2);
    b3 = (Button) findViewById(R.id.bjb3);
    b4 = (Button) findViewById(R.id.bjb4);

    if (b1 != null) {
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boutton1();
            }
        });
    }
    if (b2 != null) {
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boutton2();
            }
        });
    }
    if (b3 != null) {
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boutton3();
            }
        });
    }
    if (b4 != null) {
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boutton4();
            }
        });
    }

    // Runs last, after all views are looked up, because it writes to them.
    initPierre();
}

/**
 * Returns to stade 0 with zeroed counters and stake. Makes all four buttons visible again, since
 * loadGame hides b4 and init_stade hides b1 and b3. Labels them with the stakes 2, 8, 20 and 40
 * that the handlers bet.
 */
public void initPierre()
{
    txt1.setText("Pierre Feuille Ciseau !");txt4.setText("Choisissez une mise. Une partie dure 3 rounds !");
    stade = 0;
    nbPartieGagnee = 0;
    nbPartie = 0;
    mise = 0;
    b1.setVisibility(View.VISIBLE);b1.setText("2 pièces");b2.setVisibility(View.VISIBLE);b2.setText("8 pièces");b3.setVisibility(View.VISIBLE);b3.setText("20 pièces");b4.setVisibility(View.VISIBLE);b4.setText("40 pièces");
    img1.setImageResource(R.drawable.voidy);img2.setImageResource(R.drawable.versus);img3.setImageResource(R.drawable.voidy);
    argent.setImageResource(R.drawable.piece);txt3.setText("   Argent: "+Liens.parent.argent);txt2.setText("");
}

/**
 * Only stade 2 changes anything: b2 becomes the one visible button and, relabelled, sends boutton2
 * back to initPierre.
 */
public void init_stade(int num)
{
    if (num == 2) {
        b1.setVisibility(View.INVISIBLE);
        b2.setText("Nouvelle partie");
        b3.setVisibility(View.INVISIBLE);
    }
}


/**
 * In stade 0 each of the first three handlers tries its own stake through Banque.miser and starts
 * the game only if that returns true. On false, stade stays 0 so another stake can be picked. In
 * stade 1 this button plays move 1, rock.
 */
public void boutton1()
{
    if (stade == 0)
    {
        if (Banque.miser(2))
        {
            mise = 2;
            stade = 1;
            loadGame();
        }
        else
            Liens.parent.message("Pas assez d'argent.");
    }
    else if (stade == 1)
        jouer(1);
}

/**
 * b2 is the only button that acts in all three phases: stake 8, move 2 (paper), or a new game once
 * stade is 2.
 */
public void boutton2()
{
    if (stade == 0)
    {
        if (Banque.miser(8))
        {
            mise = 8;
            stade = 1;
            loadGame();
        }
        else
            Liens.parent.message("Pas assez d'argent.");
    }
    else if (stade == 1)
        jouer(2);
        else if (stade == 2) {
        initPierre();
    }
}

public void boutton3()
{
    if (stade == 0)
    {
        if (Banque.miser(20))
        {
            mise = 20;
            stade = 1;
            loadGame();
        }
        else
            Liens.parent.message("Pas assez d'argent.");
    }
    else if (stade == 1)
        jouer(3);
}

/**
 * b4 only bets; loadGame hides it for stade 1 and no later phase handles it.
 */
public void boutton4()
{
    if (stade == 0)
    {
        if (Banque.miser(40))
        {
            mise = 40;
            stade = 1;
            loadGame();
        }
        else
            Liens.parent.message("Pas assez d'argent.");
    }
}

/**
 * Relabels the first three buttons as the moves whose numbers 1 to 3 match jouer and getImage.
 */
public void loadGame()
{
    b1.setText("Pierre");b2.setText("Feuille");b3.setText("Ciseau");b4.setVisibility(View.INVISIBLE);
    txt4.setText("Ok, on commence ! Sélectionne ton choix.");
    txt3.setText("   Argent: "+Liens.parent.argent);
}

/**
 * Plays one round: the opponent's move comes from Liens.parent.nbAlea(1, 3), and paper (2) beats
 * rock (1), scissors (3) beat paper, rock beats scissors. For example, 2 wins and 1 loss show "[2
 * - 1]" and "Il reste 1 partie(s) à gagner.". A third win on a stake of 8 adds 24 to the money.
 */
public void jouer(int coup)
{
    // Shows the money before this round's payout; a payout made below appears once initPierre runs
    // for a new game.
    txt3.setText("   Argent: "+Liens.parent.argent);
    int coupEnemi = Liens.parent.nbAlea(1, 3);
    int nbBotGagne;
    txt4.setText("");
    img1.setImageResource(getImage(coup));
    img3.setImageResource(getImage(coupEnemi));

    if (coupEnemi == coup)
    {
        txt2.setText("Egalité a cette partie !");
    }
    else if (((coupEnemi == 1) && (coup == 2)) || ((coupEnemi == 2) && (coup == 3)) || ((coupEnemi == 3) && (coup == 1))) {
        nbPartieGagnee++;
        txt2.setText("Partie gagnée !");
        nbPartie++;
    }
    else
    {
        txt2.setText("Partie perdu !");
        nbPartie++;
    }

    // Derived rather than stored: every decisive round that was not a player win counts as an
    // opponent win.
    nbBotGagne = nbPartie - nbPartieGagnee;

    txt4.setText("["+nbPartieGagnee+" - "+ nbBotGagne+"]");

    // Both counters cannot reach three in the same call, because each round adds to at most one of
    // them.
    if (nbBotGagne >= 3) {
        txt1.setText("Perdu ! Le robot a gagné les trois parties.");
        mise = 0;
        stade = 2;
        init_stade(stade);
    }
    else if (nbPartieGagnee >= 3)
    {
        // Pays three times the stake and writes the new total through BaseManager.updParam under
        // the key "argent".
        Liens.parent.argent += mise*3;
        BaseManager.updParam("argent", ""+Liens.parent.argent);
        txt1.setText("Gagné, +"+ (mise*3)+" pièces !");
        mise = 0;
        stade = 2;
        init_stade(stade);
    }
    else
        txt1.setText("Il reste "+(3-nbPartieGagnee)+" partie(s) à gagner.");
}

/**
 * Maps move numbers 1 to 3 to their drawables; any other number returns 0.
 */
public int getImage(int num)
{
    int res = 0;
    switch (num)
    {
        case 1:
            res = R.drawable.pierre;
            break;
        case 2:
            res = R.drawable.papier;
            break;
        case 3:
            res = R.drawable.ciseaux;
            break;
    }
    return res;
}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.pierre_feuille_ciseau, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
