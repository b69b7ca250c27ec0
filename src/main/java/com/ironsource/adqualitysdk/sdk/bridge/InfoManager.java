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
    private static InfoManager instance;
    private static char[] stringTable = {};
    private ViewListener viewListener;
    private Map<RelativeLayout, Object> overlays = new WeakHashMap<>();
    private MeasurementRecord lastTouch = new MeasurementRecord(-1, -1, -1L, -1L);

    private InfoManager() {
    }

    public static synchronized InfoManager getInstance() {
        int i = stateIndexB + 33;
        stateIndexA = i % 128;
        if (i % 2 == 0) {
            InfoManager current = instance;
            Object[] objArr = null;
            int length = objArr.length;
            if (current == null) {
                instance = new InfoManager();
            }
        } else if (instance == null) {
            instance = new InfoManager();
        }
        InfoManager infoManager = instance;
        int i2 = stateIndexB + 21;
        stateIndexA = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return infoManager;
    }

    public final synchronized void attach() {
        int i = stateIndexB + 83;
        stateIndexA = i % 128;
        int i1 = i % 2;
        if (this.viewListener == null) {
            this.viewListener = new ViewListener() {
                @Override
                public final void onViewAdded(View view) {
                    if (SdkSettings.getInstance().isEnabled()) {
                        if (view instanceof ViewGroup) {
                            ViewGroup viewGroup = (ViewGroup) view;
                            if (viewGroup.getContext() instanceof Activity) {
                                viewGroup = findTopmostChild(viewGroup, (ViewGroup) ((Activity) viewGroup.getContext()).findViewById(android.R.id.content));
                            }
                            InfoManager.this.attachToGroup(viewGroup, InfoManager.this.createLayoutListener(viewGroup));
                        }
                    } else {
                        InfoManager.this.detach();
                    }
                }

                @Override
                public final void onViewRemoved(View view) {
                }
            };
            ViewTracker.getInstance().addListener(this.viewListener);
            int i2 = stateIndexA + 91;
            stateIndexB = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    public final synchronized void detach() {
        if (this.viewListener != null) {
            int i = stateIndexA + 25;
            stateIndexB = i % 128;
            int i1 = i % 2;
            Iterator<RelativeLayout> it = this.overlays.keySet().iterator();
            while (it.hasNext()) {
                int i2 = stateIndexA + 91;
                stateIndexB = i2 % 128;
                ViewGroup viewGroup;
                ViewParent parent;
                if (i2 % 2 != 0) {
                    viewGroup = (ViewGroup) it.next();
                    parent = viewGroup.getParent();
                    boolean z = parent instanceof ViewGroup;
                    Object[] objArr = null;
                    int length = objArr.length;
                    if (!z) {
                        continue;
                    }
                } else {
                    viewGroup = (ViewGroup) it.next();
                    parent = viewGroup.getParent();
                    if (!(parent instanceof ViewGroup)) {
                        continue;
                    }
                }
                int i3 = stateIndexA + 59;
                stateIndexB = i3 % 128;
                if (i3 % 2 != 0) {
                    ((ViewGroup) parent).removeView(viewGroup);
                    int i4 = 64 / 0;
                    continue;
                }
                ((ViewGroup) parent).removeView(viewGroup);
            }
            this.overlays.clear();
            ViewTracker.getInstance().removeListener(this.viewListener);
            this.viewListener = null;
        }
    }

    public final synchronized MeasurementRecord getLastTouch() {
        int i = stateIndexB;
        int i1 = i + 89;
        stateIndexA = i1 % 128;
        int i2 = i1 % 2;
        MeasurementRecord measurementRecord = this.lastTouch;
        int i3 = i + 93;
        stateIndexA = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return measurementRecord;
    }

    synchronized void setLastTouch(MeasurementRecord measurementRecord) {
        int i = stateIndexA;
        int i1 = i + 117;
        stateIndexB = i1 % 128;
        int i2 = i1 % 2;
        this.lastTouch = measurementRecord;
        int i3 = i + 119;
        stateIndexB = i3 % 128;
        int i4 = i3 % 2;
    }

    // Walks up from the content view towards the given root.
    private static ViewGroup findTopmostChild(ViewGroup viewGroup, ViewGroup viewGroup2) {
        if (viewGroup2 == null) {
            int i = stateIndexB + 87;
            stateIndexA = i % 128;
            int i1 = i % 2;
            return viewGroup;
        }
        int i = stateIndexB + 105;
        stateIndexA = i % 128;
        int i1 = i % 2;
        ViewGroup previous = viewGroup2;
        while (true) {
            if (viewGroup2 != null) {
                int i2 = stateIndexA + 87;
                stateIndexB = i2 % 128;
                ViewParent parent = viewGroup2.getParent();
                if (i2 % 2 != 0) {
                    Object[] objArr = null;
                    int length = objArr.length;
                }
                if (parent == viewGroup) {
                    if (previous == viewGroup2) {
                        int i3 = stateIndexA + 9;
                        stateIndexB = i3 % 128;
                        int i4 = i3 % 2;
                        return viewGroup2;
                    }
                    int i3 = stateIndexA + 33;
                    stateIndexB = i3 % 128;
                    if (i3 % 2 != 0) {
                        throw null;
                    }
                    return previous;
                }
                if (parent instanceof ViewGroup) {
                    previous = viewGroup2;
                    viewGroup2 = (ViewGroup) parent;
                    continue;
                }
            }
            return viewGroup2;
        }
    }

    private View.OnLayoutChangeListener createLayoutListener(final ViewGroup viewGroup) {
        View.OnLayoutChangeListener onLayoutChangeListener = new View.OnLayoutChangeListener() {
            private static short[] shortTable;
            private static int stateIndex;
            private static int seedA = 1;
            private static int keyA = 1604562025;
            private static int keyB = 2036342727;
            private static int offset = 58;
            private static byte[] byteTable = {};

            @Override
            public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                int i10 = seedA + 1;
                stateIndex = i10 % 128;
                int i11 = i10 % 2;
                guarded:
                {
                    if (SdkSettings.getInstance().isEnabled()) {
                        try {
                            InfoManager.this.attachToGroup(viewGroup, this);
                        } catch (Throwable th) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            AdQualityLogger.logError(decodeTag((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1604561955,
                                    -33 - TextUtils.indexOf("", '0'), (byte) (TextUtils.lastIndexOf("", '0') + 1),
                                    (short) ((ViewConfiguration.getLongPressTimeout() >> 16) + 3),
                                    -2036342727 - KeyEvent.normalizeMetaState(0)).intern(),
                                    decodeTag(-1604561956 - Color.blue(0), Color.red(0) - 35,
                                    (byte) (KeyEvent.getMaxKeyCode() >> 16),
                                    (short) (-115 - Gravity.getAbsoluteGravity(0, 0)),
                                    -2036342702 - KeyEvent.keyCodeFromString("")).intern(), th, false);
                            break guarded;
                        }
                        int i12 = stateIndex + 29;
                        seedA = i12 % 128;
                        if (i12 % 2 == 0) {
                            throw null;
                        }
                        return;
                    }
                }
                int i12 = seedA + 15;
                stateIndex = i12 % 128;
                if (i12 % 2 != 0) {
                    throw null;
                }
            }

            private static String decodeTag(int i, int i1, byte b, short s, int i2) {
                String sb;
                synchronized (SharedConstants.lock) {
                    StringBuilder sb2 = new StringBuilder();
                    int i3 = offset;
                    int i4 = i1 + i3;
                    boolean z = i4 == -1;
                    if (z) {
                        byte[] bArr = byteTable;
                        if (bArr != null) {
                            i4 = (byte) (bArr[keyB + i2] + i3);
                        } else {
                            i4 = (short) (shortTable[keyB + i2] + i3);
                        }
                    }
                    if (i4 > 0) {
                        SharedConstants.sharedInt = i2 + i4 - 2 + keyB + (z ? 1 : 0);
                        SharedConstants.sharedByte = b;
                        SharedConstants.sharedCharA = (char) (i + keyA);
                        sb2.append(SharedConstants.sharedCharA);
                        SharedConstants.sharedCharB = SharedConstants.sharedCharA;
                        SharedConstants.sharedIndex = 1;
                        while (SharedConstants.sharedIndex < i4) {
                            byte[] bArr = byteTable;
                            if (bArr != null) {
                                byte b1 = bArr[SharedConstants.sharedInt--];
                                SharedConstants.sharedCharA = (char) (SharedConstants.sharedCharB + ((byte) (b1 + s) ^ SharedConstants.sharedByte));
                            } else {
                                short s2 = shortTable[SharedConstants.sharedInt--];
                                SharedConstants.sharedCharA = (char) (SharedConstants.sharedCharB + ((short) (s2 + s) ^ SharedConstants.sharedByte));
                            }
                            sb2.append(SharedConstants.sharedCharA);
                            SharedConstants.sharedCharB = SharedConstants.sharedCharA;
                            SharedConstants.sharedIndex++;
                        }
                    }
                    sb = sb2.toString();
                }
                return sb;
            }
        };
        int i = stateIndexA + 39;
        stateIndexB = i % 128;
        if (i % 2 != 0) {
            int i1 = 17 / 0;
        }
        return onLayoutChangeListener;
    }

    private void attachToGroup(ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
        int i = stateIndexB + 11;
        stateIndexA = i % 128;
        int i1 = i % 2;
        if (viewGroup == null || isTextOnly(viewGroup)) {
            int i2 = stateIndexB + 71;
            stateIndexA = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        Activity activity = ViewUtils.getActivity(viewGroup);
        if (JsonFields.getInstance().isFirstMatch(activity)) {
            if (viewGroup.findViewById(160766228) == null) {
                addOverlay(viewGroup, onLayoutChangeListener);
                return;
            }
        } else if (JsonFields.getInstance().isSecondMatch(activity)) {
            installTouchTree(viewGroup, onLayoutChangeListener);
        }
        int i2 = stateIndexA + 87;
        stateIndexB = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 98 / 0;
        }
    }

    private void addOverlay(ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
        InterceptLayout interceptLayout = new InterceptLayout(this, viewGroup.getContext());
        interceptLayout.setAlpha(0.0f);
        synchronized (this) {
            this.overlays.put(interceptLayout, new Object());
        }
        interceptLayout.setId(160766228);
        new Handler(Looper.getMainLooper()).post(new AddOverlayTask(viewGroup, interceptLayout, onLayoutChangeListener));
    }

    private void installTouchTree(final ViewGroup viewGroup, final View.OnLayoutChangeListener onLayoutChangeListener) {
        final TouchListener.TouchHandler touchHandler = new TouchListener.TouchHandler() {
            @Override
            public final boolean handleTouch(TouchListener touchListener, View view, MotionEvent motionEvent) {
                InfoManager.this.handleTouch(motionEvent);
                return true;
            }
        };
        new Handler(Looper.getMainLooper()).post(new SafeTask() {
            @Override
            public final void execute() {
                attachTouchListener(viewGroup, touchHandler);
                for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
                    View childAt = viewGroup.getChildAt(i2);
                    if (childAt instanceof ViewGroup) {
                        InfoManager.this.installTouchTree((ViewGroup) childAt, onLayoutChangeListener);
                    } else {
                        attachTouchListener(childAt, touchHandler);
                    }
                }
                viewGroup.removeOnLayoutChangeListener(onLayoutChangeListener);
                viewGroup.addOnLayoutChangeListener(onLayoutChangeListener);
            }
        });
        int i = stateIndexB + 71;
        stateIndexA = i % 128;
        if (i % 2 == 0) {
            int i1 = 15 / 0;
        }
    }

    private static void attachTouchListener(View view, TouchListener.TouchHandler touchHandler) {
        int i = stateIndexA + 83;
        stateIndexB = i % 128;
        int i1 = i % 2 != 0 ? 54 : 16;
        TouchHooks.install(view, touchHandler);
        if (i1 == 54) {
            throw null;
        }
        int i2 = stateIndexB + 47;
        stateIndexA = i2 % 128;
        int i3 = i2 % 2;
    }

    final void handleTouch(MotionEvent motionEvent) {
        try {
            MotionEvent obtain = MotionEvent.obtain(motionEvent);
            ThreadUtils.runOnWorkerThread(new TouchCaptureTask(this, obtain));
        } catch (Throwable th) {
            AdQualityLogger.logError(decodeString("",
                new int[]{}, true).intern(),
                    decodeString("",
                new int[]{}, true).intern(), th, false);
            return;
        }
        int i = stateIndexA + 69;
        stateIndexB = i % 128;
        int i1 = i % 2;
    }

    private static boolean isTextOnly(ViewGroup viewGroup) {
        try {
            if (viewGroup.getChildCount() == 0) {
                return false;
            }
            int i = stateIndexA + 81;
            stateIndexB = i % 128;
            int i1 = i % 2;
            for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
                int i3 = stateIndexA + 117;
                stateIndexB = i3 % 128;
                int i4 = i3 % 2;
                if (!(viewGroup.getChildAt(i2) instanceof TextView)) {
                    return false;
                }
            }
            return true;
        } catch (Throwable th) {
            AdQualityLogger.logError(decodeString("",
                new int[]{}, true).intern(),
                    decodeString("",
                new int[]{}, false).intern(), th);
            return false;
        }
    }

    private static String decodeString(String str, int[] iArr, boolean z) {
        try {
            byte[] bArr = str != null ? str.getBytes("") : null;
            String str2;
            synchronized (Locks.lock) {
                int i = iArr[0];
                int i1 = iArr[1];
                int i2 = iArr[2];
                int i3 = iArr[3];
                char[] cArr = new char[i1];
                System.arraycopy(stringTable, i, cArr, 0, i1);
                if (bArr != null) {
                    char[] cArr2 = new char[i1];
                    Locks.counter = 0;
                    char c = '\0';
                    while (Locks.counter < i1) {
                        if (bArr[Locks.counter] == 1) {
                            cArr2[Locks.counter] = (char) ((cArr[Locks.counter] << 1) + 1 - c);
                        } else {
                            cArr2[Locks.counter] = (char) ((cArr[Locks.counter] << 1) - c);
                        }
                        c = cArr2[Locks.counter];
                        Locks.counter++;
                    }
                    cArr = cArr2;
                }
                if (i3 > 0) {
                    char[] cArr2 = new char[i1];
                    System.arraycopy(cArr, 0, cArr2, 0, i1);
                    int i4 = i1 - i3;
                    System.arraycopy(cArr2, 0, cArr, i4, i3);
                    System.arraycopy(cArr2, i3, cArr, 0, i4);
                }
                if (z) {
                    char[] cArr2 = new char[i1];
                    Locks.counter = 0;
                    while (Locks.counter < i1) {
                        cArr2[Locks.counter] = cArr[i1 - Locks.counter - 1];
                        Locks.counter++;
                    }
                    cArr = cArr2;
                }
                if (i2 > 0) {
                    Locks.counter = 0;
                    while (Locks.counter < i1) {
                        cArr[Locks.counter] = (char) (cArr[Locks.counter] - iArr[2]);
                        Locks.counter++;
                    }
                }
                str2 = new String(cArr);
            }
            return str2;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
