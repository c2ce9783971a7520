/*
 * Fills lay_inventaire rows from Inventaire_Element items with the associated object's name,
 * description, image and quantity, and shows an action button only for objects that can be
 * executed. Pressing it resolves the row back to its element and passes the object to
 * Objet_exec.execute. Child views are cached in a view holder stored in the row's tag, so recycled
 * rows skip the lookups.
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

import java.util.ArrayList;

import metier.Inventaire_Element;
import metier.Objet_exec;

public class InventaireAdapter extends ArrayAdapter<Inventaire_Element> {
private int fct;
  public InventaireAdapter(Context context, ArrayList<Inventaire_Element> elements,int fonctionement) {
     super(context, 0, elements);
     fct=fonctionement;
  }


  
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
	final Inventaire_Element element = getItem(position);
     if (convertView == null) {
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.lay_inventaire, parent, false);
     }
     //Si la vue n'existe pas, on la crée
     //sinon, on la recycle
     PrivateViewHolder viewHolder = (PrivateViewHolder) convertView.getTag();
     if (viewHolder == null) {
        //On instancie un nouvel holder
        viewHolder = new PrivateViewHolder();
        viewHolder.nomObj = (TextView) convertView.findViewById(R.id.nom);
        viewHolder.descObj = (TextView) convertView.findViewById(R.id.desc);
        viewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
        viewHolder.bouton1 = (Button) convertView.findViewById(R.id.bouton1);
        viewHolder.quantite = (TextView) convertView.findViewById(R.id.quantite);
        // On attache l'objet au convertView
        convertView.setTag(viewHolder);
     }
    viewHolder.nomObj.setText(element.getObjetAssocie().getName());
    
    viewHolder.descObj.setText(element.getObjetAssocie().getDesc());
    
    viewHolder.avatar.setImageResource(element.getObjetAssocie().getImage());
    
    
    
    // Appending "" makes the quantity a string; an int argument to setText would be taken as a
    // resource id.
    viewHolder.quantite.setText(element.getQuantite()+"");
    
   // on affecte un click au bouton
    if (element.getObjetAssocie().getExec() != null) {
	    if(element.getObjetAssocie().getExec().getNumExec() == 0)
	    {
	    	viewHolder.bouton1.setEnabled(false);
			viewHolder.bouton1.setVisibility(View.INVISIBLE);
	    }
	    else
	    {
	    	viewHolder.bouton1.setEnabled(true);
			viewHolder.bouton1.setVisibility(View.VISIBLE);
	    }
    }
    else
    {
    	viewHolder.bouton1.setEnabled(false);
		viewHolder.bouton1.setVisibility(View.INVISIBLE);
    }
   viewHolder.bouton1.setOnClickListener(new View.OnClickListener() {
   	public void onClick(View v) {
   	      // The element is found from the row's position in the parent ListView at click time, so
   	      // the layout must keep the button as a direct child of the row root.
   	      View parentRow = (View) v.getParent();
   	      ListView listView = (ListView) parentRow.getParent();
   	      int position = listView.getPositionForView(parentRow);
		  Inventaire_Element element = getItem(position);
		  Objet_exec.execute(element.getObjetAssocie());
   	}
	});

   return convertView;  
  }
  private class PrivateViewHolder {
	     public TextView nomObj;
	     public TextView descObj;
	     public ImageView avatar;
	     public Button bouton1;
	     public TextView quantite;
	  }
}
