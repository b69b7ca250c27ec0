package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

final class TimeTracker {
    private static char[] cipherTable = {};
    private static char cipherKey = '\u0005';
    private static long cipherSeed = -1195230167517349839L;
    private int trackId;
    
    private long baseTime;
    private long startTime;
    
    private long accumulatedTime;
    private long lastTime;
    
    private Boolean foreground = null;
    
    // Counters driving the opaque branch conditions below
    private static int onLayoutCallCount = 1;
    private static int trackCount;
    
    
    TimeTracker(int trackId) {
        this.trackId = trackId;

        SdkManager.getInstance().addCallback(new ActionCallback() {
            private static long key = -1553313225803651701L;
            private static int managePlaysCallCount = 1;
            private static int onActionCallCount;

            @Override
            public final void execute() {
                int counter = onActionCallCount + 73;
                managePlaysCallCount = counter % 128;
                RemoteConfig remoteConfig = SdkManager.getInstance().getRemoteConfig();
                long expiry = remoteConfig.getDelay();
                if (expiry != 0L) {
                    TimeTracker.this.foreground = Boolean.TRUE;
                } else {
                    int nextCounter = managePlaysCallCount + 125;
                    onActionCallCount = nextCounter % 128;
                    int parity = nextCounter % 2;
                    TimeTracker.this.foreground = Boolean.FALSE;
                    expiry = remoteConfig.getExpiry();
                    Logger.logException(decrypt("",
                            9277 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(),
                            decrypt("",
                            30631 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), null, false);
                }
                TimeTracker.this.baseTime = remoteConfig.getDuration();
                TimeTracker.this.startTime = remoteConfig.getExpiry();
                TimeTracker.this.accumulatedTime = expiry - TimeTracker.this.baseTime;
                TimeTracker.this.lastTime = expiry - TimeTracker.this.startTime;
            }

            // Decodes an obfuscated string constant
            private static String decrypt(String text, int step) {
                char[] chars = (char[]) (text != null ? text.toCharArray() : text);
                String result;
                synchronized (XorDecoderState.lock) {
                    XorDecoderState.key = step;
                    char[] decoded = new char[chars.length];
                    XorDecoderState.index = 0;
                    while (XorDecoderState.index < chars.length) {
                        decoded[XorDecoderState.index] = (char) (int) (chars[XorDecoderState.index]
                                ^ XorDecoderState.index * XorDecoderState.key ^ key);
                        XorDecoderState.index++;
                    }
                    result = new String(decoded);
                }
                return result;
            }
        });
    }

    final boolean collect(JSONObject json) {
        if (!hasTimeKeys(json)) {
            int step = trackCount + 99;
            onLayoutCallCount = step % 128;
            if (step % 2 == 0) {
                Boolean current = foreground;
                int state;
                try {
                    int trap = 44 / 0;
                    state = current != null ? 90 : 40;
                } catch (Throwable e) {
                    throw e;
                }
                if (state == 40) {
                    int nextStep = onLayoutCallCount + 113;
                    trackCount = nextStep % 128;
                    int parity = nextStep % 2;
                    return false;
                }
            } else if (foreground == null) {
                int nextStep = onLayoutCallCount + 113;
                trackCount = nextStep % 128;
                int parity = nextStep % 2;
                return false;
            }
            try {
                writeTimes(json);
            } catch (Exception e) {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                String tag = decodeString(22 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        "",
                        (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 82)).intern();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Logger.logException(tag,
                        decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 24,
                        "",
                        (byte) (View.combineMeasuredStates(0, 0) + 12)).intern(), e, false);
                int nextStep = onLayoutCallCount + 113;
                trackCount = nextStep % 128;
                int parity = nextStep % 2;
                return false;
            }
            int nextStep = trackCount + 79;
            onLayoutCallCount = nextStep % 128;
            if (nextStep % 2 == 0) {
                int length = ((Object[]) null).length;
                return true;
            }
            return true;
        }
        int step = onLayoutCallCount + 113;
        trackCount = step % 128;
        int parity = step % 2;
        return false;
    }

