/*
 * Holds twelve string properties of a session and reads or writes them through one named-command
 * entry point. invoke hashes the command name, checks the name against a string built by
 * decryptChars or decryptWords, and maps it to an index that picks a setter, a getter or toJson;
 * setters take the first argument and the call then returns null. Every accessor and several
 * dispatch cases advance two static counters, guardCounter and guardIndex, which stay in 0 to 127
 * and are shared by all instances. For some names, the parity of a counter decides which index is
 * chosen.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The string fields are private and reachable only through the command indices that invoke
 * resolves, so adding a property means adding a field, an accessor pair, a name case and two index
 * cases.
 */
public class CommandDispatcher extends BaseFunction implements CommandHandler {

    /**
     * Each field starts null and is written only by its setter, so a getter or toJson sees null
     * for any property whose set command has not yet arrived.
     */
    private String sessionId;
    private String sdkVersion;
    private String appKey;
    private String osVersion;
    private String deviceModel;
    private String country;
    private String language;
    private String timezone;
    private String connectionType;
    private String bundleId;
    private String appName;
    private String userAgent;

    private void setSessionId(String sessionId) {
        // The counter update comes first: with guardCounter at 1, step is 120, guardIndex becomes
        // 120 and parity is 0, so the branch below is skipped and only the field write takes
        // effect.
        int step = guardCounter + 119;
        guardIndex = step % 128;
        int parity = step % 2 != 0 ? 1 : 0;
        // The field is written before the parity branch runs, so the new value is already stored
        // whichever way the branch goes.
        this.sessionId = sessionId;
        if (parity != 0) {
            try {
                ((CommandDispatcher) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private String getSessionId() {
        // Chains both counters: guardCounter is set from guardIndex and guardIndex from the new
        // guardCounter; from guardIndex 0 this gives guardCounter 121 and guardIndex (121 + 77) %
        // 128 = 70.
        int step = guardIndex + 121;
        int current = guardCounter = step % 128;
        int parity = step % 2;
        // The value is read between the two counter updates; the parity results on either side are
        // never used, so the return value depends only on the field.
        String value = this.sessionId;
        int nextStep = current + 77;
        guardIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    private void setSdkVersion(String value) {
        // Both writes to guardCounter start from the same saved guardIndex, so the second one
        // replaces the first; from guardIndex 0 guardCounter ends at 79, not 117.
        int current = guardIndex;
        int step = current + 117;
        guardCounter = step % 128;
        int parity = step % 2;
        sdkVersion = value;
        int nextStep = current + 79;
        guardCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private String getSdkVersion() {
        // From guardIndex 0, guardCounter becomes 75 and guardIndex becomes (75 + 105) % 128 = 52.
        int step = guardIndex + 75;
        int current = guardCounter = step % 128;
        int parity = step % 2;
        String value = sdkVersion;
        int nextStep = current + 105;
        guardIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    private void setAppKey(String value) {
        // Same two-write pattern as setSdkVersion: guardCounter ends at (guardIndex + 51) % 128,
        // so the first write is only a step that the second overwrites.
        int current = guardIndex;
        int step = current + 49;
        guardCounter = step % 128;
        int parity = step % 2;
        appKey = value;
        int nextStep = current + 51;
        guardCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private String getAppKey() {
        int current = guardIndex;
        int step = current + 43;
        guardCounter = step % 128;
        int parity = step % 2;
        // The field is read before the parity test below. From guardIndex 0, nextStep is 51, which
        // is odd, so the code reaches the final return directly.
        String value = appKey;
        int nextStep = current + 51;
        guardCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 62 : 55) != 55) {
            try {
                ((CommandDispatcher) null).superHashCode();
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    private void setOsVersion(String value) {
        // From guardIndex 0, step is 83, which is odd, so parity is 25 and the branch is skipped;
        // guardCounter then ends at (0 + 23) % 128 = 23.
        int current = guardIndex;
        int step = current + 83;
        guardCounter = step % 128;
        int parity = step % 2 == 0 ? 81 : 25;
        osVersion = value;
        if (parity != 25) {
            try {
                int trap = 63 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Adds to the saved guardIndex, not to the guardCounter value written above, so the
        // earlier guardCounter result is discarded.
        current += 23;
        guardCounter = current % 128;
        int nextParity = current % 2;
    }

    /**
     * Declared to return Object, although the value returned is always the String field osVersion.
     */
    private Object getOsVersion() {
        int step = guardIndex + 7;
        guardCounter = step % 128;
        String value;
        // Both arms read osVersion, so parity only changes which arm runs, not the value.
        if ((step % 2 == 0 ? 79 : 89) != 79) {
            value = osVersion;
        } else {
            value = osVersion;
            try {
                ((CommandDispatcher) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        // Uses guardCounter as just written from guardIndex + 7, so the two steps chain: from
        // guardIndex 0, guardCounter is 7 and guardIndex becomes 108.
        int nextStep = guardCounter + 101;
        guardIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 3 : 19) != 3) {
            return value;
        }
        try {
            ((CommandDispatcher) null).superHashCode();
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    private void setDeviceModel(String value) {
        // From guardCounter 1, guardIndex becomes 86 and guardCounter becomes (86 + 85) % 128 =
        // 43; since 171 is odd, the early return is taken.
        int step = guardCounter + 85;
        int current = guardIndex = step % 128;
        int parity = step % 2;
        deviceModel = value;
        int nextStep = current + 85;
        guardCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    private String getDeviceModel() {
        // Only guardIndex changes here; both arms below read deviceModel, so the result is the
        // field whatever the parity.
        int step = guardCounter + 11;
        guardIndex = step % 128;
        String value;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            value = deviceModel;
        } else {
            value = deviceModel;
            try {
                int trap = 95 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    private void setCountry(String value) {
        // From guardCounter 1, guardIndex becomes 76 and guardCounter becomes 95; 95 is odd, so
        // the method returns right after the field write.
        int step = guardCounter + 75;
        int current = guardIndex = step % 128;
        int parity = step % 2;
        country = value;
        int nextStep = current + 19;
        guardCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 58 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    private String getCountry() {
        // Both guardCounter writes start from the saved guardIndex, so guardCounter ends at
        // (guardIndex + 123) % 128 and the +125 result is replaced.
        int current = guardIndex;
        int step = current + 125;
        guardCounter = step % 128;
        int parity = step % 2;
        String value = country;
        int nextStep = current + 123;
        guardCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
            try {
                int trap = 84 / 0;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    private void setLanguage(String value) {
        // Both guardIndex writes start from the saved guardCounter; from guardCounter 1,
        // guardIndex is 82 and then 84.
        int current = guardCounter;
        int step = current + 81;
        guardIndex = step % 128;
        int parity = step % 2;
        language = value;
        int nextStep = current + 83;
        guardIndex = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private String getLanguage() {
        // From guardIndex 0, guardCounter becomes 83 and guardIndex becomes (83 + 91) % 128 = 46.
        int step = guardIndex + 83;
        int current = guardCounter = step % 128;
        int parity = step % 2;
        String value = language;
        int nextStep = current + 91;
        guardIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    private void setTimezone(String value) {
        // From guardCounter 1, guardIndex becomes 46 and guardCounter 71; 71 is odd, so the branch
        // is skipped and the method ends after the field write.
        int step = guardCounter + 45;
        int current = guardIndex = step % 128;
        int parity = step % 2;
        timezone = value;
        int nextStep = current + 25;
        guardCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((CommandDispatcher) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private String getTimezone() {
        // Both arms read timezone, so the parity of guardCounter + 29 decides only the branch,
        // never the value returned.
        int step = guardCounter + 29;
        guardIndex = step % 128;
        String value;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            value = timezone;
        } else {
            value = timezone;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    private void setConnectionType(String value) {
        // guardIndex is written twice from the same saved guardCounter; from guardCounter 1 it
        // goes to 12, then to 118.
        int current = guardCounter;
        int step = current + 11;
        guardIndex = step % 128;
        int parity = step % 2 != 0 ? 34 : 30;
        connectionType = value;
        if (parity == 34) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Adds to the saved guardCounter, so this second write replaces the guardIndex set above.
        current += 117;
        guardIndex = current % 128;
        int nextParity = current % 2;
    }

    private String getConnectionType() {
        // Only guardCounter is updated; both arms return connectionType.
        int step = guardIndex + 51;
        guardCounter = step % 128;
        String value;
        if ((step % 2 == 0 ? 44 : 48) != 44) {
            value = connectionType;
        } else {
            value = connectionType;
            try {
                int trap = 77 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    private void setBundleId(String value) {
        // guardIndex does not change inside this method, so guardCounter ends at (guardIndex + 91)
        // % 128; from guardIndex 0 that is 91.
        int step = guardIndex + 47;
        guardCounter = step % 128;
        int parity = step % 2 == 0 ? 1 : 0;
        bundleId = value;
        if (parity == 1) {
            try {
                ((CommandDispatcher) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = guardIndex + 91;
        guardCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private String getBundleId() {
        // guardIndex is written from guardCounter + 101 and then replaced by guardCounter + 75,
        // since guardCounter does not change in between.
        int step = guardCounter + 101;
        guardIndex = step % 128;
        String value;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            value = bundleId;
        } else {
            value = bundleId;
            try {
                ((CommandDispatcher) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = guardCounter + 75;
        guardIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    private void setAppName(String value) {
        // From guardIndex 0, guardCounter becomes 47 and guardIndex becomes (47 + 99) % 128 = 18.
        int step = guardIndex + 47;
        int current = guardCounter = step % 128;
        int parity = step % 2;
        appName = value;
        int nextStep = current + 99;
        guardIndex = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Declared to return Object but yields the String field appName.
     */
    private Object getAppName() {
        int current = guardCounter;
        int step = current + 55;
        guardIndex = step % 128;
        int parity = step % 2;
        String value = appName;
        // Starts from the saved guardCounter and replaces the guardIndex written above; from
        // guardCounter 1, guardIndex goes 56 then 40, and 40 is even, so the final return is
        // reached.
        int nextStep = current + 39;
        guardIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    private void setUserAgent(String value) {
        // From guardIndex 0, step is 117, which is odd, so parity is 1 and the branch is skipped;
        // guardIndex then becomes (117 + 91) % 128 = 80.
        int step = guardIndex + 117;
        guardCounter = step % 128;
        int parity = step % 2 == 0 ? 0 : 1;
        userAgent = value;
        if (parity == 0) {
            try {
                ((CommandDispatcher) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = guardCounter + 91;
        guardIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 70 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Declared to return Object but yields the String field userAgent. From guardCounter 1,
     * guardIndex becomes 76 and guardCounter becomes 117.
     */
    private Object getUserAgent() {
        int step = guardCounter + 75;
        int current = guardIndex = step % 128;
        int parity = step % 2;
        String value = userAgent;
        int nextStep = current + 41;
        guardCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * Builds a JSON snapshot of nine of the twelve fields; osVersion, appName and userAgent are
     * never written into it.
     */
    private JSONObject toJson() {
        // A fresh object on each call, so callers never share state through the result.
        JSONObject object = new JSONObject();
        try {
            // putOpt skips a pair whose value is null, so a field that was never set leaves its
            // key out rather than storing a JSON null.
            object.putOpt(StringDecryptor.decodedString32, sessionId);
            object.putOpt(StringDecryptor.decodedString33, sdkVersion);
            object.putOpt(StringDecryptor.decodedString29, appKey);
            object.putOpt(StringDecryptor.decodedString28, deviceModel);
            object.putOpt(StringDecryptor.decodedString30, country);
            object.putOpt(StringDecryptor.decodedString31, language);
            object.putOpt(StringDecryptor.decodedString34, timezone);
            object.putOpt(StringDecryptor.decodedString35, connectionType);
            object.putOpt(StringDecryptor.decodedString36, bundleId);
        } catch (JSONException e) {
            // On a JSONException, the object filled so far is returned, and the counter update
            // below is skipped.
            return object;
        }
        // The counter step after a normal build has no effect on the returned object.
        int step = guardCounter + 97;
        guardIndex = step % 128;
        int parity = step % 2;
        return object;
    }

    // Maps the command name to an action index, then runs that action.
    @Override
    public final Object invoke(String name, List<Object> args, BridgeContext context) {
        // Calling with a null name throws NullPointerException here. The hash only narrows the
        // candidates; each case still compares the full name, so a different string with the same
        // hash falls to index -1.
        int hashCode = name.hashCode();
        int one = 1;
        int command;
        switch (hashCode) {
            case -2118395364:
                {
                    // Each argument passed to decryptChars or decryptWords comes from platform
                    // calls on fixed inputs, or from a clock or volume reading reduced to its sign
                    // (-1, 0 or 1), so the arguments stay fixed from call to call.
                    int shift = 114 - MotionEvent.axisFromString("");
                    int rotation = TextUtils.indexOf("", '0', 0) + 3;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // The expected name is decoded again on each call; intern gives the pooled
                    // instance, but the comparison is still equals.
                    if (name.equals(decryptChars(true, shift, rotation,
                            16 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            "").intern())) {
                        command = 7;
                        break;
                    }
                    command = -1;
                    break;
                }
            case -2061646392:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    // The clamp pattern (x > 0 ? 1 : x == 0 ? 0 : -1) turns a float or long into
                    // its sign before it is used as an offset.
                    if (name.equals(decryptChars(false, 118 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            1 - Color.blue(0), 12 - TextUtils.indexOf("", "", 0),
                            "").intern())) {
                        command = 12;
                        break;
                    }
                    command = -1;
                    break;
                }
            case -1670022962:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (name.equals(decryptChars(false, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 112,
                            TextUtils.getOffsetBefore("", 0) + 2, 11 - (ViewConfiguration.getLongPressTimeout() >> 16),
                            "").intern())) {
                        command = 20;
                        break;
                    }
                    command = -1;
                    break;
                }
            case -1616003519:
                {
                    int[] encoded = {};
                    float length = PointF.length(0.0F, 0.0F);
                    // A matching name selects index 2 or 3 depending on parity: with guardCounter
                    // 1, step is 124, which is even, so index 3 (read appKey) is chosen; an odd
                    // step gives 2 (write appKey).
                    if (name.equals(decryptWords(encoded, 13 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                        int step = guardCounter + 123;
                        guardIndex = step % 128;
                        if (step % 2 != 0) {
                            command = 2;
                            break;
                        }
                        command = 3;
                        break;
                    }
                    command = -1;
                    break;
                }
            case -1585083924:
                {
                    int shift = 116 - ExpandableListView.getPackedPositionGroup(0L);
                    int rotation = 11 - View.MeasureSpec.getMode(0);
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decryptChars(false, shift, rotation, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 15,
                            "").intern())) {
                        command = 4;
                        break;
                    }
                    command = -1;
                    break;
                }
            case -1581443134:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The ternary against 75 inverts the test: a match gives 75, skips the -1
                    // branch and selects index 21.
                    if ((name.equals(decryptChars(false, 113 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            (byte) KeyEvent.getModifierMetaStateMask() + 11,
                            11 - (ViewConfiguration.getScrollBarSize() >> 8),
                            "").intern()) ? 75 : 38) != 75) {
                        command = -1;
                        break;
                    }
                    command = 21;
                    break;
                }
            case -1448564938:
                if (name.equals(decryptWords(new int[]{}, View.combineMeasuredStates(0, 0) + 16).intern())) {
                    int step = guardIndex + 19;
                    guardCounter = step % 128;
                    // An even step gives index 81, which no case in the second switch handles, so
                    // the call returns null; from guardIndex 0 the step is 19, which is odd, and
                    // index 19 (read bundleId) is chosen.
                    if (step % 2 == 0) {
                        command = 81;
                        break;
                    }
                    command = 19;
                    break;
                }
                command = -1;
                break;
            case -1295434132:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    // A match yields 0, which differs from 1, so index 22 (write userAgent) is
                    // selected.
                    if ((name.equals(decryptChars(false, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 115,
                            56 - AndroidCharacter.getMirror('0'), 14 - ExpandableListView.getPackedPositionGroup(0L),
                            "").intern())
                            ? 0 : 1) != 1) {
                        command = 22;
                        break;
                    }
                    command = -1;
                    break;
                }
            case -1207642840:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decryptChars(true, 117 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            7 - (android.os.Process.myTid() >> 22), ExpandableListView.getPackedPositionType(0L) + 15,
                            "").intern())) {
                        command = 6;
                        break;
                    }
                    command = -1;
                    break;
                }
            case -1027873480:
                // A match yields 71, so the -1 branch is skipped and index 10 (write country) is
                // chosen.
                if ((name.equals(decryptChars(false, View.MeasureSpec.getSize(0) + 116, -ImageFormat.getBitsPerPixel(0),
                        10 - KeyEvent.keyCodeFromString(""), "").intern())
                        ? 71 : 60) != 71) {
                    command = -1;
                    break;
                }
                command = 10;
                break;
            case -869156349:
                if (name.equals(decryptWords(new int[]{},
                        6 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                    int step = guardIndex + 101;
                    guardCounter = step % 128;
                    // From guardIndex 0, step is 101, which is odd, so 45 is compared with 39 and
                    // index 24 (toJson) is chosen; an even step gives 110, which has no action and
                    // returns null.
                    command = (step % 2 == 0 ? 39 : 45) != 39 ? 24 : 110;
                    break;
                }
                command = -1;
                break;
            case -841872307:
                if (name.equals(decryptWords(new int[]{}, 13 - TextUtils.indexOf("", "", 0)).intern())) {
                    command = 2;
                    break;
                }
                command = -1;
                break;
            case -587837303:
                if (name.equals(decryptWords(new int[]{}, Color.blue(0) + 16).intern())) {
                    int step = guardIndex + 13;
                    guardCounter = step % 128;
                    // An even step gives index 19 (read bundleId) and an odd one gives 16 (write
                    // connectionType); from guardIndex 0 the step is 13, so 16.
                    if ((step % 2 != 0 ? 0 : one) != 0) {
                        command = 19;
                        break;
                    }
                    command = 16;
                    break;
                }
                command = -1;
                break;
            case -75693804:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decryptChars(true,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 106,
                            uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 7,
                            "").intern())) {
                        int step = guardCounter + 15;
                        guardIndex = step % 128;
                        int parity = step % 2;
                        command = 1;
                        break;
                    }
                    command = -1;
                    break;
                }
            case 476302072:
                if (name.equals(decryptWords(new int[]{}, ExpandableListView.getPackedPositionType(0L) + 14).intern())) {
                    int step = guardIndex + 103;
                    guardCounter = step % 128;
                    // An odd step picks index 23 (read userAgent); an even one yields 100, which
                    // has no action. From guardIndex 0 the step is 103, which is odd.
                    command = (step % 2 == 0 ? 81 : 86) != 86 ? 100 : 23;
                    break;
                }
                command = -1;
                break;
            case 684328276:
                if (name.equals(decryptChars(false, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 116,
                        KeyEvent.keyCodeFromString("") + 9, TextUtils.lastIndexOf("", '0', 0, 0) + 13,
                        "").intern())) {
                    int step = guardCounter + 115;
                    guardIndex = step % 128;
                    // An even step picks index 13 (read language); from guardCounter 1 the step is
                    // 116, which is even. An odd step gives 94, which returns null.
                    command = step % 2 != 0 ? 94 : 13;
                    break;
                }
                command = -1;
                break;
            case 1014959530:
                if (name.equals(decryptChars(true, 113 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        2 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (ViewConfiguration.getEdgeSlop() >> 16) + 16,
                        "").intern())) {
                    int step = guardIndex + 75;
                    guardCounter = step % 128;
                    // From guardIndex 0 the step is 75, which is odd, so index 18 (write bundleId)
                    // is chosen; an even step gives 102, which has no action.
                    command = step % 2 == 0 ? 102 : 18;
                    break;
                }
                command = -1;
                break;
            case 1076166944:
                {
                    int shift = Color.green(0) + 113;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // A match yields 0, which is not different from 0, so the -1 branch is skipped
                    // and index 9 (read deviceModel) is chosen.
                    if ((name.equals(decryptChars(false, shift, 3 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 14,
                            "").intern()) ? 0
                            : one) != 0) {
                        command = -1;
                        break;
                    }
                    command = 9;
                    break;
                }
            case 1243605525:
                if (name.equals(decryptWords(new int[]{}, (ViewConfiguration.getTapTimeout() >> 16) + 16).intern())) {
                    int step = guardCounter + 87;
                    guardIndex = step % 128;
                    // From guardCounter 1 the step is 88, which is even, so index 17 (read
                    // connectionType) is chosen; an odd step gives 109.
                    command = step % 2 != 0 ? 109 : 17;
                    break;
                }
                command = -1;
                break;
            case 1330288580:
                // A match yields 1, so the -1 branch is skipped and index 11 (read country) is
                // chosen.
                if ((name.equals(decryptChars(true, 113 - TextUtils.indexOf("", '0'), AndroidCharacter.getMirror('0') - 38,
                        TextUtils.indexOf("", "", 0, 0) + 10, "")
                        .intern()) ? 1 : 0) != 1) {
                    command = -1;
                    break;
                }
                command = 11;
                break;
            case 1390601082:
                if (name.equals(decryptWords(new int[]{}, Color.alpha(0) + 8).intern())) {
                    command = 14;
                    break;
                }
                command = -1;
                break;
            case 1799130848:
                {
                    int shift = 114 - ExpandableListView.getPackedPositionChild(0L);
                    int rotation = TextUtils.indexOf("", "") + 7;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decryptChars(false, shift, rotation,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 14,
                            "").intern())) {
                        int step = guardIndex + 117;
                        guardCounter = step % 128;
                        int parity = step % 2;
                        command = 5;
                        break;
                    }
                    command = -1;
                    break;
                }
            case 1850298156:
                if (name.equals(decryptWords(new int[]{}, 13 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    command = 8;
                    break;
                }
                command = -1;
                break;
            case 1951713542:
                {
                    int shift = KeyEvent.normalizeMetaState(0) + 111;
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(decryptChars(true, shift, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 8,
                            "").intern())) {
                        command = 15;
                        break;
                    }
                    command = -1;
                    break;
                }
            case 1984415776:
                if (name.equals(decryptChars(true, 108 - ExpandableListView.getPackedPositionType(0L), Color.blue(0) + 1,
                        6 - TextUtils.lastIndexOf("", '0', 0), "").intern())) {
                    command = 0;
                    break;
                }
                command = -1;
                break;
            // Any hash not listed here gives -1, so the call returns null without touching state.
            default:
                command = -1;
                break;
        }
        // Even indices from 0 to 22 call a setter and odd indices from 1 to 23 return the matching
        // getter's value, in field-declaration order except that appKey takes 2 and 3 and
        // sdkVersion takes 6 and 7; 24 returns toJson.
        switch (command) {
            case 0:
                // The first argument is fetched as a String through getArg and passed to the
                // setter; what happens with an absent or non-string argument is decided inside
                // getArg.
                setSessionId(getArg(args, 0, String.class));
                break;
            case 1:
                return getSessionId();
            case 2:
                setAppKey(getArg(args, 0, String.class));
                break;
            case 3:
                return getAppKey();
            case 4:
                setOsVersion(getArg(args, 0, String.class));
                break;
            case 5:
                return getOsVersion();
            case 6:
                setSdkVersion(getArg(args, 0, String.class));
                break;
            case 7:
                return getSdkVersion();
            case 8:
                setDeviceModel(getArg(args, 0, String.class));
                break;
            case 9:
                return getDeviceModel();
            case 10:
                setCountry(getArg(args, 0, String.class));
                break;
            case 11:
                return getCountry();
            case 12:
                setLanguage(getArg(args, 0, String.class));
                break;
            case 13:
                return getLanguage();
            case 14:
                setTimezone(getArg(args, 0, String.class));
                break;
            case 15:
                return getTimezone();
            case 16:
                setConnectionType(getArg(args, 0, String.class));
                break;
            case 17:
                return getConnectionType();
            case 18:
                setBundleId(getArg(args, 0, String.class));
                break;
            case 19:
                return getBundleId();
            case 20:
                setAppName(getArg(args, 0, String.class));
                break;
            case 21:
                return getAppName();
            case 22:
                setUserAgent(getArg(args, 0, String.class));
                break;
            case 23:
                return getUserAgent();
            case 24:
                return toJson();
            // Covers -1 and every out-of-range index chosen above, such as 81, 94 or 110.
            default:
                break;
        }
        // Setter commands and unrecognized names both end here, so null is returned either way.
        return null;
    }

    /**
     * guardCounter and guardIndex are static and updated without synchronization; every update
     * takes (value + odd constant) % 128 from non-negative values, so both stay in 0 to 127 and
     * cannot overflow.
     */
    private static int guardCounter = 1;

    /**
     * Subtracted from every shifted character in decryptChars, so the net per-character offset is
     * shift minus 13.
     */
    private static int charOffset = 13;

    private static int guardIndex;

    /**
     * decryptWords copies this array with clone before each decode, so changes made while decoding
     * never reach the shared array.
     */
    private static int[] blockKey = {};

    // Decodes a string by shifting each character, rotating the result and optionally reversing it.
    private static String decryptChars(boolean reverse, int shift, int rotation, int length, String encoded) {
        // Precondition: encoded must hold at least length characters and must not be null when
        // length is positive, since source is indexed up to length - 1.
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // The loop counter and current character live in shared static fields of CharShiftState,
        // so the lock keeps concurrent decodes from overwriting each other's progress.
        synchronized (CharShiftState.lock) {
            char[] chars = new char[length];
            CharShiftState.index = 0;
            while (CharShiftState.index < length) {
                CharShiftState.current = source[CharShiftState.index];
                // Char arithmetic wraps modulo 65536, so a shift that passes zero or the top of
                // the range wraps instead of failing.
                chars[CharShiftState.index] = (char) (CharShiftState.current + shift);
                chars[CharShiftState.index] -= charOffset;
                CharShiftState.index++;
            }
            // Rotates left by rotation places: for length 5 and rotation 2, positions [a b c d e]
            // become [c d e a b]. Rotation must not exceed length, or the arraycopy bounds fail.
            if (rotation > 0) {
                CharShiftState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Both copies read from the snapshot copy, not from chars, so the second arraycopy
                // does not see the first one's writes.
                System.arraycopy(copy, 0, chars, length - CharShiftState.rotation, CharShiftState.rotation);
                System.arraycopy(copy, CharShiftState.rotation, chars, 0, length - CharShiftState.rotation);
            }
            // Reversal runs after rotation, so a reversed result is the mirror image of the
            // rotated array.
            if (reverse) {
                char[] reversed = new char[length];
                CharShiftState.index = 0;
                while (CharShiftState.index < length) {
                    reversed[CharShiftState.index] = chars[length - CharShiftState.index - 1];
                    CharShiftState.index++;
                }
                chars = reversed;
            }
            result = new String(chars);
        }
        return result;
    }

    // Decodes a string from packed 32-bit words with a 16-round Feistel cipher keyed by blockKey.
    private static String decryptWords(int[] data, int length) {
        String result;
        // The lock covers every read and write of BlockCipherState's static fields, which hold the
        // loop index and the two halves of the current block.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Each 32-bit input word gives two chars, so out has twice as many slots as data;
            // data.length must be even, because each pass reads index and index + 1.
            char[] out = new char[data.length << 1];
            int[] key = blockKey.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < data.length) {
                // Each int is split into its high and low 16 bits as chars, and the pair is then
                // put back into 32-bit left and right halves.
                block[0] = (char) (data[BlockCipherState.index] >> 16);
                block[1] = (char) data[BlockCipherState.index];
                block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                block[3] = (char) data[BlockCipherState.index + 1];
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.prepareKey(key);
                // Sixteen rounds use key[0] to key[15]; each round XORs left with a subkey, feeds
                // the result through round, XORs that into right and swaps the halves.
                for (int step = 0; step < 16; step++) {
                    BlockCipherState.right = BlockCipherState.round(BlockCipherState.left ^= key[step]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // Undoes the last round's swap, then XORs old left with key[16] and old right with
                // key[17], so the key needs at least 18 entries.
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ key[16];
                BlockCipherState.left ^= key[17];
                int leftOut = BlockCipherState.left;
                int rightOut = BlockCipherState.right;
                // The halves are split back into four chars with unsigned shifts, so the high char
                // is not sign-extended.
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                // prepareKey runs again after each block, so every block starts from whatever key
                // state that call leaves.
                BlockCipherState.prepareKey(key);
                out[BlockCipherState.index << 1] = block[0];
                out[(BlockCipherState.index << 1) + 1] = block[1];
                out[(BlockCipherState.index << 1) + 2] = block[2];
                out[(BlockCipherState.index << 1) + 3] = block[3];
                // Advances by two words per pass, matching the four chars written into out.
                BlockCipherState.index += 2;
            }
            // Keeps only the first length chars, which trims padding from the last block; length
            // must not exceed data.length * 2.
            result = new String(out, 0, length);
        }
        return result;
    }

    /**
     * Calls Object's hashCode through super, bypassing any override in the class hierarchy.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
