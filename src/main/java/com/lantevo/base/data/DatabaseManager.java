/*
 * Keeps two SQLite tables on the device: one row per podcast episode that is queued for download
 * or already downloaded, with its metadata and playback position, and one row per subscribed
 * content id with a last-check time and a new-episodes flag. One shared instance from getInstance
 * holds a single writable handle in db, which every query and update uses; openDb opens it and
 * closeDb releases it. An episode row goes through addDownload (downloaded 0), then
 * updateDownloadState (downloaded 1), then deleteDownload. The readers rebuild PodcastItem objects
 * by column position, so the column order in the CREATE TABLE statements is a contract with them.
 * Failures are logged and turned into plain results such as false, null, -1 or an empty list
 * rather than thrown.
 */
package com.lantevo.base.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lantevo.base.models.PodcastItem;
import com.lantevo.base.models.ShowItem;
import com.lantevo.base.utils.MetroDateUtils;
import com.renvolia.framework.utils.Log;

import java.util.ArrayList;

/**
 * Extends SQLiteOpenHelper, so the framework calls onCreate the first time the file is opened and
 * onUpgrade when the stored schema version is lower than DATABASE_VERSION.
 */
public class DatabaseManager extends SQLiteOpenHelper {

    /**
     * Synchronized, so threads that arrive at the same time still get one instance and one handle.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null)
            instance = new DatabaseManager(context);
        // Runs on every call and not only at creation, so a handle released by closeDb is reopened
        // the next time a caller asks for the instance.
        instance.openDb();
        return instance;
    }

    /**
     * Lazily fills db and does nothing while a handle is already held.
     */
    public void openDb() {
        if (db == null) {
            try {
                db = this.getWritableDatabase();
            } catch (Exception e) {
                Log.e("METRO_APPS DatabaseManager Exception: " + e.getMessage());
            }
        }
    }

    /**
     * Nulls the field after closing so that the next openDb opens a fresh handle instead of
     * reusing a closed one.
     */
    public void closeDb() {
        if (db != null) {
            db.close();
            db = null;
        }
    }

    /**
     * Process-wide singleton set by getInstance. The public constructor can still create separate
     * helpers that do not share this handle.
     */
    private static DatabaseManager instance;

    /**
     * Shared handle behind every read and write below; null until openDb succeeds and again after
     * closeDb.
     */
    private SQLiteDatabase db;

    /**
     * Raising this number makes the framework call onUpgrade on existing installs. onUpgrade
     * resets only when the new version equals 11.
     */
    private static final int DATABASE_VERSION = 11;

    private static final String DATABASE_NAME = "scametro";

    /**
     * The table that holds download rows is named episodes, not downloads.
     */
    public static final String TABLE_DOWNLOADS = "episodes";

    public static final String KEY_DOWNLOAD_ID = "download_id";
    public static final String KEY_DOWNLOAD_TITLE = "download_title";
    public static final String KEY_DOWNLOAD_URL = "download_url";
    public static final String KEY_DOWNLOAD_SIZE = "download_size";
    public static final String KEY_DOWNLOAD_DESCRIPTION = "download_description";
    public static final String KEY_DOWNLOAD_PUB_DATE = "download_pub_date";
    /**
     * Holds 0 while an episode is queued or downloading and 1 once updateDownloadState has run;
     * the containsDownloading, containsDownloaded and list queries filter on these two values.
     */
    public static final String KEY_DOWNLOAD_DOWNLOADED = "download_downloaded";
    public static final String KEY_DOWNLOAD_SHOW_NAME = "download_show_name";
    public static final String KEY_DOWNLOAD_SHOW_ID = "download_show_id";
    public static final String KEY_DOWNLOAD_TYPE = "download_type";
    public static final String KEY_DOWNLOAD_IMAGE_URL = "download_image_url";
    public static final String KEY_DOWNLOAD_TRACK_ID = "download_track_id";
    public static final String KEY_DOWNLOAD_DURATION = "download_duration";
    /**
     * Playback position written by updateDownloadedPlayed and read back from column index 13.
     */
    public static final String KEY_DOWNLOAD_PLAYED = "download_played";

