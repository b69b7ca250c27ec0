package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class SafeTask implements Runnable {
    private static int counter;
    private static char[] table = {};
    private static int index = 1;

    public abstract void execute() throws Exception;

    @Override
    public final void run() {
        index = (counter + 105) % 128;
        try {
            execute();
            index = (counter + 71) % 128;
        } catch (Throwable th) {
            try {
                reportFailure(th);
            } catch (Throwable unused) {
            }
        }
    }

    // Rebuilds a string from the shared character table.
    private static String getJSONObject(String str, int[] iArr, boolean z) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            String str2;
            synchronized (Locks.lock) {
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = new char[i2];
                System.arraycopy(table, i, cArr, 0, i2);
                if (bytes != null) {
                    char[] cArr2 = new char[i2];
                    char c = 0;
                    for (Locks.counter = 0; Locks.counter < i2; Locks.counter++) {
                        if (bytes[Locks.counter] == 1) {
                            cArr2[Locks.counter] = (char) (((cArr[Locks.counter] << 1) + 1) - c);
                        } else {
                            cArr2[Locks.counter] = (char) ((cArr[Locks.counter] << 1) - c);
                        }
                        c = cArr2[Locks.counter];
                    }
                    cArr = cArr2;
                }
                if (i4 > 0) {
                    char[] cArr3 = new char[i2];
                    System.arraycopy(cArr, 0, cArr3, 0, i2);
                    System.arraycopy(cArr3, 0, cArr, i2 - i4, i4);
                    System.arraycopy(cArr3, i4, cArr, 0, i2 - i4);
                }
                if (z) {
                    char[] cArr4 = new char[i2];
                    for (Locks.counter = 0; Locks.counter < i2; Locks.counter++) {
                        cArr4[Locks.counter] = cArr[(i2 - Locks.counter) - 1];
                    }
                    cArr = cArr4;
                }
                if (i3 > 0) {
                    for (Locks.counter = 0; Locks.counter < i2; Locks.counter++) {
                        cArr[Locks.counter] = (char) (cArr[Locks.counter] - iArr[2]);
                    }
                }
                str2 = new String(cArr);
            }
            return str2;
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public void reportFailure(Throwable th) {
        Logger.logWithTag(getJSONObject("", new int[]{}, false).intern(), getJSONObject("", new int[]{}, false).intern() + getClass().getName(), getJSONObject("", new int[]{}, false).intern() + getClass().getName() + getJSONObject("", new int[]{}, false).intern(), th);
        AdQualityLogger.logError(getJSONObject("", new int[]{}, false).intern(), getJSONObject("", new int[]{}, false).intern() + getClass().getName());
        AdQualityLogger.logError(getJSONObject("", new int[]{}, false).intern(), getJSONObject("", new int[]{}, true).intern(), th);
        index = (counter + 103) % 128;
        if (index % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Throws the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
