/*
 * Keeps RegistryEntry objects in a HashMap by key, so callers can register keys, read an entry's
 * value, and check whether any entry is still pending.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class EntryRegistry {
	Map<String, RegistryEntry> entries;


	public EntryRegistry() {
		this.entries = new HashMap<>();
		new Handler(Looper.getMainLooper());
	}

	/**
	 * Registering a key that already exists replaces its entry with a fresh one.
	 */
	final void register(final String key) {
		if (entries != null) entries.put(key, new RegistryEntry(key));
	}

	public final synchronized boolean isComplete() {
		// Iterates a snapshot copy of the values rather than the live map; an empty or null map
		// counts as complete.
		Iterator<RegistryEntry> it = new ArrayList<>(entries != null ? entries.values() : new ArrayList<RegistryEntry>()).iterator();
		while (it.hasNext()) {
			if (it.next().isPending()) {
				return false;
			}
		}
		return true;
	}

	final String getValue(final String key) {
		RegistryEntry entry;
		if (entries != null) {
			entry = entries.get(key);
		} else {
			entry = null;
		}
		if (entry != null) {
			// An unknown key returns null, the same as a null map.
			return entry.getValue();
		}
		return null;
	}

	public interface Listener extends JsCallbackListener {
	}

	// Marks the client proxies a WebView hook installs.
	public interface ClientListener {
	}
}
