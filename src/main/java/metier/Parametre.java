package metier;

/**
 * One row of the "parametre" table: a name and its text value, keyed by id. An id of -1 marks a
 * parameter that is not stored.
 */
public class Parametre {

	private int id;
	private String nom;
	private String valeur;

	public Parametre(int id, String nom, String valeur) {
		this.id = id;
		this.nom = nom;
		this.valeur = valeur;
	}

	public int getId() {
		return id;
	}

	public String getNom() {
		return nom;
	}

	public String getValeur() {
		return valeur;
	}

	public void setValeur(String valeur) {
		this.valeur = valeur;
	}
}
