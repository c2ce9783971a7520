package metier;

import fr.welvedex.andagotchy.BaseManager;
import fr.welvedex.andagotchy.Liens;
import fr.welvedex.andagotchy.MainActivity;

import java.util.Vector;

/*** Classe destinée à recenser un objet
 */
public class Objet {

	// gain_faim,gain_soif,gain_hygiene,gain_sommeil,image;
	// 1=nourriture,2=potion,3=compétences
	// Déclaration des attributs améliorant des jauges
	private int gain_faim;
	private int gain_soif;
	private int gain_hygiene;
	private int gain_sommeil;
	private int gain_karma;
	private int gain_poids;
	private int prix;
	private int idCompetence;
	private String identifiant;
	private int quantite;

	// Identifiant de l'image
	private int image;

	// Nom de l'objet
	private String name;

	// Description de l'objet
	private String desc;

	// Catégorie de classement
	private int categorie = 0;

	// Ses catégories
	public static int CATEG_POTION = 2;
	public static int CATEG_COMPETENCE = 3;

	// Objet exécutable
	private Objet_exec exec;

	/**
	 * Constructeurs A partir de jauges
	 * 
	 * @param gain_faim
	 * @param gain_soif
	 * @param gain_hygiene
	 * @param gain_sommeil
	 * @param image
	 * @param name
	 * @param gain_karma
	 * @param gain_poids
	 * @param prix
	 * @param identifiant
	 */
	public Objet(int gain_faim, int gain_soif, int gain_hygiene,
			int gain_sommeil, int image, String name, int gain_karma,
			int gain_poids, int prix, String identifiant) {
		super();
		this.gain_faim = gain_faim;
		this.gain_soif = gain_soif;
		this.gain_hygiene = gain_hygiene;
		this.gain_sommeil = gain_sommeil;
		this.image = image;
		this.name = name;
		this.gain_karma = gain_karma;
		this.gain_poids = gain_poids;
		this.prix = prix;
		this.idCompetence = 0;
		this.identifiant = identifiant;

		// Only this constructor reads the stored quantity. The others start at 0 without reading
		// it.
		this.quantite = BaseManager.getQuantite(identifiant);

	}

	/**
	 * Constructeur par ID de compétence
	 * 
	 * @param idCompetence
	 * @param image
	 * @param name
	 * @param prix
	 * @param identifiant
	 */
	public Objet(int idCompetence, int image, String name, int prix,
			String identifiant) {
		super();
		this.gain_faim = 0;
		this.gain_soif = 0;
		this.gain_hygiene = 0;
		this.gain_sommeil = 0;
		this.image = image;
		this.name = name;
		this.gain_karma = 0;
		this.gain_poids = 0;
		this.prix = prix;
		this.idCompetence = idCompetence;
		this.identifiant = identifiant;

		this.quantite = 0;

	}

	/**
	 * Constructeur par non influent
	 * 
	 * @param image
	 * @param name
	 * @param identifiant
	 * @param desc
	 */
	public Objet(int image, String name, String identifiant, String desc) {
		super();
		this.gain_faim = 0;
		this.gain_soif = 0;
		this.gain_hygiene = 0;
		this.gain_sommeil = 0;
		this.image = image;
		this.name = name;
		this.gain_karma = 0;
		this.gain_poids = 0;
		this.desc = desc;
		this.prix = 0;
		this.idCompetence = 0;
		this.identifiant = identifiant;

		this.quantite = 0;

	}

	/**
	 * Constructeur exécutable d'un objet
	 * 
	 * @param identifiant
	 * @param exec
	 */
	public Objet(String identifiant, Objet_exec exec) {
		// Gains, price, image, quantity and category stay at 0, and name and description stay
		// null. Objet_Sell builds on this constructor.
		this.exec = exec;
		this.identifiant = identifiant;
	}

	/**
	 * Accesseurs
	 */
	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public Objet_exec getExec() {
		return exec;
	}

	public void setExec(Objet_exec exec) {
		this.exec = exec;
	}

	public int getQuantite() {
		return quantite;
	}

	public void setQuantite(int quantite) {
		this.quantite = quantite;
		// Each change is saved at once under "qd" plus the identifier. For example, identifier
		// "abc" is saved as "qdabc".
		BaseManager.updParam("qd" + this.identifiant,
				String.valueOf(this.quantite));
	}

	public String getIdentifiant() {
		return identifiant;
	}

