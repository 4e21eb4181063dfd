/*
 * Keeps preference values in a map in memory, and nothing reaches storage until save rewrites the
 * whole preferences file from that map. load must run before save, because save uses the
 * SharedPreferences object that load stores. The getters convert or default instead of failing on
 * a missing key or a value of another type.
 */
package com.renvolia.framework.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Persistent settings: load() reads a preferences file into memory, set/delete change the copy in
 * memory and save() writes it back.
 */
public class Settings {

    private final HashMap<String, Object> values = new HashMap<>();
    private SharedPreferences preferences;

    public void load(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Clearing first stops keys from an earlier load, or set since then, from surviving into
        // this one.
        values.clear();
        values.putAll(preferences.getAll());
    }

    public void save() {
        // Clearing the editor makes keys that were deleted from the map disappear from the file as
        // well.
        SharedPreferences.Editor editor = preferences.edit().clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else {
                editor.putString(entry.getKey(), (String) value);
            }
        }
        // commit writes synchronously, so the caller blocks until the file is written.
        editor.commit();
    }

    public void set(String key, String value) {
        values.put(key, value);
    }

    public void set(String key, boolean value) {
        values.put(key, value);
    }

    public void set(String key, long value) {
        values.put(key, value);
    }

    public String getString(String key) {
        Object value = values.get(key);
        // Non-string values come back in text form, for example true as "true" and 42L as "42".
        return value != null ? String.valueOf(value) : null;
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    public long getLong(String key) {
        Object value = values.get(key);
        // A missing key, or a value of another type such as the String "5", gives 0.
        return value instanceof Long ? (Long) value : 0;
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public void delete(String key) {
        values.remove(key);
    }
}
