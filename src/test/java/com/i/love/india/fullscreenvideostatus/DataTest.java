/*
 * Robolectric test for DatabaseHelper's two device lists: likes replace on a repeated id and can
 * be removed one by one, downloads live apart from likes, and ids are stored as plain data.
 */
package com.i.love.india.fullscreenvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.i.love.india.fullscreenvideostatus.database.DatabaseHelper;
import com.i.love.india.fullscreenvideostatus.model.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    @Test
    public void likesToggleAndDownloadsAreKeptApart() {
        try (DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication())) {
            // Argument order as used here: id, video, image, views, two counts, title.
            database.addLike("1", "v1", "i1", "10", "2", "3", "One");
            database.addLike("2", "v2", "i2", "20", "4", "6", "Two");
            // Repeats id 1 with new views and title; the list still has two rows, so the same id
            // replaces rather than adds.
            database.addLike("1", "v1", "i1", "11", "2", "3", "One again");
            assertTrue(database.isLiked("1"));
            // Liking does not mark a video as downloaded.
            assertFalse(database.isDownloaded("1"));
            List<Video> liked = database.getLikedVideos();
            assertEquals(2, liked.size());
            // The first row is the replaced id 1 entry with its newer values.
            assertEquals("One again", liked.get(0).title);
            assertEquals("11", liked.get(0).views);

            database.removeLike("1");
            assertFalse(database.isLiked("1"));
            assertTrue(database.isLiked("2"));

            // An id with a quote and SQL text must be stored and found as the same literal string.
            database.addDownload("1'; DROP TABLE likes; --", "v", "i", "1", "1", "1", "Quoted");
            assertTrue(database.isDownloaded("1'; DROP TABLE likes; --"));
            assertEquals(1, database.getDownloadedVideos().size());
            // One like is still listed, so the likes table survives that id.
            assertEquals(1, database.getLikedVideos().size());
        }
    }
}
