/*
 * Turns the creature's raw age, weight and mood into one-letter codes, and turns such codes into
 * the number of animation frames to play. getCarAge drives getCarPoid, whose weight limits depend
 * on whether the creature is a baby. getCarHumeur reads Liens.parent so that sleep or death
 * override the mood passed in. getMaxPicture takes the codes as strings and returns a frame count
 * from PictureManager, or 0 for no animation.
 */
package fr.welvedex.andagotchy;

public class BestioleManager {
	public static final String BEBE = "e"; // age < 1
	public static final String ADULTE = "a"; // 1..30
	public static final String VIEU = "v"; // 31..+++
	
	public static final String MAIGRE = "m"; // voir section poid
	public static final String NORMAL = "n"; 
	public static final String GROS = "g";
	
	public static final String HEUREUX = "h"; // voir section humeur
	public static final String TRISTE = "t";
	/**
	 * Shares the letter "m" with MAIGRE; the two are told apart only by which argument of
	 * getMaxPicture receives them.
	 */
	public static final String MAL_HEUREUX = "m";
	public static final String MORT = "o";
	public static final String DORT = "d";
	
	public static String getCarPoid(int poid, int age) {
		String carPoid = "";
		// Babies count as thin below 5 and fat above 1500. Every other age, old included, is thin
		// at 5 or less and fat above 2005, so a weight of 1501 is GROS for a baby but NORMAL
		// otherwise.
		if (getCarAge(age).equals(BEBE)) {
			if (poid < 5) { carPoid = MAIGRE; }
			else if (poid <= 1500) { carPoid = NORMAL; }
			else { carPoid = GROS; }
		} else { //  ==adulte
			if (poid <= 5) { carPoid = MAIGRE; }
			else if (poid <= 2005) { carPoid = NORMAL; }
			else { carPoid = GROS; }
		}
		return carPoid;
		
	}
	
	//method pour récuperer le caractère de l'age (LA CLEF DE L'EVOLUTION)
	public static String getCarAge(int age) {
		String carAge = "";
		// An age of 0 or below is a baby, 1 to 30 is an adult, and 31 and above is old.
		if (age < 1) { carAge = BestioleManager.BEBE; }
		else if (age <= 30) { carAge = BestioleManager.ADULTE; }
		else { carAge = BestioleManager.VIEU; }
		return carAge;
	}

	//method pour récupper le caractère de l'humeur
	// humeur : 1=heureux, 2=normal, 3=triste, 4=dort, 5=mort
	public static String getCarHumeur(int humeur) {

		String carHumeur = "";
		
		// Death is tested after sleep, so a dead creature gets 5 even while the action is still
		// ACTION_DORMIR. A mood outside 1 to 5 with neither override returns an empty string.
		if (Liens.parent.action == ActionManager.ACTION_DORMIR) {
			humeur = 4;
		}
		if (!Liens.parent.enVie) { humeur = 5; }
			
		switch (humeur)
		{
		case 1:
			carHumeur = HEUREUX;
			break;
		case 2:
			carHumeur = MAL_HEUREUX;
			break;
		case 3:
			carHumeur = TRISTE;
			break;
		case 4:
			carHumeur = DORT;
			break;
		case 5:
			carHumeur = MORT;
			break;
		default:
			break;
		}
		return carHumeur;
		
	}
	
	//method utilisé pour l'animation dans les menus
	// mémo ! Format : c a p en minuscules !
	// retourne 0 si pas d'animation
	public static int getMaxPicture(String age, String humeur, String poid) {
		int maxPicture = 0;
		// Only the exact age strings "e" and "A" have their own branch; any other age, "v"
		// included, goes to the last branch. Within a branch the weight is tested against "m" then
		// "n" ("M" then "N" under "A"), and any other weight string falls into the final case.
		if (age.equals("e")) {
			if (poid.equals("m")) {
				if (humeur.equals("h")) { maxPicture = 0; }
				else if (humeur.equals("m")) { maxPicture = 0; }
				else if (humeur.equals("t")) { maxPicture = 0; }
				else if (humeur.equals("d")) { maxPicture = 0; }
				else if (humeur.equals("o")) { maxPicture = 0; }
			}
			else if (poid.equals("n")) {
				// Non-zero counts exist only for normal weight with a happy, sleeping or dead
				// mood, and for a fat happy baby; every other combination returns 0.
				if (humeur.equals("h")) { maxPicture = PictureManager.NB_TAMAHEN; }
				else if (humeur.equals("m")) { maxPicture = 0; }
				else if (humeur.equals("t")) { maxPicture = 0; }
				else if (humeur.equals("d")) { maxPicture = PictureManager.NB_TAMADEN; }
				else if (humeur.equals("o")) { maxPicture = PictureManager.NB_TAMAOEN; }
			}
			else {
				if (humeur.equals("h")) { maxPicture = PictureManager.NB_TAMAHEG; }
				else if (humeur.equals("m")) { maxPicture = 0; }
				else if (humeur.equals("t")) { maxPicture = 0; }
				else if (humeur.equals("d")) { maxPicture = 0; }
				else if (humeur.equals("o")) { maxPicture = 0; }
			}
		}
		else if (age.equals("A")) {
			if (poid.equals("M")) {
				if (humeur.equals("h")) { maxPicture = 0; }
				else if (humeur.equals("m")) { maxPicture = 0; }
				else if (humeur.equals("t")) { maxPicture = 0; }
				else if (humeur.equals("d")) { maxPicture = 0; }
				else if (humeur.equals("o")) { maxPicture = 0; }
			}
			else if (poid.equals("N")) {
				if (humeur.equals("h")) { maxPicture = PictureManager.NB_TAMAHAN; }
				else if (humeur.equals("m")) { maxPicture = 0; }
				else if (humeur.equals("t")) { maxPicture = 0; }
				else if (humeur.equals("d")) { maxPicture = PictureManager.NB_TAMADAN; }
				else if (humeur.equals("o")) { maxPicture = PictureManager.NB_TAMAOAN; }
			}
			else {
				if (humeur.equals("h")) { maxPicture = 0; }
				else if (humeur.equals("m")) { maxPicture = 0; }
				else if (humeur.equals("t")) { maxPicture = 0; }
				else if (humeur.equals("d")) { maxPicture = 0; }
				else if (humeur.equals("o")) { maxPicture = 0; }
			}
		}
		else {
			if (poid.equals("m")) {
				if (humeur.equals("h")) { maxPicture = 0; }
				else if (humeur.equals("m")) { maxPicture = 0; }
				else if (humeur.equals("t")) { maxPicture = 0; }
				else if (humeur.equals("d")) { maxPicture = 0; }
				else if (humeur.equals("o")) { maxPicture = 0; }
			}
			else if (poid.equals("n")) {
				if (humeur.equals("h")) { maxPicture = PictureManager.NB_TAMAHVN; }
				else if (humeur.equals("m")) { maxPicture = 0; }
				else if (humeur.equals("t")) { maxPicture = 0; }
				else if (humeur.equals("d")) { maxPicture = PictureManager.NB_TAMADVN; }
				else if (humeur.equals("o")) { maxPicture = PictureManager.NB_TAMAOVN; }
			}
			else {
				if (humeur.equals("h")) { maxPicture = 0; }
				else if (humeur.equals("m")) { maxPicture = 0; }
				else if (humeur.equals("t")) { maxPicture = 0; }
				else if (humeur.equals("d")) { maxPicture = 0; }
				else if (humeur.equals("o")) { maxPicture = 0; }
			}
		}
		
		return maxPicture;
		
	}
	
}
