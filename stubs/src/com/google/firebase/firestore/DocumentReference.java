// Stand-in for Cloud Firestore's document reference in the on-device store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.Objects;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    /**
     * Replaces the whole document.
     */
    public Task<Void> set(Map<String, Object> data) {
        firestore.write(path, data);
        return Tasks.forResult(null);
    }

    /**
     * Changes the given fields of an existing document; a missing document fails.
     */
    public Task<Void> update(Map<String, Object> data) {
        Map<String, Object> document = firestore.read(path);
        if (document == null)
            return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path));
        document.putAll(data);
        firestore.write(path, document);
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.write(path, null);
        return Tasks.forResult(null);
    }

    /**
     * The first event tells the document as it is (it may not exist); later ones come when it changes.
     */
    public ListenerRegistration addSnapshotListener(MetadataChanges metadataChanges, EventListener<DocumentSnapshot> listener) {
        return firestore.watch(new Runnable() {
            private boolean told;
            private Map<String, Object> last;

            @Override
            public void run() {
                Map<String, Object> now = firestore.read(path);
                if (told && Objects.equals(last, now))
                    return;
                told = true;
                last = now;
                listener.onEvent(new DocumentSnapshot(now), null);
            }
        });
    }
}
