package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class NegatedCondition extends ChainNode
{
    private static int counter2;
    private static char radix;
    private static int offset;
    private static char[] alphabetTable;
    private ChainNode operand;
    
    public NegatedCondition(final ChainNode operand, final ChainContext chainContext) {
        super(chainContext);
        this.operand = operand;
    }
    
    static {
        NegatedCondition.counter2 = 1;
        NegatedCondition.radix = '\u0001';
        NegatedCondition.alphabetTable = new char[] { '!' };
    }
    
    @Override
    public final ResultValue evaluate(final Context2 context2, final Request request) {
        return new ResultValue(!this.operand.resolve(context2, request).asBoolean());
    }
    
    @Override
    public final String toString() {
        final String s = new StringBuilder().append(decodeDigraph(1 - (ViewConfiguration.getScrollBarSize() >> 8), "Y", (byte)(TextUtils.lastIndexOf("", '0', 0) + 57)).intern()).append(this.operand).toString();
        final int i = NegatedCondition.offset + 47;
        NegatedCondition.counter2 = i % 128;
        return s;
    }
    
    // Decodes character pairs through a square alphabet table
    private static String decodeDigraph(int n, final String s, final byte b) {
        final char[] array = (s != null) ? s.toCharArray() : null;
        synchronized (StringDecodeState.lock) {
            final char[] alphabetTable = NegatedCondition.alphabetTable;
            final char radix = NegatedCondition.radix;
            final char[] array2 = new char[n];
            if (n % 2 != 0) {
                --n;
                array2[n] = (char)(array[n] - b);
            }
            if (n > 1) {
                StringDecodeState.fourthCounter = 0;
                while (StringDecodeState.fourthCounter < n) {
                    StringDecodeState.secondChar = array[StringDecodeState.fourthCounter];
                    StringDecodeState.firstChar = array[StringDecodeState.fourthCounter + 1];
                    if (StringDecodeState.secondChar == StringDecodeState.firstChar) {
                        array2[StringDecodeState.fourthCounter] = (char)(StringDecodeState.secondChar - b);
                        array2[StringDecodeState.fourthCounter + 1] = (char)(StringDecodeState.firstChar - b);
                    }
                    else {
                        StringDecodeState.fifthCounter = StringDecodeState.secondChar / (int)radix;
                        StringDecodeState.secondCounter = StringDecodeState.secondChar % (int)radix;
                        StringDecodeState.thirdCounter = StringDecodeState.firstChar / (int)radix;
                        StringDecodeState.firstCounter = StringDecodeState.firstChar % (int)radix;
                        if (StringDecodeState.secondCounter == StringDecodeState.firstCounter) {
                            StringDecodeState.fifthCounter = (StringDecodeState.fifthCounter + (int)radix - 1) % (int)radix;
                            StringDecodeState.thirdCounter = (StringDecodeState.thirdCounter + (int)radix - 1) % (int)radix;
                            final int n4 = StringDecodeState.fifthCounter * (int)radix + StringDecodeState.secondCounter;
                            final int n5 = StringDecodeState.thirdCounter * (int)radix + StringDecodeState.firstCounter;
                            array2[StringDecodeState.fourthCounter] = alphabetTable[n4];
                            array2[StringDecodeState.fourthCounter + 1] = alphabetTable[n5];
                        }
                        else if (StringDecodeState.fifthCounter == StringDecodeState.thirdCounter) {
                            StringDecodeState.secondCounter = (StringDecodeState.secondCounter + (int)radix - 1) % (int)radix;
                            StringDecodeState.firstCounter = (StringDecodeState.firstCounter + (int)radix - 1) % (int)radix;
                            final int n6 = StringDecodeState.fifthCounter * (int)radix + StringDecodeState.secondCounter;
                            final int n7 = StringDecodeState.thirdCounter * (int)radix + StringDecodeState.firstCounter;
                            array2[StringDecodeState.fourthCounter] = alphabetTable[n6];
                            array2[StringDecodeState.fourthCounter + 1] = alphabetTable[n7];
                        }
                        else {
                            final int n8 = StringDecodeState.fifthCounter * (int)radix + StringDecodeState.firstCounter;
                            final int n9 = StringDecodeState.thirdCounter * (int)radix + StringDecodeState.secondCounter;
                            array2[StringDecodeState.fourthCounter] = alphabetTable[n8];
                            array2[StringDecodeState.fourthCounter + 1] = alphabetTable[n9];
                        }
                    }
                    StringDecodeState.fourthCounter += 2;
                }
            }
            return new String(array2);
        }
    }
}
