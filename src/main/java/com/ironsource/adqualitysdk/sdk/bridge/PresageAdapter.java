/*
 * Connects a BaseBridge to the Presage ad SDK. resolveClass maps a name to one of a fixed set of
 * SDK classes, and createHandlers registers three named handlers: one returns the Presage
 * singleton, the others attach interstitial and opt-in video callbacks. getSdkVersion and
 * getMajorVersion report the SDK version. The names compared or used as keys are built at run time
 * by two private decoders, whose scratch state sits in static fields of BlockCipher and
 * TableCipher behind their locks. Most methods also advance two static counters, slotIndex and
 * cursor, modulo 128 as they run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PresageAdapter extends BaseBridge {
    /**
     * Rolling counter kept in 0..127; methods that write it add a fixed step to cursor and reduce
     * modulo 128. It is plain static state with no synchronization.
     */
    private static int slotIndex = 0;

    /**
     * Companion counter to slotIndex, also kept in 0..127 and usually recomputed from slotIndex
     * plus a constant.
     */
    private static int cursor = 1;

    /**
     * Subkeys for decodeString. Each call clones this array, and the rounds index entries 0
     * through 17, so it must hold at least 18 words.
     */
    private static int[] keyWords = {};

    /**
     * Substitution table read by decodeWithTable as a keyStep by keyStep grid, so indexes up to
     * keyStep*keyStep-1 must exist.
     */
    private static char[] symbolTable = {};

    /**
     * Side length of the decodeWithTable grid; with a side of 6, character value 20 falls in row
     * 20/6 = 3, column 20%6 = 2.
     */
    private static char keyStep = 0x6;

    /**
     * Package-visible wrapper that the first handler in createHandlers calls to obtain the Presage
     * singleton via getPresageInstance.
     */
    static Presage accessPresageInstance() {
        int next = cursor + 97;
        slotIndex = next % 128;
        Presage presage;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            presage = getPresageInstance();
        } else {
            presage = getPresageInstance();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return presage;
    }

    /**
     * Wrapper used by the opt-in video handler; it only forwards both arguments to
     * bindOptinVideoCallback and updates the counters around the call.
     */
    static void accessBindOptinVideoCallback(PresageOptinVideo video, PresageOptinVideoCallback callback) {
        int next = slotIndex + 121;
        cursor = next % 128;
        int parity = next % 2;
        bindOptinVideoCallback(video, callback);
        int after = slotIndex + 83;
        cursor = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Wrapper used by the interstitial handler; forwards the ad and its callback to
     * bindInterstitialCallback.
     */
    static void accessBindInterstitialCallback(PresageInterstitial interstitial, PresageInterstitialCallback callback) {
        int next = slotIndex + 113;
        cursor = next % 128;
        int marker = next % 2 == 0 ? 32 : 24;
        bindInterstitialCallback(interstitial, callback);
        if (marker != 24) {
            try {
                ((PresageAdapter) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The SDK name is handed unchanged to BaseBridge.
     */
    public PresageAdapter(String sdkName) {
        super(sdkName);
    }

    // Maps an encoded class name to the Presage class it refers to.
    @Override
    final Class resolveClass(String name) {
        // First stage: String.hashCode picks one candidate case, then equals against the decoded
        // name confirms it, because different strings can share a hash. A name whose hash matches
        // no case, or whose hash matches but whose text differs, ends with index -1.
        int hash = name.hashCode();
        int matched = 1;
        int unmatched = 0;
        int index;
        switch (hash) {
            // Several length arguments here wrap a platform call in a signum form (x > 0 ? 1 : x
            // == 0 ? 0 : -1) and add an offset, so the decoder receives the offset shifted by -1,
            // 0 or 1.
            case -2101347995:
                if (name.equals(decodeString(new int[]{},
                        8 - (android.os.Process.myTid() >> 22)).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case -1907784110:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decodeWithTable(17 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            "",
                            (byte) (126 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))).intern())) {
                        index = 9;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1704786309:
                if (name.equals(decodeString(new int[]{}, KeyEvent.getDeadChar(0, 0) + 20).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -938422005:
                // Inverted test: the ternary yields 1 on a mismatch, so the body runs only when
                // the name equals the decoded string.
                if ((!name.equals(decodeString(new int[]{},
                        android.os.Process.getGidForName("") + 11).intern()) ? 1 : unmatched) != 1) {
                    int next = slotIndex + 7;
                    cursor = next % 128;
                    int parity = next % 2;
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -610604286:
                {
                    int decodedLength = 10 - Color.green(0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(decodeWithTable(decodedLength, "",
                            (byte) (75 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern())) {
                        int next = slotIndex + 59;
                        cursor = next % 128;
                        int parity = next % 2;
                        index = 11;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -126768170:
                {
                    int[] data = {};
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // Yields 13 on a match and 83 otherwise, so comparing against 83 means the
                    // branch runs on a match.
                    if ((name.equals(decodeString(data, 45 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())
                            ? 13 : 83) != 83) {
                        int next = slotIndex + 23;
                        cursor = next % 128;
                        int parity = next % 2;
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 76142724:
                {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if ((!name.equals(decodeWithTable((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 5, "",
                            (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 73)).intern()) ? 1 : unmatched) != 1) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 698887547:
                if (name.equals(decodeString(new int[]{}, KeyEvent.normalizeMetaState(0) + 19).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1067648736:
                {
                    int[] data = {};
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decodeString(data, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 27)
                            .intern())) {
                        index = 8;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1346371759:
                // Yields 1 on a match; the != 0 test therefore selects index 5 only when the
                // strings are equal.
                if ((!name.equals(decodeString(new int[]{},
                        7 - KeyEvent.normalizeMetaState(0)).intern()) ? 0 : matched) != 0) {
                    int next = slotIndex + 29;
                    cursor = next % 128;
                    int parity = next % 2;
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 1871097647:
                if (name.equals(decodeWithTable((ViewConfiguration.getDoubleTapTimeout() >> 16) + 22,
                        "",
                        (byte) (9 - TextUtils.indexOf("", '0', 0, 0))).intern())) {
                    int next = cursor + 31;
                    slotIndex = next % 128;
                    int parity = next % 2;
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 2109755994:
                if (name.equals(decodeString(new int[]{}, (ViewConfiguration.getLongPressTimeout() >> 16) + 47).intern())) {
                    int next = cursor + 81;
                    slotIndex = next % 128;
                    int parity = next % 2;
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 2128976055:
                // Reversed layout: a mismatch yields 0, which is != 1, so the -1 branch comes
                // first and index 10 is set only on a match.
                if ((name.equals(decodeWithTable(24 - TextUtils.indexOf("", '0', 0, 0),
                        "",
                        (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 103)).intern()) ? 1 : unmatched) != 1) {
                    index = -1;
                    break;
                }
                index = 10;
                break;
            default:
                index = -1;
                break;
        }
        // Second stage turns the index into a class. Indexes 0 and 1 share one activity class, 2
        // and 3 share the ui variant, and -1 or any unknown index returns null, so callers must
        // handle a null Class.
        switch (index) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3:
                {
                    Class<io.presage.interstitial.ui.InterstitialActivity> activityClass = io.presage.interstitial.ui.InterstitialActivity.class;
                    int next = cursor + 55;
                    slotIndex = next % 128;
                    int parity = next % 2;
                    return activityClass;
                }
            case 4:
                return Ogury.class;
            case 5:
                return Presage.class;
            case 6:
                return PresageSdk.class;
            case 7:
                return PresageInterstitial.class;
            case 8:
                return PresageInterstitialCallback.class;
            case 9:
                return PresageOptinVideo.class;
            case 10:
                return PresageOptinVideoCallback.class;
            case 11:
                return RewardItem.class;
            case 12:
                return AdConfig.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BaseBridge.Handler> createHandlers() {
        // A fresh map is built on every call, so callers get their own copy of the three entries.
        Map<String, BaseBridge.Handler> map = new HashMap<>();
        // The key is decoded at run time. The handler ignores its arguments and returns the
        // Presage singleton.
        map.put(decodeString(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 18).intern(),
                new BaseBridge.Handler() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext ctx) {
                        return PresageAdapter.accessPresageInstance();
                    }
                });
        // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so this length works out to
        // -16777216 + 16777239 = 23.
        map.put(decodeString(new int[]{}, Color.rgb(0, 0, 0) + 16777239).intern(),
                new BaseBridge.Handler() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext ctx) {
                        // Expects args in fixed order: index 0 the interstitial ad, index 1 its
                        // callback. A shorter list or other types fail with the usual List and
                        // cast exceptions.
                        PresageAdapter.accessBindInterstitialCallback(
                                (PresageInterstitial) args.get(0),
                                (PresageInterstitialCallback) args.get(1));
                        return null;
                    }
                });
        float complexToFloat = TypedValue.complexToFloat(0);
        // The length is 21 plus the signum of TypedValue.complexToFloat(0).
        map.put(decodeWithTable((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 21,
                "",
                (byte) (View.resolveSize(0, 0) + 70)).intern(),
                new BaseBridge.Handler() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext bridgeContext) {
                        // Same argument order as the interstitial handler, with a
                        // PresageOptinVideo and its callback.
                        PresageAdapter.accessBindOptinVideoCallback(
                                (PresageOptinVideo) args.get(0),
                                (PresageOptinVideoCallback) args.get(1));
                        return null;
                    }
                });
        // Advances cursor from slotIndex before the map is returned.
        int step = slotIndex + 101;
        cursor = step % 128;
        if ((step % 2 == 0 ? 4 : 30) != 4) {
            return map;
        }
        try {
            int trap = 35 / 0;
            return map;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    public final String getMajorVersion() {
        // Whichever branch runs, the version comes from getSdkVersion, and a null version gives a
        // null result.
        int step = slotIndex + 121;
        cursor = step % 128;
        String version;
        int exitStep;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            version = getSdkVersion();
            if (version == null) {
                exitStep = slotIndex + 61;
                cursor = exitStep % 128;
                int parity = exitStep % 2;
                return null;
            }
        } else {
            version = getSdkVersion();
            int marker;
            try {
                int length = ((Object[]) null).length;
                marker = version != null ? 21 : 13;
            } catch (Throwable throwable) {
                throw throwable;
            }
            if (marker != 21) {
                exitStep = slotIndex + 61;
                cursor = exitStep % 128;
                int parity = exitStep % 2;
                return null;
            }
        }
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // String.split treats the decoded separator as a regular expression and the method keeps
        // element 0, the text before the first match; a version with no match comes back whole.
        return version.split(decodeWithTable(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1, "",
                (byte) (23 - View.MeasureSpec.getMode(0))).intern())[0];
    }

    @Override
    public final String getSdkVersion() {
        // Updates slotIndex from cursor on entry and again before a successful return.
        int step = cursor + 3;
        slotIndex = step % 128;
        int parity = step % 2;
        String version;
        try {
            int[] data = {};
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            // Looks up a class by its decoded name, then a public no-argument method by a second
            // decoded name, and invokes it statically with a null receiver; the result is cast to
            // String.
            version = (String) Class.forName(decodeString(data,
                    46 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())
                    .getMethod(decodeString(new int[]{},
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 1).intern()).invoke(null);
        } catch (Exception e) {
            // Any Exception from the lookup, the invocation or the cast falls back to the SDK's
            // own version call. If that also throws, even an Error, the method returns null.
            try {
                return PresageSdk.getAdsSdkVersion();
            } catch (Throwable throwable) {
                return null;
            }
        }
        int exitStep = cursor + 85;
        slotIndex = exitStep % 128;
        int exitParity = exitStep % 2;
        return version;
    }

    // region Handlers

    private static Presage getPresageInstance() {
        // Both branches return Presage.getInstance(); the parity of the step only decides which
        // path is taken.
        int step = cursor + 65;
        slotIndex = step % 128;
        Presage instance;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            instance = Presage.getInstance();
            try {
                ((PresageAdapter) null).superHashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        } else {
            instance = Presage.getInstance();
        }
        return instance;
    }

    /**
     * Attaches the callback to the ad through setInterstitialCallback; the counter updates around
     * it do not affect the result.
     */
    private static void bindInterstitialCallback(
            PresageInterstitial interstitial,
            PresageInterstitialCallback callback) {
        int step = cursor + 13;
        slotIndex = step % 128;
        int parity = step % 2;
        interstitial.setInterstitialCallback(callback);
        int exitStep = cursor + 123;
        slotIndex = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Attaches the opt-in video callback; the parity of the step is stored in check before the SDK
     * call.
     */
    private static void bindOptinVideoCallback(
            PresageOptinVideo video,
            PresageOptinVideoCallback callback) {
        int step = slotIndex + 115;
        cursor = step % 128;
        int check = step % 2 == 0 ? 0 : 1;
        video.setOptinVideoCallback(callback);
        if (check == 0) {
            try {
                int index = 17 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    // endregion

    // Decrypts packed 32-bit words with a 16-round Feistel cipher keyed by keyWords.
    private static String decodeString(int[] blocks, int length) {
        // Holds BlockCipher.lock for the whole decode because the loop index and the left and
        // right halves are shared static fields, not locals.
        synchronized (BlockCipher.lock) {
            char[] quad = new char[4];
            // Each pair of ints gives four chars, so the output holds twice as many chars as there
            // are ints; blocks must have even length and length must not exceed this size.
            char[] output = new char[blocks.length << 1];
            // Working on a clone keeps the reordering done by BlockCipher.reverse from touching
            // the shared keyWords array.
            int[] subkeys = keyWords.clone();
            for (BlockCipher.index = 0; BlockCipher.index < blocks.length; BlockCipher.index += 2) {
                // Splits two 32-bit ints into four 16-bit chars, high half first, then rebuilds
                // the left and right halves from them.
                quad[0] = (char) (blocks[BlockCipher.index] >> 16);
                quad[1] = (char) blocks[BlockCipher.index];
                quad[2] = (char) (blocks[BlockCipher.index + 1] >> 16);
                quad[3] = (char) blocks[BlockCipher.index + 1];
                BlockCipher.left = (quad[0] << 16) + quad[1];
                BlockCipher.right = (quad[2] << 16) + quad[3];
                BlockCipher.reverse(subkeys);
                int tempRight;
                // Sixteen rounds: the left half is XORed with subkey i, the right half with
                // BlockCipher.tableHash of the new left half, and then the halves swap.
                for (int i = 0; i < 16; i++) {
                    BlockCipher.left = BlockCipher.left ^ subkeys[i];
                    BlockCipher.right = BlockCipher.tableHash(BlockCipher.left) ^ BlockCipher.right;
                    tempRight = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = tempRight;
                }
                // Undoes the swap from the last round before XORing in subkeys 16 and 17.
                tempRight = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = tempRight;
                BlockCipher.right = BlockCipher.right ^ subkeys[16];
                BlockCipher.left = BlockCipher.left ^ subkeys[17];
                // The unsigned shift keeps the high 16 bits without sign extension before they
                // become chars.
                quad[0] = (char) (BlockCipher.left >>> 16);
                quad[1] = (char) BlockCipher.left;
                quad[2] = (char) (BlockCipher.right >>> 16);
                quad[3] = (char) BlockCipher.right;
                BlockCipher.reverse(subkeys);
                // Block at int index i fills chars 2i through 2i+3; for i = 2 that is chars 4 to
                // 7.
                output[(BlockCipher.index << 1)] = quad[0];
                output[(BlockCipher.index << 1) + 1] = quad[1];
                output[(BlockCipher.index << 1) + 2] = quad[2];
                output[(BlockCipher.index << 1) + 3] = quad[3];
            }
            // Only the first length chars are kept, which drops padding from the final block.
            return new String(output, 0, length);
        }
    }

    // Decodes character pairs through a square substitution table of side keyStep.
    private static String decodeWithTable(int length, String encoded, byte shift) {
        // A null encoded string leaves input null, so any length above zero then fails when input
        // is read.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        synchronized (TableCipher.lock) {
            char[] table = symbolTable;
            char side = keyStep;
            char[] output = new char[length];
            // For an odd length the last char is decoded alone, by subtracting shift, and the
            // remaining even prefix is handled as pairs.
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - shift);
            }
            // Lengths 0 and 1 skip the pair loop entirely.
            if (length > 1) {
                for (TableCipher.fourthCounter = 0; TableCipher.fourthCounter < length; TableCipher.fourthCounter += 2) {
                    TableCipher.secondChar = input[TableCipher.fourthCounter];
                    TableCipher.firstChar = input[TableCipher.fourthCounter + 1];
                    // Two equal chars bypass the table and are each shifted down by shift.
                    if (TableCipher.secondChar == TableCipher.firstChar) {
                        output[TableCipher.fourthCounter] = (char) (TableCipher.secondChar - shift);
                        output[TableCipher.fourthCounter + 1] = (char) (TableCipher.firstChar - shift);
                    } else {
                        // Splits each char into a row (value / side) and a column (value % side);
                        // fifthCounter and secondCounter hold the first char's row and column,
                        // thirdCounter and firstCounter the second's.
                        TableCipher.fifthCounter = TableCipher.secondChar / side;
                        TableCipher.secondCounter = TableCipher.secondChar % side;
                        TableCipher.thirdCounter = TableCipher.firstChar / side;
                        TableCipher.firstCounter = TableCipher.firstChar % side;
                        int firstIndex;
                        int secondIndex;
                        if (TableCipher.secondCounter == TableCipher.firstCounter) {
                            // Same column: both rows move up one, wrapping. With side 6, chars 8
                            // and 20 sit in rows 1 and 3 of column 2, become rows 0 and 2, and
                            // read table entries 2 and 14.
                            TableCipher.fifthCounter = (TableCipher.fifthCounter + side - 1) % side;
                            TableCipher.thirdCounter = (TableCipher.thirdCounter + side - 1) % side;
                            firstIndex = (TableCipher.fifthCounter * side + TableCipher.secondCounter);
                            secondIndex = (TableCipher.thirdCounter * side + TableCipher.firstCounter);
                        } else if (TableCipher.fifthCounter == TableCipher.thirdCounter) {
                            // Same row: both columns move left one, wrapping; adding side - 1
                            // before the modulo keeps column 0 from going negative.
                            TableCipher.secondCounter = (TableCipher.secondCounter + side - 1) % side;
                            TableCipher.firstCounter = (TableCipher.firstCounter + side - 1) % side;
                            firstIndex = (TableCipher.fifthCounter * side + TableCipher.secondCounter);
                            secondIndex = (TableCipher.thirdCounter * side + TableCipher.firstCounter);
                        } else {
                            // Different row and column: each char takes the other's column within
                            // its own row, the opposite corners of their rectangle.
                            firstIndex = (TableCipher.fifthCounter * side + TableCipher.firstCounter);
                            secondIndex = (TableCipher.thirdCounter * side + TableCipher.secondCounter);
                        }
                        // Input chars must be below side*side, or the computed index runs past the
                        // end of the table.
                        output[TableCipher.fourthCounter] = table[firstIndex];
                        output[TableCipher.fourthCounter + 1] = table[secondIndex];
                    }
                }
            }
            // The whole buffer is returned, including the lone last char when the length was odd.
            return new String(output);
        }
    }

    /**
     * Returns the hashCode from the superclass, ignoring any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
