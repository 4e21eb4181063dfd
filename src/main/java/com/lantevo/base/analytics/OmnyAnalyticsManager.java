/*
 * Reports podcast playback to a consumption-events endpoint as batches of JSON start and stop
 * events. play, pause and stop record the item's playback position and queue events tagged with a
 * per-session id and a sequence number; play opens a session when none is open, and stop closes
 * it. Closing a session posts all queued events in one request through an OmnyEventFeed, and
 * update, called back as the feed's observer, detaches and discards the feed once no session is
 * open. A daemon thread only idles while a session runs. Configuration read on first use can
 * disable reporting, replace the endpoint or organisation id, and change the idle interval.
 */
package com.lantevo.base.analytics;

import android.util.Log;

import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.feeds.OmnyEventFeed;
import com.lantevo.base.models.PodcastItem;
import com.renvolia.framework.player.OnDemandInfo;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class OmnyAnalyticsManager implements Runnable, Observer {

    private static OmnyAnalyticsManager instance;
    private MetroMainApplication app;
    /**
     * A configured URL may contain #ORGANIZATION_ID#, which startSession replaces with
     * organisationId when a session opens.
     */
    private String endpointUrl = "https://traffic.omny.fm/api/consumption/events";
    private String organisationId = "YOUR_OMNY_ORGANISATION_ID";
    private OmnyEventFeed eventFeed;

    private PodcastItem currentPodcastItem = null;
    private String currentSessionId = null;
    /**
     * Restarts at 1 in every session and rises by one per queued event, so the second event of a
     * session carries SeqNumber 2.
     */
    private int currentSessionSequenceNo = 1;
    /**
     * Playback position in seconds taken from the app's on-demand info, or 0 when none is found;
     * addEvent converts it to milliseconds.
     */
    private int currentPosition = 0;

    /**
     * Events wait here until stopSession sends them; the list is cleared only after a send has
     * started, so events stay queued when building the body fails or the feed reports itself
     * disabled.
     */
    private ArrayList<JSONObject> eventQueue = new ArrayList<JSONObject>();
    private boolean enabled = true;
    private volatile Thread updateThread;
    private volatile boolean feedRunning = false;
    /**
     * Sleep time of the idle thread, 10 seconds unless configured.
     */
    private int updateIntervalMs = 10000;

    private OmnyAnalyticsManager() {
    }

    /**
     * The first call creates the instance and applies configuration once; later configuration
     * changes are not read.
     */
    public static OmnyAnalyticsManager getInstance() {
        if (instance == null) {
            Log.d("METRO_APPS", "OmnyAnalyticsManager: Creating Omny Analytics Manager");
            instance = new OmnyAnalyticsManager();
            instance.app = MetroMainApplication.getInstance();
            instance.init();
        }
        return instance;
    }

    private void init() {
        Log.d("METRO_APPS", "OmnyAnalyticsManager: init()");

        if (app == null) return;

        if (app.config.hasValue("analytics", "omnyAnalyticsEnabled")) {
            // parseBoolean treats any value other than "true", ignoring case, as false, which
            // turns play, pause and stop into no-ops.
            enabled = Boolean.parseBoolean(app.config.getValue("analytics", "omnyAnalyticsEnabled"));
        }

        if (app.config.hasValue("analytics", "omnyAnalyticsEndpointUrl")) {
            setEndpointUrl(app.config.getValue("analytics", "omnyAnalyticsEndpointUrl"));
        }

        if (app.config.hasValue("analytics", "omnyOrganisationId")) {
            setOrganisationId(app.config.getValue("analytics", "omnyOrganisationId"));
        }

        if (app.config.hasValue("analytics", "omnyAnalyticsUpdateIntervalSecs")) {
            // A value of "15" becomes 15000 ms; a non-numeric value makes parseInt throw out of
            // init and so out of getInstance.
            setUpdateInterval(Integer.parseInt(app.config.getValue("analytics", "omnyAnalyticsUpdateIntervalSecs")));
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    //
    // === PUBLIC METHODS === //
    //
    // /////////////////////////////////////////////////////////////////////////

    public void play(PodcastItem podcastItem) {
        // The item is stored even when its ClipId is invalid, so a later pause() or stop() in an
        // open session still reports it.
        if (enabled!=true) return;
        currentPodcastItem = podcastItem;
        if (currentPodcastItem == null || !currentPodcastItem.hasValidClipId()) {
            Log.e("METRO_APPS", "OmnyAnalyticsManager: Podcast does not contain valid ClipId [ null ]");
            return;
        }

        // get on-demand info for podcast item
        OnDemandInfo onDemandInfo = (currentPodcastItem.getAudioUrl() != null) ? app.getOnDemandInfo(currentPodcastItem.getId()) : null;
        // An item without an audio URL is reported from position 0.
        currentPosition = (onDemandInfo != null) ? onDemandInfo.position : 0;

        // start session if required
        if (currentSessionId == null) startSession();

        // add start event
        addEvent(podcastItem.getIdentifier(), OmnyEventType.START);
    }

    /**
     * Queues a stop event but leaves the session open, so nothing is sent until stop closes it;
     * with no item or no open session it only logs.
     */
    public void pause() {
        if (enabled!=true) return;
        // get on-demand info for podcast item
        OnDemandInfo onDemandInfo = (currentPodcastItem!=null && currentPodcastItem.hasValidClipId()) ? app.getOnDemandInfo(currentPodcastItem.getId()) : null;
        currentPosition = (onDemandInfo != null) ? onDemandInfo.position : 0;

        if (currentPodcastItem != null && currentSessionId != null) {
            // add stop event
            addEvent(currentPodcastItem.getIdentifier(), OmnyEventType.STOP);
        } else {
            Log.e("METRO_APPS", "OmnyAnalyticsManager: Podcast does not contain valid ClipId [ null ]");
        }
    }

    public void stop() {
        if (enabled!=true) return;
        // get on-demand info for podcast item
        OnDemandInfo onDemandInfo = (currentPodcastItem!=null && currentPodcastItem.hasValidClipId()) ? app.getOnDemandInfo(currentPodcastItem.getId()) : null;
        currentPosition = (onDemandInfo != null) ? onDemandInfo.position : 0;

        // The session closes only when a stop event could be queued, and closing sends the queue,
        // so play, pause, stop posts Start, Stop, Stop with SeqNumbers 1, 2 and 3.
        if (currentPodcastItem != null && currentSessionId != null) {
            // add stop event
            addEvent(currentPodcastItem.getIdentifier(), OmnyEventType.STOP);

            // stop session if active
            if (currentSessionId != null) stopSession();
        } else {
            Log.e("METRO_APPS", "OmnyAnalyticsManager: Podcast does not contain valid ClipId [ null ]");
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    //
    // === CONFIG METHODS === //
    //
    // /////////////////////////////////////////////////////////////////////////

    private void setEndpointUrl(String endpointUrl) {
        Log.d("METRO_APPS", "OmnyAnalyticsManager: setEndpointUrl(" + endpointUrl + ")");
        if (endpointUrl != null) this.endpointUrl = endpointUrl;
    }

    private void setOrganisationId(String organisationId) {
        Log.d("METRO_APPS", "OmnyAnalyticsManager: setOrganisationId(" + organisationId + ")");
        if (organisationId != null) this.organisationId = organisationId;
    }

    private void setUpdateInterval(int updateInterval) {
        // secs to ms
        this.updateIntervalMs = (updateInterval * 1000);
    }

    // /////////////////////////////////////////////////////////////////////////
    //
    // === SESSION METHODS === //
    //
    // /////////////////////////////////////////////////////////////////////////

    private void startSession() {
        Log.d("METRO_APPS", "OmnyAnalyticsManager: startSession()");

        // create session id
        currentSessionId = UUID.randomUUID().toString();
        // Each session gets a new random UUID and numbering restarts at 1.
        currentSessionSequenceNo = 1;
        Log.d("METRO_APPS", "OmnyAnalyticsManager: currentSessionId: " + currentSessionId);

        // ensure feed is stopped
        if (eventFeed != null) eventFeed.stopFeed();

        // config endpoint url
        if (endpointUrl.contains("#ORGANIZATION_ID#") && organisationId != null)
            endpointUrl = endpointUrl.replace("#ORGANIZATION_ID#", organisationId);

        // create feed
        eventFeed = new OmnyEventFeed();
        eventFeed.setUpdateInterval(-1); // disable refresh
        eventFeed.setCache(app.getApplicationContext(), false);
        eventFeed.setMaxLoadErrors(2);
        eventFeed.setUrl(endpointUrl);

		// start thread
		eventFeed.setBackgroundUpdate(true);
        // The idle thread starts only if none is running; stopSession clears updateThread, so the
        // next session starts a new one.
        if (updateThread == null) {
            try {
                updateThread = new Thread(this);
                updateThread.setDaemon(true);
                updateThread.start();
            } catch (Exception e) {
                Log.e("METRO_APPS", "startSession: "+e.getMessage());
            }
        }
    }

    private void stopSession() {
        Log.d("METRO_APPS", "OmnyAnalyticsManager: stopSession()");

        // Clearing the id first lets update discard the feed once the send below completes.
        currentSessionId = null;

        // stop update thread
        feedRunning = false;
        if (updateThread != null) {
            feedRunning = false;
            try {
                // updateThread is cleared before the interrupt so that run, woken from its sleep,
                // fails its loop check and returns even after a newer thread sets feedRunning
                // again.
                Thread t = updateThread;
                updateThread = null;
                t.interrupt(); // final interruption
            } catch (Exception e) { Log.e("METRO_APPS", "stopSession: "+e.getMessage()); }
        }

        // send any queued events
        sendEvents();
    }

    // /////////////////////////////////////////////////////////////////////////
    //
    // === EVENT METHODS === //
    //
    // /////////////////////////////////////////////////////////////////////////

    private void addEvent(String clipId, OmnyEventType event) {
        Log.d("METRO_APPS", "OmnyAnalyticsManager: addEvent(" + clipId + ", " + event.toString() + ")");
        // Events with a null clip id are dropped and use up no sequence number.
        if (clipId == null) {
            Log.e("METRO_APPS", "OmnyAnalyticsManager: Invalid event");
            return;
        }
        try {
            JSONObject eventData = new JSONObject();
            eventData.put("OrganizationId", organisationId);
            eventData.put("ClipId", clipId);
            eventData.put("SessionId", currentSessionId);
            eventData.put("Type", event.toString());
            // Position goes out in milliseconds, so 42 s gives 42000, while Timestamp below is
            // Unix time in seconds.
            eventData.put("Position", TimeUnit.SECONDS.toMillis(currentPosition));
            eventData.put("SeqNumber", currentSessionSequenceNo);
            eventData.put("Timestamp", System.currentTimeMillis() / 1000);
            eventQueue.add(eventData);
            // Incremented only after a successful add, so a JSON failure leaves no gap in the
            // numbering.
            currentSessionSequenceNo++;
        } catch (Exception e) {
            Log.e("METRO_APPS", "OmnyAnalyticsManager: Exception: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Keeps a daemon thread alive for the session; it sends nothing and only sleeps, swallowing
     * interrupts, until stopSession clears feedRunning or replaces updateThread.
     */
    @Override
    public void run() {
        feedRunning = true;
		while (feedRunning && updateThread == Thread.currentThread()) {
			// idle until the session is stopped
			try { Thread.sleep(updateIntervalMs); } catch (InterruptedException ie) { }
		}
    }

    /**
     * Posts all queued events as one JSON body holding Source and an Events array; the feed is
     * stopped before new post data is set, then restarted to send it with this manager registered
     * to hear the result.
     */
    private void sendEvents() {
        Log.d("METRO_APPS", "OmnyAnalyticsManager: sendEvents()");

        // check feed is valid
        if (!eventFeed.isEnabled()) {
            Log.e("METRO_APPS", "OmnyAnalyticsManager: Events disabled at server [\"Enabled\": false] ");
            return;
        }

        if (eventQueue.size() > 0) {
            Log.d("METRO_APPS", "OmnyAnalyticsManager: Sending " + eventQueue.size() + " events");

            try {
                JSONObject eventsData = new JSONObject();
                eventsData.put("Source", "MobileApp");

                JSONArray eventsArr = new JSONArray();
                for (JSONObject e : eventQueue) {
                    eventsArr.put(e);
                }

                eventsData.put("Events", eventsArr);
                Log.d("METRO_APPS", "OmnyAnalyticsManager: events:\n" + eventsData.toString(2));

                eventFeed.stopFeed();
                eventFeed.setPostData(eventsData.toString());
                eventFeed.addObserver(this);
                eventFeed.startFeed();
                eventQueue.clear();
            } catch (Exception e) {
                Log.e("METRO_APPS", "OmnyAnalyticsManager: Exception: " + e.getMessage());
                e.printStackTrace();
            }
        } else {
            Log.d("METRO_APPS", "OmnyAnalyticsManager: No events to send");
        }
    }

    /**
     * Unregisters itself from the current feed, so it reacts once per send; an Exception argument
     * means the post failed. The feed is stopped and released only while no session is open, so a
     * session started meanwhile keeps its new feed.
     */
    @Override
    public void update(Observable o, Object arg) {
        Log.d("METRO_APPS", "OmnyAnalyticsManager: update()");
        if (eventFeed!=null) eventFeed.deleteObserver(this);
        if (!(arg instanceof Exception)) {
            Log.d("METRO_APPS", "OmnyAnalyticsManager: Events sent");
        } else {
            Exception e = (Exception) arg;
            Log.d("METRO_APPS", "OmnyAnalyticsManager: Events not sent [" + e.getMessage() + "]");
            e.printStackTrace();
        }
        if (currentSessionId == null && eventFeed != null) {
            try {
                eventFeed.stopFeed();
                eventFeed = null;
            } catch (Exception e) {
                Log.e("METRO_APPS", "update: "+e.getMessage());
            }
        }
    }
}
