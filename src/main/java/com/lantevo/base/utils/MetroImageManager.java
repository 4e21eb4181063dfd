/*
 * Caches images from URLs as files in the app cache directory, each named by the MD5 of its URL,
 * and uses OkHttp conditional requests to avoid downloading unchanged images again. Added URLs go
 * into a list that is never emptied, so each call walks every URL added so far on a background
 * thread and queues an asynchronous request for it. A successful response is streamed to disk, and
 * its Last-Modified header is saved in a persisted Settings for the next If-Modified-Since.
 * getImageUri serves the cached file when it exists and is not being written; otherwise it returns
 * the remote URL.
 */
package com.lantevo.base.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.model.Settings;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class MetroImageManager {
  private static MetroImageManager instance;
  private Context context;
  private OkHttpClient client = Feed.getOkHttpClient();

  private ArrayList<String> imageUrlList = new ArrayList<>();
  /**
   * Marks file names currently being written; only whether a key is present matters.
   */
  private HashMap<String, Boolean> imageFileLocks = new HashMap<>();
  /**
   * Maps a cache file name to the Last-Modified header it was saved with, persisted under
   * "ImageCacheModifiedDates".
   */
  private Settings modifiedDates;

  protected MetroImageManager() {
  }

  /**
   * The first call reads the context from MainApplication and loads the stored dates.
   */
  public static MetroImageManager getInstance() {
    if(instance == null) {
      instance = new MetroImageManager();
      instance.context = MainApplication.getInstance().getApplicationContext();
      instance.modifiedDates = new Settings();
      instance.modifiedDates.load(instance.context, "ImageCacheModifiedDates");
    }
    return instance;
  }

  public void addImage(String url) {
    imageUrlList.add(url);
    downloadImages();
  }

  public void addImages(ArrayList<String> images) {
    imageUrlList.addAll(images);
    downloadImages();
  }

  /**
   * An add that happens during the walk throws ConcurrentModificationException, which silently
   * ends that pass; the remaining URLs wait for the next call.
   */
  public void downloadImages() {
    try {
      new Thread(() -> {
        try {for(String url : imageUrlList) queueRequest(url);} catch(ConcurrentModificationException ignored) {}
      }).start();
    } catch(Exception e) {

    }
  }

  private void queueRequest(String url) {
    try {
      Headers.Builder builder = new Headers.Builder();
      // If the http.agent property is unset, this throws; the error is caught below and no request
      // is sent.
      builder.set("User-Agent", Objects.requireNonNull(System.getProperty("http.agent")));
      // If a cached copy exists, send If-Modified-Since so an unchanged file gets a 304
      String fileName = Utils.Md5(url);
      // Both the stored date and the file must exist; otherwise a plain GET is sent.
      if(modifiedDates.contains(fileName) && new File(context.getCacheDir(), fileName).exists()) {
        String date = modifiedDates.getString(fileName);
        builder.set("If-Modified-Since", date);
      }

      Request request = new Request.Builder().url(url).headers(builder.build()).build();

      client.newCall(request).enqueue(new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
          e.printStackTrace();
        }

        @Override
        public void onResponse(Call call, Response response) {
          try {
            String url = call.request().url().toString();

            if(response.isSuccessful()) {
              String fileName = Utils.Md5(url);
              // Marked before writing so that getImageUri returns the remote URL while the file is
              // incomplete.
              synchronized(imageFileLocks) { imageFileLocks.put(fileName, true); }
              try (BufferedSink sink = Okio.buffer(Okio.sink(new File(context.getCacheDir(), fileName)))) {
                sink.writeAll(Objects.requireNonNull(response.body()).source());
              }

              Objects.requireNonNull(response.body()).close();

              synchronized(imageFileLocks) { imageFileLocks.remove(fileName); }

              String lastModified = response.header("Last-Modified");
              // The date is stored only when the server sends Last-Modified, so an entry that
              // already exists stays as it was otherwise.
              if(modifiedDates != null && lastModified != null) {
                modifiedDates.set(fileName, lastModified);
                modifiedDates.save();
              }
            } else {
              // A 304 keeps the existing file; any other unsuccessful code is ignored.
              if(response.code() == 304) {
                Log.d("METRO_APPS", "Response: 304 (Not modified)");
                Log.d("METRO_APPS", "The cached file is unmodified");
              }
            }
          } catch(Exception e) {
            e.printStackTrace();
          } finally {
            // Closing in finally releases the response on every path.
            response.close();
          }
        }
      });
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns null if hashing or any other step throws.
   */
  public Uri getImageUri(String url) {
    try {
      String fileName = Utils.Md5(url);
      File file = new File(context.getCacheDir(), fileName);
      if (file.exists()) {
        boolean locked;
        synchronized(imageFileLocks) { locked = imageFileLocks.containsKey(fileName); }
        if(!locked) {
          return Uri.fromFile(file);
        } else {
          return Uri.parse(url);
        }
      }
      else return Uri.parse(url);
    } catch (Exception e) {
      return null;
    }
  }
}
