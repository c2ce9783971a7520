/*
 * Builds and posts a notification that opens MainActivity when tapped.
 */
package fr.welvedex.andagotchy;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

public class NotificationTest{
	 
    public static final void createNotification(Context ct,int image,int id,String title,String text,String instantText)
    {
         // The service comes from Liens.parent rather than ct, so parent must be set.
         NotificationManager mNotification = (NotificationManager)Liens.parent.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent launchNotifiactionIntent = new Intent(ct,
            MainActivity.class);

        // Request code 1 with FLAG_ONE_SHOT gives a PendingIntent usable only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(ct,
            1, launchNotifiactionIntent, PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(ct)
        .setWhen(System.currentTimeMillis())
        .setTicker(instantText)
        .setSmallIcon(image)
        .setContentTitle(title)
        .setContentText(text)
        .setContentIntent(pendingIntent);
        // Posting again with the same id replaces the notification already shown under it.
        mNotification.notify(id, notification.build());
    }
}
