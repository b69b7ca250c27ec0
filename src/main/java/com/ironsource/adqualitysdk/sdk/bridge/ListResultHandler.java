package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * Callback that passes a list of arguments to its {@link StreamHandler} and accepts only
 * {@link PropertyStep} or {@link VariableRef} results.
 * Any other result is reported through the handler and yields null.
 */
final class ListResultHandler implements StreamHandler.ListCallback {

  private static char gridSize = '\u0005';
  private static char[] charTable = {};

  private final StreamHandler streamHandler;

  ListResultHandler(final StreamHandler streamHandler) {
    this.streamHandler = streamHandler;
  }

  @Override
  public Object apply(final List results) {
    return getNodeOrTerminalValue(results);
  }

  /**
   * Resolves the given arguments through the handler.
   * A result that is neither a {@link PropertyStep} nor a {@link VariableRef} is reported
   * through the handler and replaced by null.
   *
   * @param results The arguments to resolve
   * @return The resolved node, or null if it has an unexpected type
   */
  private ChainNode getNodeOrTerminalValue(final List<ScriptToken> results) {
    final ChainNode result = streamHandler.redirectCall(results);

    if (!(result instanceof PropertyStep) && !(result instanceof VariableRef)) {
      streamHandler.logWarning(decrypt((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 32,
          "",
          (byte) (TextUtils.getOffsetBefore("", 0) + 119)).intern() + result);
      return null;
    } else {
      return result;
    }
  }

  // Decodes an obfuscated string literal, two characters at a time, using a square table.
  private static String decrypt(int length, String source, byte shift) {
    char[] chars = source != null ? source.toCharArray() : null;
    String result;
    synchronized (PairCipherState.LOCK) {
      char[] table = charTable;
      char size = gridSize;
      char[] dest = new char[length];
      if (length % 2 != 0) {
        length--;
        dest[length] = (char) (chars[length] - shift);
      }
      if (length > 1) {
        PairCipherState.index = 0;
        while (PairCipherState.index < length) {
          PairCipherState.first = chars[PairCipherState.index];
          PairCipherState.second = chars[PairCipherState.index + 1];
          if (PairCipherState.first == PairCipherState.second) {
            dest[PairCipherState.index] = (char) (PairCipherState.first - shift);
            dest[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
          } else {
            PairCipherState.firstRow = PairCipherState.first / size;
            PairCipherState.firstColumn = PairCipherState.first % size;
            PairCipherState.secondRow = PairCipherState.second / size;
            PairCipherState.secondColumn = PairCipherState.second % size;
            if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
              PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
              PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
              int firstCell = PairCipherState.firstRow * size + PairCipherState.firstColumn;
              int secondCell = PairCipherState.secondRow * size + PairCipherState.secondColumn;
              dest[PairCipherState.index] = table[firstCell];
              dest[PairCipherState.index + 1] = table[secondCell];
            } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
              PairCipherState.firstColumn = (PairCipherState.firstColumn + size - 1) % size;
              PairCipherState.secondColumn = (PairCipherState.secondColumn + size - 1) % size;
              int firstCell = PairCipherState.firstRow * size + PairCipherState.firstColumn;
              int secondCell = PairCipherState.secondRow * size + PairCipherState.secondColumn;
              dest[PairCipherState.index] = table[firstCell];
              dest[PairCipherState.index + 1] = table[secondCell];
            } else {
              int firstCell = PairCipherState.firstRow * size + PairCipherState.secondColumn;
              int secondCell = PairCipherState.secondRow * size + PairCipherState.firstColumn;
              dest[PairCipherState.index] = table[firstCell];
              dest[PairCipherState.index + 1] = table[secondCell];
            }
          }
          PairCipherState.index += 2;
        }
      }
      result = new String(dest);
    }
    return result;
  }
}
