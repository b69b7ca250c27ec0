package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PresageAdapter extends BaseBridge {
    private static int slotIndex = 0;

    private static int cursor = 1;

    private static int[] keyWords = {};

    private static char[] symbolTable = {};

    private static char keyStep = 0x6;

    static Presage accessPresageInstance() {
        int next = cursor + 97;
        slotIndex = next % 128;
        Presage presage;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            presage = getPresageInstance();
        } else {
            presage = getPresageInstance();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return presage;
    }

    static void accessBindOptinVideoCallback(PresageOptinVideo video, PresageOptinVideoCallback callback) {
        int next = slotIndex + 121;
        cursor = next % 128;
        int parity = next % 2;
        bindOptinVideoCallback(video, callback);
        int after = slotIndex + 83;
        cursor = after % 128;
        int afterParity = after % 2;
    }

    static void accessBindInterstitialCallback(PresageInterstitial interstitial, PresageInterstitialCallback callback) {
        int next = slotIndex + 113;
        cursor = next % 128;
        int marker = next % 2 == 0 ? 32 : 24;
        bindInterstitialCallback(interstitial, callback);
        if (marker != 24) {
            try {
                ((PresageAdapter) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public PresageAdapter(String sdkName) {
        super(sdkName);
    }

    // Maps an encoded class name to the Presage class it refers to.
    @Override
    final Class resolveClass(String name) {
        int hash = name.hashCode();
        int matched = 1;
        int unmatched = 0;
        int index;
        switch (hash) {
            case -2101347995:
                if (name.equals(decodeString(new int[]{},
                        8 - (android.os.Process.myTid() >> 22)).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case -1907784110:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decodeWithTable(17 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            "",
                            (byte) (126 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))).intern())) {
                        index = 9;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1704786309:
                if (name.equals(decodeString(new int[]{}, KeyEvent.getDeadChar(0, 0) + 20).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -938422005:
                if ((!name.equals(decodeString(new int[]{},
                        android.os.Process.getGidForName("") + 11).intern()) ? 1 : unmatched) != 1) {
                    int next = slotIndex + 7;
                    cursor = next % 128;
                    int parity = next % 2;
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -610604286:
                {
                    int decodedLength = 10 - Color.green(0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(decodeWithTable(decodedLength, "",
                            (byte) (75 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern())) {
                        int next = slotIndex + 59;
                        cursor = next % 128;
                        int parity = next % 2;
                        index = 11;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -126768170:
                {
                    int[] data = {};
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if ((name.equals(decodeString(data, 45 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())
                            ? 13 : 83) != 83) {
                        int next = slotIndex + 23;
                        cursor = next % 128;
                        int parity = next % 2;
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 76142724:
                {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if ((!name.equals(decodeWithTable((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 5, "",
                            (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 73)).intern()) ? 1 : unmatched) != 1) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 698887547:
                if (name.equals(decodeString(new int[]{}, KeyEvent.normalizeMetaState(0) + 19).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1067648736:
                {
                    int[] data = {};
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decodeString(data, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 27)
                            .intern())) {
                        index = 8;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1346371759:
                if ((!name.equals(decodeString(new int[]{},
                        7 - KeyEvent.normalizeMetaState(0)).intern()) ? 0 : matched) != 0) {
                    int next = slotIndex + 29;
                    cursor = next % 128;
                    int parity = next % 2;
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 1871097647:
                if (name.equals(decodeWithTable((ViewConfiguration.getDoubleTapTimeout() >> 16) + 22,
                        "",
                        (byte) (9 - TextUtils.indexOf("", '0', 0, 0))).intern())) {
                    int next = cursor + 31;
                    slotIndex = next % 128;
                    int parity = next % 2;
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 2109755994:
                if (name.equals(decodeString(new int[]{}, (ViewConfiguration.getLongPressTimeout() >> 16) + 47).intern())) {
                    int next = cursor + 81;
                    slotIndex = next % 128;
                    int parity = next % 2;
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 2128976055:
                if ((name.equals(decodeWithTable(24 - TextUtils.indexOf("", '0', 0, 0),
                        "",
                        (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 103)).intern()) ? 1 : unmatched) != 1) {
                    index = -1;
                    break;
                }
                index = 10;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3:
                {
                    Class<io.presage.interstitial.ui.InterstitialActivity> activityClass = io.presage.interstitial.ui.InterstitialActivity.class;
                    int next = cursor + 55;
                    slotIndex = next % 128;
                    int parity = next % 2;
                    return activityClass;
                }
            case 4:
                return Ogury.class;
            case 5:
                return Presage.class;
            case 6:
                return PresageSdk.class;
            case 7:
                return PresageInterstitial.class;
            case 8:
                return PresageInterstitialCallback.class;
            case 9:
                return PresageOptinVideo.class;
            case 10:
                return PresageOptinVideoCallback.class;
            case 11:
                return RewardItem.class;
            case 12:
                return AdConfig.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BaseBridge.Handler2> createHandlers() {
        Map<String, BaseBridge.Handler2> map = new HashMap<>();
        map.put(decodeString(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 18).intern(),
                new BaseBridge.Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext ctx) {
                        return PresageAdapter.accessPresageInstance();
                    }
                });
        map.put(decodeString(new int[]{}, Color.rgb(0, 0, 0) + 16777239).intern(),
                new BaseBridge.Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext ctx) {
                        PresageAdapter.accessBindInterstitialCallback(
                                (PresageInterstitial) args.get(0),
                                (PresageInterstitialCallback) args.get(1));
                        return null;
                    }
                });
        float complexToFloat = TypedValue.complexToFloat(0);
        map.put(decodeWithTable((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 21,
                "",
                (byte) (View.resolveSize(0, 0) + 70)).intern(),
                new BaseBridge.Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext bridgeContext) {
                        PresageAdapter.accessBindOptinVideoCallback(
                                (PresageOptinVideo) args.get(0),
                                (PresageOptinVideoCallback) args.get(1));
                        return null;
                    }
                });
        int temp1 = slotIndex + 101;
        cursor = temp1 % 128;
        if ((temp1 % 2 == 0 ? 4 : 30) != 4) {
            return map;
        }
        try {
            int index1 = 35 / 0;
            return map;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    public final String getMajorVersion() {
        int temp = slotIndex + 121;
        cursor = temp % 128;
        String version;
        int temp1;
        if ((temp % 2 == 0 ? 0 : 1) != 0) {
            version = getSdkVersion();
            if (version == null) {
                temp1 = slotIndex + 61;
                cursor = temp1 % 128;
                int parity = temp1 % 2;
                return null;
            }
        } else {
            version = getSdkVersion();
            int marker;
            try {
                int length = ((Object[]) null).length;
                marker = version != null ? 21 : 13;
            } catch (Throwable throwable) {
                throw throwable;
            }
            if (marker != 21) {
                temp1 = slotIndex + 61;
                cursor = temp1 % 128;
                int parity = temp1 % 2;
                return null;
            }
        }
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        return version.split(decodeWithTable(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1, "",
                (byte) (23 - View.MeasureSpec.getMode(0))).intern())[0];
    }

    @Override
    public final String getSdkVersion() {
        int temp = cursor + 3;
        slotIndex = temp % 128;
        int parity = temp % 2;
        String version;
        try {
            int[] data = {};
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            version = (String) Class.forName(decodeString(data,
                    46 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())
                    .getMethod(decodeString(new int[]{},
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 1).intern()).invoke(null);
        } catch (Exception e) {
            try {
                return PresageSdk.getAdsSdkVersion();
            } catch (Throwable throwable) {
                return null;
            }
        }
        int temp2 = cursor + 85;
        slotIndex = temp2 % 128;
        int parity2 = temp2 % 2;
        return version;
    }

    // region Handlers

    private static Presage getPresageInstance() {
        int temp = cursor + 65;
        slotIndex = temp % 128;
        Presage instance;
        if ((temp % 2 != 0 ? 0 : 1) != 1) {
            instance = Presage.getInstance();
            try {
                ((PresageAdapter) null).superHashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        } else {
            instance = Presage.getInstance();
        }
        return instance;
    }

    private static void bindInterstitialCallback(
            PresageInterstitial presageInterstitial,
            PresageInterstitialCallback presageInterstitialCallback) {
        int temp = cursor + 13;
        slotIndex = temp % 128;
        int parity = temp % 2;
        presageInterstitial.setInterstitialCallback(presageInterstitialCallback);
        int temp1 = cursor + 123;
        slotIndex = temp1 % 128;
        int parity1 = temp1 % 2;
    }

    private static void bindOptinVideoCallback(
            PresageOptinVideo presageOptinVideo,
            PresageOptinVideoCallback presageOptinVideoCallback) {
        int temp = slotIndex + 115;
        cursor = temp % 128;
        int check = temp % 2 == 0 ? 0 : 1;
        presageOptinVideo.setOptinVideoCallback(presageOptinVideoCallback);
        if (check == 0) {
            try {
                int index = 17 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    // endregion

    // Decrypts packed 32-bit words with a 16-round Feistel cipher keyed by keyWords.
    private static String decodeString(int[] array, int keyword) {
        synchronized (BlockCipher.lock) {
            char[] charArray2 = new char[4];
            char[] result1 = new char[array.length << 1];
            int[] keyWordArray = keyWords.clone();
            for (BlockCipher.index = 0; BlockCipher.index < array.length; BlockCipher.index += 2) {
                charArray2[0] = (char) (array[BlockCipher.index] >> 16);
                charArray2[1] = (char) array[BlockCipher.index];
                charArray2[2] = (char) (array[BlockCipher.index + 1] >> 16);
                charArray2[3] = (char) array[BlockCipher.index + 1];
                BlockCipher.left = (charArray2[0] << 16) + charArray2[1];
                BlockCipher.right = (charArray2[2] << 16) + charArray2[3];
                BlockCipher.reverse(keyWordArray);
                int tempRight;
                for (int i = 0; i < 16; i++) {
                    BlockCipher.left = BlockCipher.left ^ keyWordArray[i];
                    BlockCipher.right = BlockCipher.tableHash(BlockCipher.left) ^ BlockCipher.right;
                    tempRight = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = tempRight;
                }
                tempRight = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = tempRight;
                BlockCipher.right = BlockCipher.right ^ keyWordArray[16];
                BlockCipher.left = BlockCipher.left ^ keyWordArray[17];
                charArray2[0] = (char) (BlockCipher.left >>> 16);
                charArray2[1] = (char) BlockCipher.left;
                charArray2[2] = (char) (BlockCipher.right >>> 16);
                charArray2[3] = (char) BlockCipher.right;
                BlockCipher.reverse(keyWordArray);
                result1[(BlockCipher.index << 1)] = charArray2[0];
                result1[(BlockCipher.index << 1) + 1] = charArray2[1];
                result1[(BlockCipher.index << 1) + 2] = charArray2[2];
                result1[(BlockCipher.index << 1) + 3] = charArray2[3];
            }
            return new String(result1, 0, keyword);
        }
    }

    // Decodes character pairs through a square substitution table of side keyStep.
    private static String decodeWithTable(int keyword, String str, byte subtractedNumber) {
        char[] charArray1 = str != null ? str.toCharArray() : null;
        synchronized (TableCipher.lock) {
            char[] charArray2 = symbolTable;
            char char1 = keyStep;
            char[] result2 = new char[keyword];
            if (keyword % 2 != 0) {
                keyword--;
                result2[keyword] = (char) (charArray1[keyword] - subtractedNumber);
            }
            if (keyword > 1) {
                for (TableCipher.fourthCounter = 0; TableCipher.fourthCounter < keyword; TableCipher.fourthCounter += 2) {
                    TableCipher.secondChar = charArray1[TableCipher.fourthCounter];
                    TableCipher.firstChar = charArray1[TableCipher.fourthCounter + 1];
                    if (TableCipher.secondChar == TableCipher.firstChar) {
                        result2[TableCipher.fourthCounter] = (char) (TableCipher.secondChar - subtractedNumber);
                        result2[TableCipher.fourthCounter + 1] = (char) (TableCipher.firstChar - subtractedNumber);
                    } else {
                        TableCipher.fifthCounter = TableCipher.secondChar / char1;
                        TableCipher.secondCounter = TableCipher.secondChar % char1;
                        TableCipher.thirdCounter = TableCipher.firstChar / char1;
                        TableCipher.firstCounter = TableCipher.firstChar % char1;
                        int s1;
                        int s2;
                        if (TableCipher.secondCounter == TableCipher.firstCounter) {
                            TableCipher.fifthCounter = (TableCipher.fifthCounter + char1 - 1) % char1;
                            TableCipher.thirdCounter = (TableCipher.thirdCounter + char1 - 1) % char1;
                            s1 = (TableCipher.fifthCounter * char1 + TableCipher.secondCounter);
                            s2 = (TableCipher.thirdCounter * char1 + TableCipher.firstCounter);
                        } else if (TableCipher.fifthCounter == TableCipher.thirdCounter) {
                            TableCipher.secondCounter = (TableCipher.secondCounter + char1 - 1) % char1;
                            TableCipher.firstCounter = (TableCipher.firstCounter + char1 - 1) % char1;
                            s1 = (TableCipher.fifthCounter * char1 + TableCipher.secondCounter);
                            s2 = (TableCipher.thirdCounter * char1 + TableCipher.firstCounter);
                        } else {
                            s1 = (TableCipher.fifthCounter * char1 + TableCipher.firstCounter);
                            s2 = (TableCipher.thirdCounter * char1 + TableCipher.secondCounter);
                        }
                        result2[TableCipher.fourthCounter] = charArray2[s1];
                        result2[TableCipher.fourthCounter + 1] = charArray2[s2];
                    }
                }
            }
            return new String(result2);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
