package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The event pipeline. Events (activity pauses, ad events through LogSink, log reports through
 * Logger) are built by the EventSender, told to the EventReceivers and queued (AdRequester, in the
 * SettingsStore). Once the queue holds a batch (RemoteConfig.getRetryCount) or the delay
 * (RemoteConfig.getTimeout) has passed, a batch is posted to the server by the EventReporter,
 * which waits for connectivity; what the server took is removed from the queue. Until the
 * configuration has loaded the events stay queued. The sender, poster and queue are made on
 * first use.
 */
public final class EventPipeline {
    static final String STORE_NAME = "adquality_events";
    static final String QUEUE_PREFIX = "event_";
    static final String EVENTS_PATH = "/events";
    static final int EVENT_TYPE = 1;

    private final Context context;
    private final String appKey;
    private final long startTime;
    private final EventNameListener eventListener;
    private final List<EventReceiver> receivers = new ArrayList<>();
    private final Handler timer = new Handler(Looper.getMainLooper());
    private final TimeTracker timeTracker = new TimeTracker(EVENT_TYPE);
    private final LogSink logSink;
    private EventSender sender;
    private EventReporter poster;
    private AdRequester queue;
    private boolean sending;

    public EventPipeline(Context context, String appKey, EventNameListener eventListener, EventReceiver receiver) {
        // The application context is kept, so the pipeline never holds on to an activity.
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        // Taken once at construction and handed to the sender when the sender is first made.
        this.startTime = AsyncRunner.currentTimeMillis();
        this.eventListener = eventListener;
        // A null receiver is skipped, and this is the only place receivers are added.
        if (receiver != null) {
            this.receivers.add(receiver);
        }
        this.logSink = new LogSink(ThreadUtils.getBackgroundHandler(), this);
        // The sink is registered here, so log reports reach this pipeline before any event is
        // sent.
        Logger.setLogSink(this.logSink);
    }

    public LogSink getLogSink() {
        return logSink;
    }

    /**
     * A static synchronized method locks the class, so the sender is made at most once even with
     * concurrent callers. The same holds for the poster and the queue.
     */
    static synchronized EventSender getSender(EventPipeline reporter) {
        if (reporter.sender == null) {
            reporter.sender = new EventSender(reporter.context, new SessionData(), EVENT_TYPE, reporter.appKey, reporter.startTime);
        }
        return reporter.sender;
    }

    static synchronized EventReporter getPoster(EventPipeline reporter) {
        if (reporter.poster == null) {
            reporter.poster = new EventReporter(reporter.context);
        }
        return reporter.poster;
    }

    static synchronized AdRequester getQueue(EventPipeline reporter) {
        if (reporter.queue == null) {
            // The queue lives in a named store keyed by appKey, and its items carry QUEUE_PREFIX.
            reporter.queue = new AdRequester(getUrl(reporter), QUEUE_PREFIX, new SettingsStore(reporter.context, STORE_NAME, reporter.appKey));
        }
        return reporter.queue;
    }

    static String getUrl(EventPipeline reporter) {
        return SdkConfig.url(EVENTS_PATH);
    }

    static EventNameListener getEventListener(EventPipeline reporter) {
        return reporter.eventListener;
    }

    static Handler getHandler(EventPipeline reporter) {
        return reporter.timer;
    }

    /**
     * sendEvent, report and send differ only in the tags they pass; all three use the same
     * forwarder.
     */
    public void sendEvent(String name, JSONObject data) {
        getSender(this).postEvent(name, data, null, false, new EventForwarder(this));
    }

    // An ad event; tags holds its ad name and extra tag.
    public void report(String type, JSONObject event, JSONObject tags) {
        getSender(this).postEvent(type, event, tags, false, new EventForwarder(this));
    }

    public void send(String type, JSONObject report) {
        getSender(this).postEvent(type, report, null, false, new EventForwarder(this));
    }

