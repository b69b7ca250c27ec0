/*
 * Connects the BaseBridge layer to the SuperAwesome publisher SDK. resolveClass turns a requested
 * name into one of the SDK's classes. createHandlers registers three named handlers: one
 * serializes an SAAd to JSON, one reads SAVideoAd's static listener and one sets a banner's
 * listener. getSdkVersion reports the SDK version string. Every name the bridge compares,
 * registers or looks up is built at run time by decrypt or decryptLookup rather than written as a
 * literal. The static fields opaqueCounter and opaqueState are shared across the class and
 * advanced modulo 128 as methods run, and each decoder holds its own lock because it keeps its
 * loop index in static state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tv.superawesome.lib.samodelspace.saad.SAAd;
import tv.superawesome.lib.samodelspace.saad.SACreative;
import tv.superawesome.lib.samodelspace.saad.SACreativeFormat;
import tv.superawesome.lib.samodelspace.saad.SADetails;
import tv.superawesome.lib.samodelspace.saad.SAMedia;
import tv.superawesome.lib.samodelspace.saad.SAResponse;
import tv.superawesome.lib.samodelspace.vastad.SAVASTAd;
import tv.superawesome.lib.samodelspace.vastad.SAVASTMedia;
import tv.superawesome.lib.sawebplayer.SAWebPlayer;
import tv.superawesome.lib.sawebplayer.SAWebView;
import tv.superawesome.sdk.publisher.AwesomeAds;
import tv.superawesome.sdk.publisher.SABannerAd;
import tv.superawesome.sdk.publisher.SAEvent;
import tv.superawesome.sdk.publisher.SAInterface;
import tv.superawesome.sdk.publisher.SAInterstitialAd;
import tv.superawesome.sdk.publisher.SAVersion;
import tv.superawesome.sdk.publisher.SAVideoActivity;
import tv.superawesome.sdk.publisher.SAVideoAd;
import tv.superawesome.sdk.publisher.SAVideoClick;
import tv.superawesome.sdk.publisher.managed.AdViewJavaScriptBridge;
import tv.superawesome.sdk.publisher.managed.SACustomWebView;
import tv.superawesome.sdk.publisher.managed.SAManagedAdActivity;
import tv.superawesome.sdk.publisher.managed.SAManagedAdView;
import tv.superawesome.sdk.publisher.video.AdVideoPlayerControllerView;
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayer;
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerController;
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerControllerView;
import tv.superawesome.sdk.publisher.videoPlayer.VideoPlayerActivity;
import tv.superawesome.sdk.publisher.videoPlayer.VideoPlayerController;

/**
 * Declares no instance fields of its own; everything it adds is static, so the counters, masks and
 * keys are common to every instance and every thread.
 */
public final class SuperAwesomeBridge extends BaseBridge {
    /**
     * First of four key chars mixed into each decryptLookup round; blockKey0 and blockKey1 feed
     * the update of block[1], while blockKey2 and blockKey3 feed the update of block[0].
     */
    private static char blockKey0 = '\u5a44';
    /**
     * Stays in 0..127 because every write is a non-negative sum taken modulo 128; it is written
     * from opaqueState and opaqueState from it, so the two values step each other forward.
     */
    private static int opaqueCounter;
    private static char blockKey1 = '\u90b5';
    private static int opaqueState = 1;
    /**
     * XORed, together with maskLong and maskChar, into every char decrypt emits; nothing in this
     * class assigns it.
     */
    private static int maskInt;
    private static char blockKey2 = '\u8dea';
    /**
     * Same role as maskInt; because it is a long, the output XOR in decrypt is evaluated in long
     * arithmetic and then narrowed through int to char.
     */
    private static long maskLong;
    /**
     * Third mask in decrypt's output XOR; unlike maskInt and maskLong it is given an initial value
     * here.
     */
    private static char maskChar = '\u1f87';
    private static char blockKey3 = '\u2de0';

