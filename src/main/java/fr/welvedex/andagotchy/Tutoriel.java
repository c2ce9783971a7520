/*
 * Shows an eight-page tutorial one page at a time. The next button increments page and calls load,
 * which fills the title, image and text for that page and relabels the button. Moving past the
 * last page sets Liens.parent.tac to 0 and closes the activity. The pass button closes it at once,
 * with a message on where to reopen the tutorial, and leaves tac unchanged.
 */
package fr.welvedex.andagotchy;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import fr.welvedex.andagotchi.R;

public class Tutoriel extends Activity {

    Button next, pass;
    TextView titre, desc;
    ImageView image;
    /**
     * Current page, starting at 1; only the next button changes it, and load is called after each
     * change.
     */
    private int page = 1;
    /**
     * Must equal the number of cases in load, since any page above it ends the tutorial.
     */
    private int pageMax = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutoriel);
        next = (Button) findViewById(R.id.next);
        pass = (Button) findViewById(R.id.pass);
        titre = (TextView) findViewById(R.id.titre);
        desc = (TextView) findViewById(R.id.desc);
        image = (ImageView) findViewById(R.id.imgass);

        if(next != null)
        {
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    page++;
                    load(page);
                }
            });
        }

        if(pass != null)
        {
            pass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Liens.parent.message("Le tutoriel reste accessible grâce au point d'interrogation, en haut.");
                    finish();
                }
            });
        }

        load(page);
    }


    /**
     * The parameter shadows the page field and carries the value just given to it. A page with no
     * case, such as 9 after the last page, leaves the views unchanged and reaches the checks
     * below.
     */
    public void load(int page)
    {

        switch (page) {
            case 1:
                titre.setText("Bienvenue dans le tutoriel");
                image.setImageResource(R.drawable.oeuf1_2);
                desc.setText("Vous commencez le jeu avec un oeuf.\n\nCet oeuf, va éclore quelques secondes plus tard.\n\nUne fois éclos, votre Andagotchie restera enfant pendant un jour.\n\nDemain, il deviendra adulte, en se transformant en une des cinq races disponibles.");
                break;

            case 2:
                titre.setText("Sa vie");
                image.setImageResource(R.drawable.hen2_1);
                desc.setText("Votre Andagotchie, sera enfant un jour. Il deviendra ensuite adulte pendant 5 à 6 jours, puis enfin sénior.\n\nLa durée de vie totale est d'environ 10 jours.\n\nCe rapide tutoriel va vous donner quelques informations de base.");

                break;
            case 3:
                titre.setText("L'argent");
                image.setImageResource(R.drawable.piece);
                desc.setText("Vous gagnez une pièce toutes les 30 minutes.\n\nAvec, il est possible d'acheter toutes sortes d'objets dans le commerce, de cultiver des plantes, ou encore de jouer à des jeux d'argent.\n\nIl s'agit de la principale monnaie d'Andagotchy.");

                break;
            case 4:
                titre.setText("Les rubis");
                image.setImageResource(R.drawable.rubis);
                desc.setText("Vous gagnez un rubis de façon très rare.\n\nAvec, il est possible d'acheter des objets spéciaux dans le commerce, ou de cultiver des plantes magiques.\n\nIl s'agit de la monnaie secondaire d'Andagotchy.");

                break;
            case 5:
                titre.setText("Le jardin");
                image.setImageResource(R.drawable.p6_7f);
                desc.setText("Le jardin vous permet de cultiver vos propres légumes.\n\nChaque plante doit être arrosée régulièrement. Chaque type de plante donnent un nombre de fruit différent.\n\nChaque plante met un certain temps avant de devenir adulte, à vous de choisir vos légumes !");

                break;
            case 6:
                titre.setText("Les compétences");
                image.setImageResource(R.drawable.menu11);
                desc.setText("Les compétences permettent à votre Andagotchie d'améliorer son score.\n\nLe score étant l'élément utilisé pour classer les Andagotchies entre eux, améliorer vos compétences vous aidera à rentrer dans le classement général.\n\nVous pouvez les améliorer en achetant dans le commerce des livres pour chacune d'entre elles.");

                break;
            case 7:
                titre.setText("Le commerce");
                image.setImageResource(R.drawable.menu12);
                desc.setText("Dedans, vous pourrez acheter des objets de toutes sortes.\n\nCertains permettent d'améliorer vos compétences, d'autres vous permettent d'exécuter des actions plus spécifiques.\n\nTous les objets sont décris dans le commerce, alors faites vos achats !");

                break;
            case 8:
                titre.setText("Le tutoriel");
                image.setImageResource(R.drawable.menututo);
                desc.setText("Ce tutoriel reste accessible dans le menu. \n\n Une action sur le point d'interrogation vous permettera de consulter cette aide.");

                break;

        }

        // Before the last page the label shows progress, for example Suivant (3/8) on page 3; on
        // page 8 it becomes Terminé.
        if(page < pageMax)
        {
            next.setText("Suivant ("+page+"/"+pageMax+")");
        }

        if(page == pageMax)
        {
            next.setText("Terminé");
        }

        // Reached when next is tapped on page 8, which makes page 9; only this path resets
        // Liens.parent.tac before closing.
        if(page > pageMax)
        {
            Liens.parent.tac = 0;
            finish();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tutoriel, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed with no action.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
