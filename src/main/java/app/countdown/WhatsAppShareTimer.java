/*
 * After a countdown, it shares the current video file with WhatsApp. The path comes from the
 * activity's videoId, a content URI is made through a FileProvider, and an ACTION_SEND intent
 * limited to the WhatsApp package is started. Then the interstitial is shown and the progress
 * dialog dismissed.
 */
package app.countdown;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.i.love.india.fullscreenvideostatus.activity.PlayActivity;

import java.io.File;

public class WhatsAppShareTimer extends CountDownTimer {
    public final PlayActivity activity;

    public WhatsAppShareTimer(PlayActivity activity,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long timeLeft) {

    }

    @Override
    public void onFinish() {
        String root = Environment.getExternalStorageDirectory() + "/Sad Video Status/";
        // No separator goes between the id and the suffix: videoId "42" gives ".../Sad Video
        // Status/42VID.mp4".
        String data = root + activity.videoId + "VID.mp4";
        File stateFile = new File(data);
        // The authority is the package name; a file outside the provider's configured paths makes
        // this throw IllegalArgumentException.
        Uri imageUri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName(), stateFile);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // Lets the receiving app read the content URI, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The intent is restricted to this package, so startActivity throws
        // ActivityNotFoundException when no matching app is installed.
        intent.setPackage("com.whatsapp");
        activity.startActivity(intent);
        activity.interstitialAd.show();
        activity.progressDialog.dismiss();
    }
}
