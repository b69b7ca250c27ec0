package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// Loads up to amount stored requests on the store's thread and hands them to the listener on the
// main thread ($4$1), or an empty list when none is stored ($4$4). A stored request is the JSON
// of JsonSource.toJson: its data object and its id, which also ends the storage key.
final class AdRequester$4 extends SafeTask {
    private final AdRequester this$0;
    private final int amount;
    final AdRequester.AdsLoadedListener val$listener;

    AdRequester$4(AdRequester requester, int amount, AdRequester.AdsLoadedListener listener) {
        this.this$0 = requester;
        this.amount = amount;
        this.val$listener = listener;
    }

    @Override
    public final void execute() {
        String prefix = AdRequester.keyFor(this.this$0, "");
        List<JsonSource> ads = new ArrayList<>();
        Map<String, String> entries = this.this$0.dispatcher.getEntries(prefix, this.amount);
        if (entries != null) {
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                try {
                    JSONObject data = dataOf(new JSONObject(entry.getValue()));
                    if (data != null) {
                        ads.add(new JsonSource(data, entry.getKey().substring(prefix.length())));
                    }
                } catch (JSONException e) {
                    // not a stored request
                }
            }
        }
        if (ads.isEmpty()) {
            ThreadUtils.runOnMainThread(new AdRequester$4$4(this));
        } else {
            ThreadUtils.runOnMainThread(new AdRequester$4$1(this, ads));
        }
    }

    // The data object of a stored request (its only object-valued member).
    private static JSONObject dataOf(JSONObject stored) {
        for (Iterator<String> keys = stored.keys(); keys.hasNext(); ) {
            JSONObject value = stored.optJSONObject(keys.next());
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
