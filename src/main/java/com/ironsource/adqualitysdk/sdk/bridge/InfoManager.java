/*
 * Hooks touch capture into an app's view hierarchy and keeps the last recorded touch. attach
 * registers one ViewListener with ViewTracker. For each ViewGroup added while SdkSettings is
 * enabled, the listener picks a target group and calls attachToGroup. Depending on the activity's
 * JsonFields settings, attachToGroup either posts an invisible InterceptLayout over the group or
 * posts tasks that install touch hooks on every view in the subtree. Both paths also register a
 * layout listener that repeats attachToGroup, and captured events reach handleTouch, which passes
 * a copy to a worker thread. Overlays are tracked weakly so detach, which also runs when the SDK
 * is disabled, can remove them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class InfoManager {
    // Counters that drive the control-flow padding; stateIndexA stays odd and stateIndexB even.
    static int stateIndexA = 1;
    static int stateIndexB;
    /**
     * Lazily created singleton; getInstance locks the class, so concurrent first calls cannot
     * build two instances.
     */
    private static InfoManager instance;
    private static char[] stringTable = {};
    /**
     * Non-null exactly while attached; attach and detach use it both as the attached flag and as
     * the handle for unregistering from ViewTracker.
     */
    private ViewListener viewListener;
    /**
     * Used as a weak set of the overlays made by addOverlay: the values are placeholders, and an
     * overlay that is no longer referenced elsewhere can drop out without a detach. It is read and
     * written only under this instance's lock.
     */
    private Map<RelativeLayout, Object> overlays = new WeakHashMap<>();
    /**
     * Holds -1 in every field until setLastTouch stores a real record, so getLastTouch has a value
     * to return from the start.
     */
    private TouchRecord lastTouch = new TouchRecord(-1, -1, -1L, -1L);

    private InfoManager() {
    }

    public static synchronized InfoManager getInstance() {
        int step = stateIndexB + 33;
        stateIndexA = step % 128;
        if (step % 2 == 0) {
            InfoManager current = instance;
            Object[] nullArray = null;
            int length = nullArray.length;
            if (current == null) {
                instance = new InfoManager();
            }
        } else if (instance == null) {
            instance = new InfoManager();
        }
        InfoManager infoManager = instance;
        int returnStep = stateIndexB + 21;
        stateIndexA = returnStep % 128;
        if (returnStep % 2 == 0) {
            throw null;
        }
        return infoManager;
    }

    /**
     * Idempotent: the listener is built and registered with ViewTracker only when none is held, so
     * repeated calls add no second listener.
     */
    public final synchronized void attach() {
        int step = stateIndexB + 83;
        stateIndexA = step % 128;
        int parity = step % 2;
        if (this.viewListener == null) {
            this.viewListener = new ViewListener() {
                @Override
                public final void onViewAdded(View view) {
                    // When the SDK is disabled, an added view triggers a full detach instead of
                    // being hooked.
                    if (SdkSettings.getInstance().isEnabled()) {
                        if (view instanceof ViewGroup) {
                            ViewGroup viewGroup = (ViewGroup) view;
                            if (viewGroup.getContext() instanceof Activity) {
                                // For a view whose context is an Activity, the hook target becomes
                                // an ancestor of the activity's content view chosen by
                                // findTopmostChild. If the content view is missing, the added
                                // group itself is kept.
                                viewGroup = findTopmostChild(viewGroup, (ViewGroup) ((Activity) viewGroup.getContext()).findViewById(android.R.id.content));
                            }
                            // Each added group gets its own layout listener, bound to the group
                            // that was actually chosen.
                            InfoManager.this.attachToGroup(viewGroup, InfoManager.this.createLayoutListener(viewGroup));
                        }
                    } else {
                        InfoManager.this.detach();
                    }
                }

                // Removals need no work here, because overlays leave along with their parent
                // views.
                @Override
                public final void onViewRemoved(View view) {
                }
            };
            ViewTracker.getInstance().addListener(this.viewListener);
            int nextStep = stateIndexA + 91;
            stateIndexB = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }

    /**
     * Undoes attach. Each tracked overlay that still sits in a ViewGroup is removed from it, and
     * the map is emptied. The ViewTracker listener is then unregistered and cleared so a later
     * attach can register afresh. When not attached, nothing happens.
     */
    public final synchronized void detach() {
        if (this.viewListener != null) {
            int step = stateIndexA + 25;
            stateIndexB = step % 128;
            int parity = step % 2;
            Iterator<RelativeLayout> it = this.overlays.keySet().iterator();
            while (it.hasNext()) {
                int loopStep = stateIndexA + 91;
                stateIndexB = loopStep % 128;
                ViewGroup viewGroup;
                ViewParent parent;
                if (loopStep % 2 != 0) {
                    viewGroup = (ViewGroup) it.next();
                    parent = viewGroup.getParent();
                    boolean hasParentGroup = parent instanceof ViewGroup;
                    Object[] nullArray = null;
                    int length = nullArray.length;
                    if (!hasParentGroup) {
                        continue;
                    }
                } else {
                    viewGroup = (ViewGroup) it.next();
                    parent = viewGroup.getParent();
                    // Overlays that already left the hierarchy are skipped, since there is no
                    // parent to remove them from.
                    if (!(parent instanceof ViewGroup)) {
                        continue;
                    }
                }
                int removeStep = stateIndexA + 59;
                stateIndexB = removeStep % 128;
                if (removeStep % 2 != 0) {
                    ((ViewGroup) parent).removeView(viewGroup);
                    int quotient = 64 / 0;
                    continue;
                }
                ((ViewGroup) parent).removeView(viewGroup);
            }
            this.overlays.clear();
            ViewTracker.getInstance().removeListener(this.viewListener);
            this.viewListener = null;
        }
    }

    /**
     * Returns the record most recently stored by setLastTouch, or the -1 record. Both accessors
     * lock this instance, so the reference is published consistently between the worker and caller
     * threads.
     */
    public final synchronized TouchRecord getLastTouch() {
        int base = stateIndexB;
        int step = base + 89;
        stateIndexA = step % 128;
        int parity = step % 2;
        TouchRecord touch = this.lastTouch;
        int returnStep = base + 93;
        stateIndexA = returnStep % 128;
        if (returnStep % 2 == 0) {
            throw null;
        }
        return touch;
    }

    synchronized void setLastTouch(TouchRecord touch) {
        int base = stateIndexA;
        int step = base + 117;
        stateIndexB = step % 128;
        int parity = step % 2;
        this.lastTouch = touch;
        int returnStep = base + 119;
        stateIndexB = returnStep % 128;
        int returnParity = returnStep % 2;
    }

    // Walks up from the content view towards the given root.
    private static ViewGroup findTopmostChild(ViewGroup root, ViewGroup current) {
        // With no content view there is nothing to walk, so the added group itself is used.
        if (current == null) {
            int step = stateIndexB + 87;
            stateIndexA = step % 128;
            int parity = step % 2;
            return root;
        }
        int step = stateIndexB + 105;
        stateIndexA = step % 128;
        int parity = step % 2;
        ViewGroup previous = current;
        // Climbs while the parents are ViewGroups, keeping previous one step below current. When
        // current's parent is root, it returns previous, which is two levels below root, or
        // returns current if no step was taken. Example: content C inside P1 inside P2 inside root
        // R; when current is P2 and sees R, previous is P1, so P1 is returned. With C directly
        // under R, C is returned.
        while (true) {
            if (current != null) {
                int loopStep = stateIndexA + 87;
                stateIndexB = loopStep % 128;
                ViewParent parent = current.getParent();
                if (loopStep % 2 != 0) {
                    Object[] nullArray = null;
                    int length = nullArray.length;
                }
                if (parent == root) {
                    if (previous == current) {
                        int returnStep = stateIndexA + 9;
                        stateIndexB = returnStep % 128;
                        int returnParity = returnStep % 2;
                        return current;
                    }
                    int returnStep = stateIndexA + 33;
                    stateIndexB = returnStep % 128;
                    if (returnStep % 2 != 0) {
                        throw null;
                    }
                    return previous;
                }
                if (parent instanceof ViewGroup) {
                    previous = current;
                    current = (ViewGroup) parent;
                    continue;
                }
            }
            // Reached when a parent is not a ViewGroup, such as the root of a window, so root was
            // not an ancestor; the highest ViewGroup found is returned.
            return current;
        }
    }

    /**
     * Builds a listener bound to viewGroup that re-runs attachToGroup on each layout change while
     * the SDK is enabled. This lets children added later get hooked and lets a missing overlay be
     * re-added. When the SDK is disabled, the listener does nothing.
     */
    private View.OnLayoutChangeListener createLayoutListener(final ViewGroup viewGroup) {
        View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
            private static short[] shortTable;
            private static int stateIndex;
            private static int seedA = 1;
            private static int keyA = 1604562025;
            private static int keyB = 2036342727;
            private static int offset = 58;
            private static byte[] byteTable = {};

            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int step = seedA + 1;
                stateIndex = step % 128;
                int parity = step % 2;
                guarded:
                {
                    if (SdkSettings.getInstance().isEnabled()) {
                        try {
                            InfoManager.this.attachToGroup(viewGroup, this);
                        } catch (Throwable error) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            AdQualityLogger.logError(decodeTag((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1604561955,
                                    -33 - TextUtils.indexOf("", '0'), (byte) (TextUtils.lastIndexOf("", '0') + 1),
                                    (short) ((ViewConfiguration.getLongPressTimeout() >> 16) + 3),
                                    -2036342727 - KeyEvent.normalizeMetaState(0)).intern(),
                                    decodeTag(-1604561956 - Color.blue(0), Color.red(0) - 35,
                                    (byte) (KeyEvent.getMaxKeyCode() >> 16),
                                    (short) (-115 - Gravity.getAbsoluteGravity(0, 0)),
                                    -2036342702 - KeyEvent.keyCodeFromString("")).intern(), error, false);
                            break guarded;
                        }
                        int returnStep = stateIndex + 29;
                        seedA = returnStep % 128;
                        if (returnStep % 2 == 0) {
                            throw null;
                        }
                        return;
                    }
                }
                int returnStep = seedA + 15;
                stateIndex = returnStep % 128;
                if (returnStep % 2 != 0) {
                    throw null;
                }
            }

            // Builds a string from the static tables. The length is lengthOffset + offset, or,
            // when that sum is -1, a value read from byteTable (shortTable if byteTable is null)
            // at keyB + tableIndex. The first char is charBase + keyA, and each later char adds
            // ((entry + delta) ^ xorByte) to the previous one. Example: previous 65, entry 3,
            // delta 2, xorByte 1 gives 5 ^ 1 = 4, so 69. A length of zero or less yields an empty
            // string.
            private static String decodeTag(int charBase, int lengthOffset, byte xorByte, short delta, int tableIndex) {
                String result;
                // The loop state lives in static SharedConstants fields shared by every caller, so
                // it is only touched while holding SharedConstants.lock.
                synchronized (SharedConstants.lock) {
                    StringBuilder builder = new StringBuilder();
                    int shift = offset;
                    int length = lengthOffset + shift;
                    boolean lengthFromTable = length == -1;
                    if (lengthFromTable) {
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            length = (byte) (bytes[keyB + tableIndex] + shift);
                        } else {
                            length = (short) (shortTable[keyB + tableIndex] + shift);
                        }
                    }
                    if (length > 0) {
                        // The start index is the top of a run of length - 1 entries, which are
                        // read downwards. When the length came from the table, the run sits just
                        // above the entry that held it.
                        SharedConstants.sharedInt = tableIndex + length - 2 + keyB + (lengthFromTable ? 1 : 0);
                        SharedConstants.sharedByte = xorByte;
                        SharedConstants.sharedCharA = (char) (charBase + keyA);
                        builder.append(SharedConstants.sharedCharA);
                        SharedConstants.sharedCharB = SharedConstants.sharedCharA;
                        SharedConstants.sharedIndex = 1;
                        while (SharedConstants.sharedIndex < length) {
                            byte[] bytes = byteTable;
                            if (bytes != null) {
                                byte tableByte = bytes[SharedConstants.sharedInt--];
                                SharedConstants.sharedCharA = (char) (SharedConstants.sharedCharB + ((byte) (tableByte + delta) ^ SharedConstants.sharedByte));
                            } else {
                                short tableShort = shortTable[SharedConstants.sharedInt--];
                                SharedConstants.sharedCharA = (char) (SharedConstants.sharedCharB + ((short) (tableShort + delta) ^ SharedConstants.sharedByte));
                            }
                            builder.append(SharedConstants.sharedCharA);
                            SharedConstants.sharedCharB = SharedConstants.sharedCharA;
                            SharedConstants.sharedIndex++;
                        }
                    }
                    result = builder.toString();
                }
                return result;
            }
        };
        int step = stateIndexA + 39;
        stateIndexB = step % 128;
        if (step % 2 != 0) {
            int quotient = 17 / 0;
        }
        return listener;
    }

    /**
     * Groups that are null or contain only TextViews are skipped. In overlay mode, an overlay is
     * added unless the group or a descendant already carries the overlay id, which stops repeated
     * layout passes from stacking overlays. Otherwise, touch-wrapper mode hooks the whole subtree,
     * and with neither setting nothing is installed.
     */
    private void attachToGroup(ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
        int step = stateIndexB + 11;
        stateIndexA = step % 128;
        int parity = step % 2;
        if (viewGroup == null || isTextOnly(viewGroup)) {
            int nextStep = stateIndexB + 71;
            stateIndexA = nextStep % 128;
            int nextParity = nextStep % 2;
            return;
        }
        // The activity is resolved from the group and used for both JsonFields checks.
        Activity activity = ViewUtils.getActivity(viewGroup);
        if (JsonFields.getInstance().usesOverlay(activity)) {
            if (viewGroup.findViewById(160766228) == null) {
                addOverlay(viewGroup, onLayoutChangeListener);
                return;
            }
        } else if (JsonFields.getInstance().usesTouchWrapper(activity)) {
            installTouchTree(viewGroup, onLayoutChangeListener);
        }
        int nextStep = stateIndexA + 87;
        stateIndexB = nextStep % 128;
        if (nextStep % 2 != 0) {
            int quotient = 98 / 0;
        }
    }

    /**
     * Creates an overlay and schedules it onto the main thread, since views can only be added
     * there. An alpha of zero hides the overlay, but it still takes part in touch dispatch, so
     * InterceptLayout sees touches without covering the content visually.
     */
    private void addOverlay(ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
        InterceptLayout interceptLayout = new InterceptLayout(this, viewGroup.getContext());
        interceptLayout.setAlpha(0.0f);
        synchronized (this) {
            // Registered under this instance's lock, the same lock detach holds while iterating,
            // so detach can later find and remove it.
            this.overlays.put(interceptLayout, new Object());
        }
        // The id marks the overlay so the findViewById check in attachToGroup can detect that one
        // is already present.
        interceptLayout.setId(160766228);
        new Handler(Looper.getMainLooper()).post(new AddOverlayTask(viewGroup, interceptLayout, onLayoutChangeListener));
    }

    /**
     * Hooks the group and every descendant on the main thread. Each nested group is handled by a
     * recursive call that posts its own task, so a deep tree is processed over several main-thread
     * messages. Every group in the tree also gets the same layout listener.
     */
    private void installTouchTree(final ViewGroup viewGroup, final View.OnLayoutChangeListener onLayoutChangeListener) {
        final TouchListener.TouchHandler touchHandler = new TouchListener.TouchHandler() {
            @Override
            public final boolean handleTouch(TouchListener touchListener, View view, MotionEvent motionEvent) {
                // Every event from a hooked view is passed to handleTouch, and the handler returns
                // true to the TouchListener each time.
                InfoManager.this.handleTouch(motionEvent);
                return true;
            }
        };
        new Handler(Looper.getMainLooper()).post(new SafeTask() {
            @Override
            public final void execute() {
                attachTouchListener(viewGroup, touchHandler);
                for (int index = 0; index < viewGroup.getChildCount(); index++) {
                    View child = viewGroup.getChildAt(index);
                    if (child instanceof ViewGroup) {
                        InfoManager.this.installTouchTree((ViewGroup) child, onLayoutChangeListener);
                    } else {
                        attachTouchListener(child, touchHandler);
                    }
                }
                // Removing before adding keeps the listener registered only once, even when layout
                // passes install the tree repeatedly.
                viewGroup.removeOnLayoutChangeListener(onLayoutChangeListener);
                viewGroup.addOnLayoutChangeListener(onLayoutChangeListener);
            }
        });
        int step = stateIndexB + 71;
        stateIndexA = step % 128;
        if (step % 2 == 0) {
            int quotient = 15 / 0;
        }
    }

    /**
     * Installs the shared handler on a single view through TouchHooks.install; groups and leaf
     * views both pass through here.
     */
    private static void attachTouchListener(View view, TouchListener.TouchHandler touchHandler) {
        int step = stateIndexA + 83;
        stateIndexB = step % 128;
        int marker = step % 2 != 0 ? 54 : 16;
        TouchHooks.install(view, touchHandler);
        if (marker == 54) {
            throw null;
        }
        int nextStep = stateIndexB + 47;
        stateIndexA = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Copies the event with MotionEvent.obtain because the framework may recycle the original once
     * dispatch ends, then hands the copy to TouchCaptureTask on a worker thread. Any failure is
     * logged and swallowed, so touch dispatch carries on.
     */
    final void handleTouch(MotionEvent motionEvent) {
        try {
            MotionEvent copy = MotionEvent.obtain(motionEvent);
            ThreadUtils.runOnWorkerThread(new TouchCaptureTask(this, copy));
        } catch (Throwable error) {
            AdQualityLogger.logError(decodeString("",
                new int[]{}, true).intern(),
                    decodeString("",
                new int[]{}, true).intern(), error, false);
            return;
        }
        int step = stateIndexA + 69;
        stateIndexB = step % 128;
        int parity = step % 2;
    }

    /**
     * True only when the group has at least one child and every child is a TextView. An empty
     * group, or any exception, gives false, so such groups are still hooked.
     */
    private static boolean isTextOnly(ViewGroup viewGroup) {
        try {
            if (viewGroup.getChildCount() == 0) {
                return false;
            }
            int step = stateIndexA + 81;
            stateIndexB = step % 128;
            int parity = step % 2;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                int loopStep = stateIndexA + 117;
                stateIndexB = loopStep % 128;
                int loopParity = loopStep % 2;
                if (!(viewGroup.getChildAt(index) instanceof TextView)) {
                    return false;
                }
            }
            return true;
        } catch (Throwable error) {
            AdQualityLogger.logError(decodeString("",
                new int[]{}, true).intern(),
                    decodeString("",
                new int[]{}, false).intern(), error);
            return false;
        }
    }

    /**
     * Produces a string from a slice of stringTable; params holds start, length, shift and
     * rotation, in that order. First comes an optional bit step, where each char becomes twice
     * itself, plus one when its bit is 1, minus the previous output. Then come a left rotation, an
     * optional reversal, and subtracting shift from every char. Example bit step: chars 3 and 5
     * with bits 1 and 0 give 7, then 10 - 7 = 3.
     */
    private static String decodeString(String bitsText, int[] params, boolean reverse) {
        try {
            byte[] bits = bitsText != null ? bitsText.getBytes("") : null;
            String result;
            // Locks.counter is shared static loop state, so every step runs under Locks.lock.
            synchronized (Locks.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(stringTable, start, chars, 0, length);
                if (bits != null) {
                    char[] buffer = new char[length];
                    Locks.counter = 0;
                    char previous = '\0';
                    while (Locks.counter < length) {
                        if (bits[Locks.counter] == 1) {
                            buffer[Locks.counter] = (char) ((chars[Locks.counter] << 1) + 1 - previous);
                        } else {
                            buffer[Locks.counter] = (char) ((chars[Locks.counter] << 1) - previous);
                        }
                        previous = buffer[Locks.counter];
                        Locks.counter++;
                    }
                    chars = buffer;
                }
                // Rotates left by rotation places: length 5 and rotation 2 turn abcde into cdeab.
                if (rotation > 0) {
                    char[] buffer = new char[length];
                    System.arraycopy(chars, 0, buffer, 0, length);
                    int split = length - rotation;
                    System.arraycopy(buffer, 0, chars, split, rotation);
                    System.arraycopy(buffer, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] buffer = new char[length];
                    Locks.counter = 0;
                    while (Locks.counter < length) {
                        buffer[Locks.counter] = chars[length - Locks.counter - 1];
                        Locks.counter++;
                    }
                    chars = buffer;
                }
                if (shift > 0) {
                    Locks.counter = 0;
                    while (Locks.counter < length) {
                        chars[Locks.counter] = (char) (chars[Locks.counter] - params[2]);
                        Locks.counter++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable error) {
            // rethrowUnchecked always throws, so this throw never runs; it is there only to
            // satisfy the compiler's flow checks.
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable leaves unchanged
        // even when it is a checked exception.
        throw (T) thrown;
    }
}
