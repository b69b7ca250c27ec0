/*
 * Wraps a named preference storage so that string values are encrypted on write and decrypted on
 * read, while getInt and remove go straight to storage. Each public method catches all failures.
 * Callers therefore get null, 0, an empty string or no effect instead of an exception.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Set;

public final class PreferenceStore {

    private Context appContext;
    private PreferenceStorage prefs;
    private Cryptor encryptor;
    private String userId;

    /**
     * Keeps the application context. The Cryptor is built from the SDK endpoint, the package name,
     * the device id and the user id, and getAndroidId may create and store a UUID the first time
     * it runs.
     */
    public PreferenceStore(final Context appContext, final String preferencesName, final String userId) {

        this.appContext = appContext.getApplicationContext();
        this.userId = userId;
        prefs = new PreferenceStorage(this.appContext, preferencesName);
        encryptor = new Cryptor(SdkConfig.endpoint, this.appContext.getPackageName(), DeviceIdentity.getAndroidId(this.appContext), this.userId);
    }

    public final int getInt(final String key) {
        try {
            // Any failure yields 0, which callers cannot tell apart from a stored 0.
            return prefs.readInt(key);
        } catch (final Throwable th) {
            return 0;
        }
    }

    public final HashMap<String, String> getAll(final String prefix, final int limit) {
        try {
            // Reads up to limit entries that match prefix.
            AbstractMap rawMap = prefs.readAll(prefix, limit);
            HashMap<String, String> decryptedMap = new HashMap<>();
            for (String key : (Set<String>) rawMap.keySet()) {
                String value = (String) rawMap.get(key);
                // Null or empty values are skipped, and entries that fail to decrypt are dropped,
                // so the result can hold fewer keys than were read.
                if (value != null && !TextUtils.isEmpty(value)) {
                    try {
                        decryptedMap.put(key, encryptor.decrypt(value));
                    } catch (Cryptor.CryptoException ex) {
                    }
                }
            }
            return decryptedMap;
        } catch (final Throwable th) {
            return null;
        }
    }

    public final String getString(final String key) {
        try {
            String value = prefs.readString(key);
            // Null or empty values come back as read, without decryption. A decrypt failure yields
            // an empty string, and any other failure yields null.
            if ((value != null) && !TextUtils.isEmpty(value)) {
                try {
                    value = encryptor.decrypt(value);
                } catch (Cryptor.CryptoException e) {
                    value = "";
                }
            }
            return value;

        } catch (final Throwable th) {
            return null;
        }
    }

    public final void remove(final String key) {
        try {
            prefs.remove(key);
        } catch (final Throwable th) {
        }
    }

    public final void putString(final String key, final String value) {
        try {
            // The value is encrypted before it is written. Any failure in encryption or storage is
            // swallowed, and nothing is reported to the caller.
            prefs.write(key, encryptor.encrypt(value));
        } catch (final Throwable th) {
        }
    }
}
