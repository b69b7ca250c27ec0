/*
 * Holds a reflection setup (a target class, an integer mode, an enabled flag and an ordered list
 * of classes) on top of the state inherited from PlaybackState, and provides ConfigBuilder to fill
 * it. The builder can be driven through its public methods or through invoke(), which maps a
 * command string and argument list onto the same setters. Every builder call mutates the one
 * ReflectionConfig created in the builder's constructor, and build() hands out that instance
 * itself. Command names are not stored as literals; each is rebuilt by decode() from a byte table
 * under a shared lock before it is compared.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Configuration holding a target class, a mode, an enabled flag and a list of classes, with a builder.
 */
public class ReflectionConfig extends PlaybackState {
    /**
     * Integer mode set through withMode; construction and reset return it to 0.
     */
    private int mode;
    /**
     * Defaults to true, not false, on construction and on every reset.
     */
    private boolean enabled;
    /**
     * Class the configuration targets; null until withTarget or setTarget assigns it.
     */
    private Class target;
    /**
     * Ordered list filled by addClass, which appends without checking for duplicates.
     */
    private List<Class> classes;

    /**
     * Repeats the body of reset() rather than calling it, allocating the list first so the clear()
     * at the end has an instance to act on.
     */
    public ReflectionConfig() {
        this.classes = new ArrayList();
        super.reset();
        this.target = null;
        this.mode = 0;
        this.enabled = true;
        this.classes.clear();
    }

    /**
     * Restores every field declared here to its default after the superclass clears its own state;
     * the list instance is kept and emptied, so a reference obtained earlier from getClasses()
     * sees the emptied list.
     */
    @Override
    protected final void reset() {
        super.reset();
        this.target = null;
        this.mode = 0;
        this.enabled = true;
        this.classes.clear();
    }

    /**
     * Public setter outside the builder; it writes the same field as ConfigBuilder.withTarget.
     */
    public final void setTarget(Class target) {
        this.target = target;
    }

    public final Class getTarget() {
        return this.target;
    }

