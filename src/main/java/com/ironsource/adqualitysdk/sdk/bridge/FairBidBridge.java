/*
 * Lets a generic bridge layer reach a fixed set of FairBid SDK classes and values through string
 * keys. resolveClass turns a lookup name into one FairBid class and returns null for any other
 * name. createHandlers builds a map from lookup keys to Handler objects, and each handler casts
 * its first argument and forwards it to one private static accessor that reads a FairBid value or
 * sets a listener. getSdkVersion reads a static version field by reflection. Every lookup name and
 * key is produced at run time by decrypt or decode, which each lock a shared object while they
 * update shared static index state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FairBidBridge extends BaseBridge {
    /**
     * counter and cursor are shared mutable step values. Almost every method adds a constant to
     * one of them and stores the result modulo 128 in the other, so both stay in 0..127 and depend
     * on the order of earlier calls from any thread.
     */
    private static int counter;
    private static int cursor = 1;
    /**
     * key0 through key3 are the round keys mixed into every round of decrypt. Changing any one of
     * them changes every string decrypt returns, including class lookup names, handler keys and
     * reflected field names.
     */
    private static char key1 = '\u0697';
    private static char key0 = '\uab7b';
    /**
     * Subtracted from every character in decode after the offset is added, so the net shift per
     * character is offset minus 182. For example, an offset of 285 gives a net shift of +103, with
     * char arithmetic wrapping at 16 bits.
     */
    private static int shiftBase = 182;
    private static char key3 = '\uaf00';
    private static char key2 = '\u7ea2';

    /**
     * Passes the bridge name to BaseBridge unchanged; this class keeps no instance state of its
     * own.
     */
    public FairBidBridge(String name) {
        super(name);
    }

    // Resolves a FairBid class from its encoded lookup name.
    @Override
    final Class resolveClass(String name) {
        // Lookup is two-stage. The name's hashCode selects a case, and that case then compares the
        // name with a decoded string. A different name that shares the hash therefore ends at
        // index -1 instead of resolving to a wrong class.
        int step = counter + 43;
        cursor = step % 128;
        int parity = step % 2;
        int hashCode = name.hashCode();
        // Starts at 14 because one case leaves index untouched when its name matches, so that name
        // resolves to CachedAd. Every other matching case writes its own index, and every mismatch
        // writes -1.
        int index = 14;
        int one = 1;
        int zero = 0;
        // A null name throws NullPointerException here, because hashCode is called before any
        // comparison.
        switch (hashCode) {
            case -2041833493:
                // The second argument of decrypt is how many characters of the decrypted buffer
                // are kept. TextUtils.indexOf with an empty needle returns the start position 0,
                // so 11 characters are kept here.
                if (name.equals(decrypt("",
                        11 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case -1598046662:
                if (name.equals(decrypt("",
                        15 - Drawable.resolveOpacity(0, 0)).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case -1115843213:
                // The ternary maps the equals result to one of two constants and then tests
                // against one of them. (equals ? 65 : 9) != 9 is true only when the names match,
                // so a match gives index 9.
                if ((name.equals(decode(false, 285 - TextUtils.indexOf("", "", 0, 0),
                        10 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 14 - TextUtils.getTrimmedLength(""),
                        "").intern()) ? 65 : 9) != 9) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case -847426041:
                // Inverted form of the same test: !equals ? 0 : one produces 1 only when the names
                // match, so the != 0 check passes exactly on a match.
                if ((!name.equals(decode(true, (byte) KeyEvent.getModifierMetaStateMask() + 286,
                        13 - KeyEvent.normalizeMetaState(0),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 20,
                        "").intern()) ? 0 : one) != 0) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case -498060603:
                // Color.blue(0) extracts the low byte of 0, which is 0, so 9 characters are kept;
                // (equals ? 57 : 2) != 2 holds only on a match.
                if ((name.equals(decrypt("", Color.blue(0) + 9).intern()) ? 57 : 2) != 2) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -368841467: {
                // Here a match leaves index at its initial 14, and only a mismatch sets -1, unlike
                // the other cases.
                if ((name.equals(decode(false, 272 - TextUtils.lastIndexOf("", '0', 0, 0),
                        5 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), View.MeasureSpec.getMode(0) + 8,
                        "").intern()) ? 14 : 40) != 14) {
                    index = -1;
                    break;
                }
                int nextStep = cursor + 63;
                counter = nextStep % 128;
                int nextParity = nextStep % 2;
                break;
            }
            case -174936018:
                if (name.equals(decrypt("",
                        7 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case 99044255:
                if (name.equals(decrypt("",
                        12 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case 438795617:
                if (name.equals(decrypt("",
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 14).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 578208537: {
                // The length uses the sign of the uptime. Once the clock has moved past zero the
                // sign is 1, so 8 - 1 gives 7 characters.
                long uptimeMillis = SystemClock.uptimeMillis();
                if ((!name.equals(decrypt("",
                        8 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern()) ? 0 : one) != 0) {
                    int nextStep = cursor + 31;
                    counter = nextStep % 128;
                    int nextParity = nextStep % 2;
                    index = 0;
                    break;
                }
                index = -1;
                break;
            }
            case 769047372:
                // (equals ? 70 : 45) != 70 is true on a mismatch, so this branch is the failure
                // path and a match falls through to index 10.
                if ((name.equals(decode(true, (ViewConfiguration.getEdgeSlop() >> 16) + 288,
                        (ViewConfiguration.getEdgeSlop() >> 16) + 3, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 12,
                        "").intern()) ? 70 : 45) != 70) {
                    index = -1;
                    break;
                }
                index = 10;
                break;
            case 806552769:
                if (name.equals(decrypt("",
                        View.combineMeasuredStates(0, 0) + 11).intern())) {
                    int nextStep = cursor + 21;
                    counter = nextStep % 128;
                    int nextParity = nextStep % 2;
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case 1062384924:
                if (name.equals(decode(true, (ViewConfiguration.getScrollBarSize() >> 8) + 284,
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8,
                        17 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        "").intern())) {
                    int nextStep = cursor + 51;
                    counter = nextStep % 128;
                    if ((nextStep % 2 != 0 ? 23 : 66) != 23) {
                        index = 5;
                        break;
                    }
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 1212533506:
                // (equals ? 1 : zero) != 1 is true only on a mismatch, which gives -1; a matching
                // name reaches index 8.
                if ((name.equals(decode(true, Color.green(0) + 285, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 7,
                        16 - View.resolveSize(0, 0),
                        "").intern()) ? 1 : zero) != 1) {
                    index = -1;
                    break;
                }
                index = 8;
                break;
            case 1297340448: {
                // TextUtils.indexOf on two empty strings returns 0, so the offset is 287.
                // complexToFraction of a zero complex value is 0.0, so its sign is 0 and the
                // rotation is 19.
                int offset = TextUtils.indexOf("", "") + 287;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decode(false, offset,
                        19 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        TextUtils.getOffsetBefore("", 0) + 20,
                        "").intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            }
            case 1775008410:
                if (name.equals(decrypt("",
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11).intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case 1884304309: {
                if ((name.equals(decrypt("",
                        View.MeasureSpec.getMode(0) + 16).intern()) ? 1 : zero) != 1) {
                    index = -1;
                    break;
                }
                int nextStep = cursor + 117;
                counter = nextStep % 128;
                int nextParity = nextStep % 2;
                index = 1;
                break;
            }
            // For this case, Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216 as an
            // int. Adding 16777222 makes the decode length 6.
            case 1955869213:
                if ((!name.equals(decode(true, TextUtils.indexOf("", "") + 279,
                        5 - (ViewConfiguration.getPressedStateDuration() >> 16), Color.rgb(0, 0, 0) + 16777222,
                        "").intern()) ? 1 : zero) != 1) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 1969669106:
                if (name.equals(decrypt("",
                        9 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    int nextStep = counter + 21;
                    cursor = nextStep % 128;
                    int nextParity = nextStep % 2;
                    index = 3;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Maps the index chosen above to a class literal. Index -1, and any value without a case,
        // returns null, so callers must handle null for unrecognised names.
        switch (index) {
            case 0:
                return FairBid.class;
            case 1:
                return MediationManager.class;
            case 2:
                return Constants.AdType.class;
            case 3:
                return FairBid.AdsConfig.class;
            case 4:
                return MediationConfig.class;
            case 5:
                return PlacementsHandler.class;
            case 6:
                return Placement.class;
            case 7: {
                Class<InterstitialListener> listenerClass = InterstitialListener.class;
                int nextStep = counter + 87;
                cursor = nextStep % 128;
                int nextParity = nextStep % 2;
                return listenerClass;
            }
            case 8:
                return RewardedListener.class;
            case 9:
                return ImpressionData.class;
            case 10: {
                Class<Interstitial> interstitialClass = Interstitial.class;
                int nextStep = cursor + 125;
                counter = nextStep % 128;
                int nextParity = nextStep % 2;
                return interstitialClass;
            }
            case 11:
                return PlacementType.class;
            case 12:
                return Rewarded.class;
            case 13:
                return ShowOptions.class;
            case 14:
                return CachedAd.class;
            case 15:
                return NetworkAdapter.class;
            case 16:
                return AdapterPool.class;
            case 17:
                return AdapterConfiguration.class;
            case 18:
                return EventStream.class;
            default:
                return null;
        }
    }

    @Override
    public final String getSdkVersion() {
        // Returns the FairBid version string, trying a direct static field read first and the
        // shared reflection helper second.
        int step = cursor + 27;
        counter = step % 128;
        int parity = step % 2;
        String fallback = null;
        String version;
        try {
            // get(null) works only because the field is static. A missing field, an access failure
            // or a non-String value (through the cast) all throw an Exception, which sends control
            // to the fallback.
            version = (String) FairBid.class
                    .getDeclaredField(decrypt("",
                            View.combineMeasuredStates(0, 0) + 11).intern()).get(null);
        } catch (Exception e) {
            // Falls back to reading the version through the reflection helper.
            try {
                // The helper is asked for a field whose name is decrypted with a different length.
                // Any exception there is swallowed and fallback stays null, so this method can
                // return null when both reads fail.
                fallback = FieldLookupHolder.getInstance().getFieldLookup()
                        .getFieldValue(FairBid.class,
                                decrypt("",
                                        23 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
            } catch (Exception ignored) {
            }
            return fallback;
        }
        // Reached only when the direct read succeeded; the fallback path returns early from inside
        // the catch.
        int nextStep = counter + 79;
        cursor = nextStep % 128;
        int nextParity = nextStep % 2;
        return version;
    }

    @Override
    final Map<String, BaseBridge.Handler> createHandlers() {
        // A new map is built on every call. Since HashMap.put overwrites, two keys that decode to
        // the same string would leave only the later handler.
        Map<String, BaseBridge.Handler> map = new HashMap<>();
        map.put(decrypt("",
                TextUtils.getOffsetAfter("", 0) + 27).intern(), new BaseBridge.Handler() {
            // Handler contract: handle gets the caller's argument list and a BridgeContext. None
            // of these handlers reads the context, and this handler also ignores the arguments.
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getMediationManager();
            }
        });
        map.put(decrypt("",
                ExpandableListView.getPackedPositionType(0L) + 22).intern(), new BaseBridge.Handler() {
            // Like every argument-taking handler here, this one needs at least one element in
            // args, and that element must be the stated type. Otherwise the cast throws
            // ClassCastException. A null element passes the cast but fails inside the accessor.
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getAdTypePlacementType((Constants.AdType) args.get(0));
            }
        });
        map.put(decode(false, (ViewConfiguration.getScrollBarSize() >> 8) + 285, 7 - Color.argb(0, 0, 0, 0),
                29 - (byte) KeyEvent.getModifierMetaStateMask(),
                "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getImpressionPlacementType((ImpressionData) args.get(0));
            }
        });
        map.put(decrypt("",
                29 - KeyEvent.getDeadChar(0, 0)).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getRenderingSdk((ImpressionData) args.get(0));
            }
        });
        // PointF.length(0, 0) is the distance from the origin, 0, so its sign is 0 and 36
        // characters are kept.
        float length = PointF.length(0.0F, 0.0F);
        map.put(decrypt("",
                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 36).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getRenderingSdkVersion((ImpressionData) args.get(0));
            }
        });
        int demandSourceOffset = 284 - TextUtils.getTrimmedLength("");
        int demandSourceRotation = 26 - View.combineMeasuredStates(0, 0);
        // A packed position for group 0 is a non-negative long, so the sign term adds 0 or 1 to
        // the base length of 29.
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        map.put(decode(true, demandSourceOffset, demandSourceRotation, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 29,
                "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getDemandSource((ImpressionData) args.get(0));
            }
        });
        map.put(decrypt("",
                26 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getVariantId((ImpressionData) args.get(0));
            }
        });
        // TextUtils.lastIndexOf of '0' in an empty string returns -1, so the offset becomes 285.
        map.put(decode(true, 284 - TextUtils.lastIndexOf("", '0'), (ViewConfiguration.getJumpTapTimeout() >> 16) + 1,
                25 - android.os.Process.getGidForName(""),
                "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // getNetPayout returns a primitive double, which is boxed to Double when returned
                // as Object.
                return getNetPayout((ImpressionData) args.get(0));
            }
        });
        map.put(decrypt("",
                27 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getCreativeId((ImpressionData) args.get(0));
            }
        });
        map.put(decode(false, View.MeasureSpec.getSize(0) + 285, Color.rgb(0, 0, 0) + 16777234,
                TextUtils.lastIndexOf("", '0', 0, 0) + 34,
                "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getAdvertiserDomain((ImpressionData) args.get(0));
            }
        });
        // Thread CPU time is never below zero, so comparing it with -1 always yields 1 and the
        // length is 27.
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        map.put(decrypt("",
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 26).intern(),
                new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getCampaignId((ImpressionData) args.get(0));
            }
        });
        // -16776937 minus opaque black (-16777216) gives an offset of 279. Color.alpha(0) is 0, so
        // the rotation is 1. TextUtils.indexOf of a char missing from an empty string is -1, so
        // the length is 8.
        map.put(decode(true, -16776937 - Color.rgb(0, 0, 0), 1 - Color.alpha(0), 7 - TextUtils.indexOf("", '0'),
                "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getAppId((FairBid.AdsConfig) args.get(0));
            }
        });
        int storeOffset = Color.green(0) + 287;
        // getPackedPositionGroup(0L) is 0, so the rotation is 6.
        int storeRotation = 6 - ExpandableListView.getPackedPositionGroup(0L);
        long storeThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        map.put(decode(true, storeOffset, storeRotation, 9 - (storeThreadTimeMillis < -1L ? -1 : storeThreadTimeMillis == -1L ? 0 : 1),
                "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getStore((FairBid.AdsConfig) args.get(0));
            }
        });
        map.put(decode(false, 285 - (byte) KeyEvent.getModifierMetaStateMask(),
                (ViewConfiguration.getTouchSlop() >> 8) + 21, 24 - Gravity.getAbsoluteGravity(0, 0),
                "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getAdapterConfigurations((MediationConfig) args.get(0));
            }
        });
        map.put(decrypt("",
                17 - ImageFormat.getBitsPerPixel(0)).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getAdType((Placement) args.get(0));
            }
        });
        map.put(decrypt("",
                16 - TextUtils.indexOf("", "", 0)).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getPlacementName((Placement) args.get(0));
            }
        });
        map.put(decrypt("",
                20 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getPlacementsHandler((MediationManager) args.get(0));
            }
        });
        map.put(decrypt("",
                ExpandableListView.getPackedPositionChild(0L) + 14).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return parseAdType((String) args.get(0));
            }
        });
        int interstitialListenerOffset = 288 - View.combineMeasuredStates(0, 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        float complexToFloat = TypedValue.complexToFloat(0);
        map.put(decode(true, interstitialListenerOffset, 9 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 23,
                "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // The listener setters are void, so these handlers return null to satisfy the
                // Object return type.
                setInterstitialListener((InterstitialListener) args.get(0));
                return null;
            }
        });
        // -16777197 minus opaque black (-16777216) gives a length of 19.
        map.put(decode(true, 286 - (android.os.Process.myTid() >> 22), 11 - TextUtils.lastIndexOf("", '0'),
                -16777197 - Color.rgb(0, 0, 0),
                "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                setRewardedListener((RewardedListener) args.get(0));
                return null;
            }
        });
        map.put(decode(true, 288 - KeyEvent.keyCodeFromString(""), 5 - (android.os.Process.myPid() >> 22),
                13 - View.MeasureSpec.makeMeasureSpec(0, 0), "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // The boolean from FairBid.assertStarted is boxed to Boolean for the caller.
                return assertStarted();
            }
        });
        // The last step update runs after all handlers are registered and before the map is
        // returned.
        int step = cursor + 19;
        counter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            int trap = 56 / 0;
            return map;
        }
        return map;
    }

    /**
     * Returns the MediationManager instance from its Kotlin companion accessor; both branches make
     * the same call.
     */
    private static MediationManager getMediationManager() {
        int step = cursor + 111;
        counter = step % 128;
        MediationManager instance;
        if ((step % 2 != 0 ? 55 : 62) != 55) {
            instance = MediationManager.Companion.getInstance();
        } else {
            instance = MediationManager.Companion.getInstance();
            int trap = 40 / 0;
        }
        return instance;
    }

    /**
     * Backs the impression placement-type handler and returns the PlacementType reported by the
     * ImpressionData. A null argument throws NullPointerException.
     */
    private static PlacementType getImpressionPlacementType(ImpressionData impressionData) {
        int step = counter + 67;
        cursor = step % 128;
        int parity = step % 2 == 0 ? 85 : 56;
        PlacementType placementType = impressionData.getPlacementType();
        if (parity != 56) {
            int trap = 62 / 0;
        }
        int nextStep = cursor + 79;
        counter = nextStep % 128;
        int nextParity = nextStep % 2;
        return placementType;
    }

    /**
     * Backs the rendering-SDK handler and returns the getter's String unchanged.
     */
    private static String getRenderingSdk(ImpressionData impressionData) {
        int step = cursor + 21;
        counter = step % 128;
        int parity = step % 2;
        String renderingSdk = impressionData.getRenderingSdk();
        int nextStep = counter + 115;
        cursor = nextStep % 128;
        int nextParity = nextStep % 2;
        return renderingSdk;
    }

    /**
     * Backs the rendering-SDK-version handler and returns the impression's version String as
     * reported.
     */
    private static String getRenderingSdkVersion(ImpressionData impressionData) {
        int step = cursor + 123;
        counter = step % 128;
        int parity = step % 2 != 0 ? 45 : 3;
        String renderingSdkVersion = impressionData.getRenderingSdkVersion();
        if (parity == 45) {
            int trap = 12 / 0;
        }
        return renderingSdkVersion;
    }

    /**
     * Backs the demand-source handler and returns ImpressionData.getDemandSource unchanged.
     */
    private static String getDemandSource(ImpressionData impressionData) {
        int step = counter + 19;
        cursor = step % 128;
        int parity = step % 2 == 0 ? 0 : 1;
        String demandSource = impressionData.getDemandSource();
        if (parity == 0) {
            int trap = 62 / 0;
        }
        int nextStep = cursor + 41;
        counter = nextStep % 128;
        int nextParity = nextStep % 2;
        return demandSource;
    }

    /**
     * Backs the variant-id handler and forwards ImpressionData.getVariantId.
     */
    private static String getVariantId(ImpressionData impressionData) {
        int step = counter + 71;
        cursor = step % 128;
        int parity = step % 2 == 0 ? 1 : 0;
        String variantId = impressionData.getVariantId();
        if (parity != 0) {
            int length = ((Object[]) null).length;
        }
        int nextStep = cursor + 117;
        counter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 35 : 93) != 35) {
            return variantId;
        }
        ((FairBidBridge) null).superHashCode();
        return variantId;
    }

    /**
     * Backs the net-payout handler. The value comes straight from the impression, with no rounding
     * or conversion.
     */
    private static double getNetPayout(ImpressionData impressionData) {
        int step = cursor + 93;
        counter = step % 128;
        int parity = step % 2;
        double netPayout = impressionData.getNetPayout();
        int nextStep = cursor + 71;
        counter = nextStep % 128;
        int nextParity = nextStep % 2;
        return netPayout;
    }

    /**
     * Backs the creative-id handler and returns the impression's creative id unchanged.
     */
    private static String getCreativeId(ImpressionData impressionData) {
        int step = cursor + 47;
        counter = step % 128;
        int parity = step % 2 != 0 ? 0 : 1;
        String creativeId = impressionData.getCreativeId();
        if (parity == 0) {
            int length = ((Object[]) null).length;
        }
        int nextStep = cursor + 9;
        counter = nextStep % 128;
        int nextParity = nextStep % 2;
        return creativeId;
    }

    /**
     * Backs the advertiser-domain handler and forwards the impression getter.
     */
    private static String getAdvertiserDomain(ImpressionData impressionData) {
        int step = counter + 103;
        cursor = step % 128;
        int parity = step % 2;
        String advertiserDomain = impressionData.getAdvertiserDomain();
        int nextStep = cursor + 3;
        counter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
            int length = ((Object[]) null).length;
            return advertiserDomain;
        }
        return advertiserDomain;
    }

    /**
     * Backs the campaign-id handler and forwards the impression getter.
     */
    private static String getCampaignId(ImpressionData impressionData) {
        int step = cursor + 23;
        counter = step % 128;
        int parity = step % 2 != 0 ? 45 : 40;
        String campaignId = impressionData.getCampaignId();
        if (parity == 45) {
            ((FairBidBridge) null).superHashCode();
        }
        int nextStep = counter + 33;
        cursor = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return campaignId;
        }
        ((FairBidBridge) null).superHashCode();
        return campaignId;
    }

    /**
     * Backs the ad-type placement-type handler. It asks the Constants.AdType constant for its
     * PlacementType, unlike the impression variant, which asks the ImpressionData.
     */
    private static PlacementType getAdTypePlacementType(Constants.AdType adType) {
        int step = counter + 113;
        cursor = step % 128;
        int parity = step % 2;
        PlacementType placementType = adType.getPlacementType();
        int nextStep = cursor + 5;
        counter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 17 : 26) != 17) {
            return placementType;
        }
        ((FairBidBridge) null).superHashCode();
        return placementType;
    }

    /**
     * Reads the public appId field of AdsConfig directly rather than through a getter.
     */
    private static String getAppId(FairBid.AdsConfig adsConfig) {
        int step = counter + 91;
        cursor = step % 128;
        int parity = step % 2;
        String appId = adsConfig.appId;
        int nextStep = cursor + 49;
        counter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 12 : 53) != 12) {
            return appId;
        }
        int trap = 2 / 0;
        return appId;
    }

    /**
     * Reads the public store field of AdsConfig directly, in the same way as getAppId.
     */
    private static String getStore(FairBid.AdsConfig adsConfig) {
        int step = counter + 71;
        cursor = step % 128;
        int parity = step % 2;
        String store = adsConfig.store;
        int nextStep = counter + 117;
        cursor = nextStep % 128;
        if ((nextStep % 2 == 0 ? 4 : 89) != 89) {
            int trap = 43 / 0;
            return store;
        }
        return store;
    }

    /**
     * The getter's result is held in a raw List and returned as List<AdapterConfiguration> without
     * an element check.
     */
    private static List<AdapterConfiguration> getAdapterConfigurations(MediationConfig mediationConfig) {
        int step = counter + 75;
        cursor = step % 128;
        int parity = step % 2;
        List adapterConfigurations = mediationConfig.getAdapterConfigurations();
        int nextStep = counter + 65;
        cursor = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return adapterConfigurations;
        }
        ((FairBidBridge) null).superHashCode();
        return adapterConfigurations;
    }

    /**
     * Backs the placement ad-type handler and returns the Constants.AdType stored on the
     * Placement.
     */
    private static Constants.AdType getAdType(Placement placement) {
        int step = cursor + 75;
        counter = step % 128;
        int parity = step % 2 != 0 ? 1 : 0;
        Constants.AdType adType = placement.getAdType();
        if (parity == 1) {
            int trap = 97 / 0;
        }
        return adType;
    }

    /**
     * Backs the placement-name handler and returns Placement.getName unchanged.
     */
    private static String getPlacementName(Placement placement) {
        int step = cursor + 31;
        counter = step % 128;
        int parity = step % 2 != 0 ? 0 : 1;
        String name = placement.getName();
        if (parity != 1) {
            int length = ((Object[]) null).length;
        }
        int nextStep = cursor + 95;
        counter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 98 : 21) != 21) {
            ((FairBidBridge) null).superHashCode();
            return name;
        }
        return name;
    }

    /**
     * Backs the placements-handler handler. The MediationManager must be passed in, for example
     * one returned by the mediation-manager handler.
     */
    private static PlacementsHandler getPlacementsHandler(MediationManager mediationManager) {
        int step = cursor + 61;
        counter = step % 128;
        int parity = step % 2;
        PlacementsHandler placementsHandler = mediationManager.getPlacementsHandler();
        int nextStep = counter + 43;
        cursor = nextStep % 128;
        if ((nextStep % 2 == 0 ? 67 : 4) != 67) {
            return placementsHandler;
        }
        int length = ((Object[]) null).length;
        return placementsHandler;
    }

    /**
     * Converts a string into a Constants.AdType with the same hash-then-equals scheme as
     * resolveClass. Index 0 gives UNKNOWN, 1 BANNER, 2 INTERSTITIAL and 3 REWARDED. Any unmatched
     * name keeps index -1 and returns null, and a null name throws on hashCode.
     */
    private static Constants.AdType parseAdType(String name) {
        int step = cursor + 11;
        counter = step % 128;
        int parity = step % 2;
        // Starts at -1 so that a name whose hash matches no case, or whose comparison fails,
        // reaches the null return.
        int index = -1;
        int hashCode = name.hashCode();
        int altMismatch = 51;
        int mismatch = 7;
        int zero = 0;
        switch (hashCode) {
            case -1372958932:
                if ((name.equals(decode(true, 258 - ExpandableListView.getPackedPositionChild(0L),
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 7,
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 12,
                        "").intern()) ? 38 : mismatch) != 38) {
                    break;
                }
                index = 2;
                break;
            case 433141802: {
                int offset = 262 - (ViewConfiguration.getTapTimeout() >> 16);
                // lastIndexOf of '0' in an empty string is -1, so the rotation is 5. With a
                // non-negative packed position, the length is at most 7.
                int rotation = 4 - TextUtils.lastIndexOf("", '0');
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if ((name.equals(decode(true, offset, rotation,
                        7 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        "").intern()) ? 55 : altMismatch) != 55) {
                    break;
                }
                index = 0;
                break;
            }
            case 543046670:
                if ((!name.equals(decode(false, 255 - View.resolveSizeAndState(0, 0, 0),
                        (ViewConfiguration.getScrollBarSize() >> 8) + 5,
                        8 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        "").intern()) ? 1 : zero) != 1) {
                    int nextStep = cursor + 51;
                    counter = nextStep % 128;
                    if (nextStep % 2 != 0) {
                        index = 4;
                        break;
                    }
                    index = 3;
                }
                break;
            case 1951953708: {
                int offset = (android.os.Process.myTid() >> 22) + 255;
                float length = PointF.length(0.0F, 0.0F);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if ((name.equals(decode(false, offset, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1,
                        5 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        "").intern()) ? 33 : 3) != 33) {
                    break;
                }
                int nextStep = counter + 55;
                cursor = nextStep % 128;
                int nextParity = nextStep % 2;
                index = 1;
                break;
            }
            default:
                break;
        }
        // The nested checks act as a switch over index. Only 0 through 3 map to an AdType, and any
        // other value, including -1, returns null.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        return null;
                    }
                    return Constants.AdType.REWARDED;
                }
                return Constants.AdType.INTERSTITIAL;
            }
            return Constants.AdType.BANNER;
        }
        Constants.AdType adType = Constants.AdType.UNKNOWN;
        int exitStep = counter + 107;
        cursor = exitStep % 128;
        int exitParity = exitStep % 2;
        return adType;
    }

    private static void setInterstitialListener(InterstitialListener interstitialListener) {
        int step = cursor + 7;
        counter = step % 128;
        int parity = step % 2;
        // Calls the static setter on the Interstitial class, so the listener is not tied to a
        // particular placement object.
        Interstitial.setInterstitialListener(interstitialListener);
        int nextStep = cursor + 5;
        counter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        int trap = 39 / 0;
    }

    private static void setRewardedListener(RewardedListener rewardedListener) {
        int step = counter + 35;
        cursor = step % 128;
        int parity = step % 2;
        // Calls the static Rewarded setter, in the same way as the interstitial setter.
        Rewarded.setRewardedListener(rewardedListener);
        int nextStep = counter + 103;
        cursor = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private static boolean assertStarted() {
        int step = cursor + 61;
        counter = step % 128;
        int parity = step % 2;
        // Delegates to FairBid.assertStarted and returns its result unchanged.
        boolean assertStarted = FairBid.assertStarted();
        int nextStep = cursor + 37;
        counter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 71 : 50) != 71) {
            return assertStarted;
        }
        int trap = 16 / 0;
        return assertStarted;
    }

    // Decodes a string stored as 16-round block-cipher pairs.
    private static String decrypt(String data, int length) {
        // A null data array makes the chars.length read throw NullPointerException inside the
        // lock, and Java releases the monitor when the exception leaves the block.
        char[] chars = data != null ? data.toCharArray() : null;
        String result;
        // CharCipher.index is static and shared. The lock keeps concurrent calls from overwriting
        // each other's position while they walk their own arrays.
        synchronized (CharCipher.LOCK) {
            char[] output = new char[chars.length];
            CharCipher.index = 0;
            char[] block = new char[2];
            // Characters are processed two at a time, so data must have an even length; an odd
            // length makes the chars[index + 1] read go out of bounds.
            while (CharCipher.index < chars.length) {
                block[0] = chars[CharCipher.index];
                block[1] = chars[CharCipher.index + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so every
                // round mixes a different value into both halves.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // block[1] is updated from block[0], and then block[0] from the new block[1].
                    // Each step reads the other half's latest value, so swapping these two lines
                    // changes every output.
                    block[1] = (char) (block[1] - ((((block[0] << 4) + key2) ^ (block[0] + sum)) ^ ((block[0] >>> 5) + key3)));
                    block[0] = (char) (block[0] - ((((block[1] << 4) + key0) ^ (block[1] + sum)) ^ ((block[1] >>> 5) + key1)));
                    sum -= 40503;
                }
                output[CharCipher.index] = block[0];
                output[CharCipher.index + 1] = block[1];
                CharCipher.index += 2;
            }
            // Only the first length characters are kept, which drops trailing decrypted
            // characters. A length larger than the data throws StringIndexOutOfBoundsException.
            result = new String(output, 0, length);
        }
        return result;
    }

    // Decodes a shifted string, optionally rotated and reversed.
    private static String decode(boolean reverse, int offset, int rotation, int length, String data) {
        // A null data array throws at chars[index], and length must not exceed the data length or
        // the read goes out of bounds.
        char[] chars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (CharShiftState.LOCK) {
            char[] output = new char[length];
            CharShiftState.index = 0;
            while (CharShiftState.index < length) {
                CharShiftState.current = chars[CharShiftState.index];
                // Adding an int to a char produces an int, which the cast wraps back to 16 bits.
                // The compound -= that follows narrows to char on its own, so the offset and
                // shiftBase both wrap modulo 65536.
                output[CharShiftState.index] = (char) (CharShiftState.current + offset);
                output[CharShiftState.index] -= shiftBase;
                CharShiftState.index++;
            }
            // Rotates left by rotation positions: the first rotation characters move to the end.
            // With length 5 and rotation 2, abcde becomes cdeab. A rotation of 0 or less leaves
            // the order unchanged, and a rotation greater than length makes arraycopy throw.
            if (rotation > 0) {
                CharShiftState.rotation = rotation;
                char[] copy = new char[length];
                // Works from a copy because both arraycopy calls write into output while still
                // needing the unrotated characters.
                System.arraycopy(output, 0, copy, 0, length);
                System.arraycopy(copy, 0, output, length - CharShiftState.rotation, CharShiftState.rotation);
                System.arraycopy(copy, CharShiftState.rotation, output, 0, length - CharShiftState.rotation);
            }
            // Reversal runs after rotation, so cdeab becomes baedc. Doing the two steps in the
            // other order gives a different string.
            if (reverse) {
                char[] reversed = new char[length];
                CharShiftState.index = 0;
                while (CharShiftState.index < length) {
                    reversed[CharShiftState.index] = output[length - CharShiftState.index - 1];
                    CharShiftState.index++;
                }
                output = reversed;
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Returns the hash code computed by the superclass, not the FairBidBridge instance's own
     * override; this class declares no hashCode of its own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
