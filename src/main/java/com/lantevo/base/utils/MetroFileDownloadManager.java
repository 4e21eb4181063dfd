/*
 * Runs file downloads through Android's DownloadManager, keyed by a string id that also serves as
 * the file name, and publishes DownloadStatus objects to Observable observers. addDownload creates
 * a Downloader, which enqueues the request, records the system enqueue id against the id in
 * fileIds, and starts a thread that polls progress every 750 ms. When the system broadcasts
 * completion, the registered receiver publishes a final status. deleteDownload removes the system
 * entry, stops polling, deletes the file and publishes DELETED. Observers are called from polling
 * threads as well as from the receiver, and the receiver stays registered until close().
 */
package com.lantevo.base.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.data.DatabaseManager;
import com.lantevo.base.models.PodcastItem;
import com.renvolia.framework.utils.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Observable;

public class MetroFileDownloadManager extends Observable {
  /**
   * Snapshot passed to observers: id is the download's id, and progress is a percentage from 0 to
   * 100.
   */
  public static class DownloadStatus {
    public enum StatusType {
      NOT_STARTED, IN_PROGRESS, COMPLETE_SUCCESS, COMPLETE_FAILED, CANCELED, DELETED
    }

    public String id;
    public float progress;
    public StatusType status;
  }

  private static MetroFileDownloadManager instance;
  private final Context context;
  private DownloadManager dm;
  private String downloadDir;
  /**
   * Maps a DownloadManager enqueue id to the download id; polling threads and the receiver read
   * it, so every access locks on the map.
   */
  private HashMap<Long, String> fileIds = new HashMap<>();
  /**
   * Only addDownload stores entries here; downloaders created by trackDownload are not kept, so
   * getStatus and deleteDownload cannot reach them.
   */
  private HashMap<String, Downloader> downloaderMap = new HashMap<>();
  /**
   * Chooses between the shared Downloads folder and the app-specific one, both for new requests
   * and for the directory that downloadDir points to.
   */
  private boolean publicDownloadDir = true;
  private int allowedNetworkTypeFlags = DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE;
  private boolean allowedOverRoaming = false;
  /**
   * Turns the system completion broadcast into a final status. Progress is reported as 100 whether
   * the download succeeded or failed.
   */
  private BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if(intent == null || intent.getAction() == null) return;

      String action = intent.getAction();

