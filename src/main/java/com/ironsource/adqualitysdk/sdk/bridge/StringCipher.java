package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Reorders characters according to a bit mask.
 */
public class StringCipher {

    public static int index;
    public static int cursor;
    public static final Object lock = new Object();

    // Moves up to four characters whose mask bit matches to the front, the rest after them
    public static char[] shuffle(long invertMask, char[] chars, int invertTarget) {
        int length = chars.length;
        char[] mutatedChars = new char[length];
        int frontIndex = 0;
        int backIndex = 4;
        for (int i = 0; i < chars.length; i++) {
            if (((invertMask >>> i) & 1L) == invertTarget && frontIndex < 4 || backIndex >= length) {
                mutatedChars[frontIndex] = chars[i];
                frontIndex++;
            } else {
                mutatedChars[backIndex] = chars[i];
                backIndex++;
            }
        }
        return mutatedChars;
    }

}
