/*
 * Runs the creature's current activity on the shared state in Liens.parent. searchAction starts
 * sleep when the sleep need is low. updAction applies what a finished timer period earned, either
 * sleep points or a chance at a skill point, and then calls checkAction, which falls back to
 * ACTION_AUCUNE once the activity is no longer possible or useful. Every change to the activity or
 * a stat is written at once through BaseManager.updParam, under the same names as the fields.
 */
package fr.welvedex.andagotchy;

import fr.welvedex.andagotchi.R;

import metier.Objet;

public class ActionManager {
	public final static int ACTION_AUCUNE = 0;
	public final static int ACTION_DORMIR = 1;
	public final static int ACTION_LIRE_SCIENCE = 2;
	public final static int ACTION_LIRE_LOGIQUE = 3;
	public final static int ACTION_LIRE_PHYSIQUE = 4;
	public final static int ACTION_LIRE_MUSIQUE = 5;
	
	public final static int ACTION_LIRE_UNITE_TEMPS = 300; // gain time: toutes les combien de secondes en lisant ?
	public final static int ACTION_DORMIR_GAIN_JOUR = 1; // +1 sommeil par minute pendant le jour
	public final static int ACTION_DORMIR_GAIN_NUIT = 2; // +2 sommeil par minute pendant le nuit
	
	// endort la bestiole si elle a besoin de sommeil
	public static void searchAction() {
		MainActivity parent = Liens.parent;
		// Night and day use different thresholds: at night sleep starts at 90 or below, by day
		// only below 5. The two tests exclude each other on nuit, so endromissement runs at most
		// once per call, and it runs even when the creature is already asleep.
		if (parent.nuit==true  && parent.sommeil <= 90) {
			endromissement();
		}
		if (parent.nuit==false && parent.sommeil < 5) { 
			endromissement();
		}
	}
	
	/**
	 * Maps a reading action to its entry in listeMenu10 (science 0, logique 1, physique 2, musique
	 * 3); any other code, ACTION_DORMIR included, falls back to index 0.
	 */
	public static Objet getCompetence(int actionEnCours) {
		Objet base = Liens.parent.listeMenu10.get(0);
		if (actionEnCours == ActionManager.ACTION_LIRE_SCIENCE) {
			base = Liens.parent.listeMenu10.get(0);
		}
		else if (actionEnCours == ActionManager.ACTION_LIRE_LOGIQUE) {
			base = Liens.parent.listeMenu10.get(1);
		}
		else if (actionEnCours == ActionManager.ACTION_LIRE_PHYSIQUE) {
			base = Liens.parent.listeMenu10.get(2);
		}
		else if (actionEnCours == ActionManager.ACTION_LIRE_MUSIQUE) {
			base = Liens.parent.listeMenu10.get(3);
		}
		return base;
	}
	
	// vérificateur d'action : arrête l'action en cours si elle n'est plus possible ou utile
	public static void checkAction(int actionEnCours) {
		MainActivity parent = Liens.parent;
		
		// si l'action en cours était endromi, vérifier si toujours utile
		if (actionEnCours==ACTION_DORMIR && !parent.nuit && parent.sommeil > 20) {
			parent.action = ActionManager.ACTION_AUCUNE;
			BaseManager.updParam("action",""+parent.action);
		}
		else if (actionEnCours==ACTION_DORMIR && parent.nuit && parent.sommeil == 100) {
			parent.action = ActionManager.ACTION_AUCUNE;
			BaseManager.updParam("action",""+parent.action);
		}
		else if (actionEnCours >= ACTION_LIRE_SCIENCE && actionEnCours <= ACTION_LIRE_MUSIQUE
				&& (
						(parent.sommeil < 20) 
						|| (parent.faim < 20)
						|| (parent.soif < 20)
						|| (parent.hygiene < 20))
				) {
			// The range test relies on the four reading codes being the contiguous values 2 to 5.
			// Reading is cut short when any need drops below 20, and the reading slot image and
			// the button states are reset before the change is stored.
			parent.action = ActionManager.ACTION_AUCUNE;
			parent.menuImg4.setImageResource(R.drawable.voidy);
			MenuManager.gererBoutons();
			BaseManager.updParam("action",""+parent.action);
		}
	}
	
	// action pour s'endromer
	public static void endromissement() {
		// Stores the current timestamp as lastActionUpd, both in memory and in storage, next to
		// the new action.
		MainActivity parent = Liens.parent;		
		parent.action = ActionManager.ACTION_DORMIR;
		parent.lastActionUpd = parent.timestamp;
		BaseManager.updParam("lastActionUpd",""+parent.timestamp);
		BaseManager.updParam("action",""+parent.action);
	}
	
