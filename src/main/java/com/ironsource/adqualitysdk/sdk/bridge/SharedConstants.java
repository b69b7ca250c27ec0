/*
 * Publishes one lock object plus static index, int, byte and char fields that other code can
 * share.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class SharedConstants {

  public static final Object lock = new Object();
  public static int sharedIndex;
  public static int sharedInt;
  public static byte sharedByte;
  public static char sharedCharA;
  public static char sharedCharB;

}
