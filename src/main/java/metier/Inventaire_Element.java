package metier;

import fr.welvedex.andagotchy.Inventaire;

/**
 * Classe représentant un élément de l'inventaire avec son nom, sa quantité et
 * l'objet associé
 * 
 */
public class Inventaire_Element {

	// Le nom de l'objet
	private String name_object;
	// La quantité
	private int quantite;

	// L'objet associé
	private Objet objetAssocie;

	// Constructeur
	public Inventaire_Element(String name_object, int quantite, Objet associe) {
		this.name_object = name_object;
		// This quantity is separate from the associated object's own quantity; setQuantite here
		// changes only this field.
		this.quantite = quantite;
		this.objetAssocie = associe;
	}

	@Override
	public String toString() {
		return "Inventaire_Element [name_object=" + name_object + ", quantite="
				+ quantite + ", objetAssocie=" + objetAssocie + "]";
	}

	/**
	 * Accesseurs
	 */
	public Objet getObjetAssocie() {
		return objetAssocie;
	}

	public void setObjetAssocie(Objet objetAssocie) {
		this.objetAssocie = objetAssocie;
	}

	public String getName_object() {
		return name_object;
	}

	public void setName_object(String name_object) {
		this.name_object = name_object;
	}

	public int getQuantite() {
		return quantite;
	}

	public void setQuantite(int quantite) {
		this.quantite = quantite;
	}

	/**
	 * Méthode qui nous permet de sauvegarder
	 */
	public void save() {
		// The setters persist nothing. The name and quantity are written only when save() is
		// called.
		Inventaire.sauvegarder(this.name_object, this.quantite);
	}

}
