/*
 * Plays one video passed in through Intent extras and offers like, share, download and
 * related-video actions around it. onCreate reads the extras into fields, starts the player with
 * two labelled resolution entries, wires the floating buttons and asks the backend for a related
 * list. A share or download button either starts a timer when the database records the video as
 * downloaded, or opens an options dialog. That dialog's action row leads, through AdClickListener
 * and AdCountDownTimer, to shareOrDownload. Both paths use the progressDialog, interstitialAd and
 * videoView fields, which onCreate must set before any tap.
 */
package com.i.love.india.fullscreenvideostatus.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.i.love.india.fullscreenvideostatus.R;
import com.i.love.india.fullscreenvideostatus.adapter.VideoAdapter;
import com.i.love.india.fullscreenvideostatus.ads.InterstitialAds;
import com.i.love.india.fullscreenvideostatus.adslist.AdsListAdapter;
import com.i.love.india.fullscreenvideostatus.adslist.AdsResponse;
import com.i.love.india.fullscreenvideostatus.api.ApiClient;
import com.i.love.india.fullscreenvideostatus.api.ApiService;
import com.i.love.india.fullscreenvideostatus.countdown.DownloadProgressListener;
import app.countdown.InstagramShareTimer;
import app.countdown.LoadVideoTimer;
import app.countdown.ShareChooserTimer;
import app.countdown.ShareChooserTimerB;
import app.countdown.WhatsAppShareTimer;
import com.i.love.india.fullscreenvideostatus.database.DatabaseHelper;
import com.i.love.india.fullscreenvideostatus.exoplayer.ui.ExoVideoView;
import com.i.love.india.fullscreenvideostatus.floatingbutton.FloatingActionButton;
import com.i.love.india.fullscreenvideostatus.floatingbutton.FloatingActionMenu;
import com.i.love.india.fullscreenvideostatus.model.VideoResponse;
import com.i.love.india.fullscreenvideostatus.player.source.ResolutionGroup;
import com.i.love.india.fullscreenvideostatus.player.source.ResolutionOption;
import com.i.love.india.fullscreenvideostatus.player.source.item.ResolutionItem;
import app.state.CatState;
import com.i.love.india.fullscreenvideostatus.util.NetworkUtils;

