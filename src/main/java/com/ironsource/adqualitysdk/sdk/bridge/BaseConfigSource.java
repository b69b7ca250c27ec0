/*
 * Supplies the key-value entry, bridge settings and app name shared by ad SDK descriptors, each
 * built from strings that decodeString rebuilds from the static encodedChars table and then
 * interns. The nested PagConfigSource and TtConfigSource add getTag and getTargetClass; their tags
 * come from a 16-round block decryption over BlockCipherState, keyed by a per-class keySchedule
 * that is cloned on each call. Both decoders keep loop indexes in shared static state and so run
 * only while holding that state's lock. Every public method also advances a static
 * flowIndex/flowCounter pair modulo 128; in some, the parity of that step chooses the return path.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/**
 * Base for SDK descriptors whose strings are kept encoded and decoded on demand.
 */
public abstract class BaseConfigSource implements AdapterConfig {

    // Counters that drive the opaque branch checks
    private static int flowCounter = 1;
    /**
     * Each method reads one counter of this pair, adds a constant and stores the result modulo 128
     * in the other, so stored values stay in 0..127; the nested classes hide these with their own
     * pair.
     */
    private static int flowIndex;
    /**
     * Source table for decodeString; each call copies the slice at offset for length chars, so
     * offset plus length must not exceed its size or System.arraycopy throws.
     */
    private static char[] encodedChars = {};

    @Override
    public final ConfigEntries.KeyValue getKeyValue() {
        // Key and value are both decoded with reversal enabled; intern() makes equal decoded text
        // share one String instance.
        ConfigEntries.KeyValue keyValue = new ConfigEntries.KeyValue(decodeString("",
                new int[]{}, true).intern(), decodeString("", new int[]{}, true).intern());
        // Counter step, e.g. flowIndex 0 gives 123, stored in flowCounter; the modulo keeps the
        // stored value within 0..127.
        int step = flowIndex + 123;
        flowCounter = step % 128;
        int parity = step % 2;
        return keyValue;
    }

