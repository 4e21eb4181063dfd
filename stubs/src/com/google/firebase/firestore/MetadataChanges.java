// Stand-in for Cloud Firestore's choice of metadata-only events; the on-device store has no metadata, so
// listeners hear about data changes only.
package com.google.firebase.firestore;

public enum MetadataChanges {
    INCLUDE
}
