/*
 * Wraps a MediaPlayer.OnCompletionListener: on completion it calls the CompletionCallback, logs
 * any Throwable from it through Logger, then forwards the event to the wrapped listener when one
 * was given. The static phase and index counters are shared across instances and are stepped on
 * each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.text.TextUtils;

public final class CompletionListenerWrapper extends ValueHolder<android.media.MediaPlayer.OnCompletionListener>
  implements android.media.MediaPlayer.OnCompletionListener
{

    public CompletionListenerWrapper(android.media.MediaPlayer.OnCompletionListener listener, CompletionCallback callback)
    {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer player)
    {
        int i = phase + 67;
        index = i % 128;
        // The arm is chosen by the parity of phase + 67; both arms call handleCompletion with this
        // wrapper and the player.
        int branch = i % 2 == 0 ? 42 : 93;
        handled:
        {
            try
            {
                if (branch != 42)
                {
                    callback.handleCompletion(this, player);
                }
                else
                {
                    callback.handleCompletion(this, player);
                    // Division by zero is caught and logged below
                    int fault = 19 / 0;
                }
            }
            catch (Throwable throwable)
            {
                Logger.logException(decrypt("", 43632 - TextUtils.indexOf("", '0', 0, 0)).intern(), decrypt("", TextUtils.lastIndexOf("", '0') + 270).intern(), throwable, false);
                // Leaving the labelled block skips the counter update below but still reaches the
                // forwarding step, so a failing callback never blocks the wrapped listener.
                break handled;
            }
            int j = phase + 5;
            index = j % 128;
            int parity = j % 2;
        }
        // 13 is picked only for a non-null wrapped listener, so a null one is skipped.
        if ((getValue() != null ? 13 : 52) == 13)
        {
            getValue().onCompletion(player);
        }
    }

    // Decodes an obfuscated string with a per-call seed
    private static String decrypt(String encoded, int seed)
    {
        // Callers must pass a non-null string, since chars.length is read below.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (SeedDecodeState.lock)
        {
            // The seed and loop counter sit in the shared SeedDecodeState, so the whole decode
            // runs under its lock.
            SeedDecodeState.seed = seed;
            char[] decoded = new char[chars.length];
            SeedDecodeState.index = 0;
            while (SeedDecodeState.index < chars.length)
            {
                // Each char is XORed with its index times the seed and with key, and the cast
                // keeps only the low 16 bits; with seed s, char i is flipped by the low bits of
                // i*s ^ key.
                decoded[SeedDecodeState.index] = (char) (int) (chars[SeedDecodeState.index] ^ SeedDecodeState.index * SeedDecodeState.seed ^ key);
                SeedDecodeState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    private static int index = 1;
    private CompletionCallback callback;
    private static long key = -182385416176371376L;
    private static int phase;

    public interface CompletionCallback
    {
        void handleCompletion(CompletionListenerWrapper wrapper, MediaPlayer player);
    }
}
