package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;

import java.util.UUID;

public final class SessionIdProvider extends JsonDataSource {
    private static int counter = 0;
    private static char keyMaskA = 57797;
    private static char keyMaskB = 45771;
    private static char keyMaskC = 21514;
    private static char keyMaskD = 37550;
    private static int seedA = 1;
    /**
     * Each instance gets its own random id, fixed at construction.
     */
    private final String uniqueId;

    public SessionIdProvider(SessionParams params) {
        StringBuilder sb = new StringBuilder();
        sb.append(decodeString("\u2741\uc086", 1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
        // The UUID has a decoded substring removed before appending, so its format depends on that
        // substring.
        sb.append(UUID.randomUUID().toString().replace(decodeString("\ud96a\u0e67", -ImageFormat.getBitsPerPixel(0)).intern(), ""));
        this.uniqueId = sb.toString();
        // uniqueId is assigned before initialize, so it is already set when initialize runs.
        init(params);
    }

    public final String getStoredId() {
        int i2 = seedA + 79;
        counter = i2 % 128;
        int i3 = i2 % 2;
        // When the stored JSON lacks the key, this instance's generated uniqueId is returned
        // instead.
        String optString = getJson().optString(decodeString("\ufa7c\u6cf6\u1bea\u2090", 2 - TextUtils.indexOf("", '0', 0, 0)).intern(), this.uniqueId);
        int i4 = counter + 79;
        seedA = i4 % 128;
        if (i4 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return optString;
    }

    // Deciphers pairs of chars with a 16-round TEA-style routine and keeps the first i chars.
    private static String decodeString(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // CharCipher.index is shared static state, so the whole pass runs under CharCipher.lock.
        synchronized (CharCipher.lock) {
            // Input must be non-null with even length, because chars are read in pairs.
            char[] cArr = new char[charArray.length];
            CharCipher.index = 0;
            char[] cArr2 = new char[2];
            while (CharCipher.index < charArray.length) {
                cArr2[0] = charArray[CharCipher.index];
                cArr2[1] = charArray[CharCipher.index + 1];
                int i6 = 58224;
                // The round constant starts at 58224 and drops by 40503 per round for 16 rounds.
                for (int i7 = 0; i7 < 16; i7++) {
                    cArr2[1] -= (cArr2[0] + i6) ^ ((cArr2[0] << 4) + keyMaskB) ^ ((cArr2[0] >>> 5) + keyMaskC);
                    cArr2[0] -= (cArr2[1] + i6) ^ ((cArr2[1] << 4) + keyMaskD) ^ ((cArr2[1] >>> 5) + keyMaskA);
                    i6 -= 40503;
                }
                cArr[CharCipher.index] = cArr2[0];
                cArr[CharCipher.index + 1] = cArr2[1];
                CharCipher.index += 2;
            }
            // i must be no greater than the input length; it trims the padded result.
            return new String(cArr, 0, i);
        }
    }
}
