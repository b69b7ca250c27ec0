/*
 * Resolves a reflection target from loosely typed script arguments and hands it to the shared
 * MethodCalls instance from FieldLookupHolder. callMethod and buildArgs work out the target class,
 * the target instance and the ReflectionConfig from how many arguments there are and what types
 * they have. They then invoke or look up a method. invokeTask, invokeAll and invokeAllValues wrap
 * a ScriptBridge's matcher in a FieldPredicate so the holder can resolve matching fields on an
 * object. getPropertyValue reads a property by name, by list or by JSON array.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Reflection-based method and property functions.
 */
public final class MethodFunctions extends BaseFunction {

	/**
	 * Creates a dispatcher for the given list and index.
	 */
	public static ScriptBridge.Dispatcher newIndexedList(final List<Object> args) {
		// Passes the list and index straight to a new Dispatcher; an index that is not an Integer
		// fails in getArg.
		final List list = getArg(args, 0, List.class);
		final int index = getArg(args, 1, Integer.class);

		return new ScriptBridge.Dispatcher(list, index);
	}

	public static Object callMethod(final List<Object> args) {
		final Class<?> targetClass;
		final Object targetInstance;
		final ReflectionConfig reflectConfig;
		final Object callArgs;

		switch (args.size()) {
			case 2: /* class or instance + config */
				// A Class in the first slot means a call with no instance. Any other value is the
				// instance, and its runtime class is used; a null instance leaves the class null
				// too.
				if (args.get(0) instanceof Class) {
					targetClass = getArg(args, 0, Class.class);
					targetInstance = null;
				} else {
					targetInstance = getArg(args, 0, Object.class);
					targetClass = targetInstance != null ? targetInstance.getClass() : null;
				}

				reflectConfig = getArg(args, 1, ReflectionConfig.class);
				callArgs = null;
				break;

			// With three arguments, the type of the second one decides the layout. Example:
			// [String.class, cfg, "x"] gives class String, no instance and arg "x"; [String.class,
			// s, cfg] gives class String, instance s and no arg; [s, cfg, "x"] gives class
			// s.getClass().
			case 3: /* class + config + arg; class + instance + config; instance + config + arg */

				if ((args.get(0) instanceof Class)) {
					targetClass = getArg(args, 0, Class.class);

					if (args.get(1) instanceof ReflectionConfig) {
						reflectConfig = getArg(args, 1, ReflectionConfig.class);
						targetInstance = null;

						callArgs = getArg(args, 2, Object.class);
					} else {
						targetInstance = getArg(args, 1, Object.class);
						reflectConfig = getArg(args, 2, ReflectionConfig.class);

						callArgs = null;
					}

				} else {
					targetInstance = getArg(args, 0, Object.class);
					targetClass = targetInstance != null ? targetInstance.getClass() : null;

					reflectConfig = getArg(args, 1, ReflectionConfig.class);
					callArgs = getArg(args, 2, Object.class);
				}
				break;

			case 4: /* class + instance + config + arg */
				targetClass = getArg(args, 0, Class.class);
				targetInstance = getArg(args, 1, Object.class);
				reflectConfig = getArg(args, 2, ReflectionConfig.class);
				callArgs = getArg(args, 3, Object.class);
				break;

			// Any other count, including 0, 1 or more than 4, sends all nulls to invokeMethod,
			// which then decides what to return.
			default:
				targetClass = null;
				targetInstance = null;
				reflectConfig = null;
				callArgs = null;
		}

		final MethodCalls holder = FieldLookupHolder.getInstance().getFieldLookup();
		return holder.invokeMethod(targetClass, targetInstance, reflectConfig, callArgs);
	}

	/**
	 * Resolves the target class, instance and reflection config from the arguments
	 * and looks up the matching methods.
	 */
	public static List<Object> buildArgs(final List<Object> args) {
		final Class<?> targetClass;
		final Object targetInstance;
		final ReflectionConfig reflectConfig;

		switch (args.size()) {
			case 2: /* class or instance + config */
				if (args.get(0) instanceof Class) {
					targetClass = getArg(args, 0, Class.class);
					targetInstance = null;
				} else {
					targetInstance = getArg(args, 0, Object.class);
					targetClass = targetInstance != null ? targetInstance.getClass() : null;
				}

				reflectConfig = getArg(args, 1, ReflectionConfig.class);
				break;

			case 3: /* class + config; class + instance + config; instance + config */

				if ((args.get(0) instanceof Class)) {
					targetClass = getArg(args, 0, Class.class);

					// In the class-plus-config form of three arguments, the third argument is read
					// by no branch.
					if (args.get(1) instanceof ReflectionConfig) {
						reflectConfig = getArg(args, 1, ReflectionConfig.class);
						targetInstance = null;
						
					} else {
						targetInstance = getArg(args, 1, Object.class);
						reflectConfig = getArg(args, 2, ReflectionConfig.class);
					}

				} else {
					targetInstance = getArg(args, 0, Object.class);
					targetClass = targetInstance != null ? targetInstance.getClass() : null;

					reflectConfig = getArg(args, 1, ReflectionConfig.class);
				}
				break;

			default:
				targetClass = null;
				targetInstance = null;
				reflectConfig = null;
		}

		final MethodCalls holder = FieldLookupHolder.getInstance().getFieldLookup();
		return holder.findMethod(targetClass, targetInstance, reflectConfig);
	}

