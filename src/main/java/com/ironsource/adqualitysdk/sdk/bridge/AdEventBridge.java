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

public final class AdEventBridge extends BaseBridge {
    private static int slotIndex;
    private static int slotCursor = 1;
    // Encoded character table read by decryptString
    private static char[] encodedChars = {};
    private static long xorKey = -4332982559580787156L;
    private static int charOffset = 39;

    public AdEventBridge(String str) {
        super(str);
    }

    @Override
    final Map<String, BaseBridge.Handler2> createHandlers() {
        HashMap hashMap = new HashMap();
        char key = (char) (((android.os.Process.getThreadPriority(0) + 20) >> 6) + 8110);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        hashMap.put(decryptString(key, (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 127,
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext bridgeContext) {
                return AdEventBridge.getAdUnitId((AdInfo) list.get(0));
            }
        });
        float complexToFloat = TypedValue.complexToFloat(0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        hashMap.put(decryptString((char) (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1),
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 139,
                (android.os.Process.myTid() >> 22) + 10).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext bridgeContext) {
                return AdEventBridge.getRawData((ImpressionData) list.get(0));
            }
        });
        int start = 143 - (ViewConfiguration.getLongPressTimeout() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        hashMap.put(decodeString(true, start, (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 8,
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 20, "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext bridgeContext) {
                AdEventBridge.setVideoListener((VideoController) list.get(0), (VideoEventListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeString(true, AndroidCharacter.getMirror('0') + 96, View.MeasureSpec.getSize(0) + 17,
                20 - View.getDefaultSize(0, 0), "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext bridgeContext) {
                return AdEventBridge.getInterstitialInfo((InterstitialAd) list.get(0));
            }
        });
        hashMap.put(decodeString(false, TextUtils.getCapsMode("", 0, 0) + 143, 14 - (ViewConfiguration.getEdgeSlop() >> 16),
                KeyEvent.keyCodeFromString("") + 15, "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext bridgeContext) {
                return AdEventBridge.getRewardAmount((Reward) list.get(0));
            }
        });
        hashMap.put(decryptString((char) (ExpandableListView.getPackedPositionGroup(0L) + 36916),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 149, 13 - TextUtils.getOffsetAfter("", 0)).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext bridgeContext) {
                return AdEventBridge.getRewardType((Reward) list.get(0));
            }
        });
        int start1 = TextUtils.indexOf("", "") + 138;
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        hashMap.put(decodeString(false, start1, 9 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1),
                17 - (ViewConfiguration.getKeyRepeatDelay() >> 16), "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext bridgeContext) {
                return AdEventBridge.getRewardedInfo((RewardedAd) list.get(0));
            }
        });
        hashMap.put(decodeString(true, TextUtils.indexOf("", '0', 0) + 142, 13 - TextUtils.indexOf("", '0', 0),
                ImageFormat.getBitsPerPixel(0) + 27, "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext bridgeContext) {
                AdEventBridge.setRewardedListener((RewardedAd) list.get(0), (RewardedAdEventListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decryptString((char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 162 - (KeyEvent.getMaxKeyCode() >> 16),
                29 - TextUtils.indexOf("", '0', 0)).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext bridgeContext) {
                AdEventBridge.setInterstitialListener((InterstitialAd) list.get(0), (InterstitialAdEventListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeString(true, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 138,
                10 - ExpandableListView.getPackedPositionChild(0L), TextUtils.indexOf("", "", 0, 0) + 15, "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext bridgeContext) {
                return AdEventBridge.getMediaUrl((MediaFile) list.get(0));
            }
        });
        hashMap.put(decodeString(false, TextUtils.indexOf("", '0', 0) + 137,
                15 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), TextUtils.indexOf("", '0', 0) + 20, "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext bridgeContext) {
                return AdEventBridge.getMediaFile((VideoAd) list.get(0));
            }
        });
        hashMap.put(decodeString(true, 137 - (android.os.Process.myTid() >> 22), (ViewConfiguration.getTapTimeout() >> 16) + 1,
                View.resolveSizeAndState(0, 0, 0) + 14, "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext bridgeContext) {
                return AdEventBridge.getVideoAdInfo((VideoAd) list.get(0));
            }
        });
        int start2 = TextUtils.getOffsetBefore("", 0) + 140;
        int rotation2 = 1 - ExpandableListView.getPackedPositionGroup(0L);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        hashMap.put(decodeString(false, start2, rotation2,
                (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 24, "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext bridgeContext) {
                AdEventBridge.setBannerListener((BannerAdView) list.get(0), (BannerAdEventListener) list.get(1));
                return null;
            }
        });
        int i = slotIndex + 35;
        slotCursor = i % 128;
        int i2 = i % 2;
        return hashMap;
    }

    @Override
    public final String getSdkVersion() {
        int i = slotCursor + 83;
        slotIndex = i % 128;
        String libraryVersion = MobileAds.getLibraryVersion();
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i2 = slotCursor + 59;
        slotIndex = i2 % 128;
        if (i2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return libraryVersion;
    }

    @Override
    final Class resolveClass(String str) {
        int c;
        switch (str.hashCode()) {
            case -1850459313: {
                if (str.equals(decodeString(true, TextUtils.getOffsetAfter("", 0) + 141, Color.argb(0, 0, 0, 0) + 6,
                        6 - TextUtils.getCapsMode("", 0, 0), "").intern())) {
                    int i = slotIndex + 51;
                    slotCursor = i % 128;
                    c = i % 2 == 0 ? 99 : 14;
                    break;
                }
                c = -1;
                break;
            }
            case -1836618638: {
                if (str.equals(decryptString((char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                        ViewConfiguration.getKeyRepeatTimeout() >> 16, 9 - TextUtils.indexOf("", '0')).intern())) {
                    c = 0;
                    break;
                }
                c = -1;
                break;
            }
            case -1666698098: {
                char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (str.equals(decryptString(key, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 62,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 8).intern())) {
                    c = 6;
                    break;
                }
                c = -1;
                break;
            }
            case -1401317165: {
                if (str.equals(decodeString(true, 142 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        10 - TextUtils.getOffsetAfter("", 0), View.MeasureSpec.getMode(0) + 18, "").intern())) {
                    c = 10;
                    break;
                }
                c = -1;
                break;
            }
            case -1338246468: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decodeString(true, 136 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        MotionEvent.axisFromString("") + 16, KeyEvent.getDeadChar(0, 0) + 41, "").intern())) {
                    c = 8;
                    break;
                }
                c = -1;
                break;
            }
            case -1139615429: {
                if (str.equals(decryptString((char) (-1 - TextUtils.indexOf("", '0')), 10 - KeyEvent.normalizeMetaState(0),
                        39 - View.MeasureSpec.getSize(0)).intern())) {
                    c = 1;
                    break;
                }
                c = -1;
                break;
            }
            case -1115843213: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18861);
                int offset = 49 - Color.red(0);
                long elapsedRealtime1 = SystemClock.elapsedRealtime();
                if (!str.equals(decryptString(key, offset, (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 13).intern())) {
                    c = -1;
                    break;
                }
                int i = slotCursor + 117;
                slotIndex = i % 128;
                c = i % 2 != 0 ? 2 : 5;
                break;
            }
            case -650052115: {
                if (str.equals(decryptString((char) TextUtils.getOffsetBefore("", 0), 86 - (KeyEvent.getMaxKeyCode() >> 16),
                        23 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    int i = slotIndex + 49;
                    slotCursor = i % 128;
                    int i2 = i % 2;
                    c = 17;
                    break;
                }
                c = -1;
                break;
            }
            case -610771047: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (!str.equals(decryptString((char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                        (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 117,
                        10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    c = -1;
                    break;
                }
                int i = slotIndex;
                int i2 = i + 49;
                slotCursor = i2 % 128;
                c = i2 % 2 == 0 ? 62 : 20;
                i += 3;
                slotCursor = i % 128;
                int i3 = i % 2;
                break;
            }
            case -609786639: {
                int start = MotionEvent.axisFromString("") + 137;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (str.equals(decodeString(false, start, 10 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        10 - (android.os.Process.myTid() >> 22), "").intern())) {
                    c = 15;
                    break;
                }
                c = -1;
                break;
            }
            case -572702516: {
                int start = KeyEvent.keyCodeFromString("") + 140;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decodeString(false, start,
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 10,
                        8 - ExpandableListView.getPackedPositionChild(0L), "").intern())) {
                    c = 3;
                    break;
                }
                c = -1;
                break;
            }
            case -564429827: {
                if (str.equals(decodeString(true, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 140,
                        2 - ((android.os.Process.getThreadPriority(0) + 20) >> 6), 22 - MotionEvent.axisFromString(""), "").intern())) {
                    c = 16;
                    break;
                }
                c = -1;
                break;
            }
            case -150968480: {
                if (str.equals(decryptString((char) (37450 - View.MeasureSpec.getSize(0)), View.MeasureSpec.getSize(0) + 109,
                        9 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    int i = slotCursor + 27;
                    slotIndex = i % 128;
                    c = i % 2 != 0 ? 120 : 18;
                    break;
                }
                c = -1;
                break;
            }
            case 308060116: {
                int start = ExpandableListView.getPackedPositionGroup(0L) + 136;
                int rotation = 9 - KeyEvent.normalizeMetaState(0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodeString(false, start, rotation,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 12, "").intern())) {
                    c = 7;
                    break;
                }
                c = -1;
                break;
            }
            case 320151695: {
                if (str.equals(decryptString((char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                        72 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        14 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    c = 12;
                    break;
                }
                c = -1;
                break;
            }
            case 871099991: {
                int start = 143 - (ViewConfiguration.getLongPressTimeout() >> 16);
                int rotation = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decodeString(true, start, rotation,
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 14, "").intern())) {
                    int i = slotCursor + 33;
                    slotIndex = i % 128;
                    int i2 = i % 2;
                    c = 9;
                    break;
                }
                c = -1;
                break;
            }
            case 957243679: {
                int start = 138 - TextUtils.lastIndexOf("", '0', 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decodeString(true, start, scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1,
                        20 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), "").intern())) {
                    c = 11;
                    break;
                }
                c = -1;
                break;
            }
            case 1228411167: {
                int start = 142 - View.MeasureSpec.getMode(0);
                int rotation = 17 - TextUtils.indexOf("", '0', 0);
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decodeString(true, start, rotation, (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 26, "").intern())) {
                    c = 13;
                    break;
                }
                c = -1;
                break;
            }
            case 1955530641: {
                int start = 132 - View.MeasureSpec.getMode(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                if (str.equals(decodeString(true, start, 6 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) + 5, "").intern())) {
                    int i = slotIndex + 103;
                    slotCursor = i % 128;
                    int i2 = i % 2;
                    c = 2;
                    break;
                }
                c = -1;
                break;
            }
            case 1955869213: {
                int start = 184 - AndroidCharacter.getMirror('0');
                int rotation = -ExpandableListView.getPackedPositionChild(0L);
                float length = PointF.length(0.0f, 0.0f);
                if (str.equals(decodeString(false, start, rotation, 6 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), "").intern())) {
                    c = 4;
                    break;
                }
                c = -1;
                break;
            }
            case 2117435870: {
                int start = Color.red(0) + 134;
                float maxVolume = AudioTrack.getMaxVolume();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (!str.equals(decodeString(false, start, (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 1,
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 6, "").intern())) {
                    c = -1;
                    break;
                }
                c = 19;
                break;
            }
            default:
                c = -1;
                break;
        }
        switch (c) {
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
                int i = slotIndex + 89;
                slotCursor = i % 128;
                int i2 = i % 2;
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

    private static String getAdUnitId(AdInfo adInfo) {
        int i = slotCursor + 107;
        slotIndex = i % 128;
        int i2 = i % 2;
        String adUnitId = adInfo.getAdUnitId();
        int i3 = slotCursor + 93;
        slotIndex = i3 % 128;
        if ((i3 % 2 != 0 ? '#' : '9') != '#') {
            return adUnitId;
        }
        Object obj = null;
        obj.hashCode();
        return adUnitId;
    }

    private static String getRawData(ImpressionData impressionData) {
        int i = slotCursor + 63;
        slotIndex = i % 128;
        boolean z = i % 2 != 0;
        String rawData = impressionData.getRawData();
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
        int i2 = slotCursor + 99;
        slotIndex = i2 % 128;
        int i3 = i2 % 2;
        return rawData;
    }

    private static void setVideoListener(VideoController videoController, VideoEventListener videoEventListener) {
        int i = slotCursor + 87;
        slotIndex = i % 128;
        int i2 = i % 2;
        videoController.setVideoEventListener(videoEventListener);
        if (i2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    private static AdInfo getInterstitialInfo(InterstitialAd interstitialAd) {
        int i = slotIndex + 81;
        slotCursor = i % 128;
        int i2 = i % 2;
        AdInfo info = interstitialAd.getInfo();
        int i3 = slotIndex + 31;
        slotCursor = i3 % 128;
        int i4 = i3 % 2;
        return info;
    }

    private static int getRewardAmount(Reward reward) {
        int i = slotCursor + 3;
        slotIndex = i % 128;
        int i2 = i % 2;
        int amount = reward.getAmount();
        int i3 = slotIndex + 87;
        slotCursor = i3 % 128;
        int i4 = i3 % 2;
        return amount;
    }

    private static String getRewardType(Reward reward) {
        int i = slotIndex + 73;
        slotCursor = i % 128;
        int i2 = i % 2;
        String type = reward.getType();
        int i3 = slotIndex + 33;
        slotCursor = i3 % 128;
        int i4 = i3 % 2;
        return type;
    }

    private static AdInfo getRewardedInfo(RewardedAd rewardedAd) {
        int i = slotIndex + 63;
        slotCursor = i % 128;
        boolean z = i % 2 == 0;
        AdInfo info = rewardedAd.getInfo();
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
        int i2 = slotCursor + 109;
        slotIndex = i2 % 128;
        int i3 = i2 % 2;
        return info;
    }

    private static void setRewardedListener(RewardedAd rewardedAd, RewardedAdEventListener rewardedAdEventListener) {
        int i = slotCursor + 31;
        slotIndex = i % 128;
        boolean z = i % 2 != 0;
        rewardedAd.setAdEventListener(rewardedAdEventListener);
        if (z) {
            int i4 = 70 / 0;
        }
        int i2 = slotIndex + 41;
        slotCursor = i2 % 128;
        int i3 = i2 % 2;
    }

    private static void setInterstitialListener(InterstitialAd interstitialAd, InterstitialAdEventListener interstitialAdEventListener) {
        int i = slotIndex + 115;
        slotCursor = i % 128;
        int i2 = i % 2;
        interstitialAd.setAdEventListener(interstitialAdEventListener);
        int i3 = slotCursor + 71;
        slotIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    private static String getMediaUrl(MediaFile mediaFile) {
        int i = slotCursor + 87;
        slotIndex = i % 128;
        int i2 = i % 2;
        String url = mediaFile.getUrl();
        if ((i2 != 0 ? '%' : '3') != '3') {
            Object obj = null;
            obj.hashCode();
        }
        return url;
    }

    private static MediaFile getMediaFile(VideoAd videoAd) {
        int i = slotIndex + 113;
        slotCursor = i % 128;
        int i2 = i % 2;
        MediaFile mediaFile = videoAd.getMediaFile();
        int i3 = slotIndex + 121;
        slotCursor = i3 % 128;
        int i4 = i3 % 2;
        return mediaFile;
    }

    private static String getVideoAdInfo(VideoAd videoAd) {
        int i = slotCursor + 43;
        slotIndex = i % 128;
        int i2 = i % 2;
        String info = videoAd.getInfo();
        int i3 = slotIndex + 33;
        slotCursor = i3 % 128;
        if ((i3 % 2 == 0 ? 'F' : '.') != '.') {
            Object obj = null;
            obj.hashCode();
        }
        return info;
    }

    private static void setBannerListener(BannerAdView bannerAdView, BannerAdEventListener bannerAdEventListener) {
        int i = slotCursor + 123;
        slotIndex = i % 128;
        boolean z = i % 2 != 0;
        bannerAdView.setBannerAdEventListener(bannerAdEventListener);
        if (z) {
            int i2 = 55 / 0;
        }
    }

    // XORs a slice of the encoded table with a position-dependent key
    private static String decryptString(char key, int offset, int length) {
        String result;
        synchronized (CipherState.LOCK) {
            char[] chars = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                chars[CipherState.index] = (char) (int) (encodedChars[CipherState.index + offset] ^ CipherState.index * xorKey ^ key);
                CipherState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    // Shifts each character, then optionally rotates and reverses the result
    private static String decodeString(boolean reverse, int shift, int rotation, int length, String source) {
        char[] sourceChars = source != null ? source.toCharArray() : null;
        String result;
        synchronized (ShiftCipherState.lock) {
            char[] chars = new char[length];
            ShiftCipherState.index = 0;
            while (ShiftCipherState.index < length) {
                ShiftCipherState.current = sourceChars[ShiftCipherState.index];
                chars[ShiftCipherState.index] = (char) (ShiftCipherState.current + shift);
                chars[ShiftCipherState.index] -= charOffset;
                ShiftCipherState.index++;
            }
            if (rotation > 0) {
                ShiftCipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - ShiftCipherState.rotation, ShiftCipherState.rotation);
                System.arraycopy(copy, ShiftCipherState.rotation, chars, 0, length - ShiftCipherState.rotation);
            }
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
