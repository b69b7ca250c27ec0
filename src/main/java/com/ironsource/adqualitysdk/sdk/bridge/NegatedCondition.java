package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class NegatedCondition extends ChainNode
{
    private static int counter;
    private static char radix;
    private static int offset;
    private static char[] alphabetTable;
    private ChainNode operand;
    
    public NegatedCondition(final ChainNode operand, final SourcePosition chainContext) {
        super(chainContext);
        this.operand = operand;
    }
    
    static {
        NegatedCondition.counter = 1;
        NegatedCondition.radix = '\u0001';
        NegatedCondition.alphabetTable = new char[] { '!' };
    }
    
    @Override
    public final ResultValue evaluate(final Scope context, final Request request) {
        return new ResultValue(!this.operand.resolve(context, request).asBoolean());
    }
    
    @Override
    public final String toString() {
        final String text = new StringBuilder().append(decodeDigraph(1 - (ViewConfiguration.getScrollBarSize() >> 8), "Y", (byte)(TextUtils.lastIndexOf("", '0', 0) + 57)).intern()).append(this.operand).toString();
        final int step = NegatedCondition.offset + 47;
        NegatedCondition.counter = step % 128;
        return text;
    }
    
    // Decodes character pairs through a square alphabet table
    private static String decodeDigraph(int length, final String encoded, final byte shift) {
        final char[] input = (encoded != null) ? encoded.toCharArray() : null;
        synchronized (StringDecodeState.lock) {
            final char[] alphabetTable = NegatedCondition.alphabetTable;
            final char radix = NegatedCondition.radix;
            final char[] output = new char[length];
            if (length % 2 != 0) {
                --length;
                output[length] = (char)(input[length] - shift);
            }
            if (length > 1) {
                StringDecodeState.fourthCounter = 0;
                while (StringDecodeState.fourthCounter < length) {
                    StringDecodeState.secondChar = input[StringDecodeState.fourthCounter];
                    StringDecodeState.firstChar = input[StringDecodeState.fourthCounter + 1];
                    if (StringDecodeState.secondChar == StringDecodeState.firstChar) {
                        output[StringDecodeState.fourthCounter] = (char)(StringDecodeState.secondChar - shift);
                        output[StringDecodeState.fourthCounter + 1] = (char)(StringDecodeState.firstChar - shift);
                    }
                    else {
                        StringDecodeState.fifthCounter = StringDecodeState.secondChar / (int)radix;
                        StringDecodeState.secondCounter = StringDecodeState.secondChar % (int)radix;
                        StringDecodeState.thirdCounter = StringDecodeState.firstChar / (int)radix;
                        StringDecodeState.firstCounter = StringDecodeState.firstChar % (int)radix;
                        if (StringDecodeState.secondCounter == StringDecodeState.firstCounter) {
                            StringDecodeState.fifthCounter = (StringDecodeState.fifthCounter + (int)radix - 1) % (int)radix;
                            StringDecodeState.thirdCounter = (StringDecodeState.thirdCounter + (int)radix - 1) % (int)radix;
                            final int firstIndex = StringDecodeState.fifthCounter * (int)radix + StringDecodeState.secondCounter;
                            final int secondIndex = StringDecodeState.thirdCounter * (int)radix + StringDecodeState.firstCounter;
                            output[StringDecodeState.fourthCounter] = alphabetTable[firstIndex];
                            output[StringDecodeState.fourthCounter + 1] = alphabetTable[secondIndex];
                        }
                        else if (StringDecodeState.fifthCounter == StringDecodeState.thirdCounter) {
                            StringDecodeState.secondCounter = (StringDecodeState.secondCounter + (int)radix - 1) % (int)radix;
                            StringDecodeState.firstCounter = (StringDecodeState.firstCounter + (int)radix - 1) % (int)radix;
                            final int firstIndex = StringDecodeState.fifthCounter * (int)radix + StringDecodeState.secondCounter;
                            final int secondIndex = StringDecodeState.thirdCounter * (int)radix + StringDecodeState.firstCounter;
                            output[StringDecodeState.fourthCounter] = alphabetTable[firstIndex];
                            output[StringDecodeState.fourthCounter + 1] = alphabetTable[secondIndex];
                        }
                        else {
                            final int firstIndex = StringDecodeState.fifthCounter * (int)radix + StringDecodeState.firstCounter;
                            final int secondIndex = StringDecodeState.thirdCounter * (int)radix + StringDecodeState.secondCounter;
                            output[StringDecodeState.fourthCounter] = alphabetTable[firstIndex];
                            output[StringDecodeState.fourthCounter + 1] = alphabetTable[secondIndex];
                        }
                    }
                    StringDecodeState.fourthCounter += 2;
                }
            }
            return new String(output);
        }
    }
}
