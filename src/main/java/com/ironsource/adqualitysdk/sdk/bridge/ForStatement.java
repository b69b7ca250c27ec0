/*
 * Gives a statement form of a counted loop built from an init node, a condition node, an update
 * node and a body statement. handle runs init once, then repeats condition, body and update until
 * the condition is false or the body returns a marked result. equals and hashCode compare the four
 * parts. toString joins them with strings rebuilt by decryptString, a 16-round Feistel network
 * over pairs of ints. Two static counters are stepped as calls run and are kept in 0 to 127.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class ForStatement extends Statement {
    /**
     * callCounter and stateIndex are each set from the other plus a constant, modulo 128, and the
     * parity of some steps picks a branch.
     */
    private static int callCounter;
    private static int stateIndex = 1;
    /**
     * Round keys for decryptString: entries 0 to 15 serve the rounds and entries 16 and 17 serve
     * the final XORs. Only copies of this table are worked on.
     */
    private static int[] keyTable = {
    };
    /**
     * init and update may be null and are then skipped. condition is resolved without a null
     * check, so it must be set.
     */
    private ChainNode init;
    private ChainNode condition;
    private ChainNode update;
    private Statement body;

    public ForStatement(final ChainNode init, final ChainNode condition, final ChainNode update, final Statement body) {
        this.init = init;
        this.condition = condition;
        this.update = update;
        this.body = body;
    }

    /**
     * For init i=0, condition i<2 and update i++, the body runs twice and update runs twice, and
     * the third check returns an empty result. The results of init and update are dropped.
     */
    @Override
    public final ResultValue handle(final Scope context, final Request request) {
        final int step = callCounter + 25;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            evaluateBranch(this.init, context, request);
            final int length = ((Object[]) null).length;
        } else {
            evaluateBranch(this.init, context, request);
        }
        while (true) {
            // A false condition ends the loop with an empty result rather than the last body
            // result.
            if (this.condition.resolve(context, request).asBoolean()) {
                final ResultValue result = this.body.handle(context, request);
                // A dirty body result also ends the loop with an empty result. Otherwise a negated
                // result is returned as it is, without running update, and any other result runs
                // update and loops again.
                if (!result.isDirty()) {
                    final int resultStep = callCounter + 19;
                    stateIndex = resultStep % 128;
                    if (resultStep % 2 == 0) {
                        final boolean negated = result.isNegated();
                        ((ForStatement) null).superHashCode();
                        if (negated) {
                            final int returnStep = stateIndex + 65;
                            callCounter = returnStep % 128;
                            return result;
                        }
                    } else if (result.isNegated()) {
                        final int returnStep = stateIndex + 65;
                        callCounter = returnStep % 128;
                        return result;
                    }
                    evaluateBranch(this.update, context, request);
                    continue;
                }
            }
            return new ResultValue(null);
        }
    }

    /**
     * Resolves an optional node. null gives a result holding null, so a missing init or update
     * does nothing.
     */
    private static ResultValue evaluateBranch(final ChainNode node, final Scope context,
                                              final Request request) {
        final int step = callCounter + 49;
        int next = step % 128;
        stateIndex = next;
        if (step % 2 != 0) {
            if (node != null) {
                next += 15;
                callCounter = next % 128;
                return node.resolve(context, request);
            }
        } else {
            final int length = ((Object[]) null).length;
            if (node != null) {
                next += 15;
                callCounter = next % 128;
                return node.resolve(context, request);
            }
        }
        return new ResultValue(null);
    }

    /**
     * Text order: a decoded prefix, init if set, a decoded separator, condition, a second decoded
     * separator, update if set, a decoded closing string, then the body.
     */
    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append(decryptString(new int[]{},
                5 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern());
        final ChainNode init = this.init;
        if (init != null) {
            final int step = stateIndex + 59;
            callCounter = step % 128;
            if (step % 2 != 0) {
                builder.append(init);
                final int quotient = 11 / 0;
            } else {
                builder.append(init);
            }
        }
        builder.append(decryptString(new int[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2)
                .intern());
        builder.append(this.condition);
        builder.append(decryptString(new int[]{}, 2 - Drawable.resolveOpacity(0, 0)).intern());
        final ChainNode update = this.update;
        if (update != null) {
            final int step = stateIndex + 11;
            callCounter = step % 128;
            if (step % 2 != 0) {
                builder.append(update);
                ((ForStatement) null).superHashCode();
            } else {
                builder.append(update);
            }
            final int nextStep = callCounter + 77;
            stateIndex = nextStep % 128;
        }
        return builder.append(decryptString(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 2).intern())
                .append(this.body).toString();
    }

    /**
     * Compares field by field in the order init, condition, update, body, where a null part equals
     * only a null part.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final ForStatement other = (ForStatement) o;
        final ChainNode init = this.init;
        if (init != null) {
            final int step = stateIndex + 31;
            callCounter = step % 128;
            if (!init.equals(other.init)) {
                return false;
            }
        } else if (other.init != null) {
            return false;
        }
        final ChainNode condition = this.condition;
        if (condition != null ? !condition.equals(other.condition) : other.condition != null) {
            return false;
        }
        final ChainNode update = this.update;
        if (update != null) {
            final int step = callCounter + 101;
            stateIndex = step % 128;
            if (!update.equals(other.update)) {
                return false;
            }
        } else if (other.update != null) {
            return false;
        }
        final Statement body = this.body;
        final Statement otherBody = other.body;
        if (body != null) {
            return body.equals(otherBody);
        }
        if (otherBody != null) {
            return false;
        }
        final int step = callCounter + 51;
        stateIndex = step % 128;
        return true;
    }

    /**
     * Combines the four hashes as ((init*31 + condition)*31 + update)*31 + body, with nulls
     * counted as 0. An init hash of 1 with the rest null gives 29791.
     */
    @Override
    public final int hashCode() {
        final ChainNode init = this.init;
        int hashCode;
        if (init != null) {
            hashCode = init.hashCode();
        } else {
            final int step = callCounter + 61;
            stateIndex = step % 128;
            hashCode = 0;
        }
        final ChainNode condition = this.condition;
        int result = (hashCode * 31 + (condition != null ? condition.hashCode() : 0)) * 31;
        final ChainNode update = this.update;
        int updateHash;
        if (update != null) {
            updateHash = update.hashCode();
            final int step = callCounter + 3;
            stateIndex = step % 128;
        } else {
            updateHash = 0;
        }
        result = (result + updateHash) * 31;
        final Statement body = this.body;
        int bodyHash;
        if (body == null) {
            bodyHash = 0;
        } else {
            final int step = callCounter + 19;
            stateIndex = step % 128;
            bodyHash = body.hashCode();
            if (step % 2 == 0) {
                final int length = ((Object[]) null).length;
            }
        }
        result += bodyHash;
        final int step = callCounter + 31;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            final int quotient = 87 / 0;
            return result;
        }
        return result;
    }

    /**
     * Deciphers the ints two at a time as 64-bit blocks and returns the first length chars of the
     * output, which holds two chars per int.
     */
    private static String decryptString(final int[] encoded, final int length) {
        String result;
        // index, left and right are static fields of BlockCipherState, so two decodes must not
        // overlap, and the lock keeps them apart.
        synchronized (BlockCipherState.lock) {
            final char[] block = new char[4];
            // Two ints give four chars, so 4 ints fill 8 chars, and a length of 5 keeps the first
            // 5.
            final char[] output = new char[encoded.length << 1];
            // Works on a copy, so swapping the key order never changes keyTable for later calls.
            final int[] subkeys = keyTable.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < encoded.length) {
                // encoded is read in pairs, so it needs an even length. Splitting each int into
                // 16-bit chars and joining them back gives the same int, because char is unsigned.
                block[0] = (char) (encoded[BlockCipherState.index] >> 16);
                block[1] = (char) encoded[BlockCipherState.index];
                block[2] = (char) (encoded[BlockCipherState.index + 1] >> 16);
                block[3] = (char) encoded[BlockCipherState.index + 1];
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                // Applied to the key copy once before the rounds and once after, for every block.
                BlockCipherState.swapKeyOrder(subkeys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the left half with its round key, mixes it through
                    // roundFunction into the right half, then swaps the halves.
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= subkeys[round]) ^ BlockCipherState.right;
                    final int tmp = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = tmp;
                }
                // Undoes the last round's swap before the final two key XORs.
                final int tmp = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = tmp;
                BlockCipherState.right = tmp ^ subkeys[16];
                BlockCipherState.left ^= subkeys[17];
                final int leftValue = BlockCipherState.left;
                final int rightValue = BlockCipherState.right;
                // Each 32-bit half is split into its high and low 16 bits, high first.
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.swapKeyOrder(subkeys);
                output[BlockCipherState.index << 1] = block[0];
                output[(BlockCipherState.index << 1) + 1] = block[1];
                output[(BlockCipherState.index << 1) + 2] = block[2];
                output[(BlockCipherState.index << 1) + 3] = block[3];
                // index steps by two ints and the output position is index times two, so each
                // block writes the next four chars.
                BlockCipherState.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }

    /**
     * Gives Object's identity hash, bypassing the override above.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
