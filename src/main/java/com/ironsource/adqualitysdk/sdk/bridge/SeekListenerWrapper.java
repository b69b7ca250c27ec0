/*
 * Wraps a MediaPlayer.OnSeekCompleteListener: each seek-complete event runs the SeekCallback, logs
 * any Throwable through Logger, then reaches the wrapped listener if present. A private routine
 * decodes log text from pairs of ints through a sixteen-round network keyed by a static int table,
 * keeping its working halves and counter in BlockCipher under BlockCipher's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.KeyEvent;

public final class SeekListenerWrapper extends ValueHolder<android.media.MediaPlayer.OnSeekCompleteListener>
  implements android.media.MediaPlayer.OnSeekCompleteListener
{

    public SeekListenerWrapper(android.media.MediaPlayer.OnSeekCompleteListener listener, SeekCallback seekCallback)
    {
        super(listener);
        callback = seekCallback;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaplayer)
    {
        int step = phase + 93;
        index = step % 128;
        int parity = step % 2;
        int flag = 0;
        try
        {
            callback.handleSeekComplete(this, mediaplayer);
        }
        catch (Throwable throwable)
        {
            Logger.logException(decrypt(new int[] {}, 31 - KeyEvent.getDeadChar(0, 0)).intern(), decrypt(new int[] {}, Color.argb(0, 0, 0, 0) + 35).intern(), throwable, false);
        }
        // flag stays 0, so this is true only when a wrapped listener is present.
        if ((getValue() == null ? 1 : flag) == 0)
        {
            int nextStep = index + 119;
            phase = nextStep % 128;
            int nextParity = nextStep % 2;
            getValue().onSeekComplete(mediaplayer);
        }
    }

    // Decodes 32-bit block pairs with a 16-round Feistel network
    private static String decrypt(int[] data, int length)
    {
        String decoded;
        synchronized (BlockCipher.lock)
        {
            char[] block = new char[4];
            // Each pair of input ints yields four chars, so out holds twice as many chars as data
            // has ints; data needs an even length because data[index + 1] is read for every pair.
            char[] out = new char[data.length << 1];
            // keys is a clone, so changes to it never reach the static table; it must hold at
            // least 18 entries, as the rounds use entries 0 to 15 and the final step uses 16 and
            // 17.
            int[] keys = table.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < data.length)
            {
                block[0] = (char) (data[BlockCipher.index] >> 16);
                block[1] = (char) data[BlockCipher.index];
                block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                block[3] = (char) data[BlockCipher.index + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.reverse(keys);
                for (int round = 0; round < 16; round++)
                {
                    // Each round XORs a round key into left, mixes the result through tableHash
                    // into right, then swaps the halves.
                    BlockCipher.right = BlockCipher.tableHash(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // This swap cancels the swap from the last round before keys 16 and 17 are XORed
                // into right and left.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ keys[16];
                BlockCipher.left ^= keys[17];
                int leftOut = BlockCipher.left;
                int rightOut = BlockCipher.right;
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.reverse(keys);
                // The pair starting at index fills out from 2*index to 2*index + 3, so the second
                // pair, at index 2, fills out[4] to out[7].
                out[BlockCipher.index << 1] = block[0];
                out[(BlockCipher.index << 1) + 1] = block[1];
                out[(BlockCipher.index << 1) + 2] = block[2];
                out[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            // Only the first length chars are kept; length must not exceed twice data.length.
            decoded = new String(out, 0, length);
        }
        return decoded;
    }

    private static int index = 1;
    private SeekCallback callback;
    private static int phase;
    private static int[] table = {};

    public interface SeekCallback
    {
        void handleSeekComplete(SeekListenerWrapper wrapper, MediaPlayer mediaplayer);
    }
}