import com.liulishuo.okdownload.DownloadTask;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayActivity extends AppCompatActivity {

    /**
     * Replaced each time an options dialog gets a successful ads response.
     */
    public AdsListAdapter adsAdapter;
    /**
     * Loaded in onCreate and shown by AdCountDownTimer after a dialog action finishes its
     * countdown.
     */
    public InterstitialAds interstitialAd;

    public TextView titleText;
    public TextView downloadText;
    public LinearLayout likeLayout;
    public RelativeLayout shareLayout;

    public ImageView likeImage;
    public TextView likeText;
    public TextView viewsText;
    public ProgressBar progressBar;
    /**
     * Backs both the like toggle and the isDownloaded checks that choose between the direct timer
     * path and the options dialog.
     */
    public DatabaseHelper likeDatabase;
    /**
     * A single dialog shared by every timer-driven action: it is shown just before a timer starts,
     * and AdCountDownTimer dismisses it on the dialog path.
     */
    public ProgressDialog progressDialog;

    public ExoVideoView videoView;
    public String videoTitle, videoDownloads, videoLiked, videoViews;
    /**
     * videoId also names the saved file (videoId + "VID.mp4"), so sharing and downloading both
     * depend on it.
     */
    public String imagePath, videoPath, videoId;
    public FloatingActionMenu actionMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // full screen
        WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
        // OR-ing keeps the window flags already set.
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        this.getWindow().setAttributes(attrs);
        setContentView(R.layout.activity_play);

        progressBar = findViewById(R.id.pp);
        likeDatabase = new DatabaseHelper(getApplicationContext());

        RecyclerView recyclerView = findViewById(R.id.recyclerview_random);

        progressDialog = new ProgressDialog(PlayActivity.this);
        progressDialog.setMessage("Show Ads...");

        // Loading starts at creation, well before any dialog action can reach
        // AdCountDownTimer.onFinish, which calls show.
        interstitialAd = new InterstitialAds(this);
        interstitialAd.load();

        AdView adView = findViewById(R.id.adView3);
        adView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //for grid
        int spanCount = 1;
        // 10 dp converted to pixels and rounded; at a display density of 2.0 this gives 20 px.
        int spacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        boolean includeEdge = true;
        // One span makes the grid a single column; with the decoration below, each item gets
        // spacing on its left, right and bottom, and the first item also gets it on top.
        recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //set title
        titleText = findViewById(R.id.txt_title);

        // This local lout_like view carries the like toggle; the likeLayout field is set later to
        // a different view, lout_like_lay.
        RelativeLayout likeLayout = findViewById(R.id.lout_like);
        likeText = findViewById(R.id.txt_like);
        viewsText = findViewById(R.id.txt_view);
        downloadText = findViewById(R.id.txt_download);
        likeImage = findViewById(R.id.img_likee);

        Typeface tfBold = Typeface.createFromAsset(getAssets(), "Montserrat-Medium.ttf");
        Typeface tfRegular = Typeface.createFromAsset(getAssets(), "Montserrat-Regular.ttf");

        // Loading the Fonts
        titleText.setTypeface(tfBold);
        likeText.setTypeface(tfRegular);
        titleText.setTypeface(tfRegular);
        viewsText.setTypeface(tfRegular);
        downloadText.setTypeface(tfRegular);

        videoView = findViewById(R.id.videoview);
        shareLayout = findViewById(R.id.lout_share);

        Intent intent = getIntent();
        // Keys must match the sender's keys exactly, including the lowercase "l" in "Videoliked";
        // getStringExtra returns null for a missing key.
        videoId = intent.getStringExtra("VideoID");
        videoPath = intent.getStringExtra("VideoPath");
        imagePath = intent.getStringExtra("ImagePath");
        videoTitle = intent.getStringExtra("VideoTitle");
        videoViews = intent.getStringExtra("VideoView");
        videoDownloads = intent.getStringExtra("VideoDownload");
        videoLiked = intent.getStringExtra("Videoliked");


        likeLayout.setOnClickListener(view -> {

            // The state is read from the database on every tap rather than kept in a flag; adding
            // stores all seven values read from the intent.
            if (likeDatabase.isLiked(videoId)) {
                likeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_icon_like_unselected));
                likeDatabase.removeLike(videoId);
            } else {
                likeDatabase.addLike(videoId, videoPath, imagePath, videoViews, videoDownloads, videoLiked, videoTitle);
                likeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_icon_like_selected));
            }

        });

        titleText.setText(videoTitle);
        downloadText.setText(videoDownloads);
        likeText.setText(videoLiked);
        viewsText.setText(videoViews);

        // Both entries point at the same videoGroup.source; they differ only in their label and
        // its colour, yellow for 1080p and light gray for 720p.
        ResolutionGroup videoGroup = new ResolutionGroup(videoPath);
        videoGroup.title = videoTitle;
        ArrayList<ResolutionItem> resolutionList = new ArrayList<>();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.YELLOW);
        SpannableString span = new SpannableString("1080p");
        // The span runs from 0 to the label's length, so the colour covers every character.
        span.setSpan(colorSpan, 0, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        resolutionList.add(new ResolutionOption(span, videoGroup.source));
        span = new SpannableString("720p");
        span.setSpan(new ForegroundColorSpan(Color.LTGRAY), 0, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        resolutionList.add(new ResolutionOption(span, videoGroup.source));
        videoGroup.resolutions = resolutionList;
        // resolutions is assigned before this call so that play receives the full group.
        videoView.play(videoGroup, true);

        FloatingActionButton button1 = findViewById(R.id.download_share);
        FloatingActionButton button2 = findViewById(R.id.whatsapp_share);
        FloatingActionButton button3 = findViewById(R.id.instagram_share);
        FloatingActionButton button4 = findViewById(R.id.fabshare);
        // Every click handler reads actionMenu.menuOpened, so this must be set before any button
        // can be tapped.
        actionMenu = findViewById(R.id.menu_floating);
        this.likeLayout = findViewById(R.id.lout_like_lay);


        // Option codes used when the video is not yet recorded as downloaded: onShareClick passes
        // 5, onInstagramClick 3, onDownloadClick 4 and onWhatsAppClick 1.
        button4.setOnClickListener(this::onShareClick);
        button3.setOnClickListener(this::onInstagramClick);
        button1.setOnClickListener(this::onDownloadClick);
        button2.setOnClickListener(this::onWhatsAppClick);


        // CatState.categoryId is a shared static read when the call is built, so the list follows
        // the last category chosen.
        Call<VideoResponse> call = ApiClient.getClient()
                .create(ApiService.class).getVideos(getString(R.string.token),
                        getString(R.string.App_Id), CatState.categoryId);
        Log.v("Constatnt.category+____", "" + CatState.categoryId);

        // On Android, Retrofit delivers enqueue callbacks on the main thread, so PlayLoadCallback
        // can touch views directly.
        call.enqueue(new PlayLoadCallback(recyclerView));

    }


    /**
     * The backend callback of the related list. LoadVideoTimer reads activity from it.
     */
    public class PlayLoadCallback implements Callback<VideoResponse> {
        public final PlayActivity activity = PlayActivity.this;
        public final RecyclerView recyclerView;

        public PlayLoadCallback(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }


        @Override
        public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {

            // A null body or a status other than 1 leaves the progress bar spinning and the list
            // empty.
            if (response.body() != null) {
                if (response.body().status == 1) {
                    progressBar.setVisibility(View.GONE);
                    // Each item tap shows the shared progress dialog, then starts a 1500 ms
                    // LoadVideoTimer with this callback, the whole response and the tapped
                    // position.
                    VideoAdapter videoAdapter = new VideoAdapter(PlayActivity.this, response.body().videos, position -> {
                        progressDialog.show();
                        new LoadVideoTimer(this, 1500, 1000, response, position).start();
                    });
                    recyclerView.setAdapter(videoAdapter);
                }
            }

        }

        @Override
        public void onFailure(Call<VideoResponse> call, Throwable t) {
            // On a network failure the spinner is hidden and a toast shown; the list stays empty.
            progressBar.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Videos could not be loaded", Toast.LENGTH_SHORT).show();
        }
    }


    public void onShareClick(View view) {
        // Each handler first closes an open floating menu with animation, then acts.
        if (actionMenu.menuOpened) {
            actionMenu.close(true);
        }

        // isDownloaded checks the database record, not the file on disk; a recorded video goes to
        // ShareChooserTimer, otherwise the options dialog opens with option 5.
        if (likeDatabase.isDownloaded(String.valueOf(videoId))) {
            progressDialog.show();
            new ShareChooserTimer(this, 1500, 1000).start();
        } else
            showOptionsDialog(5);

    }

    public void onInstagramClick(View view) {
        if (actionMenu.menuOpened) {
            actionMenu.close(true);
        }

        boolean isInstalled;
        if (likeDatabase.isDownloaded(String.valueOf(videoId))) {
            PackageManager pm = getPackageManager();
            try {
                // getPackageInfo throws NameNotFoundException when the target app's package is
                // absent, and that is the only way isInstalled becomes false.
                pm.getPackageInfo("com.instagram.android", PackageManager.GET_ACTIVITIES);
                isInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                isInstalled = false;
            }

            // Only an installed target app starts the timer; otherwise a toast is shown and the
            // progress dialog is never opened.
            if (isInstalled) {
                progressDialog.show();
                new InstagramShareTimer(this, 1500, 1000).start();
            } else {
                Toast.makeText(getApplicationContext(), "Please Install Instagram", Toast.LENGTH_SHORT).show();
            }
        } else {
            showOptionsDialog(3);

        }

    }

    public void onWhatsAppClick(View view) {
        if (actionMenu.menuOpened) {
            actionMenu.close(true);
        }

        // Same shape as onInstagramClick: a recorded video with the target package installed
        // starts WhatsAppShareTimer, one without it gets a toast, and an unrecorded video opens
        // the dialog with option 1.
        if (likeDatabase.isDownloaded(String.valueOf(videoId))) {
            boolean isInstalled;
            PackageManager pm = getPackageManager();
            try {
                pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                isInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                isInstalled = false;
            }

            if (isInstalled) {
                progressDialog.show();
                new WhatsAppShareTimer(this, 1500, 1000).start();
            } else {
                Toast.makeText(getApplicationContext(), "Please Install WhtasApp", Toast.LENGTH_SHORT).show();
            }
        } else {
            showOptionsDialog(1);
        }

    }

    /**
     * Builds a cancelable, title-less dialog. Its ad grid fills in only if the ads request returns
     * in time, and its action row is wired to AdClickListener with the given option, which later
     * reaches shareOrDownload.
     */
    public final void showOptionsDialog(int option) {
        final Dialog dialog = new Dialog(PlayActivity.this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.download_dialoge);

        LinearLayout rate_us = dialog.findViewById(R.id.lout_rate_us);
        RecyclerView adsList = dialog.findViewById(R.id.AdsList);
        // Three columns for the ad tiles.
        adsList.setLayoutManager(new GridLayoutManager(dialog.getContext(), 3));

        // When offline, no request is sent and the grid stays empty, but the dialog still opens.
        if (NetworkUtils.isConnected(dialog.getContext())) {
            try {
                // The request uses fixed literal arguments rather than the string resources used
                // in onCreate.
                ApiClient.getClient().create(ApiService.class)
                        .getAds("abcdef123456", "59")
                        .enqueue(new Callback<AdsResponse>() {
                            @Override
                            public void onResponse(Call<AdsResponse> call, Response<AdsResponse> response) {
                                // Only status 1 with non-null data fills the grid; any other
                                // response, and any failure, leaves it empty.
                                if (response.body() != null && response.body().status == 1) {
                                    if (response.body().data != null) {
                                        adsAdapter = new AdsListAdapter(dialog.getContext(), response.body().data);
                                        adsList.setAdapter(adsAdapter);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<AdsResponse> call, Throwable t) {
                            }
                        });
            } catch (Exception e) {
                // Covers exceptions thrown while building or enqueuing the call; callback-time
                // errors go to onFailure instead.
                e.printStackTrace();
            }
        }


        // The dialog is passed along so AdCountDownTimer can dismiss it once the action has run.
        rate_us.setOnClickListener(new AdClickListener(this, option, dialog));

        dialog.show();
    }


    public void onDownloadClick(View view) {
        if (actionMenu.menuOpened) {
            actionMenu.close(true);
        }
        // A recorded download starts ShareChooserTimerB; otherwise the dialog opens with option 4.
        if (likeDatabase.isDownloaded(String.valueOf(videoId))) {
            progressDialog.show();
            new ShareChooserTimerB(this, 1500, 1000).start();
        } else {
            showOptionsDialog(4);
        }
    }

    @Override
    public void onBackPressed() {
        // Calls AdsResponse.reset() and releases the player before finishing.
        AdsResponse.reset();
        videoView.release();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player for any exit that does not pass through onBackPressed, such as the
        // system destroying the activity.
        videoView.release();
    }


    /**
     * Adds even gaps around grid items. With includeEdge, the outer edges get the full spacing and
     * the gap between columns is split so every column ends up the same width; without it, only
     * the inner gaps are spaced.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        public int spanCount;
        public int spacing;
        public boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            int position = holder != null ? holder.getAdapterPosition() : -1; // item position
            // A null holder gives position -1, and -1 % spanCount is 0 when spanCount is 1 but -1
            // for larger spans.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Example with spanCount 3 and spacing 30: column 0 gets left 30 and right 10,
                // column 1 gets 20 and 20, and column 2 gets 10 and 30. Neighbouring sides add up
                // to 30 (10+20), and integer division rounds down.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row, positions 0 to spanCount-1, gets top spacing; later rows
                // rely on the bottom spacing of the row above.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Example with spanCount 3 and spacing 30: column 0 gets left 0 and right 20,
                // column 1 gets 10 and 10, and column 2 gets 20 and 0, so each inner gap is 30 and
                // the outer edges are 0.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Every row after the first gets top spacing, which here stands in for the bottom
                // spacing that the edge branch uses.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * If the database records the video as downloaded, options 1 and 3 send it to one specific
     * app, options 4 and 5 open a chooser, and other values do nothing. Otherwise it shows a
     * progress dialog and queues a download whose listener receives the option.
     */
    public static void shareOrDownload(PlayActivity activity, int option) {

        // On API 23 and above without the grant, the permission is asked for with request code 1,
        // and nothing is written until a later tap finds it granted.
        if (Build.VERSION.SDK_INT >= 23
                && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return;
        }

        File direct = new File(Environment.getExternalStorageDirectory() + "/Sad Video Status");

        // mkdirs returns false when the folder already exists, so the second call runs only if the
        // folder is still missing.
        direct.mkdirs();
        if (!direct.exists())
            direct.mkdirs();

        // Not cancelable, so the user cannot dismiss it; only the download branch shows it, and
        // only there is it handed to the listener.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.download_dailoge);

        TextView txt_percent = dialog.findViewById(R.id.txt_percent);
        ProgressBar progressbarr = dialog.findViewById(R.id.progressbarr);

        if (activity.likeDatabase.isDownloaded(activity.videoId))             //checking already video exist or not
        {

            if (option == 1) {
                // If Else Condition For WhatsApp is installed or not
                boolean isInstalled;
                PackageManager pm = activity.getPackageManager();
                try {
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    isInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    isInstalled = false;
                }

                if (isInstalled) {
                    // For example, a videoId of "42" gives ".../Sad Video Status/42VID.mp4", the
                    // same folder and name the download branch writes to.
                    String destFileName = Environment.getExternalStorageDirectory() + "/" + "Sad Video Status" + "/" + activity.videoId + "VID.mp4";
                    File sharedFile = new File(destFileName);
                    // The FileProvider authority is the package name; it must match a provider
                    // declared with that authority, or getUriForFile throws
                    // IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName(), sharedFile);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/*");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    // Grants the receiving app read access to the content URI.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The text extra carries a store listing link built from this app's package
                    // name.
                    share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    // setPackage limits the intent to that one app, so no chooser appears.
                    share.setPackage("com.whatsapp");
                    activity.startActivity(share);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Please Install WhtasApp", Toast.LENGTH_SHORT).show();
                }

            } else if (option == 3) {
                // If Else Condition For Instagram is installed or not
                boolean isInstalled;
                PackageManager pm = activity.getPackageManager();
                try {
                    pm.getPackageInfo("com.instagram.android", PackageManager.GET_ACTIVITIES);
                    isInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    isInstalled = false;
                }
                if (isInstalled) {
                    String destFileName = Environment.getExternalStorageDirectory() + "/" + "Sad Video Status" + "/" + activity.videoId + "VID.mp4";
                    File sharedFile = new File(destFileName);
                    Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName(), sharedFile);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/*");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    share.setPackage("com.instagram.android");
                    activity.startActivity(share);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Please Install Instagram", Toast.LENGTH_SHORT).show();
                }
            } else if (option == 4) {
                // If Else Condition for Share
                String destFileName = Environment.getExternalStorageDirectory() + "/" + "Sad Video Status" + "/" + activity.videoId + "VID.mp4";
                File sharedFile = new File(destFileName);
                Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName(), sharedFile);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // Options 4 and 5 build the same intent and show it through a chooser titled
                // "Share via".
                activity.startActivity(Intent.createChooser(share, "Share via"));
            } else if (option == 5) {
                String destFileName = Environment.getExternalStorageDirectory() + "/" + "Sad Video Status" + "/" + activity.videoId + "VID.mp4";
                File sharedFile = new File(destFileName);
                Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName(), sharedFile);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                activity.startActivity(Intent.createChooser(share, "Share via"));
                // Option 5 alone also shows a toast once the chooser is started.
                Toast.makeText(activity.getApplicationContext(), "Download Complete", Toast.LENGTH_SHORT).show();
            }
        } else {
            dialog.show();
            File dest = new File(Environment.getExternalStorageDirectory() + "/Sad Video Status");
            String url = activity.videoPath;
            // The destination is the folder URI, and the name is passed separately as fileName, so
            // the file lands where the share branches look for it.
            Uri uri = Uri.fromFile(dest);
            String fileName = activity.videoId + "VID.mp4";

            // The listener below receives the dialog, its progress bar, its percent text and the
            // option code.
            DownloadTask task = new DownloadTask(url, uri, 0, 4096, 16384, 65536, 2000, true, 16, null, fileName, false, false,
                    null, null, null);
            // queue the download unless the same task is already pending or running
            task.enqueue(new DownloadProgressListener(activity, progressbarr, txt_percent, dialog, option));
        }

    }

}
