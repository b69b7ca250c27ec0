/*
 * Writes SDK messages to the Android log at error, info, debug and verbose levels, prefixing each
 * tag with a string built by decryptTag. Each print method reads SdkSettings on every call. When
 * SDK logging is enabled, the message prints under the partial tag. Otherwise it prints under the
 * full tag only if the caller passed fullLog or verbose as true and the configured
 * ISAdQualityLogLevel admits that level. Verbose messages skip the flag check and go by level
 * alone.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class AdQualityLogger {

    /**
     * Used by decryptTag both in StringCipher.shuffle and as the per-position multiplier, so
     * changing it changes every tag prefix and separator.
     */
    private static long key = 5550938884554185592L;

    public static void logError(String tag, String error) {
        logError(tag, error, null);
    }

    /**
     * Public error: with SDK logging off, it still prints whenever the configured level admits
     * ERROR.
     */
    public static void logError(String tag, String error, Throwable e) {
        printError(tag, tag, error, e, true);
    }

    // Printed only while SDK logging is enabled
    public static void logInternalError(String tag, String error) {
        logInternalError(tag, error, null);
    }

    public static void logInternalError(String tag, String error, Throwable e) {
        printError(tag, tag, error, e, false);
    }

    public static void logError(String tag, String error, boolean fullLog) {
        logError(tag, tag, error, fullLog);
    }

    /**
     * partialTag is used while SDK logging is enabled and fullTag otherwise; fullLog false limits
     * the message to the enabled case.
     */
    public static void logError(String partialTag, String fullTag, String error, boolean fullLog) {
        printError(partialTag, fullTag, error, null, fullLog);
    }

    public static void logError(String tag, String error, Throwable e, boolean fullLog) {
        printError(tag, tag, error, e, fullLog);
    }

    /**
     * The enabled check comes first, so enabled logging prints regardless of fullLog and level.
     * Example: with logging off, fullLog false and a level that allows ERROR, nothing prints.
     */
    private static void printError(String partialTag, String fullTag, String error, Throwable e, boolean fullLog) {
        if (isLoggingEnabled()) {
            Log.e(buildTag(partialTag), error, e);
        } else if (fullLog && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
            Log.e(buildTag(fullTag), error, e);
        }
    }

    public static void logInfo(String tag, String info) {
        printInfo(tag, tag, info, true);
    }

    // Printed only while SDK logging is enabled
    public static void logInternalInfo(String tag, String info) {
        printInfo(tag, tag, info, false);
    }

    private static void printInfo(String partialTag, String fullTag, String info, boolean fullLog) {
        if (isLoggingEnabled()) {
            Log.i(buildTag(partialTag), info);
        } else if (fullLog && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
            Log.i(buildTag(fullTag), info);
        }
    }

    public static void logDebug(String tag, String logOutput) {
        logDebug(tag, tag, logOutput, null);
    }

    public static void logDebug(String tag, String logOutput, Object params) {
        logDebug(tag, tag, logOutput, params);
    }

    private static void logDebug(String partialTag, String fullTag, String logOutput, Object params) {
        printMessage(partialTag, fullTag, logOutput, params, true);
    }

    // Printed only while SDK logging is enabled
    public static void logInternalDebug(String tag, String logOutput) {
        logInternalDebug(tag, logOutput, null);
    }

    public static void logInternalDebug(String tag, String logOutput, Object params) {
        printMessage(tag, tag, logOutput, params, false);
    }

    public static void printMessage(String partialTag, String fullTag, String message, Object params, boolean verbose) {
        String log = message;
        if (params != null) {
            // params.toString() runs only for non-null params, and the message becomes message,
            // then the separator, then params. intern() makes repeated calls share one String
            // instance.
            log += decryptTag("", View.MeasureSpec.getSize(0)).intern() + params.toString();
        }

        if (isLoggingEnabled()) {
            Log.d(buildTag(partialTag), log);
        } else if (verbose && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
            Log.d(buildTag(fullTag), log);
        }
    }

    public static void logVerbose(String tag, String logOutput) {
        printVerbose(tag, tag, logOutput);
    }

    private static void printVerbose(String partialTag, String fullTag, String message) {
        if (isLoggingEnabled()) {
            Log.v(buildTag(partialTag), message);
        } else if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
            Log.v(buildTag(fullTag), message);
        }
    }

    private static String buildTag(String tag) {
        return decryptTag("", Color.blue(0)).intern() + tag;
    }


    private static boolean isLoggingEnabled() {
        return SdkSettings.getInstance().isLoggingEnabled();
    }

    private static ISAdQualityLogLevel getLogLevel() {
        return SdkSettings.getInstance().getLogLevel();
    }

    /**
     * Precondition: StringCipher.shuffle must return at least four chars, because the result drops
     * the first four. Each later char is XORed with char (index % 4) and with cursor * key, and
     * the char cast keeps the low 16 bits. Example: at index 6, cursor is 2, so the char is mixed
     * with char 2 and 2 * key.
     */
    private static String decryptTag(String str, int seed) {
        char[] encryptedValue = null;
        if (str != null) {
            encryptedValue = str.toCharArray();
        }

        // index and cursor are shared static fields, so the lock keeps concurrent calls from
        // advancing each other's loop counter.
        synchronized (StringCipher.lock) {
            char[] decryptedValue =  StringCipher.shuffle(key, encryptedValue, seed);
            StringCipher.index = 4;
            while (StringCipher.index < decryptedValue.length) {
                StringCipher.cursor = StringCipher.index - 4;
                decryptedValue[StringCipher.index] = (char) (decryptedValue[StringCipher.index] ^ decryptedValue[StringCipher.index % 4] ^ (StringCipher.cursor * key));
                StringCipher.index ++;
            }

            return new String(decryptedValue, 4, decryptedValue.length - 4);
        }
    }
}
