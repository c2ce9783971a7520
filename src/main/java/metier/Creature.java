/*
 * Holds one creature's data. Every field is fixed by the constructor and read back through
 * getters, and no method changes a field afterwards.
 */
package metier;

/**
 * A creature as the game's server lists it: its owner's pseudo, its colours, race, skills c1 to
 * c4, score, vie (1 alive) and repro (1 when offered for reproduction).
 */
public class Creature {

	private String nom;
	private String idU;
	private String pseudo;
	private int age;
	private int red;
	private int green;
	private int blue;
	private int race;
	private int c1;
	private int c2;
	private int c3;
	private int c4;
	private int score;
	private int vie;
	private int repro;

	/**
	 * Arguments come in the order the fields are declared and are stored as given, with no range
	 * or null check, so the colour components, vie and repro take whatever the caller passes.
	 */
	public Creature(String nom, String idU, String pseudo, int age, int red, int green, int blue,
			int race, int c1, int c2, int c3, int c4, int score, int vie, int repro) {
		this.nom = nom;
		this.idU = idU;
		this.pseudo = pseudo;
		this.age = age;
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.race = race;
		this.c1 = c1;
		this.c2 = c2;
		this.c3 = c3;
		this.c4 = c4;
		this.score = score;
		this.vie = vie;
		this.repro = repro;
	}

	public String getNom() {
		return nom;
	}

	public String getIdU() {
		return idU;
	}

	public String getPseudo() {
		return pseudo;
	}

	public int getAge() {
		return age;
	}

	public int getRed() {
		return red;
	}

	public int getGreen() {
		return green;
	}

	public int getBlue() {
		return blue;
	}

	public int getRace() {
		return race;
	}

	public int getC1() {
		return c1;
	}

	public int getC2() {
		return c2;
	}

	public int getC3() {
		return c3;
	}

	public int getC4() {
		return c4;
	}

	public int getScore() {
		return score;
	}

	public int getVie() {
		return vie;
	}
}
