package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FiveAdBridge extends BaseBridge {
    private static int opIndex = 1;
    private static char xorSeedChar = '\u7cac';
    private static int xorSeedInt;
    private static int opCounter;
    private static long xorKeyLong = -8469763447085438934L;
    private static long cipherOffset;

    static FiveAd accessSingleton() {
        int step = opCounter + 69;
        opIndex = step % 128;
        FiveAd singleton;
        if (step % 2 == 0) {
            singleton = getSingleton();
            ((FiveAdBridge) null).superHashCode();
        } else {
            singleton = getSingleton();
        }
        int next = opCounter + 89;
        opIndex = next % 128;
        if (next % 2 == 0) {
            ((FiveAdBridge) null).superHashCode();
            return singleton;
        }
        return singleton;
    }

    static String accessSlotId(FiveAdInterface fiveAdInterface) {
        int step = opCounter + 71;
        opIndex = step % 128;
        int parity = step % 2;
        String slotId = getSlotId(fiveAdInterface);
        int next = opCounter + 87;
        opIndex = next % 128;
        int nextParity = next % 2;
        return slotId;
    }

    static String accessFiveAdTag(FiveAdInterface fiveAdInterface) {
        int step = opIndex + 9;
        opCounter = step % 128;
        int parity = step % 2;
        String fiveAdTag = getFiveAdTag(fiveAdInterface);
        if (parity != 0) {
            int length = ((Object[]) null).length;
        }
        return fiveAdTag;
    }

    static void accessSetLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener fiveAdLoadListener) {
        int step = opIndex + 57;
        opCounter = step % 128;
        int parity = step % 2;
        setLoadListener(fiveAdInterface, fiveAdLoadListener);
        int next = opIndex + 95;
        opCounter = next % 128;
        int nextParity = next % 2;
    }

    static void accessSetViewEventListener(FiveAdInterface fiveAdInterface, FiveAdViewEventListener fiveAdViewEventListener) {
        int step = opIndex + 51;
        opCounter = step % 128;
        int parity = step % 2;
        setViewEventListener(fiveAdInterface, fiveAdViewEventListener);
        int next = opCounter + 95;
        opIndex = next % 128;
        int nextParity = next % 2;
    }

    static CreativeType accessCreativeType(FiveAdInterface fiveAdInterface) {
        int step = opCounter + 111;
        opIndex = step % 128;
        int parity = step % 2;
        CreativeType creativeType = getCreativeType(fiveAdInterface);
        int next = opIndex + 101;
        opCounter = next % 128;
        int nextParity = next % 2;
        return creativeType;
    }

    static void accessSetListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        int step = opCounter + 27;
        opIndex = step % 128;
        int parity = step % 2;
        setListener(fiveAdInterface, fiveAdListener);
        if (parity == 0) {
            int length = ((Object[]) null).length;
        }
    }

    static String accessAppId(FiveAdConfig fiveAdConfig) {
        int step = opIndex + 91;
        opCounter = step % 128;
        int parity = step % 2;
        String appId = getAppId(fiveAdConfig);
        int next = opIndex + 59;
        opCounter = next % 128;
        int nextParity = next % 2;
        return appId;
    }

    static String accessAdParameter(FiveAdInterface fiveAdInterface) {
        int step = opIndex + 11;
        opCounter = step % 128;
        int parity = step % 2;
        String adParameter = getAdParameter(fiveAdInterface);
        if (parity != 0) {
            int length = ((Object[]) null).length;
        }
        int next = opCounter + 13;
        opIndex = next % 128;
        int nextParity = next % 2;
        return adParameter;
    }

    static FiveAdListener accessListener(FiveAdInterface fiveAdInterface) {
        int step = opCounter + 97;
        opIndex = step % 128;
        int parity = step % 2;
        FiveAdListener listener = getListener(fiveAdInterface);
        if (parity == 0) {
            ((FiveAdBridge) null).superHashCode();
        }
        return listener;
    }

    static String accessAdvertiserName(FiveAdCustomLayout fiveAdCustomLayout) {
        int step = opIndex + 111;
        opCounter = step % 128;
        int parity = step % 2;
        String advertiserName = getAdvertiserName(fiveAdCustomLayout);
        if (parity != 0) {
            int length = ((Object[]) null).length;
        }
        return advertiserName;
    }

    public FiveAdBridge(String name) {
        super(name);
    }

    @Override
    public final String getSdkVersion() {
        int step = opCounter + 35;
        opIndex = step % 128;
        String sdkSemanticVersion;
        if (step % 2 != 0) {
            sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
        } else {
            sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
            int length = ((Object[]) null).length;
        }
        int next = opIndex + 3;
        opCounter = next % 128;
        if (next % 2 == 0) {
            return sdkSemanticVersion;
        }
        int length = ((Object[]) null).length;
        return sdkSemanticVersion;
    }

    @Override
    final Class resolveClass(String name) {
        int hashCode = name.hashCode();
        int index = 12;
        int zero = 0;
        switch (hashCode) {
            case -1836618638: {
                int flingShift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decodeStringWithKey("\u0000\u0000\u0000\u0000", "", flingShift, (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1), "").intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            }
            case -1782131271: {
                int measuredStates = View.combineMeasuredStates(0, 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                if ((!name.equals(decodeStringWithKey("\u0000\u0000\u0000\u0000", "", measuredStates, (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6176), "").intern()) ? 1 : zero) != 1) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            }
            case -962125644:
                if (name.equals(decodeStringWithKey("\u0000\u0000\u0000\u0000", "", 1559809543 - TextUtils.getOffsetAfter("", 0), (char) (ViewConfiguration.getTapTimeout() >> 16), "").intern())) {
                    int step = opIndex + 55;
                    opCounter = step % 128;
                    int parity = step % 2;
                    break;
                }
                index = -1;
                break;
            case -939888073:
                if (name.equals(decodeStringWithKey("\u0000\u0000\u0000\u0000", "", View.resolveSize(0, 0), (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -853874964:
                if ((name.equals(decodeString("", (ViewConfiguration.getLongPressTimeout() >> 16) + 25633).intern()) ? 1 : zero) != 1) {
                    index = -1;
                    break;
                }
                index = 5;
                break;
            case -735613671:
                if (name.equals(decodeString("", 57601 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case -624329424:
                if (name.equals(decodeStringWithKey("\u0000\u0000\u0000\u0000", "", TextUtils.indexOf("", '0') + 1, (char) (42927 - TextUtils.indexOf("", '0', 0, 0)), "").intern())) {
                    int step = opIndex + 97;
                    opCounter = step % 128;
                    int parity = step % 2;
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -295916403:
                if (name.equals(decodeString("", 27239 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    int step = opCounter + 77;
                    opIndex = step % 128;
                    int parity = step % 2;
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case -189625759: {
                float length = PointF.length(0.0F, 0.0F);
                float minVolume = AudioTrack.getMinVolume();
                if (!name.equals(decodeStringWithKey("\u0000\u0000\u0000\u0000", "", length > 0.0F ? 1 : length == 0.0F ? 0 : -1, (char) (47218 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), "").intern())) {
                    index = 28;
                }
                if (index != 28) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            }
            case -6611420:
                if (name.equals(decodeStringWithKey("\u0000\u0000\u0000\u0000", "", 1879708817 - MotionEvent.axisFromString(""), (char) (11861 - (ViewConfiguration.getScrollBarSize() >> 8)), "").intern())) {
                    int step = opCounter + 93;
                    opIndex = step % 128;
                    int parity = step % 2;
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 636996201:
                if (name.equals(decodeString("", Color.argb(0, 0, 0, 0) + 24329).intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case 890103511:
                if (name.equals(decodeString("", (ViewConfiguration.getScrollBarSize() >> 8) + 55439).intern())) {
                    int step = opCounter + 121;
                    opIndex = step % 128;
                    int parity = step % 2;
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 1252059573: {
                if ((name.equals(decodeStringWithKey("\u0000\u0000\u0000\u0000", "", 2097695388 - View.getDefaultSize(0, 0), (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 47903), "").intern()) ? 1 : zero) != 1) {
                    index = -1;
                    break;
                }
                int step = opIndex + 21;
                opCounter = step % 128;
                if (step % 2 != 0) {
                    index = 78;
                    break;
                }
                index = 9;
                break;
            }
            case 1508614908:
                if (name.equals(decodeStringWithKey("\u0000\u0000\u0000\u0000", "", 2061087421 - View.MeasureSpec.getSize(0), (char) View.MeasureSpec.makeMeasureSpec(0, 0), "").intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case 1835584239:
                if (name.equals(decodeString("", 53923 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case 1942443945:
                if (name.equals(decodeStringWithKey("\u0000\u0000\u0000\u0000", "", ExpandableListView.getPackedPositionType(0L), (char) ExpandableListView.getPackedPositionGroup(0L), "").intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 2104624789:
                if (name.equals(decodeString("", 36541 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    int step = opIndex + 89;
                    opCounter = step % 128;
                    int parity = step % 2;
                    index = 0;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                return FiveAdListener.class;
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case 12:
                return FiveAdViewEventListener.class;
            case 13:
            case 14:
                return AdActivity.class;
            case 15:
                return FiveAdInterstitialEventListener.class;
            case 16:
                return FiveAdVideoRewardEventListener.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BaseBridge.Handler> createHandlers() {
        Map<String, BaseBridge.Handler> handlers = new HashMap<>();
        handlers.put(decodeString("", TextUtils.lastIndexOf("", '0', 0) + 55662).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext bridgeContext) {
                return FiveAdBridge.accessAppId((FiveAdConfig) args.get(0));
            }
        });
        handlers.put(decodeString("", 52889 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext bridgeContext) {
                return FiveAdBridge.accessSlotId((FiveAdInterface) args.get(0));
            }
        });
        handlers.put(decodeString("", 5413 - TextUtils.indexOf("", "", 0, 0)).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext bridgeContext) {
                return FiveAdBridge.accessFiveAdTag((FiveAdInterface) args.get(0));
            }
        });
        handlers.put(decodeStringWithKey("\u0000\u0000\u0000\u0000", "", Color.green(0), (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 14766), "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext bridgeContext) {
                return FiveAdBridge.accessCreativeType((FiveAdInterface) args.get(0));
            }
        });
        int touchSlop = (ViewConfiguration.getTouchSlop() >> 8) - 1928732843;
        float length = PointF.length(0.0f, 0.0f);
        handlers.put(decodeStringWithKey("\u0000\u0000\u0000\u0000", "", touchSlop, (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 461), "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext bridgeContext) {
                return FiveAdBridge.accessAdParameter((FiveAdInterface) args.get(0));
            }
        });
        handlers.put(decodeStringWithKey("\u0000\u0000\u0000\u0000", "", -1 - MotionEvent.axisFromString(""), (char) (10355 - View.getDefaultSize(0, 0)), "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext bridgeContext) {
                return FiveAdBridge.accessListener((FiveAdInterface) args.get(0));
            }
        });
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        handlers.put(decodeString("", 13094 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext bridgeContext) {
                FiveAdBridge.accessSetListener((FiveAdInterface) args.get(0), (FiveAdListener) args.get(1));
                return null;
            }
        });
        handlers.put(decodeStringWithKey("\u0000\u0000\u0000\u0000", "", ViewConfiguration.getTapTimeout() >> 16, (char) (View.getDefaultSize(0, 0) + 46817), "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext bridgeContext) {
                return FiveAdBridge.accessSingleton();
            }
        });
        handlers.put(decodeString("", KeyEvent.getDeadChar(0, 0) + 33503).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext bridgeContext) {
                return FiveAdBridge.accessAdvertiserName((FiveAdCustomLayout) args.get(0));
            }
        });
        handlers.put(decodeString("", 45190 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext bridgeContext) {
                FiveAdBridge.accessSetLoadListener((FiveAdInterface) args.get(0), (FiveAdLoadListener) args.get(1));
                return null;
            }
        });
        handlers.put(decodeString("", 57709 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), new BaseBridge.Handler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext bridgeContext) {
                FiveAdBridge.accessSetViewEventListener((FiveAdInterface) args.get(0), (FiveAdViewEventListener) args.get(1));
                return null;
            }
        });
        int step = opIndex + 33;
        opCounter = step % 128;
        if (step % 2 != 0) {
            ((FiveAdBridge) null).superHashCode();
            return handlers;
        }
        return handlers;
    }

    private static String getAppId(FiveAdConfig fiveAdConfig) {
        int step = opIndex + 65;
        opCounter = step % 128;
        int parity = step % 2;
        String appId = fiveAdConfig.appId;
        if (parity != 0) {
            int length = ((Object[]) null).length;
        }
        int next = opIndex + 125;
        opCounter = next % 128;
        int nextParity = next % 2;
        return appId;
    }

    private static String getSlotId(FiveAdInterface fiveAdInterface) {
        int step = opIndex + 1;
        opCounter = step % 128;
        int parity = step % 2;
        String slotId = fiveAdInterface.getSlotId();
        int next = opIndex + 53;
        opCounter = next % 128;
        int nextParity = next % 2;
        return slotId;
    }

    private static String getFiveAdTag(FiveAdInterface fiveAdInterface) {
        int step = opCounter + 87;
        opIndex = step % 128;
        int parity = step % 2;
        String fiveAdTag = fiveAdInterface.getFiveAdTag();
        int next = opIndex + 47;
        opCounter = next % 128;
        int nextParity = next % 2;
        return fiveAdTag;
    }

    private static CreativeType getCreativeType(FiveAdInterface fiveAdInterface) {
        int step = opIndex + 95;
        opCounter = step % 128;
        int parity = step % 2;
        CreativeType creativeType = fiveAdInterface.getCreativeType();
        if (parity != 0) {
            ((FiveAdBridge) null).superHashCode();
        }
        int next = opCounter + 33;
        opIndex = next % 128;
        if (next % 2 != 0) {
            return creativeType;
        }
        ((FiveAdBridge) null).superHashCode();
        return creativeType;
    }

    private static String getAdParameter(FiveAdInterface fiveAdInterface) {
        int step = opCounter + 71;
        opIndex = step % 128;
        int parity = step % 2;
        String adParameter = fiveAdInterface.getAdParameter();
        if (parity == 0) {
            ((FiveAdBridge) null).superHashCode();
        }
        int next = opCounter + 105;
        opIndex = next % 128;
        if (next % 2 == 0) {
            int quotient = 40 / 0;
            return adParameter;
        }
        return adParameter;
    }

    private static FiveAdListener getListener(FiveAdInterface fiveAdInterface) {
        int step = opIndex + 105;
        opCounter = step % 128;
        int parity = step % 2;
        FiveAdListener listener = fiveAdInterface.getListener();
        int next = opIndex + 19;
        opCounter = next % 128;
        int nextParity = next % 2;
        return listener;
    }

    private static void setListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        int step = opCounter + 31;
        opIndex = step % 128;
        int parity = step % 2;
        fiveAdInterface.setListener(fiveAdListener);
        int next = opIndex + 7;
        opCounter = next % 128;
        if (next % 2 == 0) {
            return;
        }
        ((FiveAdBridge) null).superHashCode();
    }

    private static FiveAd getSingleton() {
        int step = opIndex + 99;
        opCounter = step % 128;
        FiveAd singleton;
        if (step % 2 != 0) {
            singleton = FiveAd.getSingleton();
            int length = ((Object[]) null).length;
        } else {
            singleton = FiveAd.getSingleton();
        }
        return singleton;
    }

    private static String getAdvertiserName(FiveAdCustomLayout fiveAdCustomLayout) {
        int step = opCounter + 123;
        opIndex = step % 128;
        int parity = step % 2;
        String advertiserName = fiveAdCustomLayout.getAdvertiserName();
        if (parity == 0) {
            int length = ((Object[]) null).length;
        }
        return advertiserName;
    }

    private static void setViewEventListener(FiveAdInterface fiveAdInterface, FiveAdViewEventListener fiveAdViewEventListener) {
        int step = opCounter + 117;
        opIndex = step % 128;
        int parity = step % 2;
        fiveAdInterface.setViewEventListener(fiveAdViewEventListener);
        if (parity == 0) {
            ((FiveAdBridge) null).superHashCode();
        }
    }

    private static void setLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener fiveAdLoadListener) {
        int step = opIndex + 115;
        opCounter = step % 128;
        int parity = step % 2;
        fiveAdInterface.setLoadListener(fiveAdLoadListener);
        int next = opIndex + 119;
        opCounter = next % 128;
        if (next % 2 == 0) {
            return;
        }
        int quotient = 22 / 0;
    }

    // Each character is XORed with its position times the key and with a fixed long.
    private static String decodeString(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (DecodeState.lock) {
            DecodeState.count = key;
            char[] result = new char[chars.length];
            DecodeState.depth = 0;
            while (DecodeState.depth < chars.length) {
                result[DecodeState.depth] = (char) (int) (chars[DecodeState.depth] ^ DecodeState.depth * DecodeState.count ^ xorKeyLong);
                DecodeState.depth++;
            }
            decoded = new String(result);
        }
        return decoded;
    }

    // Rolling four-slot state seeded from the two key arrays; each step's state value is XORed into the data.
    private static String decodeStringWithKey(String keyText, String seedText, int offset, char seedChar, String encodedText) {
        char[] data = encodedText != null ? encodedText.toCharArray() : null;
        char[] seed = seedText != null ? seedText.toCharArray() : null;
        char[] key = keyText != null ? keyText.toCharArray() : null;
        String decoded;
        synchronized (MarkerDecodeState.lock) {
            char[] state = seed.clone();
            char[] mix = key.clone();
            state[0] = (char) (seedChar ^ state[0]);
            mix[2] += (char) offset;
            int length = data.length;
            char[] result = new char[length];
            MarkerDecodeState.counter = 0;
            while (MarkerDecodeState.counter < length) {
                int mixSlot = (MarkerDecodeState.counter + 2) % 4;
                int stateSlot = (MarkerDecodeState.counter + 3) % 4;
                MarkerDecodeState.marker = (char) ((state[MarkerDecodeState.counter % 4] * 32718 + mix[mixSlot]) % 65535);
                mix[stateSlot] = (char) ((state[stateSlot] * 32718 + mix[mixSlot]) / 65535);
                state[stateSlot] = MarkerDecodeState.marker;
                int position = MarkerDecodeState.counter;
                char encoded = data[MarkerDecodeState.counter];
                result[position] = (char) (int) (state[stateSlot] ^ encoded ^ cipherOffset ^ xorSeedInt ^ xorSeedChar);
                MarkerDecodeState.counter++;
            }
            decoded = new String(result);
        }
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
