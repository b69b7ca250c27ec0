/*
 * Collects search settings and type rules from a sequence of named script commands, then returns a
 * finished ScriptBridge. A Dispatcher receives each command through invoke. invoke resolves the
 * name to an action number by comparing it with a string decoded at call time, applies the first
 * argument to a SearchOptions.Builder or an EventMatcher.Builder, and returns itself so calls can
 * be chained. The finishing command builds the matcher and returns the holder, whose resolve
 * method later joins the builder state with a FieldPredicate. Both decoders keep their working
 * values in static fields and hold a lock while they run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * Holds the search builder and the built matcher; in this code only Dispatcher writes its fields.
 */
public class ScriptBridge
{
    /**
     * Passed to SearchOptions.Builder.create together with paramList; fixed when the Dispatcher is
     * constructed.
     */
    private int index;
    private List<String> paramList;
    private SearchOptions.Builder searchOptions;
    /**
     * Set only by Dispatcher.finish, so it stays null until the finishing command has run.
     */
    private EventMatcher matcher;

    /**
     * Builds a SearchOptions from the kept builder, the given predicate and the list and index
     * captured at construction; the builder itself is kept, so later setting commands change what
     * the next call sees.
     */
    public final SearchOptions resolve(FieldPredicate invokeRequest)
    {
        return searchOptions.create(invokeRequest, paramList, index);
    }

    /**
     * Returns null if called before the Dispatcher's finishing command.
     */
    public final EventMatcher getMatcher() {
        return matcher;
    }

    /**
     * Fills one ScriptBridge step by step: recognised setting commands return the Dispatcher, the
     * finishing command returns the ScriptBridge, and unrecognised names return null.
     */
    public final static class Dispatcher extends BaseFunction implements CommandHandler
    {
        /**
         * The only holder this Dispatcher fills; finish returns this same object, so finishing
         * twice gives the same holder with a rebuilt matcher.
         */
        private ScriptBridge holder;
        /**
         * Kept here until finish, because ScriptBridge stores only the built EventMatcher.
         */
        private EventMatcher.Builder matcherBuilder;

        /**
         * Starts with an empty search builder; paramList and index are stored as given and used
         * only later by resolve.
         */
        public Dispatcher(List<String> paramList, int index)
        {
            holder = new ScriptBridge();
            holder.searchOptions = new SearchOptions.Builder();
            holder.paramList = paramList;
            holder.index = index;
            matcherBuilder = new EventMatcher.Builder();
        }

        /**
         * Builds the matcher from every type and condition command received so far and stores it
         * in the holder before returning it.
         */
        private ScriptBridge finish()
        {
            int counter = tempCounter + 85;
            tempIndex = counter % 128;
            holder.matcher = matcherBuilder.build();
            ScriptBridge result = holder;
            int check = tempCounter + 103;
            tempIndex = check % 128;
            if (check % 2 == 0) {
                int crash = 75 / 0;
            }
            return result;
        }

