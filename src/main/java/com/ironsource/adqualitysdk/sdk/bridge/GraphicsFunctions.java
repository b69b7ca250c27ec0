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
        if (args.size() > 0 + 1) {
            argList = getArg(args, 0 + 1, List.class);
        }
        List paramTypes = (args.size() > 1 + 1) ? getArg(args, 1 + 1, List.class) : null;
        try {
            if (paramTypes != null) {
                Class[] paramTypeArray = new Class[paramTypes.size()];
                paramTypes.toArray(paramTypeArray);
                return ReflectHelper.invoke(clazz, argList, paramTypeArray);
            } else {
                return ReflectHelper.invoke(clazz, argList);
            }
        } catch (Exception e) {
            DebugLog.error(request.getTaskManager().getSource(),
                    decryptString("",  new int[] {}, true).intern() + clazz.getName() +
                    decryptString("", new int[] {}, false).intern() + 
                    argList + (paramTypes != null ? decryptString("", new int[] {}, false).intern() + paramTypes : ""), e);
        }
        return null;
    }

    public static char castToChar(List<Object> args) {
        return (char) getArg(args, 0, Number.class).intValue();
    }

    /**
     * Get the class of an array whose component type is the given class.
     * 
     * @param args List&lt;Object&gt;
     */
    public static Class getArrayClass(List<Object> args) {
        Class clazz = getArg(args, 0, Class.class);
        return Array.newInstance(clazz, 0).getClass();
    }

    /**
     * Check whether a method with the given name and parameter types is found for the object.
     * 
     * @param args List&lt;Object&gt;
     */
    public static boolean hasMethod(List<Object> args) {
        Object obj = getArg(args, 0, Object.class);
        String methodName = getArg(args, 1, String.class);
        List<String> paramTypes = getArg(args, 2, List.class);
        Object method = ReflectHelper.findMethod(obj, methodName, paramTypes);
        return (method != null);
    }

    // Decodes an obfuscated string from the character table.
    private final static String decryptString(String input, int[] key,  boolean lenXor) {
        try {
            byte[] mode = (input != null) ? input.getBytes("") : null;
            synchronized (Locks.lock) {
                int init = key[0];
                int len = key[1];
                int prefix = key[2];
                int original = key[3];
                char[] source = table;
                char[] result = new char[len];
                System.arraycopy(source, init, result, 0, len);
                if (mode != null) {
                    char[] data = new char[len];
                    Locks.counter = 0;
                    char basis = 0;
                    while (Locks.counter < len) {
                        if (mode[Locks.counter] == 1) {
                            data[Locks.counter] = (char) (((result[Locks.counter] << 1) + 1) - basis);
                        } else {
                            data[Locks.counter] = (char) ((result[Locks.counter] << 1) - basis);
                        }
                        basis = data[Locks.counter];
                        Locks.counter += 1;
                    }
                    result = data;
                }
                if (original > 0) {
                    char[] data = new char[len];
                    System.arraycopy(result, 0, data, 0, len);
                    System.arraycopy(data, 0, result, len - original, original);
                    System.arraycopy(data, original, result, 0, len - original);
                }
                if (lenXor) {
                    char[] data = new char[len];
                    Locks.counter = 0;
                    while (Locks.counter < len) {
                        data[Locks.counter] = result[len - Locks.counter - 1];
                        Locks.counter += 1;
                    }
                    result = data;
                }
                if (prefix > 0) {
                    Locks.counter = 0;
                    while (Locks.counter < len) {
                        result[Locks.counter] = (char) (result[Locks.counter] - key[2]);
                        Locks.counter += 1;
                    }
                }
                return new String(result);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }

    private static char[] table = {};
}
