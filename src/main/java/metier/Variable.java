/*
 * Wraps a named game setting kept as text, preferring the locally stored value over the default
 * given at construction. Both constructors and toString read Liens.parent.local.selectionner(name)
 * and adopt any non-empty stored value, while setVal writes the new value through save to
 * BaseManager.updParam. The static affVariable methods turn a level out of 100 into one of 26
 * gauge drawables tinted green, orange or red, or pink and blue in mode 1, and resetImg removes
 * the tint.
 */
package metier;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import fr.welvedex.andagotchi.R;
import fr.welvedex.andagotchy.BaseManager;
import fr.welvedex.andagotchy.Liens;

/*
Une classe permettant de gérer plus facilement les variables et de gèrer leur sauvegarde en local.
 */
public class Variable {

    // Composantes des couleurs d'affichage
    private static final int vert_r = 53;
    private static final int vert_g = 118;
    private static final int vert_b = 41;

    private static final int orange_r = 216;
    private static final int orange_g = 151;
    private static final int orange_b = 1;

    private static final int rouge_r = 193;
    private static final int rouge_g = 0;
    private static final int rouge_b = 5;

    /**
     * Pink and blue are used only in mode 1 of affVariable.
     */
    private static final int rose_r = 255;
    private static final int rose_g = 0;
    private static final int rose_b = 153;

    private static final int blue_r = 0;
    private static final int blue_g = 122;
    private static final int blue_b = 174;

    /**
     * Setting key used both for the local lookup and for BaseManager.updParam.
     */
    private String name;
    /**
     * Current text value: the constructor default until a non-empty stored value replaces it.
     */
    private String valeur;

    /**
     * Label passed to the Stat built by getStat; empty with the two-argument constructor.
     */
    private String desc;

    public Variable(String name, String valeur){
        this.name=name;
        this.valeur=valeur;
        this.desc="";
        // Any exception during the lookup is swallowed and the default is kept; an empty stored
        // value also keeps it.
        try{
            //On récupère la valeur de la base
            if(!Liens.parent.local.selectionner(name).getValeur().equals(""))this.valeur=Liens.parent.local.selectionner(name).getValeur();
        }
        catch (Exception e){}
    }

    public Variable(String name, String valeur, String desc){
        this.name=name;
        this.valeur=valeur;
        this.desc=desc;
        try{
            //On récupère la valeur de la base
            if(!Liens.parent.local.selectionner(name).getValeur().equals(""))this.valeur=Liens.parent.local.selectionner(name).getValeur();
        }
        catch (Exception e){}
    }


    @Override
    public String toString(){
        // Every read goes back to the local store, so a non-empty stored value overrides whatever
        // valeur held in memory.
        try{
        //On récupère la valeur de la base
        if(!Liens.parent.local.selectionner(name).getValeur().equals(""))this.valeur=Liens.parent.local.selectionner(name).getValeur();
        }
        catch (Exception e){}
        return this.valeur;
    }


    public void save()
    {
        BaseManager.updParam(name,valeur);
    }

    public Stat getStat(){
        return new Stat(desc,this,R.drawable.stat);
    }

    /**
     * Updates memory and persists at once, so callers such as the rubies in Objet_exec.achat need
     * no separate save.
     */
    public void setVal(String newval){
        valeur=newval;
        save();
    }

    //Methode permettant d'afficher la variable !
    public static void affVariable(ImageView imgAff,int valeur){
        // Mode 0 gives the standard green, orange and red colours.
        affVariable(imgAff,valeur,0);
    }

