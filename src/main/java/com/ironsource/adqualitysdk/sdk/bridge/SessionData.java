package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

public final class SessionData {
    // Call counters; some of their states trip a deliberate runtime exception in the accessors.
    private static int callCounter = 1;
    private static char[] encodedChars = {'*', 'L', 'L', 'Y', 'Y', 'Q', 'N'};
    private static int lastState;
    private boolean active;
    private String deviceId = "";
    private ISAdQualityDeviceIdType deviceIdType;
    private boolean enabled;
    private Map<String, String> extras;
    private String keyName;
    private String name;
    private boolean ready;

    public SessionData() {
        this.keyName = decodeString("\u0000\u0001\u0000\u0000\u0001\u0001\u0001", new int[]{0, 7, 0, 7}, true).intern();
        this.enabled = true;
        this.name = "";
        this.active = false;
        this.extras = new HashMap<>();
        this.ready = false;
    }

    public final String getDeviceId() {
        int step = callCounter + 15;
        lastState = step % 128;
        String value = this.deviceId;
        if (step % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return value;
    }

    public final void setDeviceId(String value) {
        int step = callCounter + 45;
        lastState = step % 128;
        int parity = step % 2;
        this.deviceId = value;
        if (parity != 0) {
            Object obj = null;
            obj.hashCode();
        }
        int nextStep = callCounter + 13;
        lastState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public final synchronized String getKeyName() {
        int step = lastState + 91;
        int counter = step % 128;
        callCounter = counter;
        String value = this.keyName;
        int nextStep = counter + 5;
        lastState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    public final synchronized void setKeyName(String value) {
        int step = callCounter + 23;
        lastState = step % 128;
        this.keyName = value;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final boolean isEnabled() {
        int step = callCounter + 47;
        lastState = step % 128;
        boolean value = this.enabled;
        if (step % 2 != 0) {
            int trap = 17 / 0;
        }
        return value;
    }

    public final void setEnabled(boolean value) {
        int step = callCounter + 85;
        int counter = step % 128;
        lastState = counter;
        this.enabled = value;
        int nextStep = counter + 93;
        callCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    public final String getName() {
        int step = callCounter + 121;
        int counter = step % 128;
        lastState = counter;
        String value = this.name;
        int nextStep = counter + 97;
        callCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 30 / 0;
        }
        return value;
    }

    public final void setName(String value) {
        int step = lastState + 27;
        callCounter = step % 128;
        int parity = step % 2;
        this.name = value;
        if (parity == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int nextStep = lastState + 91;
        callCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    public final boolean isActive() {
        int step = lastState + 15;
        callCounter = step % 128;
        boolean value = this.active;
        if (step % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int nextStep = callCounter + 43;
        lastState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 41 / 0;
        }
        return value;
    }

    public final void setActive(boolean value) {
        int step = lastState + 117;
        int counter = step % 128;
        callCounter = counter;
        this.active = value;
        int nextStep = counter + 27;
        lastState = nextStep % 128;
        int parity = nextStep % 2;
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        int step = lastState + 123;
        callCounter = step % 128;
        ISAdQualityDeviceIdType value = this.deviceIdType;
        if (step % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int nextStep = callCounter + 101;
        lastState = nextStep % 128;
        int parity = nextStep % 2;
        return value;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType value) {
        int step = callCounter + 67;
        lastState = step % 128;
        int parity = step % 2;
        this.deviceIdType = value;
        if (parity != 0) {
            Object obj = null;
            obj.hashCode();
        }
        int nextStep = callCounter + 29;
        lastState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public final Map<String, String> getExtras() {
        int step = lastState + 45;
        callCounter = step % 128;
        Map<String, String> value = this.extras;
        if (step % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return value;
    }

    public final void setExtras(Map<String, String> value) {
        int step = lastState + 17;
        callCounter = step % 128;
        int parity = step % 2;
        this.extras = value;
        if (parity == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int nextStep = callCounter + 59;
        lastState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public final boolean isReady() {
        int current = callCounter;
        int step = current + 29;
        lastState = step % 128;
        boolean value = this.ready;
        if (step % 2 != 0) {
            int trap = 24 / 0;
        }
        int nextStep = current + 59;
        lastState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    public final void markReady() {
        int current = callCounter;
        int step = current + 79;
        lastState = step % 128;
        int parity = step % 2;
        this.ready = true;
        int nextStep = current + 1;
        lastState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    // Rebuilds a string from encodedChars using a bit mask, an optional rotation, reversal and offset.
    private static String decodeString(String bits, int[] spec, boolean reverse) {
        try {
            byte[] bytes;
            if (bits != null) {
                bytes = bits.getBytes("ISO-8859-1");
            } else {
                bytes = null;
            }
            synchronized (Locks.lock) {
                int start = spec[0];
                int length = spec[1];
                int shift = spec[2];
                int rotation = spec[3];
                char[] source = new char[length];
                System.arraycopy(encodedChars, start, source, 0, length);
                char[] chars = source;
                if (bytes != null) {
                    char[] decoded = new char[length];
                    Locks.counter = 0;
                    char previous = 0;
                    while (Locks.counter < length) {
                        if (bytes[Locks.counter] == 1) {
                            decoded[Locks.counter] = (char) (((chars[Locks.counter] << 1) + 1) - previous);
                        } else {
                            decoded[Locks.counter] = (char) ((chars[Locks.counter] << 1) - previous);
                        }
                        previous = decoded[Locks.counter];
                        Locks.counter++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    Locks.counter = 0;
                    while (Locks.counter < length) {
                        reversed[Locks.counter] = chars[(length - Locks.counter) - 1];
                        Locks.counter++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    Locks.counter = 0;
                    while (Locks.counter < length) {
                        chars[Locks.counter] = (char) (chars[Locks.counter] - spec[2]);
                        Locks.counter++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
