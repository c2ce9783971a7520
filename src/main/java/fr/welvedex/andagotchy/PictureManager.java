/*
 * Maps menu icon numbers 1 to 16 to drawable resource names and resolves those names to resource
 * ids or Drawables. The idle icon is "menu" plus the number, and the selected icon adds a trailing
 * "b". Every lookup helper except getIdPicture(String) builds its name through getNamePicture, so
 * a new icon needs a new case there plus matching drawables. All resource access goes through the
 * Resources and package name of Liens.parent, so that must be set before any method other than
 * getNamePicture is called.
 */
package fr.welvedex.andagotchy;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class PictureManager {
    /**
     * Each case n starts from the idle name and swaps in the selected name when selected is true;
     * for example idImage 6 gives "menu6", or "menu6b" when selected.
     */
    public static String getNamePicture(int idImage, boolean selected) {
        // Stays the result when idImage matches no case, that is anything outside 1 to 16.
        // getIdentifier then finds no drawable and the getIdPicture overloads return 0.
        String res = "";

        String maisonInvactive = "menu5";
        String maisonActive = "menu5b";

        String santeInactive = "menu3";
        String santeActive = "menu3b";

        String magasinInactive = "menu6";
        String magasinActive = "menu6b";

        String lampeInactive = "menu7";
        String lampeActive = "menu7b";

        String varInactive = "menu8";
        String varActive = "menu8b";

        String pommeInactive = "menu1";
        String pommeActive = "menu1b";

        String bouteilleInactive = "menu2";
        String bouteilleActive = "menu2b";

        String savonInactive = "menu4";
        String savonActive = "menu4b";

        String coeurInactive = "menu9";
        String coeurActive = "menu9b";

        String coffreInactive = "menu10";
        String coffreActive = "menu10b";

        String compInactive = "menu11";
        String compActive = "menu11b";

        String journInactive = "menu12";
        String journActive = "menu12b";

        String podiumInactive = "menu13";
        String podiumActive = "menu13b";

        String jardinInactive = "menu14";
        String jardinActive = "menu14b";

        String reglInactive = "menu15";
        String reglActive = "menu15b";

        String statInactive = "menu16";
        String statActive = "menu16b";

        switch (idImage) {
            case 1:
                res = pommeInactive;
                if (selected == true)
                    res = pommeActive;
                break;

            case 2:
                res = bouteilleInactive;
                if (selected == true)
                    res = bouteilleActive;
                break;

            case 3:
                res = santeInactive;
                if (selected == true)
                    res = santeActive;
                break;

            case 4:
                res = savonInactive;
                if (selected == true)
                    res = savonActive;
                break;

            case 5:
                res = maisonInvactive;
                if (selected == true)
                    res = maisonActive;
                break;

            case 6:
                res = magasinInactive;
                if (selected == true)
                    res = magasinActive;
                break;

            case 7:
                res = lampeInactive;
                if (selected == true)
                    res = lampeActive;
                break;

            case 8:
                res = varInactive;
                if (selected == true)
                    res = varActive;
                break;

            case 9:
                res = coeurInactive;
                if (selected == true)
                    res = coeurActive;
                break;

            case 10:
                res = coffreInactive;
                if (selected == true)
                    res = coffreActive;
                break;

            case 11:
                res = compInactive;
                if (selected == true)
                    res = compActive;
                break;

            case 12:
                res = journInactive;
                if (selected == true)
                    res = journActive;
                break;

            case 13:
                res = podiumInactive;
                if (selected == true)
                    res = podiumActive;
                break;

            case 14:
                res = jardinInactive;
                if (selected == true)
                    res = jardinActive;
                break;

            case 15:
                res = reglInactive;
                if (selected == true)
                    res = reglActive;
                break;

            case 16:
                res = statInactive;
                if (selected == true)
                    res = statActive;
                break;
        }

        return res;
    }

    /**
     * Takes a real resource id, such as one from getIdPicture, not a menu number. Ids of 0 or
     * below are skipped so the view keeps its current image, which covers the 0 returned for an
     * unknown name.
     */
    public static  void changeImageRessource(ImageView view, int idImage)
    {
        if (idImage > 0)
        {
            // decodeResource builds a new Bitmap on every call rather than reusing the view's
            // current drawable.
            Bitmap bm = BitmapFactory.decodeResource(Liens.parent.getResources(), idImage);
            view.setImageBitmap(bm);
        }
    }


    /**
     * Always resolves the idle "menuN" variant; the two-argument overload picks the selected one.
     * getDrawable receives whatever getIdentifier returned, so an idImage outside 1 to 16 reaches
     * it as 0.
     */
    public static Drawable getPicture(int idImage) {
        Resources resParent = Liens.parent.getResources();
        String packag = Liens.parent.getPackageName();
        return Liens.parent.getResources().getDrawable(resParent.getIdentifier(getNamePicture(idImage, false), "drawable", packag));
    }

    /**
     * Returns the idle variant's resource id, or 0 when no drawable of that name exists in the app
     * package.
     */
    public static int getIdPicture(int idImage) {
        Resources resParent = Liens.parent.getResources();
        String packag = Liens.parent.getPackageName();
        return resParent.getIdentifier(getNamePicture(idImage, false), "drawable", packag);
    }

    public static Drawable getPicture(int idImage, boolean selected) {
        Resources resParent = Liens.parent.getResources();
        String packag = Liens.parent.getPackageName();
        return Liens.parent.getResources().getDrawable(resParent.getIdentifier(getNamePicture(idImage, selected), "drawable", packag));
    }

    /**
     * Same lookup with the state chosen by the caller; for example (9, true) looks up "menu9b".
     */
    public static int getIdPicture(int idImage, boolean selected) {
        Resources resParent = Liens.parent.getResources();
        String packag = Liens.parent.getPackageName();
        return resParent.getIdentifier(getNamePicture(idImage, selected), "drawable", packag);
    }

    /**
     * Looks up any drawable by its raw name, bypassing the menu numbering, and returns 0 when the
     * name is not found.
     */
    public static int getIdPicture(String nameImage) {
        Resources resParent = Liens.parent.getResources();
        String packag = Liens.parent.getPackageName();
        return resParent.getIdentifier(nameImage, "drawable", packag);
    }

    public static final int NB_TAMAOEN = 1;
    public static final int NB_TAMAOVN = 1;
    public static final int NB_TAMAOAN = 1;


    public static final int NB_TAMAHEN = 3;
    public static final int NB_TAMAHVN = 5;
    public static final int NB_TAMAHAN = 5;
    public static final int NB_TAMAHEG = 4;

    public static final int NB_TAMADEN = 3;
    public static final int NB_TAMADVN = 3;
    public static final int NB_TAMADAN = 3;
    public static final int NB_TAMADEG = 3;

    public static final int OSCURITE = 85;

}
