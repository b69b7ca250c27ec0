/*
 * Copies, merges, converts and size-limits org.json objects, and builds a touch report object.
 * copyJson and mergeInto can drop the SDK's internal marker key, while toListWith and toMap turn
 * arrays and objects into Java collections through reader callbacks. truncateStrings walks an
 * object recursively through truncateValue, which shortens long strings and descends into nested
 * objects and arrays. Log texts, the truncation suffix and the report keys are stored as int
 * arrays and turned into text by decodeString, which guards shared cipher state with a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.os.Process;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    /**
     * A copy without the internal marker.
     */
    public static JSONObject copyStripped(JSONObject json) {
        return copyJson(json, true);
    }

    public static JSONObject copyJson(JSONObject json, boolean removeInternalMarker) {
        if (json != null) {
            try {
                // Serialising and reparsing gives a copy whose nested objects are new, so edits to
                // it do not reach the caller's object. A null input or a parse failure yields an
                // empty object, never null.
                JSONObject jsonCopy = new JSONObject(json.toString());
                if (removeInternalMarker) {
                    jsonCopy.remove(SdkConstants.INTERNAL_MARKER);
                }
                return jsonCopy;
            } catch (JSONException e) {
                // falls back to an empty object
            }
        }
        return new JSONObject();
    }

    /**
     * Plain merge that keeps the internal marker key.
     */
    public static void merge(JSONObject destination, JSONObject source) {
        mergeInto(destination, source, false);
    }

    public static void mergeInto(JSONObject destination, JSONObject source, boolean discardInternalMarker) {
        if (destination != null && source != null) {
            Iterator<String> keysIter = source.keys();
            while (keysIter.hasNext()) {
                String key = keysIter.next();
                try {
                    // Keys already in destination are overwritten by the source's value.
                    destination.put(key, source.opt(key));
                } catch (JSONException e) {
                    // values rejected by JSONObject are skipped
                }
            }
            // The marker is removed after the merge, so it is gone even if destination held it
            // before the call.
            if (discardInternalMarker) {
                destination.remove(SdkConstants.INTERNAL_MARKER);
            }
        }
    }

    public static List<String> toStringList(JSONArray jsonArray) {
        if (jsonArray != null) {
            // Elements are returned as stored, with no conversion to String.
            return toList(jsonArray);
        }
        return null;
    }

    public static <T> List<T> toList(JSONArray jsonArray) {
        return toListWith(jsonArray, new ElementReader<T>() {
            @Override
            public T readElement(JSONArray jsonArray, int index) {
                // The cast is unchecked, so a mismatched element type only fails where the element
                // is later used.
                return (T) jsonArray.opt(index);
            }
        });
    }

    public static <T> List<T> toListWith(JSONArray jsonArray, ElementReader<T> reader) {
        List<T> list = null;
        if (jsonArray != null) {
            list = new ArrayList<T>();
            for (int i = 0; i < jsonArray.length(); ++i) {
                T element = reader.readElement(jsonArray, i);
                // Elements for which the reader returns null are dropped, so the list can be
                // shorter than the array; a null array gives null, not an empty list.
                if (element != null) {
                    list.add(element);
                }
            }
        }
        return list;
    }

    public static List<String> optStringList(JSONObject json, String key, List<String> defaultValue) {
        // json must be non-null. The default is returned only when the key is missing or its value
        // is not an array.
        JSONArray array = json.optJSONArray(key);

        if (array != null) {
            return toStringList(array);
        }

        return defaultValue;
    }

    private static void truncateValues(JSONObject json, int maxSize) {
        truncateStrings(json, maxSize, null);
    }

    public static void truncateStrings(JSONObject json, int maxSize, List<String> excluded) {
        try {
            // names() is a snapshot, so keys removed by truncateString during the loop do not
            // disturb the iteration.
            JSONArray names = json.names();
            if (names != null) {
                for (int i = 0; i < names.length(); ++i) {
                    String name = names.optString(i);
                    // The exclusion list applies only to top-level keys; nested objects are
                    // handled with no exclusions.
                    if (excluded == null || !excluded.contains(name)) {
                        truncateString(json, name, maxSize);
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException here is logged and stops truncation of any remaining keys.
            AdQualityLogger.logError(decodeString(new int[]{1279805873, -1144964596, 309713191, -1069977752, 1218740270, -1936766005}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9).intern(),
                    decodeString(new int[]{-1029470711, 1897680632, 451919464, 926762641, 868002817, 106818708, 1631359853, -514609044, 1567356582, 883712204, -1372831301, -346814644}, TextUtils.indexOf("", "") + 21).intern(), e);
        }
    }

    private static void truncateString(JSONObject json, String valueName, int maxSize)
            throws JSONException {
        String result = truncateValue(json.opt(valueName), maxSize);
        // Null means the value was a nested container already handled in place, or not a string,
        // so nothing is written back.
        if (result != null) {
            // an empty value removes the key
            if (result.equals(""))
                result = null;
            // Example: a value of "" is not longer than any maxSize of zero or more, comes back as
            // "", and the key is removed.
            json.put(valueName, result);
        }
    }

    private static void truncateArray(JSONArray array, int maxSize)
            throws JSONException {
        for (int i = 0; i < array.length(); ++i) {
            truncateArrayElement(array, i, maxSize);
        }
    }

    private static void truncateArrayElement(JSONArray array, int index, int maxSize) throws JSONException {
        String result = truncateValue(array.opt(index), maxSize);
        if (result != null) {
            // Unlike object values, an empty string result is stored as-is in the array.
            array.put(index, result);
        }
    }

    /**
     * Returns the possibly shortened string for string values and null otherwise; objects and
     * arrays are changed in place by recursion.
     */
    private static String truncateValue(Object value, int maxSize) throws JSONException {
        if (value instanceof JSONObject) {
            truncateValues((JSONObject) value, maxSize);
        } else if (value instanceof JSONArray) {
            truncateArray((JSONArray) value, maxSize);
        } else if (!(value instanceof String)) {
            // We truncate nothing, but a string
        } else {
            String strValue = (String) value;
            // Example: with maxSize 5, "abcdefgh" becomes "abcde" plus a fixed suffix. A negative
            // maxSize makes substring throw StringIndexOutOfBoundsException, which is not caught
            // here.
            if (strValue.length() > maxSize) {
                return strValue.substring(0, maxSize) + decodeString(new int[]{1838845640, -763660865, 414504096, 1911150953, 1676237487, -821499254, 1571312864, -1369994090}, 14 - Drawable.resolveOpacity(0, 0)).intern();
            }
            return strValue;
        }
        return null;
    }

    public static Map<String, String> toStringMap(JSONObject json) {
        return toMap(json, new ValueReader<String>() {
            @Override
            public String readValue(JSONObject json, String name) {
                // The null fallback means a missing value maps to null rather than an empty
                // string.
                return json.optString(name, null);
            }
        });
    }

    public interface ValueReader<T> {
        T readValue(JSONObject json, String name);
    }

    public static <T> Map<String, T> toMap(JSONObject json, ValueReader<T> reader) {
        if (json == null) {
            return null;
        }

        Map<String, T> map = new HashMap<String, T>();
        Iterator<String> keysIter = json.keys();
        while (keysIter.hasNext()) {
            String key = keysIter.next();
            T value = reader.readValue(json, key);
            // HashMap accepts null values, so keys whose reader returns null are kept with a null
            // value.
            map.put(key, value);
        }
        return map;
    }

    public interface ElementReader<T> {
        T readElement(JSONArray array, int index);
    }

    /**
     * Always returns an object; if a put fails, the error is logged and the object holds whatever
     * keys were written before the failure.
     */
    public static JSONObject createReport(int x, int y, long downTime, long eventTime) {
        JSONObject reportObj = new JSONObject();
        try {
            // A negative down time (no touch yet) makes all four fields -1, and the other
            // arguments are ignored.
            if (downTime > -1) {
                reportObj.put(decodeString(new int[]{-684256472, -613524493}, (Process.myPid() >> 22) + 1).intern(), x);
                reportObj.put(decodeString(new int[]{-1244223509, -232468736}, 1 + ExpandableListView.getPackedPositionGroup(0)).intern(), y);
                reportObj.put(decodeString(new int[]{1325177041, 115454435}, 1 - TextUtils.getTrimmedLength("")).intern(), downTime);
                reportObj.put(decodeString(new int[]{-1493876810, -140767967}, (Process.getThreadPriority(0) + 20 >> 6) + 1).intern(), eventTime);
            } else {
                reportObj.put(decodeString(new int[]{-684256472, -613524493}, 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), -1);
                reportObj.put(decodeString(new int[]{-1244223509, -232468736}, 1 - (Process.getThreadPriority(0) + 20 >> 6)).intern(), -1);
                reportObj.put(decodeString(new int[]{1325177041, 115454435}, 1 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), -1);
                reportObj.put(decodeString(new int[]{-1493876810, -140767967}, -TextUtils.indexOf("", '0', 0, 0)).intern(), -1);
            }
        } catch (JSONException ex) {
            AdQualityLogger.logError(decodeString(new int[]{1279805873, -1144964596, 309713191, -1069977752, 1218740270, -1936766005}, 9 - ExpandableListView.getPackedPositionType(0)).intern(),
                    decodeString(new int[]{-1029470711, 1897680632, 1320447060, -1955961150, 1737269067, 1262700290, 1359029342, -1502526273, 1685086767, 515430338, -1291695631, -398110436, 1567356582, 883712204, -1372831301, -346814644}, TextUtils.indexOf("", "", 0, 0) + 29).intern(), ex);
        }
        return reportObj;
    }

    // Decodes a string stored as pairs of 32-bit blocks, keeping the first length chars
    private static String decodeString(int[] input, int length) {
        // Lock held because index, left and right are static fields of BlockCipher shared by every
        // caller.
        synchronized (BlockCipher.lock) {
            final char[] halves = new char[4];
            // Each pass reads two ints and writes four chars, so the buffer holds twice as many
            // chars as there are ints.
            final char[] result = new char[input.length << 1];
            // The reversals below act on this local clone, leaving keyTable itself untouched.
            final int[] key = keyTable.clone();

            for (BlockCipher.index = 0; BlockCipher.index < input.length; ) {

                // Each 32-bit int is split into its high and low 16-bit halves, which are then
                // rejoined into the left and right words.
                halves[0] = (char) (input[BlockCipher.index] >> 16);
                halves[1] = (char) (input[BlockCipher.index]);
                halves[2] = (char) (input[BlockCipher.index + 1] >> 16);
                halves[3] = (char) (input[BlockCipher.index + 1]);

                BlockCipher.left = (halves[0] << 16) + halves[1];
                BlockCipher.right = (halves[2] << 16) + halves[3];

                BlockCipher.reverse(key);

                // Sixteen rounds: mix the left word with a round key, feed it through tableHash
                // into the right word, then swap the two words with three XORs.
                for (int j = 0; j < 16; j++) {
                    BlockCipher.left ^= key[j];
                    BlockCipher.right ^= BlockCipher.tableHash(BlockCipher.left);
                    BlockCipher.left ^= BlockCipher.right;
                    BlockCipher.right ^= BlockCipher.left;
                    BlockCipher.left ^= BlockCipher.right;
                }

                // Undoes the swap made in the last round before the two final key words are
                // applied.
                int temp = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = temp;
                BlockCipher.right ^= key[16];
                BlockCipher.left ^= key[17];
                int lCipher = BlockCipher.left;
                int rCipher = BlockCipher.right;

                halves[0] = (char) (BlockCipher.left >>> 16);
                halves[1] = (char) (BlockCipher.left);
                halves[2] = (char) (BlockCipher.right >>> 16);
                halves[3] = (char) (BlockCipher.right);

                BlockCipher.reverse(key);

                // The four output chars fill positions 2*index to 2*index+3, matching the two ints
                // just read.
                result[(BlockCipher.index << 1)] = halves[0];
                result[(BlockCipher.index << 1) + 1] = halves[1];
                result[(BlockCipher.index << 1) + 2] = halves[2];
                result[(BlockCipher.index << 1) + 3] = halves[3];

                BlockCipher.index += 2;
            }
            // length trims the padding chars; it must not exceed twice the input length, or the
            // String constructor throws.
            return new String(result, 0, length);
        }
    }

    /**
     * Eighteen entries: one per round for the sixteen rounds, plus the two words applied after
     * them.
     */
    private static int[] keyTable = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
}