    private void writeTimes(JSONObject json) {
        int step = onLayoutCallCount + 29;
        trackCount = step % 128;
        int parity = step % 2;
        boolean accumulated;
        try {
            long total;
            if ((parity == 0
                    ? json.optInt(decodeString(3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "",
                    (byte) (22 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern(), 1) != this.trackId
                    : json.optInt(decodeString(5 % (ViewConfiguration.getMinimumFlingVelocity() * 57), "",
                    (byte) (71 - ViewConfiguration.getLongPressTimeout() / 23)).intern(), 1) != this.trackId)
                    && !isNearLastTime(json)) {
                total = json.optLong(decodeString(3 - TextUtils.getOffsetAfter("", 0), "",
                        (byte) (View.MeasureSpec.getSize(0) + 50)).intern()) + this.lastTime;
                json.put(decodeText("", 1 - Gravity.getAbsoluteGravity(0, 0)).intern(), this.lastTime);
                accumulated = false;
            } else {
                total = json.optLong(decodeText("",
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1).intern()) + this.accumulatedTime;
                json.put(decodeText("", -TextUtils.lastIndexOf("", '0', 0)).intern(), this.accumulatedTime);
                accumulated = true;
            }
            json.put(JsonKeys.TOTAL_TIME, total);
            if (!this.foreground) {
                int nextStep = onLayoutCallCount + 65;
                trackCount = nextStep % 128;
                int nextParity = nextStep % 2;
                json.put((nextParity != 0
                        ? decodeText("", -TextUtils.lastIndexOf("", '\u0010', 1))
                        : decodeText("", -TextUtils.lastIndexOf("", '0', 0)))
                        .intern(), false);
            }
        } catch (JSONException e) {
            return;
        }
        writeDuration(json, accumulated);
        writeForeground(json, accumulated);
    }

    private static boolean hasTimeKeys(JSONObject json) {
        if (!json.has(decodeText("", (android.os.Process.myTid() >> 22) + 1).intern())) {
            int step = trackCount + 23;
            onLayoutCallCount = step % 128;
            if (step % 2 != 0
                    ? !json.has(decodeText("", KeyEvent.normalizeMetaState(0) + 1).intern())
                    : !json.has(decodeText("", 0 % KeyEvent.normalizeMetaState(1)).intern())) {
                int nextStep = trackCount + 67;
                onLayoutCallCount = nextStep % 128;
                int parity = nextStep % 2;
                return false;
            }
        }
        return true;
    }

    private void writeDuration(JSONObject json, boolean accumulated) {
        if (json.has(decodeString(3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "",
                (byte) (51 - KeyEvent.keyCodeFromString(""))).intern())) {
            int counter = trackCount;
            int step = counter + 47;
            onLayoutCallCount = step % 128;
            long stored;
            long offset;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (!accumulated) {
                stored = json.optLong(decodeString(ImageFormat.getBitsPerPixel(0) + 4, "",
                        (byte) (TextUtils.getOffsetAfter("", 0) + 51)).intern());
                offset = this.lastTime;
            } else {
                counter += 37;
                onLayoutCallCount = counter % 128;
                int parity = counter % 2;
                stored = json.optLong(decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 3, "",
                        (byte) (102 - View.MeasureSpec.makeMeasureSpec(0, 0))).intern());
                offset = this.accumulatedTime;
            }
            long total = stored + offset;
            try {
                int length = KeyEvent.getDeadChar(0, 0) + 3;
                float maxVolume = AudioTrack.getMaxVolume();
                json.put(decodeString(length, "", (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 50))
                        .intern(), total);
            } catch (JSONException e) {
                return;
            }
            int nextStep = onLayoutCallCount + 107;
            trackCount = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }

    private void writeForeground(JSONObject json, boolean accumulated) {
        int step = onLayoutCallCount + 5;
        trackCount = step % 128;
        int parity = step % 2;
        float minVolume = AudioTrack.getMinVolume();
        JSONObject nested = json.optJSONObject(decodeString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 9,
                "", (byte) (3 - (android.os.Process.myTid() >> 22))).intern());
        if (nested == null) {
            return;
        }
        int nextStep = trackCount + 77;
        onLayoutCallCount = nextStep % 128;
        int nextParity = nextStep % 2;
        Long value = null;
        if (nextParity == 0) {
            int trap = 22 / 0;
        }
        if (!accumulated) {
            long stored = nested.optLong(decodeString(1 - KeyEvent.keyCodeFromString(""), "",
                    (byte) (15 - TextUtils.indexOf("", '0'))).intern());
            if (stored > 0L) {
                value = stored + this.lastTime;
            }
        } else {
            int length = -16777215 - Color.rgb(0, 0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            long stored = nested.optLong(decodeString(length, "",
                    (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 12)).intern());
            if (stored > 0L) {
                int lastStep = trackCount + 113;
                onLayoutCallCount = lastStep % 128;
                int lastParity = lastStep % 2;
                value = lastParity == 0 ? Long.valueOf(stored * this.accumulatedTime) : Long.valueOf(stored + this.accumulatedTime);
            }
        }
        if (value != null) {
            try {
                nested.put(decodeString(1 - (KeyEvent.getMaxKeyCode() >> 16), "", (byte) (16 - Color.red(0))).intern(), value);
            } catch (JSONException e) {
            }
        }
    }
    
    private boolean isNearLastTime(JSONObject json) {
        int step = trackCount + 63;
        onLayoutCallCount = step % 128;
        int parity = step % 2;
        if (Math.abs(this.startTime - this.baseTime - (json.optLong(decodeString(2 - TextUtils.indexOf("", '0', 0), "",
                (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 50)).intern())
                - json.optLong(decodeText("", -TextUtils.lastIndexOf("", '0')).intern()))) <= 10L) {
            int nextStep = onLayoutCallCount + 27;
            trackCount = nextStep % 128;
            return nextStep % 2 == 0;
        }
        int nextStep = onLayoutCallCount + 95;
        trackCount = nextStep % 128;
        int nextParity = nextStep % 2;
        return false;
    }

    // Decodes an obfuscated string constant using the pair substitution table
    private static String decodeString(int length, String text, byte shift) {
        char[] textChars = (char[]) (text != null ? text.toCharArray() : text);
        String result;
        synchronized (PairDecoderState.lock) {
            char[] table = cipherTable;
            char key = cipherKey;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (textChars[length] - shift);
            }
            if (length > 1) {
                PairDecoderState.index = 0;
                while (PairDecoderState.index < length) {
                    PairDecoderState.first = textChars[PairDecoderState.index];
                    PairDecoderState.second = textChars[PairDecoderState.index + 1];
                    if (PairDecoderState.first == PairDecoderState.second) {
                        decoded[PairDecoderState.index] = (char) (PairDecoderState.first - shift);
                        decoded[PairDecoderState.index + 1] = (char) (PairDecoderState.second - shift);
                    } else {
                        PairDecoderState.firstRow = PairDecoderState.first / key;
                        PairDecoderState.firstColumn = PairDecoderState.first % key;
                        PairDecoderState.secondRow = PairDecoderState.second / key;
                        PairDecoderState.secondColumn = PairDecoderState.second % key;
                        if (PairDecoderState.firstColumn == PairDecoderState.secondColumn) {
                            PairDecoderState.firstRow = (PairDecoderState.firstRow + key - 1) % key;
                            PairDecoderState.secondRow = (PairDecoderState.secondRow + key - 1) % key;
                            int firstIndex = PairDecoderState.firstRow * key + PairDecoderState.firstColumn;
                            int secondIndex = PairDecoderState.secondRow * key + PairDecoderState.secondColumn;
                            decoded[PairDecoderState.index] = table[firstIndex];
                            decoded[PairDecoderState.index + 1] = table[secondIndex];
                        } else if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
                            PairDecoderState.firstColumn = (PairDecoderState.firstColumn + key - 1) % key;
                            PairDecoderState.secondColumn = (PairDecoderState.secondColumn + key - 1) % key;
                            int firstIndex = PairDecoderState.firstRow * key + PairDecoderState.firstColumn;
                            int secondIndex = PairDecoderState.secondRow * key + PairDecoderState.secondColumn;
                            decoded[PairDecoderState.index] = table[firstIndex];
                            decoded[PairDecoderState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairDecoderState.firstRow * key + PairDecoderState.secondColumn;
                            int secondIndex = PairDecoderState.secondRow * key + PairDecoderState.firstColumn;
                            decoded[PairDecoderState.index] = table[firstIndex];
                            decoded[PairDecoderState.index + 1] = table[secondIndex];
                        }
                    }
                    PairDecoderState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    // Decodes an obfuscated string constant; the first four chars of the shuffled array are the key
    private static String decodeText(String text, int keyOffset) {
        char[] chars = (char[]) (text != null ? text.toCharArray() : text);
        String result;
        synchronized (StringCipher.lock) {
            char[] decoded = StringCipher.shuffle(cipherSeed, chars, keyOffset);
            StringCipher.index = 4;
            while (StringCipher.index < decoded.length) {
                StringCipher.cursor = StringCipher.index - 4;
                decoded[StringCipher.index] = (char) (int) (decoded[StringCipher.index]
                        ^ decoded[StringCipher.index % 4] ^ StringCipher.cursor * cipherSeed);
                StringCipher.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
