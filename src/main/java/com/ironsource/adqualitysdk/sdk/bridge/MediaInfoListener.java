/*
 * Wraps a MediaPlayer.OnInfoListener. Each info event goes first to an InfoHandler, which is given
 * this wrapper so it can reach the chained listener. The event then goes to the chained listener
 * held by ValueHolder, whose answer is returned, or false if none is held. A Throwable from the
 * handler is logged and swallowed, so delegation still runs. The static fields are shared by all
 * instances, as decode keys or as step counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class MediaInfoListener extends ValueHolder<MediaPlayer.OnInfoListener>
        implements MediaPlayer.OnInfoListener {

    /**
     * Each of these is XORed into every decoded char by decryptString, and the char cast keeps
     * only the low 16 bits of seed.
     */
    private static long seed;
    private static char xorKey;
    private static int mixKey;
    private static int cursor;
    static {
        seed = 2731945631543554353L;
        xorKey = 0;
        mixKey = 0;
        cursor = 0;
        callIndex = 1;
    }
    private InfoHandler infoHandler;
    private static int callIndex;


    public interface InfoHandler {
        boolean handleInfo(MediaInfoListener chainedListener, MediaPlayer mp, int what, int extra);
    }

    public MediaInfoListener(MediaPlayer.OnInfoListener chainedListener, InfoHandler infoHandler) {
        super(chainedListener);
        this.infoHandler = infoHandler;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // From the initial callIndex of 1 the step is 106, so cursor becomes 106 and the even
        // parity picks the else branch.
        int step = callIndex + 105;
        cursor = step % 128;
        int parity = step % 2;
        try {
            if (parity != 0) {
                infoHandler.handleInfo(this, mp, what, extra);
                int length = ((Object[]) null).length;
            } else {
                this.infoHandler.handleInfo(this, mp, what, extra);
            }
            // The counters advance here only when the handler returns normally.
            int nextStep = cursor + 115;
            callIndex = nextStep % 128;
            int nextParity = nextStep % 2;
        } catch (Throwable thrown) {
            // The sign of each timeout, as -1, 0 or 1, is added to a constant to form the
            // stateOffset passed to decryptString.
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            String tag = decryptString("", "", (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2142367828, (char) Color.argb(0, 0, 0, 0), "").intern();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Logger.logException(tag, decryptString("", "", -692037736 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 31679), "").intern(), thrown, false);
        }
        if (getValue() != null) {
            int returnStep = callIndex + 1;
            cursor = returnStep % 128;
            int returnParity = returnStep % 2;
            return getValue().onInfo(mp, what, extra);
        }
        return false;
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(java.lang.String stateSeed, java.lang.String keySeed, int stateOffset, char keyMask,
                                       java.lang.String data) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] keyChars = keySeed != null ? keySeed.toCharArray() : null;
        char[] stateChars = stateSeed != null ? stateSeed.toCharArray() : null;
        // The counter and the marker are shared statics, so the whole decode holds
        // MarkerDecodeState.lock.
        synchronized (MarkerDecodeState.lock) {
            char[] keyState = keyChars.clone();
            char[] mixState = stateChars.clone();
            keyState[0] = (char) (keyState[0] ^ keyMask);
            mixState[2] = (char) (mixState[2] + stateOffset);
            int length = dataChars.length;
            char[] output = new char[length];
            MarkerDecodeState.counter = 0;
            // In each round, mixState[slot] first takes the quotient computed from the old
            // keyState[slot]. Then the remainder mod 65535 of keyState[counter % 4] * 32718 +
            // mixState[(counter + 2) % 4] becomes the key char at slot (counter + 3) % 4. The data
            // char is XORed with that new key char and with the static keys.
            while (MarkerDecodeState.counter < length) {
                int mixIndex = (MarkerDecodeState.counter + 2) % 4;
                int slot = (MarkerDecodeState.counter + 3) % 4;
                MarkerDecodeState.marker = (char) ((keyState[MarkerDecodeState.counter % 4] * 32718 + mixState[mixIndex]) % 65535);
                mixState[slot] = (char) ((keyState[slot] * 32718 + mixState[mixIndex]) / 65535);
                keyState[slot] = MarkerDecodeState.marker;
                output[MarkerDecodeState.counter] = (char) (dataChars[MarkerDecodeState.counter] ^ keyState[slot] ^ seed ^ xorKey ^ mixKey);
                MarkerDecodeState.counter++;
            }
            return new String(output);
        }
    }

}
