/*
 * Pairs a JSON object with a request id string, and toJson wraps both into a new two-entry
 * JSONObject whose key names come from decryptString at call time. AdRequester appends the id to
 * its prefix to form the storage key and stores the toJson text as the value, so an id must stay
 * unchanged for a saved entry to be removed later.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON payload paired with a request id
 */
public final class JsonSource {

  /**
   * Subtracted from every shifted char in decryptString.
   */
  private static int opCounterB = 65;

  /**
   * Saved json data
   */
  private JSONObject data;
  /**
   * Request id
   */
  private String requestId;

  /**
   * Class constructor
   * @param data - json data
   */
  JsonSource(JSONObject data) {
    // Each source built this way gets a fresh random UUID string, so two sources holding equal
    // JSON still get distinct storage keys.
    this(data, UUID.randomUUID().toString());
  }

  /**
   * Class constructor
   *
   * @param data      json data
   * @param requestId request id
   */
  JsonSource(JSONObject data, String requestId) {
    this.data = data;
    this.requestId = requestId;
  }

  /**
   * @return convert object back to json
   * @throws JSONException if it is not possible to build a valid JSON
   */
  public JSONObject toJson() throws JSONException {
    JSONObject wrappedDataObj = new JSONObject();
    // Both key strings are interned, so repeated calls share one String instance per key.
    wrappedDataObj
        .put(decryptString(true, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 169,
            (TypedValue.complexToFloat(0) > 0 ? 1 : (TypedValue.complexToFloat(0) == 0 ? 0 : -1)) + 3,
            8 - (AudioTrack.getMinVolume() > 0 ? 1 : (AudioTrack.getMinVolume() == 0 ? 0 : -1)), "").intern(),
            data);
    // If either put throws JSONException, AdRequester's save task catches it and skips storing the
    // entry.
    wrappedDataObj
        .put(decryptString(true, (ViewConfiguration.getFadingEdgeLength() >> 16) + 174,
            ViewConfiguration.getScrollFriction() > 0 ? 1 : (ViewConfiguration.getScrollFriction() == 0 ? 0 : -1),
            3 - TextUtils.lastIndexOf("", '0', 0, 0), "").intern(),
            requestId);
    return wrappedDataObj;
  }

  /**
   * @return json
   */
  public JSONObject getData() {
    return data;
  }

  /**
   * @return request id
   */
  public String getRequestId() {
    return requestId;
  }

  /**
   * Adds shift to each of the first length chars and subtracts opCounterB, rotates the result left
   * by pivot when pivot is positive, then reverses it if asked; for example, "abcd" rotated by 1
   * gives "bcda", and reversing that gives "adcb".
   */
  private static String decryptString(boolean reverse, int shift, int pivot, int length, String value) {
    char[] chars = (value != null) ? value.toCharArray() : null;
    // The counters live in static ShiftDecodeState fields shared with AdRequester's decoder, so
    // this lock keeps concurrent calls from overwriting each other's indices.
    synchronized (ShiftDecodeState.lock) {
      char[] sb = new char[length];
      ShiftDecodeState.decodeShift = 0;
      while (ShiftDecodeState.decodeShift < length) {
        ShiftDecodeState.decodeIndex = chars[ShiftDecodeState.decodeShift];
        sb[ShiftDecodeState.decodeShift] = (char) (ShiftDecodeState.decodeIndex + shift);
        sb[ShiftDecodeState.decodeShift] = (char) (sb[ShiftDecodeState.decodeShift] - opCounterB);
        ShiftDecodeState.decodeShift++;
      }
      // The two copies out of temp move the first pivot chars to the end and the remaining chars
      // to the front.
      if (pivot > 0) {
        ShiftDecodeState.decodeOffset = pivot;
        char[] temp = new char[length];
        System.arraycopy(sb, 0, temp, 0, length);
        System.arraycopy(temp, 0, sb, length - ShiftDecodeState.decodeOffset, ShiftDecodeState.decodeOffset);
        System.arraycopy(temp, ShiftDecodeState.decodeOffset, sb, 0, length - ShiftDecodeState.decodeOffset);
      }
      if (reverse) {
        char[] temp = new char[length];
        for (ShiftDecodeState.decodeShift = 0; ShiftDecodeState.decodeShift < length; ShiftDecodeState.decodeShift++) {
          temp[ShiftDecodeState.decodeShift] = sb[length - ShiftDecodeState.decodeShift - 1];
        }
        sb = temp;
      }
      return new String(sb);
    }
  }
}
