/*
 * When run, asks the pipeline to post its queued batch. If that throws anything, it logs a decoded
 * tag and message with the error and calls finishSending, so the pipeline learns that the send
 * ended. decode turns pairs of ints into four characters each with a 16-round Feistel network. The
 * key table and the round state sit in FeistelCipher, which is shared under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

final class DelayedTask extends SafeTask {
    private static int flowState;
    private static int flowCounter = 1;
    private static int[] keyTable = {};
    private DelayedRunner owner;

    DelayedTask(DelayedRunner owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        int next = flowState + 85;
        flowCounter = next % 128;
        try {
            // Any Throwable from posting is caught here, so no error from this step leaves
            // execute.
            EventPipeline.postQueuedBatch(this.owner.reporter);
        } catch (Throwable e) {
            AdQualityLogger.logError(decode(new int[]{},
                    TextUtils.getOffsetBefore("", 0) + 9).intern(),
                    decode(new int[]{}, View.resolveSizeAndState(0, 0, 0) + 31).intern(), e);
            // Runs only on the failure path, after logging, and is followed straight away by a
            // return.
            EventPipeline.finishSending(this.owner.reporter);
            return;
        }
        int after = flowCounter + 71;
        flowState = after % 128;
        if ((after % 2 != 0 ? 64 : 76) != 64) {
            return;
        }
        try {
            int quotient = 2 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Runs a 16-round Feistel network over each pair of input values
    private static String decode(int[] data, int length) {
        String result;
        // left, right and index are static fields of FeistelCipher, so the lock keeps concurrent
        // decodes from mixing their rounds.
        synchronized (FeistelCipher.lock) {
            char[] block = new char[4];
            // Each input int yields two chars, so the output holds twice as many chars as the
            // input has ints.
            char[] out = new char[data.length << 1];
            // Works on a copy, so whatever scheduleKeys does to keys never reaches keyTable
            // itself.
            int[] keys = keyTable.clone();
            FeistelCipher.index = 0;
            // Each pass takes two ints, so the index advances by 2 and four chars are written.
            while (FeistelCipher.index < data.length) {
                block[0] = (char) (data[FeistelCipher.index] >> 16);
                block[1] = (char) data[FeistelCipher.index];
                block[2] = (char) (data[FeistelCipher.index + 1] >> 16);
                block[3] = (char) data[FeistelCipher.index + 1];
                // Rebuilding from the 16-bit halves gives the same values as the two input ints.
                FeistelCipher.left = (block[0] << 16) + block[1];
                FeistelCipher.right = (block[2] << 16) + block[3];
                FeistelCipher.scheduleKeys(keys);
                // Each round XORs left with that round's key, mixes it into right, then swaps the
                // halves.
                for (int step = 0; step < 16; step++) {
                    FeistelCipher.right = FeistelCipher.mix(FeistelCipher.left ^= keys[step]) ^ FeistelCipher.right;
                    int swap = FeistelCipher.left;
                    FeistelCipher.left = FeistelCipher.right;
                    FeistelCipher.right = swap;
                }
                // Undoes the last round's swap, then whitens both halves with keys 16 and 17.
                int swap = FeistelCipher.left;
                FeistelCipher.left = FeistelCipher.right;
                FeistelCipher.right = swap;
                FeistelCipher.right = swap ^ keys[16];
                FeistelCipher.left ^= keys[17];
                block[0] = (char) (FeistelCipher.left >>> 16);
                block[1] = (char) FeistelCipher.left;
                block[2] = (char) (FeistelCipher.right >>> 16);
                block[3] = (char) FeistelCipher.right;
                FeistelCipher.scheduleKeys(keys);
                out[FeistelCipher.index << 1] = block[0];
                out[(FeistelCipher.index << 1) + 1] = block[1];
                out[(FeistelCipher.index << 1) + 2] = block[2];
                out[(FeistelCipher.index << 1) + 3] = block[3];
                FeistelCipher.index += 2;
            }
            // length trims the output. For example, 4 input ints give 8 chars, and a length of 5
            // keeps only the first five.
            result = new String(out, 0, length);
        }
        return result;
    }
}
