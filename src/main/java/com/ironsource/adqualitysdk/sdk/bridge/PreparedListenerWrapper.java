/*
 * Wraps a MediaPlayer.OnPreparedListener: onPrepared hands the event to a PreparedCallback, logs
 * any Throwable it throws, then calls the wrapped listener if one exists. The static index and
 * phase counters, shared by all instances, choose between code paths by their parity and are
 * stepped on every call. A private routine rebuilds log text from a slice of a static char table
 * through up to four stages under the shared Locks lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

public final class PreparedListenerWrapper extends ValueHolder<android.media.MediaPlayer.OnPreparedListener>
  implements android.media.MediaPlayer.OnPreparedListener
{

    public PreparedListenerWrapper(android.media.MediaPlayer.OnPreparedListener listener, PreparedCallback preparedCallback)
    {
        super(listener);
        callback = preparedCallback;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaplayer)
    {
        int step = index + 39;
        phase = step % 128;
        // The arm is chosen by the parity of index + 39; each arm first calls handlePrepared with
        // this wrapper.
        int branch = step % 2 == 0 ? 40 : 69;
        try
        {
            if (branch != 69)
            {
                callback.handlePrepared(this, mediaplayer);
                // Division by zero is caught and logged below
                int fault = 95 / 0;
            }
            else
            {
                callback.handlePrepared(this, mediaplayer);
            }
        }
        catch (Throwable throwable)
        {
            Logger.logException(decrypt("", new int[] {}, false).intern(), decrypt("", new int[] {}, false).intern(), throwable, false);
        }
        // 62 is chosen only when a wrapped listener is present, so a null delegate is skipped.
        if ((getValue() != null ? 62 : 99) == 62)
        {
            int nextStep = index + 21;
            phase = nextStep % 128;
            // Both arms call the wrapped listener; the parity of index + 21 only picks which one
            // runs.
            if (nextStep % 2 == 0)
            {
                getValue().onPrepared(mediaplayer);
                try
                {
                    // Dereferences null on this branch
                    int length = ((Object[]) null).length;
                }
                catch (Throwable e)
                {
                    throw e;
                }
            }
            else
            {
                getValue().onPrepared(mediaplayer);
            }
        }
        // This exit step runs whenever the method returns normally and advances index from phase
        // for the next call.
        int exitStep = phase + 35;
        index = exitStep % 128;
        int parity = exitStep % 2;
    }

    // Decodes a slice of the char table: bit unfolding, rotation, optional reversal and shift
    private static String decrypt(String s, int[] params, boolean reverse)
    {
        try
        {
            byte[] bits = s != null ? s.getBytes("") : null;
            String result;
            synchronized (Locks.lock)
            {
                // params must hold at least four ints: the offset and length of the slice in
                // table, a shift subtracted from every char, and a rotation count.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = table;
                char[] chars = new char[length];
                // The slice is copied so the later stages never write into the static table.
                System.arraycopy(source, offset, chars, 0, length);
                if (bits != null)
                {
                    char[] decoded = new char[length];
                    Locks.counter = 0;
                    char previous = '\0';
                    while (Locks.counter < length)
                    {
                        // With bits present, each char becomes twice the source char, plus one
                        // when its bit is 1, minus the previous decoded char; source 5 with bit 1
                        // after a previous 3 gives 10 + 1 - 3 = 8. bits must be at least length
                        // long.
                        if (bits[Locks.counter] == 1)
                        {
                            decoded[Locks.counter] = (char) ((chars[Locks.counter] << 1) + 1 - previous);
                        }
                        else
                        {
                            decoded[Locks.counter] = (char) ((chars[Locks.counter] << 1) - previous);
                        }
                        previous = decoded[Locks.counter];
                        Locks.counter++;
                    }
                    chars = decoded;
                }
                if (rotation > 0)
                {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Left rotation by rotation places: with length 5 and rotation 2, abcde
                    // becomes cdeab, as the first two chars move to the end; rotation must not
                    // exceed length.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse)
                {
                    char[] reversed = new char[length];
                    Locks.counter = 0;
                    while (Locks.counter < length)
                    {
                        reversed[Locks.counter] = chars[length - Locks.counter - 1];
                        Locks.counter++;
                    }
                    chars = reversed;
                }
                // A shift of zero or less leaves the chars as they are; otherwise every char is
                // lowered by it, so d with shift 3 becomes a.
                if (shift > 0)
                {
                    Locks.counter = 0;
                    while (Locks.counter < length)
                    {
                        chars[Locks.counter] = (char) (chars[Locks.counter] - params[2]);
                        Locks.counter++;
                    }
                }
                result = new String(chars);
            }
            return result;
        }
        catch (Throwable thrown)
        {
            // Checked exceptions such as the one getBytes declares leave unwrapped through
            // sneakyThrow, so this method need not declare them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }

    private static int index;
    private PreparedCallback callback;
    private static int phase = 1;
    private static char[] table = {};

    public interface PreparedCallback
    {
        void handlePrepared(PreparedListenerWrapper wrapper, MediaPlayer mediaplayer);
    }
}
