// Stand-in for Cloud Firestore's collection reference in the on-device store.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentId) {
        return new DocumentReference(firestore, path + "/" + documentId);
    }

    /**
     * The first event lists every document as added; later ones come only when a document was
     * added, modified or removed.
     */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.watch(new Runnable() {
            private Map<String, Map<String, Object>> last;

            @Override
            public void run() {
                Map<String, Map<String, Object>> now = firestore.readCollection(path);
                List<QueryDocumentSnapshot> documents = new ArrayList<>();
                List<DocumentChange> changes = new ArrayList<>();
                for (Map.Entry<String, Map<String, Object>> entry : now.entrySet()) {
                    QueryDocumentSnapshot document = new QueryDocumentSnapshot(entry.getValue());
                    documents.add(document);
                    Map<String, Object> before = last != null ? last.get(entry.getKey()) : null;
                    if (before == null)
                        changes.add(new DocumentChange(document, DocumentChange.Type.ADDED));
                    else if (!before.equals(entry.getValue()))
                        changes.add(new DocumentChange(document, DocumentChange.Type.MODIFIED));
                }
                if (last != null) {
                    for (Map.Entry<String, Map<String, Object>> entry : last.entrySet()) {
                        if (!now.containsKey(entry.getKey()))
                            changes.add(new DocumentChange(new QueryDocumentSnapshot(entry.getValue()), DocumentChange.Type.REMOVED));
                    }
                    if (changes.isEmpty())
                        return;
                }
                last = now;
                // The error argument is always null in this stub, whereas Firebase can call the
                // listener with a FirebaseFirestoreException, such as for denied permission.
                listener.onEvent(new QuerySnapshot(documents, changes), null);
            }
        });
    }
}
