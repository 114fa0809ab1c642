/*
 * Robolectric tests for PlayActivity against TestBackend: playback and the related list, likes,
 * the download-then-share flow, a failed download, an ads error and the storage permission. Setup
 * grants storage, registers the OkDownload content provider and gives external storage free space,
 * so downloads can run and write real files. Timed steps in the activity are reached by advancing
 * the main looper with after, and asynchronous work is awaited through TestBackend.await.
 */
package com.i.love.india.fullscreenvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.i.love.india.fullscreenvideostatus.activity.PlayActivity;
import com.i.love.india.fullscreenvideostatus.api.ApiClient;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;

import app.state.CatState;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    static String base;
    PlayActivity play;

    @BeforeClass
    public static void backend() throws Exception {
        // Kept because the extras and expected URIs are built from the backend's base URL.
        base = TestBackend.start();
    }

    @Before
    public void open() throws Exception {
        TestBackend.clearFileProviderRoots();
        // Category "1" is the one the related and options requests run under in these tests.
        CatState.categoryId = "1";
        // Granted by default; the permission test revokes it before starting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The download library needs its provider registered under the app's authority before a
        // download can start.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.i.love.india.fullscreenvideostatus.com.liulishuo.okdownload");
        // Reports free blocks for the storage root and the download folder, so space checks see
        // room for the file.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        ShadowStatFs.registerStats(new File(Environment.getExternalStorageDirectory(), "Sad Video Status"), 1000, 1000, 1000);
    }

    /** Opens the player with the extras a list puts for the given video. */
    PlayActivity start(String id, String videoPath) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("VideoID", id).putExtra("VideoPath", videoPath).putExtra("ImagePath", base + "media/" + id + ".png")
                .putExtra("VideoTitle", "Broken Heart").putExtra("VideoTag", "sad alone").putExtra("VideoView", "1520")
                .putExtra("VideoDownload", "310").putExtra("Videoliked", "95");
        play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        return play;
    }

    ShadowVideoView video() {
        // The shadow of the inner VideoView, which records the URI and the play, pause or stop
        // state.
        return shadowOf(play.videoView.video);
    }

    void after(int millis) {
        // Runs every main-looper task due within the given time, which is how delayed steps are
        // reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    Intent shared() {
        Intent started = shadowOf(play).getNextStartedActivity();
        // Share buttons may start either a chooser or a direct intent; this returns the share
        // intent itself in both cases.
        return Intent.ACTION_CHOOSER.equals(started.getAction()) ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
    }

    @Test
    public void playsTheVideoAndLoadsATappedRelatedOne() throws Exception {
        start("1", base + "media/1.mp4");
        assertEquals(base + "media/1.mp4", video().getVideoURIString());
        assertEquals(ShadowVideoView.START, video().getCurrentVideoState());
        assertEquals("Broken Heart", play.titleText.getText().toString());
        assertEquals("1520", play.viewsText.getText().toString());
        assertEquals("310", play.downloadText.getText().toString());
        assertEquals("95", play.likeText.getText().toString());
        assertEquals("Broken Heart", play.videoView.titleText.getText().toString());
        // The label starts at 1080p; a click shows 720p and keeps the same URI playing, and a
        // second click returns to 1080p.
        assertEquals("1080p", play.videoView.resolutionText.getText().toString());
        play.videoView.resolutionText.performClick();
        assertEquals("720p", play.videoView.resolutionText.getText().toString());
        assertEquals(base + "media/1.mp4", video().getVideoURIString());
        assertEquals(ShadowVideoView.START, video().getCurrentVideoState());
        play.videoView.resolutionText.performClick();
        assertEquals("1080p", play.videoView.resolutionText.getText().toString());

        RecyclerView related = play.findViewById(R.id.recyclerview_random);
        TestBackend.await(() -> related.getAdapter() != null && related.getChildCount() > 1);
        // The related list has 3 videos; row 1 is video 2.
        assertEquals(3, related.getAdapter().getItemCount());
        related.getChildAt(1).performClick();
        // Loading a related video first shows a progress dialog and switches after a delay under
        // 1.6 s.
        assertTrue(play.progressDialog.isShowing());
        after(1600);
        assertEquals("2", play.videoId);
        assertEquals("Rainy Night", play.titleText.getText().toString());
        assertEquals(base + "media/2.mp4", video().getVideoURIString());
        assertFalse(play.progressDialog.isShowing());
    }

    @Test
    public void likeTogglesTheDatabaseAndTheIcon() {
        start("1", base + "media/1.mp4");
        // Each click flips the stored like and the icon together.
        play.findViewById(R.id.lout_like).performClick();
        assertTrue(play.likeDatabase.isLiked("1"));
        assertEquals(R.drawable.ic_icon_like_selected, shadowOf(play.likeImage.getDrawable()).getCreatedFromResId());
        play.findViewById(R.id.lout_like).performClick();
        assertFalse(play.likeDatabase.isLiked("1"));
        assertEquals(R.drawable.ic_icon_like_unselected, shadowOf(play.likeImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareDownloadsFirstThenEachButtonShares() throws Exception {
        start("1", base + "media/1.mp4");
        // The toggle opens the action menu, and choosing share closes it and opens the options
        // dialog.
        play.findViewById(R.id.menu_toggle).performClick();
        assertTrue(play.actionMenu.menuOpened);
        play.findViewById(R.id.fabshare).performClick();
        assertFalse(play.actionMenu.menuOpened);
        Dialog options = ShadowDialog.getLatestDialog();
        RecyclerView ads = options.findViewById(R.id.AdsList);
        TestBackend.await(() -> ads.getAdapter() != null);
        // The options dialog lists 3 ads from the backend.
        assertEquals(3, ads.getAdapter().getItemCount());
        // Confirming closes the dialog after the delay, pauses the video and starts the download.
        options.findViewById(R.id.lout_rate_us).performClick();
        after(1600);
        assertFalse(options.isShowing());
        assertEquals(ShadowVideoView.PAUSE, video().getCurrentVideoState());
        TestBackend.await(() -> play.likeDatabase.isDownloaded("1"));
        File file = new File(Environment.getExternalStorageDirectory(), "Sad Video Status/1VID.mp4");
        // The file lands in the app folder named by id followed by VID.mp4 and must hold all 20000
        // bytes the backend serves.
        assertEquals(20000, file.length());
        Intent share = shared();
        assertEquals("video/*", share.getType());
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("1VID.mp4"));
        // When the download finishes it is recorded, shared as video and announced with a toast.
        assertEquals("Download Complete", ShadowToast.getTextOfLatestToast());

        // The file is already recorded, so this share needs no options dialog before the delayed
        // share.
        play.findViewById(R.id.download_share).performClick();
        after(1600);
        assertEquals("video/*", shared().getType());

        play.findViewById(R.id.whatsapp_share).performClick();
        // Without the target app installed, only a toast is shown.
        assertEquals("Please Install WhtasApp", ShadowToast.getTextOfLatestToast());
        play.findViewById(R.id.instagram_share).performClick();
        assertEquals("Please Install Instagram", ShadowToast.getTextOfLatestToast());
        // Registering the packages makes the targeted shares go through, each bound to its
        // package.
        for (String app : new String[]{"com.whatsapp", "com.instagram.android"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(play.getPackageManager()).installPackage(info);
        }
        play.findViewById(R.id.whatsapp_share).performClick();
        after(1600);
        assertEquals("com.whatsapp", shared().getPackage());
        play.findViewById(R.id.instagram_share).performClick();
        after(1600);
        assertEquals("com.instagram.android", shared().getPackage());
    }

    @Test
    public void aFailedDownloadRecordsNothing() throws Exception {
        // Id 42 points at a path the backend does not serve, so the download fails.
        start("42", base + "missing/42.mp4");
        play.findViewById(R.id.download_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lout_rate_us).performClick();
        after(1600);
        // The third dialog shown in this test is the download progress.
        Dialog progress = ShadowDialog.getShownDialogs().get(2);
        TestBackend.await(() -> !progress.isShowing());
        // A failed download is neither recorded nor shared.
        assertFalse(play.likeDatabase.isDownloaded("42"));
        assertNull(shadowOf(play).getNextStartedActivity());
    }

    @Test
    public void anAdsErrorLeavesTheOptionsDialogOpen() throws Exception {
        // Kept to restore later and to reach the real client's dispatcher.
        Retrofit backend = ApiClient.getClient();
        Field client = ApiClient.class.getDeclaredField("retrofit");
        client.setAccessible(true);
        // Local server on a free port that answers every request with status 500 and no body.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            // Replaces ApiClient's static client; newBuilder keeps the same call factory, so the
            // original dispatcher still tracks its calls.
            client.set(null, backend.newBuilder().baseUrl("http://127.0.0.1:" + failing.getAddress().getPort() + "/").build());
            start("1", base + "media/1.mp4");
            play.findViewById(R.id.fabshare).performClick();
            Dispatcher calls = ((OkHttpClient) backend.callFactory()).dispatcher();
            // Waits for every request to finish, then runs the main looper so their callbacks are
            // delivered.
            TestBackend.await(() -> calls.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog options = ShadowDialog.getLatestDialog();
            assertTrue(options.isShowing());
            // After the error the dialog stays open with no adapter.
            assertNull(((RecyclerView) options.findViewById(R.id.AdsList)).getAdapter());
        } finally {
            // Restores the real client and stops the server so later tests are unaffected.
            client.set(null, backend);
            failing.stop(0);
        }
    }

    @Test
    public void downloadWaitsForTheStorageGrant() {
        // Without the grant, confirming a download only requests the permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start("1", base + "media/1.mp4");
        play.findViewById(R.id.download_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lout_rate_us).performClick();
        after(1600);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(play).getLastRequestedPermission().requestedPermissions[0]);
        // Nothing is written before the grant, not even the folder.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Sad Video Status").exists());
    }

    @Test
    public void backReleasesTheVideoAndLeaves() {
        start("1", base + "media/1.mp4");
        // Back stops the video and finishes the activity.
        play.onBackPressed();
        assertEquals(ShadowVideoView.STOP, video().getCurrentVideoState());
        assertTrue(play.isFinishing());
    }
}
