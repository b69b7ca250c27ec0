/*
 * Runs as a worker task when an activity pauses: it gives the pipeline's event listener one
 * decoded event name, then sends a second decoded name with the activity's JSON through the
 * collector's reporter. Both names are built by decode from the static tables, using working state
 * kept in DeltaCipher under its lock. The static flowState and flowCounter values are stepped
 * around the work but play no part in what is sent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

final class ActivityEventTask extends SafeTask {
    private static int flowState;
    private static short[] shortTable;
    private static int flowCounter = 1;
    private static int lengthOffset = 6;
    private static int charBase = -623283653;
    private static int positionBase = -1993413537;
    private static byte[] byteTable = {};
    /**
     * Collector that created this task; its reporter receives both the listener event and the sent
     * event.
     */
    private ActivityInfoCollector outer;
    private Activity activity;

    ActivityEventTask(ActivityInfoCollector outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        int next = flowState + 9;
        flowCounter = next % 128;
        // The listener is notified before sendEvent runs, so it sees the event name first. Each
        // decode argument is computed from platform calls on fixed inputs.
        EventPipeline.getEventListener(this.outer.reporter).onEvent(decode(623283754 - TextUtils.indexOf("", '0', 0), View.resolveSize(0, 0) + 4, (byte) Color.red(0), (short) ExpandableListView.getPackedPositionGroup(0L), Gravity.getAbsoluteGravity(0, 0) + 1993413537).intern());
        // getActivityInfo builds the payload object, which carries the activity's class name.
        this.outer.reporter.sendEvent(decode(623283754 - TextUtils.lastIndexOf("", '0'), 4 - KeyEvent.normalizeMetaState(0), (byte) KeyEvent.normalizeMetaState(0), (short) (TextUtils.indexOf("", '0', 0) + 1), TextUtils.indexOf("", "", 0, 0) + 1993413537).intern(), ActivityInfoCollector.getActivityInfo(this.activity));
        int after = flowCounter + 123;
        flowState = after % 128;
    }

    // Each character is the previous one plus a masked table delta
    private static String decode(int base, int length, byte mask, short shift, int position) {
        String result;
        // DeltaCipher's position, mask, current, previous and index are static and shared, so
        // without this lock two threads decoding at once would overwrite each other's progress.
        synchronized (DeltaCipher.lock) {
            StringBuilder builder = new StringBuilder();
            int offset = lengthOffset;
            // Requested length plus lengthOffset gives the character count. For example, length 4
            // with offset 6 gives 10 characters. Only a sum of -1 makes the count be read from the
            // table instead.
            int count = length + offset;
            int zero = 0;
            int lookup;
            if (count == -1) {
                lookup = 1;
            } else {
                lookup = 0;
            }
            if (lookup != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    count = (byte) (bytes[positionBase + position] + offset);
                } else {
                    count = (short) (shortTable[positionBase + position] + offset);
                }
            }
            // A count of zero or less leaves the builder empty, so an empty string is returned.
            if (count > 0) {
                // The cursor starts near the far end of the run and is decremented on each read,
                // so the table is read backwards. One extra step is added when the count came from
                // the table.
                DeltaCipher.position = position + count - 2 + positionBase + (lookup != 0 ? 1 : zero);
                DeltaCipher.mask = mask;
                // The first character comes straight from base plus charBase. Each later character
                // adds a masked, shifted table value to the one before it.
                DeltaCipher.current = (char) (base + charBase);
                builder.append(DeltaCipher.current);
                DeltaCipher.previous = DeltaCipher.current;
                DeltaCipher.index = 1;
                while (DeltaCipher.index < count) {
                    byte[] bytes = byteTable;
                    // byteTable is read whenever it is non-null. shortTable is used only in its
                    // place.
                    if (bytes != null) {
                        byte value = bytes[DeltaCipher.position--];
                        DeltaCipher.current = (char) (DeltaCipher.previous + ((byte) (value + shift) ^ DeltaCipher.mask));
                    } else {
                        short value = shortTable[DeltaCipher.position--];
                        DeltaCipher.current = (char) (DeltaCipher.previous + ((short) (value + shift) ^ DeltaCipher.mask));
                    }
                    builder.append(DeltaCipher.current);
                    DeltaCipher.previous = DeltaCipher.current;
                    DeltaCipher.index++;
                }
            }
            result = builder.toString();
        }
        return result;
    }
}
