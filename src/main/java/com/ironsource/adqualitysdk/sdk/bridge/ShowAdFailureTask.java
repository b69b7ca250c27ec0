/*
 * Handles a show attempt whose handler had no ad data, at most once per network source. If the
 * source is already a key in the loader's blocked-keys map, nothing happens. Otherwise it posts an
 * AdEventError with REASON_3 to the main thread, stores built params under the source in the
 * pending-ads map and copies the registry value for the source into the blocked-keys map. It then
 * tells the listener that the network SDK needs a newer SDK and logs that registry value. Writing
 * the blocked key is what turns a repeat run for the same source into a no-op.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

//Обрабатывает ошибку при показе рекламы для указанной сети
final class ShowAdFailureTask extends SafeTask {

    /**
     * Only owner.loader and owner.network are read, so the owning ShowAdTask must carry a non-null
     * handler, which ShowAdTask checks before creating this task.
     */
    private ShowAdTask owner;

    ShowAdFailureTask(final ShowAdTask owner) {
        this.owner = owner;
    }
    private static int flowCounter = 1;
    private static int flowSeed;
    /**
     * Flags and table read by decode: useBytes is tested first, then useChars, and tableOffset is
     * subtracted from every table value read.
     */
    private static boolean useChars = true;
    private static int tableOffset = 295;
    private static boolean useBytes = true;
    private static char[] charTable = {};

    @Override
    public final void execute() throws UnsupportedEncodingException {
        // The skip depends on whether the source is present as a key; the stored value plays no
        // part in it.
        if (!AdNetworkLoader.getBlockedKeys(owner.loader).containsKey(owner.network.getSource())) {
            ThreadUtils.runOnMainThread(new AdEventError(AdNetworkLoader.getEntryRegistry(owner.loader),
                    owner.network.getSource(), AdEvents.FailureReason.REASON_3));

            // Генерация JSON-параметров
            JSONObject params = AdNetworkLoader.buildParams(owner.loader, owner.network);
            // A failed put only leaves that flag out of the params; the params are still stored
            // and the remaining steps still run.
            try {
                // Добавляем параметр, связанный с доступностью данных
                params.put(decode(127 - ExpandableListView.getPackedPositionGroup(0L), null, null,
                        "").intern(), false);
                int next = flowCounter + 75;
                flowSeed = next % 128;
                int parity = next % 2;
            } catch (JSONException ignored) {
                // Ошибка записи параметра не прерывает обработку
            }

            // Сохраняем параметры для источника сети
            AdNetworkLoader.getPendingAds(owner.loader).put(owner.network.getSource(), params);

            // Получаем значение для источника и сохраняем его в заблокированные
            String value = AdNetworkLoader.getEntryRegistry(owner.loader).getValue(owner.network.getSource());
            // Reads the registry value first and only then stores it; from this point the check at
            // the top skips this source.
            AdNetworkLoader.getBlockedKeys(owner.loader).put(owner.network.getSource(), value);

            // Сообщаем слушателю об ошибке инициализации
            owner.loader.getListener().adQualitySdkInitFailed(
                    ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK, owner.network.getCampaign()
                            + decode(View.MeasureSpec.getMode(0) + 127, null, null, "").intern()
                            + owner.network.getSdkVersion()
                            + decode(127 - Color.alpha(0), null, null, "").intern()
                            + owner.network.getRedirectUrl()
                            + decode(127 - KeyEvent.normalizeMetaState(0), null, null, "").intern());

            // Логируем дополнительные данные
            float length = PointF.length(0.0F, 0.0F);
            // The registry value read above is the logged message, and no throwable is attached.
            Logger.logWithOptions(decode((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127, null, null,
                    "").intern(), value, null, true, true, true);
            int step = flowSeed + 29;
            flowCounter = step % 128;
            int stepParity = step % 2;
        }
    }

    /**
     * Selects a source sequence: the input bytes when useBytes is set, else the prefix chars when
     * useChars is set, else offsets. The chosen source must be non-null. It walks that source from
     * the last element to the first and shifts each element by maskLength, adding it for bytes and
     * subtracting it for chars or offsets. It uses the result as an index into charTable and
     * subtracts tableOffset from the entry. The output has the same length as the source.
     */
    private static String decode(final int maskLength, final int[] offsets, final String prefix, final String input)
            throws UnsupportedEncodingException {
        final byte[] inputBytes = input != null ? input.getBytes("") : null;
        final char[] prefixChars = prefix != null ? prefix.toCharArray() : null;

        // CipherState index and position are shared statics, so the lock stops two threads from
        // interleaving them.
        synchronized (CipherState.LOCK) {
            final char[] mask = charTable;
            int maskIndex = tableOffset;
            if (useBytes) {
                CipherState.index = inputBytes.length;
                final char[] result = new char[CipherState.index];
                CipherState.position = 0;
                while (CipherState.position < CipherState.index) {
                    // Reads in reverse; for example, with three source elements, position 0 reads
                    // element 2 and position 2 reads element 0.
                    result[CipherState.position] = (char) (mask[inputBytes[CipherState.index - 1
                            - CipherState.position] + maskLength] - maskIndex);
                    CipherState.position++;
                }
                return new String(result);
            }
            if (useChars) {
                CipherState.index = prefixChars.length;
                final char[] result = new char[CipherState.index];
                CipherState.position = 0;
                while (CipherState.position < CipherState.index) {
                    result[CipherState.position] = (char) (mask[prefixChars[CipherState.index - 1
                            - CipherState.position] - maskLength] - maskIndex);
                    CipherState.position++;
                }
                return new String(result);
            }
            // Reached only when both useBytes and useChars are false.
            CipherState.index = offsets.length;
            final char[] result2 = new char[CipherState.index];
            CipherState.position = 0;
            while (CipherState.position < CipherState.index) {
                result2[CipherState.position] = (char) (mask[offsets[CipherState.index - 1
                        - CipherState.position] - maskLength] - maskIndex);
                CipherState.position++;
            }
            return new String(result2);
        }
    }
}