	/**
	 * Returns a task matching the bridge's filter, or {@code null} without a bridge.
	 */
	public final <T> FieldWrapper<T> invokeTask(final Scope context,
										final Request request,
										final List<Object> args) {
		// Layout: [object, bridge, extra...]. Everything from index 2 on is captured for the
		// matcher.
		final Object object = getArg(args, 0, Object.class);
		final ScriptBridge bridge = getArg(args, 1, ScriptBridge.class);
		final List<Object> requestArgs = argsFrom(args, 2);

		if (bridge != null) {
			// The predicate checks each candidate field against the bridge's matcher, using the
			// caller's scope, request and extra args.
			final SearchOptions filter = bridge.resolve(new FieldPredicate() {
				@Override
				public final boolean test(final FieldWrapper task) {
					return bridge.getMatcher().matches(task, context, request, requestArgs);
				}
			});

			final MethodCalls holder = FieldLookupHolder.getInstance().getFieldLookup();
			return holder.resolveTask(object, filter);
		}

		return null;
	}

	/**
	 * Returns the value of a matching task, or {@code null}.
	 */
	public final Object invoke(final Scope context, final Request request, final List<Object> args) {
		// Returns null both when there is no bridge and when no field matches.
		final FieldWrapper<?> task = invokeTask(context, request, args);
		return ((task != null) ? task.getValue() : null);
	}

	/**
	 * Returns the tasks matching the bridge's filter, or {@code null} without a bridge.
	 */
	public final List<FieldWrapper> invokeAll(final Scope context,
									  final Request request,
									  final List<Object> args) {
		final Object object = getArg(args, 0, Object.class);
		final ScriptBridge bridge = getArg(args, 1, ScriptBridge.class);
		final List<Object> requestArgs = argsFrom(args, 2);

		if (bridge != null) {
			final SearchOptions filter = bridge.resolve(new FieldPredicate() {
				@Override
				public final boolean test(final FieldWrapper task) {
					return bridge.getMatcher().matches(task, context, request, requestArgs);
				}
			});

			final MethodCalls holder = FieldLookupHolder.getInstance().getFieldLookup();
			return holder.resolveTasks(object, filter);
		}

		return null;
	}

	/**
	 * Returns the values of all matching tasks.
	 */
	public final List<Object> invokeAllValues(final Scope context,
											  final Request request,
											  final List<Object> args) {
		final List<Object> output = new ArrayList<>();
		// invokeAll returns null without a bridge. That is treated as an empty list, and null
		// entries are skipped, so the result is always a list, possibly empty.
		final List<FieldWrapper> tasks = invokeAll(context, request, args);
		for (final FieldWrapper task : tasks != null ? tasks : new ArrayList<FieldWrapper>()) {
			if (task != null) {
				output.add(task.getValue());
			}
		}
		return output;
	}

	/**
	 * Reads a property of a class by name, or of an instance by name,
	 * by a list or by a JSON array.
	 */
	public static String getPropertyValue(final List<Object> args) {
		// first argument can be either class or object
		if (args.get(0) instanceof Class) {
			// Class form: reads a static property by name; args[1] must be a String.
			final Class<?> targetClass = getArg(args, 0, Class.class);
			final String fieldName = getArg(args, 1, String.class);

			final MethodCalls holder = FieldLookupHolder.getInstance().getFieldLookup();
			return holder.getFieldValue(targetClass, fieldName);

		} else {

			final Object targetInstance = getArg(args, 0, Object.class);

			// Instance form, chosen by the type of args[1]: a List is wrapped in a JSONArray, so
			// both the List and JSONArray branches go through invokeJsonArray; anything else is
			// read as a single property name.
			if (args.get(1) instanceof List) {
				final JSONArray propsArray = new JSONArray(getArg(args, 1, List.class));

				final MethodCalls holder = FieldLookupHolder.getInstance().getFieldLookup();
				return holder.invokeJsonArray(targetInstance, propsArray);
			} else if (args.get(1) instanceof JSONArray) {
				final JSONArray propsArray = getArg(args, 1, JSONArray.class);

				final MethodCalls holder = FieldLookupHolder.getInstance().getFieldLookup();
				return holder.invokeJsonArray(targetInstance, propsArray);
			} else {
				final String fieldName = getArg(args, 1, String.class);

				final MethodCalls holder = FieldLookupHolder.getInstance().getFieldLookup();
				return holder.invokeString(targetInstance, fieldName);
			}
		}
	}
}
