package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import org.json.JSONObject;

//Сообщает о результате рекламы
final class ReportResultTask extends SafeTask {

    private static int flowCounter = 1;
    private static int flowSeed;
    private static char[] cipherA = {};
    private static long cipherKey = -1785028310025832534L;
    private static char cipherShift = '\u0006';
    private static char[] cipherB = {};

    final AdNetworkLoader loader;
    final TaskManager network;
    final String placement;
    private String adUnitId;

    ReportResultTask(final AdNetworkLoader loader, final TaskManager network,
                     final String placement, final String adUnitId) {
        this.loader = loader;
        this.network = network;
        this.placement = placement;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void execute() throws Exception {
        int next = flowSeed + 69;
        flowCounter = next % 128;
        int parity = next % 2;

        // Формируем параметры для рекламы
        JSONObject params = AdNetworkLoader.buildParams(loader, network);

        // Добавляем значение параметра
        params.put(decodeChars((char) (Color.rgb(0, 0, 0) + 16800462), MotionEvent.axisFromString("") + 1,
                2 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), true);

        // Сохраняем параметры для источника сети
        AdNetworkLoader.getPendingAds(loader).put(network.getSource(), params);

        String sdkVersion = network.getSdkVersion();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        if (decodeString((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 7, "",
                (byte) (Color.blue(0) + 77)).intern().equals(sdkVersion)) {

            // Генерация отладочного сообщения
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            long uptimeMillis = SystemClock.uptimeMillis();
            DebugLog.debug(decodeString(16 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), "",
                    (byte) (18 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).intern(),
                    network.getCampaign()
                            + decodeString(21 - TextUtils.lastIndexOf("", '0', 0, 0),
                            "", (byte) (94 - KeyEvent.normalizeMetaState(0))).intern());

            // Выполнение действий в главном потоке
            ThreadUtils.runOnMainThread(new AdEventOpened(AdNetworkLoader.getEntryRegistry(loader), placement,
                    AdEvents.EventType.OPENED));
        } else if (AdNetworkLoader.isNetworkLoaded(loader, placement)) {
            // Если рекламное объявление ранее зарегистрировано
            DebugLog.debug(decodeString(16 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "",
                    (byte) (17 - TextUtils.getOffsetAfter("", 0))).intern(),
                    network.getCampaign()
                            + decodeChars((char) (15897 - TextUtils.lastIndexOf("", '0', 0)), 2 - Color.argb(0, 0, 0, 0),
                            38 - MotionEvent.axisFromString("")).intern());

            // Выполнение действий в главном потоке
            ThreadUtils.runOnMainThread(new AdEventOpened(AdNetworkLoader.getEntryRegistry(loader), placement,
                    AdEvents.EventType.OPENED));
            params.put(decodeChars((char) (MotionEvent.axisFromString("") + 1),
                    (ViewConfiguration.getEdgeSlop() >> 16) + 41,
                    TextUtils.getCapsMode("", 0, 0) + 3).intern(), true);
        } else if (AdNetworkLoader.hasVersionAndRedirect(network, sdkVersion)) {
            ThreadUtils.postToBackgroundThread(new RegisterTask(ReportResultTask.this));
            AdNetworkLoader.getLoadedNetworks(loader).add(network);
            int step = flowCounter + 7;
            flowSeed = step % 128;
            int stepParity = step % 2;
        } else {
            // Если ссылка невалидна
            params.put(decodeChars((char) ExpandableListView.getPackedPositionType(0L),
                    44 - TextUtils.indexOf("", "", 0, 0),
                    TextUtils.indexOf("", "", 0) + 3).intern(), false);

            // Генерация сообщений об ошибке
            ThreadUtils.runOnMainThread(new AdEventError(AdNetworkLoader.getEntryRegistry(loader),
                    placement, AdEvents.FailureReason.REASON_1));

            float minVolume = AudioTrack.getMinVolume();
            Logger.logWithOptions(decodeString(16 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), "",
                    (byte) (17 - ExpandableListView.getPackedPositionType(0L))).intern(),
                    adUnitId
                            + decodeString(TextUtils.indexOf("", "", 0) + 19, "",
                            (byte) (ImageFormat.getBitsPerPixel(0) + 62)).intern(), null, true,
                    true, true);

            loader.getListener().adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET,
                    network.getCampaign()
                            + decodeChars((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 47,
                            12 - (byte) KeyEvent.getModifierMetaStateMask()).intern()
                            + network.getSdkVersion() + decodeChars((char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 65440),
                            60 - (ViewConfiguration.getTapTimeout() >> 16),
                            ImageFormat.getBitsPerPixel(0) + 39).intern());
        }

        // Удаляем служебный параметр
        params.remove(decodeChars((char) ((byte) KeyEvent.getModifierMetaStateMask() + 23247),
                ViewConfiguration.getJumpTapTimeout() >> 16,
                Color.green(0) + 2).intern());
    }

    @Override
    public final void reportFailure(final Throwable throwable) {
        // В случае ошибки отправляем событие ошибки в главном потоке
        ThreadUtils.runOnMainThread(new AdEventError(AdNetworkLoader.getEntryRegistry(loader), placement,
                AdEvents.FailureReason.REASON_2));

        float maxVolume = AudioTrack.getMaxVolume();
        Logger.logWithOptions(decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 15, "",
                (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 17)).intern(),
                decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 29, "",
                        (byte) (54 - Drawable.resolveOpacity(0, 0))).intern() + placement,
                throwable, true, true, true);

