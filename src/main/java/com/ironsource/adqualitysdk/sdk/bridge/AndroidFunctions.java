/*
 * Exposes a few Android operations to script code as static functions that each take a positional
 * argument list, read typed values through getArg and return a result or null. Registering and
 * removing a receiver both pass the given Context through ReceiverUtils.getService first, so the
 * two act on the same resolved object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Pair;
import android.widget.VideoView;

import java.util.List;

public final class AndroidFunctions extends BaseFunction {
   public static Object resolveContext(List<Object> args) {
      return ReceiverUtils.getService(getArg(args, 0, Context.class));
   }

   /**
    * Arguments are Context, receiver and filter, in that order; returns null because there is no
    * value to hand back to the script.
    */
   public static Object registerReceiver(List<Object> args) {
      Context context = getArg(args, 0, Context.class);
      BroadcastReceiver receiver = getArg(args, 1, BroadcastReceiver.class);
      IntentFilter filter = getArg(args, 2, IntentFilter.class);
      ReceiverUtils.addReceiver(ReceiverUtils.getService(context), receiver, filter);
      return null;
   }

   /**
    * Takes the same first two arguments as registerReceiver and resolves the Context the same way.
    */
   public static Object unregisterReceiver(List<Object> args) {
      Context context = getArg(args, 0, Context.class);
      BroadcastReceiver receiver = getArg(args, 1, BroadcastReceiver.class);
      ReceiverUtils.removeReceiver(ReceiverUtils.getService(context), receiver);
      return null;
   }

   public static Object getPairFirst(List<Object> args) {
      return getArg(args, 0, Pair.class).first;
   }

   public static Object getPairSecond(List<Object> args) {
      return getArg(args, 0, Pair.class).second;
   }

   public static Object getVideoPath(List<Object> args) {
      return ViewCollector.getPath(getArg(args, 0, VideoView.class));
   }

   public static long getElapsedTime() {
      return AsyncRunner.elapsedRealtime();
   }
}
