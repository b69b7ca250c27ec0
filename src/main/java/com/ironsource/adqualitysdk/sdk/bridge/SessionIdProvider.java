/*
 * Supplies a session id: the constructor joins a decoded prefix with a random UUID stripped of a
 * decoded substring, then passes params to the inherited init. getStoredId returns the value held
 * under a decoded key in the inherited JSON, falling back to that generated id. A private routine
 * deciphers encoded literals char pair by char pair, using fixed key masks under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;

import java.util.UUID;

public final class SessionIdProvider extends JsonDataSource {
    private static int counter = 0;
    /**
     * Four key words mixed into every decipher round.
     */
    private static char keyMaskA = 57797;
    private static char keyMaskB = 45771;
    private static char keyMaskC = 21514;
    private static char keyMaskD = 37550;
    private static int seedA = 1;
    private final String uniqueId;

    public SessionIdProvider(SessionParams params) {
        StringBuilder sb = new StringBuilder();
        // makeMeasureSpec(0, 0) is 0, so one decoded char is kept.
        sb.append(decodeString("\u2741\uc086", 1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
        // getBitsPerPixel(0) is -1 for the unknown format, so the length is 1, and replace removes
        // every match of that char.
        sb.append(UUID.randomUUID().toString().replace(decodeString("\ud96a\u0e67", -ImageFormat.getBitsPerPixel(0)).intern(), ""));
        this.uniqueId = sb.toString();
        // uniqueId is assigned before init, so it is already set when init runs.
        init(params);
    }

    public final String getStoredId() {
        int step = seedA + 79;
        counter = step % 128;
        int parity = step % 2;
        // indexOf on an empty string gives -1, so 3 chars are kept from the 4-char result.
        String storedId = getJson().optString(decodeString("\ufa7c\u6cf6\u1bea\u2090", 2 - TextUtils.indexOf("", '0', 0, 0)).intern(), this.uniqueId);
        int nextStep = counter + 79;
        seedA = nextStep % 128;
        if (nextStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return storedId;
    }

    // Deciphers pairs of chars with a 16-round TEA-style routine and keeps the first length chars.
    private static String decodeString(String encoded, int length) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        synchronized (CharCipher.lock) {
            char[] output = new char[input.length];
            CharCipher.index = 0;
            char[] pair = new char[2];
            // Input is read two chars at a time, so an odd length overruns the array.
            while (CharCipher.index < input.length) {
                pair[0] = input[CharCipher.index];
                pair[1] = input[CharCipher.index + 1];
                int roundKey = 58224;
                for (int round = 0; round < 16; round++) {
                    // Compound assignment narrows to char, so each step wraps modulo 65536.
                    pair[1] -= (pair[0] + roundKey) ^ ((pair[0] << 4) + keyMaskB) ^ ((pair[0] >>> 5) + keyMaskC);
                    pair[0] -= (pair[1] + roundKey) ^ ((pair[1] << 4) + keyMaskD) ^ ((pair[1] >>> 5) + keyMaskA);
                    roundKey -= 40503;
                }
                output[CharCipher.index] = pair[0];
                output[CharCipher.index + 1] = pair[1];
                CharCipher.index += 2;
            }
            // length must be no greater than the input length; it trims the padded result.
            return new String(output, 0, length);
        }
    }
}
