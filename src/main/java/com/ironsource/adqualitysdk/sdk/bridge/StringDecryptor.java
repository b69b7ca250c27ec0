package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class StringDecryptor {
    private static int sequenceCounter = 1;
    private static int sequenceIndex;

    // Keys JsonBridge writes its message under; they are among the stripped constants below and
    // cannot be told apart, so they are left unset.
    public static String KEY_APP_KEY;
    public static String KEY_SESSION;
    public static String KEY_AD_ID;
    public static String KEY_DEVICE_ID;
    public static String KEY_TAGS;
    public static String KEY_PAYLOAD;

    public static String decodedString01;
    public static String decodedString02;
    public static String decodedString03;
    public static String decodedString04;
    public static String decodedString05;
    public static String decodedString06;
    public static String decodedString07;
    public static String decodedString08;
    public static String decodedString09;
    public static String decodedString10;
    public static String decodedString11;
    public static String decodedString12;
    public static String decodedString13;
    public static String decodedString14;
    public static String decodedString15;
    public static String decodedString16;
    public static String decodedString17;
    public static String decodedString18;
    public static String decodedString19;
    public static String decodedString20;
    public static String decodedString21;
    public static String decodedString22;
    public static String decodedString23;
    public static String decodedString24;
    public static String decodedString25;
    public static String decodedString26;
    public static String decodedString27;
    public static String decodedString28;
    public static String decodedString29;
    public static String decodedString30;
    public static String decodedString31;
    public static String decodedString32;
    public static String decodedString33;
    public static String decodedString34;
    public static String decodedString35;
    public static String decodedString36;
    public static String decodedString37;
    public static String decodedString38;
    public static String decodedString39;
    public static String decodedString40;
    public static String decodedString41;
    public static String decodedString42;
    public static String decodedString43;
    public static String decodedString44;
    public static String decodedString45;
    public static String decodedString46;
    public static String decodedString47;
    public static String decodedString48;
    public static String decodedString49;
    public static String decodedString50;
    public static String decodedString51;
    public static String decodedString52;
    public static String decodedString53;
    public static String decodedString54;
    public static String decodedString55;

    private static char tableSize;
    private static char[] substitutionTable;

    private static char xteaKey0;
    private static char xteaKey1;
    private static char xteaKey2;
    private static char xteaKey3;

    static {
        initKeyTables();
        decodedString01 = playfairDecode(11 - Color.alpha(0), "",
                (byte) (93 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        decodedString02 = playfairDecode((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3, "",
                (byte) (113 - Color.green(0))).intern();
        decodedString03 = xteaDecode("", View.resolveSize(0, 0) + 4).intern();
        decodedString04 = xteaDecode("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6).intern();
        decodedString05 = xteaDecode("", 6 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
        decodedString06 = playfairDecode((ViewConfiguration.getJumpTapTimeout() >> 16) + 2, "",
                (byte) (View.combineMeasuredStates(0, 0) + 109)).intern();
        decodedString07 = playfairDecode(5 - MotionEvent.axisFromString(""), "",
                (byte) (121 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).intern();
        decodedString08 = xteaDecode("", ExpandableListView.getPackedPositionChild(0L) + 9).intern();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        decodedString09 = xteaDecode("",
                10 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern();
        decodedString10 = xteaDecode("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7).intern();
        decodedString11 = xteaDecode("", 6 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        decodedString12 = playfairDecode((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 11, "",
                (byte) (TextUtils.indexOf("", '0', 0) + 89)).intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodedString13 = playfairDecode(5 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), "",
                (byte) (78 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        decodedString14 = playfairDecode(6 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), "",
                (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 39)).intern();
        decodedString15 = xteaDecode("", 5 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        decodedString16 = playfairDecode(TextUtils.lastIndexOf("", '0', 0, 0) + 8, "",
                (byte) (39 - KeyEvent.normalizeMetaState(0))).intern();
        decodedString17 = xteaDecode("", Color.blue(0) + 8).intern();
        decodedString18 = xteaDecode("", (byte) KeyEvent.getModifierMetaStateMask() + 9).intern();
        decodedString19 = playfairDecode(View.MeasureSpec.makeMeasureSpec(0, 0) + 6, "",
                (byte) (20 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern();
        decodedString20 = playfairDecode(KeyEvent.keyCodeFromString("") + 7, "",
                (byte) (9 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern();
        decodedString21 = xteaDecode("", (android.os.Process.myPid() >> 22) + 6).intern();
        decodedString22 = xteaDecode("", View.MeasureSpec.getSize(0) + 7).intern();
        decodedString23 = xteaDecode("", 7 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
        decodedString24 = xteaDecode("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 7).intern();
        decodedString25 = xteaDecode("", 7 - TextUtils.getOffsetAfter("", 0)).intern();
        long secondPackedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        decodedString26 = xteaDecode("",
                6 - (secondPackedPosition < 0L ? -1 : secondPackedPosition == 0L ? 0 : 1)).intern();
        decodedString27 = xteaDecode("", 6 - Color.alpha(0)).intern();
        decodedString28 = xteaDecode("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5).intern();
        decodedString29 = playfairDecode(5 - TextUtils.getOffsetBefore("", 0), "",
                (byte) (17 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).intern();
        decodedString30 = playfairDecode(TextUtils.lastIndexOf("", '0') + 6, "",
                (byte) (81 - View.MeasureSpec.getSize(0))).intern();
        decodedString31 = xteaDecode("", 4 - TextUtils.indexOf("", '0', 0, 0)).intern();
        float secondFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodedString32 = playfairDecode(4 - (secondFraction > 0.0F ? 1 : secondFraction == 0.0F ? 0 : -1), "",
                (byte) (17 - KeyEvent.keyCodeFromString(""))).intern();
        long thirdPackedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        decodedString33 = playfairDecode(5 - Color.argb(0, 0, 0, 0), "",
                (byte) ((thirdPackedPosition < 0L ? -1 : thirdPackedPosition == 0L ? 0 : 1) + 45)).intern();
        decodedString34 = xteaDecode("", 4 - TextUtils.getOffsetAfter("", 0)).intern();
        decodedString35 = playfairDecode(8 - KeyEvent.getDeadChar(0, 0), "",
                (byte) (TextUtils.indexOf("", '0') + 66)).intern();
        decodedString36 = playfairDecode((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8, "",
                (byte) (150 - AndroidCharacter.getMirror('0'))).intern();
        float thirdFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodedString37 = playfairDecode((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9, "",
                (byte) ((thirdFraction > 0.0F ? 1 : thirdFraction == 0.0F ? 0 : -1) + 113)).intern();
        decodedString38 = playfairDecode(13 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "",
                (byte) (72 - (ViewConfiguration.getWindowTouchSlop() >> 8))).intern();
        decodedString39 = playfairDecode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10, "",
                (byte) (67 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern();
        decodedString40 = xteaDecode("", View.MeasureSpec.getSize(0) + 11).intern();
        decodedString41 = playfairDecode(TextUtils.getOffsetBefore("", 0) + 11, "",
                (byte) (10 - (ViewConfiguration.getTouchSlop() >> 8))).intern();
        decodedString42 = xteaDecode("", MotionEvent.axisFromString("") + 12).intern();
        decodedString43 = playfairDecode(11 - TextUtils.getCapsMode("", 0, 0), "",
                (byte) (95 - KeyEvent.getDeadChar(0, 0))).intern();
        decodedString44 = playfairDecode(13 - TextUtils.getOffsetAfter("", 0), "",
                (byte) (61 - TextUtils.getOffsetBefore("", 0))).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        decodedString45 = playfairDecode((android.os.Process.myPid() >> 22) + 14, "",
                (byte) (113 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))).intern();
        decodedString46 = xteaDecode("", 8 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
        decodedString47 = xteaDecode("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 10).intern();
        decodedString48 = playfairDecode((ViewConfiguration.getLongPressTimeout() >> 16) + 2, "",
                (byte) (107 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern();
        decodedString49 = playfairDecode(3 - View.MeasureSpec.getMode(0), "",
                (byte) (TextUtils.lastIndexOf("", '0', 0) + 123)).intern();
        decodedString50 = playfairDecode((android.os.Process.myTid() >> 22) + 3, "",
                (byte) (104 - Drawable.resolveOpacity(0, 0))).intern();
        decodedString51 = xteaDecode("", 14 - TextUtils.indexOf("", "", 0, 0)).intern();
        decodedString52 = xteaDecode("", 8 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
        decodedString53 = playfairDecode(ExpandableListView.getPackedPositionGroup(0L) + 3, "",
                (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 23)).intern();
        long fourthPackedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        decodedString54 = xteaDecode("",
                2 - (fourthPackedPosition < 0L ? -1 : fourthPackedPosition == 0L ? 0 : 1)).intern();
        decodedString55 = xteaDecode("", 4 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
        int nextCounter = sequenceCounter + 109;
        sequenceIndex = nextCounter % 128;
        int parity = nextCounter % 2;
    }


    // Digraph substitution over a square table with side tableSize; equal pairs and an odd tail are shifted by key.
    private static String playfairDecode(int length, String input, byte key) {

        char[] inputChars;
        if (input == null) {
            inputChars = null;
        } else {
            inputChars = input.toCharArray();
        }

        char[] result;
        String resultString;

        synchronized(DigraphDecodeState.lock) {
            char[] table = substitutionTable;
            char gridSize = tableSize;
            result = new char[length];

            if (length % 2 != 0) {
                length--;
                result[length] = (char) (inputChars[length] - key);
            }

            if (length > 1) {

                for(DigraphDecodeState.fourthCounter = 0; DigraphDecodeState.fourthCounter < length; DigraphDecodeState.fourthCounter += 2) {

                    DigraphDecodeState.secondChar = inputChars[DigraphDecodeState.fourthCounter];
                    DigraphDecodeState.firstChar = inputChars[DigraphDecodeState.fourthCounter + 1];

                    if (DigraphDecodeState.secondChar == DigraphDecodeState.firstChar) {

                        result[DigraphDecodeState.fourthCounter] = (char) (DigraphDecodeState.secondChar - key);
                        result[DigraphDecodeState.fourthCounter + 1] = (char) (DigraphDecodeState.firstChar - key);

                    } else {

                        DigraphDecodeState.fifthCounter = DigraphDecodeState.secondChar / gridSize;
                        DigraphDecodeState.secondCounter = DigraphDecodeState.secondChar % gridSize;
                        DigraphDecodeState.thirdCounter = DigraphDecodeState.firstChar / gridSize;
                        DigraphDecodeState.firstCounter = DigraphDecodeState.firstChar % gridSize;

                        if (DigraphDecodeState.secondCounter == DigraphDecodeState.firstCounter) {

                            DigraphDecodeState.fifthCounter = (DigraphDecodeState.fifthCounter + gridSize - 1) % gridSize;
                            DigraphDecodeState.thirdCounter = (DigraphDecodeState.thirdCounter + gridSize - 1) % gridSize;

                            int first = DigraphDecodeState.fifthCounter * gridSize + DigraphDecodeState.secondCounter;
                            int second = DigraphDecodeState.thirdCounter * gridSize + DigraphDecodeState.firstCounter;

                            result[DigraphDecodeState.fourthCounter] = table[first];
                            result[DigraphDecodeState.fourthCounter + 1] = table[second];

                        } else if (DigraphDecodeState.fifthCounter == DigraphDecodeState.thirdCounter) {

                            DigraphDecodeState.secondCounter = (DigraphDecodeState.secondCounter + gridSize - 1) % gridSize;
                            DigraphDecodeState.firstCounter = (DigraphDecodeState.firstCounter + gridSize - 1) % gridSize;

                            int first = DigraphDecodeState.fifthCounter * gridSize + DigraphDecodeState.secondCounter;
                            int second = DigraphDecodeState.thirdCounter * gridSize + DigraphDecodeState.firstCounter;

                            result[DigraphDecodeState.fourthCounter] = table[first];
                            result[DigraphDecodeState.fourthCounter + 1] = table[second];

                        } else {

                            int first = DigraphDecodeState.fifthCounter * gridSize + DigraphDecodeState.firstCounter;
                            int second = DigraphDecodeState.thirdCounter * gridSize + DigraphDecodeState.secondCounter;

                            result[DigraphDecodeState.fourthCounter] = table[first];
                            result[DigraphDecodeState.fourthCounter + 1] = table[second];
                        }
                    }
                }
            }

            resultString = new String(result);
        }

        return resultString;
    }

    // 16-round TEA-style decryption of char pairs, truncated to length chars.
    private static String xteaDecode(String encoded, int length) {

        char[] input;
        char[] output;
        String resultString;

        if (encoded == null) {
            input = null;
        } else {
            input = encoded.toCharArray();
        }

        synchronized(CharCipher.lock) {
            output = new char[input.length];
            CharCipher.index = 0;

            char[] block = new char[2];
            while(CharCipher.index < input.length) {

                block[0] = input[CharCipher.index];
                block[1] = input[CharCipher.index + 1];

                int sum = 58224;
                for(int round = 0; round < 16; round++) {

                    block[1] -= (((block[0] << 4) + xteaKey0) ^ (block[0] + sum) ^ ((block[0] >>> 5) + xteaKey3));

                    block[0] -= (((block[1] << 4) + xteaKey2) ^ (block[1] + sum) ^ ((block[1] >>> 5) + xteaKey1));

                    sum -= 40503;
                }

                output[CharCipher.index] = block[0];
                output[CharCipher.index + 1] = block[1];

                CharCipher.index += 2;
            }

            resultString = new String(output, 0, length);
        }

        return resultString;
    }


    static void initKeyTables() {
        tableSize = '\u0006';
        substitutionTable = new char[]{};
        xteaKey0 = '\u112d';
        xteaKey1 = '\ue42a';
        xteaKey3 = '\ufbb9';
        xteaKey2 = '\udedb';
    }

}