    public final int getMode() {
        return this.mode;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Returns the live list, not a copy, so callers that modify it change this configuration
     * directly.
     */
    public final List<Class> getClasses() {
        return this.classes;
    }

    /**
     * Fills one ReflectionConfig step by step; each setter writes straight into that instance and
     * returns the builder so calls can be chained. It also implements CommandHandler, so the same
     * setters can be reached by name through invoke().
     */
    public static final class ConfigBuilder extends PlaybackState.StateObserver implements CommandHandler {
        // Step counters that drive the branch selection below
        private static int stepCount = 1;
        /**
         * Like stepCount this is static, so every builder instance advances the same pair of
         * counters; values stay in 0..127 because each update takes a sum modulo 128.
         */
        private static int stepMarker = 0;
        /**
         * Alternative table that decode() reads only when encodedData is null.
         */
        private static short[] shortTable;
        /**
         * Added to the requested length in decode(); a sum of exactly -1 means the length is read
         * from the table instead.
         */
        private static int lengthOffset = 32;
        /**
         * Added to the first-character argument in decode() to form the first character of each
         * result.
         */
        private static int charBase = 67616059;
        /**
         * Base index into encodedData or shortTable; decode() adds its start argument to it.
         */
        private static int indexBase = -1513159955;
        /**
         * Table that decode() reads backwards, one entry per output character after the first.
         */
        private static byte[] encodedData = {-40, 43, 13, -7, 53, -63, -37, -39, 11, -50, 33, -36, 92, -85, 84, -81,
                112, -123, 84, -83, -85, 26, 24, -54, 15, -2, -19, 6, -36, 60, -20, -58, 49, -22, 30, -2, 19, 29, -61,
                45, -53, -53, 55, -25, 24, -39, 35, -61, -49, 62, -63, 63, -57, 55, -32, 43, -62, -63, 101, -117, 109,
                109, -113, 87, -78, 127, -123, 101, 105, -104, 103, -103, 97, -111, 70, -115, 100, 103, 45, 63, -40, 36,
                -36, 32, -40, -42, 15, -56, 8, -52, 40, -36, 60, -47, -33, 2, -14, -16, -10, -17, 43, -22, 30, 4, 6, -44,
                1, -15, -14, -100, 97, -99, 96, 8, -13, 4, -29, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        /**
         * The single instance every setter mutates and build() returns.
         */
        private ReflectionConfig config;

        public ConfigBuilder() {
            this.config = new ReflectionConfig();
        }

        public final ConfigBuilder withTarget(Class target) {
            int step = stepMarker + 85;
            stepCount = step % 128;
            if (step % 2 != 0) {
                this.config.target = target;
            } else {
                this.config.target = target;
                int fault = 58 / 0;
            }
            return this;
        }

        /**
         * Private, so from outside this class the mode can be set only through invoke().
         */
        private ConfigBuilder withMode(int mode) {
            int step = stepCount + 9;
            stepMarker = step % 128;
            if (step % 2 == 0) {
                this.config.mode = mode;
            } else {
                this.config.mode = mode;
                Object obj = null;
                obj.hashCode();
            }
            return this;
        }

        /**
         * Private like withMode; the enabled flag can be turned off only through invoke(), since
         * construction and reset both set it to true.
         */
        private ConfigBuilder withEnabled(boolean enabled) {
            int step = stepMarker + 5;
            stepCount = step % 128;
            if (step % 2 != 0) {
                this.config.enabled = enabled;
            } else {
                this.config.enabled = enabled;
                Object[] array = null;
                int length = array.length;
            }
            return this;
        }

        /**
         * ORs the given bits into the inherited offset field, so repeated calls accumulate bits
         * and this method never clears any; for example an offset of 4 and flags 1 give 5, and a
         * later call with 4 leaves it at 5.
         */
        public final ConfigBuilder withFlags(int flags) {
            int step = stepCount + 67;
            stepMarker = step % 128;
            PlaybackState state = this.config;
            state.offset = flags | state.offset;
            step = stepMarker + 67;
            stepCount = step % 128;
            if (step % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
            return this;
        }

        /**
         * Merges value into the inherited position field, and the parity of stepMarker + 73 picks
         * the operator: an even sum uses XOR, an odd one OR, so with position 6 and value 3 the
         * result is 5 or 7.
         */
        public final ConfigBuilder withState(int value) {
            int step = stepMarker + 73;
            stepCount = step % 128;
            PlaybackState target;
            int combined;
            if (step % 2 == 0) {
                target = this.config;
                combined = value ^ target.position;
            } else {
                target = this.config;
                combined = value | target.position;
            }
            // Written on both paths, so position holds the combined value before the later counter
            // check.
            target.position = combined;

            step = stepMarker + 9;
            stepCount = step % 128;
            if (step % 2 != 0) {
                return this;
            }
            int fault = 18 / 0;
            return this;
        }

        /**
         * Both fields are overwritten on every call. depth is -1 when invoke() gets no second
         * argument.
         */
        private ConfigBuilder withOptions(boolean withSupers, int depth) {
            int step = stepMarker + 43;
            stepCount = step % 128;
            this.config.active = withSupers;
            this.config.length = depth;
            step = stepCount + 97;
            stepMarker = step % 128;
            return this;
        }

        /**
         * Appends without checking for duplicates, so adding the same class twice keeps two
         * entries in insertion order.
         */
        private ConfigBuilder addClass(Class type) {
            int step = stepMarker + 23;
            stepCount = step % 128;
            this.config.classes.add(type);
            step = stepCount + 111;
            stepMarker = step % 128;
            if (step % 2 == 0) {
                return this;
            }
            int fault = 7 / 0;
            return this;
        }

        /**
         * Delegates to ReflectionConfig.reset(), which empties the class list in place and
         * restores target, mode and enabled to their defaults while the builder keeps the same
         * config instance.
         */
        private ConfigBuilder resetConfig() {
            int step = stepCount + 63;
            stepMarker = step % 128;
            if (step % 2 == 0) {
                this.config.reset();
            } else {
                this.config.reset();
                int fault = 87 / 0;
            }
            return this;
        }

        /**
         * Returns the builder's own config instance rather than a copy, so setter calls made after
         * build() still change the object already returned.
         */
        public final ReflectionConfig build() {
            int step = stepMarker + 111;
            stepCount = step % 128;
            ReflectionConfig result;
            if (step % 2 != 0) {
                result = this.config;
            } else {
                result = this.config;
                Object obj = null;
                obj.hashCode();
            }

            step = stepMarker + 73;
            stepCount = step % 128;
            return result;
        }

        /**
         * Resolves a command name to a builder call in two passes: the first switch narrows by
         * String.hashCode and confirms with equals against the decoded name, so a different string
         * with a colliding hash maps to action -1; the second switch reads typed arguments with
         * getArg and calls the matching setter. Unknown names return null instead of the builder.
         */
        @Override
        public final Object invoke(String command, List<Object> args, BridgeContext context) {
            // A null command throws NullPointerException here, before any matching.
            int hashCode = command.hashCode();
            // Depth handed to withOptions when the argument list has only one element.
            int optionValue = -1;
            int action;
            switch (hashCode) {
                case -1347544616:
                    // The decode arguments combine Android platform calls with fixed numbers and
                    // are recomputed on every invoke that reaches this case.
                    if (command.equals(decode(Color.alpha(0) - 67615944, TextUtils.indexOf("", "") - 14,
                            (byte) (-17 - TextUtils.getCapsMode("", 0, 0)), (short) (KeyEvent.getMaxKeyCode() >> 16),
                            TextUtils.getTrimmedLength("") + 1513159976).intern())) {
                        // For this name the action depends on the parity of stepCount + 7: an odd
                        // sum selects the options call (5), an even one the enabled call (2).
                        int step = stepCount + 7;
                        stepMarker = step % 128;
                        if (step % 2 != 0) {
                            action = 5;
                            break;
                        }
                        action = 2;
                        break;
                    }
                    action = -1;
                    break;
                case -923635536:
                    if (command.equals(decode(-67615944 - (android.os.Process.myPid() >> 22),
                            -20 - TextUtils.lastIndexOf("", '0'),
                            (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 46),
                            (short) View.MeasureSpec.getSize(0),
                            1513159954 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                        int step = stepCount + 81;
                        stepMarker = step % 128;
                        action = 0;
                        break;
                    }
                    action = -1;
                    break;
                case -216533736:
                    if (command.equals(decode(-67615944 - KeyEvent.keyCodeFromString(""),
                            ExpandableListView.getPackedPositionChild(0L) - 21,
                            (byte) (TextUtils.indexOf("", "", 0, 0) + 83), (short) (TextUtils.lastIndexOf("", '0') + 1),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1513159967).intern())) {
                        int step = stepMarker + 41;
                        stepCount = step % 128;
                        action = 1;
                        break;
                    }
                    action = -1;
                    break;
                // Here the arguments are first computed into locals; the getMaxVolume and
                // currentThreadTimeMillis results are reduced to -1, 0 or 1 before they enter the
                // arithmetic.
                case 94094958: {
                    int charOffset = -67615961 - KeyEvent.keyCodeFromString("");
                    float maxVolume = AudioTrack.getMaxVolume();
                    int length = -26 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    byte key = (byte) (-17 - ExpandableListView.getPackedPositionChild(0L));
                    short shift = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    if (command.equals(decode(charOffset, length, key, shift,
                            1513160069 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern())) {
                        action = 8;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 108404047: {
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    if (command.equals(decode(-67615944 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                            -27 - View.MeasureSpec.getMode(0),
                            (byte) (-109 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                            (short) Gravity.getAbsoluteGravity(0, 0),
                            1513160064 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                        action = 7;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 387034026:
                    if (command.equals(decode(-67615945 - ImageFormat.getBitsPerPixel(0),
                            Gravity.getAbsoluteGravity(0, 0) - 14,
                            (byte) (45 - (android.os.Process.myPid() >> 22)), (short) Color.red(0),
                            1513160033 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                        action = 5;
                        break;
                    }
                    action = -1;
                    break;
                case 391966482: {
                    int charOffset = TextUtils.indexOf("", '0', 0) - 67615961;
                    int length = TextUtils.getOffsetBefore("", 0) - 11;
                    byte key = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 62);
                    short shift = (short) View.resolveSize(0, 0);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (command.equals(decode(charOffset, length, key, shift,
                            (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1513159993).intern())) {
                        action = 3;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 1067445448: {
                    int charOffset = -67615962 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    int length = -17 - KeyEvent.normalizeMetaState(0);
                    byte key = (byte) (-16 - TextUtils.indexOf("", '0'));
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    // This case tests for a mismatch first, so its two assignments appear in
                    // reverse order; the outcome follows the same rule as the other cases.
                    if (!command.equals(decode(charOffset, length, key,
                            (short) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                            MotionEvent.axisFromString("") + 1513160051).intern())) {
                        action = -1;
                        break;
                    }
                    action = 6;
                    break;
                }
                case 1423210564:
                    if (command.equals(decode(-67615962 - TextUtils.indexOf("", "", 0, 0),
                            -11 - TextUtils.indexOf("", "", 0),
                            (byte) (99 - TextUtils.indexOf("", '0', 0)),
                            (short) (ViewConfiguration.getTapTimeout() >> 16), View.getDefaultSize(0, 0) + 1513160013)
                            .intern())) {
                        action = 4;
                        break;
                    }
                    action = -1;
                    break;
                default:
                    action = -1;
                    break;
            }

            // Action numbers map to: 0 target, 1 mode, 2 enabled, 3 flags, 4 state, 5 options, 6
            // addClass, 7 reset, 8 build; -1 falls through to null.
            switch (action) {
                case 0:
                    // Every action other than 8 returns this builder, so a caller chaining through
                    // invoke gets the same object back until it issues the build command.
                    return this.withTarget(this.getArg(args, 0, Class.class));
                case 1:
                    return this.withMode(this.getArg(args, 0, Integer.class).intValue());
                case 2: {
                    ConfigBuilder builder = this.withEnabled(this.getArg(args, 0, Boolean.class).booleanValue());
                    int step = stepMarker + 75;
                    stepCount = step % 128;
                    return builder;
                }
                case 3:
                    return this.withFlags(this.getArg(args, 0, Integer.class).intValue());
                case 4:
                    return this.withState(this.getArg(args, 0, Integer.class).intValue());
                case 5: {
                    // Only the first two elements are read; any further arguments are ignored.
                    boolean withSupers = this.getArg(args, 0, Boolean.class).booleanValue();
                    if (args.size() > 1) {
                        int step = stepMarker + 33;
                        stepCount = step % 128;
                        optionValue = this.getArg(args, 1, Integer.class).intValue();
                    }
                    return this.withOptions(withSupers, optionValue);
                }
                case 6:
                    return this.addClass(this.getArg(args, 0, Class.class));
                case 7:
                    return this.resetConfig();
                case 8:
                    return this.build();
                default:
                    return null;
            }
        }

        // Decodes a string from the encoded table, walking it backwards from the computed index
        private static String decode(int charOffset, int length, byte key, short shift, int start) {
            String result;
            // Held for the whole decode because the working values live in static fields of
            // Constants shared by every caller; without the lock, two threads decoding at once
            // would interleave index and previous.
            synchronized (Constants.lock) {
                StringBuilder builder = new StringBuilder();
                int offset = lengthOffset;
                // Requested length plus lengthOffset; for example a length of -29 with the offset
                // of 32 gives 3 output characters.
                int count = length + offset;
                // A sum of exactly -1 marks that the length is stored in the table entry at
                // indexBase + start.
                boolean lengthFromTable = count == -1;
                if (lengthFromTable) {
                    byte[] bytes = encodedData;
                    if (bytes != null) {
                        // The byte cast keeps the table-derived count in -128..127.
                        count = (byte) (bytes[indexBase + start] + offset);
                    } else {
                        count = (short) (shortTable[indexBase + start] + offset);
                    }
                }
                // Zero or negative counts skip all output, so the result is the empty string.
                if (count > 0) {
                    // Reading runs downward from here. With count 3 and no table length, the reads
                    // are at start + indexBase + 1 and then start + indexBase; when the length
                    // came from the table, everything shifts one higher, skipping the entry that
                    // held the length.
                    Constants.index = start + count - 2 + indexBase + (lengthFromTable ? 1 : 0);
                    Constants.key = key;
                    // The first character comes from the arguments alone, not the table; the char
                    // cast keeps only the low 16 bits of the sum.
                    Constants.current = (char) (charOffset + charBase);
                    builder.append(Constants.current);
                    Constants.previous = Constants.current;
                    Constants.position = 1;
                    while (Constants.position < count) {
                        byte[] bytes = encodedData;
                        if (bytes != null) {
                            byte value = bytes[Constants.index--];
                            // Each later character is the previous one plus the table value
                            // shifted and XORed with key; for example a previous 'a' (97), value
                            // 5, shift 0 and key 1 give 97 + (5 ^ 1) = 101, which is 'e'.
                            Constants.current = (char) (Constants.previous + ((byte) (value + shift) ^ Constants.key));
                        } else {
                            short value = shortTable[Constants.index--];
                            Constants.current = (char) (Constants.previous + ((short) (value + shift) ^ Constants.key));
                        }
                        builder.append(Constants.current);
                        Constants.previous = Constants.current;
                        Constants.position++;
                    }
                }
                result = builder.toString();
            }
            return result;
        }
    }
}
