package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Holds one evaluated value and three flags. The flag setters return this, so calls can be
 * chained.
 */
public final class ResultValue {
    private boolean dirty;
    private boolean flagged;
    private boolean negated;
    private Object value;

    private static char[] table = new char[]{'\"'};

    private static char gridSize = 1;
    private static int opCounter = 1;
    private static int opIndex;

    public ResultValue(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        opCounter = (opIndex + 79) % 128;
        Object value = this.value;
        int i = opIndex + 59;
        opCounter = i % 128;
        if (i % 2 != 0) {
            return value;
        }
        try {
            int i2 = 62 / 0;
            return value;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Truthiness rules. Null is false and a Boolean is returned as is. Integer and Double are true
     * when nonzero. A String is true when non-empty, and any other non-null object is true.
     */
    public final boolean asBoolean() {
        Object obj = this.value;
        if (obj == null) {
            opIndex = (opCounter + 13) % 128;
            return false;
        } else if ((obj instanceof Boolean)) {
            return (Boolean) obj;
        } else {
            if ((obj instanceof Integer)) {
                return ((Integer) obj).intValue() != 0;
            }
            if ((obj instanceof Long)) {
                boolean z = false;
                if (((Long) obj).longValue() != 0L) {
                    int i = opIndex + 25;
                    opCounter = i % 128;
                    if (i % 2 != 0) {
                        z = true;
                    }
                }
                return z;
            } else if ((obj instanceof Double)) {
                if (((Double) obj).doubleValue() != 0.0d) {
                    opIndex = (opCounter + 57) % 128;
                    return true;
                }
                return false;
            } else if ((obj instanceof String)) {
                // obj is non-null here, so this is false only for the empty string.
                return !TextUtils.isEmpty((String) obj);
            } else {
                // Any other non-null type, including lists or chain nodes, counts as true.
                return true;
            }
        }
    }

    /**
     * Only Integer, Long and Double come back as numbers. Null, Float, numeric strings and every
     * other type give null, and strings are never parsed.
     */
    public final Number asNumber() {
        Object obj = this.value;
        if ((obj instanceof Integer)) {
            int i = opIndex + 41;
            opCounter = i % 128;
            if ((i % 2 != 0 ? (char) '\\' : '\b') == '\\') {
                return (Integer) obj;
            }
            try {
                Object[] objArr = (Object[]) null;
                int length = objArr.length;
                return (Integer) obj;
            } catch (Throwable th) {
                throw th;
            }
        } else if ((obj instanceof Long)) {
            return (Long) obj;
        } else if (!(obj instanceof Double)) {
            return null;
        } else {
            Double d = (Double) obj;
            int i2 = opCounter + 121;
            opIndex = i2 % 128;
            if (!(i2 % 2 != 0)) {
                return d;
            }
            ((ResultValue) null).superHashCode();
            return d;
        }
    }

    public final boolean isNegated() {
        opCounter = (opIndex + 95) % 128;
        boolean z = this.negated;
        int i = opIndex + 109;
        opCounter = i % 128;
        if (i % 2 != 0) {
            return z;
        }
        ((ResultValue) null).superHashCode();
        return z;
    }

    public final ResultValue setNegated(boolean negated) {
        int i2 = opIndex + 43;
        int i3 = i2 % 128;
        opCounter = i3;
        if (i2 % 2 != 0) {
            this.negated = negated;
        } else {
            this.negated = negated;
            Object[] objArr = null;
            int length = objArr.length;
        }
        opIndex = (i3 + 33) % 128;
        return this;
    }

    public final boolean isDirty() {
        opCounter = (opIndex + 115) % 128;
        boolean z = this.dirty;
        int i = opCounter + 109;
        opIndex = i % 128;
        if (i % 2 != 0) {
            ((ResultValue) null).superHashCode();
        }
        return z;
    }

    /**
     * There is no way to clear dirty once it is set.
     */
    public final ResultValue markDirty() {
        opIndex = (opCounter + 117) % 128;
        this.dirty = true;
        int i = opIndex + 125;
        opCounter = i % 128;
        if (i % 2 != 0) {
            return this;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return this;
    }

    public final boolean isFlagged() {
        opIndex = (opCounter + 109) % 128;
        boolean z = this.flagged;
        int i = opIndex + 67;
        opCounter = i % 128;
        int i2 = i % 2;
        return z;
    }

    /**
     * Like dirty, flagged can only be set, never reset.
     */
    public final ResultValue setFlagged() {
        opCounter = (opIndex + 29) % 128;
        this.flagged = true;
        opIndex = (opCounter + 15) % 128;
        return this;
    }

    /**
     * String values are wrapped in a prefix and suffix built by decodeString. Other values use
     * String.valueOf, so a null value prints as "null".
     */
    @Override
    public final String toString() {
        opCounter = (opIndex + 17) % 128;
        if ((this.value instanceof String)) {
            String intern = decodeString(Drawable.resolveOpacity(0, 0) + 1, "|", (byte) (MotionEvent.axisFromString("") + 91)).intern();
            Object obj = this.value;
            String intern2 = decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 1, "|", (byte) (Drawable.resolveOpacity(0, 0) + 90)).intern();
            StringBuilder sb = new StringBuilder();
            sb.append(intern);
            sb.append(obj);
            sb.append(intern2);
            String sb2 = sb.toString();
            opCounter = (opIndex + 109) % 128;
            return sb2;
        }
        String valueOf = String.valueOf(this.value);
        int i = opIndex + 55;
        opCounter = i % 128;
        if ((i % 2 != 0)) {
            return valueOf;
        }
        try {
            Object[] objArr2 = (Object[]) null;
            int length = objArr2.length;
            return valueOf;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an obfuscated string constant using the character grid in table.
    private static String decodeString(int i, String str, byte b) {
        char[] cArr = str != null ? str.toCharArray() : null;
        String str2;
        // Every loop counter lives in static fields of SharedState5. The lock must be held for the
        // whole decode, or concurrent callers would overwrite each other's positions.
        synchronized (SharedState5.lock) {
            char[] cArr3 = table;
            char c = gridSize;
            char[] cArr4 = new char[i];
            // With an odd length, the last char is only shifted down by b. The remaining
            // even-length prefix is decoded two chars at a time.
            if (i % 2 != 0) {
                i--;
                cArr4[i] = (char) (cArr[i] - b);
            }
            if (i > 1) {
                for (SharedState5.fourthCounter = 0; SharedState5.fourthCounter < i; SharedState5.fourthCounter += 2) {
                    SharedState5.secondChar = cArr[SharedState5.fourthCounter];
                    SharedState5.firstChar = cArr[SharedState5.fourthCounter + 1];
                    // A pair of identical chars is shifted down by b, not looked up in the table.
                    if (SharedState5.secondChar == SharedState5.firstChar) {
                        cArr4[SharedState5.fourthCounter] = (char) (SharedState5.secondChar - b);
                        cArr4[SharedState5.fourthCounter + 1] = (char) (SharedState5.firstChar - b);
                    } else {
                        SharedState5.fifthCounter = SharedState5.secondChar / c;
                        SharedState5.secondCounter = SharedState5.secondChar % c;
                        SharedState5.thirdCounter = SharedState5.firstChar / c;
                        SharedState5.firstCounter = SharedState5.firstChar % c;
                        // When both chars share a remainder, each quotient steps back one,
                        // wrapping modulo c.
                        if (SharedState5.secondCounter == SharedState5.firstCounter) {
                            SharedState5.fifthCounter = (SharedState5.fifthCounter + c) - 1;
                            SharedState5.fifthCounter %= c;
                            SharedState5.thirdCounter = (SharedState5.thirdCounter + c) - 1;
                            SharedState5.thirdCounter %= c;
                            int index1 = (SharedState5.fifthCounter * c) + SharedState5.secondCounter;
                            int index2 = (SharedState5.thirdCounter * c) + SharedState5.firstCounter;
                            cArr4[SharedState5.fourthCounter] = cArr3[index1];
                            cArr4[SharedState5.fourthCounter + 1] = cArr3[index2];
                        } else {
                            // When both chars share a quotient, each remainder steps back one,
                            // wrapping modulo c.
                            if (SharedState5.fifthCounter == SharedState5.thirdCounter) {
                                SharedState5.secondCounter = (SharedState5.secondCounter + c) - 1;
                                SharedState5.secondCounter %= c;
                                SharedState5.firstCounter = (SharedState5.firstCounter + c) - 1;
                                SharedState5.firstCounter %= c;
                                int index1 = (SharedState5.fifthCounter * c) + SharedState5.secondCounter;
                                int index2 = (SharedState5.thirdCounter * c) + SharedState5.firstCounter;
                                cArr4[SharedState5.fourthCounter] = cArr3[index1];
                                cArr4[SharedState5.fourthCounter + 1] = cArr3[index2];
                            } else {
                                // Otherwise the two chars trade remainders when their table
                                // indices are formed.
                                int index1 = (SharedState5.fifthCounter * c) + SharedState5.firstCounter;
                                int index2 = (SharedState5.thirdCounter * c) + SharedState5.secondCounter;
                                cArr4[SharedState5.fourthCounter] = cArr3[index1];
                                cArr4[SharedState5.fourthCounter + 1] = cArr3[index2];
                            }
                        }
                    }
                }
            }
            str2 = new String(cArr4);
        }
        return str2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
