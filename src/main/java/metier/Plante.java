/*
 * Models one garden plot whose plant grows, fruits, is harvested or dies, with its kind given by
 * an index into Liens.parent.lesTypes. planter charges the kind's cost and restarts the plot at
 * stage 1, recolter moves fruit into the linked object and may kill the plant, and mourir resets
 * it to type 0 and stage 0. Every state change ends with Jardin.centraliserJardin(), and getImage
 * builds an image name from type, stage and fruit.
 */
package metier;

import fr.welvedex.andagotchy.BaseManager;
import fr.welvedex.andagotchy.Jardin;
import fr.welvedex.andagotchy.Liens;
import fr.welvedex.andagotchy.MainActivity;

public class Plante {
    private int 	type;
    private int 	stade		; //Si 0 -> MOrt
    private boolean arroser;
    private boolean mauvaiseHerbe;
    private int 	num;
    private boolean fruit;
    private Objet 	objAssocie;

    //Constructeur
    public Plante(int type, int stade, boolean arroser, boolean mauvaiseHerbe, int num, boolean fruit) {
        super();
        this.type = type;
        this.stade = stade;
        this.arroser = arroser;
        this.mauvaiseHerbe = mauvaiseHerbe;
        this.num = num;
        this.fruit = fruit;

        // The type number is used as a list index, so lesTypes must hold each kind at the position
        // equal to its number.
        objAssocie=Liens.parent.lesTypes.get(type).getObjCible();
    }

    //Seter Objet
    public void setObjAssocie(Objet objAssocie) {
        this.objAssocie = objAssocie;
    }
    public void recolter(){
        MainActivity p = Liens.parent;
        if(objAssocie!=null){
            // Harvest adds nbFruitParRecolte to the object's quantity, clears the fruit, then
            // kills the plant when nbAlea(0,1000) falls below dieOnRecolt; nothing happens without
            // a linked object or a fruit.
            if(fruit){

                //On va chercher le type c'est sale mais bon.
                TypePlante type = p.lesTypes.get(this.getType());

                //Récupere la quantité de fruit qu'elle fournie
                this.objAssocie.setQuantite(this.objAssocie.getQuantite()+type.getNbFruitParRecolte());
                //NB ajouter dans l'inventaire à controler.
                fruit=false;

                //On vérifie si il n'y a pas une chance de la tuer
                if (p.nbAlea(0,1000)<type.getDieOnRecolt())this.mourir();


                Jardin.centraliserJardin();
            }

        }
    }

    public void mourir(){
        // Type 0 and stage 0 mark the plot as dead; the linked object is kept.
        this.setType(0);
        this.setFruit(false);
        this.setStade(0);
        Jardin.centraliserJardin();
    }

    //Plante une nouvelle plante du type donné si on a assez d'argent
    public void planter(TypePlante leType){

        // Money equal to the cost is enough: with 30 coins and a cost of 30, the plant is bought
        // and 0 remain.
        if(leType.getCoutPerPlant()<=Liens.parent.argent){
            Liens.parent.argent-= leType.getCoutPerPlant();
            BaseManager.updParam("argent",Liens.parent.argent+"");
            this.type=leType.getNum();
            this.objAssocie=leType.getObjCible();
            this.stade=1;
            this.arroser=false;
            this.mauvaiseHerbe=false;
            this.fruit=false;
            Jardin.centraliserJardin();
        }
        else{
            Liens.parent.message("Pas assez d'argent.");
        }

    }

    public void arroser(){
        // Only sets the flag; nothing in this class clears it.
        this.arroser=true;

        Jardin.centraliserJardin();
    }


    //Retourner l'image de la plante !
    public static String getImage(Plante unePlante){

        // Type 2 at stage 3 with a fruit gives p2_3f.
        String name = "p"+unePlante.getType()+"_"+unePlante.getStade();
        if(unePlante.isFruit())name+='f'; //On ajoute un f quand elle a un fruit.
        return name;

    }

    //Getter
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public int getStade() {
        return stade;
    }
    public void setStade(int stade) {
        this.stade = stade;
    }
    public boolean isArroser() {
        return arroser;
    }
    public void setArroser(boolean arroser) {
        this.arroser = arroser;
    }
    public boolean isMauvaiseHerbe() {
        return mauvaiseHerbe;
    }
    public void setMauvaiseHerbe(boolean mauvaiseHerbe) {
        this.mauvaiseHerbe = mauvaiseHerbe;
    }
    public int getNum() {
        return num;
    }
    public void setNum(int num) {
        this.num = num;
    }
    public boolean isFruit() {
        return fruit;
    }
    public void setFruit(boolean fruit) {
        this.fruit = fruit;
    }
    public Objet getObjAssocie() {
        return objAssocie;
    }
}
