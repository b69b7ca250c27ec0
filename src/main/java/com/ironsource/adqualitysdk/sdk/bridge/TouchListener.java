/*
 * Wraps a View.OnTouchListener. Each touch event first reaches a TouchHandler, which is given this
 * wrapper, the view and the event. A Throwable from the handler is logged and swallowed. The event
 * then goes on to the chained listener held by ValueHolder, whose result is returned, or false
 * when none is held. The static fields configure decryptString or serve as step counters shared by
 * every instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class TouchListener extends ValueHolder<View.OnTouchListener> implements View.OnTouchListener {

    /**
     * decryptString looks each char up in keyTable and subtracts keyOffset from it. The two flags
     * pick which input it reads: byte codes first, then char codes, and otherwise the int array.
     */
    private static char[] keyTable;
    private static boolean useByteKeys;
    private static boolean useCharKeys;
    private static int keyOffset;
    private static int callIndex;
    static {
        useByteKeys = true;
        useCharKeys = true;
        keyOffset = 170;
        keyTable = new char[]{};
        callIndex = 0;
        callSlot = 1;
    }
    public interface TouchHandler {
        boolean handleTouch(TouchListener chainedListener, View v, MotionEvent event);
    }

    private TouchHandler touchHandler;
    private static int callSlot;

    public TouchListener(View.OnTouchListener chainedListener, TouchHandler touchHandler) {
        super(chainedListener);
        this.touchHandler = touchHandler;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            // The handler's boolean is ignored, so whether the event is consumed depends only on
            // the chained listener.
            touchHandler.handleTouch(this, v, event);
        } catch (Throwable thrown) {
            // The exception is logged with false as the last argument and not rethrown.
            Logger.logException(decryptString(127+(ViewConfiguration.getLongPressTimeout() >>16) , null, null, "").intern(), decryptString(127+TextUtils.indexOf("", "", 0, 0)  , null, null, "").intern(), thrown, false);
        }
        if ((getValue() != null ? 0 : 1) != 1) {
            // This branch runs when a chained listener is held. callSlot plus 85, mod 128, is
            // stored in callIndex. From the initial callSlot of 1 the step is 86, which is even,
            // so the plain delegation after this if runs.
            int touchStep = callSlot + 85;
            callIndex = touchStep % 128;
            if (touchStep % 2 != 0) {
                boolean handled = getValue().onTouch(v, event);
                try {
                    int trap = 20 / 0;
                    return handled;
                } catch (Throwable rethrown) {
                    throw rethrown;
                }
            }
            return getValue().onTouch(v, event);
        }
        // With no chained listener, callIndex plus 117, mod 128, becomes callSlot, and an odd step
        // returns false at once.
        int fallbackStep = callIndex + 117;
        callSlot = fallbackStep % 128;
        if ((fallbackStep % 2 == 0 ? 1 : 0) != 1) {
            return false;
        }
        try {
            ((TouchListener) null).hashCode();
            return false;
        } catch (Throwable rethrown) {
            throw rethrown;
        }
    }

    // Decodes an obfuscated string constant.
    private static java.lang.String decryptString(int shift, int[] codes, java.lang.String charCodes, java.lang.String byteCodes) {
        try {
            byte[] bytes = byteCodes != null ? byteCodes.getBytes("") : null;
            char[] charArray = charCodes != null ? charCodes.toCharArray() : null;
            // CipherState.index and CipherState.position are shared statics, so each decode runs
            // under CipherState.LOCK.
            synchronized (CipherState.LOCK) {
                char[] backingChars = keyTable;
                int offset = keyOffset;

                char[] outputCharArray;


                // useByteKeys is checked first, so while it is set the char and int inputs are
                // never read.
                if (useByteKeys) {
                    outputCharArray = new char[CipherState.index = bytes.length];
                    CipherState.position = 0;
                    while (CipherState.position < CipherState.index) {
                        outputCharArray[CipherState.position] = (char) (backingChars[(int) bytes[(CipherState.index - 1) - CipherState.position] + shift] - offset);
                        CipherState.position++;
                    }

                    return new String(outputCharArray);

                } else if (useCharKeys) {
                    outputCharArray = new char[CipherState.index = charArray.length];
                    CipherState.position = 0;
                    while (CipherState.position < CipherState.index) {
                        outputCharArray[CipherState.position] = (char) (backingChars[charArray[(CipherState.index - 1) - CipherState.position] - shift] - offset);
                        CipherState.position++;
                    }

                    return new String(outputCharArray);

                } else {
                    outputCharArray = new char[CipherState.index = codes.length];
                    CipherState.position = 0;
                    while (CipherState.position < CipherState.index) {
                        outputCharArray[CipherState.position] = (char) (backingChars[codes[(CipherState.index - 1) - CipherState.position] - shift] - offset);
                        CipherState.position++;
                    }

                    return new String(outputCharArray);
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked ones included, is thrown as
     * is. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