    @Override
    public final BaseBridge getSettings() {
        // EncodedName wraps the decoded, interned name and is returned as the BaseBridge.
        EncodedName bridge = new EncodedName(decodeString("", new int[]{}, false).intern());
        int step = flowCounter + 27;
        flowIndex = step % 128;
        // An even step returns the bridge at once; with flowCounter at its initial 1 the step is
        // 28, stored as flowIndex 28, which is even.
        if ((step % 2 != 0 ? 22 : 85) != 22) {
            return bridge;
        }
        try {
            ((BaseConfigSource) null).superHashCode();
            return bridge;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getAppName() {
        int step = flowIndex + 27;
        flowCounter = step % 128;
        // The parity of flowIndex plus 27 selects one of two decodeString calls; flowIndex 0 gives
        // 27, odd, so the first call is taken, and the chosen result is interned.
        return ((step % 2 == 0 ? 1 : 0) != 1
                ? decodeString("", new int[]{}, false)
                : decodeString("", new int[]{}, false)).intern();
    }

    /*
     * Decodes a slice of the encoded characters: optional bit expansion, rotation,
     * reversal and a constant shift, as selected by the parameters.
     */
    private static String decodeString(String bitsSource, int[] params, boolean reverse) {
        try {
            // String.getBytes(charsetName) turns bitsSource into the per-position flags read by
            // the expansion loop; a null source leaves bits null and skips that stage, and an
            // unsupported charset name throws into the catch below.
            byte[] bits = (byte[]) (bitsSource != null ? bitsSource.getBytes("") : bitsSource);
            String result;
            // CharDecoderState.index is a static loop counter shared by every call, so the whole
            // decode holds the lock; two threads decoding at once would otherwise advance each
            // other's index.
            synchronized (CharDecoderState.lock) {
                // params must hold offset, length, shift and rotation in that order; an array
                // shorter than four throws ArrayIndexOutOfBoundsException, which the catch
                // rethrows.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                // Only this copied slice is transformed; encodedChars itself is never written.
                System.arraycopy(source, offset, chars, 0, length);
                if (bits != null) {
                    char[] buffer = new char[length];
                    CharDecoderState.index = 0;
                    char previous = '\0';
                    // Expansion: each output char is twice the input char plus its flag bit, minus
                    // the previous output char, with previous starting at zero; e.g. chars {3, 5}
                    // with bits {1, 0} give 6 + 1 - 0 = 7, then 10 - 7 = 3. bits must be at least
                    // length long.
                    while (CharDecoderState.index < length) {
                        if (bits[CharDecoderState.index] == 1) {
                            buffer[CharDecoderState.index] = (char) ((chars[CharDecoderState.index] << 1) + 1 - previous);
                        } else {
                            buffer[CharDecoderState.index] = (char) ((chars[CharDecoderState.index] << 1) - previous);
                        }
                        previous = buffer[CharDecoderState.index];
                        CharDecoderState.index++;
                    }
                    chars = buffer;
                }
                // Left rotation: the chars from position rotation onward move to the front, e.g.
                // "abcde" with rotation 2 becomes "cdeab"; a rotation above length makes remainder
                // negative and arraycopy throws.
                if (rotation > 0) {
                    char[] buffer = new char[length];
                    System.arraycopy(chars, 0, buffer, 0, length);
                    int remainder = length - rotation;
                    System.arraycopy(buffer, 0, chars, remainder, rotation);
                    System.arraycopy(buffer, rotation, chars, 0, remainder);
                }
                // Reversal runs after rotation, and the two stages do not commute in general, so
                // reordering them would change the decoded text.
                if (reverse) {
                    char[] buffer = new char[length];
                    CharDecoderState.index = 0;
                    while (CharDecoderState.index < length) {
                        buffer[CharDecoderState.index] = chars[length - CharDecoderState.index - 1];
                        CharDecoderState.index++;
                    }
                    chars = buffer;
                }
                // Subtracts shift from every char; char arithmetic wraps modulo 65536, so 'b' with
                // shift 1 becomes 'a', while char 0 with shift 1 becomes 65535.
                if (shift > 0) {
                    CharDecoderState.index = 0;
                    while (CharDecoderState.index < length) {
                        chars[CharDecoderState.index] = (char) (chars[CharDecoderState.index] - params[2]);
                        CharDecoderState.index++;
                    }
                }
                // new String copies chars, so the result does not alias any buffer used above.
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves through sneakyThrow unchanged, so callers see
            // the original exception type rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Because T is erased, the cast is unchecked and the compiler lets a checked exception escape
     * without a throws clause; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...) so the path visibly ends, since the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Descriptor targeting PAGSdk; its tag comes from decrypt with this class's keySchedule, and
     * the remaining AdapterConfig members are inherited.
     */
    public static final class PagConfigSource extends BaseConfigSource {
        private static int flowIndex;
        private static int flowCounter = 1;
        /**
         * decrypt reads entries 0 through 17, so this schedule needs at least 18 values; each call
         * works on a clone.
         */
        private static int[] keySchedule = {};

        @Override
        public final String getTag() {
            int step = flowIndex + 105;
            flowCounter = step % 128;
            int parity = step % 2;
            // The second decrypt argument is how many decoded chars are kept.
            String tag = decrypt(new int[]{},
                    43 - TextUtils.getOffsetAfter("", 0)).intern();
            int nextStep = flowCounter + 77;
            flowIndex = nextStep % 128;
            int nextParity = nextStep % 2;
            return tag;
        }

        @Override
        public final Class getTargetClass() {
            int step = flowIndex + 57;
            flowCounter = step % 128;
            // An odd step goes straight to the return; flowIndex 0 gives 57, odd, so PAGSdk.class
            // is returned directly.
            if ((step % 2 == 0 ? 52 : 37) == 52) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // The class literal links against the PAG library, so that library must be on the
            // classpath when this method runs.
            return PAGSdk.class;
        }

        // Block decryption of 32-bit word pairs with 16 rounds
        private static String decrypt(int[] encoded, int length) {
            String result;
            // BlockCipherState holds the halves and index as shared statics, so a whole decryption
            // holds its lock.
            synchronized (BlockCipherState.lock) {
                char[] block = new char[4];
                // Each int yields two chars, so output is twice as long as encoded.
                char[] output = new char[encoded.length << 1];
                // Cloning gives each call its own key copy, so whatever reverseData does to it
                // never reaches the static keySchedule.
                int[] key = keySchedule.clone();
                BlockCipherState.index = 0;
                // Two ints form one 64-bit block per pass, so encoded must have even length or
                // index + 1 runs past the end.
                while (BlockCipherState.index < encoded.length) {
                    // Splitting each int into high and low 16-bit chars and rejoining them
                    // restores the int, e.g. 0x00410042 gives chars 0x0041 and 0x0042 and left
                    // 0x00410042.
                    block[0] = (char) (encoded[BlockCipherState.index] >> 16);
                    block[1] = (char) encoded[BlockCipherState.index];
                    block[2] = (char) (encoded[BlockCipherState.index + 1] >> 16);
                    block[3] = (char) encoded[BlockCipherState.index + 1];
                    BlockCipherState.left = (block[0] << 16) + block[1];
                    BlockCipherState.right = (block[2] << 16) + block[3];
                    // reverseData is applied to the key copy before the rounds and again after the
                    // block is unpacked, bracketing every block the same way.
                    BlockCipherState.reverseData(key);
                    // Sixteen rounds: left is XORed with key[round], roundFunction of it is XORed
                    // into right, and the halves swap.
                    for (int round = 0; round < 16; round++) {
                        BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= key[round])
                                ^ BlockCipherState.right;
                        int swap = BlockCipherState.left;
                        BlockCipherState.left = BlockCipherState.right;
                        BlockCipherState.right = swap;
                    }
                    // Undoes the final round's swap, then XORs the halves with key[16] and
                    // key[17].
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                    BlockCipherState.right = swap ^ key[16];
                    BlockCipherState.left ^= key[17];
                    int leftWord = BlockCipherState.left;
                    int rightWord = BlockCipherState.right;
                    // Unsigned shifts take the high 16 bits without sign extension.
                    block[0] = (char) (BlockCipherState.left >>> 16);
                    block[1] = (char) BlockCipherState.left;
                    block[2] = (char) (BlockCipherState.right >>> 16);
                    block[3] = (char) BlockCipherState.right;
                    BlockCipherState.reverseData(key);
                    // Since index advances by two per block, each block fills output positions
                    // 2*index through 2*index + 3.
                    output[BlockCipherState.index << 1] = block[0];
                    output[(BlockCipherState.index << 1) + 1] = block[1];
                    output[(BlockCipherState.index << 1) + 2] = block[2];
                    output[(BlockCipherState.index << 1) + 3] = block[3];
                    BlockCipherState.index += 2;
                }
                // Only the first length chars are kept; a length above output.length throws.
                result = new String(output, 0, length);
            }
            return result;
        }
    }

    /**
     * Descriptor targeting TTAdSdk; getTag decrypts with this class's own keySchedule using the
     * same algorithm as PagConfigSource.decrypt.
     */
    public static final class TtConfigSource extends BaseConfigSource {
        private static int flowIndex;
        private static int flowCounter = 1;
        private static int[] keySchedule = {};

        @Override
        public final String getTag() {
            int step = flowCounter + 85;
            flowIndex = step % 128;
            int parity = step % 2;
            String tag = decrypt(new int[]{},
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 35).intern();
            // This step reads flowCounter again rather than the flowIndex just written.
            int nextStep = flowCounter + 121;
            flowIndex = nextStep % 128;
            int nextParity = nextStep % 2;
            return tag;
        }

        @Override
        public final Class getTargetClass() {
            int step = flowIndex + 5;
            int counter = flowCounter = step % 128;
            int parity = step % 2;
            // Referencing TTAdSdk.class needs that library on the classpath.
            Class<TTAdSdk> targetClass = TTAdSdk.class;
            int nextStep = counter + 67;
            flowIndex = nextStep % 128;
            // An even second step returns directly; flowIndex 0 gives 5, stored as flowCounter 5,
            // then 72, which is even.
            if ((nextStep % 2 != 0 ? 87 : 71) != 87) {
                return targetClass;
            }
            try {
                int length = ((Object[]) null).length;
                return targetClass;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Block decryption of 32-bit word pairs with 16 rounds
        private static String decrypt(int[] encoded, int length) {
            // Same lock and layout as PagConfigSource.decrypt; only the key schedule differs, so
            // both decoders serialize on BlockCipherState.lock.
            String result;
            synchronized (BlockCipherState.lock) {
                char[] block = new char[4];
                char[] output = new char[encoded.length << 1];
                int[] key = keySchedule.clone();
                BlockCipherState.index = 0;
                while (BlockCipherState.index < encoded.length) {
                    block[0] = (char) (encoded[BlockCipherState.index] >> 16);
                    block[1] = (char) encoded[BlockCipherState.index];
                    block[2] = (char) (encoded[BlockCipherState.index + 1] >> 16);
                    block[3] = (char) encoded[BlockCipherState.index + 1];
                    BlockCipherState.left = (block[0] << 16) + block[1];
                    BlockCipherState.right = (block[2] << 16) + block[3];
                    BlockCipherState.reverseData(key);
                    for (int round = 0; round < 16; round++) {
                        BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= key[round])
                                ^ BlockCipherState.right;
                        int swap = BlockCipherState.left;
                        BlockCipherState.left = BlockCipherState.right;
                        BlockCipherState.right = swap;
                    }
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                    BlockCipherState.right = swap ^ key[16];
                    BlockCipherState.left ^= key[17];
                    int leftWord = BlockCipherState.left;
                    int rightWord = BlockCipherState.right;
                    block[0] = (char) (BlockCipherState.left >>> 16);
                    block[1] = (char) BlockCipherState.left;
                    block[2] = (char) (BlockCipherState.right >>> 16);
                    block[3] = (char) BlockCipherState.right;
                    BlockCipherState.reverseData(key);
                    output[BlockCipherState.index << 1] = block[0];
                    output[(BlockCipherState.index << 1) + 1] = block[1];
                    output[(BlockCipherState.index << 1) + 2] = block[2];
                    output[(BlockCipherState.index << 1) + 3] = block[3];
                    BlockCipherState.index += 2;
                }
                result = new String(output, 0, length);
            }
            return result;
        }
    }

    /**
     * Returns Object's identity-based hashCode, bypassing any override in a subclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
