/*
 * Runs tasks on a fresh single-thread executor, reads wall-clock and boot-relative time, decrypts
 * a Base64 payload with a password-derived key, and merges two lists without duplicates. Every
 * public method and hexToBytes advance the static counters index and lastIndex modulo 128, and
 * several branch on the parity of the new value, so the order of calls across the whole class
 * decides which branch runs. decodeString rebuilds each string constant from the static tables
 * under SharedConstants.lock. Throwables in execute and decrypt are passed to Logger.logException
 * instead of propagating.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public class AsyncRunner {

    /**
     * Paired step counters, always kept in 0..127 by the modulo updates; each method reads one and
     * writes the other.
     */
    private static int lastIndex;
    private static int index = 1;
    /**
     * seed, shift, byteData, shortData and offset are read only by decodeString.
     */
    private static int seed = 1960820136;
    private static int shift = 37;
    private static byte[] byteData = {};
    private static short[] shortData;
    private static int offset = -1064341490;

    /**
     * Index becomes (lastIndex + 29) % 128. After a successful hand-off, the parity of lastIndex +
     * 91 picks the branch: lastIndex 0 gives 91, which is odd and returns normally, while
     * lastIndex 1 gives 92, which is even and takes the failing branch.
     */
    public static void execute(SafeTask task) {
        int counter = lastIndex + 29;
        index = counter % 128;
        try {
            // A new executor is made per call, and shutdown lets the already submitted task run to
            // the end, so the worker thread ends after the task and is not reused.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(task);
            executor.shutdown();
        } catch (Throwable error) {
            // Any failure to create the executor or submit the task is logged and the method
            // returns before the second counter update.
            Logger.logException(decodeString(-1960820072 - Process.getGidForName(""), TextUtils.indexOf("", '0', 0) - 37, (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16), (short) (33 - TextUtils.getOffsetBefore("", 0)), TextUtils.getOffsetAfter("", 0) + 1064341490).intern(), decodeString((ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)) - 1960820068, -37 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), (byte) (Process.myTid() >> 22), (short) (-46 - (ViewConfiguration.getFadingEdgeLength() >> 16)), 1064341504 - Long.signum(ExpandableListView.getPackedPositionForGroup(0))).intern(), error, false);
            return;
        }
        counter = lastIndex + 91;
        index = counter % 128;
        if (counter % 2 == 0) {
            // Intentionally fails with a NullPointerException on this path.
            ((AsyncRunner) null).superHashCode();
        }
    }

    /**
     * Calendar.getInstance() gives the current instant, so the result is milliseconds since the
     * epoch. For example, index 9 makes lastIndex (9 + 119) % 128 = 0 and then index 105.
     */
    public static long currentTimeMillis() {
        lastIndex = (index + 119) % 128;
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        index = (lastIndex + 105) % 128;
        return timeInMillis;
    }

    /**
     * SystemClock.elapsedRealtime counts milliseconds since boot, including deep sleep, and is
     * unaffected by wall-clock changes. The counter index + 67 picks the branch: index 1 gives 68,
     * which is even and returns the time, while index 0 gives 67, which is odd and takes the
     * failing branch.
     */
    public static long elapsedRealtime() {
        int counter = index + 67;
        lastIndex = counter % 128;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (counter % 2 != 0) {
            // Intentionally fails with an ArithmeticException on this path.
            int trap = 3 / 0;
        }
        return elapsedRealtime;
    }

    // Decrypts a Base64 payload (skipping its first 16 bytes) with a password-derived key; failures are logged.
    public static String decrypt(final String encoded, final String password, final String ivHex, final String saltHex) {
        // Collects the plaintext and is returned on every path, so the caller gets an empty or
        // partial string when any step fails.
        final StringBuilder sb = new StringBuilder();
        try {
            // A null encoded or password throws NullPointerException here or below, which the
            // outer catch logs, and the result is then an empty string.
            byte[] decoded = Base64.decode(encoded.getBytes(), Base64.DEFAULT);
            // A decoded payload shorter than 16 bytes makes copyOfRange throw
            // IllegalArgumentException, which goes to the outer catch.
            byte[] cipherText = Arrays.copyOfRange(decoded, 16, decoded.length);
            // Declared outside the inner try so that both the catch path and the cleanup after it
            // can close the stream.
            InputStream inputStream = null;
            try {
                byte[] iv = hexToBytes(ivHex);
                byte[] salt = hexToBytes(saltHex);
                Cipher cipher = Cipher.getInstance(decodeString(-1960820071 - (Process.getThreadPriority(0) + 20 >> 6), (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 38, (byte) (1 + (ExpandableListView.getPackedPositionForChild(0, 0) < 0 ? -1 : ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : 1)), (short) ((TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)) - 9), TextUtils.indexOf("", "") + 1064341530).intern());
                // The key spec uses one PBKDF iteration and asks for a 256-bit key; the salt comes
                // from saltHex.
                PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1, 256);
                // Only the first cipher.getBlockSize() bytes of iv are used, and an iv shorter
                // than the block size makes IvParameterSpec throw IllegalArgumentException, which
                // the inner catch handles.
                cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance(decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 1960820056, TextUtils.lastIndexOf("", '0') - 37, (byte) Color.argb(0, 0, 0, 0), (short) (72 - TextUtils.lastIndexOf("", '0', 0, 0)), Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 1064341549).intern(), decodeString(-1960820070 - Color.alpha(0), -38 - (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)), (byte) (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)), (short) (-120 - (ViewConfiguration.getPressedStateDuration() >> 16)), 1064341584 - View.getDefaultSize(0, 0)).intern()).generateSecret(spec), new IvParameterSpec(iv, 0, cipher.getBlockSize()));
                inputStream = new CipherInputStream(new ByteArrayInputStream(cipherText), cipher);
                decodeString(Color.rgb(0, 0, 0) - 1944042835, -38 - View.combineMeasuredStates(0, 0), (byte) KeyEvent.getDeadChar(0, 0), (short) (90 - View.combineMeasuredStates(0, 0)), TextUtils.indexOf("", "") + 1064341586).intern();
                // The plaintext is read in chunks of up to 8192 bytes, and each chunk is turned
                // into a String on its own with the decoded charset name.
                byte[] buffer = new byte[8192];
                int read = inputStream.read(buffer);
                // Read returns -1 at the end of the stream, which ends the loop.
                while (read >= 0) {
                    sb.append(new String(buffer, 0, read, decodeString(TextUtils.getTrimmedLength("") - 1960820051, -38 - TextUtils.indexOf("", "", 0, 0), (byte) KeyEvent.normalizeMetaState(0), (short) (Color.alpha(0) + 90), KeyEvent.normalizeMetaState(0) + 1064341586).intern()));
                    read = inputStream.read(buffer);
                }
            } catch (Throwable error) {
                try {
                    // Decryption, key or charset errors are logged here, and the text decoded
                    // before the failure stays in sb.
                    Logger.logException(decodeString(-1960820072 - (ExpandableListView.getPackedPositionForChild(0, 0) < 0 ? -1 : ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : 1), -38 - TextUtils.getCapsMode("", 0, 0), (byte) (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)), (short) (View.MeasureSpec.makeMeasureSpec(0, 0) + 33), 1064341491 + (ExpandableListView.getPackedPositionForChild(0, 0) < 0 ? -1 : ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : 1)).intern(), decodeString((TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)) - 1960820067, Long.signum(ViewConfiguration.getZoomControlsTimeout()) - 39, (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16), (short) (KeyEvent.keyCodeFromString("") - 117), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1064341591).intern(), error, false);
                } catch (Throwable logError) {
                    // If logging itself throws, the stream is closed first and the logging error
                    // is rethrown, so the outer catch logs it again.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable ignored) {
                        }
                    }
                    throw logError;
                }
                if (inputStream == null) {
                    lastIndex = (index + 63) % 128;
                }
            }
            // Runs after both success and a logged failure; an exception from close is ignored, so
            // a close failure never changes the result.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable failure) {
            Logger.logException(decodeString(Long.signum(ViewConfiguration.getZoomControlsTimeout()) - 1960820072, TextUtils.lastIndexOf("", '0', 0) - 37, (byte) (ViewConfiguration.getTapTimeout() >> 16), (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 33), Gravity.getAbsoluteGravity(0, 0) + 1064341490).intern(), decodeString(-1960820066 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), View.resolveSizeAndState(0, 0, 0) - 38, (byte) View.MeasureSpec.getMode(0), (short) (Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) - 85), 1064341614 - View.MeasureSpec.getMode(0)).intern(), failure, false);
        }
        return sb.toString();
    }

    /**
     * The parity of index + 5 picks the branch. On the even branch every two hex digits become one
     * byte, for example "0a1b" becomes {0x0a, 0x1b}, because ('0' is 0) << 4 plus ('a' is 10)
     * gives 10.
     */
    private static byte[] hexToBytes(String hex) {
        int length;
        byte[] bytes;
        int start;
        int counter = index + 5;
        lastIndex = counter % 128;
        if (counter % 2 == 0) {
            length = hex.length();
            bytes = new byte[length / 2];
            start = 0;
        } else {
            length = hex.length();
            bytes = new byte[length % 4];
            start = 1;
        }
        for (int i = start; i < length; i += 2) {
            // Character.digit returns -1 for a non-hex character, which changes the byte without
            // any error. An odd-length string makes charAt(i + 1) throw
            // StringIndexOutOfBoundsException.
            bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
        }
        lastIndex = (index + 49) % 128;
        return bytes;
    }

    /**
     * The HashSet drops duplicates and does not keep order: [a, b, a] with [b, c] gives a, b and c
     * in an unspecified order. A null list makes the HashSet constructor throw
     * NullPointerException, while a null extra just returns the deduplicated list.
     */
    public static List union(List list, List extra) {
        Set merged = new HashSet(list);
        if (extra != null) {
            // The failing branch runs only when extra is non-null and index + 47 is odd, for
            // example index 0.
            int counter = index + 47;
            lastIndex = counter % 128;
            merged.addAll(extra);
            if (counter % 2 != 0) {
                // Intentionally fails with an ArithmeticException on this path.
                int trap = 71 / 0;
            }
        }
        List result = new ArrayList(merged);
        index = (lastIndex + 103) % 128;
        return result;
    }

    // Decodes an obfuscated string constant from the shared key tables.
    private static String decodeString(int keyA, int keyB, byte keyC, short keyD, int offset) {
        synchronized (SharedConstants.lock) {
            StringBuilder builder = new StringBuilder();
            int length = shift + keyB;
            boolean isOffset = length == -1;
            if (isOffset) {
                if (byteData != null) {
                    length = (byte) (byteData[AsyncRunner.offset + offset] + shift);
                } else {
                    length = (short) (shortData[AsyncRunner.offset + offset] + shift);
                }
            }
            if (length > 0) {
                SharedConstants.sharedInt = (offset + length) - 2 + AsyncRunner.offset + (isOffset ? 1 : 0);
                SharedConstants.sharedByte = keyC;
                SharedConstants.sharedCharA = (char) (keyA + seed);
                builder.append(SharedConstants.sharedCharA);
                SharedConstants.sharedCharB = SharedConstants.sharedCharA;
                SharedConstants.sharedIndex = 1;
                while (SharedConstants.sharedIndex < length) {
                    if (byteData != null) {
                        SharedConstants.sharedCharA = (char) (SharedConstants.sharedCharB + ((byte) (byteData[SharedConstants.sharedInt--] + keyD) ^ SharedConstants.sharedByte));
                    } else {
                        SharedConstants.sharedCharA = (char) (SharedConstants.sharedCharB + ((short) (shortData[SharedConstants.sharedInt--] + keyD) ^ SharedConstants.sharedByte));
                    }
                    builder.append(SharedConstants.sharedCharA);
                    SharedConstants.sharedCharB = SharedConstants.sharedCharA;
                    SharedConstants.sharedIndex++;
                }
            }
            return builder.toString();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
