package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CacheEntry implements Comparable
{
    private JsonSource data;
    private static int counter = 1;
    private static int auxCounter;
    private static char[] charTable = {};

    public CacheEntry(JsonSource data) {
        this.data = data;
    }

    public final synchronized JSONObject getJson() {
        final int step = CacheEntry.counter + 119;
        CacheEntry.auxCounter = step % 128;
        final int parity = step % 2;
        final JSONObject jsonObject = this.data.getData();
        final int nextStep = CacheEntry.counter + 117;
        CacheEntry.auxCounter = nextStep % 128;
        final int nextParity = nextStep % 2;
        return jsonObject;
    }

    public final synchronized void prune(final int maxLength) {
        if (this.data.getData() != null) {
            JsonUtils.truncateStrings(this.data.getData(), maxLength, keys());
            final int step = CacheEntry.auxCounter + 29;
            CacheEntry.counter = step % 128;
            final int parity = step % 2;
        }
        final int step = CacheEntry.auxCounter + 23;
        CacheEntry.counter = step % 128;
        if (step % 2 == 0) {
            final int trap = 18 / 0;
        }
    }

    private static List<String> keys() {
        final int step = CacheEntry.auxCounter + 101;
        CacheEntry.counter = step % 128;
        List<String> list;
        if (step % 2 != 0) {
            list = Arrays.asList(new String[]{Constants.EXCLUDED_KEY});
        }
        else {
            final String[] array = new String[0];
            array[0] = Constants.EXCLUDED_KEY;
            list = Arrays.asList(array);
        }
        final int nextStep = CacheEntry.auxCounter + 109;
        CacheEntry.counter = nextStep % 128;
        final int parity = nextStep % 2;
        return list;
    }

    public final JsonSource getData() {
        final int current = CacheEntry.counter;
        CacheEntry.auxCounter = (current + 111) % 128;
        final int parity = (current + 111) % 2;
        final JsonSource data = this.data;
        CacheEntry.auxCounter = (current + 75) % 128;
        final int nextParity = (current + 75) % 2;
        return data;
    }

    private long getPrimaryOrder() {
        final int step = CacheEntry.counter + 5;
        CacheEntry.auxCounter = step % 128;
        final int parity = step % 2;
        final long order = this.getJson().optLong(decode("\u0001\u0001", new int[]{}, true).intern());
        final int nextStep = CacheEntry.auxCounter + 5;
        CacheEntry.counter = nextStep % 128;
        if (nextStep % 2 != 0) {
            return order;
        }
        final int length = ((Object[]) null).length;
        return order;
    }

    private long getSecondaryOrder() {
        final int step = CacheEntry.counter + 71;
        CacheEntry.auxCounter = step % 128;
        final int parity = step % 2;
        final long order = this.getJson().optInt(decode("", new int[]{}, true).intern());
        final int nextStep = CacheEntry.auxCounter + 1;
        CacheEntry.counter = nextStep % 128;
        final int nextParity = nextStep % 2;
        return order;
    }

    private String getName() {
        final int step = CacheEntry.auxCounter + 99;
        CacheEntry.counter = step % 128;
        final int parity = step % 2;
        final String requestId = this.data.getRequestId();
        final int nextStep = CacheEntry.counter + 53;
        CacheEntry.auxCounter = nextStep % 128;
        final int nextParity = nextStep % 2;
        return requestId;
    }

    public final String getStringEntry() {
        final int step = CacheEntry.auxCounter + 81;
        CacheEntry.counter = step % 128;
        final int parity = step % 2;
        final String value = this.getJson().optString(decode("", new int[]{}, false).intern());
        final int nextStep = CacheEntry.counter + 19;
        CacheEntry.auxCounter = nextStep % 128;
        final int nextParity = nextStep % 2;
        return value;
    }

    public final String getStringEntryOrNull() {
        final int step = CacheEntry.auxCounter + 69;
        CacheEntry.counter = step % 128;
        JSONObject jsonObject;
        String key;
        if (step % 2 == 0) {
            jsonObject = this.getJson();
            key = decode("", new int[]{}, false);
        }
        else {
            jsonObject = this.getJson();
            key = decode("", new int[]{}, false);
        }
        return jsonObject.optString(key.intern(), null);
    }

    public final void setStringEntry(final String value) {
        final int step = CacheEntry.auxCounter + 81;
        CacheEntry.counter = step % 128;
        final boolean even = step % 2 == 0;
        try {
            JSONObject jsonObject;
            String key;
            if (even) {
                jsonObject = this.getJson();
                key = decode("", new int[]{}, true);
            }
            else {
                jsonObject = this.getJson();
                key = decode("", new int[]{}, false);
            }
            jsonObject.put(key.intern(), value);
        }
        catch (JSONException ex) { }
    }

    @Override
    public final String toString() {
        final int step = CacheEntry.counter + 29;
        CacheEntry.auxCounter = step % 128;
        String json;
        if (step % 2 != 0) {
            json = this.getJson().toString();
            ((CacheEntry) null).superHashCode();
        }
        else {
            json = this.getJson().toString();
        }
        final int nextStep = CacheEntry.auxCounter + 57;
        CacheEntry.counter = nextStep % 128;
        final int parity = nextStep % 2;
        return json;
    }

    @Override
    public final boolean equals(final Object o) {
        final int step = CacheEntry.counter + 83;
        final int aux = step % 128;
        CacheEntry.auxCounter = aux;
        final int parity = step % 2;
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        final int nextStep = aux + 77;
        CacheEntry.counter = nextStep % 128;
        if (nextStep % 2 != 0) {
            if (this.getClass() != o.getClass()) {
                return false;
            }
        }
        else {
            final Class<?> thisClass = this.getClass();
            final Class<?> otherClass = o.getClass();
            final int length = ((Object[]) null).length;
            if (thisClass != otherClass) {
                return false;
            }
        }
        final boolean sameName = this.getName().equals(((CacheEntry)o).getName());
        final int exitStep = CacheEntry.counter + 67;
        CacheEntry.auxCounter = exitStep % 128;
        final int nextParity = exitStep % 2;
        return sameName;
    }

    @Override
    public final int hashCode() {
        final int step = CacheEntry.counter + 95;
        CacheEntry.auxCounter = step % 128;
        if (step % 2 == 0) {
            if (this.getJson() == null) {
                final int nextStep = CacheEntry.counter + 17;
                CacheEntry.auxCounter = nextStep % 128;
                final int parity = nextStep % 2;
                return 0;
            }
        }
        else {
            final JSONObject jsonObject = this.getJson();
            final int trap = 96 / 0;
            if (jsonObject == null) {
                final int nextStep = CacheEntry.counter + 17;
                CacheEntry.auxCounter = nextStep % 128;
                final int parity = nextStep % 2;
                return 0;
            }
        }
        return this.getName().hashCode();
    }

    @Override
    public final int compareTo(final Object o) {
        final int step = CacheEntry.counter + 71;
        CacheEntry.auxCounter = step % 128;
        final boolean odd = step % 2 != 0;
        final int result = this.comparePrimary((CacheEntry)o);
        if (odd) {
            final int trap = 50 / 0;
        }
        return result;
    }

    private int comparePrimary(final CacheEntry other) {
        final int step = CacheEntry.auxCounter + 1;
        CacheEntry.counter = step % 128;
        long thisOrder;
        long otherOrder;
        if (step % 2 == 0) {
            thisOrder = this.getPrimaryOrder();
            otherOrder = other.getPrimaryOrder();
            final int length = ((Object[]) null).length;
            if (thisOrder < otherOrder) {
                return -1;
            }
        }
        else {
            thisOrder = this.getPrimaryOrder();
            otherOrder = other.getPrimaryOrder();
            if (thisOrder < otherOrder) {
                return -1;
            }
        }
        if (thisOrder == otherOrder) {
            final int nextStep = CacheEntry.counter + 81;
            CacheEntry.auxCounter = nextStep % 128;
            final boolean odd = nextStep % 2 != 0;
            final int result = this.compareSecondary(other);
            if (odd) {
                final int length = ((Object[]) null).length;
            }
            return result;
        }
        return 1;
    }

    private int compareSecondary(final CacheEntry other) {
        final int step = CacheEntry.counter + 55;
        CacheEntry.auxCounter = step % 128;
        final int parity = step % 2;
        final long thisOrder = this.getSecondaryOrder();
        final long otherOrder = other.getSecondaryOrder();
        if (thisOrder < otherOrder) {
            final int nextStep = CacheEntry.counter + 97;
            CacheEntry.auxCounter = nextStep % 128;
            final int nextParity = nextStep % 2;
            return -1;
        }
        if (thisOrder != otherOrder) {
            return 1;
        }
        final int nextStep = CacheEntry.counter + 9;
        CacheEntry.auxCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            return 0;
        }
        return 0;
    }

    // Rebuilds an obfuscated string from the character table: offset, length, shift and rotation come from params.
    private static String decode(final String encoded, final int[] params, final boolean reverse) {
        try {
            final byte[] bytes = encoded != null ? encoded.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (DecodeState.lock) {
                final int offset = params[0];
                final int length = params[1];
                final int shift = params[2];
                final int rotation = params[3];
                final char[] table = CacheEntry.charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bytes != null) {
                    final char[] decoded = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < length) {
                        if (bytes[DecodeState.index] == 1) {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        }
                        else {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = decoded[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    final char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    final int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    final char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
