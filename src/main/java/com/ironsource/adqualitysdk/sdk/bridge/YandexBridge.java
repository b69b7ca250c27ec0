/*
 * Exposes a fixed set of calls on the ads library's ad, reward, video and banner types to a shared
 * bridge layer, using string keys that are rebuilt at run time. createHandlers fills a map from
 * each rebuilt key to a Handler that casts its positional arguments and forwards them to one
 * private static helper. resolveClass maps a requested type name back to a library Class, or to
 * null when nothing matches. Both methods get their strings from two decoders: decryptString reads
 * a static character table, and decodeString transforms a source string; each decoder holds its
 * own shared lock while it works. Two static counters, slotIndex and slotCursor, are advanced
 * modulo 128 by most methods and shared across all calls without locking.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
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

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The two inherited hooks, createHandlers and resolveClass, supply the bridge's call table and
 * type lookup. Every private helper below is static, so handlers need no instance state.
 */
public final class YandexBridge extends BaseBridge {
    /**
     * Kept in 0..127 by the mod 128 on each write, as long as it never goes negative. Most writers
     * compute it from slotCursor, and the reverse also happens, so the two fields step each other
     * back and forth.
     */
    private static int slotIndex;
    /**
     * Starts at 1. A first getSdkVersion call computes 1 + 83 = 84 into slotIndex, then overwrites
     * that with 1 + 59 = 60.
     */
    private static int slotCursor = 1;
    // Encoded character table read by decryptString
    private static char[] encodedChars = {};
    /**
     * Multiplied by each output position in decryptString. Only the low 16 bits of the XOR result
     * survive, because the long is cast down to char.
     */
    private static long xorKey = -4332982559580787156L;
    /**
     * Subtracted from every shifted character in decodeString, so the net move per character is
     * shift minus this value. For example, a shift of 136 moves each char by 136 - 39 = 97.
     */
    private static int charOffset = 39;

    /**
     * Passes the name straight to BaseBridge and touches no state of this class. The static
     * counters and tables are therefore shared by every instance.
     */
    public YandexBridge(String name) {
        super(name);
    }

