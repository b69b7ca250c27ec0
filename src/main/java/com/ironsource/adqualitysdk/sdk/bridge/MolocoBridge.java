/*
 * Exposes a fixed set of Moloco SDK classes and three Moloco operations to the shared BaseBridge
 * machinery, so callers can work with them through name strings. resolveClass turns a class-name
 * string into a Class in two stages: a switch on the string's hashCode confirmed by equals against
 * a decoded name, then a switch from the resulting index to a class literal. createHandlers
 * registers three handlers under decoded keys; they forward to static wrappers that read the
 * Moloco singleton or get and set a banner's show listener. getSdkVersion reads a named field of
 * the Moloco BuildConfig through a field-lookup helper and returns null on any failure. Every
 * decoded name comes from two private decoders that read static tables filled once in the static
 * initializer, each holding its own lock while it works.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.moloco.sdk.BuildConfig;
import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Moloco ad network bridge implementation
 */

public final class MolocoBridge extends BaseBridge {
    /**
     * Written by most methods here as a constant plus the other counter, reduced mod 128; the sums
     * start from 1 and 0 and stay positive, so both counters stay in 0..127.
     */
    private static int stateCounter = 1;
    private static int stateToggle;
    /**
     * Source table for decodeString, which copies a slice of it by offset and length; the
     * initializer fills it with exactly 533 chars.
     */
    private static char[] encodedChars;
    /**
     * Table read by xorDecode at positions start through start + length - 1, so every caller's
     * slice must fit inside it.
     */
    private static char[] xorChars;
    /**
     * Multiplied by the position inside xorDecode, so the mask changes from character to
     * character.
     */
    private static long xorKey;

