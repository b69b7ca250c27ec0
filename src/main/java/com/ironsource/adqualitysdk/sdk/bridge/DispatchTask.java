package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

final class DispatchTask extends SafeTask {
    private static int guard = 0;
    private static int counter = 1;
    private EventReporter.ResultSource source;
    private ResultCallback callback;
    final EventReporter reporter;
    private static char[] table = {};
    private static boolean useCharsReversed = true;
    private static boolean useBytes = true;
    private static int offset = 36;

    DispatchTask(EventReporter eventReporter, ResultCallback resultCallback, EventReporter.ResultSource resultSource) {
        this.reporter = eventReporter;
        this.callback = resultCallback;
        this.source = resultSource;
    }

    @Override
    public final void execute() {
        int i = guard + 9;
        counter = i % 128;
        boolean z = (i % 2 == 0 ? 'T' : '\'') != '\'';
        deliver(this.callback, this.source);
        if (z) {
            int length = ((Object[]) null).length;
        }
    }

    private void deliver(ResultCallback callback, EventReporter.ResultSource source) {
        boolean isConnected = this.reporter.getStore().isConnected();
        if (!isConnected) {
            registerJob(callback, source);
            return;
        }
        EventData fetch;
        try {
            fetch = source.fetch();
            if (fetch != null) {
                String description = EventDataParser.toLogString(fetch);
                float maxVolume = AudioTrack.getMaxVolume();
                AdQualityLogger.logDebug(decryptText(128 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), null, null, "").intern(), new StringBuilder().append(decryptText(127 + KeyEvent.getDeadChar(0, 0), null, null, "").intern()).append(description).toString());
                ThreadUtils.runOnMainThread(new ResultTask(callback, fetch));
            } else {
                ThreadUtils.runOnMainThread(new ResultTask(callback, fetch));
            }
        }
        catch (Exception e) {
            callback.onResultWithTag(null, new StringBuilder().append(decryptText(127 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), null, null, "").intern()).append(e.getLocalizedMessage()).toString());
            return;
        }
        int i;
        if (fetch != null) {
            i = counter + 117;
            guard = i % 128;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } else {
            i = counter + 95;
            guard = i % 128;
        }
    }

    private void registerJob(ResultCallback callback, EventReporter.ResultSource source) {
        this.reporter.getStore().register(new ScheduleJob(this, callback, source));
        int i = guard + 5;
        counter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string by reverse table lookup.
    private static String decryptText(int i, int[] iArr, String str, String str2) {
        try {
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] charArray = str != null ? str.toCharArray() : null;
            String result;
            synchronized (CipherState.LOCK) {
                char[] cArr = table;
                int i2 = offset;
                if (useBytes) {
                    char[] cArr2 = new char[CipherState.index = bytes.length];
                    CipherState.position = 0;
                    while (CipherState.position < CipherState.index) {
                        cArr2[CipherState.position] = (char) (cArr[bytes[CipherState.index - 1 - CipherState.position] + i] - i2);
                        CipherState.position++;
                    }
                    return new String(cArr2);
                }
                if (useCharsReversed) {
                    char[] cArr3 = new char[CipherState.index = charArray.length];
                    CipherState.position = 0;
                    while (CipherState.position < CipherState.index) {
                        cArr3[CipherState.position] = (char) (cArr[charArray[CipherState.index - 1 - CipherState.position] - i] - i2);
                        CipherState.position++;
                    }
                    return new String(cArr3);
                }
                char[] cArr4 = new char[CipherState.index = iArr.length];
                CipherState.position = 0;
                while (CipherState.position < CipherState.index) {
                    cArr4[CipherState.position] = (char) (cArr[iArr[CipherState.index - 1 - CipherState.position] - i] - i2);
                    CipherState.position++;
                }
                result = new String(cArr4);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
