/*
 * Adapts RegexUtils and the field lookup to positional argument lists. Each method reads typed
 * values with getArg and forwards them. splitStrings and joinStrings accept either one pattern
 * String or a List of patterns in args[1]; a List is wrapped in a JSONArray for the array
 * variants.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;

public final class TextFunctions extends BaseFunction {
    public static int compareValues(List<Object> args) {
        return RegexUtils.compareVersions(getArg(args, 0, String.class), getArg(args, 1, String.class));
    }

    public static List<String> extractStrings(List<Object> args) {
        Object target = getArg(args, 0, Object.class);
        List keys = getArg(args, 1, List.class);
        int count = getArg(args, 2, Integer.class).intValue();
        return FieldLookupHolder.getInstance().getFieldLookup().collectStrings(target, keys, count);
    }

    public static List<String> splitStrings(List<Object> args) {
        String text = getArg(args, 0, String.class);
        return args.get(1) instanceof String ? RegexUtils.findMatches(text, getArg(args, 1, String.class))
                : RegexUtils.collectMatches(text, new JSONArray(getArg(args, 1, List.class)));
    }

    public static String joinStrings(List<Object> args) {
        String text = getArg(args, 0, String.class);
        // ignoreCase defaults to true when no third argument is given.
        boolean ignoreCase = args.size() > 2 ? getArg(args, 2, Boolean.class).booleanValue() : true;
        return args.get(1) instanceof String ? RegexUtils.findFirstMatch(text, getArg(args, 1, String.class), ignoreCase)
                : RegexUtils.findFirstMatchInArray(text, new JSONArray(getArg(args, 1, List.class)), ignoreCase);
    }
}
