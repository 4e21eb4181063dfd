/*
 * Keeps a signed-in user's Firestore record, their Firebase Cloud Messaging topic subscriptions
 * and a local list of show subscriptions in step with each other. One lazily created manager and
 * one shared Firestore handle, with offline persistence on, serve every Firestore call. User
 * writes build a map from the non-empty fields of a UserItem plus device and app state read from
 * MetroMainApplication, then set or update the document in "users" keyed by the uid. Topic names
 * join the network from MetroStartupInfo, a station code or show id, and a suffix. Results arrive
 * later through listeners, and Firestore updates fail on a missing document, so createUser must
 * have written the document before the update methods are used.
 */
package com.lantevo.base.data;

import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.models.ShowFavouritedItem;
import com.lantevo.base.models.UserItem;
import com.lantevo.base.utils.MetroStartupInfo;
import com.lantevo.base.utils.MetroUtils;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Manager for Cloud Firestore calls for interactions between Firebase and the Metro apps
 */
public class FirebaseDatabaseManager {

    /**
     * Created on the first getInstance call and then reused for the rest of the process.
     */
    private static FirebaseDatabaseManager instance;

    //To make sure we don't have duplicates, we want to check again if the user exists before registering
    // This to make sure we don't create duplicates in our database
    public interface OnUserActionListener {
        /**
         * Receives "email" when any password-style sign-in method was found; otherwise it receives
         * the raw provider string that matched "facebook" or "google".
         */
        void onExists(String loginProvider);
        /**
         * Called when the lookup succeeded but none of the returned methods matched the checks.
         */
        void onNotExists();
        /**
         * Called synchronously for a null email, or asynchronously when reading the lookup result
         * throws.
         */
        void onError();
    }

    /**
     * Shared by all instances because it is static; it is assigned only inside getDatabase.
     */
    private static FirebaseFirestore mDatabase;

    /**
     * Creation is not synchronized, so two threads calling this at the same moment could each
     * build a manager. The manager holds no state of its own, so either one works the same.
     */
    public static FirebaseDatabaseManager getInstance(){
        if (instance == null)
            instance = new FirebaseDatabaseManager();
        return instance;
    }

    /**
     * Every Firestore read and write here goes through this method, so the persistence setting is
     * in place before the first query or write.
     */
    public static FirebaseFirestore getDatabase() {
        if (mDatabase == null) {
            mDatabase = FirebaseFirestore.getInstance();
            FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                    .setPersistenceEnabled(true)
                    .build();
            // The settings are applied right after getInstance because Firestore accepts settings
            // only before the instance has been used for anything else. Moving any use of
            // mDatabase above this line would make the call fail.
            mDatabase.setFirestoreSettings(settings);
        }
        return mDatabase;
    }

    /**
     * Checks against our collection of signed-up users
     * @param emailToCheck to check against unique constraint
     */
    public void isExistingUser(String emailToCheck, final OnUserActionListener userActionListener) {
        // A null email skips the network lookup and calls onError on the caller's thread, before
        // this method returns.
        if (emailToCheck != null) {
            Log.d("FirebaseDatabaseManager", "Query : " + emailToCheck);
            // The Firebase Auth lookup runs asynchronously, so the listener fires after this
            // method has returned, and it fires on success and on failure alike.
            MetroMainApplication.getInstance().mAuth.fetchSignInMethodsForEmail(emailToCheck).addOnCompleteListener(userExistsQueryTask -> {
                // getResult throws when the task failed, for example with no connection. The catch
                // turns that into onError, so a failed lookup is never reported as "not exists".
                try {
                    boolean existsViaPassword = false;
                    boolean existsViaFederated = false;
                    String federatedProvider = null;
                    // A null result or a null list leaves both flags false, and the listener then
                    // gets onNotExists.
                    if (userExistsQueryTask.getResult() != null && userExistsQueryTask.getResult().getSignInMethods() != null) {
                        for (String signInMethod: userExistsQueryTask.getResult().getSignInMethods()) {
                            // Example: the methods ["google.com", "password"] set
                            // existsViaFederated with provider "google.com" on the first item, and
                            // set existsViaPassword on the second, because "password" contains
                            // none of the three checked words.
                            if (signInMethod.contains("facebook") || signInMethod.contains("google")) {
                                existsViaFederated = true;
                                // With several matching providers, the last one in the list is the
                                // one reported.
                                federatedProvider = signInMethod;
                            }
                            else if (!signInMethod.contains("firebase")) {
                                existsViaPassword = true;
                            }
                        }
                    }

                    // A password-style method wins over a federated one. In the example above, the
                    // result is onExists("email") rather than onExists("google.com").
                    if (existsViaPassword)
                        userActionListener.onExists("email");
                    else if (existsViaFederated)
                        userActionListener.onExists(federatedProvider);
                    else
                        userActionListener.onNotExists();
                }
                catch (Exception e) {
                    userActionListener.onError();
                }
            });
        }
        else {
            userActionListener.onError();
        }
    }

    /**
     * Reads a specific user item
     * @param uid user to be pulled back, if available
     * @param eventListenerForUserRead listener for data update
     * @return ListenerRegistration for document
     */
    public ListenerRegistration readUser(String uid, EventListener<DocumentSnapshot> eventListenerForUserRead) {
        // MetadataChanges.INCLUDE makes the listener fire again when only metadata changes, such
        // as a cached snapshot being confirmed by the server or a pending local write being
        // acknowledged. The caller owns the returned registration and must remove it to stop
        // updates.
        return getDatabase().collection("users").document(uid).addSnapshotListener(MetadataChanges.INCLUDE, eventListenerForUserRead);
    }

