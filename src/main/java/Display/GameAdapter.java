/*
 * Feeds a ListView from a list of Game: each row view inflates lay_game once, caches its three
 * child views in a holder stored as the view's tag, and every bind fills them from the Game at
 * that position.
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

import metier.Game;

/**
 * Game list adapter showing each game's name, description and image.
 */
public class GameAdapter extends ArrayAdapter<Game> {
  public GameAdapter(Context context, ArrayList<Game> games) {
     // The resource id 0 is never used for inflation, because getView is overridden and inflates
     // lay_game itself.
     super(context, 0, games);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
     if (convertView == null) {
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.lay_game, parent, false);
     }
     //Si la vue n'existe pas, on la crée
     //sinon, on la recycle
     PrivateViewHolder viewHolder = (PrivateViewHolder) convertView.getTag();
     // A freshly inflated view has no tag, so the holder is built only on that view's first bind;
     // recycled rows reuse it and skip findViewById.
     if (viewHolder == null) {
        viewHolder = new PrivateViewHolder();
        viewHolder.nom = (TextView) convertView.findViewById(R.id.nom);
        viewHolder.description = (TextView) convertView.findViewById(R.id.desc);
        viewHolder.img = (ImageView) convertView.findViewById(R.id.avatar);
        convertView.setTag(viewHolder);
     }
     Game unJeu = getItem(position);
     viewHolder.nom.setText(unJeu.getName());
     viewHolder.description.setText(unJeu.getDesc());
     viewHolder.img.setImageResource(unJeu.getImage());
     return convertView;
  }
  private class PrivateViewHolder {
     public ImageView img;
     public TextView nom;
     public TextView description;
  }
}
