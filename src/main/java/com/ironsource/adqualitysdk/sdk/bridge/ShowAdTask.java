/*
 * Runs one show attempt for a network handler on behalf of the loader. It does nothing when the
 * handler is null or its adapter config is already in the loader's blocked-adapter set. Otherwise
 * it posts a SetTaskManagerTask to the main thread. If AdNetworkLoader.hasAdData accepts the
 * handler, it tracks an event, notifies the bridge config, reports the show and may block the
 * adapter. If not, it hands itself to ShowAdFailureTask on the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;

//Управляет логикой отображения рекламы на основе заданных условий
final class ShowAdTask extends SafeTask {

    /**
     * The loader and network fields stay package-visible because ShowAdFailureTask reads them
     * through its owner reference.
     */
    final AdNetworkLoader loader;
    final TaskManager network;
    private AdapterConfig adUnit;
    private String adId;
    /**
     * Passed to SetTaskManagerTask and also picks which suffix ends the tracking message.
     */
    private boolean isRetry;
    private SafeTask callback;
    private String placement;
    private BaseBridge config;
    private Context context;
    private static int flowSeed;
    /**
     * Four 16-bit key parts used in every round of decode: the two second keys update pair[1] and
     * the two first keys update pair[0].
     */
    private static char secondRightKey = '\uc30d';
    private static char firstRightKey = '\u916f';
    private static int flowCounter = 1;
    private static char secondLeftKey = '\ufbc4';
    private static char firstLeftKey = '\uba9f';

    ShowAdTask(final AdNetworkLoader loader, final TaskManager network, final AdapterConfig adUnit,
               final String adId, final boolean isRetry, final SafeTask callback,
               final String placement, final BaseBridge config, final Context context) {
        this.loader = loader;
        this.network = network;
        this.adUnit = adUnit;
        this.adId = adId;
        this.isRetry = isRetry;
        this.callback = callback;
        this.placement = placement;
        this.config = config;
        this.context = context;
    }

    @Override
    public final void execute() {
        // A null handler makes the whole task a no-op; nothing is posted and the callback is not
        // run.
        if (network != null) {
            int next = flowSeed + 5;
            flowCounter = next % 128;
            int parity = next % 2;

            // A config lands in this set further down, after a report whose source the loader has
            // not loaded, so later tasks for that config stop here.
            if (!AdNetworkLoader.getBlockedAdapters(loader).contains(adUnit)) {

                // Регистрируем событие проверки рекламы в главном потоке
                ThreadUtils.runOnMainThread(new SetTaskManagerTask(AdNetworkLoader.getEntryRegistry(loader)
                        , adId, network, isRetry));

                // Если сеть отключена, выполняем коллбек
                if (!network.isEnabled()) {
                    int step = flowCounter + 59;
                    flowSeed = step % 128;
                    int stepParity = step % 2;

                    // A null callback is allowed. When the handler is disabled, the callback is
                    // queued here, before the data check, so it is posted whether or not hasAdData
                    // succeeds.
                    if (callback != null) {
                        // Задача для отложенного выполнения
                        ThreadUtils.postToBackgroundThread(callback);
                    }
                }

                // Проверяем доступность рекламы и наличие данных в сети
                if (AdNetworkLoader.hasAdData(network)) {
                    // The tag and message are assembled from decoded fragments in this order: a
                    // prefix, the placement, a separator, then a suffix chosen by isRetry.
                    String tag = decode("",
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 16).intern();
                    StringBuilder builder = new StringBuilder()
                            .append(decode("",
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 13).intern()).append(placement)
                            .append(decode("",
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 18).intern());
                    String suffix;
                    // The retry flag only changes the final suffix; tag, prefix, placement and
                    // separator are the same in both cases.
                    if (isRetry) {
                        suffix = decode("", Drawable.resolveOpacity(0, 0) + 8).intern();
                        int step = flowSeed + 89;
                        flowCounter = step % 128;
                        int stepParity = step % 2;
                    } else {
                        suffix = decode("",
                                TextUtils.lastIndexOf("", '0', 0) + 10).intern();
                    }
                    // The event is tracked and config.onReported is called on every path where the
                    // handler has ad data, before the blocked check.
                    DeviceIdentity.trackEvent(tag, builder.append(suffix).toString());
                    config.onReported();

                    // An enabled handler gets its callback only here, after the event. So each
                    // execute posts the callback at most once, provided isEnabled gives the same
                    // answer both times.
                    if (network.isEnabled()) {
                        if (callback != null) {
                            ThreadUtils.postToBackgroundThread(callback);
                        }
                    }

                    // While SdkManager reports that it is blocked, the show is not reported and no
                    // adapter is added to the blocked set.
                    if (!SdkManager.getInstance().isBlocked()) {
                        // Сообщаем о том, что реклама была показана
                        AdNetworkLoader.reportAdShown(loader, network, placement);

                        // Asks isNetworkLoaded with the handler's source; when that returns false,
                        // the adapter config is blocked so the check at the top rejects later
                        // tasks for it.
                        if (!AdNetworkLoader.isNetworkLoaded(loader, network.getSource())) {
                            // Помечаем адаптер как заблокированный
                            AdNetworkLoader.getBlockedAdapters(loader).add(adUnit);
                        }
                    }
                } else {
                    // Выполняем задачу отображения ошибки рекламы в главном потоке
                    ThreadUtils.runOnMainThread(new ShowAdFailureTask(this));
                }
            }
        }
    }

    /**
     * Splits the input into two-char blocks and runs 16 reverse rounds on each one. The running
     * sum starts at 58224 and falls by 40503 per round, and char arithmetic wraps at 16 bits. The
     * input length must be even, because each block also reads index + 1. The TeaDecodeState lock
     * keeps the shared index consistent across threads.
     */
    private static String decode(String encoded, int length) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (TeaDecodeState.lock) {
            char[] output = new char[input.length];
            TeaDecodeState.index = 0;
            char[] pair = new char[2];
            while (TeaDecodeState.index < input.length) {
                pair[0] = input[TeaDecodeState.index];
                pair[1] = input[TeaDecodeState.index + 1];
                int sum = 58224;
                // 16 раундов обратного блочного преобразования пары символов
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + secondLeftKey ^ (pair[0] >>> 5) + secondRightKey;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + firstLeftKey ^ (pair[1] >>> 5) + firstRightKey;
                    sum -= 40503;
                }
                output[TeaDecodeState.index] = pair[0];
                output[TeaDecodeState.index + 1] = pair[1];
                TeaDecodeState.index += 2;
            }
            // Returns only the first length chars of the result, so length must not exceed the
            // input length or the String constructor throws.
            result = new String(output, 0, length);
        }
        return result;
    }

}
