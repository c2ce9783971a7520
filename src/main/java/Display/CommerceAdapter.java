/*
 * Fills lay_commerce list rows from Objet_Sell items, showing the associated object's name,
 * description and image plus its coin and ruby prices, and wires each row's button to buy the item
 * through Objet_exec.achat. Child views are looked up once per inflated row and cached in a view
 * holder kept in the view's tag, so recycled rows only rebind data.
 */
package Display;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import fr.welvedex.andagotchi.R;
import fr.welvedex.andagotchy.Liens;

import java.util.ArrayList;

import metier.Objet_Sell;
import metier.Objet_exec;

public class CommerceAdapter extends ArrayAdapter<Objet_Sell> {
private int fct;
  public CommerceAdapter(Context context, ArrayList<Objet_Sell> articles,int fonctionement) {
     super(context, 0, articles);
     fct=fonctionement;
  }


  
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
	final Objet_Sell article = getItem(position);
     if (convertView == null) {
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.lay_commerce, parent, false);
     }
     //Si la vue n'existe pas, on la crée
     //sinon, on la recycle
     PrivateViewHolder viewHolder = (PrivateViewHolder) convertView.getTag();
     // The tag is null only on a view this adapter has not bound yet, so the findViewById lookups
     // run once per row view.
     if (viewHolder == null) {
        //On instancie un nouvel holder
        viewHolder = new PrivateViewHolder();
        viewHolder.nomObj = (TextView) convertView.findViewById(R.id.nom);
        viewHolder.descObj = (TextView) convertView.findViewById(R.id.desc);
        viewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
        viewHolder.bouton1 = (Button) convertView.findViewById(R.id.bouton1);
        viewHolder.prixPiece = (TextView) convertView.findViewById(R.id.quantite);
        viewHolder.prixRubis = (TextView) convertView.findViewById(R.id.prixRubis);
        // On attache l'objet au convertView
        convertView.setTag(viewHolder);
     }
    viewHolder.nomObj.setText(article.getObjetAssocie().getName());
    
    viewHolder.descObj.setText(article.getObjetAssocie().getDesc());
    
    viewHolder.avatar.setImageResource(article.getObjetAssocie().getImage());
    
    
    
    // Prices are turned into strings first, since TextView.setText with an int would read it as a
    // string resource id.
    viewHolder.prixPiece.setText(""+article.getPrix_VentePiece());
    viewHolder.prixRubis.setText(""+article.getPrix_VenteRubis());
    
   // on affecte un click au bouton
   viewHolder.bouton1.setOnClickListener(new View.OnClickListener() {
   	// The position is recomputed at click time from the row's place in the ListView, which
   	// requires the button's parent to be the row root and the row's parent to be the ListView.
   	public void onClick(View v) {
   	      View parentRow = (View) v.getParent();
   	      ListView listView = (ListView) parentRow.getParent();
   	      final int position = listView.getPositionForView(parentRow);
   	      
   	   	  // getPositionForView returns -1 when the row is no longer part of the list; then an
   	   	  // error message is shown and nothing is bought.
   	   	  if (position>-1) {
			  Objet_Sell article = getItem(position);
			  Objet_exec.achat(article);
   	   	  }
   	      else
   	    	  Liens.parent.message("Erreur interne.");
   	}
	});

   return convertView;  
  }
  private static class PrivateViewHolder {
	     public TextView nomObj;
	     public TextView descObj;
	     public ImageView avatar;
	     public Button bouton1;
	     public TextView prixPiece;
	     public TextView prixRubis;
	  }
  
  	/**
  	 * Linear search by identifier, returning -1 when no item matches.
  	 */
  	private int getItemPositionByObjectId(String id) {
		for (int i = 0; i < this.getCount(); i++)
			if (this.getItem(i).getIdentifiant().equals(id))
				return i;
		return -1;
	}
}
