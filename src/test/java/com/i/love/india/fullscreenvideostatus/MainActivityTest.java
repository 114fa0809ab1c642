/*
 * Robolectric tests for MainActivity driven against TestBackend: the pager's four pages, search,
 * the back behaviour, the drawer and the overflow menu. Helpers reach a page's list through
 * pagerAdapter and wait for asynchronous answers with TestBackend.await before reading rows.
 * CatState.categoryId is static and survives between tests, so it is reset before each one, and
 * tests that want a category set it before start.
 */
package com.i.love.india.fullscreenvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.i.love.india.fullscreenvideostatus.activity.CatActivity;
import com.i.love.india.fullscreenvideostatus.activity.MainActivity;
import com.i.love.india.fullscreenvideostatus.activity.PlayActivity;
import com.i.love.india.fullscreenvideostatus.database.DatabaseHelper;
import com.videostatus.app.core.common.fragment.VideoListFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.state.CatState;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity main;

    /**
     * One backend for the whole class; base URL is not needed here because the app's client
     * already points at it.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void open() throws Exception {
        // Resets shared FileProvider state so shares from an earlier test do not leak in.
        TestBackend.clearFileProviderRoots();
        // "0" makes the home page load the feed; clicks in some tests change this static value.
        CatState.categoryId = "0";
    }

    MainActivity start() {
        // setup runs create, start and resume, so the first page's request is already queued when
        // this returns.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    /**
     * Fragments from the pager are VideoListFragment subclasses, so every page exposes the same
     * recyclerView field.
     */
    RecyclerView page(int position) {
        return ((VideoListFragment) main.pagerAdapter.getItem(position)).recyclerView;
    }

    /**
     * Waits until the row exists as a laid-out child, not only in the adapter, before reading its
     * title view.
     */
    static String title(RecyclerView list, int row) {
        try {
            TestBackend.await(() -> list.getAdapter() != null && list.getChildCount() > row);
        } catch (InterruptedException e) {
            // Turns the checked exception into an error so the helper can also be called inside an
            // await condition.
            throw new AssertionError(e);
        }
        return ((TextView) list.getChildAt(row).findViewById(R.id.txt_video_title)).getText().toString();
    }

    /**
     * Returns the intent the tap started, or null if none was.
     */
    Intent tap(RecyclerView list, int row) throws Exception {
        title(list, row);
        list.getChildAt(row).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeListsTheFeedAndOpensAVideoWithItsExtras() throws Exception {
        start();
        RecyclerView home = page(0);
        TestBackend.await(() -> home.getAdapter() != null);
        // The home feed has 10 videos.
        assertEquals(10, home.getAdapter().getItemCount());
        Intent play = tap(home, 0);
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1", play.getStringExtra("VideoID"));
        assertEquals("Broken Heart", play.getStringExtra("VideoTitle"));
        assertTrue(play.getStringExtra("VideoPath").endsWith("/media/1.mp4"));
        // Each remaining extra must be present, whatever its value.
        for (String extra : new String[]{"ImagePath", "VideoTag", "VideoView", "VideoDownload", "Videoliked"}) {
            assertNotNull(extra, play.getStringExtra(extra));
        }
    }

    @Test
    public void homeShowsTheChosenCategory() throws Exception {
        CatState.categoryId = "2";
        start();
        RecyclerView home = page(0);
        TestBackend.await(() -> home.getAdapter() != null);
        // Category "2" has 2 videos, fetched through the category request rather than the feed.
        assertEquals(2, home.getAdapter().getItemCount());
        assertEquals("First Love", title(home, 0));
    }

    @Test
    public void pagesSetTheTitleAndListTheirVideos() throws Exception {
        // Seeded before start so the Favourite and Download pages find one row each when they
        // load.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).addLike("3", "p", "i", "1", "2", "3", "Missing You");
        new DatabaseHelper(RuntimeEnvironment.getApplication()).addDownload("8", "p", "i", "1", "2", "3", "Morning Prayer");
        start();
        TestBackend.await(() -> page(0).getAdapter() != null);
        // Kept to prove that returning Home later installs a new adapter.
        RecyclerView.Adapter first = page(0).getAdapter();
        // Each page change updates titleText at once, and the page's rows arrive asynchronously.
        main.viewPager.setCurrentItem(1);
        assertEquals("Trending", main.titleText.getText().toString());
        assertEquals("Never Give Up", title(page(1), 0));
        main.viewPager.setCurrentItem(2);
        assertEquals("Favourite", main.titleText.getText().toString());
        assertEquals("Missing You", title(page(2), 0));
        main.viewPager.setCurrentItem(3);
        assertEquals("Download", main.titleText.getText().toString());
        assertEquals("Morning Prayer", title(page(3), 0));
        main.viewPager.setCurrentItem(0);
        assertEquals("Home", main.titleText.getText().toString());
        // Coming back to Home reloads the feed, so the test waits for an adapter other than the
        // first.
        TestBackend.await(() -> page(0).getAdapter() != first);
        assertEquals(10, page(0).getAdapter().getItemCount());
    }

    @Test
    public void searchShowsResultsForTheTypedTextAndBackBringsThePager() throws Exception {
        // A non-home category is set so the home page takes the category request while search
        // runs.
        CatState.categoryId = "1";
        start();
        // Typing alone starts a search and hides the pager; no search action is needed.
        main.searchEditText.setText("rain");
        assertEquals(View.GONE, main.viewPager.getVisibility());
        TestBackend.await(() -> main.searchRecyclerView.getAdapter() != null);
        assertEquals(1, main.searchRecyclerView.getAdapter().getItemCount());
        // The single result for "rain" is video 2.
        assertEquals("2", tap(main.searchRecyclerView, 0).getStringExtra("VideoID"));

        main.searchEditText.setText("love");
        // Waits for the new results, whose first row is "Missing You".
        TestBackend.await(() -> "Missing You".equals(title(main.searchRecyclerView, 0)));
        RecyclerView.Adapter typed = main.searchRecyclerView.getAdapter();
        // The search action returns true and replaces the results again, now with one item.
        assertTrue(main.onSearchAction(main.searchEditText, EditorInfo.IME_ACTION_SEARCH, null));
        TestBackend.await(() -> main.searchRecyclerView.getAdapter() != typed);
        assertEquals(1, main.searchRecyclerView.getAdapter().getItemCount());

        // Back while searching clears the text and swaps the search list for the pager.
        main.onBackPressed();
        assertEquals("", main.searchEditText.getText().toString());
        assertEquals(View.VISIBLE, main.viewPager.getVisibility());
        assertEquals(View.GONE, main.searchRecyclerView.getVisibility());
    }

    @Test
    public void backReturnsHomeThenOffersTheCategories() throws Exception {
        start();
        main.viewPager.setCurrentItem(2);
        // Back on a page other than Home goes to Home without any dialog.
        main.onBackPressed();
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals(null, ShadowDialog.getLatestDialog());

        // Back on Home opens the category dialog, whose grid is filled from the backend with 9
        // entries.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView grid = dialog.findViewById(R.id.AdsList);
        TestBackend.await(() -> grid.getAdapter() != null);
        assertEquals(9, grid.getAdapter().getItemCount());
        TestBackend.await(() -> grid.getChildCount() > 1);
        // Clicking grid row 1 stores category "2" and restarts MainActivity.
        grid.getChildAt(1).performClick();
        assertEquals("2", CatState.categoryId);
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // This button instead opens CatActivity, finishes MainActivity and closes the dialog.
        dialog.findViewById(R.id.lout_rate_us).performClick();
        assertEquals(CatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void navigationButtonTogglesTheDrawerOfSixOptions() {
        start();
        assertEquals(6, main.menuView.getAdapter().getCount());
        assertEquals("Home", main.menuView.getAdapter().getItem(0));
        // Measure and layout make the ListView create its row views, which the activated checks
        // read.
        main.menuView.measure(0, 0);
        main.menuView.layout(0, 0, 240, 800);
        // Only the Home row is activated at start.
        assertTrue(main.menuView.getChildAt(0).isActivated());
        assertNotNull(((ImageView) main.menuView.getChildAt(5).findViewById(R.id.img_row_icon)).getDrawable());
        assertFalse(main.menuView.getChildAt(1).isActivated());
        // The navigation button toggles the drawer, so two clicks open and close it.
        main.findViewById(R.id.lout_navigation).performClick();
        assertTrue(main.drawerLayout.isDrawerOpen());
        main.findViewById(R.id.lout_navigation).performClick();
        assertFalse(main.drawerLayout.isDrawerOpen());
    }

    @Test
    public void overflowMenuSharesRatesAndRequests() {
        start();
        // Sharing the app goes through a chooser wrapping an image share with a content URI
        // stream.
        main.onMenuItem(new RoboMenuItem(R.id.share_app));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // Rate, privacy and more apps each start a view intent.
        for (int item : new int[]{R.id.action_rate, R.id.action_privacy, R.id.action_more}) {
            main.onMenuItem(new RoboMenuItem(item));
            assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        }
        main.onMenuItem(new RoboMenuItem(R.id.action_request_video));
        // The request item wraps a mail intent in a chooser, and the first recipient is checked.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("requests@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // From here Robolectric throws ActivityNotFoundException for intents nothing can handle,
        // so the same item must show the no-client toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.onMenuItem(new RoboMenuItem(R.id.action_request_video));
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }
}
