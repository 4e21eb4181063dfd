// Stand-in for Cloud Functions for Firebase's callable function: activationEmail and resetPasswordEmail,
// called with {email}, report the mail as sent.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Answers locally without reaching any deployed function; its failures are plain
 * FirebaseException, whereas Firebase raises FirebaseFunctionsException carrying a code.
 */
public class HttpsCallableReference {
    private static final List<String> MAIL_FUNCTIONS = Arrays.asList("activationEmail", "resetPasswordEmail");
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        if (!MAIL_FUNCTIONS.contains(name))
            return Tasks.forException(new FirebaseException("NOT_FOUND: no function " + name));
        if (!(data instanceof Map) || ((Map<?, ?>) data).get("email") == null)
            return Tasks.forException(new FirebaseException("INVALID_ARGUMENT: an email is needed"));
        return Tasks.forResult(new HttpsCallableResult("email sent!"));
    }
}
