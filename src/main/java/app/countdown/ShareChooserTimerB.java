package app.countdown;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.i.love.india.fullscreenvideostatus.activity.PlayActivity;

import java.io.File;

public class ShareChooserTimerB extends CountDownTimer {
    public final PlayActivity activity;

    public ShareChooserTimerB(PlayActivity activity,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long timeLeft) {

    }

    /**
     * Ticks are ignored. At expiry the file "Sad Video Status/" + videoId + "VID.mp4" on external storage is shared.
     * The provider authority is the package name, and getUriForFile throws
     * IllegalArgumentException for a path outside the provider's configured roots.
     */
    @Override
    public void onFinish() {
        String root = Environment.getExternalStorageDirectory() + "/Sad Video Status/";
        String data = root+ activity.videoId + "VID.mp4";
        File stateFile = new File(data);
        Uri imageUri = FileProvider.getUriForFile(
                activity.getApplicationContext(),
                activity.getPackageName(),
                stateFile);

        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());

        activity.startActivity(Intent.createChooser(intent, "Share via"));

        activity.interstitialAd.show();
        activity.progressDialog.dismiss();
    }
}
