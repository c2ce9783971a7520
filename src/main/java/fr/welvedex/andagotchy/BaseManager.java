/*
 * Static helpers over the parameter store Liens.parent.local. A Parametre with id -1 returned by
 * selectionner means that no row exists for that name.
 */
package fr.welvedex.andagotchy;

import java.sql.Timestamp;
import java.util.Date;

import metier.Parametre;

public class BaseManager {
	
	// ici, les méthodes "statiques" pour les requetes les plus courantes
	public static void updParam(String nom, String valeur) {
		// Insert or update: a missing name is added with id 0, and an existing one has its value
		// replaced.
		Parametre temporaire = Liens.parent.local.selectionner(nom);
		if (temporaire.getId()==-1) {
			Liens.parent.local.ajouter(new Parametre(0,nom, valeur));
		}
		else {
			temporaire.setValeur(valeur);
			Liens.parent.local.modifier(temporaire);
		}
	}
	
	public static int getQuantite(String objet) {
		// Quantities are stored under "qd" plus the object name. A missing entry is created as
		// "0", and a stored value that is not a number makes parseInt throw NumberFormatException.
		Parametre temporaire = Liens.parent.local.selectionner("qd"+objet);
		if (temporaire.getId()==-1) {
			updParam("qd"+objet,"0");
			return 0;
		} else {
			return Integer.parseInt(temporaire.getValeur());
		}
		
	}
	
	// ici, cela prépare juste un parametre si résultat pas trouvé
	public static Parametre selParam(String nom, String remplacement) {
		Parametre temporaire = Liens.parent.local.selectionner(nom);
		if (temporaire.getId()==-1) {
			// The fallback keeps id -1 and is not stored, so callers can still tell that the name
			// was missing.
			temporaire = new Parametre(-1, nom, remplacement);
		}
		return temporaire;
	}
	
	public static Timestamp GetCurrentTimeStamp() {

	       Date today = new Date();
	       return new Timestamp(today.getTime());

	}
	
}
