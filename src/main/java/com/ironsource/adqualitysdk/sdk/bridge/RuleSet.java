package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One script class as read from the rules JSON: its name, its parent class, whether it is only
 * a base for others, its field names, its method entries and its functions (parsed from source).
 * The key names of the rules JSON are not known from the code; these are this file's own.
 */
public final class RuleSet {
    private final String name;
    private final String parent;
    private final boolean optional;
    private final List<String> fields;
    private final Map<String, JsonMappedObject> methods;
    private final Map<String, ScriptFunction> functions;

    /**
     * owner is not kept.
     */
    public RuleSet(String owner, String name, JSONObject json) {
        this.name = name;
        // A class with no parent key gets a null parent.
        this.parent = json.optString("parent", null);
        // A missing or non-boolean value gives false.
        this.optional = json.optBoolean("optional");
        this.fields = JsonUtils.optStringList(json, "fields", Collections.<String>emptyList());
        // A null map from toMap becomes an empty HashMap, so getMethods and getFunctions never
        // return null.
        this.methods = orEmpty(JsonUtils.toMap(json.optJSONObject("methods"), new NestedObjectFactory()));
        this.functions = orEmpty(JsonUtils.toMap(json.optJSONObject("functions"), new JsonValueReader()));
    }

    @SuppressWarnings("unchecked")
    private static <T> Map<String, T> orEmpty(Map map) {
        return map != null ? (Map<String, T>) map : new HashMap<String, T>();
    }

    public String getName() {
        return name;
    }

    public String getParent() {
        return parent;
    }

    public boolean isOptional() {
        return optional;
    }

    public Collection<String> getFieldNames() {
        return fields;
    }

    public Collection<JsonMappedObject> getMethodList() {
        // This is a live view of the methods map.
        return methods.values();
    }

    public Map<String, JsonMappedObject> getMethods() {
        return methods;
    }

    public Map<String, ScriptFunction> getFunctions() {
        return functions;
    }
}
