package metier;

import fr.welvedex.andagotchy.BaseManager;
import fr.welvedex.andagotchy.Liens;

/**
 * Classe qui gère les actions de la banque (ici uniquement le fait de miser)
 */
public class Banque {

	public static boolean miser(int argent) {
		// Par défaut la mise échoue
		boolean res = false;

		// Si l'utilisateur possède assez : elle réussit
		if (Liens.parent.argent >= argent) {
			// The stake must not exceed the balance. A stake equal to the balance succeeds and
			// leaves 0.
			Liens.parent.argent -= argent;
			BaseManager.updParam("argent", "" + Liens.parent.argent);
			res = true;
		}

		return res;
	}
}
