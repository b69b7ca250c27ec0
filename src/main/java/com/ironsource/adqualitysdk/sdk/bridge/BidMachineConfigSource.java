/*
 * Implements AdapterConfig for BidMachine: the tag, key-value pair, bridge settings and app name
 * are each rebuilt by decode from the static encodedChars table and interned, while getTargetClass
 * returns the BidMachine class. Each decode call's seed, offset and length are built from
 * constants combined with Android framework calls on fixed inputs. decode keeps its loop index in
 * shared XorDecoderState and so runs under that state's lock. As in the other descriptors, each
 * public method advances the flowIndex/flowCounter pair modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import io.bidmachine.BidMachine;

/**
 * Descriptor of the BidMachine SDK whose strings are kept encoded.
 */
public final class BidMachineConfigSource implements AdapterConfig {

    // Counters that drive the opaque branch checks
    private static int flowIndex;
    private static int flowCounter = 1;
    private static char[] encodedChars = {};
    /**
     * Multiplied by each char's position in decode; only the low 16 bits of the result survive the
     * char cast.
     */
    private static long xorKey = -2663183463915893622L;

    @Override
    public final String getTag() {
        int step = flowIndex + 15;
        flowCounter = step % 128;
        int parity = step % 2;
        // Arguments are seed, offset and length; a touch slop under 256 pixels shifts to 0,
        // leaving length 24.
        String tag = decode((char) (51902 - KeyEvent.normalizeMetaState(0)), -1 - TextUtils.indexOf("", '0'),
                (ViewConfiguration.getTouchSlop() >> 8) + 24).intern();
        int nextStep = flowIndex + 107;
        flowCounter = nextStep % 128;
        // flowIndex 0 gives step 107, odd, which maps to 60 and returns the tag.
        if ((nextStep % 2 == 0 ? 96 : 60) != 60) {
            try {
                int quotient = 71 / 0;
                return tag;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag;
    }

    @Override
    public final Class getTargetClass() {
        int index = flowIndex;
        int step = index + 17;
        flowCounter = step % 128;
        int parity = step % 2;
        // Referencing BidMachine.class requires the BidMachine library on the classpath.
        Class<BidMachine> targetClass = BidMachine.class;
        int nextStep = index + 117;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((BidMachineConfigSource) null).superHashCode();
                return targetClass;
            } catch (Throwable e) {
                throw e;
            }
        }
        return targetClass;
    }

    @Override
    public final ConfigEntries.KeyValue getKeyValue() {
        // Key and value come from separate slices, each with its own seed, offset and length.
        ConfigEntries.KeyValue keyValue = new ConfigEntries.KeyValue(decode((char) (TextUtils.lastIndexOf("", '0', 0) + 18869),
                (ViewConfiguration.getTapTimeout() >> 16) + 24, 21 - View.getDefaultSize(0, 0)).intern(),
                decode((char) (android.os.Process.getGidForName("") + 40504), 45 - (android.os.Process.myPid() >> 22),
                3 - TextUtils.getOffsetAfter("", 0)).intern());
        int step = flowCounter + 59;
        flowIndex = step % 128;
        if ((step % 2 != 0 ? 11 : 95) != 11) {
            return keyValue;
        }
        try {
            int quotient = 72 / 0;
            return keyValue;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final BaseBridge getSettings() {
        // BidMachineBridge wraps the decoded, interned string as the settings object.
        BidMachineBridge settings = new BidMachineBridge(decode((char) ((byte) KeyEvent.getModifierMetaStateMask() + 10319),
                TextUtils.lastIndexOf("", '0', 0, 0) + 49, (KeyEvent.getMaxKeyCode() >> 16) + 10).intern());
        int step = flowCounter + 15;
        flowIndex = step % 128;
        int parity = step % 2;
        return settings;
    }

    @Override
    public final String getAppName() {
        int step = flowIndex + 93;
        flowCounter = step % 128;
        // Step parity chooses between two decode calls with different seeds and slices; flowIndex
        // 0 gives 93, odd, selecting the second call.
        String appName = ((step % 2 == 0 ? 64 : 79) != 79
                ? decode((char) (27382 >> ViewConfiguration.getTapTimeout() * 20),
                21 >> TextUtils.indexOf("", '\u007f', 0), 64 % ExpandableListView.getPackedPositionType(0L))
                : decode((char) (24060 - (ViewConfiguration.getTapTimeout() >> 16)), 57 - TextUtils.indexOf("", '0', 0),
                8 - ExpandableListView.getPackedPositionType(0L))).intern();
        int nextStep = flowCounter + 73;
        flowIndex = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
            return appName;
        }
        try {
            ((BidMachineConfigSource) null).superHashCode();
            return appName;
        } catch (Throwable e) {
            throw e;
        }
    }

    // XOR-decodes a slice of the encoded characters with a position-dependent key
    private static String decode(char seed, int offset, int length) {
        String result;
        // XorDecoderState.index is shared by all calls, so the loop holds the lock to keep
        // concurrent decodes from advancing each other's index.
        synchronized (XorDecoderState.lock) {
            char[] chars = new char[length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < length) {
                // Each char is encodedChars[offset + i] XOR i*xorKey XOR seed, narrowed to 16
                // bits; at i = 0 the key term is zero, so e.g. 0x0041 with seed 0x0001 decodes to
                // 0x0040. offset + length must stay within encodedChars.
                chars[XorDecoderState.index] = (char) (int) (encodedChars[XorDecoderState.index + offset] ^ XorDecoderState.index * xorKey ^ seed);
                XorDecoderState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * Returns Object's identity-based hashCode, ignoring any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
