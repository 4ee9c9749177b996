/*
 * Feeds data messages straight into MyFirebaseMessagingService and checks the notification it
 * posts, then follows the notification's intent through MainActivity to AnotherActivity and its
 * WebView. A local HTTP server, started before and stopped after each test, serves the
 * notification image and the lesson page. Downloads therefore work without a network, and a
 * refused image can be simulated.
 */
package fendevio.android.java.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fendevio.android.java.R;
import fendevio.android.java.activity.AnotherActivity;
import fendevio.android.java.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * Recreated for each test by serve.
     */
    HttpServer server;
    /**
     * Scheme, host and chosen port, prefixed to each served path.
     */
    String base;

    @Before
    public void serve() throws Exception {
        // Read relative to the working directory, which must be the module folder.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/logo.png"));
        byte[] html = "<html><body><h1>Lesson 5</h1></body></html>".getBytes("UTF-8");
        // Port 0 lets the system pick a free port; getAddress then reports it.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/logo.png", exchange -> {
            // The exact body length is sent so the client reads the response to its end.
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.createContext("/lesson.html", exchange -> {
            exchange.sendResponseHeaders(200, html.length);
            exchange.getResponseBody().write(html);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Builds a fresh service and a message with the text, the AnotherActivity flag and the page
     * URL, adding the image only when given, and returns every notification posted so far.
     */
    static List<Notification> send(String image, String dataUrl) {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("message", "Lesson 5 is out").addData("anotherActivity", "True").addData("dataUrl", dataUrl);
        if (image != null) {
            message.addData("image", image);
        }
        // The notification is checked right after this call, so the image download must finish
        // within it.
        service.onMessageReceived(message.build());
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void messagePostsANotificationThatOpensTheMessagePage() {
        Notification notification = send(base + "/logo.png", base + "/lesson.html").get(0);
        assertEquals("Android and Java Lessons", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Lesson 5 is out", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The downloaded logo became the large icon.
        assertNotNull(notification.getLargeIcon());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The saved intent is what the notification would start: MainActivity with the message's
        // extras.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("True", intent.getStringExtra("anotherActivity"));
        assertEquals(base + "/lesson.html", intent.getStringExtra("dataUrl"));
        // A second message leaves one notification, so a repeat replaces the first instead of
        // adding one.
        assertEquals(1, send(base + "/logo.png", base + "/lesson.html").size());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // MainActivity forwards to AnotherActivity when anotherActivity is "True".
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AnotherActivity.class.getName(), next.getComponent().getClassName());
        AnotherActivity page = Robolectric.buildActivity(AnotherActivity.class, next).setup().get();
        assertEquals("Lesson 5 is out", ((TextView) page.findViewById(R.id.textViewMessage)).getText().toString());
        WebView webView = page.findViewById(R.id.webView);
        assertEquals(base + "/lesson.html", shadowOf(webView).getLastLoadedUrl());

        // A progress dialog shows while the page loads.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onLoadResource(webView, base + "/lesson.html");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        client.onPageFinished(webView, base + "/lesson.html");
        assertFalse(progress.isShowing());

        // A link stays in the page; back goes back in its history (kept by the web engine), then closes.
        shadowOf(webView).pushEntryToHistory(base + "/lesson.html");
        assertTrue(client.shouldOverrideUrlLoading(webView, base + "/logo.png"));
        assertEquals(base + "/logo.png", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).pushEntryToHistory(base + "/logo.png");
        // Two history entries let the first back press go back; one entry is left after that, so
        // the second press finishes.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFailedImageDownloadStillPostsTheNotification() {
        // Without an image key no icon is set; with the server stopped the download is refused,
        // yet the notification still comes with its text.
        assertNull(send(null, base + "/lesson.html").get(0).getLargeIcon());
        String refused = base + "/logo.png";
        server.stop(0);
        Notification notification = send(refused, base + "/lesson.html").get(0);
        assertNull(notification.getLargeIcon());
        assertEquals("Lesson 5 is out", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