        /**
         * Works in two passes. The first switch narrows the name by its hash and confirms it with
         * equals against a decoded string, so a different name with the same hash still yields -1.
         * The second switch performs the action. Each action reads only the first element of
         * params, typed through getArg; context is not used.
         */
        @Override
        public final Object invoke(String name, final List<Object> params, final BridgeContext context)
        {
            // Maps the command name to an action index
            int action;
            // Only the one candidate string whose hash matches is decoded. A name whose hashCode
            // is none of the listed constants falls to default and gets -1 without any decoding.
            switch (name.hashCode()) {
                case -1930334554:
                    action = name.equals(decodeString(-1405502524 - TextUtils.indexOf("", ""),
                            -35 - android.os.Process.getGidForName(""), (byte) (TextUtils.lastIndexOf("", '0') + 49),
                            (short) (android.os.Process.getGidForName("") - 7),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1821890118).intern()) ? 7 : -1;
                    break;
                case -1826216039: {
                    int charBase = TextUtils.getCapsMode("", 0, 0) - 1405502523;
                    int lengthOffset = -34 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    float minVolume = AudioTrack.getMinVolume();
                    action = name.equals(decodeString(charBase, lengthOffset,
                            (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 19),
                            (short) ((ViewConfiguration.getScrollBarSize() >> 8) + 112),
                            1821890174 - (KeyEvent.getMaxKeyCode() >> 16)).intern()) ? 12 : -1;
                    break;
                }
                case -994397843: {
                    int charBase = -1405502525 - ImageFormat.getBitsPerPixel(0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    action = name.equals(decodeString(charBase,
                            -33 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            (byte) (58 - Drawable.resolveOpacity(0, 0)),
                            (short) (15 - TextUtils.indexOf("", '0', 0)),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 1821890100).intern()) ? 6 : -1;
                    break;
                }
                case -941967812:
                    action = name.equals(decodeString(-1405502525 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (ViewConfiguration.getScrollBarSize() >> 8) - 34,
                            (byte) (View.combineMeasuredStates(0, 0) - 6),
                            (short) (ExpandableListView.getPackedPositionChild(0L) + 111),
                            KeyEvent.normalizeMetaState(0) + 1821890059).intern()) ? 3 : -1;
                    break;
                case -770599694: {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    action = name.equals(decodeString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                            - 1405502524, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 35,
                            (byte) (87 - View.resolveSizeAndState(0, 0, 0)),
                            (short) (72 - TextUtils.indexOf("", "", 0, 0)),
                            1821889993 - View.resolveSizeAndState(0, 0, 0)).intern()) ? 0 : -1;
                    break;
                }
                case -235079533:
                    action = name.equals(decodeIntArray(new int[]{-1972641432, 1643157164, -735458127, -543963118, -690573696, 1991737397,
                            517255521, 1384428453, -81311265, -1838855003},
                            18 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()) ? 10 : -1;
                    break;
                case -213689933:
                    action = name.equals(decodeString(-1405502524 - (android.os.Process.myTid() >> 22),
                            (ViewConfiguration.getTapTimeout() >> 16) - 34,
                            (byte) (41 - Gravity.getAbsoluteGravity(0, 0)),
                            (short) (45 - TextUtils.getOffsetAfter("", 0)),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1821890077).intern()) ? 5 : -1;
                    break;
                case 94094958:
                    action = name.equals(decodeString((ViewConfiguration.getEdgeSlop() >> 16) - 1405502541,
                            (ViewConfiguration.getWindowTouchSlop() >> 8) - 34, (byte) (-57 - Color.argb(0, 0, 0, 0)),
                            (short) (android.os.Process.getGidForName("") - 57),
                            1821890194 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()) ? 15 : -1;
                    break;
                case 841006591:
                    action = name.equals(decodeString((ViewConfiguration.getLongPressTimeout() >> 16) - 1405502524,
                            -35 - TextUtils.lastIndexOf("", '0', 0, 0), (byte) (View.combineMeasuredStates(0, 0) - 109),
                            (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 28),
                            1821890132 - TextUtils.lastIndexOf("", '0', 0)).intern()) ? 8 : -1;
                    break;
                case 902024524: {
                    if (!name.equals(decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) - 1405502534,
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 34,
                            (byte) (TextUtils.indexOf("", '0', 0, 0) - 38),
                            (short) ((byte) KeyEvent.getModifierMetaStateMask() - 88),
                            (ViewConfiguration.getTouchSlop() >> 8) + 1821890184).intern())) {
                        action = -1;
                        break;
                    }
                    // Which action number a match here produces depends on whether this counter
                    // sum is even or odd, not on the name alone.
                    int counter = tempCounter + 83;
                    tempIndex = counter % 128;
                    action = counter % 2 == 0 ? 37 : 13;
                    break;
                }
                case 923334616:
                    action = name.equals(decodeIntArray(new int[]{292778638, 598111788, 530224629, -1211766563, -389590388, 2810067,
                            1572646185, -1099056900, -1649006628, -260684675}, 16 - TextUtils.lastIndexOf("", '0', 0))
                            .intern()) ? 14 : -1;
                    break;
                case 1080975014: {
                    int[] encoded = {-22696473, 438118499, 559747582, 613676231, 1799295486, -1059239474, 1767382015,
                            1928359956, -840691190, 339930831, 858313930, -716537315};
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    action = name.equals(decodeIntArray(encoded, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 21).intern())
                            ? 9 : -1;
                    break;
                }
                case 1083215325: {
                    int charBase = Color.argb(0, 0, 0, 0) - 1405502534;
                    int lengthOffset = -34 - View.resolveSizeAndState(0, 0, 0);
                    byte xorKey = (byte) ((android.os.Process.myTid() >> 22) + 107);
                    short delta = (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 70);
                    float maxVolume = AudioTrack.getMaxVolume();
                    action = name.equals(decodeString(charBase, lengthOffset, xorKey, delta,
                            1821890159 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern()) ? 11 : -1;
                    break;
                }
                case 1202614773: {
                    int charBase = (android.os.Process.myTid() >> 22) - 1405502524;
                    float length = PointF.length(0.0F, 0.0F);
                    action = name.equals(decodeString(charBase, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 34,
                            (byte) (34 - View.combineMeasuredStates(0, 0)),
                            (short) ((android.os.Process.myTid() >> 22) + 117),
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1821890038).intern()) ? 2 : -1;
                    break;
                }
                case 1689765750:
                    action = name.equals(decodeIntArray(new int[]{1947801309, -1027756217, 12413569, -801607558, 1522668397, 595959179,
                            -1303688587, 359500069, 458660354, -1894679219, -2111429312, 1885649882, -742373932,
                            -535887262}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 28).intern()) ? 4 : -1;
                    break;
                case 1766229249: {
                    int charBase = Color.red(0) - 1405502524;
                    float minVolume = AudioTrack.getMinVolume();
                    if (!name.equals(decodeString(charBase, -34 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            (byte) (-48 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                            (short) (Gravity.getAbsoluteGravity(0, 0) + 123),
                            View.getDefaultSize(0, 0) + 1821890012).intern())) {
                        action = -1;
                        break;
                    }
                    // A match yields action 1 when this counter sum is even and action 0 when it
                    // is odd, so the same name can map to either modifier setting depending on the
                    // counter's state.
                    int counter = tempIndex + 99;
                    tempCounter = counter % 128;
                    action = counter % 2 == 0 ? 1 : 0;
                    break;
                }
                default:
                    action = -1;
                    break;
            }
            // Actions 0 to 10 configure the search builder, 11 to 13 add a type rule to the
            // matcher builder, 14 sets a condition on both, and 15 finishes; any other value,
            // including -1 for an unknown name, returns null.
            switch (action) {
                case 0:
                    // Integer arguments are unboxed here; the builder receives a plain int.
                    holder.searchOptions.setRequiredModifiers(getArg(params, 0, Integer.class).intValue());
                    return this;
                case 1:
                    holder.searchOptions.setForbiddenModifiers(getArg(params, 0, Integer.class).intValue());
                    return this;
                case 2:
                    holder.searchOptions.setWithSupers(getArg(params, 0, Boolean.class).booleanValue());
                    return this;
                case 3:
                    holder.searchOptions.setSuperDepth(getArg(params, 0, Integer.class).intValue());
                    return this;
                case 4: {
                    holder.searchOptions.setSkip(getArg(params, 0, Integer.class).intValue());
                    int counter = tempCounter + 111;
                    tempIndex = counter % 128;
                    if (counter % 2 == 0) {
                        int crash = 53 / 0;
                    }
                    return this;
                }
                case 5:
                    holder.searchOptions.setEnterCollections(getArg(params, 0, Boolean.class).booleanValue());
                    return this;
                case 6:
                    holder.searchOptions.setMaxResults(getArg(params, 0, Integer.class).intValue());
                    return this;
                case 7:
                    holder.searchOptions.setEnterMaps(getArg(params, 0, Boolean.class).booleanValue());
                    return this;
                case 8:
                    holder.searchOptions.setMaxElements(getArg(params, 0, Integer.class).intValue());
                    return this;
                case 9:
                    holder.searchOptions.setWithStatics(getArg(params, 0, Boolean.class).booleanValue());
                    return this;
                case 10:
                    holder.searchOptions.setEnterMatches(getArg(params, 0, Boolean.class).booleanValue());
                    return this;
                case 11:
                    // The Class argument is passed on unchanged; how subtypeOf, exactType and
                    // instanceOf differ is decided inside EventMatcher.Builder.
                    matcherBuilder.subtypeOf(getArg(params, 0, Class.class));
                    return this;
                case 12:
                    matcherBuilder.exactType(getArg(params, 0, Class.class));
                    return this;
                case 13:
                    matcherBuilder.instanceOf(getArg(params, 0, Class.class));
                    return this;
                case 14: {
                    // The same function object goes to both the matcher and the search options, so
                    // both use one condition.
                    ScriptFunction fieldRef = getArg(params, 0, ScriptFunction.class);
                    matcherBuilder.condition(fieldRef);
                    holder.searchOptions.setCondition(fieldRef);
                    return this;
                }
                case 15: {
                    // Returns the holder instead of this, which ends the chain; further commands
                    // on this Dispatcher still change the same holder's search builder.
                    ScriptBridge result = finish();
                    int counter = tempCounter + 123;
                    tempIndex = counter % 128;
                    return result;
                }
                default:
                    return null;
            }
        }

        // Decodes an obfuscated string from the byte (or short) key table
        private static String decodeString(int charBase, int lengthOffset, byte xorKey, short delta, int position) {
            String result;
            // The loop keeps its cursor and previous char in SharedConstants statics, so the lock
            // stops concurrent callers from interleaving updates to them.
            synchronized (SharedConstants.lock) {
                StringBuilder sb = new StringBuilder();
                int offset = byteOffset;
                // The length normally comes from lengthOffset plus byteOffset; for example,
                // lengthOffset -34 with byteOffset 33 gives -1, which is the marker for reading
                // the length from the table.
                int length = lengthOffset + offset;
                int fromTable = length == -1 ? 1 : 0;
                if (fromTable != 0) {
                    byte[] bytes = byteKeys;
                    if (bytes != null) {
                        // The length entry sits at position plus seedOffset, the lowest index of
                        // this string's data, and byteOffset is added to it as well.
                        length = (byte) (bytes[seedOffset + position] + offset);
                    } else {
                        length = (short) (shortKeys[seedOffset + position] + offset);
                    }
                }
                // A zero or negative length yields an empty string.
                if (length > 0) {
                    // Worked example: if position plus seedOffset is p and a length of 3 came from
                    // the table, the start index is p + 2, so the loop reads p + 2 and p + 1 and
                    // never the length entry at p; without the table, the same length starts at p
                    // + 1 and reads p + 1 and p.
                    SharedConstants.sharedInt = position + length - 2 + seedOffset + (fromTable != 0 ? 1 : 0);
                    SharedConstants.sharedByte = xorKey;
                    SharedConstants.sharedCharA = (char) (charBase + charKey);
                    sb.append(SharedConstants.sharedCharA);
                    SharedConstants.sharedCharB = SharedConstants.sharedCharA;
                    // Runs length - 1 times, because the first char was appended before the loop.
                    for (SharedConstants.sharedIndex = 1; SharedConstants.sharedIndex < length; SharedConstants.sharedIndex++) {
                        // The entry plus delta is narrowed to byte or short before the XOR, so
                        // each step adds a small signed value to the previous char, and the char
                        // cast wraps the sum to 16 bits.
                        SharedConstants.sharedCharA = (byteKeys != null)
                            ? (char) (SharedConstants.sharedCharB + ((byte) (byteKeys[SharedConstants.sharedInt--] + delta) ^ SharedConstants.sharedByte))
                            : (char) (SharedConstants.sharedCharB + ((short) (shortKeys[SharedConstants.sharedInt--] + delta) ^ SharedConstants.sharedByte));
                        sb.append(SharedConstants.sharedCharA);
                        SharedConstants.sharedCharB = SharedConstants.sharedCharA;
                    }
                }
                result = sb.toString();
            }
            return result;
        }
        /**
         * Updated by finish and by several invoke branches; the parity of sums built from this
         * field and tempIndex picks the action in two name branches.
         */
        private static int tempCounter;
        /**
         * Added to lengthOffset to form the string length, and added to the table entry when the
         * length is read from the table.
         */
        private static int byteOffset = 33;

        /**
         * Added to charBase to form the first char of each decoded string.
         */
        private static int charKey = 1405502639;
        /**
         * Added to every position argument to turn it into an index into the key table.
         */
        private static int seedOffset = -1821889993;
        /**
         * Never assigned here, so decodeString falls back to it only if byteKeys is null.
         */
        private static short[] shortKeys;
        /**
         * Key stream read by decodeString; within one string, entries are consumed from the higher
         * index down to the lower.
         */
        private static byte[] byteKeys = {
            (byte)-14, (byte)23, (byte)97, (byte)98, (byte)42, (byte)62, (byte)12, (byte)54, (byte)65, (byte)91,
            (byte)11, (byte)20, (byte)46, (byte)57, (byte)10, (byte)3, (byte)70, (byte)16, (byte)93, (byte)-7,
            (byte)99, (byte)-89, (byte)85, (byte)71, (byte)-86, (byte)126, (byte)-122, (byte)98, (byte)-86, (byte)-80,
            (byte)119, (byte)-74, (byte)88, (byte)126, (byte)-109, (byte)-87, (byte)89, (byte)96, (byte)118, (byte)-117,
            (byte)90, (byte)81, (byte)-114, (byte)100, (byte)-89, (byte)-12, (byte)-73, (byte)91, (byte)-83, (byte)-69,
            (byte)98, (byte)-106, (byte)126, (byte)-70, (byte)98, (byte)100, (byte)-117, (byte)84, (byte)-78, (byte)94,
            (byte)-66, (byte)105, (byte)-69, (byte)-120, (byte)-72, (byte)91, (byte)-15, (byte)-125, (byte)-104, (byte)-112,
            (byte)121, (byte)-75, (byte)-116, (byte)122, (byte)-95, (byte)101, (byte)-67, (byte)-119, (byte)-95, (byte)-109,
            (byte)106, (byte)-73, (byte)-121, (byte)-102, (byte)-10, (byte)-6, (byte)-2, (byte)-81, (byte)-13, (byte)-83,
            (byte)-9, (byte)-87, (byte)-5, (byte)13, (byte)-95, (byte)-10, (byte)-88, (byte)-6, (byte)-100, (byte)-12,
            (byte)-3, (byte)-4, (byte)-89, (byte)-45, (byte)-50, (byte)-7, (byte)-82, (byte)-15, (byte)41, (byte)37,
            (byte)30, (byte)-47, (byte)41, (byte)3, (byte)-44, (byte)-66, (byte)46, (byte)33, (byte)11, (byte)-36,
            (byte)47, (byte)22, (byte)-45, (byte)37, (byte)-72, (byte)-18, (byte)59, (byte)71, (byte)44, (byte)-9,
            (byte)29, (byte)-39, (byte)61, (byte)-55, (byte)41, (byte)-44, (byte)42, (byte)-9, (byte)71, (byte)-54,
            (byte)-8, (byte)122, (byte)80, (byte)121, (byte)74, (byte)102, (byte)81, (byte)78, (byte)119, (byte)82,
            (byte)-93, (byte)38, (byte)116, (byte)-98, (byte)49, (byte)75, (byte)123, (byte)124, (byte)-106, (byte)41,
            (byte)122, (byte)115, (byte)46, (byte)-128, (byte)69, (byte)-17, (byte)-37, (byte)-36, (byte)-115, (byte)-48,
            (byte)-40, (byte)-89, (byte)-80, (byte)-34, (byte)-78, (byte)-37, (byte)-29, (byte)-79, (byte)-97, (byte)-21,
            (byte)-89, (byte)-23, (byte)-92, (byte)-88, (byte)-113, (byte)-89, (byte)-49, (byte)-125, (byte)118, (byte)116,
            (byte)-90, (byte)-23, (byte)39, (byte)-116, (byte)52, (byte)-123, (byte)45, (byte)-115, (byte)49, (byte)53,
            (byte)53, (byte)-28, (byte)121, (byte)-2, (byte)109, (byte)14
        };

        /**
         * Eighteen keys: entries 0 to 15 feed the rounds, and 16 and 17 are XORed into the halves
         * after the last round; decodeIntArray works on a clone, so changes made through
         * cipherRound do not reach this array.
         */
        private static int[] intKeys = {-698779644, -1503471137, -2058016510, -1421106459, 1313460052, -1207238153, 1222845443, 1272131661, 1610006391, 1697733546, 294862588, 1148863202, 212099990, -1974251713, -887439485, -1378774813, -223289691, 362111583};
        private static int tempIndex = 1;

        // Decodes an obfuscated string with a 16-round Feistel cipher keyed by intKeys
        private static String decodeIntArray(int[] blocks, int length) {
            String result;
            synchronized (BlockCipherState.lock) {
                char[] chars = new char[4];
                char[] output = new char[blocks.length << 1];
                int[] keys = intKeys.clone();

                BlockCipherState.index = 0;
                while (BlockCipherState.index < blocks.length) {
                    // Splitting into 16-bit chars and recombining rebuilds each int exactly,
                    // because the char casts make the low halves unsigned.
                    chars[0] = (char) (blocks[BlockCipherState.index] >> 16);
                    chars[1] = (char) blocks[BlockCipherState.index];
                    chars[2] = (char) (blocks[BlockCipherState.index + 1] >> 16);
                    chars[3] = (char) blocks[BlockCipherState.index + 1];

                    BlockCipherState.left = (chars[0] << 16) + chars[1];
                    BlockCipherState.right = (chars[2] << 16) + chars[3];
                    // cipherRound is applied to the cloned key array both before and after each
                    // block is processed.
                    BlockCipherState.cipherRound(keys);

                    for (int j = 0; j < 16; j++) {
                        // Each round XORs the current key into left, mixes feistel of the new left
                        // into right, then swaps the halves.
                        BlockCipherState.right = BlockCipherState.feistel(BlockCipherState.left ^= keys[j]) ^ BlockCipherState.right;
                        int temp = BlockCipherState.left;
                        BlockCipherState.left = BlockCipherState.right;
                        BlockCipherState.right = temp;
                    }
                    // Undoes the swap made by the last round before the output keys are applied.
                    int temp = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = temp;

                    // temp still holds the pre-swap left, which is now the right half, so this
                    // XORs key 16 into the right half.
                    BlockCipherState.right = temp ^ keys[16];
                    BlockCipherState.left ^= keys[17];

                    // Unsigned shifts keep sign bits out of the high chars.
                    chars[0] = (char) (BlockCipherState.left >>> 16);
                    chars[1] = (char) BlockCipherState.left;
                    chars[2] = (char) (BlockCipherState.right >>> 16);
                    chars[3] = (char) BlockCipherState.right;
                    BlockCipherState.cipherRound(keys);
                    output[BlockCipherState.index << 1] = chars[0];
                    output[(BlockCipherState.index << 1) + 1] = chars[1];
                    output[(BlockCipherState.index << 1) + 2] = chars[2];
                    output[(BlockCipherState.index << 1) + 3] = chars[3];
                    BlockCipherState.index += 2;
                }

                // Keeps only the first length chars and drops any trailing chars from the last
                // block.
                result = new String(output, 0, length);
            }
            return result;

        }

    }
}
