package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.yandex.mobile.ads.common.MobileAds;

public final class StringProvider
        implements AdapterConfig
{
    private static int sequence;
    private static long key = 2908425743096906337L;
    private static int phase = 1;

    @Override
    public final String getTag()
    {
        int i;
        int j;
        i = phase + 121;
        sequence = i % 128;
        if ((i % 2 != 0 ? 'R' : 'U') != 'R')
        {
            j = 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        }
        else
        {
            j = (ViewConfiguration.getScrollDefaultDelay() / 'N') + 0;
        }
        return decrypt("", j).intern();
    }

    @Override
    public final Class getTargetClass()
    {
        int i = phase + 85;
        int j = sequence = i % 128;
        int parity = i % 2;
        Class<MobileAds> sdkClass = MobileAds.class;
        int k = j + 23;
        phase = k % 128;
        if ((k % 2 == 0 ? '\35' : '&') != '\35')
        {
            return sdkClass;
        }
        try
        {
            // Dereferences null on this branch
            ((StringProvider) null).baseHashCode();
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
        ConfigEntries.KeyValue namepair = new ConfigEntries.KeyValue(decrypt("", (ViewConfiguration.getPressedStateDuration() >> 16) + 1).intern(), decrypt("", -TextUtils.lastIndexOf("", '0')).intern());
        int i = sequence + 65;
        phase = i % 128;
        if ((i % 2 == 0 ? 76 : 70) != 76)
        {
            return namepair;
        }
        try
        {
            // Dereferences null on this branch
            int length = ((Object[]) null).length;
            return namepair;
        }
        catch (Throwable e)
        {
            throw e;
        }
    }

    @Override
    public final BaseBridge getSettings()
    {
        AdEventBridge adeventbridge = new AdEventBridge(decrypt("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1).intern());
        int i = sequence + 113;
        phase = i % 128;
        int parity = i % 2;
        return adeventbridge;
    }

    @Override
    public final String getAppName()
    {
        int i = phase + 41;
        sequence = i % 128;
        int parity = i % 2;
        String s = decrypt("", 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        int j = phase + 47;
        sequence = j % 128;
        int parity2 = j % 2;
        return s;
    }

    // Decodes an obfuscated string; the first four decoded chars act as the mask
    private static String decrypt(String s, int seed)
    {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (StringCipher.lock)
        {
            char[] decoded = StringCipher.shuffle(key, chars, seed);
            StringCipher.index = 4;
            while (StringCipher.index < decoded.length)
            {
                StringCipher.cursor = StringCipher.index - 4;
                decoded[StringCipher.index] = (char) (int) (decoded[StringCipher.index] ^ decoded[StringCipher.index % 4] ^ StringCipher.cursor * key);
                StringCipher.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    private int baseHashCode()
    {
        return super.hashCode();
    }
}
