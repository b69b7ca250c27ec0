package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class LoopFilter extends RequestHandler {
    private static int callCounter;
    private static int stateIndex = 1;
    private static int[] keyTable = {
    };
    private ChainNode left;
    private ChainNode middle;
    private ChainNode right;
    private RequestHandler fallback;

    public LoopFilter(final ChainNode left, final ChainNode middle, final ChainNode right, final RequestHandler fallback) {
        this.left = left;
        this.middle = middle;
        this.right = right;
        this.fallback = fallback;
    }

    @Override
    public final ResultValue handle(final Context2 state, final Request source) {
        final int n = callCounter + 25;
        stateIndex = n % 128;
        if (n % 2 == 0) {
            evaluateBranch(this.left, state, source);
            final int length = ((Object[]) null).length;
        } else {
            evaluateBranch(this.left, state, source);
        }
        while (true) {
            if (this.middle.resolve(state, source).asBoolean()) {
                final ResultValue handle = this.fallback.handle(state, source);
                if (!handle.isDirty()) {
                    final int n2 = callCounter + 19;
                    stateIndex = n2 % 128;
                    if (n2 % 2 == 0) {
                        final boolean negated = handle.isNegated();
                        ((LoopFilter) null).superHashCode();
                        if (negated) {
                            final int n3 = stateIndex + 65;
                            callCounter = n3 % 128;
                            return handle;
                        }
                    } else if (handle.isNegated()) {
                        final int n3 = stateIndex + 65;
                        callCounter = n3 % 128;
                        return handle;
                    }
                    evaluateBranch(this.right, state, source);
                    continue;
                }
            }
            return new ResultValue(null);
        }
    }

    private static ResultValue evaluateBranch(final ChainNode context, final Context2 state,
                                              final Request source) {
        final int n = callCounter + 49;
        int next = n % 128;
        stateIndex = next;
        if (n % 2 != 0) {
            if (context != null) {
                next += 15;
                callCounter = next % 128;
                return context.resolve(state, source);
            }
        } else {
            final int length = ((Object[]) null).length;
            if (context != null) {
                next += 15;
                callCounter = next % 128;
                return context.resolve(state, source);
            }
        }
        return new ResultValue(null);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(decryptString(new int[]{},
                5 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern());
        final ChainNode left = this.left;
        if (left != null) {
            final int n = stateIndex + 59;
            callCounter = n % 128;
            if (n % 2 != 0) {
                sb.append(left);
                final int quotient = 11 / 0;
            } else {
                sb.append(left);
            }
        }
        sb.append(decryptString(new int[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2)
                .intern());
        sb.append(this.middle);
        sb.append(decryptString(new int[]{}, 2 - Drawable.resolveOpacity(0, 0)).intern());
        final ChainNode right = this.right;
        if (right != null) {
            final int n = stateIndex + 11;
            callCounter = n % 128;
            if (n % 2 != 0) {
                sb.append(right);
                ((LoopFilter) null).superHashCode();
            } else {
                sb.append(right);
            }
            final int n2 = callCounter + 77;
            stateIndex = n2 % 128;
        }
        return sb.append(decryptString(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 2).intern())
                .append(this.fallback).toString();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final LoopFilter loopFilter = (LoopFilter) o;
        final ChainNode left = this.left;
        if (left != null) {
            final int n = stateIndex + 31;
            callCounter = n % 128;
            if (!left.equals(loopFilter.left)) {
                return false;
            }
        } else if (loopFilter.left != null) {
            return false;
        }
        final ChainNode middle = this.middle;
        if (middle != null ? !middle.equals(loopFilter.middle) : loopFilter.middle != null) {
            return false;
        }
        final ChainNode right = this.right;
        if (right != null) {
            final int n = callCounter + 101;
            stateIndex = n % 128;
            if (!right.equals(loopFilter.right)) {
                return false;
            }
        } else if (loopFilter.right != null) {
            return false;
        }
        final RequestHandler fallback = this.fallback;
        final RequestHandler otherFallback = loopFilter.fallback;
        if (fallback != null) {
            return fallback.equals(otherFallback);
        }
        if (otherFallback != null) {
            return false;
        }
        final int n = callCounter + 51;
        stateIndex = n % 128;
        return true;
    }

    @Override
    public final int hashCode() {
        final ChainNode left = this.left;
        int hashCode;
        if (left != null) {
            hashCode = left.hashCode();
        } else {
            final int n = callCounter + 61;
            stateIndex = n % 128;
            hashCode = 0;
        }
        final ChainNode middle = this.middle;
        int result = (hashCode * 31 + (middle != null ? middle.hashCode() : 0)) * 31;
        final ChainNode right = this.right;
        int rightHash;
        if (right != null) {
            rightHash = right.hashCode();
            final int n = callCounter + 3;
            stateIndex = n % 128;
        } else {
            rightHash = 0;
        }
        result = (result + rightHash) * 31;
        final RequestHandler fallback = this.fallback;
        int fallbackHash;
        if (fallback == null) {
            fallbackHash = 0;
        } else {
            final int n = callCounter + 19;
            stateIndex = n % 128;
            fallbackHash = fallback.hashCode();
            if (n % 2 == 0) {
                final int length = ((Object[]) null).length;
            }
        }
        result += fallbackHash;
        final int n = callCounter + 31;
        stateIndex = n % 128;
        if (n % 2 == 0) {
            final int quotient = 87 / 0;
            return result;
        }
        return result;
    }

    private static String decryptString(final int[] array, final int n) {
        String result;
        synchronized (BlockCipherState.lock) {
            final char[] block = new char[4];
            final char[] output = new char[array.length << 1];
            final int[] subkeys = keyTable.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < array.length) {
                block[0] = (char) (array[BlockCipherState.index] >> 16);
                block[1] = (char) array[BlockCipherState.index];
                block[2] = (char) (array[BlockCipherState.index + 1] >> 16);
                block[3] = (char) array[BlockCipherState.index + 1];
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.swapKeyOrder(subkeys);
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= subkeys[round]) ^ BlockCipherState.right;
                    final int tmp = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = tmp;
                }
                final int tmp = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = tmp;
                BlockCipherState.right = tmp ^ subkeys[16];
                BlockCipherState.left ^= subkeys[17];
                final int leftValue = BlockCipherState.left;
                final int rightValue = BlockCipherState.right;
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.swapKeyOrder(subkeys);
                output[BlockCipherState.index << 1] = block[0];
                output[(BlockCipherState.index << 1) + 1] = block[1];
                output[(BlockCipherState.index << 1) + 2] = block[2];
                output[(BlockCipherState.index << 1) + 3] = block[3];
                BlockCipherState.index += 2;
            }
            result = new String(output, 0, n);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