	// action lors de la fin d'une période timer...
	public static void updAction(int actionEnCours, long dureeEnMillisecondes) {

		MainActivity parent = Liens.parent;	
		// Only whole seconds are kept, and the sleep gain rounds down again to whole minutes. At
		// night a 300000 ms period adds (300/60)*2 = 10 points, and any period under 60 s adds
		// nothing. Skill draws divide by this value, so a period under one second makes it 0 and
		// getAjoutCompetence throws ArithmeticException.
		long temps_secondes = dureeEnMillisecondes/1000;
		
		if (actionEnCours == ACTION_DORMIR) {
			if (parent.nuit == true) {
				parent.sommeil+=(temps_secondes/60)*ACTION_DORMIR_GAIN_NUIT;
				if (parent.sommeil > 100) { parent.sommeil = 100; }
				BaseManager.updParam("sommeil",""+parent.sommeil);
			}
			else {
				parent.sommeil+=(temps_secondes/60)*ACTION_DORMIR_GAIN_JOUR;
				if (parent.sommeil > 100) { parent.sommeil = 100; }
				BaseManager.updParam("sommeil",""+parent.sommeil);
				
			}
			
		}
		if (actionEnCours == ACTION_LIRE_SCIENCE) {
			if (getAjoutCompetence(ACTION_LIRE_SCIENCE, temps_secondes) == 1) {
				parent.intelligence++;
				BaseManager.updParam("intelligence",""+parent.intelligence);
			}
		}
		if (actionEnCours == ACTION_LIRE_LOGIQUE) {
			if (getAjoutCompetence(ACTION_LIRE_LOGIQUE, temps_secondes) == 1) {
				parent.logique++;
				BaseManager.updParam("logique",""+parent.logique);
			}
		}
		if (actionEnCours == ACTION_LIRE_PHYSIQUE) {
			if (getAjoutCompetence(ACTION_LIRE_PHYSIQUE, temps_secondes) == 1) {
				parent.physique++;
				BaseManager.updParam("physique",""+parent.physique);
			}
		}
		if (actionEnCours == ACTION_LIRE_MUSIQUE) {
			if (getAjoutCompetence(ACTION_LIRE_MUSIQUE, temps_secondes) == 1) {
				parent.musique++;
				BaseManager.updParam("musique",""+parent.musique);
			}
		}
		
		// ici, si besoin gestion auto des actions !
		checkAction(actionEnCours);
	}
	
	
	// ajout dans les compétences -> tests
	private static int getAjoutCompetence(int actionEnCours, long temps_secondes) {
		// temps_necessaire pour gagner un point dans une compétence.
		int temps_necessaire = 0;
		// The needed time comes from the current skill level in tiers of ten, with level 90 and
		// above using 3148. It is doubled by coeffAppli and then divided by the elapsed seconds,
		// and updAction grants a point only when the draw from nbAlea returns exactly 1.
		int coeffAppli = 2;
		if (actionEnCours==ACTION_LIRE_SCIENCE) {
			temps_necessaire = Liens.parent.intelligence;
		}
		if (actionEnCours==ACTION_LIRE_LOGIQUE) {
			temps_necessaire = Liens.parent.logique;
		}
		if (actionEnCours==ACTION_LIRE_PHYSIQUE) {
			temps_necessaire = Liens.parent.physique;
		}
		if (actionEnCours==ACTION_LIRE_MUSIQUE) {
			temps_necessaire = Liens.parent.musique;
		}
		
		// augmentation de la difficulté
		if (temps_necessaire < 10) { temps_necessaire = 27; }
		else if (temps_necessaire < 20) { temps_necessaire = 42; }
		else if (temps_necessaire < 30) { temps_necessaire = 94; }
		else if (temps_necessaire < 40) { temps_necessaire = 141; }
		else if (temps_necessaire < 50) { temps_necessaire = 210; }
		else if (temps_necessaire < 60) { temps_necessaire = 316; }
		else if (temps_necessaire < 70) { temps_necessaire = 474; }
		else if (temps_necessaire < 80) { temps_necessaire = 711; }
		else if (temps_necessaire < 90) { temps_necessaire = 1067; }
		else { temps_necessaire = 3148; }
		
		// ici, on applique ce qu'il faut
		temps_necessaire = (int)((temps_necessaire * coeffAppli) / temps_secondes);
		// The floor of 1 keeps the draw bound positive over long periods. For example,
		// intelligence 15 gives the tier value 42, 42*2 = 84, and over 300 s 84/300 = 0, which is
		// raised to 1.
		if (temps_necessaire <1) { temps_necessaire = 1; }
					
			
		// ajout du paramètre de chance...
		int tempsTirage = Liens.parent.nbAlea(0, temps_necessaire);
		return tempsTirage; // 1 = gain d'un point
	}
	
	// méthode pour mettre un /joli/ label sur les actions
	
	public static String labelAction(int actionEnCours) {
		// Codes outside the six known actions keep the default label "Inconnu".
		String label = "Inconnu";
		switch(actionEnCours) {
			case ACTION_AUCUNE : label = "Innocupé"; break;
			case ACTION_DORMIR : label = "Dort"; break;
			case ACTION_LIRE_SCIENCE : label = "Etudie la science"; break;
			case ACTION_LIRE_LOGIQUE : label = "Etudie la logique"; break;
			case ACTION_LIRE_PHYSIQUE : label = "Etudie la physique"; break;
			case ACTION_LIRE_MUSIQUE : label = "Etudie la musique"; break;
		}
		return label;
	}
}
