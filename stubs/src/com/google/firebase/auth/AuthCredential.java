// Stand-in for Firebase Authentication's credential: a provider with the email or token it names (and a
// password for the email provider).
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String id;
    final String secret;

    AuthCredential(String provider, String id, String secret) {
        this.provider = provider;
        this.id = id;
        this.secret = secret;
    }
}