    static {
        // ByteBuffer's char view reads two bytes per char in big-endian order, so filling 533
        // chars needs at least 1066 bytes of input. Any failure is rethrown unchecked, and class
        // initialization fails with it.
        try {
            char[] chars = new char[533];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 533);
            encodedChars = chars;
            xorChars = new char[]{};
            xorKey = 8041005738120613200L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static entry point used by the first registered handler; whichever branch runs, the value
     * comes from getMolocoInstance.
     */
    static Object callGetMolocoInstance() {
        int next = stateToggle + 99;
        stateCounter = next % 128;
        Object instance;
        if ((next % 2 == 0 ? 35 : 11) != 35) {
            instance = getMolocoInstance();
        } else {
            instance = getMolocoInstance();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        return instance;
    }

    /**
     * Called by the third handler; it forwards both arguments unchanged to setAdShowListener.
     */
    static void callSetAdShowListener(Banner banner, BannerAdShowListener listener) {
        int next = stateCounter + 101;
        stateToggle = next % 128;
        int branch = next % 2 != 0 ? 1 : 0;
        setAdShowListener(banner, listener);
        if (branch == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        int after = stateCounter + 99;
        stateToggle = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Called by the second handler; it returns whatever listener the banner currently holds, which
     * may be none if none was ever set.
     */
    static BannerAdShowListener callGetAdShowListener(Banner banner) {
        int next = stateCounter + 105;
        stateToggle = next % 128;
        int parity = next % 2;
        BannerAdShowListener listener = getAdShowListener(banner);
        int after = stateToggle + 3;
        stateCounter = after % 128;
        int afterParity = after % 2;
        return listener;
    }

    /**
     * The provider name is only handed to BaseBridge; this class keeps no instance state of its
     * own.
     */
    public MolocoBridge(String providerName) {
        super(providerName);
    }

    @Override
    public final String getSdkVersion() {
        int next = stateCounter + 3;
        stateToggle = next % 128;
        int parity = next % 2;
        int one = 1;
        int branch = parity != 0 ? 1 : 0;
        String version;
        try {
            MethodCalls helper;
            Class<BuildConfig> buildConfig;
            String fieldName;
            // The two branches differ only in the reverse flag given to decodeString, so the
            // parity of the counter decides which ordering of the decoded characters becomes the
            // field name.
            if (branch != 1) {
                helper = FieldLookupHolder.getInstance().getFieldLookup();
                buildConfig = BuildConfig.class;
                fieldName = decodeString("", new int[]{}, true);
            } else {
                helper = FieldLookupHolder.getInstance().getFieldLookup();
                buildConfig = BuildConfig.class;
                fieldName = decodeString("", new int[]{}, false);
            }
            // The field name is interned before the lookup, in the same way as every decoded name
            // compared or used as a key elsewhere in this class.
            version = helper.getFieldValue(buildConfig, fieldName.intern());
        } catch (Throwable t) {
            return null;
        }
        int after = stateCounter + 65;
        stateToggle = after % 128;
        if ((after % 2 == 0 ? 0 : one) != 0) {
            try {
                ((MolocoBridge) null).superHashCode();
                return version;
            } catch (Throwable t) {
                throw t;
            }
        }
        return version;
    }

    @Override
    final Class resolveClass(String className) {
        int next = stateCounter + 103;
        stateToggle = next % 128;
        int parity = next % 2;
        int hashCode = className.hashCode();
        // The default of 0 matters: a case that matches and breaks without assigning an index,
        // like -1940439161 below, falls through to index 0 and so returns MolocoInitParams.
        int index = 0;
        switch (hashCode) {
            case -1984684559:
                {
                    // The key, start and length for xorDecode are built from platform calls whose
                    // results pass through sign comparisons that give -1, 0 or 1, so each argument
                    // is a fixed constant shifted by those outcomes.
                    char key = (char) (TextUtils.indexOf("", '0') + 50845);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (className.equals(xorDecode(key, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                            ExpandableListView.getPackedPositionChild(0L) + 7).intern())) {
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                }
            // Only case that keeps the starting index of 0 on a match, which the second switch
            // maps to MolocoInitParams.
            case -1940439161:
                if (className.equals(decodeString("",
                        new int[]{}, false).intern())) {
                    break;
                }
                index = -1;
                break;
            case -1921270373:
                if (className.equals(decodeString("",
                        new int[]{}, false).intern())) {
                    // The counter update inside the match changes nothing about the result; index
                    // 18 and index 19 from the 664452134 case both resolve to VastActivity.
                    int step = stateToggle + 11;
                    stateCounter = step % 128;
                    int stepParity = step % 2;
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case -1483746188:
                if (className.equals(decodeString("",
                        new int[]{}, false).intern())) {
                    int step = stateCounter + 59;
                    stateToggle = step % 128;
                    // Both parity branches assign 3, so a match always maps to AdFormatType.
                    if (step % 2 != 0) {
                        index = 3;
                        break;
                    }
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -1473265726:
                if (className.equals(decodeString("",
                        new int[]{}, false).intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -1435839138:
                {
                    char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    float length = PointF.length(0.0F, 0.0F);
                    if (className.equals(xorDecode(key, 29 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            12 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                        index = 8;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1413560652:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // The 4-or-59 ternary compared against 4 is just a roundabout equals test: a
                    // match gives index 4 (AdShowListener), a mismatch gives -1.
                    if ((className.equals(xorDecode((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6114),
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 13,
                            AndroidCharacter.getMirror('0') - 34).intern()) ? 4 : 59) != 4) {
                        index = -1;
                        break;
                    }
                    index = 4;
                    break;
                }
            case -1323289850:
                if (className.equals(decodeString("",
                        new int[]{}, true).intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case -789262976:
                if (className.equals(decodeString("",
                        new int[]{}, true).intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            // The flag logic is inverted here: index is set to 1 on a mismatch, and only an index
            // other than 1 counts as a match. Trace: equals true leaves index at 0, 0 != 1 sets 11
            // and returns MediationInfo; equals false sets 1, which then becomes -1 and returns
            // null.
            case -671875674:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (!className.equals(xorDecode((char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            39 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            14 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern())) {
                        index = 1;
                    }
                    if (index != 1) {
                        index = 11;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -556413696:
                // Comparing the ternary result to its true value is equivalent to plain equals: a
                // match gives 10 (InterstitialAdShowListener), anything else gives -1.
                if ((className.equals(decodeString("",
                        new int[]{}, true).intern()) ? 77 : 55) != 77) {
                    index = -1;
                    break;
                }
                index = 10;
                break;
            case -543102915:
                if ((className.equals(decodeString("",
                        new int[]{}, false).intern()) ? 20 : 38) != 20) {
                    index = -1;
                    break;
                }
                index = 12;
                break;
            case -517600968:
                if (className.equals(decodeString("",
                        new int[]{}, true).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case -316379660:
                if (className.equals(xorDecode((char) (android.os.Process.myPid() >> 22), TextUtils.indexOf("", '0', 0, 0) + 7,
                        8 - (android.os.Process.myPid() >> 22)).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 320151695:
                if (className.equals(decodeString("",
                        new int[]{}, false).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            // Index is used as a temporary flag: a match sets 1, and only index 1 moves on to 19
            // (VastActivity). A mismatch leaves the starting 0, which is not 1, so the result is
            // -1.
            case 664452134:
                if (className.equals(decodeString("",
                        new int[]{}, true).intern())) {
                    index = 1;
                }
                if (index != 1) {
                    index = -1;
                    break;
                }
                index = 19;
                break;
            case 704479150:
                if ((className.equals(decodeString("",
                        new int[]{}, false).intern()) ? 3 : 87) != 3) {
                    index = -1;
                    break;
                }
                index = 13;
                break;
            case 1395486086:
                // The arguments again come from platform calls: MeasureSpec.getSize(0) as the key
                // and TextUtils.indexOf offset by 53 as the start, with the length shifted by the
                // key-repeat timeout. A match gives 14 (MraidActivity).
                if (className.equals(xorDecode((char) View.MeasureSpec.getSize(0), TextUtils.indexOf("", "", 0) + 53,
                        13 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case 1928690944:
                if (className.equals(decodeString("",
                        new int[]{}, true).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1982491468:
                if (className.equals(decodeString("", new int[]{}, true).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Several indices share a class, so two different names can resolve to the same Class: 5
        // and 6 both give Banner, 14 and 15 give MraidActivity, 16 and 17 give StaticAdActivity,
        // and 18 and 19 give VastActivity.
        switch (index) {
            case 0:
                return MolocoInitParams.class;
            case 1:
                return Moloco.class;
            case 2:
                return MolocoAd.class;
            case 3:
                return AdFormatType.class;
            case 4:
                return AdShowListener.class;
            case 5:
            case 6:
                return Banner.class;
            case 7:
                return BannerAdShowListener.class;
            case 8:
                return FullscreenAd.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return InterstitialAdShowListener.class;
            case 11:
                return MediationInfo.class;
            case 12:
                return RewardedInterstitialAd.class;
            case 13:
                return RewardedInterstitialAdShowListener.class;
            case 14:
            case 15:
                return MraidActivity.class;
            case 16:
            case 17:
                return StaticAdActivity.class;
            case 18:
            case 19:
                return VastActivity.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BaseBridge.Handler> createHandlers() {
        Map<String, BaseBridge.Handler> handlers = new HashMap<>();
        handlers.put(decodeString("",
                new int[]{}, false).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return MolocoBridge.callGetMolocoInstance();
            }
        });
        // Here decodeString receives null as its encoded string, so the running-difference step is
        // skipped and only the rotation, reverse and shift steps apply to the table slice.
        handlers.put(decodeString(null, new int[]{}, true).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // args.get(0) must be a Banner; any other type throws ClassCastException, and an
                // empty list throws IndexOutOfBoundsException.
                return MolocoBridge.callGetAdShowListener((Banner) args.get(0));
            }
        });
        handlers.put(decodeString("",
                new int[]{}, true).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // Expects the Banner at position 0 and the listener at position 1; the handler
                // always returns null, because setting a listener has no result.
                MolocoBridge.callSetAdShowListener((Banner) args.get(0), (BannerAdShowListener) args.get(1));
                return null;
            }
        });
        int next = stateToggle + 11;
        stateCounter = next % 128;
        int parity = next % 2;
        return handlers;
    }

    /**
     * Returns the Moloco singleton through its static INSTANCE field, typed as Object so that
     * callers of the handler need no Moloco type.
     */
    private static Object getMolocoInstance() {
        int next = stateToggle + 67;
        stateCounter = next % 128;
        int parity = next % 2;
        Moloco moloco = Moloco.INSTANCE;
        int after = stateToggle + 101;
        stateCounter = after % 128;
        if ((after % 2 == 0 ? 92 : 12) != 12) {
            try {
                int quotient = 42 / 0;
                return moloco;
            } catch (Throwable t) {
                throw t;
            }
        }
        return moloco;
    }

    /**
     * Reads the listener straight from the banner; a null banner throws NullPointerException when
     * getAdShowListener is called on it.
     */
    private static BannerAdShowListener getAdShowListener(Banner banner) {
        int next = stateCounter + 63;
        stateToggle = next % 128;
        int branch = next % 2 != 0 ? 13 : 75;
        BannerAdShowListener adShowListener = banner.getAdShowListener();
        if (branch == 13) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        int after = stateCounter + 69;
        stateToggle = after % 128;
        if ((after % 2 != 0 ? 35 : 48) != 48) {
            try {
                int length = ((Object[]) null).length;
                return adShowListener;
            } catch (Throwable t) {
                throw t;
            }
        }
        return adShowListener;
    }

    /**
     * Replaces the banner's current show listener with the given one; the call is a plain forward
     * to banner.setAdShowListener.
     */
    private static void setAdShowListener(Banner banner, BannerAdShowListener listener) {
        int next = stateToggle + 45;
        stateCounter = next % 128;
        int parity = next % 2;
        banner.setAdShowListener(listener);
        int after = stateCounter + 67;
        stateToggle = after % 128;
        if ((after % 2 != 0 ? 54 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    // Decodes a string from the shared encoded character table.
    private static String decodeString(String encoded, int[] params, boolean reverse) {
        try {
            byte[] inputBytes = encoded != null ? encoded.getBytes("") : null;
            String result;
            synchronized (ActionBitmap.lock) {
                int offset = params[0];
                int len = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = encodedChars;
                char[] buf = new char[len];
                System.arraycopy(table, offset, buf, 0, len);
                if (inputBytes != null) {
                    char[] decodedArr = new char[len];
                    ActionBitmap.index = 0;
                    char prev = '\0';
                    while (ActionBitmap.index < len) {
                        if (inputBytes[ActionBitmap.index] == 1) {
                            // Each output char is twice the table char, plus one when the input
                            // byte is 1, minus the previous output char. Example: table chars 5
                            // and 7 with bytes 1 and 0 give (10+1-0)=11, then (14-11)=3.
                            decodedArr[ActionBitmap.index] = (char) ((buf[ActionBitmap.index] << 1) + 1 - prev);
                        } else {
                            decodedArr[ActionBitmap.index] = (char) ((buf[ActionBitmap.index] << 1) - prev);
                        }
                        prev = decodedArr[ActionBitmap.index];
                        ActionBitmap.index++;
                    }
                    buf = decodedArr;
                }
                if (rotation > 0) {
                    char[] rotated = new char[len];
                    System.arraycopy(buf, 0, rotated, 0, len);
                    // Left rotation by rotation places. Example: "abcde" with rotation 2 gives
                    // split 3, "ab" is copied to positions 3..4 and "cde" to 0..2, producing
                    // "cdeab". A rotation larger than len would give a negative split and make
                    // arraycopy throw.
                    int split = len - rotation;
                    System.arraycopy(rotated, 0, buf, split, rotation);
                    System.arraycopy(rotated, rotation, buf, 0, split);
                }
                if (reverse) {
                    char[] revBuf = new char[len];
                    ActionBitmap.index = 0;
                    while (ActionBitmap.index < len) {
                        revBuf[ActionBitmap.index] = buf[len - ActionBitmap.index - 1];
                        ActionBitmap.index++;
                    }
                    buf = revBuf;
                }
                // Each char is lowered by the shift; the char cast wraps below zero instead of
                // failing.
                if (shift > 0) {
                    ActionBitmap.index = 0;
                    while (ActionBitmap.index < len) {
                        buf[ActionBitmap.index] = (char) (buf[ActionBitmap.index] - params[2]);
                        ActionBitmap.index++;
                    }
                }
                result = new String(buf);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string by XOR-ing a slice of the key table with a position-dependent key.
    private static String xorDecode(char key, int start, int length) {
        String result;
        synchronized (DecodeState.lock) {
            char[] buf = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                buf[DecodeState.index] = (char) (int) (xorChars[DecodeState.index + start] ^ DecodeState.index * xorKey ^ key);
                DecodeState.index++;
            }
            result = new String(buf);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Exposes the inherited hashCode under a private name.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
