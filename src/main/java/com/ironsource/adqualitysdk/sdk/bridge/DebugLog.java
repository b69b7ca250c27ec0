/*
 * Sends SDK debug and error messages to two logging backends and prefixes each tag with a short
 * string that decryptString decodes at call time. debug goes straight to AdQualityLogger.logInfo.
 * error goes through logInternal to Logger.logWithPayload, which also receives the message's hash.
 * The decoder keeps its cursor and key in DepthDecodeState statics and holds that class's lock
 * while it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class DebugLog {
   /**
    * XORed into every decoded char; the char cast keeps only its low 16 bits.
    */
   private static long logKey = 4784469315141225484L;
   private static int logCount;
   private static int logIndex = 1;

   public static void debug(String tag, String message) {
      AdQualityLogger.logInfo(new StringBuilder().append(decryptString("\ucc5f\ud64f\uf862\u821f", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6673).intern()).append(tag).toString(), message);
      logCount = (logIndex + 51) % 128;
   }

   public static void error(String tag, String message, Throwable throwable) {
      logIndex = (logCount + 19) % 128;
      logInternal(tag, message, throwable);
      logIndex = (logCount + 123) % 128;
   }

   private static void logInternal(String tag, String message, Throwable throwable) {
      // The hex hash is computed from message, so a null message throws NullPointerException
      // before anything is logged.
      Logger.logWithPayload(new StringBuilder().append(decryptString("\ucc5f\ueaf3\u811a\ub824", 9901 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()).append(tag).toString(), message, Integer.toHexString(message.hashCode()), throwable, null, false);
      int counter = logIndex + 31;
      logCount = counter % 128;
      if (counter % 2 != 0) {
         ((DebugLog) null).superHashCode();
      }
   }

   // XOR-decodes an obfuscated string with a position-dependent key
   private static String decryptString(String encoded, int key) {
      char[] chars = encoded != null ? encoded.toCharArray() : null;
      // The cursor and key live in shared statics, so the lock stops concurrent callers from
      // overwriting each other's position mid-string.
      synchronized(DepthDecodeState.lock) {
         DepthDecodeState.count = key;
         char[] decoded = new char[chars.length];
         DepthDecodeState.depth = 0;

         while(true) {
            if (DepthDecodeState.depth >= chars.length) {
               return new String(decoded);
            }

            // Each char is XORed with its position times the key and with logKey; at position 0
            // the product is zero, so only logKey applies.
            decoded[DepthDecodeState.depth] = (char)((int)(chars[DepthDecodeState.depth] ^ DepthDecodeState.depth * DepthDecodeState.count ^ logKey));
            ++DepthDecodeState.depth;
         }
      }
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
