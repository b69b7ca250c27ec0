/*
 * Implements AdapterConfig for the MobileAds class: it supplies a tag, the target class, a
 * key-value entry, a YandexBridge settings object and an app name. Every text comes from a private
 * decode routine keyed by a static long. Static phase and sequence counters are stepped on each
 * call and pick code paths by their parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.yandex.mobile.ads.common.MobileAds;

public final class YandexConfig
        implements AdapterConfig
{
    private static int sequence;
    private static long key = 2908425743096906337L;
    private static int phase = 1;

    @Override
    public final String getTag()
    {
        int step;
        int seed;
        step = phase + 121;
        sequence = step % 128;
        // The arm is chosen by the parity of phase + 121; both arms derive the seed from the
        // scroll delay.
        if ((step % 2 != 0 ? 'R' : 'U') != 'R')
        {
            seed = 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        }
        else
        {
            seed = (ViewConfiguration.getScrollDefaultDelay() / 'N') + 0;
        }
        return decrypt("", seed).intern();
    }

    @Override
    public final Class getTargetClass()
    {
        int step = phase + 85;
        int state = sequence = step % 128;
        int parity = step % 2;
        // Referencing MobileAds.class needs that class on the classpath; the value returned does
        // not depend on the parity test below.
        Class<MobileAds> sdkClass = MobileAds.class;
        int nextStep = state + 23;
        phase = nextStep % 128;
        // Odd nextStep picks '&', which returns sdkClass right away.
        if ((nextStep % 2 == 0 ? '\35' : '&') != '\35')
        {
            return sdkClass;
        }
        try
        {
            // Dereferences null on this branch
            ((YandexConfig) null).baseHashCode();
            return sdkClass;
        }
        catch (Throwable e)
        {
            throw e;
        }
    }

    @Override
    public final ConfigEntries.KeyValue getKeyValue()
    {
        // The key and the value are decoded before the counters move, each with its own seed.
        ConfigEntries.KeyValue keyValue = new ConfigEntries.KeyValue(decrypt("", (ViewConfiguration.getPressedStateDuration() >> 16) + 1).intern(), decrypt("", -TextUtils.lastIndexOf("", '0')).intern());
        int step = sequence + 65;
        phase = step % 128;
        if ((step % 2 == 0 ? 76 : 70) != 76)
        {
            return keyValue;
        }
        try
        {
            // Dereferences null on this branch
            int length = ((Object[]) null).length;
            return keyValue;
        }
        catch (Throwable e)
        {
            throw e;
        }
    }

    @Override
    public final BaseBridge getSettings()
    {
        // The bridge is built from one decoded string; the counter update after it does not touch
        // the bridge.
        YandexBridge bridge = new YandexBridge(decrypt("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1).intern());
        int step = sequence + 113;
        phase = step % 128;
        int parity = step % 2;
        return bridge;
    }

    @Override
    public final String getAppName()
    {
        int step = phase + 41;
        sequence = step % 128;
        int parity = step % 2;
        // appName is decoded between two counter updates; both read phase, so the second one
        // overwrites sequence.
        String appName = decrypt("", 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        int nextStep = phase + 47;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
        return appName;
    }

    // Decodes an obfuscated string; the first four decoded chars act as the mask
    private static String decrypt(String encoded, int seed)
    {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (StringCipher.lock)
        {
            // From position 4 on, each char is XORed with decoded[index % 4] and with (index - 4)
            // times key; the char at 5 uses mask char 1 and multiplier 1.
            char[] decoded = StringCipher.shuffle(key, chars, seed);
            StringCipher.index = 4;
            while (StringCipher.index < decoded.length)
            {
                StringCipher.cursor = StringCipher.index - 4;
                decoded[StringCipher.index] = (char) (int) (decoded[StringCipher.index] ^ decoded[StringCipher.index % 4] ^ StringCipher.cursor * key);
                StringCipher.index++;
            }
            // decoded must hold at least four chars, or the length passed here is negative.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    /**
     * Calls Object.hashCode directly, so any override further down is bypassed.
     */
    private int baseHashCode()
    {
        return super.hashCode();
    }
}
