/*
 * Describes one plant kind: growth and death odds, maximum stage, label, fruit yield, harvested
 * object, harvest death chance and planting cost. Plante reads these when planting and harvesting,
 * and getType finds the kind whose harvested object equals a given object by scanning
 * Liens.parent.lesTypes.
 */
package metier;

import fr.welvedex.andagotchy.Liens;

public class TypePlante {
    /**
     * Must match the kind's position in lesTypes, since Plante looks kinds up by index and planter
     * stores this number as the plot's type.
     */
    private int     num;        //Le num de son type.
    private int     pGrandPerUpd;   //Proba d'avoir une augmentation par upd
    private int     pMort;
    private int     stadeMax;
    private String  libelle;
    private int     nbFruitParRecolte;
    private Objet   objCible;
    /**
     * Compared against nbAlea(0,1000) in Plante.recolter; a harvest kills the plant when the draw
     * is lower.
     */
    private int     dieOnRecolt; //Chance sur 1000 de mourir à la récolte
    /**
     * Subtracted from Liens.parent.argent by Plante.planter, which refuses when money is below it.
     */
    private int     coutPerPlant;   //Le cout d'une plante de ce type.


    public int getDieOnRecolt() {
        return dieOnRecolt;
    }

    public void setDieOnRecolt(int dieOnRecolt) {
        this.dieOnRecolt = dieOnRecolt;
    }

    //Constructeur
    public TypePlante(int num, int pGrandPerUpd, int pMort, int stadeMax, String libelle, int nbFruitParRecolte, Objet cible, int dieOnRecolt, int coutPerPlant) {
        super();
        this.num = num;
        this.pGrandPerUpd = pGrandPerUpd;
        this.pMort = pMort;
        this.stadeMax = stadeMax;
        this.libelle = libelle;
        this.nbFruitParRecolte=nbFruitParRecolte;
        this.objCible=cible;
        this.dieOnRecolt = dieOnRecolt;
        this.coutPerPlant = coutPerPlant;
    }

    public int getCoutPerPlant() {
        return coutPerPlant;
    }

    public void setCoutPerPlant(int coutPerPlant) {
        this.coutPerPlant = coutPerPlant;
    }


    /**
     * Keeps scanning after a match, so when several kinds have an equal target object the last one
     * in the list wins; returns null when nothing matches.
     */
    public static TypePlante getType(Objet unO){
        TypePlante res = null;
        for(TypePlante uneP : Liens.parent.lesTypes){
            if(uneP.getObjCible()!=null && uneP.getObjCible().equals(unO))
                res = uneP;
        }
        return res;
    }

    /**
     * Donne l'objet qui pousse par cette plante, si il y en a un.
     */
    public Objet getObjCible() {
        if(objCible!=null) return this.objCible;
        else{

            return null;
        }

    }

    public void setObjCible(Objet objCible) {
        this.objCible = objCible;
    }

    //Getter & Setter
    public int getNum() {
        return num;
    }
    public void setNum(int num) {
        this.num = num;
    }
    public int getpGrandPerUpd() {
        return pGrandPerUpd;
    }
    public void setpGrandPerUpd(int pGrandPerUpd) {
        this.pGrandPerUpd = pGrandPerUpd;
    }
    public int getpMort() {
        return pMort;
    }
    public void setpMort(int pMort) {
        this.pMort = pMort;
    }
    public int getStadeMax() {
        return stadeMax;
    }
    public void setStadeMax(int stadeMax) {
        this.stadeMax = stadeMax;
    }
    public String getLibelle() {
        return libelle;
    }
    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }
    public int getNbFruitParRecolte() {
        return nbFruitParRecolte;
    }
    public void setNbFruitParRecolte(int nbFruitParRecolte) {
        this.nbFruitParRecolte = nbFruitParRecolte;
    }
}
