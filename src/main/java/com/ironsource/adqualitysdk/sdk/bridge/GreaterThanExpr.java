package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.TextUtils;

public final class GreaterThanExpr extends ComparisonExpr
{
    private static int state;
    private static int lastValue;
    private static char modulus;
    private static char[] alphabetTable;
    
    public GreaterThanExpr(final ChainNode left, final ChainNode right, final SourcePosition context) {
        super(left, right, context);
    }
    
    static {
        GreaterThanExpr.state = 1;
        GreaterThanExpr.modulus = '\u0001';
        GreaterThanExpr.alphabetTable = new char[] { '>' };
    }
    
    @Override
    final boolean matchesResult(final int result) {
        final int step = GreaterThanExpr.state + 43;
        GreaterThanExpr.lastValue = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (result <= 0) {
            return false;
        }
        GreaterThanExpr.state = (GreaterThanExpr.lastValue + 81) % 128;
        return true;
    }
    
    // Decodes character pairs through a square alphabet table
    private static String decodeDigraph(int length, final String encoded, final byte shift) {
        final char[] chars = (encoded != null) ? encoded.toCharArray() : null;
        synchronized (StringDecodeState.lock) {
            final char[] alphabetTable = GreaterThanExpr.alphabetTable;
            final char modulus = GreaterThanExpr.modulus;
            final char[] decoded = new char[length];
            if (length % 2 != 0) {
                --length;
                decoded[length] = (char)(chars[length] - shift);
            }
            if (length > 1) {
                StringDecodeState.fourthCounter = 0;
                while (StringDecodeState.fourthCounter < length) {
                    StringDecodeState.secondChar = chars[StringDecodeState.fourthCounter];
                    StringDecodeState.firstChar = chars[StringDecodeState.fourthCounter + 1];
                    if (StringDecodeState.secondChar == StringDecodeState.firstChar) {
                        decoded[StringDecodeState.fourthCounter] = (char)(StringDecodeState.secondChar - shift);
                        decoded[StringDecodeState.fourthCounter + 1] = (char)(StringDecodeState.firstChar - shift);
                    }
                    else {
                        StringDecodeState.fifthCounter = StringDecodeState.secondChar / (int)modulus;
                        StringDecodeState.secondCounter = StringDecodeState.secondChar % (int)modulus;
                        StringDecodeState.thirdCounter = StringDecodeState.firstChar / (int)modulus;
                        StringDecodeState.firstCounter = StringDecodeState.firstChar % (int)modulus;
                        if (StringDecodeState.secondCounter == StringDecodeState.firstCounter) {
                            StringDecodeState.fifthCounter = (StringDecodeState.fifthCounter + (int)modulus - 1) % (int)modulus;
                            StringDecodeState.thirdCounter = (StringDecodeState.thirdCounter + (int)modulus - 1) % (int)modulus;
                            final int first = StringDecodeState.fifthCounter * (int)modulus + StringDecodeState.secondCounter;
                            final int second = StringDecodeState.thirdCounter * (int)modulus + StringDecodeState.firstCounter;
                            decoded[StringDecodeState.fourthCounter] = alphabetTable[first];
                            decoded[StringDecodeState.fourthCounter + 1] = alphabetTable[second];
                        }
                        else if (StringDecodeState.fifthCounter == StringDecodeState.thirdCounter) {
                            StringDecodeState.secondCounter = (StringDecodeState.secondCounter + (int)modulus - 1) % (int)modulus;
                            StringDecodeState.firstCounter = (StringDecodeState.firstCounter + (int)modulus - 1) % (int)modulus;
                            final int first = StringDecodeState.fifthCounter * (int)modulus + StringDecodeState.secondCounter;
                            final int second = StringDecodeState.thirdCounter * (int)modulus + StringDecodeState.firstCounter;
                            decoded[StringDecodeState.fourthCounter] = alphabetTable[first];
                            decoded[StringDecodeState.fourthCounter + 1] = alphabetTable[second];
                        }
                        else {
                            final int first = StringDecodeState.fifthCounter * (int)modulus + StringDecodeState.firstCounter;
                            final int second = StringDecodeState.thirdCounter * (int)modulus + StringDecodeState.secondCounter;
                            decoded[StringDecodeState.fourthCounter] = alphabetTable[first];
                            decoded[StringDecodeState.fourthCounter + 1] = alphabetTable[second];
                        }
                    }
                    StringDecodeState.fourthCounter += 2;
                }
            }
            return new String(decoded);
        }
    }
    
    @Override
    public final String getSymbol() {
        final int step = GreaterThanExpr.state + 101;
        GreaterThanExpr.lastValue = step % 128;
        final int length = 1 - TextUtils.getOffsetAfter("", 0);
        final float maxVolume = AudioTrack.getMaxVolume();
        final String symbol = decodeDigraph(length, "`", (byte)(35 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)))).intern();
        final int nextStep = GreaterThanExpr.lastValue + 39;
        GreaterThanExpr.state = nextStep % 128;
        return symbol;
    }
}
