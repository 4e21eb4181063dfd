// Stand-in for Cloud Firestore's document snapshot: the fields of a document, or none when it does not exist.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public Map<String, Object> getData() {
        return data != null ? new HashMap<>(data) : null;
    }

    /**
     * Fills the class's public fields named like the document's fields; null when the document does
     * not exist. A field of another type fails.
     */
    public <T> T toObject(Class<T> valueType) {
        if (data == null)
            return null;
        try {
            T object = valueType.getConstructor().newInstance();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                Field field;
                try {
                    field = valueType.getField(entry.getKey());
                } catch (NoSuchFieldException e) {
                    continue;
                }
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers()))
                    field.set(object, entry.getValue());
            }
            return object;
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw new RuntimeException("Could not deserialize object to " + valueType.getName(), e);
        }
    }
}
