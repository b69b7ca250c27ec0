package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IndexExpr extends AccessExpression {
    private static int slot;
    private static int counter = 1;

    public IndexExpr(ChainNode left, ChainNode right, SourcePosition context) {
        super(left, right, context);
    }

    @Override
    public final ResultValue evaluate(Scope ctx, Request req) {
        int step = counter + 57;
        slot = step % 128;
        int mod = step % 2;
        ResultValue keyVal = getKey().resolve(ctx, req);
        try {
            Object container = getTarget().resolve(ctx, req).getValue();
            if (container instanceof JSONObject) {
                return new ResultValue(((JSONObject) container).opt((String) keyVal.getValue()));
            } else if (container instanceof JSONArray) {
                return new ResultValue(((JSONArray) container).opt(keyVal.asNumber().intValue()));
            } else if (container instanceof Map) {
                ResultValue mapped = new ResultValue(((Map<?, ?>) container).get(keyVal.getValue()));
                int newSlot = counter + 119;
                slot = newSlot % 128;
                mod = newSlot % 2;
                return mapped;
            } else if (container instanceof List) {
                return new ResultValue(((List<?>) container).get(keyVal.asNumber().intValue()));
            } else if (container.getClass().isArray()) {
                return new ResultValue(Array.get(container, keyVal.asNumber().intValue()));
            } else {
                DebugLog.error(req.getTag(), getString("\u0000\u0000\u0000\u0000", "", View.MeasureSpec.getMode(0), (char) (TextUtils.indexOf("", '0') + 45521), "").intern() + this + describe() + getString("\u0000\u0000\u0000\u0000", "", Color.alpha(0) - 1673879131, (char) (TextUtils.lastIndexOf("", '0', 0) + 111), "").intern() + container, null);

                return new ResultValue(null);
            }
        } catch (Exception error) {
            DebugLog.error(req.getTag(), getString("\u0000\u0000\u0000\u0000", "", ImageFormat.getBitsPerPixel(0) + 1, (char) (45520 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), "").intern() + this + describe(), error);
            return new ResultValue(null);
        }
    }

    private static long id;
    private static int offset;
    private static char x = '\u5c69';

    // Decodes an obfuscated string constant.
    private static String getString(String seed, String keyText, int shift, char mask, String data) {
        char[] input = data != null ? data.toCharArray() : null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        synchronized (MarkerDecodeState.lock) {
            char[] keyState = keyChars.clone();
            char[] seedState = seedChars.clone();
            keyState[0] = (char) (mask ^ keyState[0]);
            seedState[2] += (char) shift;
            int length = input.length;
            char[] output = new char[length];
            MarkerDecodeState.counter = 0;
            while (MarkerDecodeState.counter < length) {
                int mix = (MarkerDecodeState.counter + 2) % 4;
                int pos = (MarkerDecodeState.counter + 3) % 4;
                MarkerDecodeState.marker = (char) (((32718 * keyState[MarkerDecodeState.counter % 4]) + seedState[mix]) % 65535);
                seedState[pos] = (char) (((32718 * keyState[pos]) + seedState[mix]) / 65535);
                keyState[pos] = MarkerDecodeState.marker;
                output[MarkerDecodeState.counter] = (char) (keyState[pos] ^ input[MarkerDecodeState.counter] ^ id ^ offset ^ x);
                ++MarkerDecodeState.counter;
            }
            return new String(output);
        }
    }
}
