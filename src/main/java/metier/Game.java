package metier;

import android.content.Intent;

import fr.welvedex.andagotchi.R;
import fr.welvedex.andagotchy.Blackjack;
import fr.welvedex.andagotchy.Liens;
import fr.welvedex.andagotchy.PierreFeuilleCiseau;
import fr.welvedex.andagotchy.Taupe;

import java.util.ArrayList;

/**
 * Gère les différents jeux disponibles par lancement successif
 */
public class Game {

	private String name;
	private String desc;
	private int num;
	private int image;

	/**
	 * Constructeur
	 * 
	 * @param name
	 * @param desc
	 * @param num
	 * @param image
	 */
	public Game(String name, String desc, int num, int image) {
		super();
		this.name = name;
		this.desc = desc;
		this.num = num;
		this.image = image;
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

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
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

	/**
	 * Méthode qui appelle la méthode statique suivante en lui passant le numéro
	 * de jeu
	 */
	public void lancement() {
		// This delegates to exec, so num must match one of its cases for anything to open.
		exec(num);
	}

	/**
	 * Méthode qui permet d'exécuter un jeu
	 */
	public static void exec(int num) {

		/**
		 * Création d'un switch qui comporte les différentes possibilitées de jeu
		 */
		switch (num) {

		// Each case starts its game as a new activity, with Liens.parent as the Context. Any other
		// number does nothing.
		case 1:
			// LA : ACTIVITEE DU JEU 1
			Liens.parent.startActivity(new Intent(Liens.parent, Blackjack.class));

			break;

		case 2:
			// LA : ACTIVITEE DU JEU 2
			Liens.parent.startActivity(new Intent(Liens.parent, PierreFeuilleCiseau.class));

			break;
		case 3:
			// LA : ACTIVITEE DU JEU 3
			Liens.parent.startActivity(new Intent(Liens.parent, Taupe.class));

			break;

		}
	}

	/**
	 * Méthode qui retourne une liste de l'ensemble des jeux
	 */
	public static ArrayList<Game> lesJeux() {
		// Games 1, 2 and 3 are listed, each opening its case of exec. All entries share the same
		// image.
		ArrayList<Game> lesJeux = new ArrayList<Game>();

		lesJeux.add(new Game("Black Jack",
				"Misez de l'argent, et tentez de vous faire quelques bénéfices !", 1,
				R.drawable.game));
		lesJeux.add(new Game("Pierre Feuille Ciseau",
				"Le légendaire jeu de hasard. Vainquerez vous l'ordinateur ?", 2,
				R.drawable.game));
		lesJeux.add(new Game("Chasse Taupes",
				"Tapez les taupes, épargnez leurs amis !", 3,
				R.drawable.game));

		return lesJeux;

	}

}
