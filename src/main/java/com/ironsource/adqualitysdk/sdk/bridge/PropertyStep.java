package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

/**
 * Chain step that reads one named value from the request's context.
 */
public final class PropertyStep extends ChainNode {
    private String key;

    private static int seed = 209;

    private static boolean useBytes = true;

    private static boolean useReverse = true;

    private static char[] table = new char[]{'\u00ff', '\u0134', '\u013d', '\u0132', '\u0144'};

    private static int opCounter = 1;
    private static int stepCounter;

    public PropertyStep(String str, ChainContext chainContext) {
        super(chainContext);
        // The key is pooled, so steps with equal keys share one String instance.
        this.key = StringInternPool.intern(str);
    }

    @Override
    public final ResultValue evaluate(Context2 context2, Request request) {
        // A fixed suffix is removed from the key before lookup. The lookup result is always
        // wrapped, even when null, so evaluate never returns null.
        ResultValue resultValue = new ResultValue(request.getContext().lookup(RegexUtils.removeSuffix(this.key, decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, (int[]) null, (String) null, "\u0085\u0085\u0084\u0083\u0082\u0081").intern())));
        opCounter = (stepCounter + 107) % 128;
        return resultValue;
    }

    @Override
    public final String toString() {
        stepCounter = (opCounter + 79) % 128;
        String str = this.key;
        opCounter = (stepCounter + 111) % 128;
        return str;
    }

    /**
     * Two steps are equal only if they have the exact same class and equal keys; two null keys
     * count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            int i3 = opCounter + 65;
            stepCounter = i3 % 128;
            if (i3 % 2 != 0) {
                Class<?> thisClass = getClass();
                Class<?> otherClass = obj.getClass();
                int i2 = 17 / 0;
                if (thisClass != otherClass) {
                    return false;
                }
            } else if (getClass() != obj.getClass()) {
                return false;
            }
            PropertyStep propertyStep = (PropertyStep) obj;
            String str = this.key;
            String str2 = propertyStep.key;
            if (str != null) {
                return str.equals(str2);
            }
            if (str2 == null) {
                stepCounter = (opCounter + 61) % 128;
                return true;
            }
        }
        return false;
    }

    /**
     * Matches equals: a null key hashes to 0, otherwise the key's own hash is used.
     */
    @Override
    public final int hashCode() {
        opCounter = (stepCounter + 99) % 128;
        if (this.key != null) {
            opCounter = (stepCounter + 95) % 128;
            int hashCode = this.key.hashCode();
            int i = opCounter + 17;
            stepCounter = i % 128;
            int i2 = i % 2;
            return hashCode;
        }
        return 0;
    }

    // Decodes an obfuscated string constant by reversed lookup in table.
    private static String decodeString(int i, int[] iArr, String str, String str2) {
        try {
            // ISO-8859-1 maps each char below 256 to one byte. Java bytes are signed, so values
            // above 127 turn negative before i is added.
            byte[] bytes = str2 != null ? str2.getBytes("ISO-8859-1") : null;
            char[] chars = str != null ? str.toCharArray() : null;
            // CipherState index and position are shared statics, so the whole loop runs under the
            // lock.
            synchronized (CipherState.LOCK) {
                char[] table2 = table;
                int i2 = seed;
                if (useBytes) {
                    CipherState.index = bytes.length;
                    char[] cArr = new char[CipherState.index];
                    for (CipherState.position = 0; CipherState.position < CipherState.index; CipherState.position++) {
                        cArr[CipherState.position] = (char) (table2[bytes[(CipherState.index - 1) - CipherState.position] + i] - i2);
                    }
                    return new String(cArr);
                }
                if (useReverse) {
                    CipherState.index = chars.length;
                    char[] cArr = new char[CipherState.index];
                    for (CipherState.position = 0; CipherState.position < CipherState.index; CipherState.position++) {
                        cArr[CipherState.position] = (char) (table2[chars[(CipherState.index - 1) - CipherState.position] - i] - i2);
                    }
                    return new String(cArr);
                }
                CipherState.index = iArr.length;
                char[] cArr = new char[CipherState.index];
                for (CipherState.position = 0; CipherState.position < CipherState.index; CipherState.position++) {
                    cArr[CipherState.position] = (char) (table2[iArr[(CipherState.index - 1) - CipherState.position] - i] - i2);
                }
                return new String(cArr);
            }
        } catch (Throwable th) {
            // Checked exceptions, such as UnsupportedEncodingException, are rethrown unchanged
            // without being declared.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
