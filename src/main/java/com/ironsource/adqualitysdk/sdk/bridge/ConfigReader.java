package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Reads four text fields and a boolean flag from a JSON object.
 * A null object leaves all fields unset.
 */
public final class ConfigReader {

  private String textOne;
  private String textTwo;
  private String textThree;
  private String textFour;
  private boolean flag;

  /**
   * Constructs a {@code ConfigReader} by extracting values from the provided JSON object.
   *
   * @param jsonObject The JSON object containing the configuration data, or null.
   */
  public ConfigReader(JSONObject jsonObject) {
    if (jsonObject != null) {
      float maxVolume = AudioTrack.getMaxVolume();
      textOne = jsonObject.optString(decrypt(128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), null, null,
          "").intern());
      textTwo = jsonObject.optString(decrypt(127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), null, null,
          "").intern());
      textThree = jsonObject.optString(decrypt(ImageFormat.getBitsPerPixel(0) + 128, null, null,
          "").intern());
      textFour = jsonObject.optString(decrypt(TextUtils.getTrimmedLength("") + 127, null, null,
          "").intern());
      flag = jsonObject.optBoolean(decrypt(View.resolveSizeAndState(0, 0, 0) + 127, null, null,
          "").intern());
    }
  }

  /**
   * Returns the value extracted from the text at the first position of the JSON object.
   *
   * @return The text value at the first position of the JSON object.
   */
  public String getTextOne() {
    return textOne;
  }

  /**
   * Returns the value extracted from the text at the second position of the JSON object.
   *
   * @return The text value at the second position of the JSON object.
   */
  public String getTextTwo() {
    return textTwo;
  }

  /**
   * Returns the value extracted from the text at the third position of the JSON object.
   *
   * @return The text value at the third position of the JSON object.
   */
  public String getTextThree() {
    return textThree;
  }

  /**
   * Returns the value extracted from the text at the fourth position of the JSON object.
   *
   * @return The text value at the fourth position of the JSON object.
   */
  public String getTextFour() {
    return textFour;
  }

  /**
   * Returns the boolean value extracted from the fifth position of the JSON object.
   *
   * @return The boolean value at the fifth position of the JSON object.
   */
  public boolean isFlag() {
    return flag;
  }

  private static char[] charTable = {};
  private static boolean useChar = true;
  private static boolean useByte = true;
  private static int shift = 237;

  // Decodes an obfuscated string literal by reverse lookup in the character table.
  private static String decrypt(int keyOffset, int[] codes, String text, String byteText) {
    byte[] bytes;
    try {
      bytes = byteText != null ? byteText.getBytes("") : null;
    } catch (UnsupportedEncodingException e) {
      throw rethrow(e);
    }
    char[] chars = text != null ? text.toCharArray() : null;

    synchronized (CipherState.LOCK) {
      char[] table = charTable;

      int base = shift;

      if (useByte) {
        CipherState.index = bytes.length;
        char[] dest = new char[CipherState.index];
        CipherState.position = 0;

        while (CipherState.position < CipherState.index) {
          int last = CipherState.index - 1;
          int position = CipherState.position;
          dest[CipherState.position] = (char) (table[bytes[last - position] + keyOffset] - base);
          CipherState.position++;
        }

        return new String(dest);
      }
      if (useChar) {
        CipherState.index = chars.length;
        char[] dest = new char[CipherState.index];
        CipherState.position = 0;

        while (CipherState.position < CipherState.index) {
          int last = CipherState.index - 1;
          int position = CipherState.position;
          dest[CipherState.position] = (char) (table[chars[last - position] - keyOffset] - base);
          CipherState.position++;
        }

        return new String(dest);
      }
      CipherState.index = codes.length;
      char[] dest = new char[CipherState.index];
      CipherState.position = 0;

      while (CipherState.position < CipherState.index) {
        int last = CipherState.index - 1;
        int position = CipherState.position;
        dest[CipherState.position] = (char) (table[codes[last - position] - keyOffset] - base);
        CipherState.position++;
      }

      return new String(dest);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