	public void setIdentifiant(String identifiant) {
		this.identifiant = identifiant;
	}

	public int getCategorie() {
		return categorie;
	}

	public void setCategorie(int categorie) {
		this.categorie = categorie;
	}

	/**
	 * Méthode pour récupérer un Vector d'objets d'une catégorie donnée
	 * 
	 * @param categ
	 * @return
	 */
	public static Vector<Objet> getObjets(int categ) {
		Vector<Objet> res = new Vector<Objet>();

		// This filters the objects held by Liens.parent. Category 0 is the default for objects
		// never given one.
		for (Objet unO : Liens.parent.lesObjets) {
			if (unO.getCategorie() == categ) {
				res.add(unO);
			}
		}

		return res;
	}

	// Méthode pour récupérer les objets en vente d'une catégorie donnée
	// (tous si la catégorie est négative)
	public static Vector<Objet_Sell> getObjetSells(int categ) {
		Vector<Objet_Sell> res = new Vector<Objet_Sell>();

		if (categ >= 0) {

			// The category is read from the associated object, because an Objet_Sell's own
			// category stays 0.
			for (Objet_Sell unO : MainActivity.leCommerce) {
				if (unO.getObjetAssocie().getCategorie() == categ) {
					res.add(unO);
				}
			}

		} else {
			// A negative category returns the shop list itself, so changing the result changes
			// MainActivity.leCommerce.
			res = MainActivity.leCommerce;
		}

		return res;
	}

	public static Vector<Objet> getObjetOrdonne(Vector<Objet> lesOATrier) {

		Vector<Objet> lesO = new Vector<Objet>();

		// Order is kept within each group: owned or free objects come first, then priced objects
		// with quantity 0. An object with negative quantity and positive price, or negative price
		// and quantity 0, matches neither pass and is left out.
		for (Objet unO : lesOATrier) {
			if (unO.getQuantite() > 0 || unO.getPrix() == 0) {
				lesO.add(unO);
			}
		}

		for (Objet unO : lesOATrier) {
			if (unO.getQuantite() == 0 && unO.getPrix() > 0) {
				lesO.add(unO);
			}
		}

		return lesO;
	}

	public int getIdCompetence() {
		return idCompetence;
	}

	public void setIdCompetence(int idCompetence) {
		this.idCompetence = idCompetence;
	}

	public int getPrix() {
		return prix;
	}

	public void setPrix(int prix) {
		this.prix = prix;
	}

	public int getGain_poids() {
		return gain_poids;
	}

	public void setGain_poids(int gain_poids) {
		this.gain_poids = gain_poids;
	}

	public int getGain_karma() {
		return gain_karma;
	}

	public void setGain_karma(int gain_karma) {
		this.gain_karma = gain_karma;
	}

	@Override
	public String toString() {
		return "Objet [gain_faim=" + gain_faim + ", gain_soif=" + gain_soif
				+ ", gain_hygiene=" + gain_hygiene + ", gain_sommeil="
				+ gain_sommeil + ", image=" + image + ", name=" + name + "]";
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getImage() {
		return image;
	}

	public void setImage(int image) {
		this.image = image;
	}

	public int getGain_faim() {
		return gain_faim;
	}

	public void setGain_faim(int gain_faim) {
		this.gain_faim = gain_faim;
	}

	public int getGain_soif() {
		return gain_soif;
	}

	public void setGain_soif(int gain_soif) {
		this.gain_soif = gain_soif;
	}

	public int getGain_hygiene() {
		return gain_hygiene;
	}

	public void setGain_hygiene(int gain_hygiene) {
		this.gain_hygiene = gain_hygiene;
	}

	public int getGain_sommeil() {
		return gain_sommeil;
	}

	public void setGain_sommeil(int gain_sommeil) {
		this.gain_sommeil = gain_sommeil;
	}
	
	/**
	 * Méthode qui renvoie l'information concernant la potion
	 * 
	 * @param obj
	 * @return
	 */
	public static String getInfos(Objet obj) {

		String res = "";

		// Only one gain is shown. Thirst appears only when hunger is not positive, and in another
		// format: "+30" for hunger, "( +30 )" for thirst. Otherwise the result is empty.
		if (obj.getGain_faim() > 0) {

			res = "+" + obj.getGain_faim();

		} else if (obj.getGain_soif() > 0) {

			res = "( +" + obj.getGain_soif() + " )";
		}

		return res;
	}

}
