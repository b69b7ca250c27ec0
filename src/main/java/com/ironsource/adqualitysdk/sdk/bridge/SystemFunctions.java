package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * SystemFunctions - functions that expose request, SDK, activity and touch data.
 */
public final class SystemFunctions extends BaseFunction {

    /**
     * Send a message with its parameters through the request.
     * 
     * @param ctx Request
     * @param arguments List&lt;Object&gt;
     */
    public static Object sendMessage(Request ctx, List<Object> arguments) {
        String action = getArg(arguments, 0, String.class);
        JSONObject parameters = getArg(arguments, 1, JSONObject.class);
        ctx.send(action, parameters);
        return null;
    }

    /**
     * Register a handler that transforms JSON objects passed through the request.
     * 
     * @param ctx Request
     * @param arguments List&lt;Object&gt;
     * @param context Scope
     */
    public final Object registerHandler(Request ctx, List<Object> arguments, Scope context) {
        ScriptFunction handler = getArg(arguments, 0, ScriptFunction.class);
        if (handler != null) {
            ctx.addTransformer(new JsonTransformer() {
                @Override
                public JSONObject transform(String key, JSONObject original) {
                    return (JSONObject) handler.invoke(context, ctx, Arrays.asList(key, original)).getValue();
                }

            });
        }
        return null;
    }

    /**
     * Get the request's task manager.
     * 
     * @param ctx Request
     */
    public static Object getSessionInfo(Request ctx) {
        return ctx.getTaskManager();
    }

    /**
     * Get the request's application context.
     * 
     * @param ctx Request
     */
    public static Object getContext(Request ctx) {
        return ctx.getAppContext();
    }

    /**
     * Get the current timestamp
     * 
     * @return long
     */
    public static long getTimestamp() {
        return AsyncRunner.currentTimeMillis();
    }

    /**
     * Build a report from the last touch
     * 
     * @return JSONObject
     */
    public static JSONObject getDeviceInfo() {
        TouchRecord record = getLastTouch();
        return JsonUtils.createReport(
                record.getX(),
                record.getY(),
                record.getDownTime(),
                record.getEventTime()
        );
    }

    /**
     * Get the down time of the last touch
     * 
     * @return long
     */
    public static long getStartTime() {
        return getLastTouch().getDownTime();
    }

    /**
     * Get the current Activity instance
     * 
     * @return Activity
     */
    public static Activity getCurrentActivity() {
        return ActivityTracker.getInstance().getCurrentActivity();
    }

    /**
     * Create a RequestBuilder instance
     * 
     * @return RequestBuilder
     */
    public static RequestBuilder createRequestBuilder() {
        return new RequestBuilder();
    }

    /**
     * Create a JsonBridge instance
     * 
     * @return JsonBridge
     */
    public static JsonBridge createReportBuilder() {
        return new JsonBridge();
    }

    /**
     * Create a CommandDispatcher instance
     * 
     * @return CommandDispatcher
     */
    public static CommandDispatcher createLogBuilder() {
        return new CommandDispatcher();
    }

    /**
     * Create a MetricBuilder instance
     * 
     * @return MetricBuilder
     */
    public static MetricBuilder createMetricBuilder() {
        return new MetricBuilder();
    }

    // WebView tracking of an ad Activity, reporting to this script; arguments: [async].
    public static AdWebViewMonitor createWebViewMonitor(Request ctx, List<Object> arguments) {
        return new ActivityWebViewMonitor(ctx, !arguments.isEmpty() && Boolean.TRUE.equals(arguments.get(0)));
    }

    /**
     * Get the network SDK's version
     * 
     * @param ctx Request
     * @return String
     */
    public static String getSessionId(Request ctx) {
        return ctx.getTaskManager().getSdkVersion();
    }

    /**
     * Get the network SDK's second version value
     * 
     * @param ctx Request
     * @return String
     */
    public static String getAppKey(Request ctx) {
        return ctx.getTaskManager().getMajorVersion();
    }

    /**
     * Get SDK version
     * 
     * @return String
     */
    public static String getSdkVersion() {
        return IronSourceAdQuality.getSDKVersion();
    }

    /**
     * Get SDK settings as JSON object
     * 
     * @return JSONObject
     */
    public static JSONObject getConfig() {
        return SdkManager.getInstance().getSettingsJson();
    }

