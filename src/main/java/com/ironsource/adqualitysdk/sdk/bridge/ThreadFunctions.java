/*
 * Lets script code schedule work on threads. Each public scheduling method builds a SafeTask
 * through createTask from its argument list and hands it to the ThreadUtils method of the same
 * name. createTask either passes on a SafeTask given in args[0] or wraps a ScriptFunction and its
 * argument list in a QueuedAction. The delayed variants also read a delay with getLongArg. Errors
 * while building the task are logged under the request name and yield a null task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

public final class ThreadFunctions extends BaseFunction {
    /**
     * These hide BaseFunction's counters of the same names, so only this class's methods step
     * them.
     */
    private static int flowIndex = 1;
    private static int flowState = 0;
    /**
     * decodeChars multiplies this key by each position and applies it with XOR.
     */
    private static long xorKey = 5015477906142658848L;
    private static char[] encodedChars = new char[]{};

    /**
     * Returns args[1] when it is an Integer, else args[2] when present, else 0. With [fn, 500] the
     * result is 500. With [fn, list, 250], args[1] fails the Integer check, so 250 is used.
     */
    private static long getLongArg(List<Object> args) {
        int step = flowIndex + 67;
        flowState = step % 128;
        long longValue;
        if ((step % 2 != 0 ? !(args.size() > 0) : !(args.size() > 1)) || !isArgOfType(args, 1, Integer.class)) {
            longValue = 0;
            if (args.size() > 2) {
                longValue = getArg(args, 2, Integer.class).intValue();
            }
        } else {
            int nextStep = flowState + 5;
            flowIndex = nextStep % 128;
            nextStep %= 2;
            longValue = getArg(args, 1, Integer.class).intValue();
            int exitStep = flowState + 71;
            flowIndex = exitStep % 128;
            exitStep %= 2;
        }
        return longValue;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * args[0] must be a SafeTask, which is passed on, or a ScriptFunction, which is wrapped. Any
     * other type throws inside the try block and is logged, and null is returned.
     */
    public final SafeTask createTask(Request request, List<Object> args, Scope context) {
        int step = flowIndex + 51;
        flowState = step % 128;
        step %= 2;
        try {
            if (step != 0) {
                if (isArgOfType(args, 1, SafeTask.class)) {
                    return getArg(args, 0, SafeTask.class);
                }
            } else if (isArgOfType(args, 0, SafeTask.class)) {
                return getArg(args, 0, SafeTask.class);
            }
            ScriptFunction function = getArg(args, 0, ScriptFunction.class);
            List taskArgs;
            // With two or fewer args, the task's arguments are the List at args[1], or empty when
            // it is absent or not a List.
            if (args.size() <= 2) {
                taskArgs = getListArg(args, 1);
            } else {
                step = flowIndex + 45;
                flowState = step % 128;
                if (step % 2 != 0) {
                    taskArgs = getListArg(args, 3);
                } else {
                    // Lets both layouts work. For [fn, 250, list], args[1] is not a List, so index
                    // 2 supplies the task's arguments.
                    taskArgs = getListArg(args, args.get(1) instanceof List ? 1 : 2);
                }
            }
            SafeTask task = new QueuedAction(taskArgs, function, context, request);
            step = flowIndex + 15;
            flowState = step % 128;
            step %= 2;
            return task;
        } catch (Exception e) {
            // The log entry is tagged with the request's name and carries the caught exception.
            String name = request.getName();
            char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            DebugLog.error(name, decodeChars(key,
                    complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1,
                    30 + (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(), e);
            return null;
        }
    }

    public final Object runOnWorkerThread(Request request, List<Object> args, Scope context) {
        int step = flowState + 33;
        flowIndex = step % 128;
        step %= 2;
        // createTask runs on the calling thread before the hand-off, so errors in the argument
        // list are logged here and not on the worker thread.
        ThreadUtils.runOnWorkerThread(createTask(request, args, context));
        step = flowState + 59;
        flowIndex = step % 128;
        step %= 2;
        return null;
    }

    public final Object runOnMainThread(Request request, List<Object> args, Scope context) {
        int step = flowState + 97;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            ThreadUtils.runOnMainThread(createTask(request, args, context));
        } else {
            ThreadUtils.runOnMainThread(createTask(request, args, context));
            try {
                int trap = 36 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return null;
    }

    public final Object postToBackgroundThread(Request request, List<Object> args, Scope context) {
        int step = flowIndex + 3;
        flowState = step % 128;
        step %= 2;
        ThreadUtils.postToBackgroundThread(createTask(request, args, context));
        int nextStep = flowIndex + 61;
        flowState = nextStep % 128;
        nextStep %= 2;
        return null;
    }

    public final Object postToBackgroundThreadDelayed(Request request, List<Object> args, Scope context) {
        int step = flowState + 43;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            // The delay and the task's arguments come from the same list. [fn, 1000, argsList]
            // gives a delay of 1000 and argsList as the arguments.
            ThreadUtils.postToBackgroundThreadDelayed(createTask(request, args, context), getLongArg(args));
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            ThreadUtils.postToBackgroundThreadDelayed(createTask(request, args, context), getLongArg(args));
        }
        step = flowIndex + 25;
        flowState = step % 128;
        step %= 2;
        return null;
    }

    public final Object postToMainThreadDelayed(Request request, List<Object> args, Scope context) {
        int step = flowState + 83;
        flowIndex = step % 128;
        step %= 2;
        // Uses the same argument layout as postToBackgroundThreadDelayed, for example [fn, 1000,
        // argsList].
        ThreadUtils.postToMainThreadDelayed(createTask(request, args, context), getLongArg(args));
        int nextStep = flowState + 61;
        flowIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            try {
                ((ThreadFunctions) null).superHashCode();
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }
        return null;
    }

    public final Object postToMainThread(Request request, List<Object> args, Scope context) {
        int step = flowIndex + 77;
        flowState = step % 128;
        if (step % 2 != 0) {
            ThreadUtils.postToMainThread(createTask(request, args, context));
            try {
                int trap = 48 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            ThreadUtils.postToMainThread(createTask(request, args, context));
        }
        int nextStep = flowIndex + 19;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            return null;
        }
        try {
            ((ThreadFunctions) null).superHashCode();
            return null;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Rebuilds a string from encodedChars by XOR with the position-scaled key and the given char.
    private static String decodeChars(char key, int index, int length) {
        String decoded;
        // XorIndexState.index is a shared static counter, so the loop holds XorIndexState.monitor
        // to keep other decoders from moving it mid-decode.
        synchronized (XorIndexState.monitor) {
            char[] chars = new char[length];
            XorIndexState.index = 0;
            while (XorIndexState.index < length) {
                // index is a start offset into encodedChars, so index plus length must not exceed
                // its size.
                chars[XorIndexState.index] = (char) (int) (encodedChars[XorIndexState.index + index] ^ XorIndexState.index * xorKey ^ key);
                XorIndexState.index++;
            }
            decoded = new String(chars);
        }
        return decoded;
    }
}
