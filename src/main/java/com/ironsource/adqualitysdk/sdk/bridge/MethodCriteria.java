/*
 * Holds the method-search criteria that ClassHierarchy's MethodMatcher checks: required and
 * forbidden modifier bits, a return type compared exactly or by assignability, excluded return
 * types, exact parameter types or a parameter count, whether superclasses are searched, and how
 * many matches to skip. The nested Builder edits one criteria instance through named commands
 * passed to invoke, which picks a setter by the name's hash and then confirms the name against a
 * string decoded at call time. build hands back that same instance, so commands issued after it
 * still change the criteria.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class MethodCriteria extends PlaybackState {
    /**
     * MethodMatcher copies this into its remaining counter once, in setCriteria; with 2, the first
     * two methods that pass every other check are rejected, and every later match is accepted.
     */
    private int modifiers; // number of matching methods to skip before one is returned
    private Class returnType;
    /**
     * True compares with equals; false uses isAssignableFrom, so a returnType of Object also
     * accepts a method returning String.
     */
    private boolean exactReturnType;
    private List<Class> excludedReturnTypes; // Return types that should not be returned
    /**
     * Null skips this check; otherwise the length must equal the method's parameter count and each
     * position must be the identical class, not a subtype.
     */
    private List<Class> parameterTypes;
    /**
     * -1 disables the check; it is applied independently of parameterTypes, so if both are set
     * they must agree or no method matches.
     */
    private int parameterCount;

    public MethodCriteria() {
        // Created before reset runs, because reset clears this list rather than replacing it.
        excludedReturnTypes = new ArrayList<Class>();
        reset();
    }

    @Override
    protected final void reset() {
        super.reset();
        returnType = null;
        modifiers = 0;
        exactReturnType = true;
        excludedReturnTypes.clear();
        parameterTypes = null;
        // After reset the fields of this class restrict nothing: no return type, exact comparison,
        // no exclusions, no parameter checks and no skipped matches.
        parameterCount = -1;
    }

    public final Class getReturnType() {
        return returnType;
    }

    public final int getModifiers() {
        return modifiers;
    }

    public final boolean isExactReturnType() {
        return exactReturnType;
    }

    public final List<Class> getExcludedReturnTypes() {
        return excludedReturnTypes;
    }

    public final List<Class> getParameterTypes() {
        return parameterTypes;
    }

    public final int getParameterCount() {
        return parameterCount;
    }

    /**
     * Every setter changes the single criteria instance created in the constructor and returns the
     * builder; invoke is the only caller shown.
     */
    public static final class Builder extends PlaybackState.StateObserver implements CommandHandler {
        private static int[] keySchedule = {};
        private static long charKey = -6699230102581890380L;
        private MethodCriteria criteria;

        public Builder() {
            criteria = new MethodCriteria();
        }

        private Builder setReturnType(Class value) {
            criteria.returnType = value;
            return this;
        }

        private Builder setModifiers(int value) {
            criteria.modifiers = value;
            return this;
        }

        private Builder setExactReturnType(boolean value) {
            criteria.exactReturnType = value;
            return this;
        }

        /**
         * Bits accumulate across calls; MethodMatcher rejects a method unless all of them are
         * present, e.g. 9 (PUBLIC 1 | STATIC 8) keeps only public static methods.
         */
        private Builder addFlags(int value) {
            criteria.offset = value | criteria.offset;
            return this;
        }

        /**
         * With active true collectMatchingMethods walks superclasses; the walk stops when its
         * counter equals length, so 0 keeps only the class's own and public methods, while -1 is
         * never reached and walks up to Object.
         */
        private Builder setLimit(boolean active, int length) {
            criteria.active = active;
            criteria.length = length;
            return this;
        }

        private Builder excludeReturnType(Class value) {
            criteria.excludedReturnTypes.add(value);
            return this;
        }

        /**
         * Stores the caller's list itself; MethodMatcher compares it position by position with
         * equals.
         */
        private Builder setParameterTypes(List<Class> value) {
            criteria.parameterTypes = value;
            return this;
        }

        private Builder setParameterCount(int value) {
            criteria.parameterCount = value;
            return this;
        }

        /**
         * Bits accumulate; MethodMatcher rejects any method having even one of them, e.g. 8
         * (STATIC) excludes static methods.
         */
        private Builder mergeFlags(int value) {
            criteria.position = value | criteria.position;
            return this;
        }

        private Builder resetCriteria() {
            criteria.reset();
            return this;
        }

        /**
         * Returns the live instance, not a copy; a MethodMatcher reads getModifiers only when
         * setCriteria is called.
         */
        private MethodCriteria build() {
            return criteria;
        }
        
        @Override
        public final Object invoke(String methodName, List<Object> params, BridgeContext context) {
            // names without a matching case give null
            while (true) {
                // The hash only narrows the choice; the equals check in each case confirms the
                // name, so a different name with a colliding hash breaks out and yields null.
                switch (methodName.hashCode()) {
                    case 391966482:
                        if (methodName.equals(decodeBlocks(new int[]{},
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 21).intern())) {
                            return addFlags(getArg(params, 0, Integer.class));
                        }
                        break;
                    case 387034026:
                        if (methodName.equals(decodeBlocks(new int[]{}, KeyEvent.keyCodeFromString("") + 18)
                                .intern())) {
                            // The second argument is optional; without it the length is -1, which
                            // searches the whole superclass chain.
                            return setLimit(getArg(params, 0, Boolean.class), params.size() > 1 ? getArg(params, 1, Integer.class) : -1);
                        }
                        break;
                    case -600792781:
                        if (methodName.equals(decodeBlocks(new int[]{},
                                ExpandableListView.getPackedPositionChild(0L) + 12).intern())) {
                            return setModifiers(getArg(params, 0, Integer.class));
                        }
                        break;
                    case 1773646829:
                        if (methodName.equals(decodeBlocks(new int[]{},
                                android.os.Process.getGidForName("") + 19).intern())) {
                            return setParameterTypes((List<Class>)getArg(params, 0, List.class));
                        }
                        break;
                    case 393987200:
                        if (methodName.equals(decodeBlocks(new int[]{}, 19 - Color.green(0)).intern())) {
                            return setReturnType(getArg(params, 0, Class.class));
                        }
                        break;
                    case 108404047:
                        if (methodName.equals(decodeChars("",
                                TextUtils.getOffsetBefore("", 0)).intern())) {
                            return resetCriteria();
                        }
                        break;
                    case 94094958:
                        if (methodName.equals(decodeChars("",
                                ViewConfiguration.getJumpTapTimeout() >> 16).intern())) {
                            // Unlike the other commands, which return the builder, this one
                            // returns the criteria object.
                            return build();
                        }
                        break;
                    case -2020212392:
                        if (methodName.equals(decodeChars("",
                                View.MeasureSpec.getSize(0)).intern())) {
                            return excludeReturnType(getArg(params, 0, Class.class));
                        }
                        break;
                    case 1423210564:
                        if (methodName.equals(decodeChars("",
                                View.combineMeasuredStates(0, 0)).intern())) {
                            return mergeFlags(getArg(params, 0, Integer.class));
                        }
                        break;
                    case 200590504:
                        if (methodName.equals(decodeBlocks(new int[]{},
                                24 - Drawable.resolveOpacity(0, 0)).intern())) {
                            return setExactReturnType(getArg(params, 0, Boolean.class));
                        }
                        break;
                    case 132643084:
                        if (methodName.equals(decodeBlocks(new int[]{},
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 21).intern())) {
                            return setParameterCount(getArg(params, 0, Integer.class));
                        }
                        break;
                    default:
                        break;
                }
                // Reached for an unknown name or a failed equals check; the enclosing loop never
                // runs a second pass.
                return null;
            }
        }

        // Decodes a string stored as pairs of 32-bit blocks with a 16-round Feistel cipher
        private static String decodeBlocks(int[] data, int length) {
            String result;
            // The cipher working values live in static BlockCipherState fields, so the lock keeps
            // concurrent decodes from overwriting each other's state.
            synchronized (BlockCipherState.lock) {
                char[] block = new char[4];
                char[] out = new char[data.length << 1];
                // Working on a clone leaves keySchedule unchanged for later calls.
                int[] keys = keySchedule.clone();
                BlockCipherState.index = 0;
                while (BlockCipherState.index < data.length) {
                    // Each int supplies two chars, so one pair of ints forms a 64-bit block split
                    // into 32-bit left and right halves.
                    block[0] = (char) (data[BlockCipherState.index] >> 16);
                    block[1] = (char) data[BlockCipherState.index];
                    block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                    block[3] = (char) data[BlockCipherState.index + 1];
                    BlockCipherState.left = (block[0] << 16) + block[1];
                    BlockCipherState.right = (block[2] << 16) + block[3];
                    BlockCipherState.reverseKeys(keys);
                    for (int i = 0; i < 16; i++) {
                        BlockCipherState.right = BlockCipherState.round(BlockCipherState.left ^= keys[i]) ^ BlockCipherState.right;
                        int swap = BlockCipherState.left;
                        BlockCipherState.left = BlockCipherState.right;
                        BlockCipherState.right = swap;
                    }
                    // Undoes the swap left by the last round, then mixes keys[16] into the right
                    // half and keys[17] into the left.
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                    BlockCipherState.right = swap ^ keys[16];
                    BlockCipherState.left ^= keys[17];
                    block[0] = (char) (BlockCipherState.left >>> 16);
                    block[1] = (char) BlockCipherState.left;
                    block[2] = (char) (BlockCipherState.right >>> 16);
                    block[3] = (char) BlockCipherState.right;
                    BlockCipherState.reverseKeys(keys);
                    out[BlockCipherState.index << 1] = block[0];
                    out[(BlockCipherState.index << 1) + 1] = block[1];
                    out[(BlockCipherState.index << 1) + 2] = block[2];
                    out[(BlockCipherState.index << 1) + 3] = block[3];
                    BlockCipherState.index += 2;
                }
                // out holds two chars per input int; length cuts the result to the real string
                // size.
                result = new String(out, 0, length);
            }
            return result;
        }

        // Decodes a string whose first four chars seed an XOR mask for the rest
        private static String decodeChars(String data, int key) {
            char[] chars = data != null ? data.toCharArray() : null;
            String result;
            synchronized (CharCipherState.lock) {
                // prepare returns the working array, whose first four chars act as the mask seed.
                char[] decoded = CharCipherState.prepare(charKey, chars, key);
                CharCipherState.index = 4;
                while (CharCipherState.index < decoded.length) {
                    CharCipherState.offset = CharCipherState.index - 4;
                    // Only positions from 4 upward are rewritten, so decoded[index % 4] always
                    // reads the unchanged seed; the (index - 4) * charKey term keeps its low 16
                    // bits after the char cast, giving each position a different mask.
                    decoded[CharCipherState.index] = (char) (int) (decoded[CharCipherState.index]
                            ^ decoded[CharCipherState.index % 4] ^ CharCipherState.offset * charKey);
                    CharCipherState.index++;
                }
                // The four seed chars are dropped from the result.
                result = new String(decoded, 4, decoded.length - 4);
            }
            return result;
        }
    }
}
