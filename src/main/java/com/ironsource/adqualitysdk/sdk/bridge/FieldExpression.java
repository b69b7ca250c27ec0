package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

public final class FieldExpression extends ChainNode {

    private ChainNode operand;
    private String fieldName;
    private static int stepIndex = 1;
    private static int stepPhase = 0;
    private static char gridSize = '\u0001';
    private static char[] table = { '.' };

    public FieldExpression(ChainNode bridgeExpression, String fieldName, ChainContext rule) {
        super(rule);
        this.operand = bridgeExpression;
        this.fieldName = fieldName;
    }

    @Override
    public final ResultValue evaluate(Context2 ctx, Request bridgeReq) {
        int step = stepPhase + 101;
        stepIndex = step % 128;
        int parity = step % 2;
        Object value = this.operand.resolve(ctx, bridgeReq).getValue();
        if (value instanceof Request) {
            return new ResultValue(((Request) value).getField(this.fieldName));
        }
        ResultValue resultValue;
        try {
            resultValue = new ResultValue(value.getClass().getDeclaredField(this.fieldName).get(value));
        } catch (Exception e) {
            return new ResultValue((Object) null);
        }
        int nextStep = stepIndex + 87;
        stepPhase = nextStep % 128;
        int nextParity = nextStep % 2;
        return resultValue;
    }
    @Override
    public final String toString() {
        String str;
        StringBuilder builder = new StringBuilder().append(this.operand.toString());
        str = unscramblePairs(-TextUtils.lastIndexOf("", '0'), "", (byte) (View.getDefaultSize(0, 0) + 119)).intern();
        String str2 = builder.append(str).append(this.fieldName).toString();
        int step = stepPhase + 47;
        stepIndex = step % 128;
        if ((step % 2 == 0 ? 35 : 45) != 45) {
            try {
                int trap = 64 / 0;
                return str2;
            } catch (Throwable e) {
                throw e;
            }
        }
        return str2;
    }

    @Override
    public final boolean equals(Object o) {
        if ((this == o ? 34 : 22) != 34) {
            if ((o != null ? 36 : 24) == 36 && (getClass() != o.getClass() ? 75 : 92) != 75) {
                FieldExpression that = (FieldExpression) o;
                ChainNode bridgeExpression = this.operand;
                if (bridgeExpression != null) {
                    int step = stepPhase + 123;
                    stepIndex = step % 128;
                    int parity = step % 2;
                    if (!bridgeExpression.equals(that.operand)) {
                        return false;
                    }
                } else if ((that.operand != null ? 35 : 91) != 91) {
                    return false;
                }
                String str = this.fieldName;
                int marker = str != null ? 46 : 19;
                String otherName = that.fieldName;
                if (marker != 19) {
                    return str.equals(otherName);
                }
                if (otherName == null) {
                    int step = stepIndex + 9;
                    stepPhase = step % 128;
                    int parity = step % 2;
                    return true;
                }
            }
            return false;
        }
        int step = stepIndex + 89;
        stepPhase = step % 128;
        return (step % 2 != 0 ? 17 : 54) != 17;
    }

    @Override
    public final int hashCode() {
        ChainNode bridgeExpression = this.operand;
        int fieldHash = 0;
        int operandHash;
        if ((bridgeExpression != null ? 1 : 0) != 0) {
            operandHash = bridgeExpression.hashCode();
        } else {
            int step = stepPhase + 9;
            stepIndex = step % 128;
            int parity = step % 2;
            operandHash = 0;
        }
        int result = operandHash * 31;
        String str = this.fieldName;
        if ((str != null ? 1 : 0) != 0) {
            int step = stepPhase + 1;
            stepIndex = step % 128;
            int parity = step % 2;
            fieldHash = str.hashCode();
        }
        int hash = result + fieldHash;
        int lastStep = stepIndex + 113;
        stepPhase = lastStep % 128;
        int lastParity = lastStep % 2;
        return hash;
    }

    // Decodes an obfuscated string constant by reversing a pairwise grid substitution.
    private static String unscramblePairs(int len, String text, byte key) {
        char[] dBuf = text != null ? text.toCharArray() : null;

        synchronized (SharedState5.lock) {
            char[] lTable = table;
            char lSize = gridSize;
            char[] lResult = new char[len];

            if ((len % 2 != 0 ? ')' : 20) != 20) {
                len--;
                lResult[len] = (char) (dBuf[len] - key);
            }

            if ((len > 1 ? (char) 30 : (char) 22) != 22) {
                for (SharedState5.fourthCounter = 0; SharedState5.fourthCounter < len; SharedState5.fourthCounter += 2) {
                    SharedState5.secondChar = dBuf[SharedState5.fourthCounter];
                    SharedState5.firstChar = dBuf[SharedState5.fourthCounter + 1];

                    if (SharedState5.secondChar == SharedState5.firstChar) {
                        lResult[SharedState5.fourthCounter] = (char) (SharedState5.secondChar - key);
                        lResult[SharedState5.fourthCounter + 1] = (char) (SharedState5.firstChar - key);
                    } else {
                        SharedState5.fifthCounter = SharedState5.secondChar / lSize;
                        SharedState5.secondCounter = SharedState5.secondChar % lSize;
                        SharedState5.thirdCounter = SharedState5.firstChar / lSize;
                        SharedState5.firstCounter = SharedState5.firstChar % lSize;

                        if ((SharedState5.secondCounter == SharedState5.firstCounter ? (char) 20 : 'X') != 'X') {
                            SharedState5.fifthCounter = (SharedState5.fifthCounter + lSize - 1) % lSize;
                            SharedState5.thirdCounter = (SharedState5.thirdCounter + lSize - 1) % lSize;

                            int i1 = SharedState5.fifthCounter * lSize + SharedState5.secondCounter;
                            int i2 = SharedState5.thirdCounter * lSize + SharedState5.firstCounter;

                            lResult[SharedState5.fourthCounter] = lTable[i1];
                            lResult[SharedState5.fourthCounter + 1] = lTable[i2];
                        } else {
                            if ((SharedState5.fifthCounter == SharedState5.thirdCounter ? (char) 27 : '(') != '(') {
                                SharedState5.secondCounter = (SharedState5.secondCounter + lSize - 1) % lSize;
                                SharedState5.firstCounter = (SharedState5.firstCounter + lSize - 1) % lSize;

                                int i1 = SharedState5.fifthCounter * lSize + SharedState5.secondCounter;
                                int i2 = SharedState5.thirdCounter * lSize + SharedState5.firstCounter;

                                lResult[SharedState5.fourthCounter] = lTable[i1];
                                lResult[SharedState5.fourthCounter + 1] = lTable[i2];
                            } else {
                                int i1 = SharedState5.fifthCounter * lSize + SharedState5.firstCounter;
                                int i2 = SharedState5.thirdCounter * lSize + SharedState5.secondCounter;

                                lResult[SharedState5.fourthCounter] = lTable[i1];
                                lResult[SharedState5.fourthCounter + 1] = lTable[i2];
                            }
                        }
                    }
                }
            }

            return new String(lResult);
        }
    }
}
