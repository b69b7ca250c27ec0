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

    public FieldExpression(ChainNode operand, String fieldName, SourcePosition context) {
        super(context);
        this.operand = operand;
        this.fieldName = fieldName;
    }

    @Override
    public final ResultValue evaluate(Scope context, Request request) {
        int step = stepPhase + 101;
        stepIndex = step % 128;
        int parity = step % 2;
        Object value = this.operand.resolve(context, request).getValue();
        if (value instanceof Request) {
            return new ResultValue(((Request) value).getField(this.fieldName));
        }
        ResultValue resultValue;
        try {
            resultValue = new ResultValue(value.getClass().getDeclaredField(this.fieldName).get(value));
        } catch (Exception e) {
            return new ResultValue(null);
        }
        int nextStep = stepIndex + 87;
        stepPhase = nextStep % 128;
        int nextParity = nextStep % 2;
        return resultValue;
    }
    @Override
    public final String toString() {
        String separator;
        StringBuilder builder = new StringBuilder().append(this.operand.toString());
        separator = unscramblePairs(-TextUtils.lastIndexOf("", '0'), "", (byte) (View.getDefaultSize(0, 0) + 119)).intern();
        String text = builder.append(separator).append(this.fieldName).toString();
        int step = stepPhase + 47;
        stepIndex = step % 128;
        if ((step % 2 == 0 ? 35 : 45) != 45) {
            try {
                int trap = 64 / 0;
                return text;
            } catch (Throwable e) {
                throw e;
            }
        }
        return text;
    }

    @Override
    public final boolean equals(Object o) {
        if ((this == o ? 34 : 22) != 34) {
            if ((o != null ? 36 : 24) == 36 && (getClass() != o.getClass() ? 75 : 92) != 75) {
                FieldExpression that = (FieldExpression) o;
                ChainNode ownOperand = this.operand;
                if (ownOperand != null) {
                    int step = stepPhase + 123;
                    stepIndex = step % 128;
                    int parity = step % 2;
                    if (!ownOperand.equals(that.operand)) {
                        return false;
                    }
                } else if ((that.operand != null ? 35 : 91) != 91) {
                    return false;
                }
                String ownName = this.fieldName;
                int marker = ownName != null ? 46 : 19;
                String otherName = that.fieldName;
                if (marker != 19) {
                    return ownName.equals(otherName);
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
        ChainNode ownOperand = this.operand;
        int fieldHash = 0;
        int operandHash;
        if ((ownOperand != null ? 1 : 0) != 0) {
            operandHash = ownOperand.hashCode();
        } else {
            int step = stepPhase + 9;
            stepIndex = step % 128;
            int parity = step % 2;
            operandHash = 0;
        }
        int result = operandHash * 31;
        String ownName = this.fieldName;
        if ((ownName != null ? 1 : 0) != 0) {
            int step = stepPhase + 1;
            stepIndex = step % 128;
            int parity = step % 2;
            fieldHash = ownName.hashCode();
        }
        int hash = result + fieldHash;
        int lastStep = stepIndex + 113;
        stepPhase = lastStep % 128;
        int lastParity = lastStep % 2;
        return hash;
    }

    // Decodes an obfuscated string constant by reversing a pairwise grid substitution.
    private static String unscramblePairs(int length, String text, byte key) {
        char[] chars = text != null ? text.toCharArray() : null;

        synchronized (DigraphDecodeState.lock) {
            char[] alphabet = table;
            char size = gridSize;
            char[] decoded = new char[length];

            if ((length % 2 != 0 ? ')' : 20) != 20) {
                length--;
                decoded[length] = (char) (chars[length] - key);
            }

            if ((length > 1 ? (char) 30 : (char) 22) != 22) {
                for (DigraphDecodeState.fourthCounter = 0; DigraphDecodeState.fourthCounter < length; DigraphDecodeState.fourthCounter += 2) {
                    DigraphDecodeState.secondChar = chars[DigraphDecodeState.fourthCounter];
                    DigraphDecodeState.firstChar = chars[DigraphDecodeState.fourthCounter + 1];

                    if (DigraphDecodeState.secondChar == DigraphDecodeState.firstChar) {
                        decoded[DigraphDecodeState.fourthCounter] = (char) (DigraphDecodeState.secondChar - key);
                        decoded[DigraphDecodeState.fourthCounter + 1] = (char) (DigraphDecodeState.firstChar - key);
                    } else {
                        DigraphDecodeState.fifthCounter = DigraphDecodeState.secondChar / size;
                        DigraphDecodeState.secondCounter = DigraphDecodeState.secondChar % size;
                        DigraphDecodeState.thirdCounter = DigraphDecodeState.firstChar / size;
                        DigraphDecodeState.firstCounter = DigraphDecodeState.firstChar % size;

                        if ((DigraphDecodeState.secondCounter == DigraphDecodeState.firstCounter ? (char) 20 : 'X') != 'X') {
                            DigraphDecodeState.fifthCounter = (DigraphDecodeState.fifthCounter + size - 1) % size;
                            DigraphDecodeState.thirdCounter = (DigraphDecodeState.thirdCounter + size - 1) % size;

                            int first = DigraphDecodeState.fifthCounter * size + DigraphDecodeState.secondCounter;
                            int second = DigraphDecodeState.thirdCounter * size + DigraphDecodeState.firstCounter;

                            decoded[DigraphDecodeState.fourthCounter] = alphabet[first];
                            decoded[DigraphDecodeState.fourthCounter + 1] = alphabet[second];
                        } else {
                            if ((DigraphDecodeState.fifthCounter == DigraphDecodeState.thirdCounter ? (char) 27 : '(') != '(') {
                                DigraphDecodeState.secondCounter = (DigraphDecodeState.secondCounter + size - 1) % size;
                                DigraphDecodeState.firstCounter = (DigraphDecodeState.firstCounter + size - 1) % size;

                                int first = DigraphDecodeState.fifthCounter * size + DigraphDecodeState.secondCounter;
                                int second = DigraphDecodeState.thirdCounter * size + DigraphDecodeState.firstCounter;

                                decoded[DigraphDecodeState.fourthCounter] = alphabet[first];
                                decoded[DigraphDecodeState.fourthCounter + 1] = alphabet[second];
                            } else {
                                int first = DigraphDecodeState.fifthCounter * size + DigraphDecodeState.firstCounter;
                                int second = DigraphDecodeState.thirdCounter * size + DigraphDecodeState.secondCounter;

                                decoded[DigraphDecodeState.fourthCounter] = alphabet[first];
                                decoded[DigraphDecodeState.fourthCounter + 1] = alphabet[second];
                            }
                        }
                    }
                }
            }

            return new String(decoded);
        }
    }
}
