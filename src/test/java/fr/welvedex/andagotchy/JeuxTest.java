/*
 * Checks that the game list opens each of its three games, and how each game takes a stake and
 * pays out. Partie.tirages hands the main activity a Random so the draws are fixed. The Chasse
 * Taupes tests drive the chronometer by calling its tick handler directly instead of waiting.
 */
package fr.welvedex.andagotchy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import fr.welvedex.andagotchi.R;

import java.util.Random;

import metier.Carte;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Menu 6: the list of games, and the rules of the bets. */
@RunWith(RobolectricTestRunner.class)
public class JeuxTest {

	/** Menu 6's list of games. */
	static ListView jeux(MainActivity main) {
		// boutton9 opens the list, and idling lets its rows be built before they are clicked.
		main.findViewById(R.id.boutton9).performClick();
		Jeu jeu = Partie.ouverte(Jeu.class);
		shadowOf(Looper.getMainLooper()).idle();
		return (ListView) jeu.findViewById(R.id.lstJeu);
	}

	@Test
	public void laListeOuvreChaqueJeu() {
		ListView liste = jeux(Partie.demarrer());
		assertEquals(3, liste.getCount());
		shadowOf(liste).performItemClick(0);
		Partie.ouverte(Blackjack.class);
		shadowOf(liste).performItemClick(1);
		Partie.ouverte(PierreFeuilleCiseau.class);
		shadowOf(liste).performItemClick(2);
		Partie.ouverte(Taupe.class);
	}

	@Test
	public void blackjackPaieSelonLaSommeEtRefuseSansArgent() throws Exception {
		MainActivity main = Partie.demarrer();
		Blackjack bj = org.robolectric.Robolectric.buildActivity(Blackjack.class).setup().get();
		// b2 takes a stake of 8 coins (20 to 12) and starts a hand.
		bj.b2.performClick();
		assertEquals(12, main.argent);
		assertEquals(1, bj.stade);
		// The lowest draw takes the deck's first card
		Partie.tirages(main, new Random() {
			@Override
			public int nextInt(int borne) {
				return 0;
			}
		});
		Carte premiere = bj.deck.get(0);
		bj.b2.performClick();
		assertEquals(premiere.getPower(), bj.power);
		// Standing at 20 wins three times the stake: 12 + 8 × 3 = 36, which is also stored.
		bj.power = 20;
		bj.b3.performClick();
		assertEquals(12 + 8 * 3, main.argent);
		assertEquals("36", BaseManager.selParam("argent", "").getValeur());
		bj.b3.performClick();
		bj.power = 18;
		// After the loss at 18 the balance is 16, and b4 is refused for lack of money: the game
		// goes back to stade 0 and nothing is taken.
		bj.b3.performClick();
		assertEquals("Perdu ! Nouvelle mise ?", bj.txt1.getText().toString());
		assertEquals(16, main.argent);
		bj.b4.performClick();
		assertEquals("Vous n'avez pas assez d'argent.", Partie.dernierMessage());
		assertEquals(0, bj.stade);
		assertEquals(16, main.argent);
	}

	@Test
	public void pierreFeuilleCiseauPaieTroisFoisLaMiseAuVainqueur() {
		MainActivity main = Partie.demarrer();
		PierreFeuilleCiseau pfc = org.robolectric.Robolectric.buildActivity(PierreFeuilleCiseau.class).setup().get();
		pfc.b2.performClick();
		assertEquals(12, main.argent);
		int coups = 0;
		// Play goes on while stade stays 1. The 200-tap cap ends the loop if it never changes, and
		// the assertion below then fails.
		while (pfc.stade == 1 && coups++ < 200) {
			pfc.b1.performClick();
		}
		assertEquals(2, pfc.stade);
		boolean gagne = pfc.nbPartieGagnee == 3;
		// The series ends at three wins or three losses; three wins pay 24, three times the 8-coin
		// stake.
		assertEquals(gagne ? 12 + 24 : 12, main.argent);
		assertEquals(3, gagne ? pfc.nbPartieGagnee : pfc.nbPartie - pfc.nbPartieGagnee);
		pfc.b2.performClick();
		assertEquals(0, pfc.stade);
	}

	@Test
	public void chasseTaupesGagneLaMancheOuPerdSurUnAmi() {
		MainActivity main = Partie.demarrer();
		shadowOf(jeux(main)).performItemClick(2);
		Taupe taupe = Partie.ouverte(Taupe.class);
		// A game of Chasse Taupes costs 2 coins (20 to 18).
		taupe.b1.performClick();
		assertEquals(18, main.argent);
		assertEquals(1, taupe.stade);
		// With no friends, 23 moles fill exactly 23 cells of mapping.
		taupe.genererJeu(23, 0);
		int occupees = 0;
		for (int cellule : taupe.mapping) {
			occupees += cellule;
		}
		assertEquals(23, occupees);
		// Each mole tapped leaves one fewer person. The cell where tape returns 2 is the friend,
		// which is tapped last and ends the game.
		taupe.genererJeu(2, 1);
		int ami = -1;
		for (int i = 0; i < taupe.lesViews.size(); i++) {
			int avant = taupe.lesGens.size();
			if (taupe.mapping[i] == 1) {
				taupe.lesViews.get(i).performClick();
				assertEquals(avant - 1, taupe.lesGens.size());
			} else if (taupe.tape(i) == 2) {
				ami = i;
			}
		}
		assertTrue(taupe.verifJeu());
		taupe.lesViews.get(ami).performClick();
		assertEquals("Vous avez tué un ami. Perdu.", Partie.dernierMessage());
		assertEquals(0, taupe.stade);
	}

	/** One second of Chasse Taupes, the player first tapping every mole if he does. */
	static void seconde(Taupe taupe, boolean tape) {
		// tape sits in the loop condition, so when it is false no mole is tapped.
		for (int i = 0; tape && i < taupe.lesViews.size(); i++) {
			if (taupe.mapping[i] == 1) {
				taupe.lesViews.get(i).performClick();
			}
		}
		taupe.onChronometerTick(taupe.chrono);
	}

	@Test
	public void chasseTaupesPasseAuNiveau2ApresSixManchesDUneMemePartie() throws Exception {
		MainActivity main = Partie.demarrer();
		shadowOf(jeux(main)).performItemClick(2);
		Taupe taupe = Partie.ouverte(Taupe.class);
		Partie.tirages(main, new Random(1));
		// The chronometer's start shows the first second, so a round is checked 4 s later, then every 5 s;
		// it runs on after a loss, and the next game's rounds are checked every 5 s
		taupe.b1.performClick();
		// The first game wins the rounds checked at 4, 9 and 14 s and loses the one at 19 s. The
		// second game gets five rounds in 25 s and is still at level 1; its sixth round, in the
		// next 7 s, raises the level, so the first game's wins do not count.
		for (int s = 0; s < 14; s++) {
			seconde(taupe, true);
		}
		for (int s = 0; s < 5; s++) {
			seconde(taupe, false);
		}
		assertEquals("Vous n'avez pas tué tout le monde. Perdu.", Partie.dernierMessage());
		taupe.b1.performClick();
		for (int s = 0; s < 25; s++) {
			seconde(taupe, true);
		}
		assertEquals(1, taupe.level);
		for (int s = 0; s < 7; s++) {
			seconde(taupe, true);
		}
		assertEquals(2, taupe.level);
		assertEquals(1, taupe.stade);
		assertEquals(1, taupe.nbMancheGagnee);
	}
}
