/*
 * Tracks device location through a Google Play services client and forwards each fix to one
 * listener, which a bound client registers. A start command, or a direct call to startTracking,
 * builds and connects the client once. On connection it first delivers the last known location if
 * the application has none cached, then requests background updates about every 30 seconds.
 * createManualLocationRequest asks for a single quick fix that goes straight to the listener.
 * Destroying the service removes updates and disconnects the client.
 */
package com.lantevo.base.services;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.lantevo.base.MetroMainApplication;

public class MetroLocationService extends Service implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    private static final String TAG = "LocationService";

    /**
     * The desired interval for location updates. Inexact. Updates may be more or less frequent.
     */
    private static final long LOCATION_UPDATE_INTERVAL_IN_MILLISECONDS = 30000;

    //---------------------------------------------------------------------------------------------

    private final IBinder myBinder = new SMLocationServiceBinder();
    /**
     * Created once by buildGoogleApiClient and kept for the life of the service. Null means
     * tracking has not started or Play services were unavailable.
     */
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest backgroundLocationRequest;
    /**
     * The only consumer of fixes; while it is null, every update is dropped.
     */
    private com.google.android.gms.location.LocationListener locationListener;
    private String mLastUpdateTime;

    //---------------------------------------------------------------------------------------------

    private MetroMainApplication app;

    /**
     * Manual request: one fix, asked for every second until it arrives and expiring after 30
     * seconds.
     */
    private static final long MANUAL_LOCATION_UPDATE_INTERVAL_IN_MILLISECONDS = 1000;
    private static final long MANUAL_LOCATION_UPDATE_DURATION = 30000;

    //---------------------------------------------------------------------------------------------

    public class SMLocationServiceBinder extends Binder {
        /**
         * Bound clients use this to reach the running instance, for example to call
         * setLocationListener.
         */
        public MetroLocationService getService() {
            return MetroLocationService.this;
        }
    }

    public void setLocationListener(com.google.android.gms.location.LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    //---------------------------------------------------------------------------------------------

    @Override
    public void onCreate() {
        super.onCreate();

        app = MetroMainApplication.getInstance();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startTracking();

        // With START_NOT_STICKY, the system does not recreate the service after its process is
        // killed until a new start command arrives.
        return START_NOT_STICKY;
    }

    public void startTracking() {
        // Does nothing when Play services are unavailable or a client already exists, so repeated
        // start commands create no extra clients. A client that only binds must call this itself,
        // since onBind does not.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(app) == ConnectionResult.SUCCESS) {
            if (mGoogleApiClient == null) {
                buildGoogleApiClient();
            }
        }
    }

    public void stopLocationUpdates() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

    public void startLocationUpdates() {
        // Skipped silently unless the client is connected and fine location is granted. This
        // service is the callback, and onLocationChanged relays each fix to the listener.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected() && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, backgroundLocationRequest, this);
        }
    }

    protected synchronized void buildGoogleApiClient() {
        Log.i(MetroMainApplication.class.toString(), "Building GoogleApiClient");
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        // The background request must exist before connect, because onConnected passes it to
        // startLocationUpdates.
        createBackgroundLocationRequest();
        mGoogleApiClient.connect();
    }

    private void createBackgroundLocationRequest() {
        backgroundLocationRequest = new LocationRequest();
        backgroundLocationRequest.setInterval(LOCATION_UPDATE_INTERVAL_IN_MILLISECONDS);
        // Setting the interval and the fastest interval to the same value aims for one update
        // about every 30 seconds, even when other apps receive fixes more often.
        backgroundLocationRequest.setFastestInterval(LOCATION_UPDATE_INTERVAL_IN_MILLISECONDS);
        backgroundLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    public void createManualLocationRequest() {
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                final LocationRequest manualLocationRequest = new LocationRequest();
                manualLocationRequest.setInterval(MANUAL_LOCATION_UPDATE_INTERVAL_IN_MILLISECONDS);
                manualLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                manualLocationRequest.setNumUpdates(1);
                manualLocationRequest.setExpirationDuration(MANUAL_LOCATION_UPDATE_DURATION);

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Fixes go to the locationListener held at this moment. Replacing the listener
                    // later does not redirect this request.
                    LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, manualLocationRequest, locationListener);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Updates are removed while the client is still connected, because stopLocationUpdates
        // does nothing once it has disconnected.
        stopLocationUpdates();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    //---------------------------------------------------------------------------------------------


    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Deliver the last known location first if none is cached yet.
        if (app.currentLocation == null) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // getLastLocation can return null when no fix is known, and that null is forwarded
                // to the listener as is.
                onLocationChanged(LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient));
            }
        }

        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // The connection to Google Play services was lost for some reason. We call connect() to
        // attempt to re-establish the connection.
        Log.i(MetroMainApplication.class.toString(), "Connection suspended");
        // Reconnecting runs onConnected again, which requests updates again.
        mGoogleApiClient.connect();
    }

    @Override
    public void onLocationChanged(Location location) {
        if (locationListener != null) {
            locationListener.onLocationChanged(location);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Refer to the javadoc for ConnectionResult to see what error codes might be returned in
        // onConnectionFailed.
        Log.i(MetroMainApplication.class.toString(), "Connection failed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorCode());
    }
}
