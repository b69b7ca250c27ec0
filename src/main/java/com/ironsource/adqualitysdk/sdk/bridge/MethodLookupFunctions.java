/*
 * Exposes reflection lookups to argument-list callers. args[0] is either a Class or any object
 * whose runtime class is searched. args[1] is the MethodCriteria, made with createBuilder, that
 * ClassHierarchy matches methods against.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.List;

public final class MethodLookupFunctions extends BaseFunction {
    public static MethodCriteria.Builder createBuilder() {
        return new MethodCriteria.Builder();
    }

    public static Method getMethod(List<Object> args) {
        MethodCriteria criteria = getArg(args, 1, MethodCriteria.class);
        return args.get(0) instanceof Class ? ClassHierarchy.findFirstMethod(getArg(args, 0, Class.class), criteria)
                : ClassHierarchy.findFirstMethod(getArg(args, 0, Object.class).getClass(), criteria);
    }

    public static List<Method> getMethods(List<Object> args) {
        MethodCriteria criteria = getArg(args, 1, MethodCriteria.class);
        return args.get(0) instanceof Class ? ClassHierarchy.getMethodsFor(getArg(args, 0, Class.class), criteria)
                : ClassHierarchy.getMethodsFor(getArg(args, 0, Object.class).getClass(), criteria);
    }
}
