/*
 * Checks the JSON conversion helpers and the pattern helpers by calling them directly, without
 * scripts. The JSON test turns arrays and objects into Java lists and maps, then copies, strips
 * and merges objects and truncates strings. The regex tests cover whole-match and group collection
 * over one or several patterns, plus simple length and suffix rules.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// JSON conversions (JsonUtils) and pattern helpers (RegexUtils).
@RunWith(RobolectricTestRunner.class)
public class PlumbingJsonTest {

    @Test
    public void jsonToJavaAndBack() throws Exception {
        JSONArray array = new JSONArray("[\"a\",\"b\",null,3]");
        // toList keeps a JSON null as JSONObject.NULL instead of a Java null, and numbers keep
        // their Integer type.
        assertEquals(Arrays.asList("a", "b", JSONObject.NULL, 3), JsonUtils.toList(array));
        assertNull(JsonUtils.toStringList(null));
        // toListWith calls the mapper with the array and each index and drops the null results, so
        // of the four elements only index 0 yields x.
        assertEquals(Arrays.asList("x"), JsonUtils.toListWith(array, (a, i) -> "a".equals(a.opt(i)) ? "x" : null));

        JSONObject json = new JSONObject("{\"s\":\"v\",\"n\":1,\"list\":[\"p\",\"q\"]}");
        Map<String, String> expected = new HashMap<>();
        expected.put("s", "v");
        expected.put("n", "1");
        expected.put("list", "[\"p\",\"q\"]");
        // toStringMap turns every value into its string form, so the number 1 becomes "1" and the
        // array becomes its JSON text.
        assertEquals(expected, JsonUtils.toStringMap(json));
        assertNull(JsonUtils.toMap(null, (o, k) -> k));
        // optStringList gives the fallback when the key holds something other than an array, as
        // the s case shows.
        assertEquals(Arrays.asList("p", "q"), JsonUtils.optStringList(json, "list", null));
        List<String> fallback = Collections.singletonList("d");
        assertEquals(fallback, JsonUtils.optStringList(json, "s", fallback));

        // Java values back into JSON: a copy is deep, a merge overwrites.
        JSONObject copy = JsonUtils.copyJson(json, false);
        // Appending to the copy's array leaves the original's array at 2 elements, which shows the
        // nested array was copied too.
        copy.getJSONArray("list").put("r");
        assertEquals(2, json.getJSONArray("list").length());
        // A null source gives an empty object, not null.
        assertEquals(0, JsonUtils.copyJson(null, false).length());
        // copyStripped drops the key named by this static marker. The marker is set back to null
        // in the finally block so that later tests see it unset.
        SdkConstants.INTERNAL_MARKER = "internal";
        try {
            JSONObject stripped = JsonUtils.copyStripped(new JSONObject("{\"internal\":1,\"s\":\"a\"}"));
            assertEquals("{\"s\":\"a\"}", stripped.toString());
        } finally {
            SdkConstants.INTERNAL_MARKER = null;
        }
        JSONObject into = new JSONObject("{\"s\":\"old\",\"k\":true}");
        // merge overwrites the keys present in the source and keeps the keys the source lacks.
        JsonUtils.merge(into, new JSONObject("{\"s\":\"new\"}"));
        assertEquals("new", into.getString("s"));
        assertTrue(into.getBoolean("k"));
    }

    @Test
    public void truncationKeepsShortStringsAndEndsAtStrippedSuffix() throws Exception {
        JSONObject json = new JSONObject("{\"a\":\"abc\",\"skip\":\"abcdefgh\",\"o\":{\"b\":\"xy\"}}");
        // Strings already within 3 characters, and keys on the skip list, are left unchanged,
        // inside nested objects too.
        JsonUtils.truncateStrings(json, 3, Collections.singletonList("skip"));
        assertEquals("{\"a\":\"abc\",\"skip\":\"abcdefgh\",\"o\":{\"b\":\"xy\"}}", json.toString());
        // Known end: the truncation suffix is a block-cipher decode whose tables are not in the tree.
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> JsonUtils.truncateStrings(new JSONObject("{\"a\":\"abcdefgh\"}"), 3, null));
    }

    @Test
    public void regexMatching() {
        // Without groups, findMatches returns the whole matches.
        assertEquals(Arrays.asList("1", "22"), RegexUtils.findMatches("a1b22", "\\d+"));
        // With groups it returns every group of every match in order and not the whole match, so
        // a1 gives a and then 1.
        assertEquals(Arrays.asList("a", "1", "b", "2"), RegexUtils.findMatches("a1 b2", "(\\w)(\\d)"));
        JSONArray patterns = new JSONArray(Arrays.asList("z+", "\\d", "[ab]"));
        // collectMatches runs the patterns in array order and joins the results: z+ adds nothing,
        // \d adds 1 and 2, then [ab] adds a and b.
        assertEquals(Arrays.asList("1", "2", "a", "b"), RegexUtils.collectMatches("a1b2", patterns));
        // The result comes from the first pattern that matches at all (\d gives 1), not from the
        // earliest position in the text, where [ab] would have given a.
        assertEquals("1", RegexUtils.findFirstMatchInArray("a1b2", patterns, false));
        assertNull(RegexUtils.findFirstMatchInArray("xyz", new JSONArray(Arrays.asList("\\d")), false));
        assertEquals("b2", RegexUtils.findFirstMatch("a1b2", "b\\d", false));
        assertNull(RegexUtils.findFirstMatch("a1", "c", false));
    }

    @Test
    public void stringRules() {
        assertEquals("name", RegexUtils.removeSuffix("name.txt", ".txt"));
        // The length limit is inclusive, but the empty string is rejected.
        assertTrue(RegexUtils.isWithinLength("abc", 3));
        assertFalse(RegexUtils.isWithinLength("abcd", 3));
        assertFalse(RegexUtils.isWithinLength("", 3));
        assertFalse(RegexUtils.isDigitsOnly(""));
    }

    @Test
    public void regexKnownEndsAtStrippedPatterns() {
        // Known ends: the version-cleaning, digits and anchor patterns are stripped decode calls.
        assertThrows(StringIndexOutOfBoundsException.class, () -> RegexUtils.compareVersions("1.2", "1.3"));
        assertThrows(StringIndexOutOfBoundsException.class, () -> RegexUtils.isDigitsOnly("123"));
        assertThrows(StringIndexOutOfBoundsException.class, () -> RegexUtils.findFirstMatch("a1", "a", true));
    }
}