      switch(action) {
        case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
          // If the extra is missing, 0 is used, which matches no row.
          long enqueue = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
          DownloadManager.Query query = new DownloadManager.Query();
          query.setFilterById(enqueue);
          Cursor c = dm.query(query);
          // Null when the enqueue id was not recorded in fileIds, so a download started elsewhere
          // is published with a null id.
          String id = titleFor(enqueue);
          float progress = 100.0f;
          DownloadStatus status = new DownloadStatus();
          status.id = id;
          status.progress = progress;

          // If the row is gone, status stays null, and the object is still published with progress
          // 100.
          if(c.moveToFirst()) {
            int statusCode = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            if(DownloadManager.STATUS_SUCCESSFUL == statusCode) {
              status.status = DownloadStatus.StatusType.COMPLETE_SUCCESS;
            } else {
              status.status = DownloadStatus.StatusType.COMPLETE_FAILED;
            }
          }

          c.close();
          setChanged();
          notifyObservers(status);

          break;
      }
    }
  };

  /**
   * One download; title is both the notification title and the destination file name.
   */
  private class Downloader {
    private String title, url, description;
    private long enqueue;
    private ProgressUpdateRunnable progressUpdateRunnable;

    public Downloader(String url, String title) {
      this(url, title, null);
    }

    public Downloader(String url, String title, String description) {
      // Null input leaves the fields unset; trackDownload checks for this, and addDownload rejects
      // nulls before constructing.
      if(url == null || title == null) return;

      this.title = title;
      this.url = url;
      this.description = description;
    }

    /**
     * Returns the system enqueue id. The file is saved as title inside Downloads, in the shared or
     * the app-specific folder depending on publicDownloadDir.
     */
    public long startNewDownload() {
      DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
      request.setTitle(title);
      if(description != null) request.setDescription(description);

      request.setAllowedNetworkTypes(allowedNetworkTypeFlags);
      request.setAllowedOverRoaming(allowedOverRoaming);
      if(publicDownloadDir) {
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);
      } else {
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, title);
      }

      enqueue = dm.enqueue(request);
      // The id is recorded before the poller starts so that titleFor resolves on its first pass.
      synchronized(fileIds) { fileIds.put(enqueue, title); }
      progressUpdateRunnable = new ProgressUpdateRunnable();
      new Thread(progressUpdateRunnable).start();

      return enqueue;
    }

    /**
     * Attaches polling to an enqueue id that already exists instead of enqueuing again.
     */
    public void trackDownload(long enqueue) {
      if(url == null || title == null) return;
      this.enqueue = enqueue;
      synchronized(fileIds) { fileIds.put(enqueue, title); }
      progressUpdateRunnable = new ProgressUpdateRunnable();
      new Thread(progressUpdateRunnable).start();
    }

    /**
     * Removes the entry from DownloadManager, which cancels it; the polling thread keeps running
     * until close() is called.
     */
    public void delete() {
      dm.remove(enqueue);
      synchronized(fileIds) { fileIds.remove(enqueue); }
    }

    /**
     * The poller notices at its next wake, within about 750 ms.
     */
    public void close() {
      if(progressUpdateRunnable != null) progressUpdateRunnable.setRunning(false);
      progressUpdateRunnable = null;
    }

    /**
     * One-shot query. With no matching row, it returns a status whose id and status are null and
     * whose progress is 0. For example, 3 MB of 12 MB gives 25.0.
     */
    public DownloadStatus getStatus(long enqueue) {
      DownloadManager.Query query = new DownloadManager.Query();
      query.setFilterById(enqueue);
      Cursor cursor = null;

      float progress = 0.0f;
      DownloadStatus status = new DownloadStatus();

      try {
        cursor = dm.query(query);

        if(cursor.moveToFirst()) {
          int columnTotalSize = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
          int columnBytesDLSoFar = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
          int columnStatus = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);

          long total = cursor.getInt(columnTotalSize);
          long current = cursor.getInt(columnBytesDLSoFar);
          int statusCode = cursor.getInt(columnStatus);
          // A total of -1 means the size is not known yet, so progress stays 0.
          if(total != -1) progress = (current * 100.0f) / total;

          status.id = titleFor(enqueue);
          // Paused counts as in progress; pending and other codes fall through to NOT_STARTED.
          switch(statusCode) {
            case DownloadManager.STATUS_SUCCESSFUL:
              status.status = DownloadStatus.StatusType.COMPLETE_SUCCESS;
              break;
            case DownloadManager.STATUS_PAUSED:
            case DownloadManager.STATUS_RUNNING:
              status.status = DownloadStatus.StatusType.IN_PROGRESS;
              break;
            case DownloadManager.STATUS_FAILED:
              status.status = DownloadStatus.StatusType.COMPLETE_FAILED;
              break;
            default:
              status.status = DownloadStatus.StatusType.NOT_STARTED;
              break;
          }
          status.progress = progress;
        }
      } catch(Exception e) {
        Log.w("METRO_APPS", e.getMessage());
      } finally {
        if(cursor != null && !cursor.isClosed()) cursor.close();
      }

      return status;
    }

    /**
     * Polls every 750 ms and notifies observers on each pass. It stops at 99% or more, when the
     * download fails or its row is gone, or when close() clears running.
     */
    private class ProgressUpdateRunnable implements Runnable {
      private float progress;
      /**
       * Volatile so that a setRunning(false) call from another thread is seen by the polling loop.
       */
      private volatile boolean running;

      public void setRunning(boolean running) {
        this.running = running;
      }

      @Override
      public void run() {
        running = true;

        Cursor cursor = null;
        try {
          while(running) {
            try {
              Thread.sleep(750);
            } catch(InterruptedException e) {
              Log.w("METRO_APPS", Log.getStackTraceString(e));
            }

            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(enqueue);
            // Each pass closes the previous cursor before querying again; the last one is closed
            // in finally.
            if(cursor != null && !cursor.isClosed()) cursor.close();
            cursor = dm.query(query);

            // A failed download or a removed row ends polling; the receiver reports the failure.
            if(!cursor.moveToFirst() || cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
              running = false;
            } else {
              int columnTotalSize = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
              int columnBytesDLSoFar = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);

              long total = cursor.getInt(columnTotalSize);
              long current = cursor.getInt(columnBytesDLSoFar);

              // Reset each pass so an unknown total reports 0 rather than the previous value.
              progress = 0;
              if(total != -1) {
                progress = (current * 100.0f) / total;
              }

              String id = titleFor(enqueue);
              DownloadStatus status = new DownloadStatus();
              status.id = id;
              // Anything at or above 99 percent counts as success; for example, 9.95 MB of 10 MB
              // is 99.5.
              status.status = (progress >= 99.0f) ? DownloadStatus.StatusType.COMPLETE_SUCCESS : DownloadStatus.StatusType.IN_PROGRESS;
              status.progress = progress;

              Log.d("METRO_APPS", "MetroFileDownloadManager setChanged " + status.progress);
              setChanged();
              notifyObservers(status);

              // Reaching the threshold ends polling, updates the download state in the database,
              // and, if a stored item exists for the id, sends an analytics event with screen,
              // station, title and show name.
              if(progress >= 99.0f) {
                running = false;

                Log.d("METRO_APPS", "MetroFileDownloadManager updateDownloadState " + titleFor(enqueue));
                DatabaseManager.getInstance(MetroMainApplication.getInstance()).updateDownloadState(titleFor(enqueue));

                try {
                  // Errors here are ignored so they cannot reach the outer handler after the state
                  // has already been saved.
                  if(DatabaseManager.getInstance(MetroMainApplication.getInstance()).containsDownloaded(titleFor(enqueue))) {
                    PodcastItem downloadedPodcast = DatabaseManager.getInstance(MetroMainApplication.getInstance()).getDownloadedById(titleFor(enqueue));
                    Bundle bundle = new Bundle();
                    bundle.putString("ScreenName", ScreenName.SHOW_SCREEN.toString());
                    if (MetroMainApplication.getInstance().preferenceStation != null) {
                      bundle.putString("Station", MetroMainApplication.getInstance().preferenceStation.name);
                    }
                    if (downloadedPodcast != null) {
                      bundle.putString("Title", downloadedPodcast.title);
                      if (downloadedPodcast.show != null) {
                        bundle.putString("ShowName", downloadedPodcast.show.name);
                      }
                    }
                    FirebaseAnalyticsManager.getInstance().sendEvent(EventName.SHOW_TAP_EPI_DOWNLOAD_COMPLETED, bundle);
                  }
                } catch (Exception ignored) {

                }
              }
            }
          }
        } catch(Exception e) {
          Log.w("METRO_APPS", e.getMessage());
        } finally {
          if(cursor != null && !cursor.isClosed()) cursor.close();
        }
      }
    }
  }

  /**
   * The receiver is registered on the given context, which is held for the lifetime of this
   * object.
   */
  protected MetroFileDownloadManager(Context context) {
    this.context = context;
    this.dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    this.context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    this.downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
  }

  /**
   * A null context returns null even when an instance exists. Otherwise the first context passed
   * is the one kept.
   */
  public static MetroFileDownloadManager getInstance(Context context) {
    if(context == null) return null;
    if(instance == null) {
      instance = new MetroFileDownloadManager(context);
    }
    return instance;
  }

  /**
   * Affects later downloads and path lookups only; files already saved stay where they are. If the
   * app-specific folder is unavailable, downloadDir keeps its previous value.
   */
  public void setPublicDownloadDir(boolean shouldSet) {
    this.publicDownloadDir = shouldSet;
    if(publicDownloadDir) {
      this.downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    } else {
      try {
        if(context != null && context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) != null) {
          this.downloadDir = Objects.requireNonNull(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)).getAbsolutePath();
        }
      } catch(Exception e) {
      }
    }
  }

  /**
   * Takes a bitmask of DownloadManager.Request.NETWORK_* flags; it applies to requests started
   * afterward.
   */
  public void setAllowedNetworkTypes(int allowedNetworkTypeFlags) {
    this.allowedNetworkTypeFlags = allowedNetworkTypeFlags;
  }

  public void setAllowedOverRoaming(boolean allowedOverRoaming) {
    this.allowedOverRoaming = allowedOverRoaming;
  }

  /**
   * Returns a path only when a file named id exists in the current downloadDir.
   */
  public String getFilePath(String id) {
    boolean exists = downloadExists(id);
    if(!exists) return null;
    return downloadDir + File.separator + id;
  }

  /**
   * Returns the enqueue id, or -1 for null input. A Downloader already stored under the same id is
   * replaced without being closed.
   */
  public long addDownload(String url, String id, boolean overwrite) {
    if(url == null || id == null) return -1;
    if(overwrite) deleteFile(id);
    Downloader downloader = new Downloader(url, id);
    downloaderMap.put(id, downloader);
    return downloader.startNewDownload();
  }

  /**
   * Starts polling for the given enqueue id, but the downloader is not stored in downloaderMap.
   */
  public void trackDownload(long enqueue, String url, String id) {
    Downloader downloader = new Downloader(url, id);
    downloader.trackDownload(enqueue);
  }

  private void deleteFile(String id) {
    FileUtils.delete(downloadDir, id);
  }

  /**
   * Null for enqueue ids this instance never recorded.
   */
  private String titleFor(long enqueue) {
    synchronized(fileIds) {
      return fileIds.get(enqueue);
    }
  }

  /**
   * Only id is used as the key and file name; url just has to be non-null. DELETED is
   * published even when nothing existed.
   */
  public void deleteDownload(String url, String id) {
    if(url == null || id == null) return;

    Downloader downloader = downloaderMap.get(id);
    if(downloader != null) {
      downloader.delete();
      downloader.close();
    }
    downloaderMap.remove(id);
    deleteFile(id);

    DownloadStatus status = new DownloadStatus();
    status.id = id;
    status.status = DownloadStatus.StatusType.DELETED;
    setChanged();
    notifyObservers(status);
  }

  /**
   * Null when the id was not added through addDownload on this instance.
   */
  public DownloadStatus getStatus(String id) {
    Downloader downloader = downloaderMap.get(id);
    if(downloader != null) {
      return downloader.getStatus(downloader.enqueue);
    }
    return null;
  }

  public void cancelDownload(String url, String id) {
    deleteDownload(url, id);
  }

  public boolean downloadExists(String id) {
    if(id == null) return false;
    return FileUtils.exists(downloadDir, id);
  }

  /**
   * Downloads themselves continue in DownloadManager; only completion notices and polling stop.
   */
  public void close() {
    context.unregisterReceiver(receiver);
    for(Map.Entry<String, Downloader> entry : downloaderMap.entrySet()) {
      Downloader downloader = entry.getValue();
      downloader.close();
    }
  }
}
