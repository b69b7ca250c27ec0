package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.List;

/** The ad-network descriptors the SDK knows; the loader keeps those whose SDK the app carries. */
final class SupportedNetworks {
    private SupportedNetworks() {
    }

    /**
     * Builds new descriptor instances on every call. The list from Arrays.asList has a fixed size,
     * so callers cannot add or remove entries.
     */
    static List<AdapterConfig> getList() {
        return Arrays.<AdapterConfig>asList(new AdQualityInfo(), new IronSourceConfig(), new AppLovinInfo(),
                new BidMachineConfigSource(), new MaioConfig(), new MolocoConfig(), new PresageConfig(),
                new YandexConfig(), new BaseConfigSource.PagConfigSource(), new BaseConfigSource.TtConfigSource());
    }
}