    static JSONObject buildReport(String tag, String message, String id, String details, JSONObject extra) {
        JSONObject report = new JSONObject();
        try {
            report.put("tag", tag);
            report.put("message", message);
            report.put("id", id);
            report.put(Constants.EXCLUDED_KEY, details);
        } catch (JSONException e) {
            // the keys are not null
        }
        if (extra != null) {
            JsonUtils.merge(report, extra);
        }
        return report;
    }

    // A built event: told to the receivers, queued, then then runs on the main thread.
    static void dispatch(EventPipeline reporter, JSONObject event, SafeTask then) {
        // The receiver list is copied before notification is posted. Because notification is
        // posted to the main thread, receivers may see an event after it is already queued.
        ThreadUtils.runOnMainThread(new ListenerNotifyTask(new ArrayList<>(reporter.receivers), event));
        reporter.timeTracker.collect(event);
        getQueue(reporter).sendRequest(AdRequester.create(event), then);
    }

    // An event was queued: count the queue, then post a batch now or after the delay (DelayedRunner).
    static void scheduleBatch(EventPipeline reporter) {
        getQueue(reporter).queryCount(new DelayedRunner(reporter, false));
    }

    static boolean isRetryable(EventPipeline reporter, int count) {
        RemoteConfig config = SdkManager.getInstance().getRemoteConfig();
        // Without a config, a batch is never ready. Otherwise it is ready once the count reaches
        // getRetryCount: with a count of 10, nine queued events wait and ten post.
        return config != null && count >= config.getRetryCount();
    }

    static long getDelay(EventPipeline reporter) {
        RemoteConfig config = SdkManager.getInstance().getRemoteConfig();
        // The delay is 0 while no config has loaded.
        return config != null ? config.getTimeout() : 0L;
    }

    // Posts one batch of the queued events, unless one is on its way.
    static void postQueuedBatch(final EventPipeline reporter) {
        final RemoteConfig config = SdkManager.getInstance().getRemoteConfig();
        // The check and set of sending happen together, so at most one batch is in flight from
        // here.
        synchronized (reporter) {
            if (config == null || reporter.sending) {
                // With no config, nothing is posted and the events stay queued.
                return;
            }
            reporter.sending = true;
        }
        // The config is read once, so the load and the prune use the same retry count and max
        // size.
        getQueue(reporter).loadItems(config.getRetryCount(), new AdRequester.AdsLoadedListener() {
            @Override
            public void onAdsLoaded(List<JsonSource> events) {
                reporter.postBatch(events, config.getMaxSize());
            }
        });
    }

    static synchronized void finishSending(EventPipeline reporter) {
        reporter.sending = false;
    }

    private void postBatch(final List<JsonSource> events, int maxSize) {
        // An empty load must clear sending, or no later batch could ever start.
        if (events.isEmpty()) {
            finishSending(this);
            return;
        }
        JSONArray batch = new JSONArray();
        for (JsonSource event : events) {
            // Strings are shortened to maxSize before the data is added, except under
            // Constants.EXCLUDED_KEY.
            new CacheEntry(event).prune(maxSize);
            batch.put(event.getData());
        }
        getSender(this).sendEvents(batch, false, new EventBatchForwarder(this, batch, events, new ResultCallback() {
            @Override
            public void onResult(EventData answer) {
                // sending is cleared on every answer, whether or not it succeeded.
                finishSending(EventPipeline.this);
                // Events are removed only on a non-null answer, and then the next batch is
                // scheduled to drain the rest. On a null or tagged answer they stay queued.
                if (answer != null) {
                    for (JsonSource event : events) {
                        getQueue(EventPipeline.this).remove(event);
                    }
                    scheduleBatch(EventPipeline.this);
                }
            }

            @Override
            public void onResultWithTag(EventData answer, String tag) {
                finishSending(EventPipeline.this);
            }
        }));
    }
}