    /**
     * Only ever dropped in reset and never created, so it just removes a table that may exist in
     * an older database.
     */
    public static final String TABLE_VIDEOS = "videos";
    
    public static final String TABLE_SUBSCRIPTIONS = "subscriptions";

    public static final String KEY_SUBSCRIPTIONS_CONTENT_ID = "subscription_content_id";
    public static final String KEY_SUBSCRIPTIONS_LAST_UPDATE = "subscription_last_update";
    /**
     * Stored as 0 or 1 and compared against 1 when read.
     */
    public static final String KEY_SUBSCRIPTIONS_NEW_EPISODES = "subscription_new_episodes";

    public DatabaseManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Called once, on a fresh database file, and again from reset after the tables are dropped.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        onCreateDownloadTable(db);
        onCreateSubscriptionTable(db);
    }

    /**
     * Column order sets the cursor indexes the readers rely on: 0 id, 1 title, 2 description, 3
     * image url, 4 url, 5 type, 6 duration, 7 size, 8 pub date, 9 downloaded, 10 show name, 11
     * show id, 12 track id, 13 played. Inserting or moving a column shifts every getString and
     * getLong index below. Under SQLite affinity rules, the declared type STRING gets numeric
     * affinity.
     */
    private void onCreateDownloadTable(SQLiteDatabase db) {
        // episode download table
        db.execSQL("CREATE TABLE " + TABLE_DOWNLOADS + "("
                + KEY_DOWNLOAD_ID + " STRING PRIMARY KEY," 
                + KEY_DOWNLOAD_TITLE + " STRING," 
                + KEY_DOWNLOAD_DESCRIPTION + " STRING," 
                + KEY_DOWNLOAD_IMAGE_URL + " STRING,"
                + KEY_DOWNLOAD_URL + " STRING," 
                + KEY_DOWNLOAD_TYPE + " STRING," 
                + KEY_DOWNLOAD_DURATION + " REAL,"
                + KEY_DOWNLOAD_SIZE + " NUMERIC," 
                + KEY_DOWNLOAD_PUB_DATE + " STRING," 
                + KEY_DOWNLOAD_DOWNLOADED + " NUMERIC," 
                + KEY_DOWNLOAD_SHOW_NAME + " STRING,"
                + KEY_DOWNLOAD_SHOW_ID + " STRING," 
                + KEY_DOWNLOAD_TRACK_ID + " NUMERIC," 
                + KEY_DOWNLOAD_PLAYED + " NUMERIC )");
    }

    /**
     * Column order gives content id index 0, last update index 1 and new episodes index 2, which
     * getLastCheckTimeById and getSubcriptionNewEpisodesById read by number.
     */
    private void onCreateSubscriptionTable(SQLiteDatabase db) {
        // subscription table
        db.execSQL("CREATE TABLE " + TABLE_SUBSCRIPTIONS + "("
                + KEY_SUBSCRIPTIONS_CONTENT_ID + " STRING PRIMARY KEY," 
                + KEY_SUBSCRIPTIONS_LAST_UPDATE + " STRING," 
                + KEY_SUBSCRIPTIONS_NEW_EPISODES + " NUMERIC )");
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        android.util.Log.d("METRO_APPS", "DatabaseManager Database version " + newVersion);
        // For an upgrade to version 11, every table is dropped and rebuilt, so all download and
        // subscription rows are lost. Any other target version leaves the tables untouched.
        if (newVersion == 11) {
            reset(db);
        }
    }

    // reset the databse structures
    public void reset(SQLiteDatabase db) {
        // Public, so callers may also wipe both tables at run time by passing in a handle. A null
        // handle does nothing.
        if (db == null)
            return;
        // drop the tables
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DOWNLOADS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUBSCRIPTIONS);
        // Drops this table even though onCreate never recreates it, so after a reset it no longer
        // exists.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIDEOS);
        // Creating Tables
        onCreate(db);
    }

    // download database management
    public void addDownload(PodcastItem item) {
        // Any failure, including a null item or a null db, is logged and swallowed, so the caller
        // gets no signal that the row was not stored.
        try {
            ContentValues values = new ContentValues();

            // The identifier is the primary key. SQLiteDatabase.insert reports a conflict by
            // returning -1 instead of throwing, so adding an id that is already stored leaves the
            // old row, and its downloaded and played values, unchanged.
            values.put(KEY_DOWNLOAD_ID, item.getIdentifier());
            values.put(KEY_DOWNLOAD_TITLE, item.title);

            values.put(KEY_DOWNLOAD_DESCRIPTION, item.description);

            // Column 3 is written from smallImageUrl, but the readers load it back into imageUrl.
            values.put(KEY_DOWNLOAD_IMAGE_URL, item.smallImageUrl);

            values.put(KEY_DOWNLOAD_URL, item.audioUrl);

            values.put(KEY_DOWNLOAD_TYPE, item.episodeType);

            values.put(KEY_DOWNLOAD_DURATION, item.durationSeconds);

            values.put(KEY_DOWNLOAD_SIZE, item.audioSizeInBytes);

            values.put(KEY_DOWNLOAD_PUB_DATE, item.publishedUtc);

            // A new row always starts as not yet downloaded, which makes it visible to
            // containsDownloading and getDownloadingList.
            values.put(KEY_DOWNLOAD_DOWNLOADED, 0);

            values.put(KEY_DOWNLOAD_TRACK_ID, item.trackId);

            // Without a show, both show columns stay NULL. The readers still attach a ShowItem,
            // with null name and id.
            if (item.show != null) {
            	values.put(KEY_DOWNLOAD_SHOW_NAME, item.show.name);
            	values.put(KEY_DOWNLOAD_SHOW_ID, item.show.id);
            }
            
            // Playback position starts at 0 for every new row.
            values.put(KEY_DOWNLOAD_PLAYED, 0);
            
            db.insert(TABLE_DOWNLOADS, null, values);

        } catch (Exception e) {
            android.util.Log.e("METRO_APPS", "DatabaseManager Exception: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Removes the row in either state. An unknown id deletes nothing and raises no error.
     */
    public void deleteDownload(String id) {
        try {
            db.delete(TABLE_DOWNLOADS, KEY_DOWNLOAD_ID + " = ?", new String[] { id });
        } catch (Exception e) {
            Log.e("METRO_APPS DatabaseManager Exception: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * True when a row with this id exists in either download state; false when none exists or the
     * query fails.
     */
    public boolean containsDownload(String id) {
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_DOWNLOADS, null, KEY_DOWNLOAD_ID + " = ?", new String[] { id },
                    null, null, null, null);
            boolean contains = (cursor.getCount() > 0);
            cursor.close();
            return contains;
        } catch (Exception e) {
            Log.e("METRO_APPS DatabaseManager Exception: " + e.getMessage());
            e.printStackTrace();
            if (cursor != null)
                cursor.close();
            return false;
        }

    }

    /**
     * Like containsDownload, but only counts rows still marked downloaded = 0.
     */
    public boolean containsDownloading(String id) {
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_DOWNLOADS, null, KEY_DOWNLOAD_ID + " = ? AND "
                    + KEY_DOWNLOAD_DOWNLOADED + " = 0", new String[] { id }, null, null,
                    null, null);
            boolean contains = (cursor.getCount() > 0);
            cursor.close();
            return contains;
        } catch (Exception e) {
            Log.e("METRO_APPS DatabaseManager Exception: " + e.getMessage());
            e.printStackTrace();
            if (cursor != null)
                cursor.close();
            return false;
        }
    }

    /**
     * Only counts rows that updateDownloadState has already marked downloaded = 1.
     */
    public boolean containsDownloaded(String id) {
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_DOWNLOADS, null, KEY_DOWNLOAD_ID + " = ? AND "
                    + KEY_DOWNLOAD_DOWNLOADED + " = 1", new String[] { id }, null, null,
                    null, null);
            boolean contains = (cursor.getCount() > 0);
            cursor.close();
            return contains;
        } catch (Exception e) {
            Log.e("METRO_APPS DatabaseManager Exception: " + e.getMessage());
            e.printStackTrace();
            if (cursor != null)
                cursor.close();
            return false;
        }
    }

    /**
     * Marks the episode as finished. This is the only code that moves a row from 0 to 1.
     */
    public int updateDownloadState(String id) {
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_DOWNLOAD_DOWNLOADED, 1);
            // Returns the number of rows changed: 1 for a known id and 0 for an unknown one, since
            // the id is the primary key. The catch block returns -1, so callers can tell a failure
            // apart from a missing row.
            return db.update(TABLE_DOWNLOADS, values, KEY_DOWNLOAD_ID + " = ? ",
                    new String[] { id });
        } catch (Exception e) {
            android.util.Log.d("METRO_APPS", "DOWNLOAD DatabaseManager updateDownloadState Exception: " + e.getMessage());
            return -1;
        }
    }

    /**
     * Returns null in three cases: no row has this id, the row is still downloading, or the query
     * fails.
     */
    public PodcastItem getDownloadedById(String id) {
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_DOWNLOADS, null, KEY_DOWNLOAD_ID + " = ? AND "
                    + KEY_DOWNLOAD_DOWNLOADED + " = 1", new String[] { id }, null, null,
                    null, null);

            // Because the id is the primary key, at most one row matches, so only the first is
            // read.
            if (cursor.getCount() > 0) {
                PodcastItem downloaded = null;
                if (cursor.moveToFirst()) {
                	PodcastItem item = new PodcastItem();
                	// The indexes follow the column order in onCreateDownloadTable. Index 9
                	// (downloaded) and 13 (played) are skipped, so the returned item holds no
                	// download state or position.
                	item.id = cursor.getString(0);
                	item.title = cursor.getString(1);
                	item.description = cursor.getString(2);
                	item.imageUrl = cursor.getString(3);
                	
                	item.audioUrl = cursor.getString(4);
                	item.episodeType = cursor.getString(5);
                	
                	// getDouble and getLong turn a NULL column into 0, so missing duration, size
                	// or track id come back as 0.
                	item.durationSeconds = cursor.getDouble(6);
                	item.audioSizeInBytes = cursor.getLong(7);
                	item.publishedUtc = cursor.getString(8);
                	
            		// Built even when the show columns are NULL, so item.show is never null on
            		// items read back here.
            		ShowItem show = new ShowItem();
            		show.name = cursor.getString(10);
            		show.id = cursor.getString(11);
            		item.show = show;
            		
            		item.trackId = cursor.getLong(12);
            		
            		downloaded = item;
                }
                if (cursor != null)
                    cursor.close();
                return downloaded;
            }
            if (cursor != null)
                cursor.close();
            return null;
        } catch (Exception e) {
            Log.e("METRO_APPS DatabaseManager Exception: " + e.getMessage());
            e.printStackTrace();
            if (cursor != null)
                cursor.close();
            return null;
        }
    }

    /**
     * Returns every row, whatever its download state, in the order SQLite returns them. An empty
     * table gives an empty list.
     */
    public ArrayList<PodcastItem> getDownloadList() {
        ArrayList<PodcastItem> downloadList = new ArrayList<PodcastItem>();
        Cursor cursor = null;
        boolean shouldClose = false;
        try {
            String selectQuery = "SELECT  * FROM " + TABLE_DOWNLOADS;
            // If the shared handle is null, it is opened here and shouldClose records this, so the
            // catch block can release it again.
            if (db == null) {
                openDb();
                shouldClose = true;
            }
            cursor = db.rawQuery(selectQuery, null);
            // moveToFirst returns false on an empty result, which skips the do-while loop. Without
            // this check, the first loop pass would read from an empty cursor.
            if (cursor.moveToFirst()) {
                do {
                	PodcastItem item = new PodcastItem();
                	item.id = cursor.getString(0);
                	item.title = cursor.getString(1);
                	item.description = cursor.getString(2);
                	item.imageUrl = cursor.getString(3);
                	
                	item.audioUrl = cursor.getString(4);
                	item.episodeType = cursor.getString(5);
                	
                	item.durationSeconds = cursor.getDouble(6);
                	item.audioSizeInBytes = cursor.getLong(7);
                	item.publishedUtc = cursor.getString(8);
                	
            		ShowItem show = new ShowItem();
            		show.name = cursor.getString(10);
            		show.id = cursor.getString(11);
            		item.show = show;

            		// Field mapping matches getDownloadedById exactly, so a change to the column
            		// layout has to be made in all four readers.
            		item.trackId = cursor.getLong(12);
            		
            		downloadList.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
            return downloadList;
        } catch (Exception e) {
            Log.e("METRO_APPS DatabaseManager Exception: " + e.getMessage());
            e.printStackTrace();
            if (cursor != null)
                cursor.close();
            if (shouldClose)
                closeDb();

            // On failure, the rows read so far are discarded and a fresh empty list is returned.
            return new ArrayList<PodcastItem>();
        }
    }

    /**
     * Same read as getDownloadList, limited to rows marked downloaded = 1.
     */
    public ArrayList<PodcastItem> getDownloadedList() {
        ArrayList<PodcastItem> downloadList = new ArrayList<PodcastItem>();
        Cursor cursor = null;
        boolean shouldClose = false;
        try {
            // The filter value is written into the SQL text, so no selection arguments are passed
            // to rawQuery.
            String selectQuery = "SELECT  * FROM " + TABLE_DOWNLOADS + " WHERE " + KEY_DOWNLOAD_DOWNLOADED + " = 1";
            if (db == null) {
                openDb();
                shouldClose = true;
            }
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                	PodcastItem item = new PodcastItem();
                	item.id = cursor.getString(0);
                	item.title = cursor.getString(1);
                	item.description = cursor.getString(2);
                	item.imageUrl = cursor.getString(3);
                	
                	item.audioUrl = cursor.getString(4);
                	item.episodeType = cursor.getString(5);
                	
                	item.durationSeconds = cursor.getDouble(6);
                	item.audioSizeInBytes = cursor.getLong(7);
                	item.publishedUtc = cursor.getString(8);
                	
            		ShowItem show = new ShowItem();
            		show.name = cursor.getString(10);
            		show.id = cursor.getString(11);
            		item.show = show;
            		
            		item.trackId = cursor.getLong(12);
              
                	downloadList.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
            return downloadList;
        } catch (Exception e) {
            Log.e("METRO_APPS DatabaseManager Exception: " + e.getMessage());
            e.printStackTrace();
            if (cursor != null)
                cursor.close();
            if (shouldClose)
                closeDb();
            return new ArrayList<PodcastItem>();
        }
    }

    /**
     * Same read as getDownloadList, limited to rows still marked downloaded = 0.
     */
    public ArrayList<PodcastItem> getDownloadingList() {
        ArrayList<PodcastItem> downloadList = new ArrayList<PodcastItem>();
        Cursor cursor = null;
        boolean shouldClose = false;
        try {
            String selectQuery = "SELECT  * FROM " + TABLE_DOWNLOADS + " WHERE " + KEY_DOWNLOAD_DOWNLOADED + " = 0";
            if (db == null) {
                openDb();
                shouldClose = true;
            }
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                	PodcastItem item = new PodcastItem();
                	item.id = cursor.getString(0);
                	item.title = cursor.getString(1);
                	item.description = cursor.getString(2);
                	item.imageUrl = cursor.getString(3);
                	
                	item.audioUrl = cursor.getString(4);
                	item.episodeType = cursor.getString(5);
                	
                	item.durationSeconds = cursor.getDouble(6);
                	item.audioSizeInBytes = cursor.getLong(7);
                	item.publishedUtc = cursor.getString(8);
                	
            		ShowItem show = new ShowItem();
            		show.name = cursor.getString(10);
            		show.id = cursor.getString(11);
            		item.show = show;
            		
            		item.trackId = cursor.getLong(12);
              
                	downloadList.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
            return downloadList;
        } catch (Exception e) {
            Log.e("METRO_APPS DatabaseManager Exception: " + e.getMessage());
            e.printStackTrace();
            if (cursor != null)
                cursor.close();
            if (shouldClose)
                closeDb();
            return new ArrayList<PodcastItem>();
        }
    }

    /**
     * Stores the caller's position value for the episode. Returns the number of rows changed, 0
     * for an unknown id, or -1 on failure.
     */
    public int updateDownloadedPlayed(String id, long played){
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_DOWNLOAD_PLAYED, played);
            return db.update(TABLE_DOWNLOADS, values, KEY_DOWNLOAD_ID + " = ?",
                    new String[] { id });
        } catch (Exception e) {
        	Log.e("Exception: " + e.getMessage());
            return -1;
        }
    }
    /**
     * Reads the position saved by updateDownloadedPlayed. Any download state matches, and 0 is
     * returned both for an unknown id and for a failed query.
     */
    public long getDownloadedPlayedTimeById(String id) {
        Cursor cursor = null;
        long playedTime = 0;
        try {
            cursor = db.query(TABLE_DOWNLOADS, null, KEY_DOWNLOAD_ID + " = ?", new String[] { id }, null, null, null, null);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                	// Index 13 is the played column, the last one in the table layout.
                	playedTime = cursor.getLong(13);
                }
            }
        } catch (Exception e) {
            Log.e("Exception: " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        // The finally block has already closed the cursor on every path, so this is the only
        // return.
        return playedTime;
    }

    // subscription database management
    public void addSubscription(String id) {
        // The content id is the primary key. A second add for the same id makes insert return -1,
        // and the existing timestamp and flag stay as they were.
        try {
            ContentValues values = new ContentValues();
            // unique id
            values.put(KEY_SUBSCRIPTIONS_CONTENT_ID, id);
            // last check time
            values.put(KEY_SUBSCRIPTIONS_LAST_UPDATE, MetroDateUtils.getCurrentTimeFormatedForDB());
            // has new episodes? no
            values.put(KEY_SUBSCRIPTIONS_NEW_EPISODES, 0);

            // Failures are logged only, so the caller cannot tell whether the subscription was
            // stored.
            db.insert(TABLE_SUBSCRIPTIONS, null, values);
        } catch (Exception e) {
            Log.e("Exception: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Sets the last-check time to the current time in the format MetroDateUtils produces for the
     * database. The result is the number of rows changed, or -1 on failure.
     */
    public int updateSubscriptionLastUpdate(String id) {
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_SUBSCRIPTIONS_LAST_UPDATE, MetroDateUtils.getCurrentTimeFormatedForDB());
            return db.update(TABLE_SUBSCRIPTIONS, values, KEY_SUBSCRIPTIONS_CONTENT_ID + " = ?",
                    new String[] { id });
        } catch (Exception e) {
            Log.e("Exception: " + e.getMessage());
            return -1;
        }
    }

    /**
     * Returns 1 when the subscription exists, 0 when it does not, and -1 on failure.
     */
    public int updateSubscriptionHasNewEpisodes(String id, boolean hasNew) {
        try {
            ContentValues values = new ContentValues();
            // Stored as 1 or 0 so that getSubcriptionNewEpisodesById can compare the column
            // against 1.
            values.put(KEY_SUBSCRIPTIONS_NEW_EPISODES, hasNew ? 1 : 0);
            return db.update(TABLE_SUBSCRIPTIONS, values, KEY_SUBSCRIPTIONS_CONTENT_ID + " = ?",
                    new String[] { id });
        } catch (Exception e) {
            Log.e("Exception: " + e.getMessage());
            return -1;
        }
    }
    
    /**
     * An unknown id deletes nothing; errors are logged and not reported to the caller.
     */
    public void deleteSubscription(String id) {
        try {
            db.delete(TABLE_SUBSCRIPTIONS, KEY_SUBSCRIPTIONS_CONTENT_ID + " = ?",
                    new String[] { id });
        } catch (Exception e) {
            Log.e("Exception: " + e.getMessage());
        }
    }

    public void cleanSubscriptions() {
        try {
            // A null where clause removes every subscription row but keeps the table.
            db.delete(TABLE_SUBSCRIPTIONS, null, null);
        } catch (Exception e) {
            Log.e("Exception: " + e.getMessage());
        }
    }

    /**
     * False both when the id is absent and when the query fails.
     */
    public boolean containsSubscription(String id) {
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_SUBSCRIPTIONS, null, KEY_SUBSCRIPTIONS_CONTENT_ID + " = ?",
                    new String[] { id }, null, null, null, null);
            boolean contains = (cursor.getCount() > 0);
            cursor.close();
            return contains;
        } catch (Exception e) {
            Log.e("Exception: " + e.getMessage());
            if (cursor != null)
                cursor.close();
            return false;
        }
    }

    /**
     * Returns the stored last-check string, or null when the id has no row or the read fails.
     */
    public String getLastCheckTimeById(String id) {
        String timestamp = null;
        boolean shouldClose = false;
        Cursor cursor = null;
        try {
            String query = "SELECT * FROM " + TABLE_SUBSCRIPTIONS + " WHERE " + KEY_SUBSCRIPTIONS_CONTENT_ID + "= ?";
            if (db == null) {
                openDb();
                shouldClose = true;
            }
            cursor = db.rawQuery(query, new String[] { id });
            if (cursor.moveToFirst()) {
                // Index 1 is the last-update column in the subscription table layout.
                timestamp = cursor.getString(1); // subscription_last_update
                cursor.close();
                return timestamp;
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("Exception: " + e.getMessage());
            e.printStackTrace();
        }
        if (cursor != null)
            cursor.close();
        if (shouldClose)
            closeDb();
        // Reached only when no row was found or an exception occurred.
        return null;
    }

    /**
     * Returns true only when the stored flag is exactly 1. A missing row, a 0 or a failed read all
     * give false.
     */
    public boolean getSubcriptionNewEpisodesById(String id) {
        String query;
        Cursor cursor = null;
        boolean shouldClose = false;
        try {
            query = "SELECT * FROM " + TABLE_SUBSCRIPTIONS + " WHERE " + KEY_SUBSCRIPTIONS_CONTENT_ID + "= ?";
            if (db == null) {
                openDb();
                shouldClose = true;
            }
            cursor = db.rawQuery(query, new String[] { id });
            if (cursor.moveToFirst()) {
                // Index 2 is the new-episodes column, which holds the 1 or 0 written by
                // updateSubscriptionHasNewEpisodes.
                boolean hasNew = cursor.getInt(2) == 1; // subscription_new_episodes
                cursor.close();
                return hasNew;
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("Exception: " + e.getMessage());
            e.printStackTrace();
        }
        if (cursor != null)
            cursor.close();
        if (shouldClose)
            closeDb();
        // False here covers both a missing subscription and a failed query, so callers cannot tell
        // these cases apart.
        return false;
    }
}
