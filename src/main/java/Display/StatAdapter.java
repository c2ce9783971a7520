/*
 * Feeds a ListView from a list of Stat the same way: a lay_stat row view is inflated once, its
 * three child views are held in a tag holder, and each bind writes the Stat's description, its
 * variable's text and its image.
 */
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

import metier.Stat;

/**
 * Statistics list adapter showing each variable's description, value and image.
 */
public class StatAdapter extends ArrayAdapter<Stat> {
  public StatAdapter(Context context, ArrayList<Stat> stats) {
     super(context, 0, stats);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
     if (convertView == null) {
        // attachToRoot false lets the ListView add the row itself; parent is given only so the row
        // gets fitting layout parameters.
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.lay_stat, parent, false);
     }
     //Si la vue n'existe pas, on la crée
     //sinon, on la recycle
     PrivateViewHolder viewHolder = (PrivateViewHolder) convertView.getTag();
     // New views carry no tag, so the holder is created once per row view and reused whenever that
     // view is recycled.
     if (viewHolder == null) {
        viewHolder = new PrivateViewHolder();
        viewHolder.description = (TextView) convertView.findViewById(R.id.desc);
        viewHolder.valeur = (TextView) convertView.findViewById(R.id.quantite);
        viewHolder.img = (ImageView) convertView.findViewById(R.id.avatar);
        convertView.setTag(viewHolder);
     }
     Stat uneStat = getItem(position);
     viewHolder.description.setText(uneStat.getDesc());
     viewHolder.valeur.setText(uneStat.getVariable().toString());
     viewHolder.img.setImageResource(uneStat.getImage());
     return convertView;
  }
  private class PrivateViewHolder {
     public ImageView img;
     public TextView description;
     public TextView valeur;
  }
}
