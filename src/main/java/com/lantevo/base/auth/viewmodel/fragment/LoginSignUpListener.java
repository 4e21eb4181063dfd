/*
 * Accessors for the FirebaseAuth, CallbackManager and GoogleApiClient that the login and sign-up
 * listener interfaces share; both view models call getFirebaseAuth before signing in or up.
 */
package com.lantevo.base.auth.viewmodel.fragment;

import com.facebook.CallbackManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.FirebaseAuth;

public interface LoginSignUpListener {
    FirebaseAuth getFirebaseAuth();
    CallbackManager getCallbackManager();
    GoogleApiClient getGoogleApiClient();
}