    //region create ops

    /**
     * Writes an inital insert of our user definition
     * @param userItem user to be written into our table
     * @param createDate current date as a string
     */
    public void createUser(UserItem userItem, String createDate, String firstRegisteredDate) {
        // Passes no success or failure listeners and false for fromStationMadeApp, so signUpApp
        // and autoDeleteDownloads are written and the locally held user is left unchanged.
        createUser(userItem, null, null, createDate, firstRegisteredDate, false, false);
    }

    /**
     *  OVERLOADED METHOD
     * Writes an inital insert of our user definition
     * @param userItem user to be written into our table
     * @param createDate current date as a string
     * @param fromStationMadeApp user not originally made from stationapp
     */
    public void createUser(UserItem userItem, String createDate, String firstRegisteredDate, boolean fromStationMadeApp, boolean shouldUpdateLocalUser) {

        // Same as the full overload but without result listeners, so the caller cannot learn
        // whether the write succeeded.
        createUser(userItem, null, null, createDate, firstRegisteredDate, fromStationMadeApp, shouldUpdateLocalUser);
    }

    /**
     * OVERLOADED METHOD
     * Writes an inital insert of our user definition
     *
     * @param userItem        user to be written into our table
     * @param createDate      current date as a string
     * @param fromStationMadeApp
     */
    public void createUser(UserItem userItem, OnSuccessListener<Void> successListener, OnFailureListener failureListener, String createDate, String firstRegisteredDate, boolean fromStationMadeApp, boolean shouldUpdateLocalUser) {

        // With a null userItem or uid nothing is written and neither listener is called. An empty
        // uid also ends without a write, at the check further down.
        if (userItem != null && userItem.uid != null) {
            // Device and app state (advertising id, station, state, suburb, settings) come from
            // the application singleton as it is at the moment of the call, not from the userItem.
            MetroMainApplication instance = MetroMainApplication.getInstance();

            // Only keys added to this map reach the document. A field that is null or empty in
            // userItem is left out rather than stored as null.
            Map<String, Object> userCreateMap = new HashMap<>();

            // A null advertising-id result leaves "aaid" out of the document.
            AdvertisingIdClient.Info androidAdvertisingId = instance.getAndroidAdvertisingId();
            if (androidAdvertisingId != null) {
                userCreateMap.put("aaid", androidAdvertisingId.getId());
            }

            // The network name is looked up up to three times; a null or empty name leaves
            // "cellularNetwork" out.
            if (MetroUtils.getCellularNetworkName(instance.getApplicationContext()) != null && !MetroUtils.getCellularNetworkName(instance.getApplicationContext()).isEmpty()) {
                userCreateMap.put("cellularNetwork", MetroUtils.getCellularNetworkName(instance.getApplicationContext()));
            }

            if (createDate != null && !createDate.isEmpty()) {
                userCreateMap.put("createDate", createDate);
            }

            // deviceId is always added, even when the other device fields are missing.
            userCreateMap.put("deviceId", MetroUtils.getDeviceId());

            if (userItem.dob != null && !userItem.dob.isEmpty()) {
                userCreateMap.put("dob", userItem.dob);
            }
            if (userItem.email != null && !userItem.email.isEmpty()) {
                userCreateMap.put("email", userItem.email);
                try {
                    // The hash is added next to the plain email. If SHA-256 is unavailable, the
                    // exception is only printed and the document gets the email without
                    // "emailSha256".
                    userCreateMap.put("emailSha256", MetroUtils.sha256(userItem.email));
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }

            if (userItem.emailVerificationFlag != null) {
                userCreateMap.put("emailVerificationFlag", userItem.emailVerificationFlag);
            }

            if (userItem.facebookId != null && !userItem.facebookId.isEmpty()) {
                userCreateMap.put("facebookId", userItem.facebookId);
            }

            if (firstRegisteredDate != null && !firstRegisteredDate.isEmpty()) {
                userCreateMap.put("firstSignUpDate", firstRegisteredDate);
            }

            if (userItem.gender != null && !userItem.gender.isEmpty()) {
                userCreateMap.put("gender", userItem.gender);
            }

            if (userItem.idfa != null && !userItem.idfa.isEmpty()) {
                userCreateMap.put("idfa", userItem.idfa);
            }

            if (userItem.loginMethod != null && !userItem.loginMethod.isEmpty()) {
                userCreateMap.put("loginMethod", userItem.loginMethod);
            }

            if (userItem.name != null && !userItem.name.isEmpty()) {
                userCreateMap.put("name", userItem.name);
            }

            // On create a missing newsletter choice is stored as false, so the field always exists
            // in a new document; updateUser leaves it out instead.
            if (userItem.newsletter != null) {
                userCreateMap.put("newsletter", userItem.newsletter);
            } else {
                userCreateMap.put("newsletter", false);
            }

            // FirebaseInstanceId.getToken returns null until a token has been generated, so a user
            // created early may have no "notificationToken" until a later device-info write.
            if (FirebaseInstanceId.getInstance().getToken() != null && !FirebaseInstanceId.getInstance().getToken().isEmpty()) {
                userCreateMap.put("notificationToken", FirebaseInstanceId.getInstance().getToken());
            }

            if (userItem.postcode != null && !userItem.postcode.isEmpty()) {
                userCreateMap.put("postcode", userItem.postcode);
            }

            // Records the system notification permission as it is at write time; later changes in
            // system settings are not reflected until another write.
            userCreateMap.put("pushNotificationEnabled", NotificationManagerCompat.from(instance.getApplicationContext()).areNotificationsEnabled());

            // When the user did not come from a station-made app, the document is tagged with
            // signUpApp "stationApp" and the download preference.
            if (!fromStationMadeApp) {
                userCreateMap.put("signUpApp", "stationApp");

                // True only when the "downloadAutoDelete" preference exists and is true; a missing
                // preference stores false.
                userCreateMap.put("autoDeleteDownloads", instance.settings.contains("downloadAutoDelete") && instance.settings.getBoolean("downloadAutoDelete"));
            }

            // currentState, heroStation and currentCity are only written when the application has
            // them set at the moment of the call.
            if (instance.currentState != null) {
                userCreateMap.put("state", instance.currentState);
            }

            if (instance.heroStation != null) {
                // name and stationCode are read from the same heroStation, so "station" and
                // "stationCode" always arrive as a pair.
                userCreateMap.put("station", instance.heroStation.name);
                userCreateMap.put("stationCode", instance.heroStation.stationCode);
            }

            if (instance.currentCity != null) {
                userCreateMap.put("suburb", instance.currentCity);
            }

            if (userItem.aflTeam != null && !userItem.aflTeam.isEmpty()) {
                userCreateMap.put("aflTeam", userItem.aflTeam);
            }

            if (userItem.aflStation != null && !userItem.aflStation.isEmpty()) {
                userCreateMap.put("aflStation", userItem.aflStation);
            }

            if (userItem.nrlTeam != null && !userItem.nrlTeam.isEmpty()) {
                userCreateMap.put("nrlTeam", userItem.nrlTeam);
            }

            if (userItem.nrlStation != null && !userItem.nrlStation.isEmpty()) {
                userCreateMap.put("nrlStation", userItem.nrlStation);
            }

            if (userItem.aflNewsletter != null) {
                userCreateMap.put("aflNewsletter", userItem.aflNewsletter);
            }

            if (userItem.nrlNewsletter != null) {
                userCreateMap.put("nrlNewsletter", userItem.nrlNewsletter);
            }

            // Written on every create whichever branch ran above, so a new document always carries
            // "autoDeleteDownloads".
            userCreateMap.put("autoDeleteDownloads", instance.settings.contains("downloadAutoDelete") && instance.settings.getBoolean("downloadAutoDelete"));

            // An empty uid skips the write entirely, and neither listener is ever called.
            if (userItem.uid != null && !userItem.uid.isEmpty()) {
                userCreateMap.put("uid", userItem.uid);

                // The local user is replaced before the Firestore write is issued, so it changes
                // even if the write later fails. The set call below replaces the whole document,
                // dropping any stored field not in this map.
                if (shouldUpdateLocalUser)
                    instance.setUser(userItem);

                //Instantly write to our users database
                getDatabase().collection("users").document(userItem.uid).set(userCreateMap).addOnSuccessListener(successListener).addOnFailureListener(failureListener);
            }
        }
    }

    //endregion

    //region writing operations

    public void updateUser(UserItem userItem, OnSuccessListener<Void> successListener, OnFailureListener failureListener, String createDate, String firstRegisteredDate, boolean fromStationMadeApp, boolean shouldUpdateLocalUser) {
        // Builds the same field map as createUser but sends it with update, which changes only the
        // listed fields and fails through failureListener when no document exists for the uid.
        if (userItem != null && userItem.uid != null) {
            MetroMainApplication instance = MetroMainApplication.getInstance();

            // Unlike createUser, this map never gets "autoDeleteDownloads" and has no newsletter
            // default, so those stored values stay as they are unless userItem.newsletter is set.
            Map<String, Object> userCreateMap = new HashMap<>();

            AdvertisingIdClient.Info androidAdvertisingId = instance.getAndroidAdvertisingId();
            if (androidAdvertisingId != null) {
                userCreateMap.put("aaid", androidAdvertisingId.getId());
            }

            // A null or empty network name leaves the stored "cellularNetwork" untouched rather
            // than clearing it.
            if (MetroUtils.getCellularNetworkName(instance.getApplicationContext()) != null && !MetroUtils.getCellularNetworkName(instance.getApplicationContext()).isEmpty()) {
                userCreateMap.put("cellularNetwork", MetroUtils.getCellularNetworkName(instance.getApplicationContext()));
            }

            // createDate and firstRegisteredDate are only written when non-empty, so passing null
            // keeps the stored dates.
            if (createDate != null && !createDate.isEmpty()) {
                userCreateMap.put("createDate", createDate);
            }

            // deviceId is overwritten on every update with the current device's id.
            userCreateMap.put("deviceId", MetroUtils.getDeviceId());

            if (userItem.dob != null && !userItem.dob.isEmpty()) {
                userCreateMap.put("dob", userItem.dob);
            }
            if (userItem.email != null && !userItem.email.isEmpty()) {
                userCreateMap.put("email", userItem.email);
                try {
                    // On a missing SHA-256 algorithm, the stored hash keeps its old value while
                    // "email" is updated, so the two can disagree.
                    userCreateMap.put("emailSha256", MetroUtils.sha256(userItem.email));
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }

            if (userItem.emailVerificationFlag != null) {
                userCreateMap.put("emailVerificationFlag", userItem.emailVerificationFlag);
            }

            if (userItem.facebookId != null && !userItem.facebookId.isEmpty()) {
                userCreateMap.put("facebookId", userItem.facebookId);
            }

            if (firstRegisteredDate != null && !firstRegisteredDate.isEmpty()) {
                userCreateMap.put("firstSignUpDate", firstRegisteredDate);
            }

            if (userItem.gender != null && !userItem.gender.isEmpty()) {
                userCreateMap.put("gender", userItem.gender);
            }

            if (userItem.idfa != null && !userItem.idfa.isEmpty()) {
                userCreateMap.put("idfa", userItem.idfa);
            }

            if (userItem.loginMethod != null && !userItem.loginMethod.isEmpty()) {
                userCreateMap.put("loginMethod", userItem.loginMethod);
            }

            if (userItem.name != null && !userItem.name.isEmpty()) {
                userCreateMap.put("name", userItem.name);
            }

            // A null newsletter keeps the stored value.
            if (userItem.newsletter != null) {
                userCreateMap.put("newsletter", userItem.newsletter);
            }

            // A null or empty token leaves the stored notificationToken as it is rather than
            // clearing it.
            if (FirebaseInstanceId.getInstance().getToken() != null && !FirebaseInstanceId.getInstance().getToken().isEmpty()) {
                userCreateMap.put("notificationToken", FirebaseInstanceId.getInstance().getToken());
            }

            if (userItem.postcode != null && !userItem.postcode.isEmpty()) {
                userCreateMap.put("postcode", userItem.postcode);
            }

            userCreateMap.put("pushNotificationEnabled", NotificationManagerCompat.from(instance.getApplicationContext()).areNotificationsEnabled());

            // With fromStationMadeApp true, the stored signUpApp is left as it was; it is never
            // set to any other value here.
            if (!fromStationMadeApp) {
                userCreateMap.put("signUpApp",  "stationApp");
            }

            if (instance.currentState != null) {
                userCreateMap.put("state", instance.currentState);
            }

            if (instance.heroStation != null) {
                userCreateMap.put("station", instance.heroStation.name);
                userCreateMap.put("stationCode", instance.heroStation.stationCode);
            }

            if (instance.currentCity != null) {
                userCreateMap.put("suburb", instance.currentCity);
            }

            if (userItem.aflTeam != null && !userItem.aflTeam.isEmpty()) {
                userCreateMap.put("aflTeam", userItem.aflTeam);
            }

            if (userItem.aflStation != null && !userItem.aflStation.isEmpty()) {
                userCreateMap.put("aflStation", userItem.aflStation);
            }

            if (userItem.nrlTeam != null && !userItem.nrlTeam.isEmpty()) {
                userCreateMap.put("nrlTeam", userItem.nrlTeam);
            }

            if (userItem.nrlStation != null && !userItem.nrlStation.isEmpty()) {
                userCreateMap.put("nrlStation", userItem.nrlStation);
            }

            if (userItem.aflNewsletter != null) {
                userCreateMap.put("aflNewsletter", userItem.aflNewsletter);
            }

            if (userItem.nrlNewsletter != null) {
                userCreateMap.put("nrlNewsletter", userItem.nrlNewsletter);
            }

            // An empty uid ends the method with no write and no listener call.
            if(userItem.uid != null && !userItem.uid.isEmpty()) {
                userCreateMap.put("uid", userItem.uid);

                // The local user is replaced before the update is sent and whatever its outcome.
                if (shouldUpdateLocalUser)
                    instance.setUser(userItem);

                //Instantly write to our users database
                getDatabase().collection("users").document(userItem.uid).update(userCreateMap).addOnSuccessListener(successListener).addOnFailureListener(failureListener);
            }
        }
    }

    /**
     * Writes the last update date of the user
     * @param userItem user to be updated
     * @param lastUpdateDate value stored as the last update date
     */
    public void writeUserLastUpdate(UserItem userItem, String lastUpdateDate) {
        // Writes "lastUpdateDate" only when the date is non-empty. Otherwise the update carries
        // just "uid", which still fails if the document does not exist.
        if (userItem != null && userItem.uid != null) {
            Map<String, Object> userUpdateMap = new HashMap<>();

            if (lastUpdateDate != null && !lastUpdateDate.isEmpty())
                userUpdateMap.put("lastUpdateDate", lastUpdateDate);

            // The inner uid check repeats the null test but adds the empty-string case, which
            // would otherwise give an invalid document path.
            if (userItem.uid != null && !userItem.uid.isEmpty()) {
                userUpdateMap.put("uid", userItem.uid);

                //Instantly write to our users database
                getDatabase().collection("users").document(userItem.uid).update(userUpdateMap);
            }
        }
    }

    /**
     * Writes device information to cloud firestore
     * @param userItem user to be updated with new info
     * @param fromStationMadeApp boolean whether user has been from a stationapp
     */
    public void writeUserDeviceInfo(UserItem userItem, boolean fromStationMadeApp) {
        // Refreshes only the device-related fields (advertising id, carrier, push token,
        // permission), for example after the token or the notification setting may have changed.
        // Nothing is written when userItem or uid is null.
        if (userItem != null && userItem.uid != null) {
            Map<String, Object> userInitUpdateMap = new HashMap<>();
            MetroMainApplication instance = MetroMainApplication.getInstance();

            AdvertisingIdClient.Info androidAdvertisingId = instance.getAndroidAdvertisingId();
            if (androidAdvertisingId != null) {
                userInitUpdateMap.put("aaid", androidAdvertisingId.getId());
            }

            // Same omission rules as in createUser: a missing value is left out, so the stored one
            // is kept.
            if (MetroUtils.getCellularNetworkName(instance.getApplicationContext()) != null && !MetroUtils.getCellularNetworkName(instance.getApplicationContext()).isEmpty()) {
                userInitUpdateMap.put("cellularNetwork", MetroUtils.getCellularNetworkName(instance.getApplicationContext()));
            }

            if (FirebaseInstanceId.getInstance().getToken() != null && !FirebaseInstanceId.getInstance().getToken().isEmpty()) {
                userInitUpdateMap.put("notificationToken", FirebaseInstanceId.getInstance().getToken());
            }

            // pushNotificationEnabled is always included, so each call records the current system
            // permission.
            userInitUpdateMap.put("pushNotificationEnabled", NotificationManagerCompat.from(instance.getApplicationContext()).areNotificationsEnabled());

            // Only sets signUpApp for users from the station app; it never clears it.
            if (!fromStationMadeApp) {
                userInitUpdateMap.put("signUpApp",  "stationApp");
            }

            if (userItem.uid != null && !userItem.uid.isEmpty()) {
                userInitUpdateMap.put("uid", userItem.uid);

                //Instantly write to our users database
                getDatabase().collection("users").document(userItem.uid).update(userInitUpdateMap);
            }
        }
    }

    /**
     * Despite its name, this overload writes only the current hero station's name and code plus
     * uid, not a date. If heroStation is null, only uid is updated.
     */
    public void writeUserLastUpdate(UserItem userItem) {
        if (userItem != null && userItem.uid != null) {
            Map<String, Object> userUpdateMap = new HashMap<>();
            MetroMainApplication instance = MetroMainApplication.getInstance();

            if (instance.heroStation != null) {
                userUpdateMap.put("station", instance.heroStation.name);
                userUpdateMap.put("stationCode", instance.heroStation.stationCode);
            }

            if (userItem.uid != null && !userItem.uid.isEmpty()) {
                userUpdateMap.put("uid", userItem.uid);

                //Instantly write to our users database
                getDatabase().collection("users").document(userItem.uid).update(userUpdateMap);
            }
        }
    }

    /**
     * Manages settings flow to FCM in line with firestore
     * @param newStationCode different station code to the previous one
     */
    public void updateLocalNewsSubscription(String newStationCode) {
        // Acts only when the "settingsLocalNews" preference exists. When it is true the device
        // subscribes to the station's news topic, and when it is false it unsubscribes from it.
        // Example: with network "net" and code "42", the topic is "net-42-news". A missing
        // preference changes nothing.
        MetroMainApplication instance = MetroMainApplication.getInstance();
        if (instance.settings.contains("settingsLocalNews")) {
            if (instance.settings.getBoolean("settingsLocalNews")) {
                FirebaseMessaging.getInstance().subscribeToTopic(MetroStartupInfo.getNetwork() + "-" + newStationCode + "-news")
                        .addOnCompleteListener(task -> {
                            // The message starts as the failure text and is replaced only on
                            // success. The outcome is only logged, not retried or reported back to
                            // any caller, and the same pattern is used by every topic call below.
                            String msg = "Subscribe failed: " + MetroStartupInfo.getNetwork() + "-" + newStationCode + "-news";
                            if (task.isSuccessful()) {
                                msg = "Subscribe Successful: " + MetroStartupInfo.getNetwork() + "-" + newStationCode + "-news";
                            }
                            Log.d("METRO_APPS", msg);
                        });
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(MetroStartupInfo.getNetwork() + "-" + newStationCode + "-news")
                        .addOnCompleteListener(task -> {
                            String msg = "Unsubscribe failed: " + MetroStartupInfo.getNetwork() + "-" + newStationCode + "-news";
                            if (task.isSuccessful()) {
                                msg = "Unsubscribe Successful: " + MetroStartupInfo.getNetwork() + "-" + newStationCode + "-news";
                            }
                            Log.d("METRO_APPS", msg);
                        });
            }
        }
    }

    /**
     * Removes people from prior station news and related notifs.
     * @param oldStationCode station code to unsubscribe from
     */
    public void removeLocalNewsSubscription(String oldStationCode) {
        // Unsubscribes only while the local-news preference is true. When the preference is false
        // or missing, no topic call is made for the old station.
        MetroMainApplication instance = MetroMainApplication.getInstance();
        if (instance.settings.contains("settingsLocalNews")) {
            if (instance.settings.getBoolean("settingsLocalNews")) {
                // Builds the same "<network>-<code>-news" name as the subscribe calls, so it
                // reverses a subscription made by updateLocalNewsSubscription or
                // addLocalNewsSubscription for the same code.
                FirebaseMessaging.getInstance().unsubscribeFromTopic(MetroStartupInfo.getNetwork() + "-" + oldStationCode + "-news")
                        .addOnCompleteListener(task -> {
                            String msg = "Unsubscribe failed: " + MetroStartupInfo.getNetwork() + "-" + oldStationCode + "-news";
                            if (task.isSuccessful()) {
                                msg = "Unsubscribe Successful: " + MetroStartupInfo.getNetwork() + "-" + oldStationCode + "-news";
                            }
                            Log.d("METRO_APPS", msg);
                        });
            }
        }
    }

    /**
     * Subscribes to the station's news topic only when the local-news preference exists and is
     * true; unlike updateLocalNewsSubscription, it never unsubscribes.
     */
    public void addLocalNewsSubscription(String newStationCode) {
        MetroMainApplication instance = MetroMainApplication.getInstance();

        if (instance.settings.contains("settingsLocalNews")) {
            if (instance.settings.getBoolean("settingsLocalNews")) {
                FirebaseMessaging.getInstance().subscribeToTopic(MetroStartupInfo.getNetwork() + "-" + newStationCode + "-news")
                        .addOnCompleteListener(task -> {
                            String msg = "Subscribe failed: " + MetroStartupInfo.getNetwork() + "-" + newStationCode + "-news";
                            if (task.isSuccessful()) {
                                msg = "Subscribe Successful: " + MetroStartupInfo.getNetwork() + "-" + newStationCode + "-news";
                            }
                            Log.d("METRO_APPS", msg);
                        });
            }
        }
    }

    /**
     * Writes the show's notification and download flags to the user's "favouriteShows"
     * subcollection, keyed by showId, then records the show in the local subscription list.
     * Nothing happens when the user, its uid or the item is null.
     */
    public void addUserFavouriteShow(UserItem user, ShowFavouritedItem showFavouritedItem) {
        if (user != null && user.uid != null && showFavouritedItem != null) {
            try {
                Map<String, Object> showFavouritedMap = new HashMap<>();
                showFavouritedMap.put("newsNotificationsEnabled", showFavouritedItem.newsNotificationsEnabled);
                showFavouritedMap.put("catchupNotificationsEnabled", showFavouritedItem.catchupNotificationsEnabled);
                showFavouritedMap.put("autoDownloadsEnabled", showFavouritedItem.autoDownloadsEnabled);

                showFavouritedMap.put("showId", showFavouritedItem.showId);

                // set replaces any earlier document for this show. The write is not awaited, so
                // the local list below is updated whether or not Firestore accepts it.
                getDatabase().collection("users").document(user.uid).collection("favouriteShows").document(showFavouritedItem.showId).set(showFavouritedMap);

                // Checking first keeps the local list to one entry per showId when a show is
                // favourited again.
                if (!DatabaseManager.getInstance(MetroMainApplication.getInstance()).containsSubscription(showFavouritedItem.showId)) {
                    DatabaseManager.getInstance(MetroMainApplication.getInstance()).addSubscription(showFavouritedItem.showId);
                }
            }
            catch (Exception e) {

            }
        }
    }

    /**
     * Removes the Firestore entry and the local subscription together. The delete is not awaited,
     * and the local entry is removed only if it exists.
     */
    public void deleteUserFavouriteShow(UserItem user, String showId) {
        if (user != null && user.uid != null) {
            getDatabase().collection("users").document(user.uid).collection("favouriteShows").document(showId).delete();
            if (DatabaseManager.getInstance(MetroMainApplication.getInstance()).containsSubscription(showId))
                DatabaseManager.getInstance(MetroMainApplication.getInstance()).deleteSubscription(showId);
        }
    }

    /**
     * Listens to the whole favouriteShows subcollection without metadata-only events. It returns
     * null if building the listener throws, so callers must handle a null registration as well as
     * removing a non-null one.
     */
    public ListenerRegistration readUserFavouritePodcasts(String userId, EventListener<QuerySnapshot> eventListenerForFavouritedPodcastsRead) {
        try {
            if (getDatabase() != null) {
                return getDatabase().collection("users").document(userId).collection("favouriteShows").addSnapshotListener(eventListenerForFavouritedPodcastsRead);
            }
        }
        catch (Exception e) {

        }
        // Reached only after an exception, because getDatabase always assigns and returns a
        // Firestore instance.
        return null;
    }

    /**
     * Writes the user's email verification flag
     * @param userItem user to be updated
     */
    public void writeUserVerificationFlagUpdate(UserItem userItem) {
        // Unlike the other writers, the flag is written even when null, which stores null in the
        // document.
        if (userItem != null && userItem.uid != null) {
            Map<String, Object> userUpdateMap = new HashMap<>();

            userUpdateMap.put("emailVerificationFlag", userItem.emailVerificationFlag);

            if (userItem.uid != null && !userItem.uid.isEmpty()) {
                userUpdateMap.put("uid", userItem.uid);

                //Instantly write to our users database
                getDatabase().collection("users").document(userItem.uid).update(userUpdateMap);
            }
        }
    }

    /**
     * Updates the user's profile details (name, gender, dob, postcode).
     * @param userItem user to be updated
     */
    public void writeUserUpdateDetails(UserItem userItem, OnSuccessListener<Void> successListener, OnFailureListener failureListener) {
        // Only non-empty profile fields are sent, so this method can change a name, gender, dob or
        // postcode but cannot clear one. The listeners report the Firestore outcome.
        if (userItem != null && userItem.uid != null) {
            Map<String, Object> userUpdateMap = new HashMap<>();

            if (userItem.name != null && !userItem.name.isEmpty()) {
                userUpdateMap.put("name", userItem.name);
            }

            if (userItem.gender != null && !userItem.gender.isEmpty()) {
                userUpdateMap.put("gender", userItem.gender);
            }

            if (userItem.dob != null && !userItem.dob.isEmpty()) {
                userUpdateMap.put("dob", userItem.dob);
            }

            if (userItem.postcode != null && !userItem.postcode.isEmpty()) {
                userUpdateMap.put("postcode", userItem.postcode);
            }

            if (userItem.uid != null && !userItem.uid.isEmpty()) {
                userUpdateMap.put("uid", userItem.uid);

                //Instantly write to our users database
                getDatabase().collection("users").document(userItem.uid).update(userUpdateMap).addOnSuccessListener(successListener).addOnFailureListener(failureListener);
            }
        }
    }

    /**
     * Manages auto delete download preference to make sure it's in line with firestore
     * @param userItem user to be updated
     */
    public void writeAutoDeleteDownloadUpdate(UserItem userItem) {
        // Copies the local "downloadAutoDelete" preference to Firestore, storing false when the
        // preference has never been set.
        if (userItem != null && userItem.uid != null) {
            Map<String, Object> userUpdateMap = new HashMap<>();
            MetroMainApplication instance = MetroMainApplication.getInstance();
            userUpdateMap.put("autoDeleteDownloads", instance.settings.contains("downloadAutoDelete") && instance.settings.getBoolean("downloadAutoDelete"));

            if (userItem.uid != null && !userItem.uid.isEmpty()) {
                userUpdateMap.put("uid", userItem.uid);

                //Instantly write to our users database
                getDatabase().collection("users").document(userItem.uid).update(userUpdateMap);
            }
        }
    }
    //endregion

    //region TOPIC ops

    /**
     * Subscribes to or unsubscribes from the show's news topic for a logged in user
     */
    public void updateShowNews(ShowFavouritedItem changedShowFavouritedItem) {
        MetroMainApplication instance = MetroMainApplication.getInstance();
        // Only acts for a logged-in user for whom getUserItem returns a user; otherwise topic
        // subscriptions stay as they were.
        if (instance.isLoggedIn() && instance.getUserItem() != null) {
            // The item's flag decides the direction. Example: showId "7" with news enabled
            // subscribes to "<network>-show-7-news", and with it disabled unsubscribes from the
            // same topic.
            if (changedShowFavouritedItem.newsNotificationsEnabled) {
                FirebaseMessaging.getInstance().subscribeToTopic(MetroStartupInfo.getNetwork() + "-show-" + changedShowFavouritedItem.showId + "-news")
                        .addOnCompleteListener(task -> {
                            String msg = "Subscribe failed: " + MetroStartupInfo.getNetwork() + "-show-" + changedShowFavouritedItem.showId + "-news";
                            if (task.isSuccessful()) {
                                msg = "Subscribe Successful: " + MetroStartupInfo.getNetwork() + "-show-" + changedShowFavouritedItem.showId + "-news";
                            }
                            Log.d("METRO_APPS", msg);
                        });
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(MetroStartupInfo.getNetwork() + "-show-" + changedShowFavouritedItem.showId + "-news")
                        .addOnCompleteListener(task -> {
                            String msg = "Unsubscribe failed: " + MetroStartupInfo.getNetwork() + "-show-" + changedShowFavouritedItem.showId + "-news";
                            if (task.isSuccessful()) {
                                msg = "Unsubscribe Successful: " + MetroStartupInfo.getNetwork() + "-show-" + changedShowFavouritedItem.showId + "-news";
                            }
                            Log.d("METRO_APPS", msg);
                        });
            }
        }
    }

    /**
     * Subscribes to or unsubscribes from the show's catchup topic for a logged in user
     */
    public void updateShowCatchup(ShowFavouritedItem changedShowFavouritedItem) {
        MetroMainApplication instance = MetroMainApplication.getInstance();
        // Only acts for a logged-in user for whom getUserItem returns a user; otherwise topic
        // subscriptions stay as they were.
        if (instance.isLoggedIn() && instance.getUserItem() != null) {
            // Mirrors updateShowNews for the "-catchup" topic, driven by
            // catchupNotificationsEnabled.
            if (changedShowFavouritedItem.catchupNotificationsEnabled) {
                FirebaseMessaging.getInstance().subscribeToTopic(MetroStartupInfo.getNetwork() + "-show-" + changedShowFavouritedItem.showId + "-catchup")
                        .addOnCompleteListener(task -> {
                            String msg = "Subscribe failed: " + MetroStartupInfo.getNetwork() + "-show-" + changedShowFavouritedItem.showId + "-catchup";
                            if (task.isSuccessful()) {
                                msg = "Subscribe Successful: " + MetroStartupInfo.getNetwork() + "-show-" + changedShowFavouritedItem.showId + "-catchup";
                            }
                            Log.d("METRO_APPS", msg);
                        });
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(MetroStartupInfo.getNetwork() + "-show-" + changedShowFavouritedItem.showId + "-catchup")
                        .addOnCompleteListener(task -> {
                            String msg = "Unsubscribe failed: " + MetroStartupInfo.getNetwork() + "-show-" + changedShowFavouritedItem.showId + "-catchup";
                            if (task.isSuccessful()) {
                                msg = "Unsubscribe Successful: " + MetroStartupInfo.getNetwork() + "-show-" + changedShowFavouritedItem.showId + "-catchup";
                            }
                            Log.d("METRO_APPS", msg);
                        });
            }
        }
    }

    /**
     * Subscribes a logged in user to a favourited show's topics
     */
    public void subscribeToShow(ShowFavouritedItem newShowFavouritedItem) {
        // Needs a logged-in user whose local UserItem already lists the show as favourited, so the
        // favourite must be recorded locally before this is called; otherwise no topic is touched.
        MetroMainApplication instance = MetroMainApplication.getInstance();
        if (instance.isLoggedIn() && instance.getUserItem() != null) {
            if (instance.getUserItem().getFavouritedShow(newShowFavouritedItem.showId) != null) {
                // The base show topic is always subscribed. The news and catchup topics follow the
                // item's flags, so for showId "7" with only catchup on, the device joins
                // "<network>-show-7" and "<network>-show-7-catchup".
                FirebaseMessaging.getInstance().subscribeToTopic(MetroStartupInfo.getNetwork() + "-show-" + newShowFavouritedItem.showId)
                        .addOnCompleteListener(task -> {
                            String msg = "Subscribe failed: " + MetroStartupInfo.getNetwork() + "-show-" + newShowFavouritedItem.showId;
                            if (task.isSuccessful()) {
                                msg = "Subscribe Successful: " + MetroStartupInfo.getNetwork() + "-show-" + newShowFavouritedItem.showId;
                            }
                            Log.d("METRO_APPS", msg);
                        });

                if (newShowFavouritedItem.newsNotificationsEnabled) {
                    FirebaseMessaging.getInstance().subscribeToTopic(MetroStartupInfo.getNetwork() + "-show-" + newShowFavouritedItem.showId + "-news")
                            .addOnCompleteListener(task -> {
                                String msg = "Subscribe failed: " + MetroStartupInfo.getNetwork() + "-show-" + newShowFavouritedItem.showId + "-news";
                                if (task.isSuccessful()) {
                                    msg = "Subscribe Successful: " + MetroStartupInfo.getNetwork() + "-show-" + newShowFavouritedItem.showId + "-news";
                                }
                                Log.d("METRO_APPS", msg);
                            });
                }

                if (newShowFavouritedItem.catchupNotificationsEnabled) {
                    FirebaseMessaging.getInstance().subscribeToTopic(MetroStartupInfo.getNetwork() + "-show-" + newShowFavouritedItem.showId + "-catchup")
                            .addOnCompleteListener(task -> {
                                String msg = "Subscribe failed: " + MetroStartupInfo.getNetwork() + "-show-" + newShowFavouritedItem.showId + "-catchup";
                                if (task.isSuccessful()) {
                                    msg = "Subscribe Successful: " + MetroStartupInfo.getNetwork() + "-show-" + newShowFavouritedItem.showId + "-catchup";
                                }
                                Log.d("METRO_APPS", msg);
                            });
                }
            }
        }
    }

    /**
     * Unsubscribes from a show's topics unless the flag is set
     */
    public void unsubscribeToShow(ShowFavouritedItem oldShowFavouritedItem, boolean notLoggedIntoADifferentApp) {
        // A true flag skips all unsubscribing. There is no login check here, unlike
        // subscribeToShow.
        if (!notLoggedIntoADifferentApp) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(MetroStartupInfo.getNetwork() + "-show-" + oldShowFavouritedItem.showId)
                    .addOnCompleteListener(task -> {
                        String msg = "Unsubscribe failed: " + MetroStartupInfo.getNetwork() + "-show-" + oldShowFavouritedItem.showId;
                        if (task.isSuccessful()) {
                            msg = "Unsubscribe Successful: " + MetroStartupInfo.getNetwork() + "-show-" + oldShowFavouritedItem.showId;
                        }
                        Log.d("METRO_APPS", msg);
                    });

            // The news and catchup topics are left only when the passed item still has those flags
            // on. A flag switched off earlier is expected to have been unsubscribed already by
            // updateShowNews or updateShowCatchup.
            if (oldShowFavouritedItem.newsNotificationsEnabled) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(MetroStartupInfo.getNetwork() + "-show-" + oldShowFavouritedItem.showId + "-news")
                        .addOnCompleteListener(task -> {
                            String msg = "Unsubscribe failed: " + MetroStartupInfo.getNetwork() + "-show-" + oldShowFavouritedItem.showId + "-news";
                            if (task.isSuccessful()) {
                                msg = "Unsubscribe Successful: " + MetroStartupInfo.getNetwork() + "-show-" + oldShowFavouritedItem.showId + "-news";
                            }
                            Log.d("METRO_APPS", msg);
                        });
            }

            if (oldShowFavouritedItem.catchupNotificationsEnabled) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(MetroStartupInfo.getNetwork() + "-show-" + oldShowFavouritedItem.showId + "-catchup")
                        .addOnCompleteListener(task -> {
                            String msg = "Unsubscribe failed: " + MetroStartupInfo.getNetwork() + "-show-" + oldShowFavouritedItem.showId + "-catchup";
                            if (task.isSuccessful()) {
                                msg = "Unsubscribe Successful: " + MetroStartupInfo.getNetwork() + "-show-" + oldShowFavouritedItem.showId + "-catchup";
                            }
                            Log.d("METRO_APPS", msg);
                        });
            }
        }
    }


    /**
     * Subscribes to the station topic
     */
    public void subscribeToStation(String newStationCode) {
        // Subscribes without checking login state or any preference. Example: code "42" gives
        // "<network>-42".
        FirebaseMessaging.getInstance().subscribeToTopic(MetroStartupInfo.getNetwork() + "-" + newStationCode)
                .addOnCompleteListener(task -> {
                    String msg = "Subscribe failed: " + MetroStartupInfo.getNetwork() + "-" + newStationCode;
                    if (task.isSuccessful()) {
                        msg = "Subscribe Successful: " + MetroStartupInfo.getNetwork() + "-" + newStationCode;
                    }
                    Log.d("METRO_APPS", msg);
                });
    }

    /**
     * Unsubscribes from the station topic unless the flag is set
     */
    public void unsubscribeToStation(String stationCodeToUnsubscribe, boolean keepSubscribed) {
        // A true keepSubscribed skips the call and leaves the device on the station topic.
        if (!keepSubscribed) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(MetroStartupInfo.getNetwork() + "-" + stationCodeToUnsubscribe)
                    .addOnCompleteListener(task -> {
                        String msg = "Unsubscribe failed: " + MetroStartupInfo.getNetwork() + "-" + stationCodeToUnsubscribe;
                        if (task.isSuccessful()) {
                            msg = "Unsubscribe Successful: " + MetroStartupInfo.getNetwork() + "-" + stationCodeToUnsubscribe;
                        }
                        Log.d("METRO_APPS", msg);
                    });
        }
    }

//endregion TOPIC ops

}
