/*
 * Each test starts from Partie.demarrer(), which is offline and has pseudo, tutorial and name
 * already set, so no first-start screen gets in the way; the starting money is 20, as the
 * untouched balance in the drink test shows. Menus 4 and 5 go through choisir, which opens the
 * object list. Menus 6 to 8 act straight from their button. Every effect is checked after
 * Partie.attendre(5), because a change can wait for the animation to end.
 */
package fr.welvedex.andagotchy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import fr.welvedex.andagotchi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Eating, drinking and care from the main screen's menus 1 to 5. */
@RunWith(RobolectricTestRunner.class)
public class SoinsTest {

	/** Taps menu n's icon and, in the list it opens, the row named nom. */
	static Selection_Objet choisir(MainActivity main, int idIcone, String nom) {
		// Partie.ouverte fails unless this click started a Selection_Objet, then builds that
		// screen from the same intent.
		main.findViewById(idIcone).performClick();
		Selection_Objet sel = Partie.ouverte(Selection_Objet.class);
		ListView liste = (ListView) sel.findViewById(R.id.com_lstView);
		// The list is only filled once the main looper has run its pending work; before that
		// getCount() may be 0 and every name would seem absent.
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < liste.getCount(); i++) {
			if (((metier.Objet) liste.getItemAtPosition(i)).getName().equals(nom)) {
				shadowOf(liste).performItemClick(i);
				// A row that was accepted closes the list screen at once, even when the purchase
				// is then refused.
				assertTrue(sel.isFinishing());
				return sel;
			}
		}
		throw new AssertionError(nom + " absent");
	}

	@Test
	public void mangerPayeEtNourritApresLAnimation() {
		MainActivity main = Partie.demarrer();
		main.faim = 50;
		// The Steak costs 5 (see tropCherEstRefuse), so 20 falls to 15 and is stored at once,
		// while hunger only changes once the animation is over.
		choisir(main, R.id.boutton4, "Steak");
		assertEquals(15, main.argent);
		assertEquals("15", BaseManager.selParam("argent", "").getValeur());
		assertEquals(50, main.faim);
		Partie.attendre(5);
		assertNull(main.animation);
		assertEquals(80, main.faim);
		assertEquals(520, main.poids);
		assertEquals("80", BaseManager.selParam("faim", "").getValeur());
	}

	@Test
	public void boireUnStockNeCoutePasDArgent() {
		MainActivity main = Partie.demarrer();
		// Stock is used before money: the bottle count drops from 2 to 1 and is stored as qdvin,
		// while money stays at 20.
		main.vin.setQuantite(2);
		main.soif = 95;
		choisir(main, R.id.boutton5, "Vin rouge");
		Partie.attendre(5);
		assertEquals(20, main.argent);
		assertEquals(1, main.vin.getQuantite());
		assertEquals("1", BaseManager.selParam("qdvin", "").getValeur());
		// Thirst starts at 95 and the test expects exactly 100 afterwards.
		assertEquals(100, main.soif);
		assertEquals(-1, main.karma);
	}

	@Test
	public void tropCherEstRefuse() {
		MainActivity main = Partie.demarrer();
		main.argent = 3;
		choisir(main, R.id.boutton4, "Steak");
		// The refusal message gives the price and the balance (5 against 3); no animation starts
		// and no money is taken.
		assertEquals("Erreur: Ce produit coûte 5 et vous n'avez que 3", Partie.dernierMessage());
		assertNull(main.animation);
		assertEquals(3, main.argent);
	}

	@Test
	public void medicamentSavonEtPoubelle() {
		MainActivity main = Partie.demarrer();
		main.hygiene = 30;
		main.nbCrotte = 3;
		// Buttons 6, 7 and 8 each get their own 5 s wait, so that each action ends before the next
		// starts.
		main.findViewById(R.id.boutton6).performClick();
		Partie.attendre(5);
		assertEquals(5, main.karma);
		main.findViewById(R.id.boutton7).performClick();
		Partie.attendre(5);
		assertEquals(90, main.hygiene);
		main.findViewById(R.id.boutton8).performClick();
		Partie.attendre(5);
		assertEquals(0, main.nbCrotte);
		assertEquals("0", BaseManager.selParam("crotte", "").getValeur());
	}
}
