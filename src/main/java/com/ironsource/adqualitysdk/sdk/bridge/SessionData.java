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
        int i2 = callCounter + 15;
        lastState = i2 % 128;
        String str = this.deviceId;
        if (i2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return str;
    }

    public final void setDeviceId(String str) {
        int i2 = callCounter + 45;
        lastState = i2 % 128;
        int i3 = i2 % 2;
        this.deviceId = str;
        if (i3 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i4 = callCounter + 13;
        lastState = i4 % 128;
        int i5 = i4 % 2;
    }

    public final synchronized String getKeyName() {
        int i2 = lastState + 91;
        int i3 = i2 % 128;
        callCounter = i3;
        String str = this.keyName;
        int i4 = i3 + 5;
        lastState = i4 % 128;
        if (i4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    public final synchronized void setKeyName(String str) {
        int i2 = callCounter + 23;
        lastState = i2 % 128;
        this.keyName = str;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final boolean isEnabled() {
        int i2 = callCounter + 47;
        lastState = i2 % 128;
        boolean z = this.enabled;
        if (i2 % 2 != 0) {
            int i3 = 17 / 0;
        }
        return z;
    }

    public final void setEnabled(boolean z) {
        int i2 = callCounter + 85;
        int i3 = i2 % 128;
        lastState = i3;
        this.enabled = z;
        int i4 = i3 + 93;
        callCounter = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    public final String getName() {
        int i2 = callCounter + 121;
        int i3 = i2 % 128;
        lastState = i3;
        String str = this.name;
        int i4 = i3 + 97;
        callCounter = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 30 / 0;
        }
        return str;
    }

    public final void setName(String str) {
        int i2 = lastState + 27;
        callCounter = i2 % 128;
        int i3 = i2 % 2;
        this.name = str;
        if (i3 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i4 = lastState + 91;
        callCounter = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    public final boolean isActive() {
        int i2 = lastState + 15;
        callCounter = i2 % 128;
        boolean z = this.active;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i3 = callCounter + 43;
        lastState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 41 / 0;
        }
        return z;
    }

    public final void setActive(boolean z) {
        int i2 = lastState + 117;
        int i3 = i2 % 128;
        callCounter = i3;
        this.active = z;
        int i4 = i3 + 27;
        lastState = i4 % 128;
        int i5 = i4 % 2;
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        int i2 = lastState + 123;
        callCounter = i2 % 128;
        ISAdQualityDeviceIdType iSAdQualityDeviceIdType = this.deviceIdType;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i3 = callCounter + 101;
        lastState = i3 % 128;
        int i4 = i3 % 2;
        return iSAdQualityDeviceIdType;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType iSAdQualityDeviceIdType) {
        int i2 = callCounter + 67;
        lastState = i2 % 128;
        int i3 = i2 % 2;
        this.deviceIdType = iSAdQualityDeviceIdType;
        if (i3 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i4 = callCounter + 29;
        lastState = i4 % 128;
        int i5 = i4 % 2;
    }

    public final Map<String, String> getExtras() {
        int i2 = lastState + 45;
        callCounter = i2 % 128;
        Map<String, String> map = this.extras;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return map;
    }

    public final void setExtras(Map<String, String> map) {
        int i2 = lastState + 17;
        callCounter = i2 % 128;
        int i3 = i2 % 2;
        this.extras = map;
        if (i3 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i4 = callCounter + 59;
        lastState = i4 % 128;
        int i5 = i4 % 2;
    }

    public final boolean isReady() {
        int i2 = callCounter;
        int i3 = i2 + 29;
        lastState = i3 % 128;
        boolean z = this.ready;
        if (i3 % 2 != 0) {
            int i4 = 24 / 0;
        }
        int i5 = i2 + 59;
        lastState = i5 % 128;
        if (i5 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return z;
    }

    public final void markReady() {
        int i2 = callCounter;
        int i3 = i2 + 79;
        lastState = i3 % 128;
        int i4 = i3 % 2;
        this.ready = true;
        int i5 = i2 + 1;
        lastState = i5 % 128;
        int i6 = i5 % 2;
    }

    // Rebuilds a string from encodedChars using a bit mask, an optional rotation, reversal and offset.
    private static String decodeString(String str, int[] iArr, boolean z) {
        try {
            byte[] bytes;
            if (str != null) {
                bytes = str.getBytes("ISO-8859-1");
            } else {
                bytes = null;
            }
            synchronized (Locks.lock) {
                int i6 = iArr[0];
                int i7 = iArr[1];
                int i8 = iArr[2];
                int i9 = iArr[3];
                char[] cArr = new char[i7];
                System.arraycopy(encodedChars, i6, cArr, 0, i7);
                char[] cArr2 = cArr;
                if (bytes != null) {
                    char[] cArr3 = new char[i7];
                    Locks.counter = 0;
                    char c = 0;
                    while (Locks.counter < i7) {
                        if (bytes[Locks.counter] == 1) {
                            cArr3[Locks.counter] = (char) (((cArr2[Locks.counter] << 1) + 1) - c);
                        } else {
                            cArr3[Locks.counter] = (char) ((cArr2[Locks.counter] << 1) - c);
                        }
                        c = cArr3[Locks.counter];
                        Locks.counter++;
                    }
                    cArr2 = cArr3;
                }
                if (i9 > 0) {
                    char[] cArr4 = new char[i7];
                    System.arraycopy(cArr2, 0, cArr4, 0, i7);
                    System.arraycopy(cArr4, 0, cArr2, i7 - i9, i9);
                    System.arraycopy(cArr4, i9, cArr2, 0, i7 - i9);
                }
                if (z) {
                    char[] cArr5 = new char[i7];
                    Locks.counter = 0;
                    while (Locks.counter < i7) {
                        cArr5[Locks.counter] = cArr2[(i7 - Locks.counter) - 1];
                        Locks.counter++;
                    }
                    cArr2 = cArr5;
                }
                if (i8 > 0) {
                    Locks.counter = 0;
                    while (Locks.counter < i7) {
                        cArr2[Locks.counter] = (char) (cArr2[Locks.counter] - iArr[2]);
                        Locks.counter++;
                    }
                }
                return new String(cArr2);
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
