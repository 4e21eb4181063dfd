/*
 * A WorkManager job that auto-downloads new podcast episodes for the signed-in user. doWork loads
 * settings, starts readUser and then blocks its own thread on a one-shot latch. A Firestore
 * listener fills the user's favourite shows, and startFeed picks the auto-download ones into the
 * shared shows list. Each show is then fetched on a fresh thread, and its result arrives in
 * update, which queues new episodes and moves index on to the next show. The latch has a count of
 * 1, so whichever path counts down first releases doWork, and later countdowns have no effect;
 * doWork returns success in every case.
 */
package com.lantevo.base.workers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.ArraySet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.lantevo.base.Constants;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.data.DatabaseManager;
import com.lantevo.base.data.FirebaseDatabaseManager;
import com.lantevo.base.feeds.ShowFeed;
import com.lantevo.base.models.PodcastItem;
import com.lantevo.base.models.ShowFavouritedItem;
import com.lantevo.base.models.ShowItem;
import com.lantevo.base.models.UserItem;
import com.lantevo.base.utils.ConnectivityUtils;
import com.lantevo.base.utils.MetroImageManager;
import com.lantevo.base.utils.MetroQueryUtils;
import com.lantevo.base.utils.MetroStartupInfo;
import com.renvolia.framework.model.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;

/**
 * Reads the logged-in user's favourite shows once, then loads the feed of each auto-download show
 * in turn. Episodes published after the stored last-check time are queued for download. doWork
 * blocks on a latch until readUser, startFeed or the end of the show chain counts it down.
 */
public class DownloadPodcastsWorker extends Worker implements Observer {

	public static final String TAG = "DownloadPodcastsWorker";

	private static final String LOG_TAG = "METRO_APPS";

	private DatabaseManager databaseManager;
	private MetroImageManager imageManager;
	/**
	 * Filled by startFeed and read by index in initShowFeed and update; it is shared across the
	 * threads that the chain starts.
	 */
	private ArrayList<ShowFavouritedItem> shows = new ArrayList<>();
	/**
	 * Replaced for each show; update ignores notifications from any Observable other than the
	 * current feed.
	 */
	public ShowFeed showWorkerFeed;
	/**
	 * Position of the show being processed, advanced only in update after a feed result arrives.
	 */
	private int index = 0;
	private Settings settings;
	private CountDownLatch workCompletedLatch = new CountDownLatch(1);
	private boolean updating = false;
	/**
	 * Kept so the Firestore listener can be removed after its first event.
	 */
	private ListenerRegistration registration = null;
	private UserItem user = null;

