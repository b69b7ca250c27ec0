package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * Static reflection helpers: constructor calls, method lookups by name and class loading.
 */
public final class ReflectHelper {

    private ReflectHelper() {
    }

    /**
     * Returns a new array holding the elements of first followed by those of second; neither input
     * is changed.
     */
    public static Method[] concat(Method[] first, Method[] second) {
        Method[] all = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    // Calls the constructor of cls whose parameter types are exactly types.
    public static Object invoke(Class cls, List args, Class[] types) throws Exception {
        // getDeclaredConstructor matches parameter types exactly, so Integer.class does not stand
        // for an int parameter. setAccessible lets a private constructor be called.
        Constructor constructor = cls.getDeclaredConstructor(types);
        constructor.setAccessible(true);
        return constructor.newInstance(args.toArray());
    }

    // Calls the first constructor of cls that accepts args.
    public static Object invoke(Class cls, List args) throws Exception {
        // Declaration order decides which constructor wins when several accept args. If none
        // accepts them, NoSuchMethodException is thrown with the class name.
        for (Constructor constructor : cls.getDeclaredConstructors()) {
            if (accepts(constructor.getParameterTypes(), args)) {
                constructor.setAccessible(true);
                return constructor.newInstance(args.toArray());
            }
        }
        throw new NoSuchMethodException(cls.getName());
    }

    // The method named name (declared in the class of target, or target itself if it is a Class,
    // or in a superclass) whose parameter type names are paramTypes; null if there is none.
    public static Method findMethod(Object target, String name, List<String> paramTypes) {
        // The class's own methods are listed before those of its superclasses, so an override is
        // found before the method it hides.
        for (Method method : methodsOf(target)) {
            Class[] types = method.getParameterTypes();
            if (method.getName().equals(name) && types.length == paramTypes.size()) {
                int i = 0;
                // This compares Class.getName() forms, e.g. "int" or "java.lang.String"; array
                // types use the JVM form such as "[I".
                while (i < types.length && types[i].getName().equals(paramTypes.get(i))) {
                    i++;
                }
                if (i == types.length) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        return null;
    }

    // The method named name that accepts args; null if there is none.
    public static Method getMethod(Object target, String name, List<Object> args) {
        for (Method method : methodsOf(target)) {
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                method.setAccessible(true);
                return method;
            }
        }
        return null;
    }

    /**
     * The class is loaded through this class's loader. An unknown name gives null instead of an
     * exception, and initialize false skips static initializers.
     */
    public static Class forName(String name, boolean initialize) {
        try {
            return Class.forName(name, initialize, ReflectHelper.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Method[] methodsOf(Object target) {
        Method[] methods = {};
        // A Class target lists its own methods, not those of java.lang.Class. Interfaces are not
        // walked, so their default methods are not found.
        for (Class cls = target instanceof Class ? (Class) target : target.getClass(); cls != null; cls = cls.getSuperclass()) {
            methods = concat(methods, cls.getDeclaredMethods());
        }
        return methods;
    }

    private static boolean accepts(Class[] types, List args) {
        if (types.length != args.size()) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Object arg = args.get(i);
            // A null argument fits any reference parameter but no primitive one. Otherwise the
            // parameter type is boxed (int becomes Integer), so an Integer argument matches an int
            // parameter.
            if (arg == null ? types[i].isPrimitive() : !MethodType.methodType(types[i]).wrap().returnType().isInstance(arg)) {
                return false;
            }
        }
        return true;
    }
}
