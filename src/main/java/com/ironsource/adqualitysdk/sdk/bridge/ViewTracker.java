/*
 * Tracks which views ViewCollector reports on each frame and tells registered ViewListeners about
 * views that appear or disappear. The diffing callback is registered with FrameScheduler when a
 * listener is added and removed when the last listener leaves. Each new listener is first replayed
 * every view already tracked.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewTracker {
    private static ViewTracker instance;
    private List<ViewListener> listeners;
    private List<View> attachedViews;
    private List<View> pendingViews;

    private Callback callback;

    private ViewTracker() {
        listeners = new ArrayList<>();
        attachedViews = new ArrayList<>();
        pendingViews = new ArrayList<>();
        callback =
        new Callback() {
            @Override
            public final void onComplete() {
                // Diff example: attachedViews [A, B] and collected [B, C] leave pendingViews [A]
                // after the first loop, so C is added and reported, then A is removed and
                // reported.
                List<View> currentViews = ViewCollector.collect();
                // pendingViews is scratch space; it starts as a copy of the tracked views and ends
                // holding only those not collected this frame.
                pendingViews.clear();
                pendingViews.addAll(attachedViews);
                for (int i = 0; i < currentViews.size(); i++) {
                    View currentView = currentViews.get(i);
                    pendingViews.remove(currentView);
                    // contains and remove compare with equals, so a view collected twice in one
                    // frame is added and reported once.
                    if (!attachedViews.contains(currentView)) {
                        attachedViews.add(currentView);
                        notifyViewAdded(currentView);
                    }
                }
                for (int i = 0; i < pendingViews.size(); i++) {
                    View leftoverView = pendingViews.get(i);
                    attachedViews.remove(leftoverView);
                    notifyViewRemoved(leftoverView);
                }
                pendingViews.clear();
            }
        };
    }

    public static synchronized ViewTracker getInstance() {
        if (instance == null) {
            instance = new ViewTracker();
        }
        return instance;
    }

    public final void addListener(final ViewListener listener) {
        synchronized (this) {
            listeners.add(listener);
        }
        // Registers the shared callback directly; the scheduler's map is keyed by callback, so a
        // second listener does not add a second per-frame task.
        ThreadUtils.runOnWorkerThread(new FrameScheduler.TaskAdder(FrameScheduler.getInstance(), this.callback));
        // Replays the views already tracked to the new listener on the main thread.
        ThreadUtils.runOnMainThread(
                new SafeTask() {
                    @Override
                    public final void execute() {
                        for (View view : attachedViews) {
                            listener.onViewAdded(view);
                        }
                    }
                });
    }

    public final void removeListener(ViewListener listener) {
        synchronized (this) {
            listeners.remove(listener);
            // The per-frame diff is unregistered only when no listener is left.
            if (listeners.size() == 0) {
                ThreadUtils.runOnWorkerThread(new FrameScheduler.TaskRemover(FrameScheduler.getInstance(), this.callback));
            }
        }
    }

    private synchronized void notifyViewAdded(View view) {
        // Iterates a copy, so a listener may add or remove listeners from inside onViewAdded.
        for (ViewListener listener : new ArrayList<>(listeners)) {
            listener.onViewAdded(view);
        }
    }

    private synchronized void notifyViewRemoved(View view) {
        // Iterates the live list, so listeners must not add or remove listeners from inside
        // onViewRemoved.
        for (ViewListener listener : listeners) {
            listener.onViewRemoved(view);
        }
    }
}
