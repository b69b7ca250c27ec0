package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;

public final class TextFunctions extends BaseFunction {
    public static int compareValues(List<Object> list) {
        return RegexUtils.compareVersions((String) getArg(list, 0, String.class), (String) getArg(list, 1, String.class));
    }

    public static List<String> extractStrings(List<Object> list) {
        Object target = getArg(list, 0, Object.class);
        List keys = (List) getArg(list, 1, List.class);
        int count = ((Integer) getArg(list, 2, Integer.class)).intValue();
        return (List) FieldReader2.getInstance().getFieldLookup().collectStrings(target, keys, count);
    }

    public static List<String> splitStrings(List<Object> args) {
        String str = (String) getArg(args, 0, String.class);
        return args.get(1) instanceof String ? RegexUtils.findMatches(str, (String) getArg(args, 1, String.class))
                : RegexUtils.collectMatches(str, new JSONArray(getArg(args, 1, List.class)));
    }

    public static String joinStrings(List<Object> args) {
        String str = (String) getArg(args, 0, String.class);
        boolean ignoreCase = args.size() > 2 ? ((Boolean) getArg(args, 2, Boolean.class)).booleanValue() : true;
        return args.get(1) instanceof String ? RegexUtils.findFirstMatch(str, (String) getArg(args, 1, String.class), ignoreCase)
                : RegexUtils.findFirstMatchInArray(str, new JSONArray(getArg(args, 1, List.class)), ignoreCase);
    }
}
