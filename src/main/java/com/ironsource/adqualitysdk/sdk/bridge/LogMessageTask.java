/*
 * Builds a message from a decoded prefix, the count, a decoded middle part and the suffix, and
 * passes it with the event data to onResultWithTag on the owner's callback. decode rebuilds text
 * by looking each input value up in the static table, reading the input from last to first. Its
 * working index and length are shared in ReverseCipher, which is held under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

final class LogMessageTask extends SafeTask {
    private static int flowState;
    private static boolean useChars = true;
    private static int flowCounter = 1;
    private static boolean useBytes = true;
    private static int charOffset = 37;
    private static char[] table = {};
    private BatchCallback owner;
    private EventData eventData;
    private int count;
    private String suffix;

    LogMessageTask(BatchCallback owner, EventData eventData, int count, String suffix) {
        this.owner = owner;
        this.eventData = eventData;
        this.count = count;
        this.suffix = suffix;
    }

    @Override
    public final void execute() {
        // The parts are joined in this order: decoded prefix, count, decoded middle, suffix.
        this.owner.outer.callback.onResultWithTag(this.eventData,
                new StringBuilder()
                .append(decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, null, null, "").intern())
                .append(this.count)
                .append(decode(127 - Color.argb(0, 0, 0, 0), null, null, "").intern())
                .append(this.suffix).toString());
        int next = flowCounter + 47;
        flowState = next % 128;
        if ((next % 2 != 0 ? 88 : 16) != 16) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Looks each input value up in the table, walking the input backwards
    private static String decode(int shift, int[] ints, String chars, String bytes) {
        try {
            // ISO-8859-1 maps each char to exactly one byte. Its checked
            // UnsupportedEncodingException is caught below and rethrown unchecked.
            byte[] byteData = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] charData = chars != null ? chars.toCharArray() : null;
            String result;
            synchronized (ReverseCipher.lock) {
                char[] source = table;
                int offset = charOffset;
                // The modes are tried in a fixed order, bytes first, then chars, then ints. When
                // useBytes is set, only the bytes argument is read.
                if (useBytes) {
                    char[] out = new char[ReverseCipher.length = byteData.length];
                    ReverseCipher.index = 0;
                    while (ReverseCipher.index < ReverseCipher.length) {
                        // The input is read in reverse, so out[0] comes from the last byte. The
                        // signed byte plus shift indexes the table, and charOffset is subtracted
                        // from the value found.
                        out[ReverseCipher.index] = (char) (source[byteData[ReverseCipher.length - 1 - ReverseCipher.index] + shift] - offset);
                        ReverseCipher.index++;
                    }
                    return new String(out);
                }
                if (useChars) {
                    char[] out = new char[ReverseCipher.length = charData.length];
                    ReverseCipher.index = 0;
                    while (ReverseCipher.index < ReverseCipher.length) {
                        // In chars mode the shift is subtracted from the character before the
                        // table lookup, not added as in bytes mode.
                        out[ReverseCipher.index] = (char) (source[charData[ReverseCipher.length - 1 - ReverseCipher.index] - shift] - offset);
                        ReverseCipher.index++;
                    }
                    return new String(out);
                }
                char[] out = new char[ReverseCipher.length = ints.length];
                ReverseCipher.index = 0;
                while (ReverseCipher.index < ReverseCipher.length) {
                    out[ReverseCipher.index] = (char) (source[ints[ReverseCipher.length - 1 - ReverseCipher.index] - shift] - offset);
                    ReverseCipher.index++;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
