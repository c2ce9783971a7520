package metier;

import fr.welvedex.andagotchy.Liens;

import java.util.Collections;
import java.util.Vector;

/**
 * Classe Carte avec les différents paramètres d'une carte
 */
public class Carte {

	/**
	 * Attributs paramètres des jeux de cartes
	 */
	// Pique= 1 , Trefle = 2, Carreau= 3, Cœur= 4
	private int type;
	// 4 à 10, puis valet (11), dame(12), roi (13) et as(14)
	private int valeur;
	// Couleur rouge = true, noir = false
	private boolean color;
	// On définit une force pour chaque carte
	private int power;
	/**
	 * This is rebuilt by each call to unDeck44 or unDeck40, so it holds the values of the last
	 * deck built.
	 */
	public static Vector<Integer> lesTypes;
	private static int VALET = 11;
	private static int DAME = 12;
	private static int ROI = 13;
	private static int AS = 14;

	/**
	 * Accesseurs
	 */
	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isColor() {
		return color;
	}

	public void setColor(boolean color) {
		this.color = color;
	}

	/**
	 * Constructeur de la classe Carte
	 * 
	 * @param valeur
	 * @param type
	 * @param color
	 * @param power
	 */
	public Carte(int valeur, int type, boolean color, int power) {
		this.type = type;
		this.valeur = valeur;
		this.color = color;
		this.power = power;
	}

	/**
	 * Méthode qui va générer un vecteur de cartes qui va nous servir de paquet
	 * de cartes
	 * 
	 * @return Return le paquet de carte
	 */
	// Génération du jeu de cartes au complet
	public static Vector<Carte> unDeck44() {

		// Le paquet de cartes
		Vector<Carte> ret;
		lesTypes = new Vector<Integer>();

		// Il va commencer dès le quatre jusqu'à l'AS
		// Ajouter une valeur de carte par passage. On met aussi les figures que
		// l'on met dans les parametres statiques de la classe
		// Chaque valeur dans un vector lesType

		lesTypes.add(4);
		lesTypes.add(5);
		lesTypes.add(6);
		lesTypes.add(7);
		lesTypes.add(8);
		lesTypes.add(9);
		lesTypes.add(10);
		lesTypes.add(VALET);
		lesTypes.add(DAME);
		lesTypes.add(ROI);
		lesTypes.add(AS);

		// chaque format de carte de 4 à AS
		ret = new Vector<Carte>();

		// Pour chaque type de carte on en ajoutera une à notre vecteur
		for (Integer unInt : lesTypes) {
			// Pour chaque couleur 4 au total
			for (int i = 1; i <= 4; i++) {

				// Jack, queen, king and ace all count 10 here. With 11 values and 4 suits, this
				// builds 44 cards.
				int power = unInt;
				if (power > 10) {
					power = 10;
				}

				// Suits 1 and 2 are black; suits 3 and 4 are red.
				if (i <= 2) {
					// Couleur noir
					ret.add(new Carte(unInt, i, false, power));
				} else {
					// Couleur rouge
					ret.add(new Carte(unInt, i, true, power));
				}
			}
		}
		// The deck comes back in building order: value by value, with suits 1 to 4 for each value.
		return ret;
	}

	public static Vector<Carte> unDeck40() {
		// Le paquet de cartes
		Vector<Carte> ret;
		lesTypes = new Vector<Integer>();

		// Il va commencer dès le cinq jusqu'à l'AS
		// Ajouter une valeur de carte par passage. On met aussi les figures que
		// l'on met dans les parametres statiques de la classe
		// Chaque valeur dans un vector lesType

		lesTypes.add(5);
		lesTypes.add(6);
		lesTypes.add(7);
		lesTypes.add(8);
		lesTypes.add(9);
		lesTypes.add(10);
		lesTypes.add(VALET);
		lesTypes.add(DAME);
		lesTypes.add(ROI);
		lesTypes.add(AS);

		// chaque format de carte de 5 à AS
		ret = new Vector<Carte>();

		// Pour chaque type de carte on en ajoutera une à notre vecteur
		for (Integer unInt : lesTypes) {
			// Pour chaque couleur 4 au total
			for (int i = 1; i <= 4; i++) {

				// Ten values from five to ace times 4 suits gives 40 cards. Faces count 10, and
				// the ace is set to 11 after the cap.
				int power = unInt;
				if (power > 10) {
					power = 10;
				}
				if (unInt == AS) {
					power = 11;
				}

				if (i <= 2) {
					// Couleur noir
					ret.add(new Carte(unInt, i, false, power));
				} else {
					// Couleur rouge
					ret.add(new Carte(unInt, i, true, power));
				}
			}
		}

		return melanger(ret);
	}

	/**
	 * Méthode pour sélectionner une carte aléatoirement du deck
	 * 
	 * @param leDeck
	 * @return uneCarte
	 */
	public static Carte aleaCarte(Vector<Carte> leDeck) {
		// One draw among all the deck's cards, the first one included.
		Carte uneCarte = leDeck.get(Liens.parent.nbAlea(0, leDeck.size() - 1));
		System.err.println(uneCarte);
		return uneCarte;
	}

	/**
	 * Méthode qui mélange les cartes à un deck
	 * 
	 * @param leDeck
	 * @return deck mélanger
	 */
	private static Vector<Carte> melanger(Vector<Carte> leDeck) {
		// This shuffles a copy, so the caller's vector keeps its order.
		Vector<Carte> nouvelle = new Vector<Carte>(leDeck);
		Collections.shuffle(nouvelle);
		return nouvelle;
	}

	/**
	 * Méthode qui nous permet de récupérer le nom de la carte avec ses
	 * paramètres de valeur, type et force
	 * 
	 * @return Retourne le nom de la carte
	 */

	public String getName() {

		// For example, value 12, suit 4 and power 10 give "DAME de COEUR ( +10 )". A suit outside
		// 1 to 4 adds no suffix.
		String res = "";

		if (valeur <= 10) {
			res += valeur;
		}

		if (valeur == 11) {
			res += "VALET";
		}
		if (valeur == 12) {
			res += "DAME";
		}
		if (valeur == 13) {
			res += "ROI";
		}
		if (valeur == 14) {
			res += "AS";
		}
		if (type == 1) {
			res += " de PIQUE ( +"+power+" )";
		}
		if (type == 2) {
			res += " de TREFLE ( +"+power+" )";
		}
		if (type == 3) {
			res += " de CARREAU ( +"+power+" )";
		}
		if (type == 4) {
			res += " de COEUR ( +"+power+" )";
		}

		return res;
	}
}
