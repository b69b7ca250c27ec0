/*
 * Exposes a fixed set of GDT ad SDK lookups to the generic bridge layer in BaseBridge.
 * resolveClass maps a name string to one GDT ad class, or returns null if the name is unknown.
 * createHandlers registers six handlers under names built at run time by decodeXor or decodeKeyed.
 * Each handler calls a package-level wrapper, which delegates to a private reader that makes the
 * real SDK call. Nearly every method also rewrites the two shared static counters, flowSeed and
 * flowCounter, modulo 128, and branches on their parity between paths that make the same SDK call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GdtSdkBridge extends BaseBridge {
    /**
     * Shared counter that starts at 1. Methods set it to the other counter plus a constant,
     * reduced modulo 128, so after its first write it stays in 0..127 and the sums never overflow.
     */
    private static int flowSeed = 1;
    /**
     * Mixed into every char that decodeKeyed produces, multiplied by that char's offset past the
     * four-char header.
     */
    private static long keyedCipherKey = 6926385153147482502L;
    /**
     * Partner counter to flowSeed. It starts at 0 and is written the same way, as flowSeed plus a
     * constant modulo 128.
     */
    private static int flowCounter;
    /**
     * XORed into every char that decodeXor produces; only its low 16 bits survive the cast back to
     * char.
     */
    private static long xorCipherKey = 6611441806487699787L;

    /**
     * Returns the ad manager from loadAdManager. The parity of flowCounter + 5 picks the branch.
     * For example, with flowCounter at 0, next is 5 and odd, so the plain else path runs and
     * flowSeed becomes 5.
     */
    static IGDTAdManager adManager() {
        int next = flowCounter + 5;
        flowSeed = next % 128;
        IGDTAdManager manager;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            manager = loadAdManager();
            try {
                int trap = 34 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            manager = loadAdManager();
        }
        return manager;
    }

    /**
     * Backs one handler: returns the extra-info map of any LiteAbstractAD through readExtraInfo.
     * With flowCounter at 0, next is 123, which is odd, so branch is 25 and the block after the
     * read is skipped.
     */
    static Map extraInfoOf(LiteAbstractAD ad) {
        int next = flowCounter + 123;
        flowSeed = next % 128;
        int branch = next % 2 == 0 ? 33 : 25;
        Map<String, Object> map = readExtraInfo(ad);
        if (branch != 25) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Rewrites flowCounter from the current flowSeed so that the next wrapper call sees a
        // different parity.
        int after = flowSeed + 109;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return map;
    }

    /**
     * Backs one handler: returns the exts map of a reward video ad by way of readExts. The parity
     * of flowSeed + 25 decides whether the block after the read runs.
     */
    static Map extsOf(RewardVideoAD ad) {
        int next = flowSeed + 25;
        flowCounter = next % 128;
        int branch = next % 2 != 0 ? 43 : 34;
        Map<String, String> map = readExts(ad);
        if (branch != 34) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return map;
    }

    /**
     * Backs one handler: returns the integer reward ad type read by readRewardAdType. The counter
     * updates before and after the read do not change the returned value.
     */
    static int rewardAdTypeOf(RewardVideoAD ad) {
        int next = flowCounter + 41;
        flowSeed = next % 128;
        int parity = next % 2;
        int type = readRewardAdType(ad);
        int after = flowCounter + 15;
        flowSeed = after % 128;
        int afterParity = after % 2;
        return type;
    }

    /**
     * Backs one handler: returns the ext map of a unified interstitial ad through
     * readInterstitialExt, updating flowCounter before and after the read.
     */
    static Map interstitialExtOf(UnifiedInterstitialAD ad) {
        int next = flowSeed + 11;
        flowCounter = next % 128;
        int parity = next % 2;
        Map map = readInterstitialExt(ad);
        int after = flowSeed + 95;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return map;
    }

    /**
     * Backs one handler: returns the app ID string held by an APPStatus, read through readAppId.
     */
    static String appIdOf(APPStatus status) {
        int next = flowCounter + 93;
        flowSeed = next % 128;
        int parity = next % 2;
        String appId = readAppId(status);
        int after = flowCounter + 95;
        flowSeed = after % 128;
        int afterParity = after % 2;
        return appId;
    }

    /**
     * The name is passed unchanged to BaseBridge, which owns how bridges are identified.
     */
    public GdtSdkBridge(String name) {
        super(name);
    }

    @Override
    public final String getSdkVersion() {
        int next = flowSeed + 69;
        flowCounter = next % 128;
        String integrationSDKVersion;
        if ((next % 2 != 0 ? 96 : 57) != 96) {
            integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
        } else {
            integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
            try {
                int trap = 71 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return integrationSDKVersion;
    }

    @Override
    final Class resolveClass(String name) {
        // Dispatches on the hash code first, then confirms each hit with equals, because different
        // strings can share a hash. A hash hit whose string differs sets index to -1, and an
        // unlisted hash reaches default and also gets -1.
        int hashCode = name.hashCode();
        // Starts at 11. The -287046183 case only overwrites index on a mismatch, so a match there
        // keeps 11 and resolves to RewardvideoPortraitADActivity.
        int index = 11;
        // noMatch and match are plain constants compared against the equals outcome in two cases;
        // they are never reassigned.
        int noMatch = 16;
        int match = 1;
        switch (hashCode) {
            case -1950656211:
                // Each key is a constant adjusted by an Android call. For these arguments,
                // resolveSizeAndState with a zero measure spec returns 0, so the key is the
                // constant itself.
                if (name.equals(decodeXor("",
                        64763 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -1537668511:
                if (name.equals(decodeXor("",
                        61091 - AndroidCharacter.getMirror('0')).intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case -1192770783:
                if (name.equals(decodeKeyed("",
                        Color.argb(0, 0, 0, 0)).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case -1125491209:
                {
                    // elapsedRealtime is positive once the device has booted, so its sign is 1 and
                    // the key passed is 1 - 1 = 0.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if ((name.equals(decodeKeyed("",
                            1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern()) ? 17 : 92) != 17) {
                        index = -1;
                        break;
                    }
                    index = 25;
                    break;
                }
            case -1040623465:
                if ((!name.equals(decodeKeyed("",
                        -1 - TextUtils.lastIndexOf("", '0')).intern()) ? 0 : match) != 0) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -839956733:
                if ((name.equals(decodeXor("",
                        Color.red(0) + 64709).intern()) ? 2 : 52) != 52) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case -570955421:
                if (name.equals(decodeKeyed("",
                        -1 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    int step = flowCounter + 19;
                    flowSeed = step % 128;
                    int parity = step % 2;
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case -427681737:
                if (name.equals(decodeXor("", 27336 - TextUtils.indexOf("", '0'))
                        .intern())) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            case -358530385:
                if (name.equals(decodeKeyed("",
                        TextUtils.getOffsetAfter("", 0)).intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case -311779863:
                {
                    // The default scroll friction is positive, so the sign term is 1 and the key
                    // becomes 1 - 1 = 0.
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if ((name.equals(decodeKeyed("",
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1).intern()) ? 0 : 1) != 1) {
                        index = 10;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -301299368:
                {
                    // complexToFraction of 0 yields 0.0, so the sign expression gives 0, which is
                    // the key.
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decodeKeyed("",
                            complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1).intern())) {
                        index = 22;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -287046183:
                if ((name.equals(decodeKeyed("",
                        Color.alpha(0)).intern()) ? 59 : 45) != 59) {
                    index = -1;
                }
                break;
            case -207731435:
                if ((name.equals(decodeKeyed("",
                        ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern()) ? 50 : 30) != 50) {
                    index = -1;
                    break;
                }
                index = 8;
                break;
            case 2003474:
                if (name.equals(decodeXor("", (KeyEvent.getMaxKeyCode() >> 16) + 37307).intern())) {
                    int step = flowSeed + 123;
                    flowCounter = step % 128;
                    index = step % 2 != 0 ? 71 : 23;
                    break;
                }
                index = -1;
                break;
            case 167349330:
                if (name.equals(decodeXor("",
                        43711 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    int step = flowCounter + 11;
                    flowSeed = step % 128;
                    int parity = step % 2;
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 555831221:
                if (name.equals(decodeXor("",
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 36161).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case 796884557:
                if (name.equals(decodeXor("",
                        TextUtils.indexOf("", '0', 0, 0) + 28278).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 814717722:
                if (name.equals(decodeXor("",
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 25523).intern())) {
                    int step = flowCounter + 47;
                    flowSeed = step % 128;
                    int parity = step % 2;
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 937653587:
                if (name.equals(decodeKeyed("",
                        TextUtils.indexOf("", '0') + 1).intern())) {
                    index = 21;
                    break;
                }
                index = -1;
                break;
            case 1265986405:
                if ((name.equals(decodeXor("",
                        47040 - MotionEvent.axisFromString("")).intern()) ? 1 : 0) != 1) {
                    index = -1;
                    break;
                }
                index = 6;
                break;
            case 1305853839:
                if ((name.equals(decodeXor("",
                        26017 - View.combineMeasuredStates(0, 0)).intern()) ? 13 : noMatch) != 13) {
                    index = -1;
                    break;
                }
                index = 15;
                break;
            case 1336889139:
                if (name.equals(decodeXor("",
                        TextUtils.getCapsMode("", 0, 0) + 29383).intern())) {
                    int step = flowCounter + 65;
                    flowSeed = step % 128;
                    if (step % 2 == 0) {
                        index = 9;
                        break;
                    }
                    index = 24;
                    break;
                }
                index = -1;
                break;
            case 1773421109:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decodeXor("",
                            19531 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                        index = 14;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1874129984:
                if ((name.equals(decodeXor("",
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 43049).intern()) ? 25 : 2) != 25) {
                    index = -1;
                    break;
                }
                index = 0;
                break;
            case 1958130193:
                if (name.equals(decodeXor("",
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 37397).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case 2111488863:
                if (name.equals(decodeKeyed("",
                        ViewConfiguration.getFadingEdgeLength() >> 16).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Maps the case index to a class. Indices 1 and 2, 3 and 4, 5 and 6, 7 and 8, 9 and 10,
        // and 11 and 12 each share one activity class, so two different names resolve to the same
        // class. An index of -1 falls to default and returns null.
        switch (index) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                {
                    // The listener class is fetched before the counter step. The result on the
                    // normal path is the same class as in the other cases, with no lookup by name.
                    Class<UnifiedBannerADListener> listenerClass = UnifiedBannerADListener.class;
                    int step = flowCounter + 29;
                    flowSeed = step % 128;
                    if (step % 2 == 0) {
                        try {
                            int trap = 64 / 0;
                            return listenerClass;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return listenerClass;
                }
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BaseBridge.Handler> createHandlers() {
        // Each handler reads only args.get(0) and casts it to the type its wrapper expects. An
        // empty list makes List.get throw IndexOutOfBoundsException, and an argument of another
        // type throws ClassCastException. The first handler ignores args entirely.
        Map<String, BaseBridge.Handler> handlers = new HashMap<>();
        // The name for each handler comes from decodeKeyed or decodeXor with a key computed at
        // call time. BaseBridge callers must use exactly these strings to reach a handler.
        handlers.put(decodeKeyed("",
                View.resolveSizeAndState(0, 0, 0)).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return GdtSdkBridge.adManager();
            }
        });
        // Expects an APPStatus as the first argument and answers with its app ID string.
        handlers.put(decodeXor("",
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 55399).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return GdtSdkBridge.appIdOf((APPStatus) args.get(0));
            }
        });
        // Accepts any LiteAbstractAD subclass, because extraInfoOf is typed on the shared base
        // class.
        handlers.put(decodeXor("",
                7753 - Gravity.getAbsoluteGravity(0, 0)).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return GdtSdkBridge.extraInfoOf((LiteAbstractAD) args.get(0));
            }
        });
        // Both this handler and the next expect a RewardVideoAD; one returns the integer ad type
        // and the other the exts map.
        handlers.put(decodeXor("",
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 8053).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return GdtSdkBridge.rewardAdTypeOf((RewardVideoAD) args.get(0));
            }
        });
        handlers.put(decodeXor("",
                44371 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return GdtSdkBridge.extsOf((RewardVideoAD) args.get(0));
            }
        });
        // Expects a UnifiedInterstitialAD and returns its ext map.
        handlers.put(decodeXor("",
                40939 - View.MeasureSpec.getMode(0)).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return GdtSdkBridge.interstitialExtOf((UnifiedInterstitialAD) args.get(0));
            }
        });
        // The counter step runs after all six handlers are put, and does not change the returned
        // map.
        int next = flowCounter + 99;
        flowSeed = next % 128;
        int parity = next % 2;
        return handlers;
    }

    /**
     * Fetches the manager from GDTAdSdk.getGDTAdManger, spelled as the library spells it. Both
     * parity branches make that same call.
     */
    private static IGDTAdManager loadAdManager() {
        int next = flowCounter + 47;
        flowSeed = next % 128;
        IGDTAdManager manager;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            manager = GDTAdSdk.getGDTAdManger();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            manager = GDTAdSdk.getGDTAdManger();
        }
        return manager;
    }

    /**
     * Reads the app ID straight from the status object. A null status throws NullPointerException
     * at getAPPID before any counter after the read is updated.
     */
    private static String readAppId(APPStatus status) {
        int next = flowSeed + 29;
        flowCounter = next % 128;
        int parity = next % 2;
        String appid = status.getAPPID();
        int after = flowSeed + 69;
        flowCounter = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 0) {
            try {
                int trap = 10 / 0;
                return appid;
            } catch (Throwable e) {
                throw e;
            }
        }
        return appid;
    }

    /**
     * Reads the map from LiteAbstractAD.getExtraInfo and returns it as typed Map<String, Object>
     * through an unchecked assignment.
     */
    private static Map<String, Object> readExtraInfo(LiteAbstractAD ad) {
        int next = flowSeed + 85;
        flowCounter = next % 128;
        int branch = next % 2 != 0 ? 0 : 1;
        Map extraInfo = ad.getExtraInfo();
        if (branch == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Advances flowSeed from flowCounter, which was just set at the top of this method, so the
        // two counters move in turn.
        int after = flowCounter + 43;
        flowSeed = after % 128;
        if ((after % 2 == 0 ? 17 : 34) != 34) {
            try {
                int trap = 53 / 0;
                return extraInfo;
            } catch (Throwable e) {
                throw e;
            }
        }
        return extraInfo;
    }

    /**
     * Reads the reward ad type from the ad. The counter parity decides which follow-up block runs;
     * the value read is what the normal path returns.
     */
    private static int readRewardAdType(RewardVideoAD ad) {
        int next = flowSeed + 69;
        flowCounter = next % 128;
        int branch = next % 2 != 0 ? 3 : 26;
        int rewardAdType = ad.getRewardAdType();
        if (branch != 26) {
            try {
                ((GdtSdkBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = flowCounter + 125;
        flowSeed = after % 128;
        if ((after % 2 == 0 ? 44 : 26) != 26) {
            try {
                int trap = 85 / 0;
                return rewardAdType;
            } catch (Throwable e) {
                throw e;
            }
        }
        return rewardAdType;
    }

    /**
     * Returns RewardVideoAD.getExts as a raw map assigned to Map<String, String>, so the element
     * types are not checked here.
     */
    private static Map<String, String> readExts(RewardVideoAD ad) {
        int next = flowCounter + 49;
        flowSeed = next % 128;
        int branch = next % 2 == 0 ? 0 : 1;
        Map exts = ad.getExts();
        if (branch != 1) {
            try {
                ((GdtSdkBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return exts;
    }

    /**
     * Returns UnifiedInterstitialAD.getExt as a raw Map, then moves flowSeed on from flowCounter.
     */
    private static Map readInterstitialExt(UnifiedInterstitialAD ad) {
        int next = flowSeed + 7;
        flowCounter = next % 128;
        int branch = next % 2 != 0 ? 4 : 86;
        Map ext = ad.getExt();
        if (branch != 86) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = flowCounter + 117;
        flowSeed = after % 128;
        int afterParity = after % 2;
        return ext;
    }

    // Decodes an obfuscated string by XOR-ing each char with its position times the key.
    private static String decodeXor(String encoded, int key) {
        // A null input leaves chars null, and chars.length then throws NullPointerException inside
        // the lock.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        // XorCipherState keeps key and index in static fields shared by every caller. Holding its
        // lock for the whole loop stops two threads from overwriting each other's position or key
        // mid-string.
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char[] result = new char[chars.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < chars.length) {
                // Char i becomes the input char XOR (i times key) XOR xorCipherKey, truncated to
                // 16 bits. At i = 0 the product term is 0, so only xorCipherKey alters the first
                // char.
                result[XorCipherState.index] = (char) (int) (chars[XorCipherState.index] ^ XorCipherState.index * XorCipherState.key ^ xorCipherKey);
                XorCipherState.index++;
            }
            decoded = new String(result);
        }
        return decoded;
    }

    // Decodes an obfuscated string whose first four chars hold the per-string key.
    private static String decodeKeyed(String encoded, int seed) {
        // As in decodeXor, a null input passes null on, here into KeyedCipherState.expand.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        // Guards the static index and offset in KeyedCipherState for the same reason that
        // decodeXor locks its state.
        synchronized (KeyedCipherState.lock) {
            // expand builds the working array from keyedCipherKey, the input chars and the seed.
            // The loop below treats its first four entries as a header that it reads but leaves
            // unchanged.
            char[] result = KeyedCipherState.expand(keyedCipherKey, chars, seed);
            KeyedCipherState.index = 4;
            while (KeyedCipherState.index < result.length) {
                KeyedCipherState.offset = KeyedCipherState.index - 4;
                // Each char after the header is XORed with header char index % 4 and with its
                // offset times keyedCipherKey. At index 5, for example, the offset is 1, so it is
                // mixed with header char 1 and with the key once.
                result[KeyedCipherState.index] = (char) (int) (result[KeyedCipherState.index] ^ result[KeyedCipherState.index % 4] ^ KeyedCipherState.offset * keyedCipherKey);
                KeyedCipherState.index++;
            }
            // Drops the four header chars, so the result is four chars shorter than the working
            // array.
            decoded = new String(result, 4, result.length - 4);
        }
        return decoded;
    }

    /**
     * Exposes the inherited hashCode under a private name, bypassing any override defined in this
     * class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
