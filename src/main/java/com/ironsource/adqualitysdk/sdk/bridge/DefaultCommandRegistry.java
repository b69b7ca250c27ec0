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
    final Map<String, Handler2> createHandlers()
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
        return decodeKey("", 1019 - Color.argb(0, 0, 0, 0)).intern();
    }

    @Override
    final Class resolveClass(String className)
    {
        return null;
    }

     private static String decodeKey(String keyString, int runningKey) {

         char[] keyChars = (keyString != null ? keyString.toCharArray() : null);

         synchronized (SharedState4.lock) {
             SharedState4.count = runningKey;
             char[] decryptedChars = new char[keyChars.length];
             for (SharedState4.depth = 0;
                  SharedState4.depth < keyChars.length;
                  SharedState4.depth++) {

                 decryptedChars[SharedState4.depth] = (char) (keyChars[SharedState4.depth] ^
                 SharedState4.depth * SharedState4.count ^ seed);
             }
             return new String(decryptedChars);
         }
     }
}
