/*
 * Builds and posts notifications for a Context. showNotification is the entry point: it drops
 * empty messages and wraps the intent in a PendingIntent. If the URL is valid, it tries to
 * download an image. A decoded image gives a big-picture notification posted under id 101. Any
 * other case goes to showSimpleNotification, which posts an inbox-style notification under id 100.
 * parseDate turns the time string into epoch milliseconds for setWhen. isAppInBackground and
 * playSound are separate helpers.
 */
package app.notification;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import com.i.love.india.fullscreenvideostatus.R;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class NotificationHelper{
    public Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone into epoch milliseconds; a parse
     * failure returns 0, which the notification builders then use as the timestamp.
     */
    public static long parseDate(String source){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return formatter.parse(source).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * Returns false as soon as any process with foreground importance lists this package, and true
     * otherwise, including when no process matches.
     */
    @SuppressWarnings("deprecation")
    public static boolean isAppInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Above SDK 20 it checks process importance; at 20 or below it compares the package of the
        // top activity of the most recent task.
        if (Build.VERSION.SDK_INT > 20) {
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String packageName : appProcess.pkgList) {
                        if (packageName.equals(context.getPackageName())) {
                            return false;
                        }
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
            // Takes the first task without a size check, so it depends on getRunningTasks
            // returning at least one.
            ComponentName componentInfo = tasks.get(0).topActivity;
            return !componentInfo.getPackageName().equals(context.getPackageName());
        }
        return true;
    }

    /**
     * Plays the raw "notification" resource once; any exception is printed and swallowed, so a
     * sound failure never reaches the caller.
     */
    public void playSound(){
        try {
            Uri notification = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
            Ringtone r = RingtoneManager.getRingtone(context, notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without posting anything when message is null or empty; intent must not be null,
     * since its flags are set first.
     */
    public void showNotification(String title,String message,String time,Intent intent,String imageUrl){
        if(TextUtils.isEmpty(message)){
            return;
        }
        // CLEAR_TOP with SINGLE_TOP reuses the target activity when it is already in the task and
        // removes the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier matching PendingIntent, so
        // the newest extras are the ones delivered.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT
        );

        Bitmap notificationImage = null;

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, null);
        Uri defaultSoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");

        if(!TextUtils.isEmpty(imageUrl)){
            // The image is fetched only for a string longer than 4 characters that matches
            // Patterns.WEB_URL; other strings fall back to the simple style.
            if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                try {
                    // The download is synchronous, so the calling thread blocks until the stream
                    // is read or an IOException is caught.
                    HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    notificationImage = BitmapFactory.decodeStream(input);
                    input.close();
                    connection.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The image is null when the download failed or the bytes could not be decoded,
                // and both cases fall back to the simple notification.
                if(notificationImage != null){
                    // big picture style with the downloaded image
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                    bigPictureStyle.setBigContentTitle(title);
                    bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
                    bigPictureStyle.bigPicture(notificationImage);

                    notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                    notificationBuilder.setTicker(title);
                    notificationBuilder.setWhen(0L);
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setContentTitle(title);
                    notificationBuilder.setContentIntent(pendingIntent);
                    notificationBuilder.setSound(defaultSoundUri);
                    notificationBuilder.setStyle(bigPictureStyle);

                    // Replaces the setWhen(0L) above; an unparseable time leaves the timestamp at
                    // 0.
                    long timeLong = parseDate(time);

                    notificationBuilder.setWhen(timeLong);
                    notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                    notificationBuilder.setContentText(message);

                    Notification n  = notificationBuilder.build();
                    NotificationManager notificationManager =
                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    // The fixed id 101 makes each new image notification replace the previous one,
                    // while simple notifications use 100 and do not replace it.
                    notificationManager.notify(101, n);
                }else{
                    showSimpleNotification(notificationBuilder,R.mipmap.ic_launcher,title,message,time,pendingIntent,defaultSoundUri);
                }
            }else{
                showSimpleNotification(notificationBuilder,R.mipmap.ic_launcher,title,message,time,pendingIntent,defaultSoundUri);
            }
        }else{
            showSimpleNotification(notificationBuilder,R.mipmap.ic_launcher,title,message,time,pendingIntent,defaultSoundUri);
            // Only the branch without an image URL also plays the sound directly, on top of the
            // builder's setSound.
            playSound();
        }
    }

    /**
     * The icon argument sets only the large icon and the first small icon; the small icon is then
     * overwritten with ic_launcher_foreground.
     */
    public final void showSimpleNotification(NotificationCompat.Builder notificationBuilder,int icon,String title,String message,String time,PendingIntent pendingIntent,Uri defaultSoundUri){
        // inbox style holding the message as a single line
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        // A null message adds no inbox line, but it is still passed to setContentText.
        if (message != null) {
            inboxStyle.addLine(message);
        }

        notificationBuilder.setSmallIcon(icon);
        notificationBuilder.setTicker(title);
        notificationBuilder.setWhen(0L);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setStyle(inboxStyle);

        // The parsed time replaces the earlier setWhen(0L); a parse failure leaves 0.
        long timeLong = parseDate(time);

        notificationBuilder.setWhen(timeLong);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_foreground);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon));
        notificationBuilder.setContentText(message);

        Notification n  = notificationBuilder.build();
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed id of 100 means each simple notification replaces the previous one with that id.
        notificationManager.notify(100, n);
    }
}
