package Display;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fr.welvedex.andagotchi.R;

import java.util.ArrayList;

import metier.Objet;
import metier.TypePlante;

/**
 * Object selection list adapter showing name, gain, image and price or stock.
 */
public class ObjetAdapter extends ArrayAdapter<Objet> {
private int fct;
  public ObjetAdapter(Context context, ArrayList<Objet> objets,int fonctionement) {
     super(context, 0, objets);
     fct=fonctionement;
  }
  

	

  
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
     if (convertView == null) {
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.lay_selobj, parent, false);
     }
     //Si la vue n'existe pas, on la crée
     //sinon, on la recycle
     PrivateViewHolder viewHolder = (PrivateViewHolder) convertView.getTag();
     if (viewHolder == null) {
        //On instancie un nouvel holder
        viewHolder = new PrivateViewHolder();
        viewHolder.nom = (TextView) convertView.findViewById(R.id.nom);
        viewHolder.description = (TextView) convertView.findViewById(R.id.desc);
        viewHolder.img = (ImageView) convertView.findViewById(R.id.avatar);
        viewHolder.imgPiece = (ImageView) convertView.findViewById(R.id.selobj_piece);
        viewHolder.prix = (TextView) convertView.findViewById(R.id.prix);
        
        // On attache l'objet au convertView
        convertView.setTag(viewHolder);
     }
     Objet unO = getItem(position);
    viewHolder.nom.setText(unO.getName());
    // Thirst is written after hunger, so when both are positive the thirst gain shows. For
    // example, hunger 5 and thirst 3 gives "+3"; with neither the text is cleared.
    viewHolder.description.setText("");
    if (unO.getGain_faim() > 0) viewHolder.description.setText("+"+unO.getGain_faim());
    if (unO.getGain_soif() > 0) viewHolder.description.setText("+"+unO.getGain_soif());
    
    TypePlante leType;
    leType=TypePlante.getType(unO); 
    
    // Stock takes precedence over price. Quantity 4 shows "4 en stock" with the coin hidden.
    // Quantity 0 and price 0 shows "Gratuit". Quantity 0 and price 15 shows "15" with the coin
    // visible.
    if (unO.getQuantite() == 0 ) { // Si la quantite est a 0
    	if (unO.getPrix() == 0 ) { // Si le jouer ne paye rien  	
		viewHolder.prix.setText("Gratuit");
    	viewHolder.imgPiece.setVisibility(View.INVISIBLE);
    	}
		
    	else { //Sinon il paye donc on affiche le prix )
    		viewHolder.prix.setText(""+unO.getPrix());
    		viewHolder.imgPiece.setVisibility(View.VISIBLE);
    	}
    }
    else { // Sinon la quantite n'est pas à 0 donc on l'affiche
    	viewHolder.prix.setText(unO.getQuantite()+" en stock");
    	viewHolder.imgPiece.setVisibility(View.INVISIBLE);
    }

   viewHolder.img.setImageResource(unO.getImage());
   
   return convertView;
  }
  private class PrivateViewHolder {
     public ImageView img;
     public TextView nom;
     public TextView description;
     public TextView prix;
	 public ImageView imgPiece;
  }
}
