/*
 * A chain node that names one key. evaluate strips a decoded suffix from the key with
 * RegexUtils.removeSuffix, looks the rest up in request.getContext(), and wraps whatever comes
 * back, null included, in a new ResultValue. The key passes through StringInternPool at
 * construction, so steps built from equal names share one String. equals and hashCode depend only
 * on the key, so two steps with the same name are equal whatever their parent. decodeString uses
 * the static table and seed and holds CipherState.LOCK while it updates CipherState's static
 * fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class PropertyStep extends ChainNode {
    /**
     * Null when the name was null, because StringInternPool returns null for it; equals and
     * hashCode both handle that case.
     */
    private String key;

    /**
     * Subtracted from every table entry that decodeString picks.
     */
    private static int seed = 209;

    /**
     * Never reassigned in this class, so decodeString always takes the byteText branch.
     */
    private static boolean useBytes = true;

    private static boolean useReverse = true;

    private static char[] table = new char[]{'\u00ff', '\u0134', '\u013d', '\u0132', '\u0144'};

    private static int opCounter = 1;
    private static int stepCounter;

    public PropertyStep(String name, SourcePosition chainContext) {
        super(chainContext);
        // A repeated name gives back the first String stored for it, so equal keys share one
        // instance.
        this.key = StringInternPool.intern(name);
    }

    @Override
    public final ResultValue evaluate(Scope context, Request request) {
        // For any scroll delay below 65536 the shift by 16 gives 0, so the offset passed is 127.
        ResultValue resultValue = new ResultValue(request.getContext().lookup(RegexUtils.removeSuffix(this.key, decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, (int[]) null, (String) null, "\u0085\u0085\u0084\u0083\u0082\u0081").intern())));
        opCounter = (stepCounter + 107) % 128;
        return resultValue;
    }

    @Override
    public final String toString() {
        stepCounter = (opCounter + 79) % 128;
        // May be null when the step was built from a null name.
        String result = this.key;
        opCounter = (stepCounter + 111) % 128;
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        // An identical reference is equal without comparing keys.
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            int step = opCounter + 65;
            stepCounter = step % 128;
            if (step % 2 != 0) {
                Class<?> thisClass = getClass();
                Class<?> otherClass = obj.getClass();
                int trap = 17 / 0;
                if (thisClass != otherClass) {
                    return false;
                }
            } else if (getClass() != obj.getClass()) {
                return false;
            }
            // The class check above guarantees obj is a PropertyStep here, so the cast cannot
            // fail.
            PropertyStep other = (PropertyStep) obj;
            String ownKey = this.key;
            String otherKey = other.key;
            if (ownKey != null) {
                return ownKey.equals(otherKey);
            }
            // Two null keys count as equal; a null key never equals a non-null one.
            if (otherKey == null) {
                stepCounter = (opCounter + 61) % 128;
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        opCounter = (stepCounter + 99) % 128;
        // A null key hashes to 0, which fits equals treating two null keys as equal.
        if (this.key != null) {
            opCounter = (stepCounter + 95) % 128;
            int hashCode = this.key.hashCode();
            int step = opCounter + 17;
            stepCounter = step % 128;
            int parity = step % 2;
            return hashCode;
        }
        return 0;
    }

    // Decodes an obfuscated string constant by reversed lookup in table.
    private static String decodeString(int offset, int[] codes, String charText, String byteText) {
        try {
            // ISO-8859-1 maps each char below 256 to one byte. Java bytes are signed, so values
            // above 127 turn negative before offset is added.
            byte[] bytes = byteText != null ? byteText.getBytes("ISO-8859-1") : null;
            char[] chars = charText != null ? charText.toCharArray() : null;
            // CipherState.index and position are static, so the lock keeps concurrent decodes from
            // clashing.
            synchronized (CipherState.LOCK) {
                char[] alphabet = table;
                int base = seed;
                if (useBytes) {
                    CipherState.index = bytes.length;
                    char[] output = new char[CipherState.index];
                    for (CipherState.position = 0; CipherState.position < CipherState.index; CipherState.position++) {
                        output[CipherState.position] = (char) (alphabet[bytes[(CipherState.index - 1) - CipherState.position] + offset] - base);
                    }
                    return new String(output);
                }
                if (useReverse) {
                    CipherState.index = chars.length;
                    char[] output = new char[CipherState.index];
                    for (CipherState.position = 0; CipherState.position < CipherState.index; CipherState.position++) {
                        output[CipherState.position] = (char) (alphabet[chars[(CipherState.index - 1) - CipherState.position] - offset] - base);
                    }
                    return new String(output);
                }
                CipherState.index = codes.length;
                char[] output = new char[CipherState.index];
                for (CipherState.position = 0; CipherState.position < CipherState.index; CipherState.position++) {
                    output[CipherState.position] = (char) (alphabet[codes[(CipherState.index - 1) - CipherState.position] - offset] - base);
                }
                return new String(output);
            }
        } catch (Throwable th) {
            // Rethrows the original Throwable, checked or not, with no wrapping.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable passes through; the
        // RuntimeException return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
