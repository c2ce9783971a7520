/*
 * A card mini-game that stakes the creature's gold, held in Liens.parent.argent and saved with
 * BaseManager.updParam after each change. The field stade switches the four buttons between two
 * roles. In stage 0 they place bets of 2, 8, 20 or 40; in stage 1 the second button draws a card
 * and the third stops and settles. selectionnerMise enters stage 1 with a fresh 40-card deck, and
 * init_blackjack returns to stage 0 after every win, loss or bust.
 */
package fr.welvedex.andagotchy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.welvedex.andagotchi.R;

import java.util.Vector;

import metier.Carte;

public class Blackjack extends Activity {

	RelativeLayout bjLay1;
	
	TextView txt1; // mise et résultat
	TextView txt2; // somme des cartes
	TextView txt3; // argent d'Or (à différencier des rubis)
	TextView txt4; // aide en bas, ou carte piochée
	
	ImageView argent;
	
	ImageView img1; // image de gain
	ImageView img2; // pioche carte 1
	ImageView img3; // pioche carte 2
	
	Button b1; // miser 2 pièces
	Button b2; // miser 8 pièces, ou carte supplémentaire
	Button b3; // miser 20 pièces, ou arrêter
	Button b4; // miser 40 pièces
	
	
	/**
	 * Only 0 and 1 are used, and the button handlers ignore presses that do not belong to the
	 * current stage.
	 */
	int stade = 0;		// 0=mise
						// 1=bataille
	int power;		// somme des cartes piochées
	int mise;		// tu as misé combien ?
	
	Vector<Carte> deck;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blackjack);
		
		bjLay1 = (RelativeLayout)findViewById(R.id.bjlayout);
		txt1 = (TextView)findViewById(R.id.bjtxt1);
		txt2 = (TextView)findViewById(R.id.bjtxt2);
		txt3 = (TextView)findViewById(R.id.bjtxt3);
		txt4 = (TextView)findViewById(R.id.bjtxt4);
		
		argent = (ImageView)findViewById(R.id.bjimgor);
		
		img1 = (ImageView)findViewById(R.id.bjbimg1);
		img2 = (ImageView)findViewById(R.id.bjbimg2);
		img3 = (ImageView)findViewById(R.id.bjbimg3);
		

		b1 = (Button)findViewById(R.id.bjb1);
		b2 = (Button)findViewById(R.id.bjb2);
		b3 = (Button)findViewById(R.id.bjb3);
		b4 = (Button)findViewById(R.id.bjb4);
		

		// A deck exists before any bet is placed; selectionnerMise replaces it with a new one at
		// the start of each round.
		deck = Carte.unDeck40();
		
		// listeners pour bataille
        // 1
		if(b1 != null) {
	        b1.setOnClickListener(new View.OnClickListener() {
	        	public void onClick(View v) { boutton1(); }
	        });
		}
		
		// 2
		if(b2 != null) {
	        b2.setOnClickListener(new View.OnClickListener() {
	        	public void onClick(View v) { boutton2(); }
	        });
		}
		// 3
		if(b3 != null) {
	        b3.setOnClickListener(new View.OnClickListener() {
	        	public void onClick(View v) { boutton3(); }
	        });
		}
		// 4
		if(b4 != null) {
	        b4.setOnClickListener(new View.OnClickListener() {
	        	public void onClick(View v) { boutton4(); }
	        });
		}
		
		// Runs last because it writes to the buttons and views found above.
		init_blackjack();
		

	}
	
	
	public void boutton1() {
		if (stade==0) { selectionnerMise(2); }
	}
	
	public void boutton2() {
		if (stade==0) { selectionnerMise(8); }
		else if (stade==1) { // ajouter une carte
			Carte laCarte = Carte.aleaCarte(deck);
			if (laCarte != null) {
				// Each drawn card is removed from the deck, so it cannot come up again in the same
				// round. A total over 21 loses at once, and the gold needs no further change
				// because the stake was taken when betting.
				power += laCarte.getPower();
				txt4.setText(laCarte.getName());
				txt2.setText("Somme total: "+power+"        ");
				if (power>21) { 
					init_blackjack();
					txt1.setText("Perdu ! Nouvelle mise ?");
				}
				deck.remove(laCarte);
			}
		}
	}
	
	public void boutton3() {
		if (stade==0) { selectionnerMise(20); }
		else if (stade==1) { // arrêter, et vérifier le résultat !
			// The payout includes the stake taken at betting: with a bet of 8, a total of 20 adds
			// 24, a net gain of 16. Any total below 19 loses, including 0 when the player stops
			// without drawing.
			if (power==21) {
				Liens.parent.argent+=mise*4;
				BaseManager.updParam("argent",""+Liens.parent.argent);
				init_blackjack();
				txt1.setText("Gagné, mise * 4 ! Nouvelle mise ?");
			}
			else if (power==20) {
				Liens.parent.argent+=mise*3;
				BaseManager.updParam("argent",""+Liens.parent.argent);
				init_blackjack();
				txt1.setText("Gagné, mise * 3 ! Nouvelle mise ?");
			}
			else if (power==19) {
				Liens.parent.argent+=mise*2;
				BaseManager.updParam("argent",""+Liens.parent.argent);
				init_blackjack();
				txt1.setText("Gagné, mise * 2 ! Nouvelle mise ?");
			}
			else {
				init_blackjack();
				txt1.setText("Perdu ! Nouvelle mise ?");
			}
		}
	}
	
	public void boutton4() {
		if (stade==0) { selectionnerMise(40); }
	}
	
	
	public void selectionnerMise(int unite) {

		// The stake is deducted and saved at once, before any card is drawn. A balance below the
		// bet keeps stage 0 and shows a message through the main activity.
		if (Liens.parent.argent>= unite) {
			
			// création du deck
			deck = Carte.unDeck40();
			
			mise = unite;
			stade = 1;
			Liens.parent.argent -= mise;
			BaseManager.updParam("argent",""+Liens.parent.argent);
			b1.setVisibility(View.INVISIBLE);
			b2.setText("Carte supplémentaire");
			b3.setText("Arrêter");
			b4.setVisibility(View.INVISIBLE);
			txt1.setText("Mise: "+mise);
			txt3.setText("Argent: "+Liens.parent.argent);
		}
		else {
			Liens.parent.message("Vous n'avez pas assez d'argent.");
		}
	}
	
	
	public void init_blackjack() {
		// reinit les valeurs
		stade = 0;
		power = 0;
		mise = 0;
		b1.setVisibility(View.VISIBLE); // re-active
		b1.setText("2 pièces");
		b2.setVisibility(View.VISIBLE);
		b2.setText("8 pièces");
		b3.setVisibility(View.VISIBLE);
		b3.setText("20 pièces");
		b4.setVisibility(View.VISIBLE);
		b4.setText("40 pièces");
		

		img1.setImageResource(R.drawable.gain);
		img2.setVisibility(View.INVISIBLE);
		img3.setVisibility(View.INVISIBLE);
		
		argent.setImageResource(R.drawable.piece);
		
		txt1.setText("Choisissez votre mise");
		txt2.setText("");
		txt3.setText("Argent: "+Liens.parent.argent);
		txt4.setText("Vous piochez au hasard une ou plusieurs cartes. L'objectif de ce jeu est de tomber au plus prêt de 21, sans dépasser.");

	}

}
