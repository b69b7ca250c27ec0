/*
 * Tracks the app's activities so other code can ask for the current activity and whether any are
 * running, and relays Android activity lifecycle events to registered listeners. getInstance picks
 * one tracker for the process. On API 14 and later, LifecycleTracker registers itself for
 * Application lifecycle callbacks, weakly holds the latest current activity and a weak map of
 * started activities, and turns the first start and the last stop into app-level resumed and
 * paused events. On older APIs, LegacyActivityTracker only answers hasActivities, by querying
 * running processes. LifecycleTracker learns of activity events only after init has registered it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ActivityTracker {
    private static ActivityTracker instance;
    /**
     * Set from the last stopped activity's isChangingConfigurations, so the stop and restart
     * during a configuration change do not fire app paused and resumed.
     */
    boolean configChanging = false;
    private Set<ActivityLifecycleListener> listeners = new HashSet<ActivityLifecycleListener>();

    public final synchronized void addListener(ActivityLifecycleListener listener) {
        listeners.add(listener);
    }

    public final synchronized void removeListener(ActivityLifecycleListener listener) {
        listeners.remove(listener);
    }

    protected final synchronized List<ActivityLifecycleListener> getListeners() {
        // Returns a copy, so dispatch loops iterate outside this lock and a listener may add or
        // remove listeners without a ConcurrentModificationException.
        return new ArrayList<ActivityLifecycleListener>(listeners);
    }

    /**
     * Synchronized on the class, so concurrent first calls still create a single instance.
     */
    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                instance = new LifecycleTracker();
            } else {
                instance = new LegacyActivityTracker();
            }
        }
        return instance;
    }

    public abstract void init(Application application, Activity activity);
    public abstract boolean hasActivities();
    public abstract Activity getCurrentActivity();

    static final class LifecycleTracker extends ActivityTracker implements Application.ActivityLifecycleCallbacks {
        private static long xorKey = 8264221463799176469L;
        private WeakReference<Application> applicationRef;
        private WeakReference<Activity> currentActivityRef;
        /**
         * Keys are weak, so an activity that is collected without reporting a stop drops out of
         * the count; the Boolean values are only markers. Its size drives hasActivities and the
         * first-start and last-stop checks.
         */
        private Map<Activity, Boolean> startedActivities = new WeakHashMap<Activity, Boolean>();

        private LifecycleTracker() {
        }

        @Override
        public final void init(Application application, Activity activity) {
            synchronized (this) {
                // Only the first init takes effect; later calls, even with another application,
                // are ignored, so callbacks are registered once.
                if(applicationRef == null) {
                    applicationRef = new WeakReference<Application>(application);
                    // Callbacks report only events after registration, so the given activity is
                    // seeded as current and as started, making hasActivities true at once.
                    if (activity != null) {
                        trackActivity(activity);
                        synchronized (this) {
                            startedActivities.put(activity, true);
                        }
                    }
                    application.registerActivityLifecycleCallbacks(this);
                }
            }
        }

        @Override
		public final Activity getCurrentActivity() {
            // Null before any activity has been tracked, or after the tracked activity has been
            // garbage collected.
            return currentActivityRef != null ? currentActivityRef.get() : null;
        }

        private void trackActivity(final Activity activity) {
            currentActivityRef = new WeakReference<Activity>(activity);
            // Info collection is posted to a background thread so the lifecycle callback is not
            // blocked; the task holds a strong reference to the activity until it runs.
            ThreadUtils.postToBackgroundThread(new SafeTask() {
                @Override
                public final void execute() throws Exception {
                    ExtraInfoCollector.collectActivityInfo(activity);
                }
            });
        }

        @Override
		public final synchronized boolean hasActivities() {
            // True while at least one started activity has neither stopped nor been collected.
            return startedActivities.size() > 0;
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            // Each callback catches exceptions and logs them rather than throwing into the
            // framework's callback; a throwing listener ends delivery to the listeners after it
            // for that event.
            try {
                // A resumed activity always becomes current, replacing any earlier one.
                trackActivity(activity);
                for (ActivityLifecycleListener listener : getListeners()) {
                    listener.onActivityResumed(activity);
                }
            } catch (Exception e) {
                Logger.logException(decryptString("", 44281).intern(), decryptString("", 59149).intern(), e, false);
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            try {
                for (ActivityLifecycleListener listener : getListeners()) {
                    listener.onActivityPaused(activity);
                }
            } catch (Exception e) {
                Logger.logException(decryptString("", 44281).intern(), decryptString("", 42083).intern(), e, false);
            }
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            try {
                // Uses the class monitor and notifyAll to wake threads waiting on
                // ActivityTracker.class once a first activity is tracked. Only the first created
                // activity is taken here; later ones become current when resumed.
                synchronized (ActivityTracker.class) {
                    if (currentActivityRef == null) {
                        trackActivity(activity);
                        ActivityTracker.class.notifyAll();
                    }
                }

                for (ActivityLifecycleListener listener : getListeners()) {
                    listener.onActivityCreated(activity, bundle);
                }
            } catch (Exception e) {
                Logger.logException(decryptString("", 44281).intern(), decryptString("", 6899).intern(), e, false);
            }
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            try {
                // Covers an activity that starts without a created callback having set the
                // reference, for example when init ran after that activity's onCreate.
                if (currentActivityRef == null) {
                    trackActivity(activity);
                }

                synchronized (this) {
                    startedActivities.put(activity, true);
                }

                for (ActivityLifecycleListener listener : getListeners()) {
                    listener.onActivityStarted(activity);
                }

                // Activities whose local class name equals a fixed string are still counted in the
                // map but never trigger app resumed themselves.
                if (!activity.getLocalClassName().equals(decryptString("", 54907).intern())) {
                    synchronized (this) {
                        // App resumed fires only when this is the sole started activity, as when
                        // the map goes from 0 to 1 entry. If the previous stop was a configuration
                        // change, the restart continues the same session.
                        if (startedActivities.size() == 1 && !configChanging) {
                            notifyFirstStarted(activity);
                        }
                    }
                }
            } catch (Exception e) {
                Logger.logException(decryptString("", 44281).intern(), decryptString("", 52627).intern(), e, false);
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            try {
                for (ActivityLifecycleListener listener : getListeners()) {
                    listener.onActivityStopped(activity);
                }

                // Recorded before the count check so that the recreated activity's
                // onActivityStarted also sees it.
                configChanging = activity.isChangingConfigurations();
                // A value of -1 means nothing was removed, so no pause check runs; this happens
                // for an activity never put in the map or for the excluded class.
                int size = -1;
                synchronized (this) {
                    if (startedActivities.containsKey(activity)) {
                        if (!activity.getLocalClassName().equals(decryptString("", 54907).intern())) {
                            // The excluded class is never removed here, so a started instance of
                            // it stays counted until it is garbage collected.
                            startedActivities.remove(activity);
                            size = startedActivities.size();
                        }
                    }
                }
                if (size >= 0) {
                    // Example: with two activities started, stopping one leaves size 1 and nothing
                    // fires; stopping the second gives size 0 and calls onAppPaused, unless it is
                    // changing configuration.
                    if (size == 0 && !configChanging) {
                        notifyLastStopped(activity);
                    }
                }
            } catch (Exception e) {
                Logger.logException(decryptString("", 44281).intern(), decryptString("", 28181).intern(), e, false);
            }
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            try {
                for (ActivityLifecycleListener listener : getListeners()) {
                    listener.onActivitySaveInstanceState(activity, bundle);
                }
            } catch (Exception e) {
				Logger.logException(decryptString("", 44281).intern(), decryptString("", 32173).intern(), e, false);
			}
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
			try {
                for (ActivityLifecycleListener listener : getListeners()) {
                    listener.onActivityDestroyed(activity);
                }
			} catch (Exception e) {
				Logger.logException(decryptString("", 44281).intern(), decryptString("", 32869).intern(), e, false);
			}
        }

        /**
         * Called outside the tracker's monitor, after the map update.
         */
        private void notifyLastStopped(Activity activity) {
            Iterator<ActivityLifecycleListener> iterator = getListeners().iterator();
            while (iterator.hasNext()) {
                iterator.next().onAppPaused(activity);
            }
        }

        /**
         * Called while holding the tracker's monitor, so listeners' onAppResumed runs with that
         * lock held.
         */
        private void notifyFirstStarted(Activity activity) {
            Iterator<ActivityLifecycleListener> iterator = getListeners().iterator();
            while (iterator.hasNext()) {
                iterator.next().onAppResumed(activity);
            }
        }

        // XOR-decodes an obfuscated string constant.
        private static String decryptString(String data, int key) {
            // A null argument makes cipherText null and the length read below throws.
            char[] cipherText = (char[]) (null != data ? data.toCharArray() : (Object) null);

            // The loop index and key live in shared static fields, so the whole decode runs under
            // DepthDecodeState.lock.
            synchronized(DepthDecodeState.lock) {
                DepthDecodeState.count = key;
                char[] tmp = new char[cipherText.length];
                for(DepthDecodeState.depth = 0; DepthDecodeState.depth < cipherText.length; DepthDecodeState.depth++) {
                    tmp[DepthDecodeState.depth] = (char)(int)(cipherText[DepthDecodeState.depth] ^ DepthDecodeState.depth * DepthDecodeState.count ^ xorKey);
                }
                return new String(tmp);
            }
        }
    }

    @SuppressWarnings("deprecation")
    static final class LegacyActivityTracker extends ActivityTracker {
		private static short[] shortTable;
		private static int keyA = 114;
		private static int keyB = 1172557561;
		private static int keyC = -1051463011;
		private static byte[] byteTable = new byte[] {

		};

        /**
         * Holds the application context, not an activity.
         */
        private Context appContext;

        /**
         * Unlike LifecycleTracker, each call replaces the context; if both arguments are null the
         * earlier context is kept.
         */
        @Override
        public final synchronized void init(Application application, Activity activity) {
            if (application != null) {
                appContext = application.getApplicationContext();
            } else if (activity != null) {
                appContext = activity.getApplicationContext();
            }
        }

        @Override
        public final Activity getCurrentActivity() {
            // Always null, since this tracker observes no lifecycle events.
            return null;
        }

        @Override
		public final boolean hasActivities() {
            // Requires a prior init with a non-null application or activity; otherwise appContext
            // is null and this throws.
            String packageName = appContext.getPackageName();
            ActivityManager activityManager = (ActivityManager)appContext.getSystemService(decryptString(-1172557464, -115, (byte) 0, (short) 0, 1051463011).intern());
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            if (processes != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
                while (iterator.hasNext()) {
                    ActivityManager.RunningAppProcessInfo info = iterator.next();
                    // True only for a running process at foreground importance whose name equals
                    // the package name; processes whose names differ from it do not count.
                    if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        if (info.processName.equals(packageName)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        // Decodes an obfuscated string constant from the lookup table, each char relative to the previous one.
        private static String decryptString(int firstChar, int length, byte xorByte, short shift, int position) {
            String result;
            synchronized(SharedConstants.lock) {
                StringBuilder stringBuilder = new StringBuilder();
                int base = keyA;
                int count = length + base;
                // A length that sums with keyA to -1 means the count is read from the table at the
                // given position instead.
                boolean lengthFromTable = count == -1;
                if (lengthFromTable) {
                    byte[] table = byteTable;
                    if (table != null) {
                        count = (byte) (table[keyC + position] + base);
                    } else {
                        count = (short) (shortTable[keyC + position] + base);
                    }
                }

                // A count of zero or less yields an empty string.
                if (count > 0) {
                    SharedConstants.sharedInt = position + count - 2 + keyC + (lengthFromTable ? 1 : 0);
                    SharedConstants.sharedByte = xorByte;
                    SharedConstants.sharedCharA = (char) (firstChar + keyB);
                    stringBuilder.append(SharedConstants.sharedCharA);
                    SharedConstants.sharedCharB = SharedConstants.sharedCharA;

                    SharedConstants.sharedIndex = 1;
                    while (SharedConstants.sharedIndex < count) {
                        byte[] table = byteTable;
                        if (table != null) {
                            byte value = table[SharedConstants.sharedInt--];
                            SharedConstants.sharedCharA = (char) (SharedConstants.sharedCharB + ((byte) (value + shift) ^ SharedConstants.sharedByte));
                        } else {
                            short value = shortTable[SharedConstants.sharedInt--];
                            SharedConstants.sharedCharA = (char) (SharedConstants.sharedCharB + ((short) (value + shift) ^ SharedConstants.sharedByte));
                        }
                        stringBuilder.append(SharedConstants.sharedCharA);

                        SharedConstants.sharedCharB = SharedConstants.sharedCharA;
                        SharedConstants.sharedIndex++;
                    }
                }
                result = stringBuilder.toString();
            }
            return result;
        }
    }
}
