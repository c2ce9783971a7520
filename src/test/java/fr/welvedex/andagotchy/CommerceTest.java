/*
 * Drives the main screen under Robolectric to check buying in the shop and using items from the
 * inventory. Each test starts a game with Partie.demarrer, then reads the results from the
 * activity's fields and from parameters stored through BaseManager. bouton taps an item's row by
 * name, and inventaire reopens the inventory, which is needed again after an item closes it.
 */
package fr.welvedex.andagotchy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import fr.welvedex.andagotchi.R;

import metier.Inventaire_Element;
import metier.Objet;
import metier.Objet_Sell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Menu 12, the shop, and menu 10, the inventory with the effect of each item. */
@RunWith(RobolectricTestRunner.class)
public class CommerceTest {

	/** Taps the button of the row whose item is named nom. */
	static void bouton(ListView liste, String nom) {
		// Running the pending main-thread work first lets the list lay out its rows; before that
		// it may have no children to search.
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < liste.getChildCount(); i++) {
			// Child i is the row at adapter position firstVisible + i, so only rows on screen can
			// be found; any other name ends in the AssertionError below.
			Object o = liste.getItemAtPosition(liste.getFirstVisiblePosition() + i);
			// Shop rows hold Objet_Sell and inventory rows hold Inventaire_Element; both wrap the
			// Objet whose name is matched.
			Objet unO = o instanceof Objet_Sell ? ((Objet_Sell) o).getObjetAssocie() : ((Inventaire_Element) o).getObjetAssocie();
			if (unO.getName().equals(nom)) {
				liste.getChildAt(i).findViewById(R.id.bouton1).performClick();
				return;
			}
		}
		throw new AssertionError(nom + " absent");
	}

	static Inventaire inventaire(MainActivity main) {
		main.findViewById(R.id.boutton19).performClick();
		return Partie.ouverte(Inventaire.class);
	}

	@Test
	public void acheterAvecPiecesEtRubisOuRefuser() {
		MainActivity main = Partie.demarrer();
		main.findViewById(R.id.boutton21).performClick();
		Commerce commerce = Partie.ouverte(Commerce.class);
		ListView liste = (ListView) commerce.findViewById(R.id.com_lstView);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(11, liste.getCount());
		commerce.findViewById(R.id.bcom2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5, liste.getCount());

		// Starting from 20 coins, the potion brings the balance to 0, so the next two purchases
		// are refused. With one ruby the race potion goes through and takes the ruby, not coins.
		bouton(liste, "Potion de vie");
		assertEquals("Achat effectué.", Partie.dernierMessage());
		assertEquals(0, main.argent);
		assertEquals("1", BaseManager.selParam("potionviequantite", "").getValeur());
		bouton(liste, "Recharge de faim");
		assertEquals("Pas assez d'argent.", Partie.dernierMessage());
		bouton(liste, "Potion de race");
		assertEquals("Pas assez d'argent.", Partie.dernierMessage());
		main.rubis.setVal("1");
		bouton(liste, "Potion de race");
		assertEquals("Achat effectué.", Partie.dernierMessage());
		assertEquals("0", main.rubis.toString());
		assertEquals(0, main.argent);
	}

	@Test
	public void lInventaireListeCeQuiEstPossede() {
		MainActivity main = Partie.demarrer();
		Inventaire.addObj(main.lesObjets.get(2), 2);
		Inventaire.addObj(main.lesObjets.get(3), 1);
		// Adding 1 and then -1 of the same item leaves it at 0, so the list shows only the potion,
		// held twice.
		Inventaire.addObj(main.lesObjets.get(3), -1);
		Inventaire inv = inventaire(main);
		ListView liste = inv.mListView;
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, liste.getCount());
		bouton(liste, "Potion de vie");
		assertEquals(40, main.karma);
		assertEquals("1", BaseManager.selParam("potionviequantite", "").getValeur());
		assertTrue(inv.isFinishing());
	}

	@Test
	public void chaqueObjetASonEffet() {
		MainActivity main = Partie.demarrer();
		for (Objet unO : main.lesObjets) {
			Inventaire.addObj(unO, 1);
		}
		// Values set away from their limits make each effect visible: the potion adds 20 karma
		// (150 to 170), the hunger refill sets faim to 100 for 8 karma, and the sleep refill costs
		// 3 more (162 to 159).
		main.karma = 150;
		main.faim = 10;
		main.raisin1.setQuantite(3);

		bouton(inventaire(main).mListView, "Potion de vie");
		assertEquals(170, main.karma);
		bouton(inventaire(main).mListView, "Recharge de faim");
		assertEquals(100, main.faim);
		assertEquals(162, main.karma);
		bouton(inventaire(main).mListView, "Recharge de sommeil");
		assertEquals(159, main.karma);
		assertEquals("100", BaseManager.selParam("sommeil", "").getValeur());

		Inventaire inv = inventaire(main);
		// Pressing takes 2 of the 3 white grapes for one bottle. With 1 grape left, the second
		// press is refused and the bottle count stays at 1.
		bouton(inv.mListView, "Pressoir blanc");
		assertEquals(1, main.raisin1.getQuantite());
		assertEquals(1, main.vinJaune.getQuantite());
		bouton(inv.mListView, "Pressoir blanc");
		assertEquals("Vous n'avez pas assez de Raisin Blanc. (2 raisins -> 1 bouteille)", Partie.dernierMessage());
		assertEquals(1, main.vinJaune.getQuantite());

		main.race = 2;
		bouton(inv.mListView, "Potion de race");
		// The race potion draws a new race in 1..NB_RACE, different from the current one, and
		// closes the inventory, so the book is used from a fresh one.
		assertTrue(main.race != 2 && main.race >= 1 && main.race <= MainActivity.NB_RACE);
		assertEquals("" + main.race, BaseManager.selParam("race", "").getValeur());
		assertTrue(inv.isFinishing());

		bouton(inventaire(main).mListView, "Livre de physique");
		assertEquals(ActionManager.ACTION_LIRE_PHYSIQUE, main.action);
		assertEquals("0", BaseManager.selParam("livrephysiquequantite", "").getValeur());
	}
}
