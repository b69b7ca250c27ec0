/*
 * Return statement of a script: it evaluates its inner expression like any expression statement
 * and marks the value as a returned one.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ReturnStatement extends ExpressionStatement {
    private static int paritySeed = 0, parityState = 1;
    private static char[] encodedChars = {
    };

    public ReturnStatement(final ChainNode inner) {
        super(inner);
    }

    @Override
    public ResultValue handle(final Scope context,
                              final Request request) {
        parityState = (paritySeed + 91) % 128;
        final ResultValue result = super.handle(
            context,
            request
        );

        // The negated flag marks a return: ScriptFunction.invoke keeps a body's value as the
        // function's result only when this flag is set, and otherwise yields null.
        result.setNegated(true);
        parityState = (paritySeed + 11) % 128;
        final boolean flag = (parityState % 2) == 0;
        if (flag) {
            int fault = 94 / 0;
        }

        return result;
    }

    @Override
    public String toString() {
        paritySeed = (parityState + 39) % 128;
        // The text built from the character table comes first, followed by the inner expression's
        // text when there is an inner expression.
        String result = decode("", new int[]{}, true).intern();
        if(this.getInner() != null){
            result+=super.toString();
            return result;
        }
        parityState = (paritySeed + 41) % 128;
        return result;
    }

    // Decodes an obfuscated string constant from the encoded character table.
    static private String decode(java.lang.String encoded,final int[] params,final boolean reverse){
        final byte[] bytes;
        try {
            if(encoded!=null){
                bytes=encoded.getBytes("");
            }else{
                bytes=null;
            }
            final String text;
            // The shared static Locks.counter serves as the loop index of every step, so all the
            // work runs under Locks.lock.
            synchronized (Locks.lock){
                final int start=params[0];
                final int length=params[1];
                final int shift=params[2];
                final int rotation=params[3];
                char[] source=encodedChars;
                char[] chars=new char[length];
                // The working text is the run of length characters from start in encodedChars;
                // params holds start, length, shift and rotation in that order.
                System.arraycopy(source,start,chars,0,length);
                if(bytes!=null){
                    source=chars;
                    chars=new char[length];
                    Locks.counter=0;
                    char previous=0;
                    // Each output character is twice the source character, plus one where the byte
                    // is 1, minus the output character before it, so every character depends on
                    // the one before it.
                    while (Locks.counter < length){
                        if(bytes[Locks.counter]==1){
                            chars[Locks.counter]=(char)((source[Locks.counter]<<1)+1-previous);
                        }else {
                            chars[Locks.counter]=(char)((source[Locks.counter]<<1)-previous);
                        }
                        previous=chars[Locks.counter];
                        Locks.counter=Locks.counter+1;
                    }
                }
                if(rotation>0){
                    final char[] copy=new char[length];
                    System.arraycopy(chars,0,copy,0,length);
                    // Rotates left by rotation places: with "abcde" and rotation 2, copy[2..5)
                    // moves to the front and copy[0..2) to the end, giving "cdeab".
                    System.arraycopy(copy,0,chars,length-rotation,rotation);
                    System.arraycopy(copy,rotation,chars,0,length-rotation);
                }
                if(reverse){
                    final char[] reversed=new char[length];
                    Locks.counter=0;
                    while (Locks.counter < length){
                        reversed[Locks.counter]=chars[length-Locks.counter-1];
                        Locks.counter=Locks.counter+1;
                    }
                    chars=reversed;
                }
                if(shift>0){
                    Locks.counter=0;
                    while (Locks.counter<length){
                        // The shift is subtracted from every character after the rotation and the
                        // reversal.
                        chars[Locks.counter]=(char)(chars[Locks.counter]-params[2]);
                        Locks.counter=Locks.counter+1;
                    }
                }
                text=new String(chars);
            }
            return text;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }
    /**
     * Throws the given throwable as it is, checked ones included, without wrapping it; the cast to
     * T is erased, so no checked-exception declaration is needed, and nothing is ever returned.
     */
    private static<T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown)throws T{
        throw(T)thrown;
    }
}
