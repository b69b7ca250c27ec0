package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FieldAccessor<T> extends BaseFunction implements CommandHandler, FieldWrapper<T> {
    private static char gridSize = '\u0005';
    private static char blockKey0 = '\u60fe';
    private static char blockKey1 = '\ua48d';
    private static char blockKey2 = '\ua67d';
    private static char blockKey3 = '\u6b64';
    private static char[] pairTable = {};
    private Field field;
    private Object target;
    private Collection collection;
    private Map map;
    private FieldWrapper parent;

    FieldAccessor(Field field, Object target, FieldWrapper parent) {
        this.field = field;
        this.target = target;
        this.parent = parent;
    }

    FieldAccessor(Collection collection, Object target, FieldWrapper parent) {
        this.collection = collection;
        this.target = target;
        this.parent = parent;
    }

    FieldAccessor(Map map, Object target, FieldWrapper parent) {
        this.map = map;
        this.target = target;
        this.parent = parent;
    }

    @Override
    public final T getValue() {
        if (hasField()) {
            try {
                return (T) getField().get(getTarget());
            } catch (Exception e) {
                return null;
            }
        }
        // Without a field, only collection and map wrappers expose their target
        if (!hasCollection() && !hasMap()) {
            return null;
        }
        return (T) getTarget();
    }

    private void setValue(T value) {
        if (hasField()) {
            try {
                getField().set(getTarget(), value);
            } catch (Exception e) {
                // the value stays unchanged when it cannot be set
            }
        }
    }

    @Override
    public final Field getField() {
        return field;
    }

    private boolean hasField() {
        return field != null;
    }

    private boolean hasCollection() {
        return collection != null;
    }

    private boolean hasMap() {
        return map != null;
    }

    private Collection getCollection() {
        return collection;
    }

    private Map getMap() {
        return map;
    }

    private FieldWrapper getParent() {
        return parent;
    }

    private Object getTarget() {
        return target;
    }

    @Override
    public final Object invoke(String name, List<Object> args, BridgeContext bridge) {
        int command;
        switch (name.hashCode()) {
            case -2039060844: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                command = name.equals(decodePairs((ViewConfiguration.getTapTimeout() >> 16) + 13, "",
                        (byte) (24 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                        .intern()) ? 5 : -1;
                break;
            }
            case -1661939189: {
                float complexToFloat = TypedValue.complexToFloat(0);
                command = name.equals(decodePairs((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11, "",
                        (byte) (117 - (ViewConfiguration.getTouchSlop() >> 8))).intern()) ? 9 : -1;
                break;
            }
            case -1249356250:
                command = name.equals(decodePairs((ViewConfiguration.getTapTimeout() >> 16) + 6, "",
                        (byte) (68 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).intern()) ? 7 : -1;
                break;
            case 100472786:
                command = name.equals(decodeBlocks("", 5 - TextUtils.getTrimmedLength("")).intern()) ? 6 : -1;
                break;
            case 429960040: {
                long uptimeMillis = SystemClock.uptimeMillis();
                command = name.equals(decodeBlocks("",
                        13 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern()) ? 4 : -1;
                break;
            }
            case 700591008:
                command = name.equals(decodePairs(android.os.Process.getGidForName("") + 10, "",
                        (byte) (TextUtils.indexOf("", '0', 0) + 20)).intern()) ? 8 : -1;
                break;
            case 1406685743:
                command = name.equals(decodePairs(8 - ExpandableListView.getPackedPositionType(0L), "",
                        (byte) (97 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).intern()) ? 1 : -1;
                break;
            case 1953253188:
                command = name.equals(decodePairs(TextUtils.getTrimmedLength("") + 8, "",
                        (byte) (View.resolveSizeAndState(0, 0, 0) + 66)).intern()) ? 3 : -1;
                break;
            case 1967798203:
                command = name.equals(decodeBlocks("",
                        8 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern()) ? 0 : -1;
                break;
            case 2058833392:
                command = name.equals(decodeBlocks("",
                        7 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()) ? 2 : -1;
                break;
            default:
                command = -1;
                break;
        }
        switch (command) {
            case 0:
                return getValue();
            case 1:
                setValue((T) getArg(args, 0, Object.class));
                return null;
            case 2:
                return hasField();
            case 3:
                return getField();
            case 4:
                return hasCollection();
            case 5:
                return getCollection();
            case 6:
                return hasMap();
            case 7:
                return getMap();
            case 8:
                return getParent();
            case 9:
                return getTarget();
            default:
                return null;
        }
    }

    // Decodes two characters at a time with 16 rounds of a block cipher
    private static String decodeBlocks(String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (BlockCipherState.lock) {
            char[] decoded = new char[chars.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            while (BlockCipherState.index < chars.length) {
                block[0] = chars[BlockCipherState.index];
                block[1] = chars[BlockCipherState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + blockKey0 ^ (block[0] >>> 5) + blockKey1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + blockKey2 ^ (block[1] >>> 5) + blockKey3;
                    sum -= 40503;
                }
                decoded[BlockCipherState.index] = block[0];
                decoded[BlockCipherState.index + 1] = block[1];
                BlockCipherState.index += 2;
            }
            result = new String(decoded, 0, length);
        }
        return result;
    }

    // Decodes character pairs through a square lookup table
    private static String decodePairs(int length, String encoded, byte shift) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (PairCipherState.lock) {
            char[] table = pairTable;
            char size = gridSize;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < length) {
                    PairCipherState.first = chars[PairCipherState.index];
                    PairCipherState.second = chars[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        decoded[PairCipherState.index] = (char) (PairCipherState.first - shift);
                        decoded[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / size;
                        PairCipherState.firstColumn = PairCipherState.first % size;
                        PairCipherState.secondRow = PairCipherState.second / size;
                        PairCipherState.secondColumn = PairCipherState.second % size;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                            PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                            int firstPosition = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondPosition = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = table[firstPosition];
                            decoded[PairCipherState.index + 1] = table[secondPosition];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = (PairCipherState.firstColumn + size - 1) % size;
                            PairCipherState.secondColumn = (PairCipherState.secondColumn + size - 1) % size;
                            int firstPosition = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondPosition = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = table[firstPosition];
                            decoded[PairCipherState.index + 1] = table[secondPosition];
                        } else {
                            int firstPosition = PairCipherState.firstRow * size + PairCipherState.secondColumn;
                            int secondPosition = PairCipherState.secondRow * size + PairCipherState.firstColumn;
                            decoded[PairCipherState.index] = table[firstPosition];
                            decoded[PairCipherState.index + 1] = table[secondPosition];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }
}