	public DownloadPodcastsWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
		super(context, workerParams);
	}

	@NonNull
	@Override
	public Result doWork() {
		Log.d(LOG_TAG, TAG + " doWork()");
		// The application instance is used rather than the worker context, so the database is the
		// app-wide singleton.
		databaseManager = DatabaseManager.getInstance(MetroMainApplication.getInstance());
		imageManager = MetroImageManager.getInstance();

		settings = new Settings();
		Log.d(LOG_TAG, TAG + " Loading settings [" + getApplicationContext().getString(R.string.app_name) + "]");
		// Settings are loaded under a key equal to the application's name string.
		settings.load(getApplicationContext(), getApplicationContext().getString(R.string.app_name));

		// Reset so each run starts with the first show.
		index = 0;
		readUser();

		try {
			Log.d(LOG_TAG, TAG + " Set latch...");
			// The latch is released from readUser, startFeed, or where the show chain ends.
			// readUser registers nothing when no user is logged in.
			workCompletedLatch.await();
		} catch (InterruptedException e) {
			Log.d(LOG_TAG, TAG + " InterruptedException");
		}
		Log.d(LOG_TAG, TAG + " Latch released...finishing");
		// An interrupt also ends here, so the job reports success even when it was cut short.
		return Result.success();
	}

	public void readUser() {
		MetroMainApplication metroApp = MetroMainApplication.getInstance();
		// All three checks must pass; otherwise the else branch releases the latch at once.
		if (metroApp.mAuth != null && metroApp.mAuth.getCurrentUser() != null && metroApp.isLoggedIn()) {
			Log.d(LOG_TAG, TAG + " readUser metroApp.mAuth.getCurrentUser() " + metroApp.mAuth.getCurrentUser());
			user = new UserItem();
			user.setUid(metroApp.mAuth.getUid());

			// The callback runs later, on the thread Firestore delivers to, while doWork's thread
			// stays blocked on the latch.
			registration = FirebaseDatabaseManager.getInstance().readUserFavouritePodcasts(user.getUid(), new EventListener<QuerySnapshot>() {
				@Override
				public void onEvent(@Nullable QuerySnapshot snapshot,
									@Nullable FirebaseFirestoreException e) {
					// On an error the listener is removed and the latch released before returning.
					if (e != null) {
						if (registration != null) {
							registration.remove();
							registration = null;
						}
						workCompletedLatch.countDown();
						return;
					}

					Log.d(LOG_TAG, "checkNextScreen " + TAG);
					try {
						// This local list shadows the field; it only feeds the user object, and
						// startFeed later fills the field from it.
						ArrayList<ShowFavouritedItem> shows = new ArrayList<>();
						Iterator<QueryDocumentSnapshot> it = snapshot.iterator();
						while (it.hasNext()) {
							shows.add(getShowFromQueryDocument(it.next().getData()));
						}
						// The user object decides which shows have auto-download enabled, and
						// startFeed asks it for them.
						user.setFavouriteShows(shows);
						Log.d(LOG_TAG, TAG + " shows size = " + shows.size());
						// Any exception while reading or starting the feed releases the latch, and
						// the registration is still removed below.
						startFeed();
					} catch (Exception e2) {
						workCompletedLatch.countDown();
					}

					// Only a single read is needed, so stop listening afterwards
					if (registration != null) {
						registration.remove();
						registration = null;
					}
				}
			});
		} else {
			workCompletedLatch.countDown();
		}
	}

	/**
	 * Keys that are absent or null leave the ShowFavouritedItem defaults. A value of another type
	 * throws ClassCastException, which reaches the catch in the listener and releases the latch.
	 */
	private ShowFavouritedItem getShowFromQueryDocument(Map<String, Object> show) {
		ShowFavouritedItem showFav = new ShowFavouritedItem();
		if (show.get("newsNotificationsEnabled") != null) {
			showFav.newsNotificationsEnabled = (boolean) show.get("newsNotificationsEnabled");
		}
		if (show.get("showId") != null) {
			showFav.showId = (String) show.get("showId");
		}
		if (show.get("catchupNotificationsEnabled") != null) {
			showFav.catchupNotificationsEnabled = (boolean) show.get("catchupNotificationsEnabled");
		}
		if (show.get("autoDownloadsEnabled") != null) {
			showFav.autoDownloadsEnabled = (boolean) show.get("autoDownloadsEnabled");
		}
		return showFav;
	}

	public void startFeed() {
				Log.d(LOG_TAG, TAG + " startFeed shows size " + (user != null ? user.getAutoDownloadEnabledShows().size() : 0));
				// Cleared first so shows from an earlier call do not remain in the list.
				shows.clear();

				// With no user an empty set is added, which leads to the else branch and an
				// immediate countdown.
				shows.addAll(user != null ? user.getAutoDownloadEnabledShows() : new ArraySet<>());

				// With an empty list no thread starts, and the latch is counted down directly.
				if (shows != null && !shows.isEmpty()) {
					updating = true;
					// A separate thread is started so the Firestore callback returns without
					// waiting for the show feeds.
					new Thread(() -> {
						try {
							initShowFeed();
						} catch (Exception e) {
						}

						// updating is set above, so the latch waits for the show feeds; the chain
						// releases it once it ends.
						if (!updating) {
							Log.d(LOG_TAG, TAG + " Count down... [No feeds to load]");
							workCompletedLatch.countDown();
						}
					}).start();

				} else {
					workCompletedLatch.countDown();
				}
	}

	/**
	 * Loads shows[index] on a new thread. An index past the end, a null entry or a null showId
	 * ends the chain and releases doWork.
	 */
	private void initShowFeed() {
		// Each step of the chain runs on its own new thread, so one show's processing never nests
		// inside the previous feed's callback thread.
		new Thread(() -> {
			// For example, with two shows, index 2 fails the first test, which ends the chain
			// here.
			if (index < shows.size() && shows.get(index) != null && shows.get(index).showId != null) {
				try {
					Log.d(LOG_TAG, TAG + " initShowFeed");
					Log.d(LOG_TAG, TAG + " startShowFeed " + MetroQueryUtils.getShowQuery(shows.get(index).showId, true));
					startShowFeed(MetroQueryUtils.getShowQuery(shows.get(index).showId, true));
				} catch (Exception e) {
				}
			} else {
				Log.d(LOG_TAG, TAG + " Count down... [All feeds loaded]");
				workCompletedLatch.countDown();
			}
		}).start();
	}

	/**
	 * Returns true only when both read and write storage permissions are granted; if write is
	 * denied but read is granted, the list holds one entry and the result is false.
	 */
	public boolean checkPermissions() {
		int result;
		int result1;
		List<String> listPermissions = new ArrayList<>();

		result = ContextCompat.checkSelfPermission(MetroMainApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE);
		result1 = ContextCompat.checkSelfPermission(MetroMainApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

		if (result1 != PackageManager.PERMISSION_GRANTED) {
			listPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (result != PackageManager.PERMISSION_GRANTED) {
			listPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		}
		if (!listPermissions.isEmpty()) {
			return false;
		}
		return true;
	}

	@Override
	public void update(Observable o, Object arg) {
		// Notifications from a feed built for an earlier show are skipped, and so is the index
		// step.
		if (o == showWorkerFeed) {
			try {
				Log.d(LOG_TAG, TAG + " update");
				if (showWorkerFeed.item != null) {
					ShowItem show = showWorkerFeed.item;
					// This guards shows.get(index) against an index past the end.
					if (shows != null && !shows.isEmpty() && index < shows.size() && shows.get(index) != null) {
						if (show.episodes != null && show.episodes.items != null && !show.episodes.items.isEmpty()) {
							List<PodcastItem> items = show.episodes.items;

							// Newest episodes first
							Collections.sort(items, (o1, o2) -> {
								if (o2.getTimeInDate() != null && o1.getTimeInDate() != null)
									return (o2.getTimeInDate().compareTo(o1.getTimeInDate()));
								return 0;
							});
							// count starts at 1 and grows by one per queued episode; the check
							// below stops the loop when it reaches 3, so at most two episodes per
							// show are queued.
							int count = 1;

							boolean hasNewEpisodes = false;
							for (int i = 0; i < items.size(); i++) {
								String itemTimeStamp = items.get(i).publishedUtc;
								Date itemDate = null;
								try {
									// The timezone is set on the shared Constants formatters, so
									// the stored timestamp parsed later with them is also read as
									// UTC.
									Constants.timeFormat2Input.setTimeZone(TimeZone.getTimeZone("UTC"));
									itemDate = Constants.timeFormat2Input.parse(itemTimeStamp);
								} catch (Exception e) {
									try {
										Constants.timeFormat3Input.setTimeZone(TimeZone.getTimeZone("UTC"));
										itemDate = Constants.timeFormat3Input.parse(itemTimeStamp);
									} catch (Exception ee) {
										ee.printStackTrace();
									}
								}

								// Because the list is sorted newest first, the first unparsable
								// date ends the scan for this show.
								if (itemDate != null) {
									// Without storage permissions or Wi-Fi nothing is queued, but
									// the scan still goes on and count is unchanged.
									if (checkPermissions() && ConnectivityUtils.isConnectedWifi(MetroMainApplication.getInstance())) {
										// The last check time is stored per show id.
										String timeStamp = databaseManager.getLastCheckTimeById(show.id);
										Date date = null;
										try {
											Log.d(LOG_TAG, TAG + " autoDownloadEnabled podcastDB.lastAutoDownloadCheckTime = " + timeStamp);
											date = Constants.timeFormat2Input.parse(timeStamp);
										} catch (Exception e) {
											try {
												date = Constants.timeFormat3Input.parse(timeStamp);
											} catch (Exception e1) {
												e1.printStackTrace();
											}
										}

										// Only episodes strictly newer than the stored check time
										// are queued; with no stored time or an unparsable one,
										// date stays null and nothing is queued.
										if (date != null && date.before(itemDate)) {
											// The file download is requested even when the
											// database already holds this episode; only the
											// database row is skipped when it exists.
											MetroMainApplication.getInstance().metroFileDownloadManager.addDownload(items.get(i).getAudioUrl(), items.get(i).getIdentifier(), true);
											if (!databaseManager.containsDownload(items.get(i).getIdentifier())) {
												try {
													show.name = show.name;
													show.id = show.id;
													// The show is attached to the episode before it is
													// stored, so the saved download records the show it
													// belongs to.
													items.get(i).show = show;
												} catch (Exception e) {
												}
												databaseManager.addDownload(items.get(i));
												Log.d(LOG_TAG, TAG + " autoDownloadEnabled download added, item = " + items.get(i).title);
											} else {
												Log.d(LOG_TAG, TAG + " autoDownloadEnabled download not added, item = " + items.get(i).title);
											}

											count++;

											// The episode's small image is queued alongside its
											// audio.
											imageManager.addImage(items.get(i).smallImageUrl);
											hasNewEpisodes = true;
										} else {
											if (timeStamp != null)
												Log.d(LOG_TAG, TAG + " podcastDB.lastAutoDownloadCheckTime = " + timeStamp);

											Log.d(LOG_TAG, TAG + " count = " + count);
											Log.d(LOG_TAG, TAG + " autoDownloadEnabled not conditions for download, item = " + items.get(i).title);
											Log.d(LOG_TAG, TAG + " autoDownloadEnabled not conditions for download, item pubdate = " + itemDate.toString());
										}

									}

									if (count >= 3) {
										break;
									}
								} else {
									break;
								}
							}

							// These two updates run only when the show returned a non-empty
							// episode list.
							databaseManager.updateSubscriptionHasNewEpisodes(show.id, hasNewEpisodes);
							databaseManager.updateSubscriptionLastUpdate(show.id);
						}
					}
				}
			} catch (Exception e) {
			}
			// Moves to the next show whatever happened above, since exceptions were swallowed.
			// The chain releases doWork after the last show.
			index++;
			initShowFeed();
		}
	}

	@Override
	public void onStopped() {
		super.onStopped();
	}

	/**
	 * Creates a new ShowFeed on each call. It is observed only when the urls config holds the API
	 * tag. Otherwise update() never fires for this show, and the chain stops and releases doWork.
	 */
	public void startShowFeed(String query) {
		// A new feed per show means the identity check in update matches only the latest request.
		showWorkerFeed = new ShowFeed();

		String apiUrl = null;
		if (MetroMainApplication.getInstance().config != null) {
			// The API url comes from the urls section of the app config, keyed by the startup API
			// tag.
			if (MetroMainApplication.getInstance().config.hasValue("urls", MetroStartupInfo.getTagAPI())) {
				apiUrl = MetroMainApplication.getInstance().config.getValue("urls", MetroStartupInfo.getTagAPI());
			}
		}

		if (apiUrl != null && !apiUrl.isEmpty()) {
			Log.d(LOG_TAG, TAG + " apiUrl " + apiUrl);
			// The worker is registered before startFeed so the result reaches update.
			showWorkerFeed.addObserver(this);
			showWorkerFeed.setQuery(query);
			showWorkerFeed.setUrl(apiUrl);
			showWorkerFeed.addHeader("network", MetroStartupInfo.getNetwork());
			showWorkerFeed.startFeed();
		} else {
			Log.d(LOG_TAG, TAG + " apiUrl " + apiUrl);
			// Without an API url no feed is started, so the latch is released here to end the run.
			workCompletedLatch.countDown();
		}
	}
}
