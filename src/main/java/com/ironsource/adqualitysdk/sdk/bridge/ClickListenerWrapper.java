/*
 * Wraps a View.OnClickListener so each click first goes to a ClickCallback and then to the wrapped
 * listener held by ValueHolder. A Throwable from the callback is logged through Logger and never
 * stops the wrapped listener from running. The static index and phase counters are shared by all
 * instances and do not change which listener is called.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public final class ClickListenerWrapper extends ValueHolder<android.view.View.OnClickListener>
  implements android.view.View.OnClickListener
{

    /**
     * delegate may be null, in which case onClick runs only the callback.
     */
    public ClickListenerWrapper(android.view.View.OnClickListener delegate, ClickCallback clickCallback)
    {
        super(delegate);
        callback = clickCallback;
    }

    @Override
    public final void onClick(View view)
    {
        int step = index + 7;
        phase = step % 128;
        int parity = step % 2;
        int flag = 0;
        try
        {
            // The callback gets this wrapper, so it can reach the wrapped listener through
            // getValue.
            callback.handleClick(this, view);
        }
        catch (Throwable throwable)
        {
            Logger.logException(decrypt((char) (20963 - (ViewConfiguration.getTapTimeout() >> 16)), ViewConfiguration.getEdgeSlop() >> 16, 24 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), decrypt((char) (58222 - Drawable.resolveOpacity(0, 0)), 24 - (ViewConfiguration.getWindowTouchSlop() >> 8), 27 - TextUtils.lastIndexOf("", '0', 0)).intern(), throwable, false);
        }
        // flag stays 0, so this test is true exactly when a wrapped listener is present, and a
        // null delegate is skipped.
        if ((getValue() == null ? 1 : flag) != 1)
        {
            int nextStep = index + 85;
            phase = nextStep % 128;
            int parity2 = nextStep % 2;
            getValue().onClick(view);
        }
    }

    // Decodes a slice of the char table with the given mask
    private static String decrypt(char mask, int offset, int length)
    {
        String s;
        synchronized (CharDecodeState.lock)
        {
            // Each output char is table[offset + i] XORed with i times key and with mask, so
            // length chars are read from offset on; the counter lives in the shared
            // CharDecodeState, which is why the loop runs under its lock.
            char[] chars = new char[length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < length)
            {
                chars[CharDecodeState.index] = (char) (int) (table[CharDecodeState.index + offset] ^ CharDecodeState.index * key ^ mask);
                CharDecodeState.index++;
            }
            s = new String(chars);
        }
        return s;
    }

    private static int index;
    private ClickCallback callback;
    private static long key = 4728596898229194638L;
    private static int phase = 1;
    private static char[] table = {};

    public interface ClickCallback
    {
        void handleClick(ClickListenerWrapper wrapper, View view);
    }
}
