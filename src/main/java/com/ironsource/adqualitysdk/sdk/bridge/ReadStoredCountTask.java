/*
 * Background step of an AdRequester read. It looks up a stored integer under a key that
 * AdRequester.keyFor builds from a decoded suffix. It then posts the count to the main thread in a
 * StoredCountResultTask, which can reach the listener through this task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

final class ReadStoredCountTask extends SafeTask {
    /**
     * Four 16-bit key words for decryptBlockPairs. Words 2 and 3 update the second char of a pair,
     * and words 0 and 1 update the first.
     */
    private static char blockKey3 = '\u0ead';
    private static char blockKey1 = '\u501a';
    private static char blockKey0 = '\ub623';
    private static char blockKey2 = '\u4023';
    final AdRequester.ResultListener listener;
    private AdRequester requester;

    ReadStoredCountTask(AdRequester requester, AdRequester.ResultListener listener) {
        this.requester = requester;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        // Any repeat delay below 65536 shifts down to 0, so the requested length is 1.
        final int count = this.requester.store.getInt(AdRequester.keyFor(this.requester,
                decryptBlockPairs("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1).intern()));
        ThreadUtils.runOnMainThread(new StoredCountResultTask(this, count));
    }

    /**
     * Decrypts the chars two at a time with 16 TEA-style rounds.
     */
    private static String decryptBlockPairs(String src, int length) {
        char[] chars = src != null ? src.toCharArray() : null;
        String result;
        // index is a shared static, so the whole pass holds CipherState.LOCK.
        synchronized (CipherState.LOCK) {
            char[] out = new char[chars.length];
            CipherState.index = 0;
            char[] pair = new char[2];
            while (CipherState.index < chars.length) {
                pair[0] = chars[CipherState.index];
                pair[1] = chars[CipherState.index + 1];
                // Char arithmetic wraps at 16 bits. sum starts at 58224 and drops by 40503 in each
                // of the 16 rounds. The input must have even length, because each step reads
                // index+1.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + blockKey2 ^ (pair[0] >>> 5) + blockKey3;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + blockKey0 ^ (pair[1] >>> 5) + blockKey1;
                    sum -= 40503;
                }
                out[CipherState.index] = pair[0];
                out[CipherState.index + 1] = pair[1];
                CipherState.index += 2;
            }
            result = new String(out, 0, length);
        }
        return result;
    }
}
