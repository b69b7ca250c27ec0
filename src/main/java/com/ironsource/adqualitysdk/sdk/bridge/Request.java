package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

/**
 * One running instance of a script class. Its root scope holds the class's fields and sits below
 * the router's globals (and the task manager's session scope, when there is one); events are
 * delivered by running the class's function of the same name.
 */
public final class Request {
    private final TaskManager taskManager;
    private final FunctionDispatcher tracker;
    private final BaseBridge config;
    private final ClassHierarchy hierarchy;
    private final Scope context;
    private final RequestBridgeContext bridgeContext;
    /**
     * volatile, because close() may run on a thread other than the one firing events. Once it is
     * set, no further handler runs.
     */
    private volatile boolean closed;
    private JSONObject json;
    private final JSONObject params = new JSONObject();

    public Request(TaskManager taskManager, FunctionDispatcher tracker, BaseBridge config,
                   ClassHierarchy hierarchy, Router router) {
        this.taskManager = taskManager;
        this.tracker = tracker;
        this.config = config;
        this.hierarchy = hierarchy;
        Scope session = taskManager != null ? taskManager.getSession() : null;
        // The outer scope uses the router's table itself, not a copy, so assigning a name already
        // in it changes that name for every script. Field names are declared in the inner scope.
        this.context = new Scope(new Scope(router.getTable(), session));
        if (hierarchy != null) {
            this.context.pushKeys(hierarchy.getFieldNames());
        }
        this.bridgeContext = new RequestBridgeContext(this);
    }

    public void close() {
        closed = true;
    }

    // Delivers an event: once right away, then on the main thread and on the background thread.
    public void handle(String name, List<Object> args) {
        bridgeContext.dispatch(name, args);
    }

    public ClassHierarchy getHierarchy() {
        return hierarchy;
    }

    public TaskManager getTaskManager() {
        return taskManager;
    }

    /**
     * This is only valid for a request built with a task manager.
     */
    public android.content.Context getAppContext() {
        return taskManager.getContext();
    }

    public void send(String action, JSONObject params) {
        taskManager.getDispatcher().postEvent(action, params);
    }

    public void addTransformer(JsonTransformer transformer) {
        taskManager.getDispatcher().addInterceptor(transformer);
    }

    /**
     * Synchronized so that a value set on one thread is seen on another.
     */
    public synchronized JSONObject getJson() {
        return json;
    }

    public synchronized void setJson(JSONObject json) {
        this.json = json;
    }

    // The script object's own parameters; scripts fill it through the JSON functions.
    public JSONObject getParamsObject() {
        // Returns the same object every time; callers change it in place.
        return params;
    }

    // The bridge of the ad network this script object was made for.
    public BaseBridge getInfo() {
        return config;
    }

    public String getName() {
        // Requires a hierarchy, although the constructor and call accept a null one.
        return hierarchy.getName();
    }

    public String getTag() {
        return getName();
    }

    public Scope getContext() {
        return context;
    }

    BridgeContext getBridgeContext() {
        return bridgeContext;
    }

    public Object getField(String name) {
        // Looks in the fields first, then in the router's table and the session scope. The result
        // is null both for an unset field and for an unknown name.
        return context.lookup(ScopeKeys.keyFor(name));
    }

    // Calls the script class's function of that name, else the native function of that name.
    Object call(String name, List<Object> args, Scope caller) {
        // A script function shadows a native one of the same name.
        ScriptFunction function = hierarchy != null ? hierarchy.findField(name) : null;
        if (function != null) {
            return function.invoke(context, this, args).getValue();
        }
        return tracker.invoke(this, name, args, caller);
    }

    /*
     * Runs the class's handler for an event. Which handlers want the immediate or the background
     * delivery is not known, so only the main-thread delivery runs one.
     */
    private void fire(String event, boolean immediate, boolean background, List<Object> args) {
        // Of the three deliveries made per event, only the one with both flags false passes this
        // check.
        if (closed || immediate || background || hierarchy == null) {
            return;
        }
        ScriptFunction function = hierarchy.findField(event);
        if (function != null) {
            function.invoke(context, this, args);
        }
    }

    static void fireEvent(Request request, String event, boolean immediate, boolean background, List args) {
        request.fire(event, immediate, background, args);
    }

    // Posts the task to the main thread; a background task hops on from there.
    static void postTask(Request request, SafeTask task, boolean background) {
        // A background task is wrapped, so it reaches the background thread only after passing
        // through the main thread.
        ThreadUtils.postToMainThread(background ? new BackgroundHopTask(task) : task);
    }
}
