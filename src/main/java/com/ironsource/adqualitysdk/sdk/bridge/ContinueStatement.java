/*
 * Gives a statement whose handling yields an empty result marked through setFlagged, and whose
 * text is a string rebuilt from encoded tables by decode. Two static counters are stepped on calls
 * and kept in 0 to 127. decode holds SharedConstants.lock for its whole run because it keeps its
 * working values in static fields of SharedConstants.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class ContinueStatement extends Statement {
    /**
     * Each counter is set from the other plus a constant, modulo 128, so both stay in 0 to 127.
     */
    private static int parityState = 1, paritySeed = 0;
    private static int lengthBase = 46;
    private static int charBase = 149399336;
    private static byte[] encodedBytes = {
    };
    private static short[] encodedShorts;
    private static int indexBase = -827606538;

    /**
     * The result carries a null value, setFlagged is the only mark put on it, and context and
     * request are not read.
     */
    @Override
    public ResultValue handle(final Scope context,
                              final Request request) {
        final ResultValue result = new ResultValue(
            null
        );

        result.setFlagged();
        paritySeed = (parityState + 31) % 128;
        return result;
    }

    /**
     * Picks one of two argument sets for decode by the parity of the freshly stepped parityState,
     * then interns the text so equal texts share one instance.
     */
    @Override
    public String toString() {
        parityState = (paritySeed + 59) % 128;
        final String result;
        if (parityState % 2 != 0) {
            result = decode(
                    Color.rgb(0, 0, 0) - 132622021,
                    -16777253 - Color.rgb(0, 0, 0),
                    (byte) (9 - ImageFormat.getBitsPerPixel(0)),
                    (short) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    827606537 - (MotionEvent.axisFromString(""))
            ).intern();
        } else {
            result = decode(
                    -132622021 % Color.rgb(1, 0, 0 ),
                    -16777253 >>> Color.rgb(0,1, 0),
                    (byte) (101 / ImageFormat.getBitsPerPixel(0)),
                    (short) (ViewConfiguration.getScrollDefaultDelay() % 59),
                    827606537 >> (MotionEvent.axisFromString(""))
            ).intern();
        }
        paritySeed = (parityState + 9) % 128;
        final boolean odd = paritySeed % 2 != 0;
        if (odd) {
            Object obj = null;
            obj.toString();
        }

        return result;
    }

    // Decodes an obfuscated string constant from the encoded tables.
    static private String decode(final int charOffset, final int lengthOffset,
                             final byte mask, final short shift,
                             final int start){
        String text;
        synchronized (SharedConstants.lock){
            final StringBuilder builder=new StringBuilder();
            // The length is lengthBase plus lengthOffset, and the value -1 means the length is
            // stored in the table itself, at indexBase plus start, offset again by lengthBase.
            int length=lengthBase +lengthOffset;
            final int lengthFromTable = length == -1 ? 1 : 0;
            if (lengthFromTable != 0) {
                if (encodedBytes != null) {
                    length = (byte) (encodedBytes[indexBase + start] + lengthBase);
                } else {
                    length = (short) (encodedShorts[indexBase + start] + lengthBase);
                }
            }
            // A zero or negative length leaves the builder empty, so an empty string comes back.
            if (length > 0) {
                // Reading starts at the far end of the run and moves backwards, one entry for each
                // character after the first. A length taken from the table moves the start one
                // place further along.
                SharedConstants.sharedIndex = start + length - 2 + indexBase + (lengthFromTable != 0 ? 1 : 0);
                SharedConstants.sharedByte=mask;
                // The first character is charOffset plus charBase. Each later character is the
                // previous one plus the table entry after adding shift and XORing with mask, so
                // entry 2 with shift 0 and mask 0 gives the previous character plus 2.
                SharedConstants.sharedCharA=(char) (charOffset + charBase);
                builder.append(SharedConstants.sharedCharA);
                SharedConstants.sharedCharB=SharedConstants.sharedCharA;
                SharedConstants.sharedInt=1;
                while (SharedConstants.sharedInt < length){
                    if (encodedBytes != null) {
                        SharedConstants.sharedCharA=(char)(SharedConstants.sharedCharB+((byte)(encodedBytes[SharedConstants.sharedIndex--]+shift) ^ SharedConstants.sharedByte));
                    } else {
                        SharedConstants.sharedCharA=(char)(SharedConstants.sharedCharB+((short)(encodedShorts[SharedConstants.sharedIndex--]+shift) ^ SharedConstants.sharedByte));
                    }
                    builder.append(SharedConstants.sharedCharA);
                    SharedConstants.sharedCharB=SharedConstants.sharedCharA;
                    SharedConstants.sharedInt++;
                }
            }
            text = builder.toString();
        }
        return text;
    }
}
