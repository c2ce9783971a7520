/*
 * Wraps an existing Objet for the shop and stores its sale and buyback prices in Piece and in
 * Rubis. Objet.getObjetSells filters the shop's items by the wrapped object's category, read
 * through getObjetAssocie.
 */
package metier;

/**
 * 
 * Dérive de la classe Objet, notamment pour la gestion de la boutique
 * 
 */
public class Objet_Sell extends Objet {

	/**
	 * The wrapped Objet that holds the real name, image, gains and category. This is a field, not
	 * the Java superclass.
	 */
	private Objet parent;

	private int prix_VentePiece;
	private int prix_RachatPiece;
	private int prix_VenteRubis;
	private int prix_RachatRubis;

	// Constructeur
	public Objet_Sell(String identifiant, Objet parent, int prix_VentePiece,
			int prix_RachatPiece, int prix_VenteRubis, int prix_RachatRubis) {
		// The executable constructor with a null exec sets only the identifiant. The inherited
		// name, image and gains stay at their defaults and categorie stays 0, so read them from
		// parent instead.
		super(identifiant, null);
		this.parent = parent;
		this.prix_VentePiece = prix_VentePiece;
		this.prix_RachatPiece = prix_RachatPiece;
		this.prix_VenteRubis = prix_VenteRubis;
		this.prix_RachatRubis = prix_RachatRubis;
	}

	/**
	 * Accesseurs
	 */
	public Objet getParent() {
		return parent;
	}

	public void setParent(Objet parent) {
		this.parent = parent;
	}

	public int getPrix_VentePiece() {
		return prix_VentePiece;
	}

	public void setPrix_VentePiece(int prix_VentePiece) {
		this.prix_VentePiece = prix_VentePiece;
	}

	public int getPrix_RachatPiece() {
		return prix_RachatPiece;
	}

	public void setPrix_RachatPiece(int prix_RachatPiece) {
		this.prix_RachatPiece = prix_RachatPiece;
	}

	public int getPrix_VenteRubis() {
		return prix_VenteRubis;
	}

	public void setPrix_VenteRubis(int prix_VenteRubis) {
		this.prix_VenteRubis = prix_VenteRubis;
	}

	public int getPrix_RachatRubis() {
		return prix_RachatRubis;
	}

	public void setPrix_RachatRubis(int prix_RachatRubis) {
		this.prix_RachatRubis = prix_RachatRubis;
	}

	// Retourne l'objet associé
	public Objet getObjetAssocie() {
		// Returns the same reference as getParent.
		return parent;
	}

}
