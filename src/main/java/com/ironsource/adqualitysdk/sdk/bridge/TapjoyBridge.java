/*
 * Maps names decoded at run time onto Tapjoy SDK types and accessors for a BaseBridge subclass
 * identified by a JS class name. resolveClass turns a requested fully qualified name into a Class.
 * createHandlers builds a table from decoded names to Handler objects, each of which casts its
 * arguments to a Tapjoy type and calls one static helper that forwards to a single SDK method.
 * Every name it compares against or stores comes from decryptBlocks or decryptString, which keep
 * their working state in static BlockCipher and StringCipher fields and serialize on those
 * classes' locks. getSdkVersion reports the version string from Tapjoy.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TapjoyBridge extends BaseBridge
{
    /**
     * Passes jsClassName to BaseBridge unchanged.
     */
    public TapjoyBridge(String jsClassName)
    {
        super(jsClassName);
    }


    /**
     * Returns the Tapjoy class whose decoded name equals fullClassName, or null when none does.
     * The equals check after each hash match stops a different string that shares the hash from
     * resolving. Browser, MraidView, ActionHandler, TJWebView, TJSplitWebView, TJAdUnitActivity
     * and TJContentActivity each appear under two cases, so two distinct names resolve to the same
     * class. A null fullClassName throws NullPointerException at hashCode.
     */
    @Override
    final Class resolveClass(String fullClassName)
    {
        // The requested name is matched by hash first, then against the decrypted name
        switch (fullClassName.hashCode())
        {
            case -1983375197:
                // Each case decodes its expected name afresh on every call. The second argument to
                // decryptBlocks is the number of decoded chars kept, computed from a platform call
                // plus a constant.
                if (fullClassName.equals(decryptBlocks(new int[]{}, View.resolveSizeAndState(0, 0, 0) + 15).intern())) return TJActionRequest.class;
                break;

            case -1687314074:
                if (fullClassName.equals(decryptBlocks(new int[]{}, (ViewConfiguration.getLongPressTimeout() >> 16) + 29).intern())) return Browser.class;
                break;

            case -1640254126:
                // decryptString cases pass their computed value on to StringCipher.shuffle as its
                // third argument, not as a length.
                if (fullClassName.equals(decryptString("", -TextUtils.indexOf("", '0', 0)).intern())) return TJContentActivity.class;
                break;

            case -1628534628:
                if (fullClassName.equals(decryptBlocks(new int[]{}, TextUtils.getOffsetBefore("", 0) + 9).intern())) return MraidView.class;
                break;

            case -1429063965:
            {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // The nested ternary reduces the packed position to its sign (-1, 0 or 1) before
                // the offset is added. The same sign idiom recurs below for floats and longs.
                if (fullClassName.equals(decryptString("", (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1).intern())) return TJPlacementListener.class;
                break;
            }

            case -1414965228:
                if (fullClassName.equals(decryptBlocks(new int[]{}, 13 - KeyEvent.normalizeMetaState(0)).intern())) return ActionHandler.class;
                break;

            case -1147119309:
            {
                float length = PointF.length(0.0F, 0.0F);
                if (fullClassName.equals(decryptBlocks(new int[]{}, 20 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) return TJWebView.class;
                break;
            }

            case -872754855:
                if (fullClassName.equals(decryptString("", -16777215 - Color.rgb(0, 0, 0)).intern())) return TJPlacementData.class;
                break;

            case -721136035:
                if (fullClassName.equals(decryptBlocks(new int[]{}, 8 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) return TJAdUnit.class;
                break;

            case -668579974:
                if (fullClassName.equals(decryptBlocks(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 31).intern())) return MraidView.class;
                break;

            case -593336436:
                if (fullClassName.equals(decryptString("", View.resolveSizeAndState(0, 0, 0) + 1).intern())) return TJAwardCurrencyListener.class;
                break;

            case -217417742:
                if (fullClassName.equals(decryptString("", 1 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) return ActionHandler.class;
                break;

            case 178410181:
                if (fullClassName.equals(decryptString("", TextUtils.indexOf("", "", 0, 0) + 1).intern())) return TJSplitWebView.class;
                break;

            case 206635148:
                if (fullClassName.equals(decryptBlocks(new int[]{}, ExpandableListView.getPackedPositionType(0L) + 16).intern())) return TJAdUnitActivity.class;
                break;

            case 268330895:
            {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (fullClassName.equals(decryptBlocks(new int[]{}, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 15).intern())) return TJAdUnitJSBridge.class;
                break;
            }

            case 327820672:
                if (fullClassName.equals(decryptBlocks(new int[]{}, 24 - TextUtils.getOffsetBefore("", 0)).intern())) return TJPlacementVideoListener.class;
                break;

            case 705136807:
                if (fullClassName.equals(decryptBlocks(new int[]{}, 10 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) return TJCurrency.class;
                break;

            case 741045788:
                if (fullClassName.equals(decryptString("", AndroidCharacter.getMirror('0') - 47).intern())) return TJAdUnitActivity.class;
                break;

            case 832039888:
                // Resolves to the nested TJAdUnitWebViewListener type rather than TJAdUnit itself,
                // which case -721136035 returns.
                if (fullClassName.equals(decryptString("", (android.os.Process.myTid() >> 22) + 1).intern())) return TJAdUnit.TJAdUnitWebViewListener.class;
                break;

            case 906946425:
                if (fullClassName.equals(decryptString("", 1 - Gravity.getAbsoluteGravity(0, 0)).intern())) return TJVideoListener.class;
                break;

            case 1317517621:
            {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (fullClassName.equals(decryptBlocks(new int[]{}, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 13).intern())) return TJSplitWebView.class;
                break;
            }

            case 1504750787:
                if (fullClassName.equals(decryptString("", 1 - (android.os.Process.myTid() >> 22)).intern())) return TJWebView.class;
                break;

            case 1519750415:
            {
                long uptimeMillis = SystemClock.uptimeMillis();
                // Here the sign of the uptime is passed alone, with no offset added.
                if (fullClassName.equals(decryptString("", uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1).intern())) return TJPlacement.class;
                break;
            }

            case 1815593736:
                if (fullClassName.equals(decryptBlocks(new int[]{}, 7 - Drawable.resolveOpacity(0, 0)).intern())) return Browser.class;
                break;

            case 1891461874:
            {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (fullClassName.equals(decryptString("", globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1).intern())) return TJAdUnit.TJAdUnitVideoListener.class;
                break;
            }

            case 2041573826:
                if (fullClassName.equals(decryptBlocks(new int[]{}, 28 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) return TJContentActivity.class;
                break;

            default:
            {
                break;
            }
        }
        // Reached by the default case and by any hash match whose name check fails.
        return null;
    }

    /**
     * Reads the version from the Tapjoy SDK on every call, so it reflects the SDK linked at run
     * time.
     */
    @Override
    public final String getSdkVersion()
    {
        return Tapjoy.getVersion();
    }

    /**
     * Builds a fresh HashMap on each call, keyed by decoded, interned names. Every Handler ignores
     * its BridgeContext and expects the wrapped object at index 0 of instances. A wrong type there
     * fails with ClassCastException, and an empty list fails with IndexOutOfBoundsException. If
     * two decoded keys were equal, the later put would replace the earlier handler.
     */
    @Override
    final Map<String, Handler> createHandlers()
    {
        Map<String, Handler> handlerMap;

        handlerMap = new HashMap<>();

        // As in resolveClass, each key is decoded while the map is built, using a platform-derived
        // argument.
        handlerMap.put(decryptString("", 1 - (ViewConfiguration.getKeyRepeatDelay()      >>16)               ).intern(), new Handler()
        {
            @Override
            public final Object handle(List<Object> instances, BridgeContext context)
            {
                return getPlacementName((TJPlacementData) instances.get(0));
            }
        });
        handlerMap.put(decryptBlocks (new int[] {}, 6  - (ViewConfiguration.getEdgeSlop()>>16))                                    .intern(), new Handler()
        {
            @Override
            public final Object handle(List<Object> instances, BridgeContext context)
            {
                return getDataUrl((TJPlacementData) instances.get(0));
            }
        });
        handlerMap.put(decryptBlocks (new int[] {}, 15  - (ViewConfiguration.getJumpTapTimeout()>>16))                               .intern(), new Handler()
        {
            @Override
            public final Object handle(List<Object> instances, BridgeContext context)
            {
                return getHttpResponse((TJPlacementData) instances.get(0));
            }
        });
        // The uptime is read once so that its sign can feed the offset of the next key.
        long uptimeMillis = SystemClock.uptimeMillis();
        handlerMap.put(decryptBlocks (new int[] {}, (uptimeMillis <0 ?-1 :uptimeMillis==0?0:1)+6)                   .intern(), new Handler()
        {
            @Override
            public final Object handle(List<Object> instances, BridgeContext context)
            {
                return getPlacementNameOf((TJPlacement) instances.get(0));
            }
        });
        handlerMap.put(decryptString("",1  - (ExpandableListView.getPackedPositionGroup(0L))                     ).intern(), new Handler()
        {
            @Override
            public final Object handle(List<Object> instances, BridgeContext context)
            {
                return getPlacementListener((TJPlacement)instances.get(0));
            }
        });
        handlerMap.put(decryptBlocks (new int[] {},Color.argb(0,0,0,0) + 16)                   .intern(), new Handler()
        {
            @Override
            public final Object handle(List<Object> instances, BridgeContext context)
            {
                return getPlacementVideoListener((TJPlacement)instances.get(0));
            }
        });
        handlerMap.put(decryptBlocks (new int[] {},TextUtils.indexOf("",'0',0,0) + 17)   .intern(), new Handler()
        {
            @Override
            public final Object handle(List<Object> instances, BridgeContext context)
            {
                // Expects the placement at index 0 and the new video listener at index 1. It
                // returns null because the setter has no result.
                setPlacementVideoListener((TJPlacement)instances.get(0), (TJPlacementVideoListener) instances.get(1));
                return null;
            }
        });
        handlerMap.put(decryptBlocks (new int[] {},10- TextUtils.indexOf("", "",0)).intern(), new Handler()
        {
            @Override
            public final Object handle(List<Object> instances, BridgeContext context)
            {
                return getLastUrl((TJSplitWebView) instances.get(0));
            }
        });
        return handlerMap;
    }

    /**
     * Each helper below forwards to exactly one Tapjoy method on its argument, and a null argument
     * throws NullPointerException.
     */
    private static String getPlacementName(TJPlacementData data)
    {
        return data.getPlacementName();
    }

    private static String getDataUrl(TJPlacementData data)
    {
        return data.getUrl();
    }

    private static String getHttpResponse(TJPlacementData data)
    {
        return data.getHttpResponse();
    }

    private static String getPlacementNameOf(TJPlacement placement)
    {
        return placement.getName();
    }

    private static TJPlacementListener getPlacementListener(TJPlacement placement)
    {
        return placement.getListener();
    }

    private static TJPlacementVideoListener getPlacementVideoListener(TJPlacement placement)
    {
        return placement.getVideoListener();
    }

    private static void setPlacementVideoListener(TJPlacement placement, TJPlacementVideoListener listener)
    {
        placement.setVideoListener(listener);
    }

    private static String getLastUrl(TJSplitWebView webView)
    {
        return webView.getLastUrl();
    }

    /**
     * Holds the round and final keys for decryptBlocks. It is cloned on every call, so work done
     * on the copy never alters this array. It must hold at least 18 entries, because the rounds
     * read key[0] to key[15] and the final step reads key[16] and key[17].
     */
    private static int[] blockKey = {};
    /**
     * Seeds StringCipher.shuffle and multiplies the per-position mask in decryptString. Only its
     * low 16 bits affect each masked char, since the product is cast to char.
     */
    private static long stringKey = 417189125420697107L;

    // Decrypts pairs of 32-bit words with a 16-round Feistel cipher keyed by blockKey
    private static String decryptBlocks(final int[] encrypted, final int length) {
        // The loop counter and both halves live in static BlockCipher fields, so the lock stops
        // concurrent calls from overwriting each other's index, left and right in the middle of a
        // block.
        synchronized (BlockCipher.lock) {
            final char[] block = new char[4];
            // Each input int yields two chars, so the output holds twice as many chars as the
            // input has ints. The length argument must not exceed that size.
            final char[] output = new char[encrypted.length << 1];
            final int[] key = TapjoyBridge.blockKey.clone();
            BlockCipher.index = 0;
            // Each pass consumes two ints, at index and index+1, so the input length must be even
            // or the read at index+1 runs past the end.
            while (BlockCipher.index < encrypted.length) {
                // Each int is split into its high and low 16 bits and rejoined below. The char
                // casts keep both halves non-negative, so shifting and adding rebuilds the
                // original int exactly.
                block[0] = (char)(encrypted[BlockCipher.index] >> 16);
                block[1] = (char)encrypted[BlockCipher.index];
                block[2] = (char)(encrypted[BlockCipher.index + 1] >> 16);
                block[3] = (char)encrypted[BlockCipher.index + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                // reverse is applied to the key copy once before the rounds and once after them
                // for each block.
                BlockCipher.reverse(key);
                for (int i = 0; i < 16; ++i) {
                    // Each round XORs left in place with the next round key, hashes it through
                    // tableHash, mixes the hash into right, and then swaps the halves.
                    BlockCipher.right = BlockCipher.tableHash(BlockCipher.left ^= key[i]) ^ BlockCipher.right;
                    final int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Undoes the swap made by the last round before the final key XOR.
                final int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right ^= key[16];
                BlockCipher.left ^= key[17];
                // Unsigned shifts split each half back into two chars. For example, left
                // 0x12345678 gives the chars 0x1234 and 0x5678.
                block[0] = (char)(BlockCipher.left >>> 16);
                block[1] = (char)BlockCipher.left;
                block[2] = (char)(BlockCipher.right >>> 16);
                block[3] = (char)BlockCipher.right;
                BlockCipher.reverse(key);
                // Block index writes output chars 2*index through 2*index+3, so index 2 writes
                // chars 4 to 7.
                output[BlockCipher.index << 1] = block[0];
                output[(BlockCipher.index << 1) + 1] = block[1];
                output[(BlockCipher.index << 1) + 2] = block[2];
                output[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            // Chars past length are dropped from the returned String.
            return new String(output, 0, length);
        }
    }
    
    // Decrypts a string whose first four chars seed the XOR stream keyed by stringKey
    private static String decryptString(String encrypted, final int invertTarget) {
        // A null input reaches shuffle as null rather than as an empty array.
        final char[] encryptedChars = encrypted != null ? encrypted.toCharArray() : null;
        synchronized (StringCipher.lock) {
            // The lock guards the static StringCipher index and cursor for the whole decode. The
            // first four chars that shuffle returns act as the per-string seed.
            final char[] chars = StringCipher.shuffle(TapjoyBridge.stringKey, encryptedChars, invertTarget);
            // Starting at 4 leaves the seed chars unmodified, so every later position XORs against
            // the same four values.
            StringCipher.index = 4;
            while (StringCipher.index < chars.length) {
                StringCipher.cursor = StringCipher.index - 4;
                // Each char is XORed with seed char index%4 and with (index-4)*stringKey cut to 16
                // bits. At index 4 the product is 0, so only chars[0] applies. At index 9 the char
                // is masked with chars[1] and 5*stringKey.
                chars[StringCipher.index] = (char)(chars[StringCipher.index] ^ chars[StringCipher.index % 4] ^ StringCipher.cursor * TapjoyBridge.stringKey);
                ++StringCipher.index;
            }
            // The seed is stripped, so the result is four chars shorter than shuffle's output,
            // which therefore needs at least four chars.
            return new String(chars, 4, chars.length - 4);
        }
    }


}
