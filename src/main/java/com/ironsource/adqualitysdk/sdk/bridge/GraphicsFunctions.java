/*
 * Exposes reflection helpers to scripts, each reading its inputs from a script argument list
 * through getArg: it invokes a class through ReflectHelper, converts a number to a char, builds an
 * array class, or checks whether a method exists. When invokeMethod fails, the error is logged to
 * DebugLog under the task manager's source, and the method returns null. The log text comes from
 * decryptString, which rebuilds characters from the static table while holding Locks.lock and uses
 * the shared Locks.counter as its loop index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * GraphicsFunctions - reflection helpers: invocation through ReflectHelper, array classes,
 * char conversion and method lookup.
 */
public final class GraphicsFunctions extends BaseFunction {

    /**
     * Invoke ReflectHelper with a class, its arguments and optional parameter types;
     * failures are logged and yield null.
     * 
     * @param request Request
     * @param args List&lt;Object&gt;
     */
    public static Object invokeMethod(Request request, List<Object> args) {
        Class clazz = getArg(args, 0, Class.class);
        List argList = new ArrayList<Object>();
        // A second argument replaces the empty default list; without one, ReflectHelper receives
        // no arguments.
        if (args.size() > 0 + 1) {
            argList = getArg(args, 0 + 1, List.class);
        }
        // Parameter types are used only when a third argument exists; null selects the invoke
        // overload without explicit types.
        List paramTypes = (args.size() > 1 + 1) ? getArg(args, 1 + 1, List.class) : null;
        try {
            if (paramTypes != null) {
                Class[] paramTypeArray = new Class[paramTypes.size()];
                // toArray fills the presized array; a non-Class element throws
                // ArrayStoreException, which the catch below logs.
                paramTypes.toArray(paramTypeArray);
                return ReflectHelper.invoke(clazz, argList, paramTypeArray);
            } else {
                return ReflectHelper.invoke(clazz, argList);
            }
        } catch (Exception e) {
            // The log line holds the class name, the argument list and, when given, the parameter
            // types; execution then falls through to return null.
            DebugLog.error(request.getTaskManager().getSource(),
                    decryptString("",  new int[] {}, true).intern() + clazz.getName() +
                    decryptString("", new int[] {}, false).intern() + 
                    argList + (paramTypes != null ? decryptString("", new int[] {}, false).intern() + paramTypes : ""), e);
        }
        return null;
    }

    public static char castToChar(List<Object> args) {
        // intValue drops any fraction, and the char cast keeps only the low 16 bits; for example,
        // 65601 becomes 65, which is 'A'.
        return (char) getArg(args, 0, Number.class).intValue();
    }

    /**
     * Get the class of an array whose component type is the given class.
     * 
     * @param args List&lt;Object&gt;
     */
    public static Class getArrayClass(List<Object> args) {
        Class clazz = getArg(args, 0, Class.class);
        // A zero-length instance is enough to get the array class; for example, String.class gives
        // String[].class.
        return Array.newInstance(clazz, 0).getClass();
    }

    /**
     * Check whether a method with the given name and parameter types is found for the object.
     * 
     * @param args List&lt;Object&gt;
     */
    public static boolean hasMethod(List<Object> args) {
        Object target = getArg(args, 0, Object.class);
        String methodName = getArg(args, 1, String.class);
        List<String> paramTypes = getArg(args, 2, List.class);
        // The result is true only when findMethod returns a non-null match for the name and
        // parameter type names.
        Object method = ReflectHelper.findMethod(target, methodName, paramTypes);
        return (method != null);
    }

    // Decodes an obfuscated string from the character table.
    private final static String decryptString(String flagsText, int[] params,  boolean reverse) {
        try {
            byte[] flags = (flagsText != null) ? flagsText.getBytes("") : null;
            synchronized (Locks.lock) {
                // params holds, in order, the start offset into table, the length, a shift and a
                // rotation.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = table;
                char[] result = new char[length];
                System.arraycopy(source, start, result, 0, length);
                if (flags != null) {
                    char[] data = new char[length];
                    Locks.counter = 0;
                    char previous = 0;
                    while (Locks.counter < length) {
                        // With flags, each char is doubled, plus one where its flag byte is 1,
                        // minus the previously decoded char; for example, stored 5 with flag 1 and
                        // previous 3 gives 8.
                        if (flags[Locks.counter] == 1) {
                            data[Locks.counter] = (char) (((result[Locks.counter] << 1) + 1) - previous);
                        } else {
                            data[Locks.counter] = (char) ((result[Locks.counter] << 1) - previous);
                        }
                        previous = data[Locks.counter];
                        Locks.counter += 1;
                    }
                    result = data;
                }
                if (rotation > 0) {
                    char[] data = new char[length];
                    System.arraycopy(result, 0, data, 0, length);
                    // This is a left rotation: the first rotation chars move to the end, so abcde
                    // with rotation 2 becomes cdeab.
                    System.arraycopy(data, 0, result, length - rotation, rotation);
                    System.arraycopy(data, rotation, result, 0, length - rotation);
                }
                if (reverse) {
                    // Reversal runs after rotation, so with both options set, abcde becomes baedc.
                    char[] data = new char[length];
                    Locks.counter = 0;
                    while (Locks.counter < length) {
                        data[Locks.counter] = result[length - Locks.counter - 1];
                        Locks.counter += 1;
                    }
                    result = data;
                }
                if (shift > 0) {
                    Locks.counter = 0;
                    while (Locks.counter < length) {
                        // The shift is subtracted from every char; for example, shift 3 turns d
                        // into a.
                        result[Locks.counter] = (char) (result[Locks.counter] - params[2]);
                        Locks.counter += 1;
                    }
                }
                return new String(result);
            }
        } catch (Throwable e) {
            // Any throwable, checked or not, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        // The unchecked cast to T lets a checked throwable escape without a checked throws clause;
        // the RuntimeException return type is never actually produced.
        throw (T) exception;
    }

    private static char[] table = {};
}
