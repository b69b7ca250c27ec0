package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Finds which ad-network SDKs the app carries and sets each present one up: its bridge, its
 * TaskManager and its scripts (LoaderStartTask → LoadAdsTask → LowercaseTask → SetupAdTask →
 * ShowAdTask → ReportResultTask → RegisterTask). Keeps the state those tasks share.
 */
public final class AdNetworkLoader {
    private final Context context;
    private final ISAdQualityInitListener listener;
    private final LogSink logSink;
    private final FunctionDispatcher functions = new FunctionDispatcher();
    private final EntryRegistry entryRegistry = new EntryRegistry();
    /**
     * The loader's collections are concurrent or synchronized, because its tasks run on both the
     * background thread and the main thread.
     */
    private final Map<String, JSONObject> pendingAds = new ConcurrentHashMap<>();
    private final Map<String, String> blockedKeys = Collections.synchronizedMap(new HashMap<String, String>());
    private final Collection<AdapterConfig> blockedAdapters = Collections.synchronizedSet(new HashSet<AdapterConfig>());
    private final List<TaskManager> handlers = new CopyOnWriteArrayList<>();
    private final List<TaskManager> loadedNetworks = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, Object>> ruleSets = new ConcurrentHashMap<>();
    /**
     * Volatile, because setConfig, isReady and getConfig may run on different threads.
     */
    private volatile RemoteConfig config;
    /**
     * True when cleanup released at least one network. onReady then sets the networks up again,
     * once.
     */
    private volatile boolean released;

    public AdNetworkLoader(Context context, ISAdQualityInitListener listener, LogSink logSink) {
        // Only the application context is kept, so the loader never holds on to an Activity.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.logSink = logSink;
    }

    /** Starts finding and setting up the networks, off the main thread. */
    public final void start() {
        ThreadUtils.postToBackgroundThread(new LoaderStartTask(this, context));
    }

    final ISAdQualityInitListener getListener() {
        return listener;
    }

    /** The per-network parameters gathered so far, by network key (for the reports). */
    final JSONObject getParams() {
        // A copy. Later changes to pendingAds do not show in the returned object.
        return new JSONObject(pendingAds);
    }

    /** The networks that need a newer SDK, by network key, with their SDK versions. */
    final JSONObject getExtras() {
        // Copying a synchronized map iterates it, and that needs its lock held.
        synchronized (blockedKeys) {
            return new JSONObject(blockedKeys);
        }
    }

    /** Passes a script event to the scripts of every network set up. */
    final void dispatch(String type, List<Object> params) {
        // Iterates a snapshot, so cleanup clearing the list at the same time cannot disturb this
        // loop.
        for (TaskManager network : loadedNetworks) {
            network.notifyHandlers(type, params);
        }
    }

    /** Keeps the rule sets (script classes by name) a network's TaskManager builds its Requests from. */
    final void setRuleSets(String adId, Map<String, Object> rules) {
        ruleSets.put(adId, rules);
    }

    static void setConfig(AdNetworkLoader loader, RemoteConfig config) {
        loader.config = config;
    }

    /** The configuration the loader runs on (LoaderStartTask sets it from SdkManager); null before it loads. */
    static RemoteConfig getConfig(AdNetworkLoader loader) {
        return loader.config;
    }

    /** Sets the given networks up under the ad's key and placement (as SetupAdTask does), then runs the callback. */
    static void loadCached(AdNetworkLoader loader, Context context, String placement, String adId, List networks,
            SafeTask callback) {
        for (Object network : networks) {
            AdapterConfig adUnit = (AdapterConfig) network;
            // Each network is set up inline and in list order before the callback. The ad's key is
            // passed in both key positions.
            new SetupAdTask(loader, context, adId, adUnit.getSettings(), adId, placement, adUnit, null).run();
        }
        // Runs exactly once, even when the list is empty.
        callback.run();
    }

    /** Whether the configuration has loaded, so that the checks go on. */
    static boolean isReady(AdNetworkLoader loader) {
        return loader.config != null;
    }

    static void scheduleRetry(AdNetworkLoader loader) {
        // The delay is read from SdkManager when the retry is scheduled.
        ThreadUtils.postToMainThreadDelayed(new ResumeCheckTask(loader), SdkManager.getInstance().getRetryDelay());
    }

    /** Sets the networks up again if they were released since. */
    static void onReady(AdNetworkLoader loader) {
        // Cleared before reloading, so a second onReady does not start another load.
        if (loader.released) {
            loader.released = false;
            loadWithContext(loader, loader.context);
        }
    }

    static void loadWithContext(AdNetworkLoader loader, Context context) {
        ThreadUtils.postToBackgroundThread(new LoaderStartTask(loader, context));
    }

    /** Releases every network set up so far (the configuration changed). */
    static void cleanup(AdNetworkLoader loader) {
        for (TaskManager network : loader.handlers) {
            ThreadUtils.postToBackgroundThread(new ReleaseAdTask(network));
        }
        // Read before the clear, so released is true only if there was something to release. The
        // posted tasks still hold their TaskManagers.
        loader.released = !loader.handlers.isEmpty();
        loader.handlers.clear();
        loader.loadedNetworks.clear();
    }

