package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// Loads up to amount stored requests on the store's thread and hands them to the listener on the
// main thread (AdsLoadedTask), or an empty list when none is stored (NoAdsLoadedTask). A stored request is the JSON
// of JsonSource.toJson: its data object and its id, which also ends the storage key.
final class LoadStoredAdsTask extends SafeTask {
    private final AdRequester requester;
    private final int amount;
    final AdRequester.AdsLoadedListener listener;

    LoadStoredAdsTask(AdRequester requester, int amount, AdRequester.AdsLoadedListener listener) {
        this.requester = requester;
        this.amount = amount;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        // The key prefix of this requester; the rest of each stored key is the request id.
        String prefix = AdRequester.keyFor(this.requester, "");
        List<JsonSource> ads = new ArrayList<>();
        // amount is passed on as the store's limit; a null result is handled like no entries.
        Map<String, String> entries = this.requester.store.getEntries(prefix, this.amount);
        if (entries != null) {
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                try {
                    JSONObject data = dataOf(new JSONObject(entry.getValue()));
                    if (data != null) {
                        // Entries whose value holds no object member are skipped without a report.
                        ads.add(new JsonSource(data, entry.getKey().substring(prefix.length())));
                    }
                } catch (JSONException e) {
                    // not a stored request
                }
            }
        }
        // The listener is always called once on the main thread, even when nothing was stored or
        // no entry parsed.
        if (ads.isEmpty()) {
            ThreadUtils.runOnMainThread(new NoAdsLoadedTask(this));
        } else {
            ThreadUtils.runOnMainThread(new AdsLoadedTask(this, ads));
        }
    }

    // The data object of a stored request (its only object-valued member).
    private static JSONObject dataOf(JSONObject stored) {
        // Returns the first object-valued member met; with several, the result depends on the
        // iteration order of keys.
        for (Iterator<String> keys = stored.keys(); keys.hasNext(); ) {
            JSONObject value = stored.optJSONObject(keys.next());
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
