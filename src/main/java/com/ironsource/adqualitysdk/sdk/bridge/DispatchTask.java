/*
 * Runs one delivery attempt for an EventReporter on the thread that executes it. When the
 * reporter's connectivity receiver reports no connection, it registers a ScheduleJob that later
 * calls the reporter's schedule again with the same callback and source. When connected, it
 * fetches EventData from the source and posts a ResultTask so the main thread hands that data,
 * which may be null, to the callback. A failure in that step is reported straight to the callback
 * with a tag message. String decoding shares the static CipherState counters under
 * CipherState.LOCK.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

final class DispatchTask extends SafeTask {
    private static int guard = 0;
    private static int counter = 1;
    private EventReporter.ResultSource source;
    private ResultCallback callback;
    /**
     * Package-visible so a ScheduleJob holding this task can reach the reporter's connectivity
     * receiver and schedule method.
     */
    final EventReporter reporter;
    private static char[] table = {};
    private static boolean useCharsReversed = true;
    private static boolean useBytes = true;
    private static int offset = 36;

    DispatchTask(EventReporter reporter, ResultCallback callback, EventReporter.ResultSource source) {
        this.reporter = reporter;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final void execute() {
        int i = guard + 9;
        counter = i % 128;
        boolean trap = (i % 2 == 0 ? 'T' : '\'') != '\'';
        // Uses the callback and source stored by the constructor.
        deliver(this.callback, this.source);
        if (trap) {
            int length = ((Object[]) null).length;
        }
    }

    private void deliver(ResultCallback callback, EventReporter.ResultSource source) {
        boolean isConnected = this.reporter.getConnectivity().isConnected();
        // Offline attempts end here without calling the callback, which is only reached after the
        // registered job reschedules and a later attempt runs.
        if (!isConnected) {
            registerJob(callback, source);
            return;
        }
        EventData data;
        try {
            // The fetch runs on the thread executing this task; only the delivery of its result is
            // moved to the main thread.
            data = source.fetch();
            // Non-null data is logged at debug level with its JsonPoster text before delivery,
            // while null data is delivered without logging.
            if (data != null) {
                String description = JsonPoster.toLogString(data);
                float maxVolume = AudioTrack.getMaxVolume();
                AdQualityLogger.logDebug(decryptText(128 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), null, null, "").intern(), new StringBuilder().append(decryptText(127 + KeyEvent.getDeadChar(0, 0), null, null, "").intern()).append(description).toString());
                ThreadUtils.runOnMainThread(new ResultTask(callback, data));
            } else {
                ThreadUtils.runOnMainThread(new ResultTask(callback, data));
            }
        }
        catch (Exception e) {
            // An exception from fetching, logging or posting ends the attempt with a direct
            // onResultWithTag(null, message) call on the current thread, not the main thread. The
            // message ends with the exception's localized message.
            callback.onResultWithTag(null, new StringBuilder().append(decryptText(127 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), null, null, "").intern()).append(e.getLocalizedMessage()).toString());
            return;
        }
        int i;
        if (data != null) {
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
        // The job keeps this task, not a copy of the reporter, so it reaches the same reporter
        // later.
        this.reporter.getConnectivity().register(new ScheduleJob(this, callback, source));
        int i = guard + 5;
        counter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string by reverse table lookup.
    private static String decryptText(int shift, int[] codes, String text, String byteText) {
        // The static flags pick the input: bytes first, then chars, then codes. Each input is read
        // back to front, shifted, looked up in the table, and has the offset subtracted. Checked
        // exceptions are rethrown unchecked.
        try {
            byte[] bytes = byteText != null ? byteText.getBytes("") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            String result;
            // The lock is needed because index and position are shared static fields that every
            // call overwrites.
            synchronized (CipherState.LOCK) {
                char[] alphabet = table;
                int base = offset;
                if (useBytes) {
                    char[] decoded = new char[CipherState.index = bytes.length];
                    CipherState.position = 0;
                    while (CipherState.position < CipherState.index) {
                        decoded[CipherState.position] = (char) (alphabet[bytes[CipherState.index - 1 - CipherState.position] + shift] - base);
                        CipherState.position++;
                    }
                    return new String(decoded);
                }
                if (useCharsReversed) {
                    char[] decoded = new char[CipherState.index = chars.length];
                    CipherState.position = 0;
                    while (CipherState.position < CipherState.index) {
                        decoded[CipherState.position] = (char) (alphabet[chars[CipherState.index - 1 - CipherState.position] - shift] - base);
                        CipherState.position++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[CipherState.index = codes.length];
                CipherState.position = 0;
                while (CipherState.position < CipherState.index) {
                    decoded[CipherState.position] = (char) (alphabet[codes[CipherState.index - 1 - CipherState.position] - shift] - base);
                    CipherState.position++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so checked throwables pass through. The return type
        // lets callers write throw rethrow(...) and satisfy flow analysis.
        throw (T) thrown;
    }
}