    public static void affVariable(ImageView imgAff,int valeur, int mode)
    {

        // Color.rgb packs the components into an opaque colour int; in mode 0 vertF and vert are
        // the same green.
        int vertF   = Color.rgb(vert_r, vert_g, vert_b);
        int vert    = Color.rgb(vert_r, vert_g, vert_b);
        int orange  = Color.rgb(orange_r, orange_g, orange_b);
        int rouge   = Color.rgb(rouge_r, rouge_g, rouge_b);

        //Couleurs spécifiques au mode 1
        if(mode==1)
        {
            vertF   = Color.rgb(rose_r,rose_g,rose_b);
            vert    = Color.rgb(blue_r,blue_g,blue_b);
            orange  = Color.rgb(blue_r,blue_g,blue_b);
            rouge   = Color.rgb(blue_r,blue_g,blue_b);
        }

        //Calcul en %
        int per = 100-valeur;

        // The first two bands are 2 and 3 wide and the rest 4 wide, with drawables counting down
        // from varaff25; a level of 100 or more gives per below 2 and the full gauge in vertF.
        if(per<2)
        {
            imgAff.setImageResource(R.drawable.varaff25);
            imgAff.setColorFilter(vertF, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<5)
        {
            imgAff.setImageResource(R.drawable.varaff24);
            imgAff.setColorFilter(vert, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<9)
        {
            imgAff.setImageResource(R.drawable.varaff23);
            imgAff.setColorFilter(vert, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<13)
        {
            imgAff.setImageResource(R.drawable.varaff22);
            imgAff.setColorFilter(vert, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<17)
        {
            imgAff.setImageResource(R.drawable.varaff21);
            imgAff.setColorFilter(vert, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<21)
        {
            imgAff.setImageResource(R.drawable.varaff20);
            imgAff.setColorFilter(vert, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<25)
        {
            imgAff.setImageResource(R.drawable.varaff19);
            imgAff.setColorFilter(vert, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<29)
        {
            imgAff.setImageResource(R.drawable.varaff18);
            imgAff.setColorFilter(vert, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<33)
        {
            imgAff.setImageResource(R.drawable.varaff17);
            imgAff.setColorFilter(vert, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<37)
        {
            imgAff.setImageResource(R.drawable.varaff16);
            imgAff.setColorFilter(vert, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<41)
        {
            imgAff.setImageResource(R.drawable.varaff15);
            imgAff.setColorFilter(vert, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<45)
        {
            imgAff.setImageResource(R.drawable.varaff14);
            imgAff.setColorFilter(vert, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<49)
        {
            imgAff.setImageResource(R.drawable.varaff13);
            imgAff.setColorFilter(vert, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<53)
        {
            imgAff.setImageResource(R.drawable.varaff12);
            imgAff.setColorFilter(vert, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<57)
        {
            imgAff.setImageResource(R.drawable.varaff11);
            imgAff.setColorFilter(vert, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<61)
        {
            imgAff.setImageResource(R.drawable.varaff10);
            imgAff.setColorFilter(vert, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<65)
        {
            imgAff.setImageResource(R.drawable.varaff9);
            imgAff.setColorFilter(vert, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<69)
        {
            imgAff.setImageResource(R.drawable.varaff8);
            imgAff.setColorFilter(vert, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<73)
        {
            imgAff.setImageResource(R.drawable.varaff7);
            imgAff.setColorFilter(vert, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<77)
        {
            // Levels from 16 to 27 show orange, for example 20 gives per 80 and varaff5.
            imgAff.setImageResource(R.drawable.varaff6);
            imgAff.setColorFilter(orange, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<81)
        {
            imgAff.setImageResource(R.drawable.varaff5);
            imgAff.setColorFilter(orange, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<85)
        {
            imgAff.setImageResource(R.drawable.varaff4);
            imgAff.setColorFilter(orange, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<89)
        {
            // Levels of 15 and below turn red; a level of 3 or below, negatives included, shows
            // the empty varaff0.
            imgAff.setImageResource(R.drawable.varaff3);
            imgAff.setColorFilter(rouge, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<93)
        {
            imgAff.setImageResource(R.drawable.varaff2);
            imgAff.setColorFilter(rouge, PorterDuff.Mode.MULTIPLY);
        }
        else if(per<97)
        {
            imgAff.setImageResource(R.drawable.varaff1);
            imgAff.setColorFilter(rouge, PorterDuff.Mode.MULTIPLY);
        }
        else
        {
            imgAff.setImageResource(R.drawable.varaff0);
            imgAff.setColorFilter(rouge, PorterDuff.Mode.MULTIPLY);
        }
    }

    public static void resetImg(ImageView imgAff){
        // Removes the tint set by affVariable; the drawable itself is left as is.
        imgAff.clearColorFilter();
    }

}
