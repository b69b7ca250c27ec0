package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Raw key-value storage in the app's SharedPreferences. Reads by prefix count or collect the keys
 * that start with the given prefix (the request queue stores one key per request under its prefix).
 */
final class PreferenceStorage {
    private final SharedPreferences preferences;

    PreferenceStorage(Context context, String name) {
        // With MODE_PRIVATE, only this app can read the preferences file.
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    // Number of keys starting with prefix.
    int readInt(String prefix) {
        // getAll copies every stored entry on each call, so the cost grows with all keys, not only
        // the ones that match.
        int count = 0;
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(prefix)) {
                count++;
            }
        }
        return count;
    }

    // Up to limit of the entries whose keys start with prefix.
    AbstractMap<String, String> readAll(String prefix, int limit) {
        HashMap<String, String> entries = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // The order is the iteration order of getAll, so which entries fall under the limit is
            // unspecified. Non-String values are skipped and don't count toward it.
            if (entries.size() >= limit) {
                break;
            }
            if (entry.getKey().startsWith(prefix) && entry.getValue() instanceof String) {
                entries.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return entries;
    }

    String readString(String key) {
        return preferences.getString(key, null);
    }

    void remove(String key) {
        // commit writes synchronously, so this blocks the calling thread until the write is done.
        preferences.edit().remove(key).commit();
    }

    void write(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }
}
