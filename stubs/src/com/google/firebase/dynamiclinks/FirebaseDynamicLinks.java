// Stand-in for Firebase Dynamic Links: a short link it made resolves back to its long link; any other link on a
// dynamic-link host (a link domain the app takes links on, as its App Links) is its own link.
package com.google.firebase.dynamiclinks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;
    private final Map<Uri, Uri> longLinks = new HashMap<>();

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null)
            instance = new FirebaseDynamicLinks();
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri link = intent.getData();
        if (link == null)
            return Tasks.forResult(null);
        if (longLinks.containsKey(link))
            return Tasks.forResult(new PendingDynamicLinkData(longLinks.get(link)));
        return Tasks.forResult(isDynamicLinkHost(link) ? new PendingDynamicLinkData(link) : null);
    }

    Uri shorten(String domainUriPrefix, Uri longLink) {
        String prefix = domainUriPrefix.contains("://") ? domainUriPrefix : "https://" + domainUriPrefix;
        Uri shortLink = Uri.parse(prefix + "/" + UUID.randomUUID().toString().substring(0, 8));
        longLinks.put(shortLink, longLink);
        return shortLink;
    }

    private static boolean isDynamicLinkHost(Uri link) {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(context.getPackageName());
        return !context.getPackageManager().queryIntentActivities(view, 0).isEmpty();
    }
}
