/*
 * Static fields through which activities and static helpers reach each other; Jardin and Naissance
 * register themselves here in onCreate, and most screens read MainActivity from parent.
 */
package fr.welvedex.andagotchy;

public class Liens {

	public static MainActivity parent;
	public static Commerce commerce;
	public static Jardin jardin;
	public static Inventaire inventaire;
	public static Selection_Objet selObjet;
	public static Selection_Fruit selFruit;
	public static Andagotchy load;
	public static Classement classement;
	public static Reproduction repro;
	public static Naissance laNaiss;
	
	public static boolean pause = false;
	
	public static String trame;
	public static int temp2;
}
