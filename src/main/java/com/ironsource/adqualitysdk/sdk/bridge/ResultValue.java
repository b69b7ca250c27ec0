/*
 * Wraps one evaluated Object together with three flags: negated, dirty and flagged. asBoolean
 * turns the value into a truth value by type, and asNumber returns it as a boxed Integer, Long or
 * Double, or null for any other type. setNegated, markDirty and setFlagged return this so they can
 * be chained after construction. dirty and flagged can only be set and never cleared. toString
 * wraps String values in decoded text on both sides, and decodeString keeps all its loop state in
 * DigraphDecodeState's static fields under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class ResultValue {
    /**
     * Becomes true only through markDirty; no method here resets it.
     */
    private boolean dirty;
    /**
     * Becomes true only through setFlagged; no method here resets it.
     */
    private boolean flagged;
    /**
     * Stays false until setNegated stores a value; unlike the other two flags, it can be set back
     * to false.
     */
    private boolean negated;
    /**
     * May be null; asBoolean and toString both handle that.
     */
    private Object value;

    private static char[] table = new char[]{'\"'};

    private static char gridSize = 1;
    private static int opCounter = 1;
    private static int opIndex;

    public ResultValue(Object value) {
        this.value = value;
    }

    /**
     * Returns the wrapped object itself, which may be null.
     */
    public final Object getValue() {
        opCounter = (opIndex + 79) % 128;
        Object value = this.value;
        int step = opIndex + 59;
        opCounter = step % 128;
        if (step % 2 != 0) {
            return value;
        }
        try {
            int trap = 62 / 0;
            return value;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * null gives false, a Boolean gives its own value, Integer and Double give true when nonzero,
     * a String gives true unless empty, and any other non-null object gives true.
     */
    public final boolean asBoolean() {
        Object held = this.value;
        if (held == null) {
            opIndex = (opCounter + 13) % 128;
            return false;
        } else if ((held instanceof Boolean)) {
            return (Boolean) held;
        } else {
            if ((held instanceof Integer)) {
                // Any nonzero int counts, so -1 gives true.
                return ((Integer) held).intValue() != 0;
            }
            if ((held instanceof Long)) {
                boolean result = false;
                if (((Long) held).longValue() != 0L) {
                    int step = opIndex + 25;
                    opCounter = step % 128;
                    if (step % 2 != 0) {
                        result = true;
                    }
                }
                return result;
            } else if ((held instanceof Double)) {
                // NaN compares unequal to 0.0 and so gives true, while -0.0 compares equal and
                // gives false.
                if (((Double) held).doubleValue() != 0.0d) {
                    opIndex = (opCounter + 57) % 128;
                    return true;
                }
                return false;
            } else if ((held instanceof String)) {
                // held is non-null here, so this is false only for the empty string.
                return !TextUtils.isEmpty((String) held);
            } else {
                // Any other object counts as true, even an empty collection.
                return true;
            }
        }
    }

    /**
     * Returns Integer, Long and Double values as they are; Float, numeric Strings, other types and
     * null all give null.
     */
    public final Number asNumber() {
        Object held = this.value;
        if ((held instanceof Integer)) {
            int step = opIndex + 41;
            opCounter = step % 128;
            if ((step % 2 != 0 ? '\\' : '\b') == '\\') {
                return (Integer) held;
            }
            try {
                Object[] nullArray = (Object[]) null;
                int length = nullArray.length;
                return (Integer) held;
            } catch (Throwable th) {
                throw th;
            }
        } else if ((held instanceof Long)) {
            return (Long) held;
        } else if (!(held instanceof Double)) {
            return null;
        } else {
            Double number = (Double) held;
            int exitStep = opCounter + 121;
            opIndex = exitStep % 128;
            if (!(exitStep % 2 != 0)) {
                return number;
            }
            ((ResultValue) null).superHashCode();
            return number;
        }
    }

    /**
     * false until setNegated stores true.
     */
    public final boolean isNegated() {
        opCounter = (opIndex + 95) % 128;
        boolean result = this.negated;
        int step = opIndex + 109;
        opCounter = step % 128;
        if (step % 2 != 0) {
            return result;
        }
        ((ResultValue) null).superHashCode();
        return result;
    }

    /**
     * Stores the flag and returns this, so a call like new ResultValue(v).setNegated(true) can
     * build and mark a value in one expression.
     */
    public final ResultValue setNegated(boolean negated) {
        int step = opIndex + 43;
        int next = step % 128;
        opCounter = next;
        if (step % 2 != 0) {
            this.negated = negated;
        } else {
            this.negated = negated;
            Object[] objArr = null;
            int length = objArr.length;
        }
        opIndex = (next + 33) % 128;
        return this;
    }

    public final boolean isDirty() {
        opCounter = (opIndex + 115) % 128;
        boolean result = this.dirty;
        int step = opCounter + 109;
        opIndex = step % 128;
        if (step % 2 != 0) {
            ((ResultValue) null).superHashCode();
        }
        return result;
    }

    public final ResultValue markDirty() {
        opIndex = (opCounter + 117) % 128;
        // One-way: no method clears dirty once it is set.
        this.dirty = true;
        int step = opIndex + 125;
        opCounter = step % 128;
        if (step % 2 != 0) {
            return this;
        }
        Object[] nullArray = null;
        int length = nullArray.length;
        return this;
    }

    public final boolean isFlagged() {
        opIndex = (opCounter + 109) % 128;
        boolean result = this.flagged;
        int step = opIndex + 67;
        opCounter = step % 128;
        int parity = step % 2;
        return result;
    }

    public final ResultValue setFlagged() {
        opCounter = (opIndex + 29) % 128;
        // One-way, like markDirty: no method clears flagged.
        this.flagged = true;
        opIndex = (opCounter + 15) % 128;
        return this;
    }

    @Override
    public final String toString() {
        opCounter = (opIndex + 17) % 128;
        if ((this.value instanceof String)) {
            // Each length argument works out to 1 here, so each of the two calls decodes a single
            // char.
            String prefix = decodeString(Drawable.resolveOpacity(0, 0) + 1, "|", (byte) (MotionEvent.axisFromString("") + 91)).intern();
            Object held = this.value;
            String suffix = decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 1, "|", (byte) (Drawable.resolveOpacity(0, 0) + 90)).intern();
            StringBuilder builder = new StringBuilder();
            builder.append(prefix);
            builder.append(held);
            builder.append(suffix);
            String text = builder.toString();
            opCounter = (opIndex + 109) % 128;
            return text;
        }
        String text = String.valueOf(this.value);
        int step = opIndex + 55;
        opCounter = step % 128;
        if ((step % 2 != 0)) {
            return text;
        }
        try {
            Object[] nullArray = (Object[]) null;
            int length = nullArray.length;
            return text;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an obfuscated string constant using the character grid in table.
    private static String decodeString(int length, String encoded, byte shift) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // Every loop counter lives in static fields of DigraphDecodeState. The lock must be held for the
        // whole decode, or concurrent callers would overwrite each other's positions.
        synchronized (DigraphDecodeState.lock) {
            char[] grid = table;
            char side = gridSize;
            char[] output = new char[length];
            // With an odd length, the last char is only shifted down by shift. The remaining
            // even-length prefix is decoded two chars at a time.
            if (length % 2 != 0) {
                // Example: for length 5, index 4 is handled alone here and the loop then decodes
                // pairs 0-1 and 2-3.
                length--;
                output[length] = (char) (input[length] - shift);
            }
            // After the odd adjustment a length of 1 becomes 0, so the pair loop only runs when at
            // least one pair remains.
            if (length > 1) {
                for (DigraphDecodeState.fourthCounter = 0; DigraphDecodeState.fourthCounter < length; DigraphDecodeState.fourthCounter += 2) {
                    DigraphDecodeState.secondChar = input[DigraphDecodeState.fourthCounter];
                    DigraphDecodeState.firstChar = input[DigraphDecodeState.fourthCounter + 1];
                    // A pair of identical chars is shifted down by shift, not looked up in the table.
                    if (DigraphDecodeState.secondChar == DigraphDecodeState.firstChar) {
                        output[DigraphDecodeState.fourthCounter] = (char) (DigraphDecodeState.secondChar - shift);
                        output[DigraphDecodeState.fourthCounter + 1] = (char) (DigraphDecodeState.firstChar - shift);
                    } else {
                        // Each char becomes a quotient and remainder by side; with a side of 5,
                        // char 13 gives quotient 2 and remainder 3.
                        DigraphDecodeState.fifthCounter = DigraphDecodeState.secondChar / side;
                        DigraphDecodeState.secondCounter = DigraphDecodeState.secondChar % side;
                        DigraphDecodeState.thirdCounter = DigraphDecodeState.firstChar / side;
                        DigraphDecodeState.firstCounter = DigraphDecodeState.firstChar % side;
                        // When both chars share a remainder, each quotient steps back one,
                        // wrapping modulo side.
                        if (DigraphDecodeState.secondCounter == DigraphDecodeState.firstCounter) {
                            // Adding side before subtracting keeps the value from going negative:
                            // with a side of 5, quotient 0 becomes 4.
                            DigraphDecodeState.fifthCounter = (DigraphDecodeState.fifthCounter + side) - 1;
                            DigraphDecodeState.fifthCounter %= side;
                            DigraphDecodeState.thirdCounter = (DigraphDecodeState.thirdCounter + side) - 1;
                            DigraphDecodeState.thirdCounter %= side;
                            int firstIndex = (DigraphDecodeState.fifthCounter * side) + DigraphDecodeState.secondCounter;
                            int secondIndex = (DigraphDecodeState.thirdCounter * side) + DigraphDecodeState.firstCounter;
                            output[DigraphDecodeState.fourthCounter] = grid[firstIndex];
                            output[DigraphDecodeState.fourthCounter + 1] = grid[secondIndex];
                        } else {
                            // When both chars share a quotient, each remainder steps back one,
                            // wrapping modulo side.
                            if (DigraphDecodeState.fifthCounter == DigraphDecodeState.thirdCounter) {
                                DigraphDecodeState.secondCounter = (DigraphDecodeState.secondCounter + side) - 1;
                                DigraphDecodeState.secondCounter %= side;
                                DigraphDecodeState.firstCounter = (DigraphDecodeState.firstCounter + side) - 1;
                                DigraphDecodeState.firstCounter %= side;
                                int firstIndex = (DigraphDecodeState.fifthCounter * side) + DigraphDecodeState.secondCounter;
                                int secondIndex = (DigraphDecodeState.thirdCounter * side) + DigraphDecodeState.firstCounter;
                                output[DigraphDecodeState.fourthCounter] = grid[firstIndex];
                                output[DigraphDecodeState.fourthCounter + 1] = grid[secondIndex];
                            } else {
                                // Neither part matches, so the remainders are swapped: each output
                                // keeps its own quotient and takes the other char's remainder.
                                int firstIndex = (DigraphDecodeState.fifthCounter * side) + DigraphDecodeState.firstCounter;
                                int secondIndex = (DigraphDecodeState.thirdCounter * side) + DigraphDecodeState.secondCounter;
                                output[DigraphDecodeState.fourthCounter] = grid[firstIndex];
                                output[DigraphDecodeState.fourthCounter + 1] = grid[secondIndex];
                            }
                        }
                    }
                }
            }
            decoded = new String(output);
        }
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
