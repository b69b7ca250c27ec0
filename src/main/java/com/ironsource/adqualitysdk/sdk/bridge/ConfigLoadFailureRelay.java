/*
 * Receives the config loader's failure callbacks for an InitTask and reports each as an init
 * failure through SdkSettings.notifyInitFailed. The report carries the owner's settings, the
 * matching ISAdQualityInitError and a decoded message. Each callback advances the shared flowState
 * and flowIndex counters and uses their parity to pick between two branches. Both branches report
 * the same error code but compute the decode arguments differently.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class ConfigLoadFailureRelay implements SdkManager.ConfigLoadCallback {

    private static int flowState = 1;
    private static int flowIndex;
    private static char[] encoded = {};
    private static long key = 9014043122459785953L;
    private InitTask owner;

    ConfigLoadFailureRelay(InitTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onTimeout() {
        // Example: with flowState 1, step is 92, which is even, so the ternary gives 71 and the
        // second branch runs.
        int step = flowState + 91;
        flowIndex = step % 128;
        SdkSettings settings;
        ISAdQualityInitError error;
        int length;
        if ((step % 2 != 0 ? 94 : 71) != 71) {
            settings = this.owner.settings;
            error = ISAdQualityInitError.CONFIG_LOAD_TIMEOUT;
            length = 67 % View.MeasureSpec.getMode(0);
        } else {
            settings = this.owner.settings;
            error = ISAdQualityInitError.CONFIG_LOAD_TIMEOUT;
            length = 35 - View.MeasureSpec.getMode(0);
        }
        SdkSettings.notifyInitFailed(settings, error,
                decode(length, (char) KeyEvent.keyCodeFromString(""), View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
    }

    @Override
    public final void onNoNetwork() {
        // Example: with flowIndex 0, step is 125 and flowState becomes 125; 125 is odd, so the
        // first branch runs.
        int step = flowIndex + 125;
        flowState = step % 128;
        SdkSettings settings;
        ISAdQualityInitError error;
        String message;
        if ((step % 2 == 0 ? 80 : 52) != 80) {
            settings = this.owner.settings;
            error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            long uptimeMillis = SystemClock.uptimeMillis();
            // The length is 20 plus the sign of the uptime, so it is 21 for any positive uptime.
            int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 20;
            char mask = (char) Color.alpha(0);
            float maxVolume = AudioTrack.getMaxVolume();
            message = decode(length, mask, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 34);
        } else {
            settings = this.owner.settings;
            error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            long uptimeMillis = SystemClock.uptimeMillis();
            int length = 34 << (uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1);
            char mask = (char) Color.alpha(0);
            float maxVolume = AudioTrack.getMaxVolume();
            message = decode(length, mask, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 87);
        }
        SdkSettings.notifyInitFailed(settings, error, message.intern());
    }

    /**
     * Builds length chars from encoded, starting at offset, XORing each with index * key and mask.
     * offset + length must not exceed the encoded array, and the lock guards the static index.
     */
    private static String decode(int length, char mask, int offset) {
        String result;
        synchronized (CharDecoderState.lock) {
            char[] chars = new char[length];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < length) {
                chars[CharDecoderState.index] = (char) (int) (encoded[CharDecoderState.index + offset]
                        ^ CharDecoderState.index * key ^ mask);
                CharDecoderState.index++;
            }
            result = new String(chars);
        }
        return result;
    }
}
