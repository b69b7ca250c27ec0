package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The scripts' global native functions: every public method of the *Functions classes, under its
 * own method name. A call passes each parameter by its type (Request, the argument List, the
 * calling scope Scope), which covers all the shapes those methods come in; instance methods
 * run on one shared instance of their class.
 */
public final class FunctionDispatcher implements BridgeInvoker {
    private static final Class[] LIBRARIES = {AndroidFunctions.class, ErrorReportFunctions.class, MethodLookupFunctions.class,
            ThreadFunctions.class, GraphicsFunctions.class, JsonFunctions.class, ListFunctions.class,
            ViewFunctions.class, MethodFunctions.class, ReflectFunctions.class, SystemFunctions.class,
            TextFunctions.class};

    /**
     * Keyed by bare method name, so names must be unique across all libraries. A same-named public
     * method in a later LIBRARIES class replaces the earlier one. Overloads within one class keep
     * whichever getDeclaredMethods lists last.
     */
    private final Map<String, Method> functions = new HashMap<>();
    private final Map<Class, Object> instances = new HashMap<>();

    public FunctionDispatcher() {
        for (Class library : LIBRARIES) {
            for (Method method : library.getDeclaredMethods()) {
                if (Modifier.isPublic(method.getModifiers())) {
                    functions.put(method.getName(), method);
                }
            }
            try {
                // Each library needs a no-argument constructor the dispatcher can call, or
                // construction fails with IllegalStateException. One instance is made even for
                // classes whose functions are all static.
                instances.put(library, library.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // Runs the native function name; null when there is none of that name.
    @Override
    public Object invoke(Request request, String name, List<Object> args, Scope context) {
        Method method = functions.get(name);
        if (method == null) {
            return null;
        }
        Class[] types = method.getParameterTypes();
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            // Any parameter that is neither Request nor Scope receives the whole argument list. A
            // method with two such parameters gets the same list twice.
            values[i] = types[i] == Request.class ? request : types[i] == Scope.class ? context : args;
        }
        try {
            return method.invoke(Modifier.isStatic(method.getModifiers()) ? null : instances.get(method.getDeclaringClass()), values);
        } catch (InvocationTargetException e) {
            // The function's own exception propagates as thrown, checked ones included, instead of
            // as InvocationTargetException.
            throw FunctionDispatcher.<RuntimeException>rethrow(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The cast is erased, so this throws the given throwable itself. The return type only lets
     * callers write "throw".
     */
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