    /** Keeps the networks whose SDK the app carries and sets them up after the retry delay. */
    static void startLoading(AdNetworkLoader loader, Context context, List networks, Runnable onComplete) {
        List<AdapterConfig> present = new ArrayList<>();
        for (Object network : networks) {
            // Each network is probed by loading its class. Absent networks drop out here, but the
            // full list still goes to LoadAdsTask.
            if (isPresent((AdapterConfig) network)) {
                present.add((AdapterConfig) network);
            }
        }
        new LoadAdsTask(loader, context, present, networks, new RunnableDelegateTask(onComplete)).run();
    }

    // Present when the network SDK's class loads (EnvironmentChecks.isCheckPassing, direct-reference form).
    static boolean isPresent(AdapterConfig network) {
        try {
            return network.getTargetClass() != null;
        } catch (Throwable absent) {
            return false;
        }
    }

    static void runLoadAds(AdNetworkLoader loader, Context context, List adUnits, List networks, SafeTask callback) {
        for (Object adUnit : adUnits) {
            // Adapters in blockedAdapters are skipped. The callback runs even if every adapter is
            // skipped.
            if (!loader.blockedAdapters.contains(adUnit)) {
                AdapterConfig network = (AdapterConfig) adUnit;
                new LowercaseTask(loader, network.getAppName(), context, network, null).run();
            }
        }
        callback.run();
    }

    static TaskManager createHandler(AdNetworkLoader loader, Context context, String adId, BaseBridge bridge) {
        // Null for a key with no rule sets stored. NetworkData then uses an empty rule map.
        Map<String, Object> rules = loader.ruleSets.get(adId);
        TaskManager network = new TaskManager(context, new NetworkData(adId, rules), loader.logSink,
                loader.functions, bridge);
        // Registered so that cleanup can release it later.
        loader.handlers.add(network);
        return network;
    }

    static void startAdFlow(AdNetworkLoader loader, Context context, String adUnitId, String placement,
            AdapterConfig adUnit, TaskManager network, boolean isRetry, BaseBridge bridge, SafeTask callback) {
        new ShowAdTask(loader, network, adUnit, adUnitId, isRetry, callback, placement, bridge, context).run();
    }

    /** Whether the network has scripts to run. */
    static boolean hasAdData(TaskManager network) {
        return network.hasRules();
    }

    static void reportAdShown(AdNetworkLoader loader, TaskManager network, String placement) {
        new ReportResultTask(loader, network, placement, network.getSource()).run();
    }

    /** Whether the network under this key is set up. */
    static boolean isNetworkLoaded(AdNetworkLoader loader, String key) {
        for (TaskManager network : loader.loadedNetworks) {
            // A null key never matches any network.
            if (key != null && key.equals(network.getSource())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the scripts support the network's SDK version. */
    static boolean hasVersionAndRedirect(TaskManager network, String version) {
        // True only when there is a version and a redirect URL. The version's value itself is not
        // compared.
        return version != null && network.getRedirectUrl() != null;
    }

    static JSONObject buildParams(AdNetworkLoader loader, TaskManager network) {
        JSONObject params = new JSONObject();
        populateParams(loader, network.getSource(), params);
        return params;
    }

    static void populateParams(AdNetworkLoader loader, String adId, JSONObject params) {
        // If nothing has been gathered under this key, params is left as it was.
        JSONObject previous = loader.pendingAds.get(adId);
        if (previous != null) {
            JsonUtils.merge(params, previous);
        }
    }

    static Map<String, JSONObject> getPendingAds(AdNetworkLoader loader) {
        // The live map, not a copy. Changes made through it show up in getParams.
        return loader.pendingAds;
    }

    static Map<String, String> getBlockedKeys(AdNetworkLoader loader) {
        // The live synchronized map. Anyone iterating it must hold its lock, as getExtras does.
        return loader.blockedKeys;
    }

    static Collection<AdapterConfig> getBlockedAdapters(AdNetworkLoader loader) {
        return loader.blockedAdapters;
    }

    static List<TaskManager> getLoadedNetworks(AdNetworkLoader loader) {
        return loader.loadedNetworks;
    }

    static EntryRegistry getEntryRegistry(AdNetworkLoader loader) {
        return loader.entryRegistry;
    }

    /** One network's setup as its TaskManager reads it. */
    static final class NetworkData implements DataProvider {
        private final String source;
        private final Map<String, Object> rules;
        /**
         * Each network gets its own router and scope, created along with it.
         */
        private final Router router = new Router();
        private final Scope session = new Scope();

        NetworkData(String source, Map<String, Object> rules) {
            this.source = source;
            // Null rules become an empty map, so getRuleMap never returns null.
            this.rules = rules != null ? rules : new HashMap<String, Object>();
        }

        public Scope getSession() {
            return session;
        }

        public Router getRouter() {
            return router;
        }

        public Map<String, Object> getRuleMap() {
            return rules;
        }

        public String getSource() {
            return source;
        }

        public String getCampaign() {
            // The campaign is the same value as the source.
            return source;
        }

        public String getReferrer() {
            return null;
        }

        public String getToken() {
            return null;
        }

        public String getSecret() {
            return null;
        }

        public String resolveReferrer(String version) {
            return null;
        }
    }
}
