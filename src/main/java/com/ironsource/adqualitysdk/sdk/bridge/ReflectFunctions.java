/*
 * Script-facing reflection helpers that find fields on a class or an instance's class through the
 * shared field cache from FieldLookupHolder. Lookups match by ReflectionConfig, by field type, by
 * declared name, or return every field. getFieldCache gives scripts a config builder from the same
 * cache.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Utility functions for reflection context.
 */
public final class ReflectFunctions extends BaseFunction {

	/**
	 * Find a field of the target class matching the reflection config.
	 */
	public static Field getField(final List<Object> args) {
		final Class<?> targetClass = getArg(args, 0, Class.class);
		final ReflectionConfig config = getArg(args, 1, ReflectionConfig.class);

		return FieldLookupHolder.getInstance().getFieldCache().lookupField(targetClass, config);
	}

	/**
	 * Find fields of a class by reflection config, or all fields of an instance's class.
	 */
	public static List<Field> getFields(final List<Object> args) {
		// With a Class and no config, neither lookup runs and the method falls through to the
		// empty list at the end.
		if (args.get(0) instanceof Class) {

			if (args.size() > 1) {
				final Class<?> targetClass = getArg(args, 0, Class.class);
				final ReflectionConfig config = getArg(args, 1, ReflectionConfig.class);

				return FieldLookupHolder.getInstance().getFieldCache().lookupFields(targetClass, config);
			}

		} else {
			final Object targetInstance = getArg(args, 0, Object.class);
			// For an instance, the optional second argument sets whether base classes are
			// searched, defaulting to false; -1 and null are passed unchanged to lookupAllFields.
			final boolean detectBases = args.size() > 1 ? getArg(args, 1, Boolean.class) : false;
			final Field[] foundFields = FieldLookupHolder.getInstance().getFieldCache().lookupAllFields(targetInstance.getClass(), detectBases, -1, null);

			// A null result from the cache becomes an empty list instead of null.
			if (foundFields != null) {
				return Arrays.asList(foundFields);
			}
		}

		return new ArrayList<>();
	}

	/**
	 * Find a field by type or by reflection config.
	 */
	public static Field findField(final List<Object> args) {
		if (args.get(0) instanceof Class) {
			final Class<?> targetClass = getArg(args, 0, Class.class);
			// For a class target, the type of args[1] picks the lookup: a Class matches by field
			// type, anything else is read as a ReflectionConfig.
			if (args.get(1) instanceof Class) {
				final Class<?> type = getArg(args, 1, Class.class);
				return FieldLookupHolder.getInstance().getFieldCache().lookupFieldByType(targetClass, type);

			} else {
				final ReflectionConfig config = getArg(args, 1, ReflectionConfig.class);
				return FieldLookupHolder.getInstance().getFieldCache().lookupField(targetClass, config);
			}

		} else {
			// For an instance target, only the by-type lookup is offered, and it runs on the
			// instance's runtime class.
			final Object targetInstance = getArg(args, 0, Object.class);
			final Class<?> type = getArg(args, 1, Class.class);

			return FieldLookupHolder.getInstance().getFieldCache().lookupFieldByType(targetInstance.getClass(), type);
		}
	}

	/**
	 * Find a field of the target class by name.
	 */
	public static Field getDeclaredField(final List<Object> args) {
		final Class<?> targetClass = getArg(args, 0, Class.class);
		final String fieldName = getArg(args, 1, String.class);

		return FieldLookupHolder.getInstance().getFieldCache().lookupDeclaredField(targetClass, fieldName);
	}

	public static ReflectionConfig.ConfigBuilder getFieldCache() {
		// Returns a builder obtained from the shared field cache for scripts to fill in.
		return FieldLookupHolder.getInstance().getFieldCache().asBuilder();
	}
}
