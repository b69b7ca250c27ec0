package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Field lookups by ReflectionConfig, type or name. Each class's declared fields are made
 * accessible once and kept.
 */
public final class ReflectionCache {
    /**
     * The cache is shared across threads. Two threads may both read the same class and store its
     * fields; the later store wins.
     */
    private final Map<Class, Field[]> declared = new ConcurrentHashMap<>();

    private Field[] declaredFields(Class cls) {
        Field[] fields = declared.get(cls);
        if (fields == null) {
            // The stored array is returned as is on every call, so callers must not change it.
            fields = cls.getDeclaredFields();
            for (Field field : fields) {
                try {
                    field.setAccessible(true);
                } catch (RuntimeException e) {
                    // a field the runtime keeps closed stays unreadable
                }
            }
            declared.put(cls, fields);
        }
        return fields;
    }

    // Fields of cls and, when withSupers, of up to depth superclasses (-1: all). A given reader
    // supplies each class's fields instead of the cache.
    public Field[] lookupAllFields(Class cls, boolean withSupers, int depth, FieldReader reader) {
        List<Field> fields = new ArrayList<>();
        int level = 0;
        for (Class current = cls; current != null; current = current.getSuperclass()) {
            fields.addAll(Arrays.asList(reader != null ? reader.getFields(current) : declaredFields(current)));
            // level counts the classes already read. Depth 0 reads only cls and depth 1 adds its
            // superclass. -1 never equals level, so the walk goes up to Object.
            if (!withSupers || level++ == depth) {
                break;
            }
        }
        return fields.toArray(new Field[0]);
    }

    // Fields matching config the way ClassHierarchy.MethodMatcher matches methods: offset bits
    // required, position bits forbidden, active/length walk superclasses, mode matches skipped,
    // target the field type (exact when enabled, else assignable), classes excluded types.
    public List<Field> lookupFields(Class cls, ReflectionConfig config) {
        List<Field> found = new ArrayList<>();
        // mode is a count of matches to pass over; e.g. 2 skips the first two matching fields.
        // Subclass fields come first.
        int skip = config.getMode();
        for (Field field : lookupAllFields(cls, config.isActive(), config.getLength(), null)) {
            int modifiers = field.getModifiers();
            Class type = field.getType();
            Class target = config.getTarget();
            // For example, offset Modifier.STATIC with position Modifier.FINAL keeps static fields
            // that are not final.
            if ((modifiers & config.getOffset()) == config.getOffset() && (modifiers & config.getPosition()) == 0
                    && !config.getClasses().contains(type)
                    && (target == null || (config.isEnabled() ? target.equals(type) : target.isAssignableFrom(type)))) {
                if (skip > 0) {
                    skip--;
                } else {
                    found.add(field);
                }
            }
        }
        return found;
    }

    public Field lookupField(Class cls, ReflectionConfig config) {
        List<Field> found = lookupFields(cls, config);
        // Returns null when nothing matches once the skipped matches are passed over.
        return found.isEmpty() ? null : found.get(0);
    }

    public Field lookupFieldByType(Class cls, Class type) {
        // Returns the first field, in cls and then its superclasses, whose type is type or a
        // subtype of it.
        for (Field field : lookupAllFields(cls, true, -1, null)) {
            if (type.isAssignableFrom(field.getType())) {
                return field;
            }
        }
        return null;
    }

    public Field lookupDeclaredField(Class cls, String name) {
        // Superclasses are searched too. A field in cls hides a superclass field of the same name.
        for (Field field : lookupAllFields(cls, true, -1, null)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    public ReflectionConfig.ConfigBuilder asBuilder() {
        return new ReflectionConfig.ConfigBuilder();
    }
}
