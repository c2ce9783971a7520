package metier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Classe Json, qui va gérer les flux de retour JSON
 */
public class Json {

	// La réponse en chaine de caractères
	private String reponse;

	/**
	 * Constructeur
	 * 
	 * @param chaine
	 */
	public Json(String chaine) {
		super();
		this.reponse = chaine;
	}

	/**
	 * Méthode qui retourne une value spécifique pour toutes les fois que
	 * l'objet cherché a plusieurs valeurs associées
	 * 
	 * @param nameObj
	 * @param name
	 * @param num
	 * @return
	 */
	public String getReponse(String nameObj, String name, int num) {

		String rep = "";

		try {

			// The whole string is parsed again on every call. A JSON error, a missing key or an
			// out-of-range index prints a trace and returns the empty string.
			JSONObject jsonResult = new JSONObject(reponse);

			JSONArray tableau = jsonResult.getJSONArray(nameObj);

			if (tableau != null) {
				JSONObject c = tableau.getJSONObject(num);
				rep = c.getString(name);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rep;
	}

}
