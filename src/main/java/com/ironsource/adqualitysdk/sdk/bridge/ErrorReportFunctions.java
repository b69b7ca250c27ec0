/*
 * Forwards a script-side error report to Logger.logWithPayload, building its message from the
 * request tag, a decoded string and the hex hash of the first argument, then taking the payload
 * and counter flag from the optional third and fourth arguments. The decoder works on the static
 * DepthDecodeState fields while holding their lock, so concurrent decodes run one at a time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

import java.util.List;

import org.json.JSONObject;

/**
 * ErrorReportFunctions - reports an error with an optional JSON payload and flag.
 */
public final class ErrorReportFunctions extends BaseFunction {

    private static long xorKey = 4918786713834926647L;

    public static Object reportError(Request request, List<Object> args) {
        String tag = getArg(args, 0, String.class);
        // Equal tags give equal hex suffixes; for example, a hashCode of 255 appends ff.
        String errMsg = request.getTag() +  decryptString("", KeyEvent.getDeadChar(0, 0) + 3137).intern() + Integer.toHexString(tag.hashCode());
        Throwable e = getArg(args, 1, Throwable.class);
        // With two or fewer arguments there is no payload, and the counter flag is false.
        if (args.size() <= 2) {
            Logger.logWithPayload(request.getTag(), tag, errMsg, e, null, false);
        } else {
            JSONObject payload = null;
            boolean incrementError = false;
            // The third argument may be the JSON payload, optionally followed by a Boolean flag,
            // or the Boolean flag alone; any other type keeps both defaults.
            if (isArgOfType(args, 2, JSONObject.class)) {
                payload = getArg(args, 2, JSONObject.class);
                if (args.size() > 3 && isArgOfType(args, 3, Boolean.class)) {
                    incrementError = getArg(args, 3, Boolean.class);
                }
            } else if(isArgOfType(args, 2, Boolean.class)) {
                incrementError = getArg(args, 2, Boolean.class);
            }
            Logger.logWithPayload(request.getTag(), tag, errMsg, e, payload, incrementError);
        }
        return null;
    }

    // Decodes an obfuscated string with a position-dependent XOR.
    private final static String decryptString(String input, int key) {

        char[] data = (input != null) ? input.toCharArray() : null;
        synchronized (DepthDecodeState.lock) {
            DepthDecodeState.count = key;
            char[] result = new char[data.length];
            DepthDecodeState.depth = 0;
            while (DepthDecodeState.depth < data.length) {
                // Each output char is the input char XORed with count times its position and with
                // xorKey, then cut to its low 16 bits by the char cast.
                result[DepthDecodeState.depth] = (char) (data[DepthDecodeState.depth] ^ (DepthDecodeState.count * DepthDecodeState.depth) ^ xorKey);
                // The step expression evaluates to 1, so each position is visited once.
                DepthDecodeState.depth += 55402600 - 55402599;
            }
            return new String(result);
        }
    }

}