        int next = flowCounter + 103;
        flowSeed = next % 128;
        if ((next % 2 != 0 ? 60 : 95) != 95) {
            try {
                int quotient = 97 / 0;
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * Дешифровка строк
     */
    private static String decodeChars(final char encryptionKey, final int offset, final int length) {
        synchronized (CharDecodeState.monitor) {
            final char[] output = new char[length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < length) {
                output[CharDecodeState.index] =
                        (char) (cipherA[CharDecodeState.index + offset]
                                ^ CharDecodeState.index * cipherKey
                                ^ encryptionKey);
                CharDecodeState.index++;
            }
            return new String(output);
        }
    }

    private static String decodeString(int length, final String encoded, final byte shift) {
        final char[] input = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (PairDecodeState.lock) {
            final char[] table = cipherB;
            final char side = cipherShift;
            final char[] result = new char[length];

            if (length % 2 != 0) {
                length--;
                result[length] = (char) (input[length] - shift);
            }

            if (length > 1) {
                PairDecodeState.index = 0;
                while (PairDecodeState.index < length) {
                    PairDecodeState.first = input[PairDecodeState.index];
                    PairDecodeState.second = input[PairDecodeState.index + 1];
                    if (PairDecodeState.first == PairDecodeState.second) {
                        result[PairDecodeState.index] = (char) (PairDecodeState.first - shift);
                        result[PairDecodeState.index + 1] = (char) (PairDecodeState.second - shift);
                    } else {
                        PairDecodeState.firstRow = PairDecodeState.first / side;
                        PairDecodeState.firstCol = PairDecodeState.first % side;
                        PairDecodeState.secondRow = PairDecodeState.second / side;
                        PairDecodeState.secondCol = PairDecodeState.second % side;
                        if (PairDecodeState.firstCol == PairDecodeState.secondCol) {
                            // Символы в одном столбце: сдвигаем строки назад
                            PairDecodeState.firstRow = (PairDecodeState.firstRow + side - 1) % side;
                            PairDecodeState.secondRow = (PairDecodeState.secondRow + side - 1) % side;
                            int firstPos = PairDecodeState.firstRow * side + PairDecodeState.firstCol;
                            int secondPos = PairDecodeState.secondRow * side + PairDecodeState.secondCol;
                            result[PairDecodeState.index] = table[firstPos];
                            result[PairDecodeState.index + 1] = table[secondPos];
                        } else if (PairDecodeState.firstRow == PairDecodeState.secondRow) {
                            // Символы в одной строке: сдвигаем столбцы назад
                            PairDecodeState.firstCol = (PairDecodeState.firstCol + side - 1) % side;
                            PairDecodeState.secondCol = (PairDecodeState.secondCol + side - 1) % side;
                            int firstPos = PairDecodeState.firstRow * side + PairDecodeState.firstCol;
                            int secondPos = PairDecodeState.secondRow * side + PairDecodeState.secondCol;
                            result[PairDecodeState.index] = table[firstPos];
                            result[PairDecodeState.index + 1] = table[secondPos];
                        } else {
                            // Иначе меняем столбцы местами
                            int firstPos = PairDecodeState.firstRow * side + PairDecodeState.secondCol;
                            int secondPos = PairDecodeState.secondRow * side + PairDecodeState.firstCol;
                            result[PairDecodeState.index] = table[firstPos];
                            result[PairDecodeState.index + 1] = table[secondPos];
                        }
                    }
                    PairDecodeState.index += 2;
                }
            }

            decoded = new String(result);
        }
        return decoded;
    }

}
