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
 * Fruit selection list adapter showing each object's name, image and cost per plant.
 */
public class SelectionFruitAdapter extends ArrayAdapter<Objet> {
private int fct;
  public SelectionFruitAdapter(Context context, ArrayList<Objet> objets,int fonctionement) {
     super(context, 0, objets);
     fct=fonctionement;
  }

  
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
     if (convertView == null) {
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.lay_selfruit, parent, false);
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
        viewHolder.prix = (TextView) convertView.findViewById(R.id.prix);
        
        // On attache l'objet au convertView
        convertView.setTag(viewHolder);
     }
     Objet unO = getItem(position);
    viewHolder.nom.setText(unO.getName());
    TypePlante leType;
    leType=TypePlante.getType(unO); 
    // The price is written only when the object maps to a plant type; otherwise the prix text is
    // cleared, so a recycled row shows no other item's price.
    if (leType != null) { // Si l'objet correspond a un type de plante, on affiche son cout

    		// Appending "" makes this a String rather than a resource id.
    		viewHolder.prix.setText(leType.getCoutPerPlant()+"");

    } else viewHolder.prix.setText("");
   viewHolder.img.setImageResource(unO.getImage());
   
   return convertView;
  }
  private class PrivateViewHolder {
     public ImageView img;
     public TextView nom;
     public TextView description;
     public TextView prix;
  }
}
