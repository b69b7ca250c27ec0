/*
 * Supplies an AdapterConfig for the IronSourceAdQuality class: a tag, the target class, a
 * key-value pair, an IronSourceBridge and an app name. Every string comes from decrypt, which
 * copies a slice of the static table under Locks.lock and puts it through up to four steps that
 * its arguments switch on or off. Each getter also moves the static counter or depth field by a
 * fixed amount modulo 128, so both stay within 0 to 127. No lock guards these updates.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class AdQualityInfo implements AdapterConfig {
    /**
     * Each getter recomputes this modulo 128, mostly from depth. It starts at 1.
     */
    private static int counter = 1;
    private static int depth;
    private static char[] table = {};

    @Override
    public final String getTag() {
        // depth is read once, so the update uses a single snapshot. With depth 0, counter becomes
        // 109.
        int c = depth;
        counter = (c + 109) % 128;
        // intern returns the pooled copy, so equal tags from repeated calls are the same instance.
        String tag = decrypt("", new int[0], true).intern();
        counter = (depth + 73) % 128;
        return tag;
    }

    @Override
    public final Class getTargetClass() {
        int c = depth;
        counter = (c + 21) % 128;
        if ((c + 21) % 2 == 0) {
            ((AdQualityInfo) null).superHashCode();
        }
        return IronSourceAdQuality.class;
    }

    @Override
    public final ConfigEntries.KeyValue getKeyValue() {
        ConfigEntries.KeyValue pair = new ConfigEntries.KeyValue(
                decrypt("", new int[0], false).intern(),
                decrypt("", new int[0], false).intern()
        );
        // The step runs after the pair is built, so it has no effect on the strings.
        int c = depth;
        counter = (c + 105) % 128;
        if ((c + 105) % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return pair;
    }

    @Override
    public final BaseBridge getSettings() {
        IronSourceBridge bridge = new IronSourceBridge(
                decrypt("", new int[0], false).intern()
        );
        // This getter reads counter and writes depth, the reverse of the others. With counter 1,
        // depth becomes 28.
        int c = counter;
        depth = (c + 27) % 128;
        if ((c + 27) % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return bridge;
    }

    @Override
    public final String getAppName() {
        int c = depth;
        counter = (c + 105) % 128;
        // Both branches make the same call with the same arguments, so the parity test changes
        // counter but not the returned name.
        boolean useFirst = (c + 105) % 2 == 0;
        String name = useFirst
                ? decrypt("", new int[0], false)
                : decrypt("", new int[0], false);
        return name.intern();
    }

    // Rebuilds a string from a slice of the table: bit adjustment, rotation, optional reversal and shift.
    private static String decrypt(String bitString, int[] params, boolean reverse) {
        try {
            // Each byte of bitString decides whether the bit step below adds 1 at that position.
            // When bitString is null, that step is skipped.
            byte[] keyBuf = bitString != null ? bitString.getBytes("") : null;
            String target;
            // The lock serializes use of Locks.counter, the shared loop index that every loop here
            // reuses.
            synchronized (Locks.lock) {
                // params holds offset, length, shift key and rotation count, in that order. offset
                // plus length must lie within table, or arraycopy throws.
                int offset = params[0];
                int length = params[1];
                int key = params[2];
                int repeats = params[3];
                char[] source = table;
                char[] segment = new char[length];
                System.arraycopy(source, offset, segment, 0, length);

                if (keyBuf != null) {
                    char[] decoded = new char[length];
                    Locks.counter = 0;
                    char prev = 0;
                    while (Locks.counter < length) {
                        if (keyBuf[Locks.counter] == 1) {
                            // Each output is twice the input char plus the bit, minus the previous
                            // output. For example, segment {3, 5} with bits {1, 0} gives 2*3+1-0 =
                            // 7, then 2*5-7 = 3.
                            decoded[Locks.counter] = (char) ((segment[Locks.counter] << 1) + 1 - prev);
                        } else {
                            decoded[Locks.counter] = (char) ((segment[Locks.counter] << 1) - prev);
                        }
                        prev = decoded[Locks.counter];
                        Locks.counter++;
                    }
                    segment = decoded;
                }
                // This rotates left by repeats, which must not exceed length. With repeats 2,
                // abcde becomes cdeab: buf[0..2] moves to the end and buf[2..5] to the front.
                if ((repeats > 0) != false) {
                    char[] buf = new char[length];
                    System.arraycopy(segment, 0, buf, 0, length);
                    System.arraycopy(buf, 0, segment, length - repeats, repeats);
                    System.arraycopy(buf, repeats, segment, 0, length - repeats);
                }

                // Reversal runs after rotation, so swapping the two steps would change the output.
                if (reverse) {
                    char[] rev = new char[length];
                    Locks.counter = 0;
                    while (Locks.counter < length) {
                        rev[Locks.counter] = segment[length - Locks.counter - 1];
                        Locks.counter++;
                    }
                    segment = rev;
                }

                // A positive key is subtracted from every char. A key of zero or less leaves the
                // chars unchanged.
                if (!(key <= 0)) {
                    Locks.counter = 0;
                    while (Locks.counter < length) {
                        segment[Locks.counter] = (char) (segment[Locks.counter] - params[2]);
                        Locks.counter++;
                    }
                }
                target = new String(segment);
            }
            return target;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked throwable passes without
     * being declared. The return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * Returns Object's hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
