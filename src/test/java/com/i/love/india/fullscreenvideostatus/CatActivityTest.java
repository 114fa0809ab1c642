/*
 * Robolectric test for CatActivity's category tiles: each tile is clicked on a fresh activity, the
 * main looper is advanced past the delay, and the test checks the stored category and the
 * navigation that follows.
 */
package com.i.love.india.fullscreenvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.i.love.india.fullscreenvideostatus.activity.CatActivity;
import com.i.love.india.fullscreenvideostatus.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.state.CatState;

@RunWith(RobolectricTestRunner.class)
public class CatActivityTest {

    @Test
    public void eachTileStoresItsCategoryAndOpensMain() {
        int[] tiles = {R.id.cat_0, R.id.cat_1, R.id.cat_2, R.id.cat_3, R.id.cat_4, R.id.cat_5, R.id.cat_6, R.id.cat_7, R.id.cat_8, R.id.cat_9};
        // The loop index is the expected category, so tile cat_3 must store "3".
        for (int category = 0; category < tiles.length; category++) {
            // A new activity per tile, because each click finishes the screen it was made on.
            CatActivity screen = Robolectric.buildActivity(CatActivity.class).setup().get();
            screen.findViewById(tiles[category]).performClick();
            // The progress dialog is shown at once, and the rest happens only after a delay.
            assertTrue(screen.progressDialog.isShowing());
            // Runs tasks due within 1.6 s on the main looper, so the delayed step must be shorter
            // than that.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            assertEquals(String.valueOf(category), CatState.categoryId);
            assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
    }
}
