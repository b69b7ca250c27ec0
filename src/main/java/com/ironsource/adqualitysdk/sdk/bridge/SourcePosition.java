/*
 * Records where a script node came from, as a target name and a line, and returns null from create
 * while SdkSettings reports disabled. toString joins the target, a literal that decrypt rebuilds
 * on every call, and the line. decrypt walks the static tables backward under
 * ShiftCipherState.LOCK and keeps its cursor in ShiftCipherState's static fields, so the lock must
 * be held for the whole decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

/**
 * Pairs a target name with a line number.
 * Instances are only created while the SDK settings report it as enabled.
 */
public final class SourcePosition {

  /**
   * decrypt reads byteTable when it is non-null and shortTable otherwise; tableOffset is added to
   * every index into them.
   */
  private static short[] shortTable;
  private static int tableOffset = -287836758;
  private static int lengthDelta = 12;
  private static int charOffset = -344876039;
  private static byte[] byteTable = {-11};

  private final String target;
  private final int line;

  public static SourcePosition create(final String target, final int line) {
    // Callers must handle a null result; StreamHandler.at passes it straight into the nodes it
    // builds.
    if (!SdkSettings.getInstance().isEnabled()) return null;
    return new SourcePosition(target, line);
  }

  private SourcePosition(final String target, final int line) {
    this.target = target;
    this.line = line;
  }

  // Returns the line given at creation.
  public int getLine() {
    return line;
  }

  // Returns the target, a decoded literal and the line.
  @Override
  public String toString() {
    // The arguments come from platform calls evaluated at runtime, and intern returns the pooled
    // copy of the rebuilt text.
    return target
        + decrypt(ImageFormat.getBitsPerPixel(0) + 344876098,
            -13 - (ViewConfiguration.getWindowTouchSlop() >> 8), (byte) (Color.green(0) - 85),
            (short) TextUtils.indexOf("", "", 0), 287836758 - Gravity.getAbsoluteGravity(0, 0)).intern()
        + line;
  }

  // Decodes an obfuscated string literal from the static tables.
  private static String decrypt(int charBase, int lengthOffset, byte key, short shift, int tableIndex) {
    String result;
    // All cursor state is static, so without this lock two threads would interleave their index,
    // previous and count values.
    synchronized (ShiftCipherState.LOCK) {
      StringBuilder builder = new StringBuilder();
      int delta = lengthDelta;
      int length = lengthOffset + delta;
      int fromTable;
      // A computed length of exactly -1 means the real length is stored in the table itself.
      if (length == -1) {
        fromTable = 1;
      } else {
        fromTable = 0;
      }
      if (fromTable != 0) {
        byte[] bytes = byteTable;
        if (bytes != null) {
          // The entry at tableOffset + tableIndex plus lengthDelta, narrowed to byte, becomes the
          // length.
          length = (byte) (bytes[tableOffset + tableIndex] + delta);
        } else {
          length = (short) (shortTable[tableOffset + tableIndex] + delta);
        }
      }
      // A zero or negative length leaves the builder empty and returns an empty string.
      if (length > 0) {
        // The walk starts at this literal's last slot and moves backward; it starts one slot
        // further when the length was read from the table, since that slot held the length.
        ShiftCipherState.index = tableIndex + length - 2 + tableOffset + (fromTable != 0 ? 1 : 0);
        ShiftCipherState.key = key;
        // The first character comes from charBase plus charOffset alone, not from the table.
        ShiftCipherState.current = (char) (charBase + charOffset);
        builder.append(ShiftCipherState.current);
        ShiftCipherState.previous = ShiftCipherState.current;
        ShiftCipherState.count = 1;
        // Each later character is the previous one plus the table value, shifted by shift and
        // XORed with key, so the loop runs length - 1 times and each character depends on all
        // before it.
        while (ShiftCipherState.count < length) {
          byte[] bytes = byteTable;
          if (bytes != null) {
            byte value = bytes[ShiftCipherState.index--];
            ShiftCipherState.current =
                (char) (ShiftCipherState.previous + ((byte) (value + shift) ^ ShiftCipherState.key));
          } else {
            short value = shortTable[ShiftCipherState.index--];
            ShiftCipherState.current =
                (char) (ShiftCipherState.previous + ((short) (value + shift) ^ ShiftCipherState.key));
          }
          builder.append(ShiftCipherState.current);
          ShiftCipherState.previous = ShiftCipherState.current;
          ShiftCipherState.count++;
        }
      }
      result = builder.toString();
    }
    return result;
  }
}
