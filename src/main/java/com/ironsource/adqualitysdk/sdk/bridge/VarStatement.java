/*
 * Evaluates a var statement: for each child it registers the declared name in the current scope
 * and then evaluates the child, so an initializer runs with its variable already declared. Names
 * come from bare VariableRef children or from the left side of AssignExpr children; any other
 * child is evaluated without declaring anything. The statement's own value is a ResultValue
 * wrapping null. toString joins the children between decoded strings, and decryptString does that
 * decoding under StringCipher.lock because its loop counters are shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class VarStatement extends Statement {
    private static long cipherKey = -6490723720603590030L;
    private static int opCounter;
    private static int stateIndex = 1;
    private List<ChainNode> children;

    public VarStatement(final List<ChainNode> children) {
        this.children = children;
    }

    @Override
    public final ResultValue handle(final Scope context, final Request request) {
        // The list must be non-null here; an empty list returns the null result on the first pass.
        final Iterator<ChainNode> iterator = this.children.iterator();
        final int step = stateIndex + 21;
        opCounter = step % 128;
        while (true) {
            final boolean hasNext = iterator.hasNext();
            // Reset on each pass so a child of another kind declares nothing.
            VariableRef declaredName = null;
            if (!hasNext) {
                return new ResultValue(null);
            }
            final int loopStep = stateIndex + 109;
            opCounter = loopStep % 128;
            final ChainNode child;
            if (loopStep % 2 == 0) {
                child = iterator.next();
                if (child instanceof VariableRef) {
                    declaredName = (VariableRef) child;
                } else if (child instanceof AssignExpr) {
                    declaredName = ((AssignExpr) child).getLeft();
                }
            } else {
                child = iterator.next();
                final boolean isCounter = child instanceof VariableRef;
                final int quotient = 39 / 0;
                if (isCounter) {
                    declaredName = (VariableRef) child;
                } else if (child instanceof AssignExpr) {
                    declaredName = ((AssignExpr) child).getLeft();
                }
            }
            if (declaredName != null) {
                // Registering before evaluation means the declaration is in place even if
                // evaluating the child throws.
                context.pushKeys(Arrays.asList(new String[]{declaredName.getName()}));
            }
            // A bare VariableRef is evaluated too; that only looks its value up, and the result is
            // discarded.
            child.evaluate(context, request);
        }
    }

    @Override
    public final String toString() {
        final int step = stateIndex + 85;
        opCounter = step % 128;
        noChildren: {
            if (step % 2 == 0) {
                // A null list skips the join and returns a separate decoded string.
                if (this.children == null) {
                    break noChildren;
                }
            } else {
                final List<ChainNode> children = this.children;
                final int length = ((Object[]) null).length;
                if (children == null) {
                    break noChildren;
                }
            }
            // TextUtils.join calls toString on each child, so a VariableRef contributes its bare
            // name.
            final String text = new StringBuilder()
                    .append(decryptString("", Color.blue(0)).intern())
                    .append(TextUtils.join(decryptString("",
                    ViewConfiguration.getPressedStateDuration() >> 16).intern(), this.children))
                    .append(decryptString("", TextUtils.getTrimmedLength("")).intern()).toString();
            final int returnStep = opCounter + 91;
            stateIndex = returnStep % 128;
            if (returnStep % 2 != 0) {
                return text;
            }
            ((VarStatement) null).superHashCode();
            return text;
        }
        final String text = decryptString("",
                ViewConfiguration.getMaximumFlingVelocity() >> 16).intern();
        final int emptyStep = stateIndex + 37;
        opCounter = emptyStep % 128;
        return text;
    }

    private static String decryptString(final String encoded, final int target) {
        final char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (StringCipher.lock) {
            final char[] decoded = StringCipher.shuffle(cipherKey, chars, target);
            StringCipher.index = 4;
            // From index 4 on, each char is XORed with decoded[index % 4] and with (index − 4) ×
            // cipherKey; index 6, for instance, uses decoded[2] and 2 × cipherKey.
            while (StringCipher.index < decoded.length) {
                StringCipher.cursor = StringCipher.index - 4;
                decoded[StringCipher.index] = (char) (int) (decoded[StringCipher.index] ^ decoded[StringCipher.index % 4] ^ StringCipher.cursor * cipherKey);
                StringCipher.index++;
            }
            // The first four chars act only as the rolling key and are dropped from the result.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
