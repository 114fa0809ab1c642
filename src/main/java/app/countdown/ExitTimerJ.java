/*
 * Runs a countdown that ignores its ticks. When it expires, it sets CatState.categoryId to "7" and
 * reopens MainActivity from the given CatActivity. It then shows that activity's interstitial ad,
 * dismisses its progress dialog and finishes it.
 */
package app.countdown;

import android.content.Intent;
import android.os.CountDownTimer;

import com.i.love.india.fullscreenvideostatus.activity.CatActivity;
import com.i.love.india.fullscreenvideostatus.activity.MainActivity;

import app.state.CatState;

public class ExitTimerJ extends CountDownTimer {
    public final CatActivity activity;

    public ExitTimerJ(CatActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long timeLeft) {


    }

    /**
     * The dialog is dismissed before finish(), so it is closed while its activity still exists;
     * MainActivity is started first and reads the shared categoryId set just before.
     */
    @Override
    public void onFinish() {
        CatState.categoryId = "7";
        Intent i = new Intent(activity.getApplicationContext(),MainActivity.class);
        activity.startActivity(i);
        activity.interstitialAd.show();
        activity.progressDialog.dismiss();
        activity.finish();
    }
}
