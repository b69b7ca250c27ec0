/*
 * A bridge with no handlers that always reports itself enabled and resolves no class; its version
 * string comes from XOR-decoding characters under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridge without commands of its own.
 */
public final class DefaultCommandRegistry extends BaseBridge
{
    private static long seed = -6017925275522806505L;

    public DefaultCommandRegistry(final String name) {
        super(name);
    }

    @Override
    final Map<String, Handler> createHandlers()
    {
        return new HashMap<>();
    }

    @Override
    public final boolean isEnabled()
    {
        return true;
    }

    @Override
    public final String getSdkVersion()
    {
        // Color.argb(0, 0, 0, 0) is 0, so the running key passed here is 1019.
        return decodeKey("", 1019 - Color.argb(0, 0, 0, 0)).intern();
    }

    @Override
    final Class resolveClass(String className)
    {
        return null;
    }

     private static String decodeKey(String keyString, int runningKey) {

         char[] keyChars = (keyString != null ? keyString.toCharArray() : null);

         // The loop index and key are static DepthDecodeState fields, so the lock stops concurrent
         // decodes from overwriting them.
         synchronized (DepthDecodeState.lock) {
             DepthDecodeState.count = runningKey;
             char[] decryptedChars = new char[keyChars.length];
             for (DepthDecodeState.depth = 0;
                  DepthDecodeState.depth < keyChars.length;
                  DepthDecodeState.depth++) {

                 // Multiplication binds tighter than XOR, so each character is XORed with index
                 // times key and then with the seed.
                 decryptedChars[DepthDecodeState.depth] = (char) (keyChars[DepthDecodeState.depth] ^
                 DepthDecodeState.depth * DepthDecodeState.count ^ seed);
             }
             return new String(decryptedChars);
         }
     }
}