    /**
     * Pass an event name and its arguments to the loader, if one is set
     * 
     * @param arguments List&lt;Object&gt;
     */
    public final Object dispatchEvent(List<Object> arguments) {
        String type;
        List<Object> params;
        AdNetworkLoader loader;
        type = getArg(arguments, 0, String.class);
        params = getListArg(arguments, 1);
        loader = SdkSettings.getInstance().getLoader();

        if (loader == null) {
            return null;
        }


        loader.dispatch(type, params);
        return null;
    }

    /**
     * Get request parameters as JSON object.
     * 
     * @param ctx Request
     * @return JSONObject
     */
    public static JSONObject getParams(Request ctx) {
        return ctx.getParamsObject();
    }

    /**
     * Get the task manager's referrer.
     * 
     * @param ctx Request
     * @return String
     */
    public static String getPlacement(Request ctx) {
        return ctx.getTaskManager().getReferrer();
    }

    /**
     * Log an event message
     * 
     * @param arguments List&lt;Object&gt;
     */
    public static Object logEvent(List<Object> arguments) {
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        String tag = decryptString("", (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 12).intern();
        String message = getArg(arguments, 0, String.class);
        AdQualityLogger.logInfo(tag, message);
        return null;
    }

    /**
     * Check if SDK is enabled
     * 
     * @return boolean
     */
    public static boolean isEnabled() {
        return SdkManager.getInstance().isEnabled();
    }

    /**
     * Get ad type name as string
     * 
     * @param arguments List&lt;Object&gt;
     * @return String
     */
    public static String getAdTypeName(List<Object> arguments) {
        int adType = getArg(arguments, 0, Integer.class);
        return ISAdQualityAdType.fromInt(adType).name().toLowerCase();
    }

    /**
     * Get the task manager's source
     * 
     * @param ctx Request
     * @return String
     */
    public static String getPackageName(Request ctx) {
        return ctx.getTaskManager().getSource();
    }

    /**
     * Get the request info's source name
     * 
     * @param ctx Request
     * @return String
     */
    public static String getVersionName(Request ctx) {
        return ctx.getInfo().getSourceName();
    }

    /**
     * Check if test mode is enabled
     * 
     * @return boolean
     */
    public static boolean isTestMode() {
        return SdkManager.getInstance().isTestMode();
    }

    /**
     * Get sample rate
     * 
     * @return double
     */
    public static double getSampleRate() {
        return SdkManager.getInstance().getRate();
    }

    /**
     * Get the last touch
     * 
     * @return TouchRecord
     */
    private static TouchRecord getLastTouch() {
        return InfoManager.getInstance().getLastTouch();
    }

    // Decodes an obfuscated string with a 16-round block cipher over character pairs.
    private static String decryptString(String input, int length) {
        char[] data = (input != null) ? input.toCharArray() : null;
        synchronized (CharCipher.lock) {
            char[] result = new char[data.length];
            CharCipher.cursor = 0;
            char[] buffer = new char[2];
            while (CharCipher.cursor < data.length) {
                buffer[0] = data[CharCipher.cursor];
                buffer[1] = data[CharCipher.cursor + 1];
                int sum = 0xE370;
                int count = 16;
                while (count-- > 0) {
                    buffer[1] -= ((buffer[0] << 4) + keyOne) ^ (buffer[0] + sum)
                            ^ ((buffer[0] >>> 5) + keyTwo);
                    buffer[0] -= ((buffer[1] << 4) + keyThree) ^ (buffer[1] + sum)
                            ^ ((buffer[1] >>> 5) + keyFour);
                    sum -= 0x9E37;
                }
                result[CharCipher.cursor] = buffer[0];
                result[CharCipher.cursor + 1] = buffer[1];
                CharCipher.cursor += 2;
            }
            return new String(result, 0, length);
        }
    }

    private static char keyOne = (char)0x0C2A ^ '\u0000';
    private static char keyTwo = (char)0xF9C4 ^ (char) 0x0004;
    private static char keyThree = (char)0x7EA8 ^ (char) 0x0001;
    private static char keyFour = (char)0xC2A2 ^ (char) 0x0001;

}
