package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;

/**
 * What a TaskManager reads from its ad network's setup: the session scope, the router, the rule
 * sets by name and the network's identifiers.
 */
public interface DataProvider {
    Scope getSession();

    Router getRouter();

    /**
     * The values are untyped, so callers must cast each rule set themselves.
     */
    Map<String, Object> getRuleMap();

    String getSource();

    String getCampaign();

    String getReferrer();

    String getToken();

    String getSecret();

    String resolveReferrer(String url);
}
