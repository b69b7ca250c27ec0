/*
 * Provides regex helpers: comparing version strings split into numeric parts, collecting matches
 * or capture groups, and checks on string content and length. Every match helper goes through
 * matchGroups, which compiles the pattern on each call. Pattern, separator and delimiter texts
 * come from decryptString, which runs a 16-round block cipher over pairs of characters under
 * CharCipher.lock. Many calls rewrite the two static counters, and their parity chooses branches,
 * such as whether findMatches returns one value or all of them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public final class RegexUtils {

  private static int counterA = 1;
  private static int counterB = 0;
  /**
   * Four 16-bit round keys for decryptString; keyC and keyD update the second half of each pair,
   * and keyA and keyB update the first.
   */
  private static char keyA = '\ueca4';
  private static char keyB = '\ud956';
  private static char keyC = '\uc337';
  private static char keyD = '\u36a0';

  public static int compareVersions(String version, String reference) {
    counterA = (counterB + 65) % 128;
    int parity = counterA % 2;
    // Both strings first lose every character that matches a fixed pattern and are then split on a
    // fixed separator.
    String cleanedVersion =
            version.replaceAll(decryptString("", 7 - KeyEvent.keyCodeFromString("")).intern(), "");
    int i = 0;
    String[] parts = cleanedVersion.split(decryptString("", TextUtils.lastIndexOf("", '0', 0) + 3).intern());
    String[] otherParts = reference
            .replaceAll(decryptString("", (ViewConfiguration.getTouchSlop() >> 8) + 7).intern(), "").split(decryptString("", 2 - KeyEvent.getDeadChar(0, 0)).intern());
    // Moves i past the leading parts that are equal as text in both arrays, stopping at the first
    // difference or at the end of either array.
    while (true) {
      scan: {
        if (i < parts.length) {
          counterB = (counterA + 117) % 128;
          int branch = counterB % 2 != 0 ? 0 : 1;
          if (branch != 0) {
            if ((i < otherParts.length ? '\n' : '#') != '\n') {
              break scan;
            }
          } else {
            int len = otherParts.length;
            int fault = 71 / 0;
            if (i >= len) {
              break scan;
            }
          }
          if (parts[i].equals(otherParts[i])) {
            i++;
            continue;
          }
        }
      }
      break;
    }
    // At the first differing part both values are parsed as integers, so 10 ranks above 9; a part
    // that is not a valid integer throws NumberFormatException to the caller.
    if (i < parts.length) {
      counterB = (counterA + 55) % 128;
      int branch = counterB % 2 == 0 ? 1 : 0;
      if (branch != 1) {
        int len = otherParts.length;
        ((RegexUtils) null).hashCode();
        if (i < len) {
          return Integer.signum(
                  Integer.valueOf(parts[i]).compareTo(Integer.valueOf(otherParts[i])));
        }
      } else {
        if (i < otherParts.length) {
          return Integer.signum(
                  Integer.valueOf(parts[i]).compareTo(Integer.valueOf(otherParts[i])));
        }
      }
    }
    // If one list is a prefix of the other, the longer one ranks higher: parts 1,2,3 against 1,2
    // give signum(1), which is 1, and equal lists give 0.
    return Integer.signum(parts.length - otherParts.length);
  }

  public static List<String> findMatches(String text, String pattern) {
    counterA = (counterB + 15) % 128;
    int parity = counterA % 2;
    // The parity of counterA chooses whether only the first match value or every value is
    // returned.
    return (parity != 0 ? 'P' : 'I') != 'P' ?
            matchGroups(text, pattern, true) :
            matchGroups(text, pattern, false);
  }

  public static List<String> collectMatches(String text, JSONArray patterns) {
    List<String> matches = new ArrayList<>();
    int i = 0;
    while (true) {
      // Results from each pattern are appended in array order.
      if ((i < patterns.length()) != true) {
        counterB = (counterA + 123) % 128;
        if (counterB % 2 == 0) {
          return matches;
        }
        ((RegexUtils) null).hashCode();
        return matches;
      }
      counterB = (counterA + 91) % 128;
      int parity = counterB % 2;
      if ((parity != 0 ? '\033' : '\t') != '\033') {
        matches.addAll(matchGroups(text, patterns.optString(i), false));
        i++;
      } else {
        matches.addAll(matchGroups(text, patterns.optString(i), true));
        i += 108;
      }
    }
  }

  public static String findFirstMatchInArray(String text, JSONArray patterns,
                                             boolean applyDelimiters) {
    counterA = (counterB + 57) % 128;
    int parity = counterA % 2;
    int i = 0;
    // Patterns are tried in array order and the first non-null result is returned; an empty array
    // or no match gives null.
    for (; i < patterns.length(); ) {
      counterB = (counterA + 73) % 128;
      int loopParity = counterB % 2;
      String result = findFirstMatch(text, patterns.optString(i), applyDelimiters);
      if ((result != null) == true) {
        counterA = (counterB + 45) % 128;
        int exitParity = counterA % 2;
        if (exitParity == 0) {
          int fault = 32 / 0;
        }
        return result;
      }
      i++;
    }
    return null;
  }

  public static String findFirstMatch(String fullText, String pattern,
                                      boolean applyDelimiters) {
    counterB = (counterA + 59) % 128;
    int parity = counterB % 2;
    // With applyDelimiters the pattern is wrapped by ensureDelimited before it is compiled.
    if ((applyDelimiters ? '?' : 'L') == '?') {
      counterA = (counterB + 33) % 128;
      int branch = counterA % 2 == 0 ? 31 : 32;
      pattern = ensureDelimited(pattern);
      if (branch != 32) {
        int len = ((Object[]) null).length;
      }
    }
    // Only the first value is collected: the whole match when the pattern has no groups, otherwise
    // group 1, which is null if that group took no part in the match.
    List<String> matches = matchGroups(fullText, pattern, true);
    // No match returns null rather than an empty string.
    if ((matches.size() > 0 ? 5 : '@') != 5) {
      return null;
    }
    return matches.get(0);
  }

  private static List<String> matchGroups(String input, String pattern,
                                          boolean returnFirst) {
    List<String> matches = new ArrayList<>();
    // An invalid pattern throws PatternSyntaxException to the caller.
    Matcher matcher = Pattern.compile(pattern).matcher(input);
    while ((matcher.find() ? 'E' : '\f') == 'E') {
      counterA = (counterB + 83) % 128;
      int parity = counterA % 2;
      if (parity == 0) {
        int count = matcher.groupCount();
        int fault = 92 / 0;
      }
      // Without capture groups the whole match is stored: the pattern \d+ over a1b22 yields 1 and
      // 22.
      if (matcher.groupCount() == 0) {
        matches.add(matcher.group());
        if (returnFirst) {
          counterA = (counterB + 57) % 128;
          return matches;
        } else {
          continue;
        }
      }
      // With groups, each group from 1 upward is stored in order: (a)(b) over abab yields a, b, a,
      // b, while returnFirst stops after the first a.
      for (int group = 1; group <= matcher.groupCount(); group++) {
        counterA = (counterB + 97) % 128;
        matches.add(matcher.group(group));
        if (returnFirst) {
          counterB = (counterA + 111) % 128;
          return matches;
        }
      }
    }
    return matches;
  }

  public static String removeSuffix(String value, String suffix) {
    counterB = (counterA + 33) % 128;
    // Drops the last suffix.length() characters without checking that value ends with suffix:
    // removeSuffix("report.json", ".json") gives report, and a suffix longer than value throws
    // StringIndexOutOfBoundsException.
    String trimmed = value.substring(0, value.length() - suffix.length());
    counterB = (counterA + 31) % 128;
    int branch = counterB % 2 == 0 ? 'L' : '.';
    if (branch != '.') {
      return trimmed;
    }
    ((RegexUtils) null).hashCode();
    return trimmed;
  }

  public static boolean isDigitsOnly(String input) {
    counterB = (counterA + 37) % 128;
    int parity = counterB % 2;
    boolean empty = TextUtils.isEmpty(input);
    if (parity != 0) {
      ((RegexUtils) null).hashCode();
    }
    // Null or empty input returns false before any pattern is tried; otherwise the whole string
    // must match the fixed pattern.
    if (empty == false) {
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      return input.matches(decryptString("", 15 - (globalActionKeyTimeout < 0 ? -1 : (globalActionKeyTimeout == 0 ? 0 : 1))).intern());
    }
    counterA = (counterB + 113) % 128;
    int exitParity = counterA % 2;
    if ((exitParity != 0 ? 'A' : '-') != 'A') {
      int length = ((Object[]) null).length;
    }
    return false;
  }

  public static boolean isWithinLength(String input, int maxLength) {
    counterA = (counterB + 93) % 128;
    int parity = counterA % 2;
    // Null or empty input gives false; otherwise the result is true only when the length is at
    // most maxLength, so a maxLength of 0 or below rejects every string.
    if (TextUtils.isEmpty(input) != true) {
      counterB = (counterA + 49) % 128;
      int branch = counterB % 2;
      if ((branch != 0 ? '\t' : '\001') != '\001') {
        int length = input.length();
        int fault = 41 / 0;
        if (length <= 0) {
          return false;
        }
      } else {
        if ((input.length() > 0 ? '6' : '\t') != '6') {
          return false;
        }
      }
      if ((input.length() <= maxLength ? '"' : 'G') != 'G') {
        return true;
      }
    }
    return false;
  }

  private static String ensureDelimited(String value) {
    counterA = (counterB + 103) % 128;
    int parity = counterA % 2;
    boolean empty = TextUtils.isEmpty(value);
    // Null or empty input comes back unchanged; otherwise a fixed prefix and a fixed suffix are
    // each added only if missing, so an already wrapped pattern is left as it is.
    if (empty == false) {
      counterB = (counterA + 87) % 128;
      int innerParity = counterB % 2;
      if (value.startsWith(decryptString("", -TextUtils.indexOf("", '0')).intern()) !=
              true) {
        value = decryptString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 8).intern() + value;
        counterB = (counterA + 23) % 128;
        int exitParity = counterB % 2;
      }
      if (value.endsWith(decryptString("", TextUtils.indexOf("", "", 0, 0) + 1).intern()) !=
              true) {
        value += decryptString("", TextUtils.getTrimmedLength("") + 7).intern();
      }
    }
    return value;
  }

  // Decrypts the input two characters at a time over 16 rounds and keeps the first length characters.
  private static String decryptString(String encoded, int length) {
    char[] chars = encoded != null ? encoded.toCharArray() : null;
    String result;
    // CharCipher.index is a static loop index, so the lock covers the whole run.
    synchronized (CharCipher.lock) {
      char[] block;
      char[] output;
      // The input length must be even, because each step reads a pair of characters.
      for (output = new char[chars.length], CharCipher.index = 0, block = new char[2];
           CharCipher.index < chars.length;
           CharCipher.index += 2) {
        block[0] = chars[CharCipher.index];
        block[1] = chars[CharCipher.index + 1];
        // sum is an int that starts at 58224 and drops by 40503 each round; each half is reduced
        // by compound assignment, which cuts the result back to 16 bits.
        int sum = 58224;
        int rounds = 16;
        while (rounds > 0) {
          --rounds;
          block[1] -= (sum + block[0]) ^ ((block[0] << 4) + keyC) ^
                  ((block[0] >>> 5) + keyD);
          block[0] -= (sum + block[1]) ^ ((block[1] << 4) + keyA) ^
                  ((block[1] >>> 5) + keyB);
          sum -= 40503;
        }

        output[CharCipher.index] = block[0];
        output[CharCipher.index + 1] = block[1];
      }
      // Only the first length characters are kept; a length beyond the input throws
      // StringIndexOutOfBoundsException.
      result = new String(output, 0, length);
    }
    return result;
  }

}
