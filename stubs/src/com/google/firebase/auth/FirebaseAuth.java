// Stand-in for Firebase Authentication: a plain sign-in service whose accounts live in memory on the device
// while the app runs. A password account is found by its email, a Google or Facebook one by its token.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final List<FirebaseUser> accounts = new ArrayList<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null)
            instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        return currentUser != null ? currentUser.getUid() : null;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (find(EmailAuthProvider.getCredential(email, password)) != null)
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        FirebaseUser user = new FirebaseUser();
        user.link(EmailAuthProvider.getCredential(email, password));
        accounts.add(user);
        return signIn(user, true);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return signInWithCredential(EmailAuthProvider.getCredential(email, password));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user = find(credential);
        if (EmailAuthProvider.PROVIDER_ID.equals(credential.provider)) {
            if (user == null)
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                        "There is no user record corresponding to this identifier."));
            if (!user.password.equals(credential.secret))
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                        "The password is invalid or the user does not have a password."));
            return signIn(user, false);
        }
        // The first sign-in with a Google or Facebook credential creates its account.
        boolean isNewUser = user == null;
        if (isNewUser) {
            user = new FirebaseUser();
            user.link(credential);
            accounts.add(user);
        }
        return signIn(user, isNewUser);
    }

    public Task<AuthResult> signInAnonymously() {
        if (currentUser != null && currentUser.isAnonymous())
            return signIn(currentUser, false);
        FirebaseUser user = new FirebaseUser();
        accounts.add(user);
        return signIn(user, true);
    }

    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        FirebaseUser user = find(EmailAuthProvider.getCredential(email, null));
        return Tasks.forResult(new SignInMethodQueryResult(user != null ? user.getSignInMethods() : new ArrayList<>()));
    }

    /**
     * What the account's owner does outside the app: follows the verification link emailed to this address.
     */
    public void followVerificationLink(String email) {
        FirebaseUser user = find(EmailAuthProvider.getCredential(email, null));
        if (user != null)
            user.verificationLinkFollowed = true;
    }

    public void signOut() {
        currentUser = null;
    }

    /**
     * The account the credential belongs to: by email for a password credential, by token otherwise.
     */
    FirebaseUser find(AuthCredential credential) {
        for (FirebaseUser user : accounts) {
            if (user.owns(credential))
                return user;
        }
        return null;
    }

    void delete(FirebaseUser user) {
        accounts.remove(user);
        if (currentUser == user)
            currentUser = null;
    }

    private Task<AuthResult> signIn(FirebaseUser user, boolean isNewUser) {
        user.reload();
        currentUser = user;
        return Tasks.forResult(new AuthResult(user, isNewUser));
    }
}