    /**
     * Builds a new HashMap on every call with thirteen put calls, one per helper. If two rebuilt
     * keys were equal, the later put would replace the earlier handler, so the map holds at most
     * thirteen entries. Nothing here caches the map; the caller owns it.
     */
    @Override
    final Map<String, BaseBridge.Handler> createHandlers() {
        HashMap handlers = new HashMap();
        // Adding 20 lifts the thread priority out of the -20..19 nice range before the shift. Any
        // priority in that range gives (p + 20) >> 6 == 0, which leaves the key at 8110.
        char key = (char) (((android.os.Process.getThreadPriority(0) + 20) >> 6) + 8110);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Each (x > 0 ? 1 : x == 0 ? 0 : -1) expression is a sign function that adds -1, 0 or 1 to
        // a base constant. Here the offset is 126, 127 or 128, depending on the sign of the scroll
        // friction.
        handlers.put(decryptString(key, (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 127,
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // Positional contract: args.get(0) must be an AdInfo. Too few arguments throws
                // IndexOutOfBoundsException and a wrong type throws ClassCastException; both
                // propagate to whoever called handle. No handler in this map reads the context
                // argument.
                return YandexBridge.getAdUnitId((AdInfo) args.get(0));
            }
        });
        float complexToFloat = TypedValue.complexToFloat(0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // A sign of -1 cast to char wraps to 0xFFFF rather than staying negative, so the key is 0,
        // 1 or 0xFFFF.
        handlers.put(decryptString((char) (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1),
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 139,
                (android.os.Process.myTid() >> 22) + 10).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return YandexBridge.getRawData((ImpressionData) args.get(0));
            }
        });
        // The long-press timeout is shifted right by 16, so only timeouts of 65536 ms or more
        // lower this shift below 143.
        int start = 143 - (ViewConfiguration.getLongPressTimeout() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        handlers.put(decodeString(true, start, (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 8,
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 20, "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // Both arguments are cast before the helper runs, so a wrong listener type fails
                // before setVideoEventListener is reached. Setter handlers return null, so callers
                // get no value back.
                YandexBridge.setVideoListener((VideoController) args.get(0), (VideoEventListener) args.get(1));
                return null;
            }
        });
        // AndroidCharacter.getMirror returns a char unchanged when it has no mirrored form. '0'
        // has none, so the shift is 48 + 96 = 144.
        handlers.put(decodeString(true, AndroidCharacter.getMirror('0') + 96, View.MeasureSpec.getSize(0) + 17,
                20 - View.getDefaultSize(0, 0), "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return YandexBridge.getInterstitialInfo((InterstitialAd) args.get(0));
            }
        });
        handlers.put(decodeString(false, TextUtils.getCapsMode("", 0, 0) + 143, 14 - (ViewConfiguration.getEdgeSlop() >> 16),
                KeyEvent.keyCodeFromString("") + 15, "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // getRewardAmount returns an int, which is boxed to Integer because handle returns
                // Object.
                return YandexBridge.getRewardAmount((Reward) args.get(0));
            }
        });
        handlers.put(decryptString((char) (ExpandableListView.getPackedPositionGroup(0L) + 36916),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 149, 13 - TextUtils.getOffsetAfter("", 0)).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // Returns the reward's type string. It is read from the same Reward argument type
                // that the amount handler expects.
                return YandexBridge.getRewardType((Reward) args.get(0));
            }
        });
        int start1 = TextUtils.indexOf("", "") + 138;
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        handlers.put(decodeString(false, start1, 9 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1),
                17 - (ViewConfiguration.getKeyRepeatDelay() >> 16), "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // Returns the rewarded ad's AdInfo object, which a caller can pass back into the
                // ad-unit handler.
                return YandexBridge.getRewardedInfo((RewardedAd) args.get(0));
            }
        });
        handlers.put(decodeString(true, TextUtils.indexOf("", '0', 0) + 142, 13 - TextUtils.indexOf("", '0', 0),
                ImageFormat.getBitsPerPixel(0) + 27, "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // Listener registration goes through setRewardedListener. The listener must be the
                // second argument and must implement RewardedAdEventListener.
                YandexBridge.setRewardedListener((RewardedAd) args.get(0), (RewardedAdEventListener) args.get(1));
                return null;
            }
        });
        handlers.put(decryptString((char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 162 - (KeyEvent.getMaxKeyCode() >> 16),
                29 - TextUtils.indexOf("", '0', 0)).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // Same shape as the rewarded setter, but for interstitial ads and their event
                // listener.
                YandexBridge.setInterstitialListener((InterstitialAd) args.get(0), (InterstitialAdEventListener) args.get(1));
                return null;
            }
        });
        // The maximum drawing cache size is shifted right by 24, so only very large values move
        // the shift off 138.
        handlers.put(decodeString(true, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 138,
                10 - ExpandableListView.getPackedPositionChild(0L), TextUtils.indexOf("", "", 0, 0) + 15, "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // Returns the URL string of a MediaFile, typically one obtained through the
                // media-file handler below.
                return YandexBridge.getMediaUrl((MediaFile) args.get(0));
            }
        });
        handlers.put(decodeString(false, TextUtils.indexOf("", '0', 0) + 137,
                15 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), TextUtils.indexOf("", '0', 0) + 20, "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return YandexBridge.getMediaFile((VideoAd) args.get(0));
            }
        });
        // Process.myTid() >> 22 is 0 for any thread id below 4194304, which leaves the shift at
        // 137.
        handlers.put(decodeString(true, 137 - (android.os.Process.myTid() >> 22), (ViewConfiguration.getTapTimeout() >> 16) + 1,
                View.resolveSizeAndState(0, 0, 0) + 14, "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return YandexBridge.getVideoAdInfo((VideoAd) args.get(0));
            }
        });
        int start2 = TextUtils.getOffsetBefore("", 0) + 140;
        int rotation2 = 1 - ExpandableListView.getPackedPositionGroup(0L);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        // start2, rotation2 and the sign of complexToFraction are computed into locals only to be
        // passed as decodeString's shift, rotation and length.
        handlers.put(decodeString(false, start2, rotation2,
                (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 24, "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                YandexBridge.setBannerListener((BannerAdView) args.get(0), (BannerAdEventListener) args.get(1));
                return null;
            }
        });
        // Once the table is built, the counters step once more. slotCursor becomes (slotIndex +
        // 35) mod 128; for example, slotIndex 60 gives 95.
        int step = slotIndex + 35;
        slotCursor = step % 128;
        int parity = step % 2;
        return handlers;
    }

    /**
     * Returns MobileAds.getLibraryVersion() unchanged. Both counter updates read slotCursor and
     * write slotIndex, so only the second sum survives: slotCursor + 59 mod 128.
     */
    @Override
    public final String getSdkVersion() {
        int step = slotCursor + 83;
        slotIndex = step % 128;
        String libraryVersion = MobileAds.getLibraryVersion();
        if (step % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        int nextStep = slotCursor + 59;
        slotIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return libraryVersion;
    }

    /**
     * Two-stage lookup. The first switch narrows by String.hashCode, then confirms with equals
     * against a rebuilt name, because different strings can share a hash. The second switch turns
     * the resulting index into a Class literal. A hash with no case, or a failed equals, leaves
     * the index at -1, which falls to default and returns null. A null name throws
     * NullPointerException at name.hashCode().
     */
    @Override
    final Class resolveClass(String name) {
        // Every branch of the first switch assigns this, which satisfies definite assignment
        // before the second switch reads it.
        int classIndex;
        switch (name.hashCode()) {
            case -1850459313: {
                if (name.equals(decodeString(true, TextUtils.getOffsetAfter("", 0) + 141, Color.argb(0, 0, 0, 0) + 6,
                        6 - TextUtils.getCapsMode("", 0, 0), "").intern())) {
                    int step = slotIndex + 51;
                    slotCursor = step % 128;
                    classIndex = step % 2 == 0 ? 99 : 14;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -1836618638: {
                // TextUtils.indexOf returns -1 when the char is absent. For an empty haystack the
                // key is therefore -1 - (-1) = 0.
                if (name.equals(decryptString((char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                        ViewConfiguration.getKeyRepeatTimeout() >> 16, 9 - TextUtils.indexOf("", '0')).intern())) {
                    classIndex = 0;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -1666698098: {
                char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // The thread time is compared against -1, not 0, so any non-negative time makes
                // the sign term 1 and the length 9.
                if (name.equals(decryptString(key, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 62,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 8).intern())) {
                    classIndex = 6;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -1401317165: {
                // The scroll-bar fade duration is shifted right by 16, which gives 0 for durations
                // under 65536 ms and leaves the shift at 142.
                if (name.equals(decodeString(true, 142 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        10 - TextUtils.getOffsetAfter("", 0), View.MeasureSpec.getMode(0) + 18, "").intern())) {
                    classIndex = 10;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -1338246468: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decodeString(true, 136 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        MotionEvent.axisFromString("") + 16, KeyEvent.getDeadChar(0, 0) + 41, "").intern())) {
                    // This name and the one under hash 308060116 both resolve to BannerAdView,
                    // through indices 8 and 7.
                    classIndex = 8;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -1139615429: {
                if (name.equals(decryptString((char) (-1 - TextUtils.indexOf("", '0')), 10 - KeyEvent.normalizeMetaState(0),
                        39 - View.MeasureSpec.getSize(0)).intern())) {
                    // Indices 1 and 0 both resolve to AdActivity, so two distinct names map to the
                    // same class.
                    classIndex = 1;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -1115843213: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18861);
                // Color.red(0) extracts the red channel of 0, which is 0, so the offset is 49.
                int offset = 49 - Color.red(0);
                long elapsedRealtime1 = SystemClock.elapsedRealtime();
                // The equals test is negated, so a mismatch exits first. On a match, counter
                // parity picks the index: slotCursor 60 gives 177, which is odd, so index 2
                // (AdInfo) is chosen and slotIndex becomes 49.
                if (!name.equals(decryptString(key, offset, (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 13).intern())) {
                    classIndex = -1;
                    break;
                }
                int step = slotCursor + 117;
                slotIndex = step % 128;
                classIndex = step % 2 != 0 ? 2 : 5;
                break;
            }
            case -650052115: {
                // getOffsetBefore on empty text at offset 0 returns 0, so the key is 0.
                if (name.equals(decryptString((char) TextUtils.getOffsetBefore("", 0), 86 - (KeyEvent.getMaxKeyCode() >> 16),
                        23 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    int step = slotIndex + 49;
                    slotCursor = step % 128;
                    int parity = step % 2;
                    classIndex = 17;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -610771047: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (!name.equals(decryptString((char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                        (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 117,
                        10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    classIndex = -1;
                    break;
                }
                // The sum slotIndex + 49 decides the index by parity, either 62 or 20. slotCursor
                // is then overwritten with (slotIndex + 3) mod 128, so the first sum lasts only
                // for that decision.
                int step = slotIndex;
                int nextStep = step + 49;
                slotCursor = nextStep % 128;
                classIndex = nextStep % 2 == 0 ? 62 : 20;
                step += 3;
                slotCursor = step % 128;
                int parity = step % 2;
                break;
            }
            case -609786639: {
                // MotionEvent.axisFromString returns -1 for a label it does not recognise, which
                // makes the shift 136.
                int start = MotionEvent.axisFromString("") + 137;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decodeString(false, start, 10 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        10 - (android.os.Process.myTid() >> 22), "").intern())) {
                    classIndex = 15;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -572702516: {
                int start = KeyEvent.keyCodeFromString("") + 140;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decodeString(false, start,
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 10,
                        8 - ExpandableListView.getPackedPositionChild(0L), "").intern())) {
                    classIndex = 3;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -564429827: {
                if (name.equals(decodeString(true, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 140,
                        2 - ((android.os.Process.getThreadPriority(0) + 20) >> 6), 22 - MotionEvent.axisFromString(""), "").intern())) {
                    classIndex = 16;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -150968480: {
                if (name.equals(decryptString((char) (37450 - View.MeasureSpec.getSize(0)), View.MeasureSpec.getSize(0) + 109,
                        9 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    int step = slotCursor + 27;
                    slotIndex = step % 128;
                    classIndex = step % 2 != 0 ? 120 : 18;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 308060116: {
                int start = ExpandableListView.getPackedPositionGroup(0L) + 136;
                // KeyEvent.normalizeMetaState(0) has no meta bits to normalise and returns 0, so
                // the rotation is 9.
                int rotation = 9 - KeyEvent.normalizeMetaState(0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decodeString(false, start, rotation,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 12, "").intern())) {
                    classIndex = 7;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 320151695: {
                if (name.equals(decryptString((char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                        72 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        14 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    classIndex = 12;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 871099991: {
                int start = 143 - (ViewConfiguration.getLongPressTimeout() >> 16);
                int rotation = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decodeString(true, start, rotation,
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 14, "").intern())) {
                    int step = slotCursor + 33;
                    slotIndex = step % 128;
                    int parity = step % 2;
                    classIndex = 9;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 957243679: {
                // TextUtils.lastIndexOf returns -1 for a char that is not found, giving a shift of
                // 138 - (-1) = 139.
                int start = 138 - TextUtils.lastIndexOf("", '0', 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decodeString(true, start, scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1,
                        20 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), "").intern())) {
                    classIndex = 11;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 1228411167: {
                int start = 142 - View.MeasureSpec.getMode(0);
                int rotation = 17 - TextUtils.indexOf("", '0', 0);
                float maxVolume = AudioTrack.getMaxVolume();
                // AudioTrack.getMaxVolume is positive, so its sign adds 1 and the length is 27.
                if (name.equals(decodeString(true, start, rotation, (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 26, "").intern())) {
                    classIndex = 13;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 1955530641: {
                int start = 132 - View.MeasureSpec.getMode(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                // The elapsed CPU time is read twice; one sign adjusts the rotation and the other
                // the length.
                if (name.equals(decodeString(true, start, 6 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) + 5, "").intern())) {
                    int step = slotIndex + 103;
                    slotCursor = step % 128;
                    int parity = step % 2;
                    classIndex = 2;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 1955869213: {
                // '0' is code point 48 and has no mirror, so the shift is 184 - 48 = 136.
                // PointF.length(0, 0) is 0, which leaves the length at 6.
                int start = 184 - AndroidCharacter.getMirror('0');
                // A packed position of 0 is a group position, so getPackedPositionChild returns -1
                // and the rotation is 1.
                int rotation = -ExpandableListView.getPackedPositionChild(0L);
                float length = PointF.length(0.0f, 0.0f);
                if (name.equals(decodeString(false, start, rotation, 6 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), "").intern())) {
                    classIndex = 4;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 2117435870: {
                int start = Color.red(0) + 134;
                float maxVolume = AudioTrack.getMaxVolume();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The test is negated again; only an exact match reaches index 19.
                if (!name.equals(decodeString(false, start, (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 1,
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 6, "").intern())) {
                    classIndex = -1;
                    break;
                }
                classIndex = 19;
                break;
            }
            default:
                classIndex = -1;
                break;
        }
        // Maps each confirmed index to a library class. Indices outside the listed cases,
        // including -1, reach default.
        switch (classIndex) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdInfo.class;
            case 3:
                return AdRequest.class;
            case 4:
                return AdType.class;
            case 5:
                return ImpressionData.class;
            case 6:
                return MobileAds.class;
            case 7:
            case 8:
                return BannerAdView.class;
            case 9:
                return VideoController.class;
            case 10:
                return VideoEventListener.class;
            case 11:
                Class<BannerAdEventListener> cls = BannerAdEventListener.class;
                // This is the only case in this switch that steps a counter before returning:
                // slotCursor becomes (slotIndex + 89) mod 128.
                int step = slotIndex + 89;
                slotCursor = step % 128;
                int parity = step % 2;
                return cls;
            case 12:
                return InterstitialAd.class;
            case 13:
                return InterstitialAdEventListener.class;
            case 14:
                return Reward.class;
            case 15:
                return RewardedAd.class;
            case 16:
                return RewardedAdEventListener.class;
            case 17:
                return VideoAdPlaybackListener.class;
            case 18:
                return MediaFile.class;
            case 19:
                return VideoAd.class;
            case 20:
                return RewardData.class;
            default:
                return null;
        }
    }

    /**
     * Returns adInfo.getAdUnitId() unchanged. Both counter writes read slotCursor, so slotIndex
     * ends at (slotCursor + 93) mod 128. A null adInfo throws NullPointerException.
     */
    private static String getAdUnitId(AdInfo adInfo) {
        int step = slotCursor + 107;
        slotIndex = step % 128;
        int parity = step % 2;
        String adUnitId = adInfo.getAdUnitId();
        int nextStep = slotCursor + 93;
        slotIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? '#' : '9') != '#') {
            return adUnitId;
        }
        Object obj = null;
        obj.hashCode();
        return adUnitId;
    }

    /**
     * Returns impressionData.getRawData() unchanged. slotIndex ends at (slotCursor + 99) mod 128;
     * for example, slotCursor 40 gives 11.
     */
    private static String getRawData(ImpressionData impressionData) {
        int step = slotCursor + 63;
        slotIndex = step % 128;
        boolean odd = step % 2 != 0;
        String rawData = impressionData.getRawData();
        if (odd) {
            Object obj = null;
            obj.hashCode();
        }
        int nextStep = slotCursor + 99;
        slotIndex = nextStep % 128;
        int parity = nextStep % 2;
        return rawData;
    }

    /**
     * Delegates to setVideoEventListener on the controller and returns nothing. slotIndex becomes
     * (slotCursor + 87) mod 128.
     */
    private static void setVideoListener(VideoController videoController, VideoEventListener videoEventListener) {
        int step = slotCursor + 87;
        slotIndex = step % 128;
        int parity = step % 2;
        videoController.setVideoEventListener(videoEventListener);
        if (parity != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Both counter steps read slotIndex and write slotCursor, so slotCursor ends at (slotIndex +
     * 31) mod 128. For example, slotIndex 100 gives 131 mod 128 = 3.
     */
    private static AdInfo getInterstitialInfo(InterstitialAd interstitialAd) {
        int step = slotIndex + 81;
        slotCursor = step % 128;
        int parity = step % 2;
        AdInfo info = interstitialAd.getInfo();
        int nextStep = slotIndex + 31;
        slotCursor = nextStep % 128;
        int parity2 = nextStep % 2;
        return info;
    }

    /**
     * The two steps chain: slotIndex becomes slotCursor + 3, then slotCursor becomes that plus 87,
     * both mod 128. For example, slotCursor 1 gives slotIndex 4, then slotCursor 91.
     */
    private static int getRewardAmount(Reward reward) {
        int step = slotCursor + 3;
        slotIndex = step % 128;
        int parity = step % 2;
        int amount = reward.getAmount();
        int nextStep = slotIndex + 87;
        slotCursor = nextStep % 128;
        int parity2 = nextStep % 2;
        return amount;
    }

    /**
     * Returns reward.getType() unchanged. slotCursor ends at (slotIndex + 33) mod 128, because the
     * first write reads the same unchanged slotIndex.
     */
    private static String getRewardType(Reward reward) {
        int step = slotIndex + 73;
        slotCursor = step % 128;
        int parity = step % 2;
        String type = reward.getType();
        int nextStep = slotIndex + 33;
        slotCursor = nextStep % 128;
        int parity2 = nextStep % 2;
        return type;
    }

    /**
     * Returns the rewarded ad's AdInfo. The steps chain: slotCursor becomes slotIndex + 63, then
     * slotIndex becomes that plus 109, both mod 128.
     */
    private static AdInfo getRewardedInfo(RewardedAd rewardedAd) {
        int step = slotIndex + 63;
        slotCursor = step % 128;
        boolean even = step % 2 == 0;
        AdInfo info = rewardedAd.getInfo();
        if (even) {
            Object obj = null;
            obj.hashCode();
        }
        int nextStep = slotCursor + 109;
        slotIndex = nextStep % 128;
        int parity = nextStep % 2;
        return info;
    }

    /**
     * Registers the listener through setAdEventListener before any counter branch runs. The chain
     * moves slotIndex to slotCursor + 31, then slotCursor to that plus 41, mod 128.
     */
    private static void setRewardedListener(RewardedAd rewardedAd, RewardedAdEventListener rewardedAdEventListener) {
        int step = slotCursor + 31;
        slotIndex = step % 128;
        boolean odd = step % 2 != 0;
        rewardedAd.setAdEventListener(rewardedAdEventListener);
        if (odd) {
            int quotient = 70 / 0;
        }
        int nextStep = slotIndex + 41;
        slotCursor = nextStep % 128;
        int parity = nextStep % 2;
    }

    /**
     * Registers the interstitial listener. slotCursor becomes slotIndex + 115, then slotIndex
     * becomes that plus 71, mod 128; for example, slotIndex 0 gives 115, then 58.
     */
    private static void setInterstitialListener(InterstitialAd interstitialAd, InterstitialAdEventListener interstitialAdEventListener) {
        int step = slotIndex + 115;
        slotCursor = step % 128;
        int parity = step % 2;
        interstitialAd.setAdEventListener(interstitialAdEventListener);
        int nextStep = slotCursor + 71;
        slotIndex = nextStep % 128;
        int parity2 = nextStep % 2;
    }

    /**
     * Returns mediaFile.getUrl() with a single counter step: slotIndex becomes (slotCursor + 87)
     * mod 128.
     */
    private static String getMediaUrl(MediaFile mediaFile) {
        int step = slotCursor + 87;
        slotIndex = step % 128;
        int parity = step % 2;
        String url = mediaFile.getUrl();
        if ((parity != 0 ? '%' : '3') != '3') {
            Object obj = null;
            obj.hashCode();
        }
        return url;
    }

    /**
     * Returns the VideoAd's MediaFile, which can then feed the URL handler. slotCursor ends at
     * (slotIndex + 121) mod 128.
     */
    private static MediaFile getMediaFile(VideoAd videoAd) {
        int step = slotIndex + 113;
        slotCursor = step % 128;
        int parity = step % 2;
        MediaFile mediaFile = videoAd.getMediaFile();
        int nextStep = slotIndex + 121;
        slotCursor = nextStep % 128;
        int parity2 = nextStep % 2;
        return mediaFile;
    }

    /**
     * Returns the VideoAd's info string. The steps chain: slotIndex becomes slotCursor + 43, then
     * slotCursor becomes that plus 33, mod 128.
     */
    private static String getVideoAdInfo(VideoAd videoAd) {
        int step = slotCursor + 43;
        slotIndex = step % 128;
        int parity = step % 2;
        String info = videoAd.getInfo();
        int nextStep = slotIndex + 33;
        slotCursor = nextStep % 128;
        if ((nextStep % 2 == 0 ? 'F' : '.') != '.') {
            Object obj = null;
            obj.hashCode();
        }
        return info;
    }

    /**
     * Delegates to setBannerAdEventListener on the banner view. slotIndex becomes (slotCursor +
     * 123) mod 128.
     */
    private static void setBannerListener(BannerAdView bannerAdView, BannerAdEventListener bannerAdEventListener) {
        int step = slotCursor + 123;
        slotIndex = step % 128;
        boolean odd = step % 2 != 0;
        bannerAdView.setBannerAdEventListener(bannerAdEventListener);
        if (odd) {
            int quotient = 55 / 0;
        }
    }

    // XORs a slice of the encoded table with a position-dependent key
    private static String decryptString(char key, int offset, int length) {
        String result;
        // Every call uses the shared CipherState.index as its loop counter, so the whole decode
        // holds CipherState.LOCK. Without the lock, two threads would advance the same index and
        // interleave their output.
        synchronized (CipherState.LOCK) {
            // A negative length throws NegativeArraySizeException. offset + length must not exceed
            // the table length, or the read throws ArrayIndexOutOfBoundsException.
            char[] chars = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // Output char i is table[offset + i] ^ (i * xorKey) ^ key, truncated to 16 bits.
                // At i = 0 the middle term is 0, so the first char is simply table[offset] ^ key.
                chars[CipherState.index] = (char) (int) (encodedChars[CipherState.index + offset] ^ CipherState.index * xorKey ^ key);
                CipherState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    // Shifts each character, then optionally rotates and reverses the result
    private static String decodeString(boolean reverse, int shift, int rotation, int length, String source) {
        // source must hold at least length characters. If it is null or shorter, the loop below
        // fails on its first missing index.
        char[] sourceChars = source != null ? source.toCharArray() : null;
        String result;
        // ShiftCipherState's index, current and rotation fields are static and shared, so the lock
        // keeps one decode at a time using them.
        synchronized (ShiftCipherState.lock) {
            char[] chars = new char[length];
            ShiftCipherState.index = 0;
            while (ShiftCipherState.index < length) {
                ShiftCipherState.current = sourceChars[ShiftCipherState.index];
                // Each char becomes source + shift - charOffset with 16-bit wraparound. For
                // example, shift 140 adds 101 to every char.
                chars[ShiftCipherState.index] = (char) (ShiftCipherState.current + shift);
                chars[ShiftCipherState.index] -= charOffset;
                ShiftCipherState.index++;
            }
            // Rotates left by rotation places. With length 5 and rotation 2, [a,b,c,d,e] becomes
            // [c,d,e,a,b]. A rotation greater than length would make the copy sizes negative and
            // throw.
            if (rotation > 0) {
                ShiftCipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // The first rotation characters of the copy go to the tail of chars, and the
                // remaining length - rotation characters fill the front.
                System.arraycopy(copy, 0, chars, length - ShiftCipherState.rotation, ShiftCipherState.rotation);
                System.arraycopy(copy, ShiftCipherState.rotation, chars, 0, length - ShiftCipherState.rotation);
            }
            // Reversal runs after rotation. Continuing the example, [c,d,e,a,b] becomes
            // [b,a,e,d,c].
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    reversed[ShiftCipherState.index] = chars[length - ShiftCipherState.index - 1];
                    ShiftCipherState.index++;
                }
                chars = reversed;
            }
            result = new String(chars);
        }
        return result;
    }
}
