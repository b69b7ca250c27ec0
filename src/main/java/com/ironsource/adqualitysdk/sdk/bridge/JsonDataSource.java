package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Base of the configuration views (RemoteConfig, ConfigFlags, SessionIdProvider): reads its
 * values from the configuration JSON handed over in init.
 */
public abstract class JsonDataSource {
    private SessionParams params;

    final void init(SessionParams params) {
        this.params = params;
    }

    /**
     * Until init runs, params is null and this throws NullPointerException; getBaseConfig returns
     * null instead.
     */
    final JSONObject getJson() {
        return params.getJson();
    }

    final SessionParams getBaseConfig() {
        return params;
    }
}
