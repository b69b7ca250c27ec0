/*
 * Runs a block of script statements in order inside one new Scope built on the caller's, and
 * returns the last result. It stops after the first child whose result is negated, dirty or
 * flagged; a BreakStatement child yields a dirty result, so it ends the block there. toString
 * wraps each child in decoded pieces, and equality and hashing follow the children array. The
 * static paritySeed and parityState counters are shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.List;

public final class BlockStatement extends Statement {
    /**
     * Branch counters that the loop, equals and hashCode rewrite from each other.
     */
    private static int paritySeed = 0, parityState = 1;
    /**
     * Subtracted from every char in decode after the shift is added.
     */
    private static int charBase = 122;
    private Statement[] children;

    public BlockStatement(final List<Statement> handlers) {
        // The children are copied into a fixed array, so later changes to the given list do not
        // alter the block.
        this.children = new Statement[handlers.size()];
        handlers.toArray(children);
    }

    public ResultValue handle(final Scope context,
                              final Request request) {
        // An empty block returns this null-valued result.
        ResultValue result = new ResultValue(
            null
        );
        // Every child receives this same scope object.
        final Scope childContext = new Scope(
            context
        );

        for (final Statement child : children) {
            result = child.handle(
                childContext,
                request
            );
            // A negated result stops the block before any counter update.
            if (result.isNegated()) {
                break;
            }
            // Example: with parityState 1, paritySeed becomes 120, which is even, so the else
            // branch runs. On either branch, a dirty result ends the loop.
            paritySeed = (parityState + 119 ) % 128;
            final boolean odd = paritySeed % 2 != 0;
            if (odd){
                final boolean dirty = result.isDirty();
                Object obj = null;
                obj.toString();
                if (dirty) {
                    break;
                }
            } else if (result.isDirty()) {
                break;
            }

            // Continuing, parityState becomes (120 + 39) % 128 = 31, which is odd, so the else
            // branch checks the flagged state.
            parityState = (paritySeed + 39) % 128;
            final boolean even = parityState % 2 == 0;
            if (even) {
                final boolean flagged = result.isFlagged();
                Object obj = null;
                obj.equals(null);
                if (flagged) {
                    break;
                }
            } else {
                if (result.isFlagged()) {
                    break;
                }
            }

            paritySeed = (parityState + 53) % 128;
        }
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder result = new StringBuilder();
        result.append(decode(
                true,
                188 - (Gravity.getAbsoluteGravity(0, 0)),
                -(TextUtils.indexOf("", '0', 0)),
                1 - (TextUtils.indexOf("", '0', 0)),
                ""
        ).intern());
        paritySeed = (parityState + 103) % 128;
        for (final Statement child : children) {
            paritySeed = (parityState + 55) % 128;
            final int shift = 155 + (TextUtils.lastIndexOf("", '0', 0, 0));
            final long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            final long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            result.append(decode(
                    false,
                    shift,
                    2 + (zoomTimeout > 0 ? 1
                            : (zoomTimeout < 0 ? -1 : 0)),
                    5 + (packedPosition > 0 ? 1
                            : (packedPosition < 0 ? -1 : 0)),
                    "\0\0\0\0"
            ).intern());
            // Each child's text sits between two decoded pieces appended around it.
            result.append(child.toString());
            final int closingShift = 132 - (View.MeasureSpec.getSize(0));
            final float scrollFriction = ViewConfiguration.getScrollFriction();
            result.append(decode(
                    true,
                    closingShift,
                    (scrollFriction > 0) ? 1 : (scrollFriction == 0) ? 0 : -1,
                    16777217 + Color.rgb(0, 0, 0),
                    ""
            ).intern());
        }
        // One last decoded piece is appended after all children.
        final int endShift = 247 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        final float complexValue = TypedValue.complexToFloat(0);
        result.append(decode(
                true,
                endShift,
                1 + ((complexValue > 0) ? 1
                        : ((complexValue == 0) ? 0 : -1)),
                1 - (ViewConfiguration.getEdgeSlop() >> 16),
                ""
        ).intern());
        return result.toString();
    }

    // Decodes an obfuscated string constant by shifting, rotating and optionally reversing it.
    static private String decode(boolean reverse ,int shift,int rotation,int length,String encoded){
        final char[] source;
        if(encoded!=null){
            source=encoded.toCharArray();
        }else {
            source=null;
        }
        char[] chars;
        String text;
        // The loop index and offset live in static ShiftDecodeState fields, so every decode holds
        // its lock.
        synchronized (ShiftDecodeState.lock){
            chars =new char[length];
            ShiftDecodeState.decodeShift = 0;
            while (ShiftDecodeState.decodeShift<length){
                ShiftDecodeState.decodeIndex=source[ShiftDecodeState.decodeShift];
                chars[ShiftDecodeState.decodeShift]=(char)(ShiftDecodeState.decodeIndex+shift);
                chars[ShiftDecodeState.decodeShift]-=charBase;
                ShiftDecodeState.decodeShift=ShiftDecodeState.decodeShift+1;
            }
            // A rotation of 0 or less leaves the order unchanged.
            if(rotation>0){
                ShiftDecodeState.decodeOffset =rotation;
                final char[] copy=new char[length];
                System.arraycopy(chars,0,copy,0,length);
                System.arraycopy(copy,0,chars,length- ShiftDecodeState.decodeOffset, ShiftDecodeState.decodeOffset);
                System.arraycopy(copy, ShiftDecodeState.decodeOffset,chars,0,length- ShiftDecodeState.decodeOffset);
            }
            if(reverse){
                final char[] reversed=new char[length];
                ShiftDecodeState.decodeShift = 0;
                while (ShiftDecodeState.decodeShift<length){
                    reversed[ShiftDecodeState.decodeShift]= chars[length- ShiftDecodeState.decodeShift-1];
                    ShiftDecodeState.decodeShift=ShiftDecodeState.decodeShift+1;
                }
                chars=reversed;
            }
            text=new String(chars);
        }
        return text;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            parityState = (paritySeed + 107) % 128;
            return true;
        }
        if (o != null && this.getClass() == o.getClass()) {
            final BlockStatement other = (BlockStatement) o;
            boolean hasChildren = false;
            if(children != null){
                hasChildren = true;
            }
            if (hasChildren) {
                // Equal when both arrays hold equal statements in the same order.
                return Arrays.equals(children, other.children);
            } else {
                if (other.children == null) {
                    paritySeed = (parityState + 73) % 128;
                    return true;
                }
                paritySeed = (parityState + 13) % 128;
                final boolean odd = (paritySeed % 2 != 0) ;
                if (odd){
                    Object obj = null;
                    obj.toString();
                }
                return false;
            }

        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        parityState = (paritySeed + 123) % 128;
        if(children != null){
            parityState = (paritySeed + 115) % 128;
            // Matches equals: Arrays.hashCode over the same array, or 0 when there are no
            // children.
            return Arrays.hashCode(children);
        } else {
            parityState = (paritySeed + 87) % 128;
            return 0;
        }
    }
}
