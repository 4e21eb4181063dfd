// Stand-in for Firebase Authentication's user: one account of the on-device FirebaseAuth stand-in, with
// the sign-in providers linked to it (none for an anonymous account).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseUser implements UserInfo {
    private final String uid = UUID.randomUUID().toString().replace("-", "");
    /**
     * Provider id ("password", "google.com", "facebook.com") → the email or token it was linked with.
     */
    private final Map<String, String> providers = new LinkedHashMap<>();
    private String email;
    String password;
    /**
     * Set on the service when the owner follows the emailed verification link; the device sees it
     * from the next sign-in or reload.
     */
    boolean verificationLinkFollowed;
    private boolean emailVerified;

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    /**
     * The account's own "firebase" entry first, then one entry per linked provider.
     */
    @Override
    public String getProviderId() {
        return "firebase";
    }

    public List<UserInfo> getProviderData() {
        List<UserInfo> data = new ArrayList<>();
        data.add(this);
        for (String providerId : providers.keySet())
            data.add(() -> providerId);
        return data;
    }

    public Task<Void> reload() {
        emailVerified = verificationLinkFollowed;
        return Tasks.forResult(null);
    }

    public Task<Void> sendEmailVerification() {
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        FirebaseAuth.getInstance().delete(this);
        return Tasks.forResult(null);
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        FirebaseUser owner = FirebaseAuth.getInstance().find(credential);
        if (owner != null && owner != this)
            return Tasks.forException(new FirebaseAuthUserCollisionException(
                    EmailAuthProvider.PROVIDER_ID.equals(credential.provider) ? "ERROR_EMAIL_ALREADY_IN_USE" : "ERROR_CREDENTIAL_ALREADY_IN_USE",
                    "This credential is already associated with a different user account."));
        link(credential);
        return Tasks.forResult(new AuthResult(this, false));
    }

    boolean isAnonymous() {
        return providers.isEmpty();
    }

    List<String> getSignInMethods() {
        return new ArrayList<>(providers.keySet());
    }

    boolean owns(AuthCredential credential) {
        return credential.id != null && credential.id.equalsIgnoreCase(providers.get(credential.provider));
    }

    void link(AuthCredential credential) {
        providers.put(credential.provider, credential.id);
        if (EmailAuthProvider.PROVIDER_ID.equals(credential.provider)) {
            email = credential.id;
            password = credential.secret;
        }
    }
}
