package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ListFilter extends RequestHandler {
    private static long cipherKey = -6490723720603590030L;
    private static int opCounter;
    private static int stateIndex = 1;
    private List<ChainNode> children;

    public ListFilter(final List<ChainNode> children) {
        this.children = children;
    }

    @Override
    public final ResultValue handle(final Context2 context, final Request request) {
        final Iterator<ChainNode> iterator = this.children.iterator();
        final int n = stateIndex + 21;
        opCounter = n % 128;
        while (true) {
            final boolean hasNext = iterator.hasNext();
            CounterSource counterSource = null;
            if (!hasNext) {
                return new ResultValue(null);
            }
            final int n2 = stateIndex + 109;
            opCounter = n2 % 128;
            final ChainNode child;
            if (n2 % 2 == 0) {
                child = iterator.next();
                if (child instanceof CounterSource) {
                    counterSource = (CounterSource) child;
                } else if (child instanceof ConcatExpression) {
                    counterSource = ((ConcatExpression) child).getLeft();
                }
            } else {
                child = iterator.next();
                final boolean isCounter = child instanceof CounterSource;
                final int quotient = 39 / 0;
                if (isCounter) {
                    counterSource = (CounterSource) child;
                } else if (child instanceof ConcatExpression) {
                    counterSource = ((ConcatExpression) child).getLeft();
                }
            }
            if (counterSource != null) {
                context.pushKeys(Arrays.asList(new String[]{counterSource.getName()}));
            }
            child.evaluate(context, request);
        }
    }

    @Override
    public final String toString() {
        final int n = stateIndex + 85;
        opCounter = n % 128;
        noChildren: {
            if (n % 2 == 0) {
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
            final String s = new StringBuilder()
                    .append(decryptString("", Color.blue(0)).intern())
                    .append(TextUtils.join(decryptString("",
                    ViewConfiguration.getPressedStateDuration() >> 16).intern(), this.children))
                    .append(decryptString("", TextUtils.getTrimmedLength("")).intern()).toString();
            final int n2 = opCounter + 91;
            stateIndex = n2 % 128;
            if (n2 % 2 != 0) {
                return s;
            }
            ((ListFilter) null).superHashCode();
            return s;
        }
        final String s = decryptString("",
                ViewConfiguration.getMaximumFlingVelocity() >> 16).intern();
        final int n3 = stateIndex + 37;
        opCounter = n3 % 128;
        return s;
    }

    private static String decryptString(final String s, final int n) {
        final char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (StringCipher.lock) {
            final char[] decoded = StringCipher.shuffle(cipherKey, chars, n);
            StringCipher.index = 4;
            while (StringCipher.index < decoded.length) {
                StringCipher.cursor = StringCipher.index - 4;
                decoded[StringCipher.index] = (char) (int) (decoded[StringCipher.index] ^ decoded[StringCipher.index % 4] ^ StringCipher.cursor * cipherKey);
                StringCipher.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
