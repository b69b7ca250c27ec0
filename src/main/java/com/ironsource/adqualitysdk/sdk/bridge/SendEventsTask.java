/*
 * Builds one batch JSON on EventSender's handler thread. It calls buildJson with no data, no
 * device info and no collectAdvid, and attaches the caller's events array under a single key. A
 * JSONException while attaching is logged. The result, complete or not, then goes to the main
 * thread, where a SendEventsResultTask hands it to the callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SendEventsTask extends SafeTask {
    /**
     * Static settings for decryptString: the sUseBytes and sUseChars flags pick its code source,
     * sShift is subtracted from every char, and sTable is the lookup table; sCounter and sIndex
     * take side-effect counter updates.
     */
    private static int sCounter;
    private static boolean sUseChars = true;
    private static boolean sUseBytes = true;
    private static int sShift = 218;
    private static int sIndex = 1;
    private static char[] sTable = {};
    private EventSender sender;
    private boolean flag;
    private JSONArray events;
    /**
     * Package-visible so SendEventsResultTask can reach the listener.
     */
    final EventSender.EventCallback callback;

    SendEventsTask(EventSender eventSender, boolean value, JSONArray entries, EventSender.EventCallback listener) {
        sender = eventSender;
        flag = value;
        events = entries;
        callback = listener;
    }

    @Override
    public final void execute() throws Exception {
        int next = sCounter + 91;
        sIndex = next % 128;

        // Passing null data means the result holds only what buildJson adds; withDeviceInfo false
        // leaves out the touch report.
        JSONObject result = sender.buildJson(null, flag, false, false);
        try {
            // The caller's array is put in whole under one key.
            result.put(decryptString((ViewConfiguration.getTapTimeout() >> 16) + 127, null, null, "").intern(), events);
            int after = sIndex + 125;
            sCounter = after % 128;
        }
        catch (JSONException e) {
            String tag = decryptString(126 - MotionEvent.axisFromString(""), null, null, "").intern();
            float length = PointF.length(0.0F, 0.0F);
            AdQualityLogger.logError(tag, decryptString(127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), null, null, "").intern(), e);
        }
        // Posted even after a logged failure, so the listener always receives an object.
        ThreadUtils.runOnMainThread(new SendEventsResultTask(this, result));
    }

    // Decodes an obfuscated string by reverse lookup in the table.
    private static String decryptString(int offset, int[] codes, String chars, String bytes) {
        // Each path reads its codes from last to first, so the output comes out reversed. The byte
        // path adds offset to each code before the table lookup, while the char and int paths
        // subtract it; every looked-up char is then lowered by sShift. For example, codes 2 and 5
        // with offset 1 on the byte path give table[6] - shift, then table[3] - shift.
        try {
            byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            String result;
            // The lock guards the shared CipherState index and position; returning from inside the
            // block still releases it.
            synchronized (CipherState.LOCK) {
                char[] table = sTable;
                int shift = sShift;
                if (sUseBytes) {
                    char[] decoded = new char[CipherState.index = byteCodes.length];
                    CipherState.position = 0;
                    while (CipherState.position < CipherState.index) {
                        decoded[CipherState.position] = (char) (table[byteCodes[CipherState.index - 1 - CipherState.position] + offset] - shift);
                        CipherState.position++;
                    }
                    return new String(decoded);
                }
                if (sUseChars) {
                    char[] decoded = new char[CipherState.index = charCodes.length];
                    CipherState.position = 0;
                    while (CipherState.position < CipherState.index) {
                        decoded[CipherState.position] = (char) (table[charCodes[CipherState.index - 1 - CipherState.position] - offset] - shift);
                        CipherState.position++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[CipherState.index = codes.length];
                CipherState.position = 0;
                while (CipherState.position < CipherState.index) {
                    decoded[CipherState.position] = (char) (table[codes[CipherState.index - 1 - CipherState.position] - offset] - shift);
                    CipherState.position++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows checked exceptions unchecked, so the catch in decryptString can pass on charset
     * failures without declaring them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
