/*
 * Applies SdkManager's remote config to the loader and starts loading every network in
 * SupportedNetworks, with a LoaderRetryCheckTask as the completion step. It then registers an
 * ActionCallback with SdkManager. Whenever that callback runs, it applies the remote config
 * current at that moment to the same loader, writes a debug line and calls AdNetworkLoader.cleanup
 * on the loader.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

// Starts the network loader with the current configuration, and gives it each later one
final class LoaderStartTask extends SafeTask {

    private static int callbackSeed;
    private static int callbackCounter = 1;
    /**
     * Table and key read only by decodeChars below.
     */
    private static char[] charTable = {};
    private static long charKey = 8597199915590810390L;

    /**
     * Package-visible because LoaderRetryCheckTask reads it to check readiness and schedule a
     * retry.
     */
    final AdNetworkLoader loader;
    private Context context;

    LoaderStartTask(final AdNetworkLoader loader, final Context context) {
        this.loader = loader;
        this.context = context;
    }

    /**
     * The config is set before startLoading, so the loading run starts with the current remote
     * config.
     */
    @Override
    public final void execute() {
        // Устанавливаем текущее состояние SdkManager для загрузчика
        AdNetworkLoader.setConfig(loader, SdkManager.getInstance().getRemoteConfig());

        // Загружаем данные с использованием контекста и callback
        AdNetworkLoader.startLoading(loader, this.context, SupportedNetworks.getList(),
                new LoaderRetryCheckTask(LoaderStartTask.this));

        // Добавляем дополнительный callback для выполнения дополнительной задачи
        SdkManager.getInstance().addCallback(new ActionCallback() {
            // Captures the loader rather than a snapshot of the config, so each run reads the
            // remote config afresh at call time.
            @Override
            public final void execute() {
                int next = callbackSeed + 33;
                callbackCounter = next % 128;
                int parity = next % 2;

                // Обновляет конфигурацию в загрузчике при выполнении
                AdNetworkLoader.setConfig(loader, SdkManager.getInstance().getRemoteConfig());

                // Пишем отладочное сообщение
                String tag = decodeChars((char) (ImageFormat.getBitsPerPixel(0) + 1), android.os.Process.myTid() >> 22,
                        View.getDefaultSize(0, 0) + 16).intern();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                DebugLog.debug(tag, decodeChars((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                        15 - TextUtils.indexOf("", '0'), 32 - TextUtils.indexOf("", "")).intern());

                // Очищает ресурсы загрузчика
                AdNetworkLoader.cleanup(loader);

                int step = callbackSeed + 63;
                callbackCounter = step % 128;
                if ((step % 2 == 0 ? 66 : 74) != 74) {
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable error) {
                        throw error;
                    }
                }
            }
        });
    }

    /**
     * Each output char i is charTable[offset + i] XOR (i * charKey) XOR key, narrowed to 16 bits.
     * For example, at i = 0 the middle term is 0, so the first char is just the table entry XOR
     * key. The sum offset + length must stay within charTable. The shared CharDecodeState index is
     * used only while holding its monitor.
     */
    private static String decodeChars(char key, int offset, int length) {
        String result;
        synchronized (CharDecodeState.monitor) {
            char[] chars = new char[length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < length) {
                chars[CharDecodeState.index] =
                        (char) (charTable[CharDecodeState.index + offset] ^ CharDecodeState.index * charKey ^ key);
                CharDecodeState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

}