    /**
     * Called by the second handler registered in createHandlers; it returns whatever
     * readVideoListener yields and first sets opaqueState to opaqueCounter plus 87 modulo 128.
     * With opaqueCounter at 10, next is 97, opaqueState becomes 97, and the odd parity takes the
     * first branch.
     */
    static SAInterface callReadVideoListener() {
        int next = opaqueCounter + 87;
        opaqueState = next % 128;
        SAInterface listener;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            listener = readVideoListener();
        } else {
            listener = readVideoListener();
            try {
                int unused = 63 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return listener;
    }

    /**
     * Called by the first handler in createHandlers; the ad goes straight to writeAdJson, so it
     * must be non-null. Both counters move: with opaqueState at 1, opaqueCounter becomes 100 (also
     * what writeAdJson computes from the same opaqueState), then opaqueState becomes 115.
     */
    static JSONObject callWriteAdJson(SAAd ad) {
        int next = opaqueState + 99;
        opaqueCounter = next % 128;
        int parity = next % 2;
        JSONObject object = writeAdJson(ad);
        int after = opaqueCounter + 15;
        opaqueState = after % 128;
        int afterParity = after % 2;
        return object;
    }

    /**
     * Called by the third handler; the listener is attached through setBannerListener before
     * opaqueState is recomputed from opaqueCounter plus 31, so the banner already holds the new
     * listener when this wrapper's counter step runs.
     */
    static void callSetBannerListener(SABannerAd ad, SAInterface listener) {
        int next = opaqueState + 51;
        opaqueCounter = next % 128;
        int parity = next % 2;
        setBannerListener(ad, listener);
        int after = opaqueCounter + 31;
        opaqueState = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int unused = 13 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Hands the bridge name to BaseBridge unchanged; no other construction work happens here.
     */
    public SuperAwesomeBridge(String name) {
        super(name);
    }

    /**
     * Reports the version from SAVersion.getSDKVersionNumber(). If anything in the try block
     * throws, the catch instead reads a static field of SAVersion through the shared field lookup
     * from FieldLookupHolder, using a field name that decrypt builds at run time.
     */
    @Override
    public final String getSdkVersion() {
        // The parity of opaqueState plus 125 sets the branch marker to 65 for odd and 92 for even;
        // both branches call the same SDK method.
        int next = opaqueState + 125;
        opaqueCounter = next % 128;
        int branch = next % 2 != 0 ? 65 : 92;
        // Catching Throwable rather than Exception also covers errors such as NoSuchMethodError,
        // which the JVM raises when a called method does not exist at run time, so those too reach
        // the field-based fallback.
        try {
            String sdkVersionNumber;
            if (branch != 92) {
                sdkVersionNumber = SAVersion.getSDKVersionNumber();
                int length = ((Object[]) null).length;
            } else {
                sdkVersionNumber = SAVersion.getSDKVersionNumber();
            }
            return sdkVersionNumber;
        } catch (Throwable e) {
            // Fall back to reading the version through reflection
            return FieldLookupHolder.getInstance().getFieldLookup()
                    .getFieldValue(SAVersion.class,
                    decrypt("\0\0\0\0", "", Drawable.resolveOpacity(0, 0),
                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                    "").intern());
        }
    }

    @Override
    final Class resolveClass(String name) {
        // Lookup runs in two stages. The switch on String.hashCode narrows the name to one
        // candidate, and equals against the decoded candidate confirms it, so a different string
        // that shares the hash still falls through. A confirmed match stores a classIndex and
        // leaves the labelled block with break matched, skipping the reset to -1; the second
        // switch then maps classIndex to a Class.
        int hashCode = name.hashCode();
        // Read only in the 1067523235 case, as the no-match outcome of a ternary whose match value
        // is 47.
        int mismatch = 20;
        // The starting value 0 is itself a result: the 1968274797 case leaves the labelled block
        // on a match without assigning classIndex, so 0 is what selects AwesomeAds.class.
        int classIndex = 0;
        matched: {
            switch (hashCode) {
                case -1959951430:
                    if (name.equals(decryptLookup("",
                            TextUtils.indexOf("", "", 0, 0) + 27).intern())) {
                        classIndex = 16;
                        break matched;
                    }
                    break;
                case -1855458488:
                    if (name.equals(decryptLookup("",
                            android.os.Process.getGidForName("") + 35).intern())) {
                        classIndex = 10;
                        break matched;
                    }
                    break;
                case -1788589794:
                    {
                        // Each candidate name is decoded afresh on every call, from decrypt or
                        // decryptLookup arguments assembled from platform calls and constants.
                        // Sign expressions such as the one on elapsedRealtime collapse a value to
                        // -1, 0 or 1 before it is added, and interning the decoded string does not
                        // change the equals result.
                        int offset = ViewConfiguration.getTouchSlop() >> 8;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (name.equals(decrypt("\0\0\0\0", "", offset,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                "")
                                .intern())) {
                            classIndex = 21;
                            break matched;
                        }
                        break;
                    }
                case -1718372116:
                    // Inverted form of the test: a mismatch sets classIndex to 1, so a value other
                    // than 1 means the name matched, and it becomes 35 (SAEvent). A mismatch
                    // leaves 1 and breaks out of the switch, after which the reset to -1 overrides
                    // it.
                    if (!name.equals(decryptLookup("",
                            KeyEvent.keyCodeFromString("") + 7).intern())) {
                        classIndex = 1;
                    }
                    if (classIndex != 1) {
                        int next = opaqueState + 35;
                        opaqueCounter = next % 128;
                        int parity = next % 2;
                        classIndex = 35;
                        break matched;
                    }
                    break;
                case -1711491530:
                    if (name.equals(decryptLookup("",
                            6 - MotionEvent.axisFromString("")).intern())) {
                        classIndex = 31;
                        break matched;
                    }
                    break;
                case -1305374924:
                    {
                        int offset = -1827505007 - KeyEvent.getDeadChar(0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (name.equals(decrypt("\0\0\0\0", "", offset,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18979),
                                "")
                                .intern())) {
                            classIndex = 19;
                            break matched;
                        }
                        break;
                    }
                case -1292741795:
                    if (name.equals(decryptLookup("",
                            8 - KeyEvent.normalizeMetaState(0)).intern())) {
                        classIndex = 25;
                        break matched;
                    }
                    break;
                case -1246480821:
                    {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        if (name.equals(decrypt("\0\0\0\0", "",
                                -1975500868 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (char) (7327 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                "")
                                .intern())) {
                            classIndex = 13;
                            break matched;
                        }
                        break;
                    }
                case -983382056:
                    {
                        float minVolume = AudioTrack.getMinVolume();
                        if (name.equals(decrypt("\0\0\0\0", "",
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 943576349,
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                "")
                                .intern())) {
                            int next = opaqueState + 31;
                            opaqueCounter = next % 128;
                            int parity = next % 2;
                            classIndex = 15;
                            break matched;
                        }
                        break;
                    }
                case -926853969:
                    {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (name.equals(decryptLookup("",
                                11 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                            classIndex = 32;
                            break matched;
                        }
                        break;
                    }
                case -877887884:
                    if (name.equals(decryptLookup("",
                            26 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                        classIndex = 9;
                        break matched;
                    }
                    break;
                case -844831949:
                    if (name.equals(decrypt("\0\0\0\0", "",
                            ViewConfiguration.getMinimumFlingVelocity() >> 16, (char) (KeyEvent.getMaxKeyCode() >> 16),
                            "").intern())) {
                        classIndex = 8;
                        break matched;
                    }
                    break;
                case -499959157:
                    if (name.equals(decryptLookup("",
                            (KeyEvent.getMaxKeyCode() >> 16) + 11).intern())) {
                        classIndex = 33;
                        break matched;
                    }
                    break;
                case -279114759:
                    {
                        int offset = 1005674319 - Color.blue(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if (name.equals(decrypt("\0\0\0\0", "", offset,
                                (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                "")
                                .intern())) {
                            classIndex = 14;
                            break matched;
                        }
                        break;
                    }
                case -258874416:
                    {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if (name.equals(decrypt("\0\0\0\0", "",
                                -1037785175 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (char) (AndroidCharacter.getMirror('0') - 48),
                                "").intern())) {
                            classIndex = 3;
                            break matched;
                        }
                        break;
                    }
                case 2537233:
                    if (name.equals(decrypt("\0\0\0\0", "",
                            ExpandableListView.getPackedPositionType(0L),
                            (char) (View.combineMeasuredStates(0, 0) + 53596), "").intern())) {
                        classIndex = 27;
                        break matched;
                    }
                    break;
                case 102107741:
                    {
                        int offset = android.os.Process.myTid() >> 22;
                        float length = PointF.length(0.0F, 0.0F);
                        if (name.equals(decrypt("\0\0\0\0", "", offset,
                                (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 33985),
                                "")
                                .intern())) {
                            classIndex = 4;
                            break matched;
                        }
                        break;
                    }
                case 347965699:
                    if (name.equals(decryptLookup("",
                            ExpandableListView.getPackedPositionChild(0L) + 31).intern())) {
                        classIndex = 1;
                    }
                    // Here the marker works the other way round: a match sets 1, and only then is
                    // classIndex replaced with 12 (IVideoPlayerController.Listener); a mismatch
                    // leaves 0 and breaks to the reset.
                    if (classIndex != 1) {
                        break;
                    }
                    classIndex = 12;
                    break matched;
                case 511814123:
                    if (name.equals(decryptLookup("",
                            9 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                        int next = opaqueState + 119;
                        opaqueCounter = next % 128;
                        int parity = next % 2;
                        classIndex = 23;
                        break matched;
                    }
                    break;
                case 562364207:
                    {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        if (!name.equals(decryptLookup("",
                                23 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                            classIndex = 1;
                        }
                        if (classIndex != 1) {
                            int next = opaqueState + 25;
                            opaqueCounter = next % 128;
                            int parity = next % 2;
                            classIndex = 11;
                            break matched;
                        }
                        break;
                    }
                case 690451442:
                    // The ternary turns the equals result into 74 for a match or 78 for a
                    // mismatch, so the comparison with 78 admits only a match. The same shape
                    // appears further down with 18 and 5 and with 47 and mismatch.
                    if ((name.equals(decryptLookup("",
                            29 - ImageFormat.getBitsPerPixel(0)).intern()) ? 74 : 78) != 78) {
                        int next = opaqueState + 75;
                        opaqueCounter = next % 128;
                        int parity = next % 2;
                        classIndex = 22;
                        break matched;
                    }
                    break;
                case 816054202:
                    if (name.equals(decryptLookup("",
                            (ViewConfiguration.getTapTimeout() >> 16) + 15).intern())) {
                        int next = opaqueCounter + 5;
                        opaqueState = next % 128;
                        if (next % 2 == 0) {
                            classIndex = 43;
                            break matched;
                        }
                        classIndex = 20;
                        break matched;
                    }
                    break;
                case 846064660:
                    if ((name.equals(decrypt("\0\0\0\0", "",
                            -1536863963 - (ViewConfiguration.getScrollBarSize() >> 8),
                            (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                            "").intern()) ? 18 : 5) != 5) {
                        classIndex = 30;
                        break matched;
                    }
                    break;
                case 912139882:
                    if (name.equals(decryptLookup("",
                            (ViewConfiguration.getEdgeSlop() >> 16) + 11).intern())) {
                        int next = opaqueState + 125;
                        opaqueCounter = next % 128;
                        if (next % 2 != 0) {
                            classIndex = 67;
                            break matched;
                        }
                        classIndex = 26;
                        break matched;
                    }
                    break;
                case 947295484:
                    if (name.equals(decrypt("\0\0\0\0", "",
                            -1216439189 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (char) (57015 - Color.blue(0)),
                            "")
                            .intern())) {
                        classIndex = 6;
                        break matched;
                    }
                    break;
                case 1067523235:
                    if ((name.equals(decrypt("\0\0\0\0", "", 2044553066 - TextUtils.indexOf("", '0'),
                            (char) (33990 - Drawable.resolveOpacity(0, 0)),
                            "")
                            .intern()) ? 47 : mismatch) != 47) {
                        break;
                    }
                    classIndex = 18;
                    break matched;
                case 1179812605:
                    if (name.equals(decryptLookup("",
                            46 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                        int next = opaqueCounter + 37;
                        opaqueState = next % 128;
                        int parity = next % 2;
                        classIndex = 5;
                        break matched;
                    }
                    break;
                case 1233891357:
                    if (name.equals(decrypt("\0\0\0\0", "",
                            ViewConfiguration.getLongPressTimeout() >> 16,
                            (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                            "").intern())) {
                        classIndex = 28;
                        break matched;
                    }
                    break;
                case 1635726011:
                    {
                        int trimmedLength = TextUtils.getTrimmedLength("");
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (name.equals(decrypt("\0\0\0\0", "", trimmedLength,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                "").intern())) {
                            int next = opaqueCounter + 113;
                            opaqueState = next % 128;
                            int parity = next % 2;
                            classIndex = 2;
                            break matched;
                        }
                        break;
                    }
                case 1852615901:
                    {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        if (name.equals(decrypt("\0\0\0\0", "",
                                packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                (char) Color.blue(0), "")
                                .intern())) {
                            classIndex = 34;
                            break matched;
                        }
                        break;
                    }
                case 1864912441:
                    if (!name.equals(decrypt("\0\0\0\0", "",
                            -336556807 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 8854),
                            "")
                            .intern())) {
                        classIndex = 1;
                    }
                    if (classIndex != 1) {
                        classIndex = 17;
                        break matched;
                    }
                    break;
                case 1888267954:
                    {
                        int mode = View.MeasureSpec.getMode(0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (!name.equals(decrypt("\0\0\0\0", "", mode,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10141),
                                "")
                                .intern())) {
                            classIndex = 1;
                        }
                        if (classIndex != 1) {
                            classIndex = 7;
                            break matched;
                        }
                        break;
                    }
                case 1968274797:
                    // Reversed ternary: a mismatch gives 67, which differs from 66 and breaks to
                    // the reset, while a match leaves the block with classIndex still 0 and
                    // returns AwesomeAds.class.
                    if ((name.equals(decrypt("\0\0\0\0", "",
                            ExpandableListView.getPackedPositionType(0L),
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            "").intern()) ? 66 : 67) != 66) {
                        break;
                    }
                    break matched;
                case 1976248583:
                    // A match sets 1 directly, which the second switch maps to
                    // IVideoPlayer.Listener.class. The inverted cases also use 1, as a mismatch
                    // marker, but it never reaches the result there, because each of those
                    // mismatches breaks to the reset.
                    if (name.equals(decrypt("\0\0\0\0", "", Color.blue(0),
                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            "")
                            .intern())) {
                        classIndex = 1;
                        break matched;
                    }
                    break;
                case 2044807796:
                    {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        if (name.equals(decrypt("\0\0\0\0", "",
                                1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19768),
                                "")
                                .intern())) {
                            classIndex = 29;
                            break matched;
                        }
                        break;
                    }
                case 2057982119:
                    {
                        float minVolume = AudioTrack.getMinVolume();
                        if (name.equals(decryptLookup("",
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11).intern())) {
                            classIndex = 24;
                            break matched;
                        }
                        break;
                    }
                default:
                    break;
            }
            // Reached by the default case and by every case whose check failed, since those use a
            // plain break; -1 has no entry below and yields null.
            classIndex = -1;
        }
        // Several index pairs return the same class (4 and 5, 6 and 7, 13 and 14, 18 and 19), each
        // pair being reached from two differently hashed names. Any index without a case returns
        // null, so callers must handle a null Class for unknown names.
        switch (classIndex) {
            case 0:
                return AwesomeAds.class;
            case 1:
                return IVideoPlayer.Listener.class;
            case 2:
                return SAVideoClick.class;
            case 3:
                return SAVideoAd.class;
            case 4:
            case 5:
                return SAInterstitialAd.class;
            case 6:
            case 7:
                return SAVideoActivity.class;
            case 8:
                return IVideoPlayer.class;
            case 9:
                return IVideoPlayerControllerView.class;
            case 10:
                return IVideoPlayerControllerView.Listener.class;
            case 11:
                return IVideoPlayerController.class;
            case 12:
                return IVideoPlayerController.Listener.class;
            case 13:
            case 14:
                return VideoPlayerActivity.class;
            case 15:
                return VideoPlayerController.class;
            case 16:
                return AdVideoPlayerControllerView.class;
            case 17:
                return SAManagedAdView.class;
            case 18:
            case 19:
                return SAManagedAdActivity.class;
            case 20:
                return SACustomWebView.class;
            case 21:
                return AdViewJavaScriptBridge.class;
            case 22:
                {
                    // The nested Listener type of AdViewJavaScriptBridge is resolved here, and
                    // opaqueCounter is updated from opaqueState plus 107 before the return.
                    Class listener = AdViewJavaScriptBridge.Listener.class;
                    int next = opaqueState + 107;
                    opaqueCounter = next % 128;
                    if (next % 2 != 0) {
                        try {
                            int length = ((Object[]) null).length;
                            return listener;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return listener;
                }
            case 23:
                return SAWebView.class;
            case 24:
                return SAWebPlayer.class;
            case 25:
                return SAVASTAd.class;
            case 26:
                return SAVASTMedia.class;
            case 27:
                return SAAd.class;
            case 28:
                return SACreative.class;
            case 29:
                return SACreativeFormat.class;
            case 30:
                return SADetails.class;
            case 31:
                return SAMedia.class;
            case 32:
                return SAResponse.class;
            case 33:
                return SAInterface.class;
            case 34:
                return SABannerAd.class;
            case 35:
                return SAEvent.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BaseBridge.Handler> createHandlers() {
        // A new map is built on every call, so each caller gets its own handler set, with keys
        // decoded and interned at run time. Each handler reads its arguments by position and casts
        // them, so a wrong type raises ClassCastException and a short list raises
        // IndexOutOfBoundsException from List.get. None of the three handlers reads the
        // BridgeContext.
        Map<String, BaseBridge.Handler> map = new HashMap<>();
        SuperAwesomeBridge self = this;
        map.put(decryptLookup("",
                13 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // Expects args[0] to be an SAAd; the JSON comes from the ad's own writeToJson,
                // reached through the counting wrappers.
                return SuperAwesomeBridge.callWriteAdJson((SAAd) args.get(0));
            }
        });
        map.put(decryptLookup("",
                18 - (android.os.Process.myPid() >> 22)).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // Takes no arguments and returns the listener held by SAVideoAd's static
                // getListener, not one tied to a particular ad instance.
                return SuperAwesomeBridge.callReadVideoListener();
            }
        });
        map.put(decrypt("\0\0\0\0", "", 832355022 - View.MeasureSpec.getSize(0),
                (char) (25954 - ExpandableListView.getPackedPositionGroup(0L)),
                "")
                .intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // Expects the banner at index 0 and the listener at index 1; the handler returns
                // null because attaching a listener produces no value.
                SuperAwesomeBridge.callSetBannerListener((SABannerAd) args.get(0), (SAInterface) args.get(1));
                return null;
            }
        });
        int next = opaqueCounter + 105;
        opaqueState = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((SuperAwesomeBridge) null).baseHashCode();
                return map;
            } catch (Throwable e) {
                throw e;
            }
        }
        return map;
    }

    /**
     * Serialization is left entirely to SAAd.writeToJson; this method only adds the counter step,
     * recording the parity of opaqueState plus 99 as 65 for odd and 46 for even.
     */
    private static JSONObject writeAdJson(SAAd ad) {
        int next = opaqueState + 99;
        opaqueCounter = next % 128;
        int branch = next % 2 != 0 ? 65 : 46;
        JSONObject object = ad.writeToJson();
        if (branch == 65) {
            try {
                int unused = 51 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return object;
    }

    /**
     * Both counter steps read opaqueState, which this method never writes, so the second
     * assignment overwrites the first. With opaqueState at 5, opaqueCounter is set to 98 and then
     * to 92.
     */
    private static SAInterface readVideoListener() {
        int next = opaqueState + 93;
        opaqueCounter = next % 128;
        int parity = next % 2;
        SAInterface listener = SAVideoAd.getListener();
        int after = opaqueState + 87;
        opaqueCounter = after % 128;
        int afterParity = after % 2;
        return listener;
    }

    /**
     * Attaches the listener to the given banner through SABannerAd.setListener, so ad must be
     * non-null. As in readVideoListener, both counter steps read opaqueState, so only the second
     * value written to opaqueCounter remains.
     */
    private static void setBannerListener(SABannerAd ad, SAInterface listener) {
        int next = opaqueState + 115;
        opaqueCounter = next % 128;
        int parity = next % 2;
        ad.setListener(listener);
        int after = opaqueState + 53;
        opaqueCounter = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string with a four-slot multiplicative stream
    private static String decrypt(String seed, String state, int offset, char salt, String data) {
        // Null inputs stay null here instead of being replaced, so a null seed or state fails with
        // NullPointerException at the clone inside the lock, and a null data fails when its length
        // is read.
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        char[] stateChars = (char[]) (state != null ? state.toCharArray() : state);
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        String result;
        // The loop index and marker are static fields of MarkerDecodeState, so concurrent calls
        // would share them; holding the lock makes each decode run to completion alone.
        synchronized (MarkerDecodeState.lock) {
            // Working copies keep the per-call changes away from the arrays built from the
            // arguments. Both arrays must hold at least four chars, since indices 0 through 3 are
            // read and written.
            char[] mixed = stateChars.clone();
            char[] carry = seedChars.clone();
            // salt changes slot 0 of the state and offset changes slot 2 of the seed, so the same
            // data decodes differently for each argument pair; the char addition wraps modulo
            // 65536.
            mixed[0] = (char) (salt ^ mixed[0]);
            carry[2] += (char) offset;
            int length = dataChars.length;
            char[] output = new char[length];
            MarkerDecodeState.index = 0;
            while (MarkerDecodeState.index < length) {
                // Slots rotate at each step: at index 0 the carry comes from slot 2 and slot 3 is
                // rewritten, at index 1 the carry comes from slot 3 and slot 0 is rewritten, and
                // so on around the four slots.
                int carryIndex = (MarkerDecodeState.index + 2) % 4;
                int targetIndex = (MarkerDecodeState.index + 3) % 4;
                // The sum stays within int range: its largest value, 65535 × 32718 + 65535, is
                // 2,144,239,665, below Integer.MAX_VALUE, so the modulo 65535 sees no overflow.
                MarkerDecodeState.marker = (char) ((mixed[MarkerDecodeState.index % 4] * 32718 + carry[carryIndex]) % 65535);
                // The quotient by 65535 becomes the next carry; with the bound above it is at most
                // 32719, so it fits a char.
                carry[targetIndex] = (char) ((mixed[targetIndex] * 32718 + carry[carryIndex]) / 65535);
                // Writing the marker back into the target slot feeds it into later steps, so the
                // keystream at later indices depends on earlier ones.
                mixed[targetIndex] = MarkerDecodeState.marker;
                int position = MarkerDecodeState.index;
                char current = dataChars[MarkerDecodeState.index];
                // The output char is the new marker XORed with the input char and the three masks.
                // Because XOR is its own inverse, the same routine maps in both directions for a
                // given seed, state, offset and salt.
                output[position] = (char) (int) (mixed[targetIndex] ^ current ^ maskLong ^ maskInt ^ maskChar);
                MarkerDecodeState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    // Decodes an obfuscated string two chars at a time with 16 block-cipher rounds
    private static String decryptLookup(String data, int length) {
        char[] chars = (char[]) (data != null ? data.toCharArray() : data);
        String result;
        // As in decrypt, BlockCipherState.index is static, and the lock keeps concurrent decodes
        // from sharing the loop position.
        synchronized (BlockCipherState.lock) {
            char[] output = new char[chars.length];
            BlockCipherState.index = 0;
            // Chars are processed in pairs, so the input length must be even; with an odd length,
            // chars[index + 1] would fall outside the array on the last pair.
            char[] block = new char[2];
            while (BlockCipherState.index < chars.length) {
                block[0] = chars[BlockCipherState.index];
                block[1] = chars[BlockCipherState.index + 1];
                // The starting value 58224 equals 16 × 40503 modulo 65536, so after the sixteen
                // subtractions the low 16 bits of sum are zero. Only those bits matter, because
                // every update is narrowed to char. The rounds thus undo, in reverse order, a
                // scheme that starts sum at zero and adds 40503 each round.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Java precedence makes each update (x + sum) ^ ((x << 4) + key) ^ ((x >>> 5)
                    // + key'), where x is the other half; the compound -= narrows the result back
                    // to a char.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + blockKey0 ^ (block[0] >>> 5) + blockKey1;
                    // block[0] is updated using the block[1] value just changed, so swapping the
                    // two statements would change the result.
                    block[0] -= block[1] + sum ^ (block[1] << 4) + blockKey2 ^ (block[1] >>> 5) + blockKey3;
                    sum -= 40503;
                }
                output[BlockCipherState.index] = block[0];
                output[BlockCipherState.index + 1] = block[1];
                BlockCipherState.index += 2;
            }
            // length sets how many decoded chars form the string, which lets the result be shorter
            // than the even-sized buffer; a length above the buffer size makes the String
            // constructor throw.
            result = new String(output, 0, length);
        }
        return result;
    }

    /**
     * Calls the superclass hashCode directly, bypassing dispatch on this instance.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
