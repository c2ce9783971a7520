/*
 * Renders lay_reproduction rows for ReproductionStock entries, each describing its creature
 * through getLaCrea. The fct value chosen at construction picks the text layout: mode 1 shows
 * pseudo or ID with name, mode 2 shows name with score, and both add a life-state phrase. The
 * avatar picture depends on age and race, is tinted through Liens.parent.colorationNoLight, and
 * four indicators show c1 to c4 via Variable.affVariable.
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
import fr.welvedex.andagotchy.Liens;
import fr.welvedex.andagotchy.PictureManager;

import java.util.ArrayList;

import metier.ReproductionStock;
import metier.Variable;

public class ReproductionAdapter extends ArrayAdapter<ReproductionStock> {
private int fct;
  public ReproductionAdapter(Context context, ArrayList<ReproductionStock> stocks,int fonctionement) {
     super(context, 0, stocks);
     fct=fonctionement;
  }



  
  
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
	final ReproductionStock stock = getItem(position);
     if (convertView == null) {
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.lay_reproduction, parent, false);
     }
     //Si la vue n'existe pas, on la crée
     //sinon, on la recycle
     PrivateViewHolder viewHolder = (PrivateViewHolder) convertView.getTag();
     if (viewHolder == null) {
        //On instancie un nouvel holder
        viewHolder = new PrivateViewHolder();
        viewHolder.pseudo = (TextView) convertView.findViewById(R.id.nom);
        viewHolder.text = (TextView) convertView.findViewById(R.id.desc);
        viewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
        viewHolder.c1 = (ImageView) convertView.findViewById(R.id.c1);
        viewHolder.c2 = (ImageView) convertView.findViewById(R.id.c2);
        viewHolder.c3 = (ImageView) convertView.findViewById(R.id.c3);
        viewHolder.c4 = (ImageView) convertView.findViewById(R.id.c4);
        // On attache l'objet au convertView
        convertView.setTag(viewHolder);
     }
    
    // Ages above 1 take the plural and ages below 2 the singular: age 3 gives "jours", age 0 or 1
    // gives "jour".
    String jours="";
	if (stock.getLaCrea().getAge()>1)
		jours="jours";
	if(stock.getLaCrea().getAge()<2)
		jours="jour";
	   String envie;
	   
	  
	   // vie 1 reads as alive, 0 as dead and any other value as a young one; for example vie 0
	   // with age 4 gives "mort à 4 jours".
	   if (stock.getLaCrea().getVie()==1)
	    envie="vivant, "+stock.getLaCrea().getAge()+" "+jours;
	   else if (stock.getLaCrea().getVie()==0)
	    envie="mort à "+stock.getLaCrea().getAge()+" "+jours;
	   else 
	    envie="bambin de "+stock.getLaCrea().getAge()+" "+jours;
	   
	   // Any fct other than 1 or 2 leaves both texts untouched, so a recycled row keeps the
	   // previous item's text.
	   if (fct == 1) {
		   // An empty pseudo falls back to showing the unique ID.
		   if (stock.getLaCrea().getPseudo().equals("")) {
			   viewHolder.pseudo.setText("ID: "+stock.getLaCrea().getIdU());
		   }
		   else {
			   viewHolder.pseudo.setText("Pseudo: "+stock.getLaCrea().getPseudo());
		   }
		   viewHolder.text.setText("Nom: "+stock.getLaCrea().getNom()+", "+envie);
	   }
	   else if (fct == 2) {
		   viewHolder.pseudo.setText("Nom: "+stock.getLaCrea().getNom());
		   viewHolder.text.setText("Score: "+stock.getLaCrea().getScore()+", "+ envie);
	   }
	   
	   // Age 0 uses the fixed "hen1" picture; older creatures use a name built from the race, so
	   // race 2 gives "h2an1".
	   if (stock.getLaCrea().getAge() > 0)
		   PictureManager.changeImageRessource(viewHolder.avatar, PictureManager.getIdPicture("h"+stock.getLaCrea().getRace()+"an1"));
	   else  PictureManager.changeImageRessource(viewHolder.avatar, PictureManager.getIdPicture("hen1"));
	   int age = stock.getLaCrea().getAge();
	   // For a dead creature older than 0, the age handed to the coloring is clamped to 1; a dead
	   // age of 6 is passed as 1.
	   if (stock.getLaCrea().getVie()==0 && age>0)
		   age=1;
	   Liens.parent.colorationNoLight(viewHolder.avatar, age, stock.getLaCrea().getRed(), stock.getLaCrea().getGreen(), stock.getLaCrea().getBlue());
	   Variable.affVariable(viewHolder.c1, stock.getLaCrea().getC1(), 1);
	   Variable.affVariable(viewHolder.c2, stock.getLaCrea().getC2(), 1);
	   Variable.affVariable(viewHolder.c3, stock.getLaCrea().getC3(), 1);
	   Variable.affVariable(viewHolder.c4, stock.getLaCrea().getC4(), 1);
   return convertView;
  }
 private class PrivateViewHolder {
     public TextView pseudo;
     public TextView text;
     public ImageView avatar;
     public ImageView c1;
     public ImageView c2;
     public ImageView c3;
     public ImageView c4;

  }
}
