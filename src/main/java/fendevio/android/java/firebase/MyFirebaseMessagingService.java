/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification.
 * onMessageReceived logs the payload and reads four data keys. It downloads the image over HTTP
 * through getBitmapFromUrl, then hands everything to sendNotification. sendNotification builds a
 * notification whose tap opens MainActivity, carrying the data values as extras. The downloaded
 * bitmap is also stored in a field that each message overwrites.
 */
package fendevio.android.java.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import fendevio.android.java.R;
import fendevio.android.java.activity.MainActivity;

@SuppressWarnings("ALL")
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Shared between calls and replaced on every received message, including with null when a
     * download fails.
     */
    Bitmap notificationImage;

    // Handles an incoming push message and shows it as a notification.
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage.getData().size() > 0) {
            Log.d("FirebaseMessageService", "Message data payload: " + remoteMessage.getData());
        }
        if (remoteMessage.getNotification() != null) {
            Log.d("FirebaseMessageService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Keys absent from the data map come back as null and are passed on unchanged as extras
        // and text.
        String messageTitle = remoteMessage.getData().get("message");
        String anotherActivity = remoteMessage.getData().get("anotherActivity");
        String imageUrl = remoteMessage.getData().get("image");
        String dataUrl = remoteMessage.getData().get("dataUrl");
        // The download runs synchronously before posting. A missing or bad imageUrl yields a null
        // bitmap, so the notification is still posted.
        notificationImage = getBitmapFromUrl(imageUrl);
        sendNotification(messageTitle, notificationImage, anotherActivity, dataUrl);

    }

    private void sendNotification(String messageTitle, Bitmap notificationImage, String anotherActivity, String dataUrl) {
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are cleared rather than
        // a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("anotherActivity", anotherActivity);
        intent.putExtra("messageBody", messageTitle);
        intent.putExtra("dataUrl", dataUrl);
        // Request code 0 with FLAG_ONE_SHOT means this PendingIntent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setLargeIcon(notificationImage)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(messageTitle)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 makes each new message replace the previously shown notification instead
        // of adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Returns the decoded image, or null when the URL is null or malformed, the connection fails,
     * or decodeStream cannot decode the bytes. The finally block disconnects on both the success
     * and failure paths.
     */
    public Bitmap getBitmapFromUrl(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
