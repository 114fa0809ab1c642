/*
 * SQLite store for two lists of videos, likes and downloads, kept in tables of one shape. The
 * public methods pick a table by name and share three private helpers: save writes or replaces a
 * row by id, contains checks for an id, and videos reads every row back, newest first, as Video
 * objects. The database file opens on first use through SQLiteOpenHelper, which runs onCreate when
 * the file is new.
 */
package com.i.love.india.fullscreenvideostatus.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.i.love.india.fullscreenvideostatus.model.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * The liked and the downloaded videos, each kept by video id in a table of its own.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String LIKES = "likes";
    public static final String DOWNLOADS = "downloads";

    public DatabaseHelper(Context context) {
        // Raising this version makes SQLiteOpenHelper call onUpgrade, which changes nothing as
        // written, so new columns need code there.
        super(context, "videos.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : new String[]{LIKES, DOWNLOADS}) {
            // Counts are stored as TEXT to match Video's string fields; id is the primary key, so
            // a video appears at most once per table.
            db.execSQL("CREATE TABLE " + table + " (id TEXT PRIMARY KEY, videoPath TEXT, imagePath TEXT,"
                    + " views TEXT, downloads TEXT, liked TEXT, title TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addLike(String id, String videoPath, String imagePath, String views, String downloads, String liked, String title) {
        save(LIKES, id, videoPath, imagePath, views, downloads, liked, title);
    }

    /**
     * Records a finished download, so the share buttons find the file.
     */
    public void addDownload(String id, String videoPath, String imagePath, String views, String downloads, String liked, String title) {
        save(DOWNLOADS, id, videoPath, imagePath, views, downloads, liked, title);
    }

    public void removeLike(String id) {
        // Deleting an id that is not there removes nothing; this class has no way to remove a
        // download.
        getWritableDatabase().delete(LIKES, "id = ?", new String[]{id});
    }

    public boolean isLiked(String id) {
        return contains(LIKES, id);
    }

    public boolean isDownloaded(String id) {
        return contains(DOWNLOADS, id);
    }

    public List<Video> getLikedVideos() {
        return videos(LIKES);
    }

    public List<Video> getDownloadedVideos() {
        return videos(DOWNLOADS);
    }

    private void save(String table, String id, String videoPath, String imagePath, String views, String downloads, String liked, String title) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("videoPath", videoPath);
        values.put("imagePath", imagePath);
        values.put("views", views);
        values.put("downloads", downloads);
        values.put("liked", liked);
        values.put("title", title);
        // REPLACE deletes the old row for the id and inserts a new one, which gets a new rowid:
        // with A and then B liked, liking A again lists A before B.
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private boolean contains(String table, String id) {
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{"id"}, "id = ?", new String[]{id}, null, null, null)) {
            // True when any row matched; the try block closes the cursor either way.
            return cursor.moveToFirst();
        }
    }

    private List<Video> videos(String table) {
        List<Video> videos = new ArrayList<>();
        // All columns, newest rowid first. tag is not stored, so it stays null on these videos.
        try (Cursor cursor = getReadableDatabase().query(table, null, null, null, null, null, "rowid DESC")) {
            while (cursor.moveToNext()) {
                Video video = new Video();
                video.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                video.videoPath = cursor.getString(cursor.getColumnIndexOrThrow("videoPath"));
                video.imagePath = cursor.getString(cursor.getColumnIndexOrThrow("imagePath"));
                video.views = cursor.getString(cursor.getColumnIndexOrThrow("views"));
                video.downloads = cursor.getString(cursor.getColumnIndexOrThrow("downloads"));
                video.liked = cursor.getString(cursor.getColumnIndexOrThrow("liked"));
                video.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                videos.add(video);
            }
        }
        return videos;
    }
}
