/*
 * Robolectric tests for NotificationHelper: showNotification is called on a real application
 * context and its output is read back from the shadowed NotificationManager. One test walks
 * through the cases of empty text, plain text, a picture that loads and a picture that fails; the
 * other checks parseDate. The picture cases need TestBackend to be running, so it is started
 * before anything is shown.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.i.love.india.fullscreenvideostatus.TestBackend;
import com.i.love.india.fullscreenvideostatus.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    /**
     * Fetches the shadow fresh on every call, so each assertion sees the notifications posted so
     * far.
     */
    ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Uses the same title and timestamp text each time, so calls differ only in message and image
     * URL.
     */
    void show(String message, String imageUrl) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        new NotificationHelper(RuntimeEnvironment.getApplication()).showNotification("New video", message, "2026-12-01 10:00:00", open, imageUrl);
    }

    @Test
    public void postsAPlainOrAPictureNotificationAndNothingForNoMessage() throws Exception {
        String base = TestBackend.start();
        show("", "");
        // An empty message posts nothing.
        assertEquals(0, notifications().size());

        show("Watch it now", "");
        // A plain notification goes under id 100, and its when field is the parsed timestamp, not
        // the posting time.
        Notification plain = notifications().getNotification(100);
        assertEquals("Watch it now", plain.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(NotificationHelper.parseDate("2026-12-01 10:00:00"), plain.when);

        show("With a picture", base + "media/1.png");
        // A picture that loads gives a big-picture notification under id 101.
        assertTrue(notifications().getNotification(101).extras.containsKey(Notification.EXTRA_PICTURE));

        // When the picture URL fails, it falls back to the plain form under id 100, replacing the
        // earlier plain notification; the updated text proves the replacement.
        show("Picture missing", base + "missing/1.png");
        assertEquals("Picture missing", notifications().getNotification(100).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void parseDateReadsTheServersFormatAndGivesZeroForBadText() throws Exception {
        // The expected value uses the default locale and time zone, matching what parseDate is
        // checked against.
        long expected = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-12-01 10:00:00").getTime();
        assertEquals(expected, NotificationHelper.parseDate("2026-12-01 10:00:00"));
        // Text that does not parse gives 0 rather than throwing.
        assertEquals(0, NotificationHelper.parseDate("yesterday"));
    }
}
