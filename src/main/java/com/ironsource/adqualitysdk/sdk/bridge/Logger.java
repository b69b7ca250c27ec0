/*
 * Routes the SDK's log calls to AdQualityLogger and, when one is registered, to a weakly held
 * LogSink. The log-style entry points funnel into dispatchLog, which writes an optional combined
 * entry and then sends a report to the sink, while logEvent goes through dispatchEvent, which
 * queues a report instead of sending one. The logging methods wrap their work in catch-all
 * handlers, so a logging failure does not reach the caller. Many methods rewrite the two static
 * counters, and their parity steers some branches, so two calls with the same arguments can behave
 * differently. Fixed text pieces are rebuilt from a character table by decodeString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class Logger {

  /**
   * Counters kept modulo 128 and rewritten by many methods; their parity chooses branches, for
   * example the isException flag passed on by logMessage.
   */
  private static int counterA = 0;
  private static int counterB = 1;
  /**
   * Character table that decodeString slices by offset and length to rebuild the fixed text
   * pieces.
   */
  private static char[] encodedChars = {};

  /**
   * Only a weak reference is kept, so the caller must hold the sink strongly elsewhere or reports
   * stop once it is collected; each call replaces the previous sink.
   */
  public static void setLogSink(LogSink sink) {
    sinkRef = new WeakReference<>(sink);
    counterA = (counterB + 31) % 128;
    if ((counterA % 2 != 0 ? '\'' : ',') != '\'') {
      return;
    }
    ((Logger) null).hashCode();
  }

  /**
   * Follows getCause links until one returns null and returns that innermost throwable; a
   * throwable with no cause comes back unchanged, and a null argument throws NullPointerException.
   */
  public static Throwable getRootCause(Throwable input) {
    while ((input.getCause() != null ? '3' : 1) != 1) {
      counterA = (counterB + 15) % 128;
      int parity = counterA % 2;
      input = input.getCause();
      counterA = (counterB + 67) % 128;
      int nextParity = counterA % 2;
    }
    return input;
  }

  public static void logException(String tag, String message, Throwable throwable,
      boolean shouldCapture) {
    counterB = (counterA + 41) % 128;
    int parity = counterB % 2;
    try {
      // Delegates with includeSessionId false; anything thrown is discarded.
      logMessage(tag, message, throwable, shouldCapture, false);
    } catch (Throwable ignored) {
    }

  }

  public static void logMessage(String tag, String message, Throwable throwable,
      boolean shouldCapture, boolean includeSessionId) {
    // The parity chooses isException: with the starting values counterB is 1, so counterA becomes
    // 40, the parity is 0 and isException is false.
    counterA = (counterB + 39) % 128;
    int parity = counterA % 2;

    try {
      if(parity != 0){
        logWithOptions(tag, message, throwable, shouldCapture, includeSessionId, true);
      }else {
        logWithOptions(tag, message, throwable, shouldCapture, includeSessionId, false);
      }
    } catch (Throwable ignored) {
    }

  }

  public static void logWithOptions(String tag, String message, Throwable throwable,
      boolean shouldCapture, boolean includeSessionId, boolean isException) {
    try {

      // With shouldCapture the message is logged without the throwable, and a non-null throwable
      // gets a second entry under fixed text; otherwise a single entry carries both.
      if ((shouldCapture ? 'P' : 'S') != 'S') {
        AdQualityLogger.logError(tag, message, isException);
        if (throwable != null) {
          AdQualityLogger.logError(tag,
              decodeString("", new int[]{}, false).intern(), throwable, isException);
          counterB = (counterA + 15) % 128;
          int parity = counterB % 2;
        }
      }else {
        AdQualityLogger.logError(tag, message, throwable, isException);
        counterB = (counterA + 87) % 128;
        int parity = counterB % 2;
      }

      // Sends to the sink only (logToConsole false), with fixed text plus the tag as detail, no
      // JSON, includeSessionId as the trace flag and isException as the last flag.
      dispatchLog(tag, message,
          decodeString("", new int[]{}, true).intern() + tag,
          throwable, (JSONObject) null, false, includeSessionId,
          isException);
    } catch (Throwable ignored) {
    }

    return;
  }

  public static void logWithPayload(String tag, String message, String detail,
      Throwable throwable, JSONObject json, boolean useCustomId) {
    counterA = (counterB + 89) % 128;
    int parity = counterA % 2;
    try {
      // Only this entry point passes a JSON payload and turns on the combined console entry in
      // dispatchLog.
      dispatchLog(tag, message, detail, throwable, json, true, false, useCustomId);
    } catch (Throwable ignored) {
      return;
    }
    counterB = (counterA + 121) % 128;
    int returnParity = counterB % 2;
  }

  public static void logWithTag(String tag, String message, String detail, Throwable throwable) {
    counterA = (counterB + 5) % 128;
    int parity = counterA % 2;
    try {
      logInternal(tag, message, detail, throwable, false);
    } catch (Throwable ignored) {
      return;
    }

    counterA = (counterB + 33) % 128;
    int returnParity = counterA % 2;

    if ((returnParity != 0 ? 'O' : 'A') != 'O') {
      return;
    }
    ((Logger) null).hashCode();
  }

  private static void logInternal(String tag, String message, String detail, Throwable throwable,
      boolean throwException) {
    counterA = (counterB + 3) % 128;
    int parity = counterA % 2;
    try {
      // Sends to the sink only, with no payload and every flag false.
      dispatchLog(tag, message, detail, throwable, (JSONObject) null, false, false, false);
    } catch (Throwable ignored) {
      return;
    }

    counterB = (counterA + 33) % 128;
    int returnParity = counterB % 2;

    if ((returnParity == 0 ? '\'' : '@') != '\'') {
      return;
    }

    try {
      int quotient = 90 / 0;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Log.getStackTraceString turns a null throwable into an empty string, so the sink gets a string
   * trace even when no throwable is given.
   */
  private static void dispatchLog(String tag, String message, String detail, Throwable throwable,
      JSONObject json, boolean logToConsole, boolean includeTrace, boolean useCustomId) {
    counterA = (counterB + 37) % 128;
    int parity = counterA % 2;
    try {
      if (logToConsole) {
        // Detail is extended before both uses, so the sink receives the same extended detail that
        // was logged.
        detail = detail + decodeString("", new int[]{}, false).intern()
            + tag;
        AdQualityLogger
            .logError(tag,
                message + decodeString(null, new int[]{}, true).intern()
                    + detail + decodeString("", new int[]{}, false).intern(),
                throwable, useCustomId);
        counterA = (counterB + 13) % 128;
        int loggedParity = counterA % 2;
      }

      // If the sink was collected, or none was ever set, the call ends without a report; a failure
      // inside the sink is swallowed by the catch below.
      LogSink sink = sinkRef.get();
      if (sink == null) {
        return;
      }else {
        sink.sendReport(tag, message, detail, Log.getStackTraceString(throwable), json, includeTrace);
      }
      counterA = (counterB + 41) % 128;
      int returnParity = counterA % 2;

    } catch (Throwable ignored) { }
  }

  public static void logEvent(String tag, String message, String event, String track){
    counterA = (counterB + 91) % 128;
    int parity = counterA % 2;
    try {
      dispatchEvent(tag, message, event, track);
    } catch (Throwable ignored) {
      return;
    }

    counterB = (counterA + 107) % 128;
    int returnParity = counterB % 2;
    if ((returnParity != 0 ? 'U' : '`') != 'U') {
      ((Logger) null).hashCode();
    }

  }

  private static void dispatchEvent(String tag, String message, String event, String track) {
    try {
      // A null or empty event logs nothing and queues nothing.
      if (TextUtils.isEmpty(event)) {
        return;
      }

      // eventLine is built once and used both for the log entry and for the queued report.
      String eventLine = event + decodeString("", new int[]{ 18, 1, 30, 0 }, false).intern() + tag;
      AdQualityLogger.logError(tag, decodeString("", new int[]{}, true).intern() + eventLine + decodeString("", new int[]{}, false).intern(), false);
      // When track is null the details entry is just the message.
      String details = message + (track != null ? decodeString("", new int[]{}, false).intern() + track : "");
      AdQualityLogger.logError(tag, details, false);
      LogSink sink = sinkRef.get();

      if (sink == null) {
        return;
      }

      counterB = (counterA + 97) % 128;
      int parity = counterB % 2;

      if ((parity == 0 ? 'Z' : 'Q') != 'Q') {
        sink.queueReport(tag, message, eventLine, track);
        int quotient = 60 / 0;
        return;

      }

      // The sink receives the original message and track, not the decorated log text.
      sink.queueReport(tag, message, eventLine, track);

      counterB = (counterA + 91) % 128;
      int returnParity = counterB % 2;

    } catch (Throwable ignored) {
    }
  }

  // Rebuilds a string from a slice of the encoded character table: optional bit unfolding,
  // rotation, reversal and a fixed character shift.
  private static String decodeString(String bitsText, int[] params, boolean reverse) throws UnsupportedEncodingException {
    byte[] bits = bitsText != null ? bitsText.getBytes("") : null;
    String result;
    // Locks.counter is a static loop index, so the whole decode holds Locks.lock to keep
    // concurrent calls from disturbing each other's loops.
    synchronized(Locks.lock) {
      // params holds offset, length, shift and rotation in that order; offset plus length must
      // stay within encodedChars.
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] source = encodedChars;
      char[] chars = new char[length];
      System.arraycopy(source, offset, chars, 0, length);

      // Each unfolded character is twice the stored one minus the previous unfolded one, plus one
      // where the matching byte is 1: stored 50 after a previous 40 with bit 1 gives 61. The bytes
      // must cover length positions.
      if(bits != null) {
        char[] unfolded = new char[length];
        Locks.counter = 0;
        char previous = 0;

        while(Locks.counter < length) {
          byte bit = bits[Locks.counter];
          if(bit == 1) {
            unfolded[Locks.counter] = (char)(1 + (chars[Locks.counter] << 1) - previous);
          }else {
            unfolded[Locks.counter] = (char)((chars[Locks.counter] << 1) - previous);
          }
          previous = unfolded[Locks.counter];
          ++Locks.counter;
        }

        chars = unfolded;
      }

      // Rotates left by rotation places: for abcd with rotation 1 the first character moves to the
      // end, giving bcda.
      if(rotation > 0) {
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        System.arraycopy(copy, 0, chars, length - rotation, rotation);
        System.arraycopy(copy, rotation, chars, 0, length - rotation);
      }

      if(reverse) {
        char[] reversed = new char[length];
        Locks.counter = 0;
        while(Locks.counter < length) {
          reversed[Locks.counter] = chars[length - Locks.counter - 1];
          ++Locks.counter;
        }

        chars = reversed;
      }

      // The shift is subtracted from every character last, after any rotation and reversal.
      if(shift > 0) {
        Locks.counter = 0;

        while(Locks.counter < length) {
          chars[Locks.counter] = (char)(chars[Locks.counter] - shift);
          ++Locks.counter;
        }
      }

      result = new String(chars);
    }

    return result;
  }

  private static WeakReference<LogSink> sinkRef;
}
