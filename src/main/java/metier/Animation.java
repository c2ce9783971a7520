package metier;

import android.view.View;

import fr.welvedex.andagotchi.R;
import fr.welvedex.andagotchy.BaseManager;
import fr.welvedex.andagotchy.Liens;
import fr.welvedex.andagotchy.MenuManager;

/**
 * Classe utilisée pour les animations de l'image principale
 */

public class Animation {

	// Nombre d'actions réalisée (nombre d'images) = 5
	private int nbActions;
	// L'action courante = 1
	private int actionCourante;

	// L'objet animé
	private Objet anime;

	/**
	 * Shows the menu and the first image and starts at step 1. Each later call to next() moves
	 * forward by one image.
	 */
	public Animation(Objet anime) {
		// Initialise les valeurs
		nbActions = 5;
		actionCourante = 1;

		// Associe l'objet animé
		this.anime = anime;

		// Affiche le menu et la première image
		Liens.parent.menuImg1.setImageResource(anime.getImage());
		Liens.parent.contenuMenu.setVisibility(View.VISIBLE);
		Liens.parent.menuImg1.setVisibility(View.VISIBLE);

	}

	/**
	 * Méthode appelée à la fin d'une animation afin de passer à la suivante
	 */
	public boolean next() {
		// This stays false on every call except the one that hides the last image. The caller can
		// use that to know when to stop calling.
		boolean res = false;

		// A1 - A2
		if (actionCourante == 1) {
			// The next test is a plain if, not an else-if. So the first call goes from 1 to 2 and
			// shows image 2 within that same call.
			actionCourante = 2;
		}

		// Si A2
		if (actionCourante == 2) {

			// Cache A1 et montre A2
			Liens.parent.menuImg1.setImageResource(R.drawable.voidy);
			Liens.parent.menuImg2.setImageResource(anime.getImage());
			Liens.parent.menuImg1.setVisibility(View.INVISIBLE);
			Liens.parent.menuImg2.setVisibility(View.VISIBLE);
			actionCourante = 3;
		}

		// Si A3
		else if (actionCourante == 3) {

			// Cache A2 et montre A3
			Liens.parent.menuImg2.setImageResource(R.drawable.voidy);
			Liens.parent.menuImg3.setImageResource(anime.getImage());
			Liens.parent.menuImg2.setVisibility(View.INVISIBLE);
			Liens.parent.menuImg3.setVisibility(View.VISIBLE);
			actionCourante = 4;
		}

		// Si A4
		else if (actionCourante == 4) {

			// Cache A3 et montre A4
			Liens.parent.menuImg3.setImageResource(R.drawable.voidy);
			Liens.parent.menuImg4.setImageResource(anime.getImage());
			Liens.parent.menuImg3.setVisibility(View.INVISIBLE);
			Liens.parent.menuImg4.setVisibility(View.VISIBLE);
			
			// Si l'objet a une influence sur un élément, c'est à ce moment
			// donné qu'on l'applique
			if (anime.getGain_faim() > 0) {

				// Gains are applied once, in the step that shows image 4. Hunger, thirst and
				// hygiene only ever rise and stop at 100. For example, 90 plus a gain of 25 gives
				// 115, which is stored and saved as 100.
				Liens.parent.faim += anime.getGain_faim();
				if (Liens.parent.faim > 100) {
					Liens.parent.faim = 100;
				}

				BaseManager.updParam("faim", "" + Liens.parent.faim);

			}

			if (anime.getGain_soif() > 0) {
				Liens.parent.soif += anime.getGain_soif();

				if (Liens.parent.soif > 100) {
					Liens.parent.soif = 100;
				}

				BaseManager.updParam("soif", "" + Liens.parent.soif);

			}

			if (anime.getGain_hygiene() > 0) {
				Liens.parent.hygiene += anime.getGain_hygiene();

				if (Liens.parent.hygiene > 100) {
					Liens.parent.hygiene = 100;
				}

				BaseManager.updParam("hygiene", "" + Liens.parent.hygiene);

			}
			// Dans le cas où c'est l'image de la poubelle
			if (anime.getImage() == R.drawable.poubelle) {
				// The bin image resets the droppings count to 0, whatever gains the object has.
				Liens.parent.nbCrotte = 0;
				BaseManager.updParam("crotte", "" + Liens.parent.nbCrotte);
			}

			if (anime.getGain_karma() != 0) {
				// Karma is the only gain applied when it is negative, and it has no upper or lower
				// bound.
				Liens.parent.karma += anime.getGain_karma();
				BaseManager.updParam("karma", "" + Liens.parent.karma);
			}

			if (anime.getGain_poids() > 0) {
				// Weight only ever rises and has no cap.
				Liens.parent.poids += anime.getGain_poids();
				BaseManager.updParam("poids", "" + Liens.parent.poids);
			}
			actionCourante = 5;
		}
		// Si A5
		else if (actionCourante == 5) {

			// Cache A4
			Liens.parent.menuImg4.setImageResource(R.drawable.voidy);
			// Step 0 matches no branch. Later calls return false and change nothing until
			// setActionCourante sets a new step.
			actionCourante = 0;
			Liens.parent.menuImg4.setVisibility(View.INVISIBLE);
			res = true;
			// Appelle la méthode gerer bouton afin d'afficher -notamment-
			// l'inventaire
			MenuManager.gererBoutons();

		}

		return res;
	}

	/**
	 * Get/Set
	 */
	public int getNbActions() {
		return nbActions;
	}

	public void setNbActions(int nbActions) {
		this.nbActions = nbActions;
	}

	public int getActionCourante() {
		return actionCourante;
	}

	public void setActionCourante(int actionCourante) {
		this.actionCourante = actionCourante;
	}

}
