/*
 * okdownload calls this listener through a download's life, and only progress and taskEnd act.
 * Progress updates the bar and its percentage text. The end closes the dialog and, on completion
 * only, saves a downloads row from the activity's current video fields before handing the option
 * to PlayActivity.shareOrDownload.
 */
package com.i.love.india.fullscreenvideostatus.countdown;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.i.love.india.fullscreenvideostatus.activity.PlayActivity;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

/**
 * Shows a download's percentage in its dialog. A complete file is recorded as downloaded, and the
 * option is carried out on it; a failed download closes the dialog and records nothing.
 */
public class DownloadProgressListener extends DownloadListener1 {
    /**
     * The video's fields are read from the activity when the download ends, not when it starts.
     */
    public final PlayActivity activity;
    public final ProgressBar progressBar;
    public final TextView percentText;
    public final Dialog dialog;
    /**
     * Passed unchanged to PlayActivity.shareOrDownload.
     */
    public final int option;

    public DownloadProgressListener(PlayActivity activity, ProgressBar progressBar, TextView percentText, Dialog dialog, int option) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.dialog = dialog;
        this.option = option;
    }

    @Override
    public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
    }

    @Override
    public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
    }

    @Override
    public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
    }

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
        // Without a known positive length the bar is left as it is, and the division below cannot
        // be by zero.
        if (totalLength > 0) {
            // Multiplying in long before dividing keeps whole percents: 3,500,000 of 7,000,000
            // bytes gives 350,000,000 / 7,000,000 = 50.
            int percent = (int) (currentOffset * 100 / totalLength);
            progressBar.setProgress(percent);
            percentText.setText(percent + "%");
        }
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
        // Dismissed for every end cause, including errors and cancels.
        dialog.dismiss();
        if (cause == EndCause.COMPLETED) {
            activity.likeDatabase.addDownload(activity.videoId, activity.videoPath, activity.imagePath,
                    activity.videoViews, activity.videoDownloads, activity.videoLiked, activity.videoTitle);
            // The row is written before shareOrDownload runs.
            PlayActivity.shareOrDownload(activity, option);
        }
    }
}
