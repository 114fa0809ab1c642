/*
 * Handles a tap on the options dialog's action row. It shows the activity's progress dialog, then
 * starts a 1500 ms AdCountDownTimer that carries the activity, the option code and the dialog.
 */
package com.i.love.india.fullscreenvideostatus.activity;

import android.app.Dialog;
import android.view.View;

public class AdClickListener implements View.OnClickListener {
    public final PlayActivity activity;
    public final int option;
    public final Dialog dialog;

    public AdClickListener(PlayActivity activity, int option, Dialog dialog) {
        this.activity = activity;
        this.option = option;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {

        activity.progressDialog.show();
        new AdCountDownTimer(this, 1500, 1000).start();
    }


}
