package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogSink {
    private static char pairGridSize = '\u0004';
    private static char[] pairTable = {};
    private static char[] charTable = {};
    private EventPipeline factory;
    private Set<JsonTransformer> interceptors = new HashSet<>();
    private Set<String> sentKeys = new HashSet<>();
    private Handler handler;
    private ISAdQualityAdListener listener;

    public LogSink(Handler handler, EventPipeline factory) {
        this.factory = factory;
        this.handler = handler;
    }

    public final void setListener(ISAdQualityAdListener listener) {
        this.listener = listener;
    }

    public final void notifyDisplayed(JSONObject eventObject) {
        int adType = eventObject.optInt(EventKeys.adType);
        if (this.listener != null) {
            this.listener.adDisplayed(eventObject.optString(EventKeys.adName), ISAdQualityAdType.fromInt(adType));
        }
    }

    public final void notifyClosed(JSONObject eventObject) {
        if (this.listener != null) {
            this.listener.adClosed(eventObject.optString(EventKeys.adName), ISAdQualityAdType.fromInt(eventObject.optInt(EventKeys.adType)));
        }
    }

    public final void reportEvent(JSONObject eventObject) {
        postEvent(decodeDigraphs(View.MeasureSpec.getMode(0) + 11, "",
                (byte) (ExpandableListView.getPackedPositionGroup(0L) + 33)).intern(), eventObject);
    }

    public final void reportEventB(JSONObject eventObject) {
        postEvent(transformString("", new int[]{}, false).intern(), eventObject);
    }

    public final void reportEventC(JSONObject eventObject) {
        postEvent(transformString("", new int[]{}, false).intern(), eventObject);
    }

    public final void reportEventD(JSONObject eventObject) {
        postEvent(transformString("", new int[]{}, true).intern(), eventObject);
    }

    public final void reportEventE(JSONObject eventObject) {
        postEvent(decodeDigraphs(View.resolveSizeAndState(0, 0, 0) + 11, "",
                (byte) (115 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern(), eventObject);
    }

    public final void reportEventF(JSONObject eventObject) {
        postEvent(decodeDigraphs(TextUtils.lastIndexOf("", '0', 0) + 16, "",
                (byte) (91 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern(), eventObject);
    }

    public final void reportEventG(JSONObject eventObject) {
        postEvent(transformString("", new int[]{}, false).intern(), eventObject);
    }

    public final void postEvent(final String eventType, final JSONObject eventObject) {
        this.handler.post(new SafeTask() {
            @Override
            public final void execute() {
                LogSink.this.recordEvent(eventType, eventObject);
            }
        });
    }

    private void recordEvent(String eventType, JSONObject logObject) {
        notifyInterceptors(eventType, logObject);
        JSONObject tags = new JSONObject();
        try {
            tags.put(EventKeys.adName, logObject.remove(EventKeys.adName));
            tags.put(EventKeys.extraTag, logObject.remove(EventKeys.extraTag));
        } catch (JSONException e) {
        }
        this.factory.report(eventType, logObject, tags);
    }

    public final void queueReport(String itemType, String type, String id, String pName) {
        sendReport(itemType, type, id, pName, null, false);
    }

    public final void sendReport(String itemType, String type,
            String id, String pName, JSONObject extra, boolean immediate) {
        synchronized (this.sentKeys) {
            String key = id + transformString("", new int[]{}, true).intern()  + type;
            if (this.sentKeys.contains(key) && !immediate && !SdkManager.getInstance().isForced()) {
                return;
            } else {
                this.sentKeys.add(key);
            }
        }

        if (Math.random() * 100.0d < getSampleRate()) {
            JSONObject reportObject = EventPipeline.buildReport(itemType, type, id, pName, extra);
            notifyInterceptors(transformString("", new int[]{}, false).intern(), reportObject);
            this.factory.send(transformString("", new int[]{}, false).intern(), reportObject);
            return;
        }
        AdQualityLogger.logDebug(transformString("", new int[]{}, true).intern(),
                transformString("", new int[]{}, false).intern());
    }


    private void notifyInterceptors(String eventType, JSONObject event) {
        for (JsonTransformer interceptor : new HashSet<>(this.interceptors)) {
            JSONObject additionalInfo = interceptor.transform(eventType, event);
            if (additionalInfo != null) {
                JsonUtils.merge(event, additionalInfo);
            }
        }
    }

    public final void addInterceptor(JsonTransformer interceptor) {
        this.interceptors.add(interceptor);
    }

    private static double getSampleRate() {
        if (!SdkManager.getInstance().isSamplingEnabled()) {
            return SdkManager.getInstance().getRate();
        }
        return 100.0d;
    }

    // Decodes character pairs through the square lookup grid.
    private static String decodeDigraphs(int length, String text, byte shift) {
        char[] chars = (text != null ? text.toCharArray() : null);
        String result;
        synchronized (DigraphState.lock) {
            char[] table = pairTable;
            char size = pairGridSize;
            char[] out = new char[length];
            // A trailing unpaired character is only shifted.
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                DigraphState.index = 0;
                while (DigraphState.index < length) {
                    DigraphState.first = chars[DigraphState.index];
                    DigraphState.second = chars[DigraphState.index + 1];
                    if (DigraphState.first == DigraphState.second) {
                        out[DigraphState.index] = (char) (DigraphState.first - shift);
                        out[DigraphState.index + 1] = (char) (DigraphState.second - shift);
                    } else {
                        DigraphState.firstRow = DigraphState.first / size;
                        DigraphState.firstCol = DigraphState.first % size;
                        DigraphState.secondRow = DigraphState.second / size;
                        DigraphState.secondCol = DigraphState.second % size;
                        if (DigraphState.firstCol == DigraphState.secondCol) {
                            DigraphState.firstRow = (DigraphState.firstRow + size - 1) % size;
                            DigraphState.secondRow = (DigraphState.secondRow + size - 1) % size;
                            int firstIndex = DigraphState.firstRow * size + DigraphState.firstCol;
                            int secondIndex = DigraphState.secondRow * size + DigraphState.secondCol;
                            out[DigraphState.index] = table[firstIndex];
                            out[DigraphState.index + 1] = table[secondIndex];
                        } else if (DigraphState.firstRow == DigraphState.secondRow) {
                            DigraphState.firstCol = (DigraphState.firstCol + size - 1) % size;
                            DigraphState.secondCol = (DigraphState.secondCol + size - 1) % size;
                            int firstIndex = DigraphState.firstRow * size + DigraphState.firstCol;
                            int secondIndex = DigraphState.secondRow * size + DigraphState.secondCol;
                            out[DigraphState.index] = table[firstIndex];
                            out[DigraphState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = DigraphState.firstRow * size + DigraphState.secondCol;
                            int secondIndex = DigraphState.secondRow * size + DigraphState.firstCol;
                            out[DigraphState.index] = table[firstIndex];
                            out[DigraphState.index + 1] = table[secondIndex];
                        }
                    }
                    DigraphState.index += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }

    // Copies a slice of the character table, then optionally unfolds, rotates, reverses and shifts it.
    private static String transformString(String flagsText,
            int[] params,
            boolean reverse) {
        try{byte[] flags = (flagsText != null ? flagsText.getBytes("") : null);
        char[] chars;

        synchronized(Locks.lock) {
            int offset = params[0];

            int len = params[1];


            int rotation = params[3];


            chars = new char[len];
            System.arraycopy(charTable, offset, chars, 0, len);


            if (flags != null) {
                char[] unfolded = new char[len];
                char previous = '\0';

                for (Locks.counter = 0; Locks.counter < len; Locks.counter++) {
                    if (flags[Locks.counter] == 1) {
                        unfolded[Locks.counter] = (char) ((chars[Locks.counter] << 1) + 1 - previous);
                    } else {
                        unfolded[Locks.counter] = (char) ((chars[Locks.counter] << 1) - previous);
                    }
                    previous = unfolded[Locks.counter];
                }
                chars = unfolded;
            }


            if (rotation > 0) {
                char[] temp = new char[len];
                System.arraycopy(chars, 0, temp, 0, len);
                System.arraycopy(temp, 0, chars, len - rotation, rotation);
                System.arraycopy(temp, rotation, chars, 0, len - rotation);
            }


            if (reverse) {
                char[] reversed = new char[len];

                for (Locks.counter = 0; Locks.counter < len; Locks.counter++) {
                    reversed[Locks.counter] = chars[len - Locks.counter - 1];
                }
                chars = reversed;
            }


            if (params[2] > 0) {
                for (Locks.counter = 0; Locks.counter < len; Locks.counter++) {
                    chars[Locks.counter] = (char) (chars[Locks.counter] - params[2]);
                }
            }

            return new String(chars);
        }
    } catch (
    Throwable thrown) {
        throw rethrow(thrown);
    }
    }

    private static <U extends Throwable> RuntimeException rethrow(Throwable e) throws U {
        throw (U)
                e;
    }

}
