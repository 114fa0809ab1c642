/*
 * Runs the app's main screen: a full-screen window with a banner ad, a side drawer, a paged view
 * (home, trending, favourite, download) and a search box whose results take the pager's place.
 * Selecting a page reloads that page's fragment; page 0 fetches either home videos or the videos
 * of the category held in CatState.categoryId. Each change to the search text and the keyboard
 * search action send a search request with the current text and category, hide the pager and show
 * searchRecyclerView, and Back undoes this. Network calls go through ApiClient and ApiService with
 * Retrofit's enqueue, so results arrive later in callbacks that fill the lists.
 */
package com.i.love.india.fullscreenvideostatus.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.i.love.india.fullscreenvideostatus.R;

import com.videostatus.app.core.common.adapter.MainPagerAdapter;
import com.videostatus.app.core.common.adapter.MenuAdapter;
import com.i.love.india.fullscreenvideostatus.adapter.VideoAdapter;
import com.i.love.india.fullscreenvideostatus.api.ApiClient;
import com.i.love.india.fullscreenvideostatus.api.ApiService;
import app.countdown.VideoListCallback;
import com.videostatus.app.core.common.category.CategoryAdapter;
import com.videostatus.app.core.common.category.CategoryResponse;
import com.videostatus.app.core.common.fragment.CatVideosCallback;
import com.videostatus.app.core.common.fragment.DownloadFragment;
import com.videostatus.app.core.common.fragment.FavouriteFragment;
import com.videostatus.app.core.common.fragment.HomeFragment;
import com.videostatus.app.core.common.fragment.HomeVideosCallback;
import com.videostatus.app.core.common.fragment.TrendingFragment;
import com.i.love.india.fullscreenvideostatus.model.VideoListResponse;
import com.i.love.india.fullscreenvideostatus.model.VideoResponse;
import app.state.CatState;
import com.i.love.india.fullscreenvideostatus.util.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;
import nl.psdcompany.duonavigationdrawer.views.DuoMenuView;
import nl.psdcompany.duonavigationdrawer.widgets.DuoDrawerToggle;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements DuoMenuView.OnMenuClickListener
{
    public ViewPager viewPager;
    public TextView titleText;
    public DuoDrawerLayout drawerLayout;
    /**
     * Obtained from drawerLayout in onCreate rather than looked up by id, so it belongs to that
     * drawer.
     */
    public DuoMenuView menuView;
    public MenuAdapter menuAdapter;
    /**
     * Replaced in onCreate by the contents of the menuOptions string array; its entry 0 becomes
     * the starting title.
     */
    public ArrayList<String> menuOptions = new ArrayList<>();
    /**
     * Filled in onCreate with six icons in a fixed order: home, language, trending, like,
     * download, exit.
     */
    public ArrayList<Drawable> menuIcons = new ArrayList<>();
    public MainPagerAdapter pagerAdapter;
    public EditText searchEditText;
    public RecyclerView searchRecyclerView;
    /**
     * Replaced each time the Back dialog's category request succeeds; only the latest dialog's
     * grid uses it.
     */
    public CategoryAdapter categoryAdapter;
    /**
     * Created with its message in onCreate.
     */
    public ProgressDialog progressDialog;


    @Override
    public void onBackPressed() {

        // Back never calls super, so this key alone never closes the activity; leaving happens
        // only through the dialog's button, which calls finish(). On page 0 with an empty search
        // box this dialog opens; with a search, the reset below runs instead.
        if (viewPager.getCurrentItem() == 0 && searchEditText.getText().toString().equalsIgnoreCase(""))
        {
            // A new dialog is built on every qualifying Back press; it reuses the download dialog
            // layout and relabels it below.
            final Dialog dialog=new Dialog(MainActivity.this, android.R.style.Theme_Light);
            dialog.setContentView(R.layout.download_dialoge);
            dialog.setCancelable(true);
            RelativeLayout layout = (RelativeLayout)dialog.findViewById(R.id.ti);
            // Hides the layout's title block, which is not used for the category list.
            layout.setVisibility(View.GONE);
            TextView text = (TextView)dialog.findViewById(R.id.yes);
            text.setText("VIDEO CATEGORY LIST");

            LinearLayout btn = (LinearLayout)dialog.findViewById(R.id.lout_rate_us);
            RecyclerView recyclerView = (RecyclerView)dialog.findViewById(R.id.AdsList);
            // Categories are shown three per row.
            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(dialog.getContext(),3);
            recyclerView.setLayoutManager(gridLayoutManager1);
            // Without a connection no request is made, but the dialog still opens with an empty
            // grid and a working button.
            if (NetworkUtils.isConnected(dialog.getContext()))
            {
                try
                {
                    ApiService apiInterface=ApiClient.getClient().create(ApiService.class);
                    // Both arguments are passed to the category call exactly as written.
                    Call<CategoryResponse> call=apiInterface.getCategories("abcdef123456","YOUR_APP_ID");
                    call.enqueue(new Callback<CategoryResponse>()
                    {
                        @Override
                        public void onResponse(Call<CategoryResponse> call, retrofit2.Response<CategoryResponse> response)
                        {
                            // The grid gets an adapter only for status 1 with a non-null list; any
                            // other status, a null body or a failure leaves it empty with no
                            // message.
                            if (response.body() != null && response.body().status == 1 && response.body().categories != null)
                            {
                                categoryAdapter = new CategoryAdapter(dialog.getContext(), response.body().categories);
                                recyclerView.setAdapter(categoryAdapter);
                            }
                        }
                        @Override
                        public void onFailure(Call<CategoryResponse> call, Throwable t)
                        {
                        }
                    });
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // Opening CatActivity and then calling finish() is what actually removes this activity
            // when Back is used.
            btn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent i = new Intent(getApplicationContext(), CatActivity.class);
                    startActivity(i);
                    dialog.dismiss();
                    finish();
                }
            });
            // Shown at once; if the request succeeds, the categories appear after the response
            // arrives.
            dialog.show();
        }

        // From any other page, back first returns to page 0. On page 0, a non-empty search box is
        // cleared first, since that fires the search watcher, and then the pager replaces the
        // search results.
        if(viewPager.getCurrentItem()!=0){
            // Switching to page 0 also fires onPageSelected, which reloads the home list.
            viewPager.setCurrentItem(0);
        }
        else if (!searchEditText.getText().toString().equalsIgnoreCase("")) {
            searchEditText.setText("");
            // Clearing the text triggered a search with empty text that made the result list
            // visible, so these two lines must come after setText to restore the pager.
            searchRecyclerView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // The fullscreen flag is applied before setContentView so the layout is laid out without
        // the status bar.
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        this.getWindow().setAttributes(lp);
        setContentView(R.layout.activity_main);

        AdView mAdView02 = (AdView) findViewById(R.id.adView02);
        mAdView02.setVisibility(View.VISIBLE);
        AdRequest adRequest02 = new AdRequest.Builder().build();
        // The banner is made visible and loads its ad on every creation of the activity.
        mAdView02.loadAd(adRequest02);


        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Please Wait Show Ads");
        drawerLayout = findViewById(R.id.drawer);
        searchRecyclerView = findViewById(R.id.recyclerview_search);
        // A span count of 1 makes the search results a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        searchRecyclerView.setLayoutManager(gridLayoutManager);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        searchRecyclerView.setItemAnimator(itemAnimator);
        titleText = findViewById(R.id.txt_action_title);

        Typeface custom =Typeface.createFromAsset(getAssets(),"Montserrat-SemiBold.ttf");
        // A second setTypeface further down replaces this font on the same view.
        titleText.setTypeface(custom);
        searchEditText = findViewById(R.id.etxt_search);

        // Option labels come from resources, so the drawer's order is set by that array and must
        // line up with the icon order below.
        menuOptions = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.menuOptions)));

        menuIcons.add(getResources().getDrawable(R.drawable.ic_icon_home));
        menuIcons.add(getResources().getDrawable(R.drawable.ic_icon_language_white));
        menuIcons.add(getResources().getDrawable(R.drawable.ic_icon_trending_white));
        menuIcons.add(getResources().getDrawable(R.drawable.ic_icon_like_white));
        menuIcons.add(getResources().getDrawable(R.drawable.ic_icon_download_white));
        menuIcons.add(getResources().getDrawable(R.drawable.ic_icon_exit));

        menuView = (DuoMenuView) drawerLayout.getMenuView();


        // Runtime permission applies from API 23 on; the result is not awaited, and request code 1
        // is not read anywhere in this class.
        if( Build.VERSION.SDK_INT>= 23){
            if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(MainActivity.this,new String[]
                        {
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },1);
            }
        }
        // requestPermissions returns before the user answers, so this folder is created whether or
        // not access has been granted yet.
        File folder = new File(Environment.getExternalStorageDirectory(),
                "Sad Video Status");
        folder.mkdirs();
        // mkdirs returns false when nothing is created; this check tries once more only if the
        // folder is still absent.
        if (!folder.exists()) {
            folder.mkdirs();
        }

        viewPager =findViewById(R.id.view_pager);

        // No toolbar: drop any support action bar and restore the window callback
        getDelegate().setSupportActionBar(null);

        menuAdapter = new MenuAdapter(menuOptions,menuIcons);
        menuView.setOnMenuClickListener(this);
        menuView.setAdapter(menuAdapter);
        // No toolbar is passed, so the toggle is driven only by the custom navigation button
        // below.
        DuoDrawerToggle drawerToggle = new DuoDrawerToggle(this, drawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // Marks the first drawer entry as selected and uses its label as the activity title.
        menuAdapter.setItemSelected(0,true);
        setTitle(menuOptions.get(0));
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        // The adapter is built on the support fragment manager, so the fragments it returns are
        // managed by this activity.
        viewPager.setAdapter(pagerAdapter);

        RelativeLayout lout_navigation=findViewById(R.id.lout_navigation);
        // The navigation button toggles the drawer: it closes it if open, otherwise opens it.
        lout_navigation.setOnClickListener(view ->
        {
            if(drawerLayout.isDrawerOpen())
                drawerLayout.closeDrawer();
            else
                drawerLayout.openDrawer();
        });

        RelativeLayout loutMenu=findViewById(R.id.lout_menu_item);
        // The menu button opens the popup, whose clicks go to onMenuItem.
        loutMenu.setOnClickListener(this::showMenu);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageScrollStateChanged(int position)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Page 0 rebuilds the home list on every selection; it depends on the returned
                // fragment already having rootView and context set.
                if(position == 0)
                {
                    titleText.setText("Home");
                    HomeFragment fragment = (HomeFragment) pagerAdapter.getItem(position);
                    fragment.progressBar = fragment.rootView.findViewById(R.id.progrss_home);
                    fragment.recyclerView = fragment.rootView.findViewById(R.id.recyclerview_home);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.context);
                    // A fresh layout manager and animator are attached each time, replacing any
                    // earlier ones on that list.
                    fragment.recyclerView.setLayoutManager(layoutManager);
                    DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
                    fragment.recyclerView.setItemAnimator(itemAnimator);

                    ApiService service =  ApiClient.getClient().create(ApiService.class);

                    // A category id of "0" means no category is chosen, so the general home list
                    // is requested; it must not be null here.
                    if (CatState.categoryId.equalsIgnoreCase("0")){
                        service.getHomeVideos(fragment.getResString(R.string.token),fragment.getResString(R.string.App_Id)).enqueue(new HomeVideosCallback(fragment));
                    }
                    else
                    {
                        // Any other id fetches only that category's videos, handled by
                        // CatVideosCallback on the same fragment.
                        Call<VideoResponse> call=service.getCatVideos(fragment.getResString(R.string.token),CatState.categoryId,fragment.getResString(R.string.App_Id));
                        Log.v("Home_Fragment+____",""+CatState.categoryId+fragment.getResString(R.string.App_Id));
                        call.enqueue(new CatVideosCallback(fragment));
                    }
                }
                else if(position == 1)
                {
                    titleText.setText("Trending");
                    TrendingFragment fragment = (TrendingFragment) pagerAdapter.getItem(position);
                    // Pages 1 to 3 each call their fragment's own load method, so those fragments
                    // hold their own fetch logic.
                    fragment.loadTrendingVideos();
                }
                else if(position == 2)
                {
                    titleText.setText("Favourite");
                    FavouriteFragment fragment = (FavouriteFragment) pagerAdapter.getItem(position);
                    fragment.loadFavouriteVideos();
                }
                else if(position == 3)
                {
                    titleText.setText("Download");
                    DownloadFragment fragment = (DownloadFragment) pagerAdapter.getItem(position);
                    fragment.loadDownloadedVideos();
                }
            }
        });
        // With pages 0 to 3 handled here, a limit of 3 keeps every one of those pages attached
        // while another is shown.
        viewPager.setOffscreenPageLimit(3);

        Typeface customFont =Typeface.createFromAsset(getAssets(),"GothamBold.otf");
        // This font is the one titleText keeps, since it is set after the earlier call.
        titleText.setTypeface(customFont);
        // Keyboard actions go to onSearchAction, which sends the same search when the search key
        // is pressed.
        searchEditText.setOnEditorActionListener(this::onSearchAction);


        searchEditText.addTextChangedListener(new TextWatcher()
        {
            // Runs after the edit is applied, so getText() here returns the text as it is now.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {
                Call<VideoListResponse> call;
                ApiService apiService = ApiClient.getClient().create(ApiService.class);
                // Each change sends its own request with no delay or cancellation, so whichever
                // response arrives last sets the list; empty text is sent as well.
                call = apiService.searchVideos(MainActivity.this.getResources().getString(R.string.token), MainActivity.this.searchEditText.getText().toString(), MainActivity.this.getResources().getString(R.string.App_Id),CatState.categoryId);
                call.enqueue(new Callback<VideoListResponse>()
                {

                    // Builds the player intent from the video at the tapped position;
                    // String.valueOf turns any null field into the text "null".
                    public void openVideo(Response response,int position){
                        Intent i = new Intent(getApplicationContext(), PlayActivity.class);
                        i.putExtra("VideoID", String.valueOf(((VideoListResponse) response.body()).videos.get(position).id));
                        i.putExtra("VideoPath", String.valueOf(((VideoListResponse) response.body()).videos.get(position).videoPath));
                        i.putExtra("ImagePath", String.valueOf(((VideoListResponse) response.body()).videos.get(position).imagePath));
                        i.putExtra("VideoTitle", String.valueOf(((VideoListResponse) response.body()).videos.get(position).title));
                        i.putExtra("VideoTag", String.valueOf(((VideoListResponse) response.body()).videos.get(position).tag));
                        i.putExtra("VideoView", String.valueOf(((VideoListResponse) response.body()).videos.get(position).views));
                        i.putExtra("VideoDownload", String.valueOf(((VideoListResponse) response.body()).videos.get(position).downloads));
                        i.putExtra("Videoliked", String.valueOf(((VideoListResponse) response.body()).videos.get(position).liked));
                        startActivity(i);
                    }
                    @Override
                    public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response)
                    {
                        // Only status 1 replaces the adapter; other statuses and failures leave
                        // the previous results in place.
                        if (response.body() != null && response.body().status == 1)
                        {

                            // The tap handler keeps this response, so a tap opens a video from the
                            // results it was built with.
                            VideoAdapter videoAdapter = new VideoAdapter(getApplicationContext(), response.body().videos, position ->
                            {
                                openVideo(response,position);

                            });
                            searchRecyclerView.setAdapter(videoAdapter);
                        }
                    }
                    @Override
                    public void onFailure(Call<VideoListResponse> call, Throwable th)
                    {
                    }
                });
                // The list is swapped in right away, before any results arrive, so an older
                // adapter may show until the response comes.
                viewPager.setVisibility(View.GONE);
                searchRecyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onFooterClicked() {

    }

    @Override
    public void onHeaderClicked() {

    }

    @Override
    public void onOptionClicked(int position, Object objectClicked) {

    }

    public void showMenu(View v) {
        // Anchored to the tapped view, so the menu opens next to the menu button.
        final PopupMenu popup = new PopupMenu(this, v);
        popup.getMenuInflater().inflate(R.menu.menu_item, popup.getMenu());
        popup.setOnMenuItemClickListener(this::onMenuItem);
        popup.show();
    }
    public boolean onMenuItem(MenuItem menuItem) {
        Intent emailIntent;
        // Each branch below matches one menu id; an unmatched id does nothing but is still
        // reported as handled.
        int itemId = menuItem.getItemId();

        if (itemId == R.id.share_app) {
            // The launcher image is written as PNG into the external cache as image.png,
            // overwriting the previous copy on each share.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_foreground);
            File dir = new File(getExternalCacheDir() + "/image.png");
            try {
                FileOutputStream out = new FileOutputStream(dir);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_TEXT, "Full Screen Video Status - Video Status\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                // From API 23 the file is shared through FileProvider with the package name as
                // authority, which must match a provider declared for this app; older versions
                // pass a plain file URI.
                intent.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= 23 ? FileProvider.getUriForFile(getApplicationContext(), getPackageName(), dir) : Uri.fromFile(dir));
                startActivity(Intent.createChooser(intent, "Share Image using"));
            } catch (Throwable th) {
                // Any failure while writing or sharing, including I/O errors, is rethrown as an
                // unchecked exception.
                throw new RuntimeException(th);
            }
        }
        else if (itemId == R.id.action_rate) {
            try {
                // Opens the store page for this app's own package name in whatever app handles the
                // link.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }
        else if (itemId == R.id.action_privacy) {
            try {
                // Opens the privacy policy page in any app that handles the link.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/p/privacy-policy.html")));
            } catch (ActivityNotFoundException e2) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/p/privacy-policy.html")));
            }
        }
        else if (itemId == R.id.action_more) {
            try {
                // Opens the developer's store page listing other apps.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
            } catch (ActivityNotFoundException e3) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
            }
        }
        else if (itemId == R.id.action_request_video) {
            emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            // The recipient and a subject naming this app are filled in, so the user only writes
            // the request.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"requests@mail.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Request Video For\n" + getString(R.string.app_name));
            try {
                // Restricting the intent to a single mail app package means other mail apps are
                // not offered; if starting fails with ActivityNotFoundException, a toast explains
                // it instead.
                emailIntent.setPackage("com.google.android.gm");
                startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(MainActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        }

        // Returning true marks the click as handled for every item, including unmatched ones.
        return true;
    }

    /**
     * Handles only the keyboard's search action; any other action returns false so the editor's
     * default handling still runs.
     */
    public boolean onSearchAction(TextView v, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
            Call<VideoListResponse> call;

            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            call=apiService.searchVideos(getResources().getString(R.string.token),searchEditText.getText().toString(),getResources().getString(R.string.App_Id),CatState.categoryId);

            // Results go to VideoListCallback, which receives this activity so it can fill the
            // search list.
            call.enqueue(new VideoListCallback(MainActivity.this));


            // The list is shown before the response arrives, matching what the text watcher does.
            viewPager.setVisibility(View.GONE);
            searchRecyclerView.setVisibility(View.VISIBLE);

            // The window token comes from the focused view, so the keyboard is hidden only when a
            // view has focus.
            if (getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            }

            // Returning true tells the editor the search action was handled.
            handled = true;
        }
        return handled;
    }
}
