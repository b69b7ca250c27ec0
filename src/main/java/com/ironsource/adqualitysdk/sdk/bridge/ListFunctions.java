/*
 * Applies a script function to every element of a list, either collecting the mapped values or
 * keeping the elements the function accepts. Both methods read the same argument layout: the list,
 * the function, an optional Request to run it under, then any extra arguments. Each call puts the
 * current element in front of those extra arguments. On any failure after the list is read, the
 * error is logged under the caller's tag and the untouched input list is returned.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * List manipulation utilities:
 * - mapping
 * - filtering
 */
public final class ListFunctions extends BaseFunction {

	private static char decodeChar = '\ue211';
	private static int decodeInt;
	private static long decodeLong;

	/**
	 * Map list items to their mapped values and create a new list with them.
	 */
	public final Object mapList(final Request request, final List<Object> args) {
		// Read outside the try block so the catch handler can still return the original list.
		final List<Object> input = getArg(args, 0, List.class);
		final ScriptFunction mapper;
		List<Object> mapperArgs;
		final Request mapperRequest;
		try {
			mapper = getArg(args, 1, ScriptFunction.class);
			mapperArgs = new ArrayList<>();

			// Example: [list, fn, req2, a] runs fn under req2 with extra args [a], while [list,
			// fn, a, b] runs it under the caller's request with extra args [a, b]; with only
			// [list, fn] the extra args stay empty.
			if (args.size() > 2) {
				if (isArgOfType(args, 2, Request.class)) {
					mapperRequest = getArg(args, 2, Request.class);
					if (args.size() > 3) {
						mapperArgs = argsFrom(args, 3);
					}
				} else {
					mapperRequest = request;
					mapperArgs = argsFrom(args, 2);
				}
			} else {
				mapperRequest = request;
			}

			final List<Object> output = new ArrayList<>();
			for (int i = 0; i < input.size(); i++) {
				// The element goes in at index 0, so the mapper sees [element, a, b]. It is
				// removed again after the call so the next element gets the same trailing
				// arguments.
				mapperArgs.add(0, input.get(i));
				output.add(mapper.invoke(mapperRequest.getContext(), mapperRequest, mapperArgs).getValue());
				mapperArgs.remove(0);
			}
			return output;
		} catch (final Exception e) {
			DebugLog.error(request.getTag(),
					decodeString("\0\0\0\0", "", 822834855 - TextUtils.getCapsMode("", 0, 0),
							(char) (KeyEvent.getMaxKeyCode() >> 16), "").intern(), e);
			return input;
		}
	}

	/**
	 * Runs {@link #mapList} and discards its result.
	 */
	public final Object mapListSafely(final Request request, final List<Object> args) {
		// mapList already catches its own exceptions after reading the list, so this only drops
		// the returned list and yields null.
		mapList(request, args);
		return null;
	}

	/**
	 * Filter list items using a predicate.
	 */
	public final Object filterList(final Request request, final List<Object> args) {
		final List<Object> input = getArg(args, 0, List.class);
		final ScriptFunction filter;
		List<Object> filterArgs;
		final Request filterRequest;
		try {
			filter = getArg(args, 1, ScriptFunction.class);
			filterArgs = new ArrayList<>();

			if (args.size() > 2) {
				if (isArgOfType(args, 2, Request.class)) {
					filterRequest = getArg(args, 2, Request.class);
					if (args.size() > 3) {
						filterArgs = argsFrom(args, 3);
					}
				} else {
					filterRequest = request;
					filterArgs = argsFrom(args, 2);
				}
			} else {
				filterRequest = request;
			}

			final List<Object> output = new ArrayList<>();
			for (int i = 0; i < input.size(); i++) {
				// Same layout as mapList: the element is pushed in front of the extra arguments
				// and popped after the predicate runs.
				filterArgs.add(0, input.get(i));
				// An element is kept only when the predicate's result converts to true; the kept
				// element is the original item, not the predicate's value.
				if (filter.invoke(filterRequest.getContext(), filterRequest, filterArgs).asBoolean()) {
					output.add(input.get(i));
				}
				filterArgs.remove(0);
			}
			return output;
		} catch (final Exception e) {
			DebugLog.error(request.getTag(),
					decodeString("\0\0\0\0", "", TextUtils.indexOf("", "", 0),
							(char) (23569 - TextUtils.lastIndexOf("", '0', 0, 0)), "").intern(), e);
			return input;
		}
	}

	/**
	 * Decodes an encoded string constant.
	 */
	private static String decodeString(final String data, final String key, final int offset, final char salt, final String input) {
		final char[] inputChars = input != null ? input.toCharArray() : null;
		final char[] keyChars = key != null ? key.toCharArray() : null;
		final char[] dataChars = data != null ? data.toCharArray() : null;
		final String result;
		// The loop index and current value live in shared static fields on DecoderState, so the
		// whole decode holds its lock to keep concurrent calls from overwriting each other's
		// state.
		synchronized (DecoderState.lock) {
			final char[] keyState = keyChars.clone();
			final char[] dataState = dataChars.clone();
			keyState[0] = (char) (salt ^ keyState[0]);
			dataState[2] += (char) offset;
			final int length = inputChars.length;
			final char[] output = new char[length];
			DecoderState.index = 0;
			while (DecoderState.index < length) {
				final int next = (DecoderState.index + 2) % 4;
				final int last = (DecoderState.index + 3) % 4;
				DecoderState.current = (char) ((keyState[DecoderState.index % 4] * 32718 + dataState[next]) % 65535);
				dataState[last] = (char) ((keyState[last] * 32718 + dataState[next]) / 65535);
				keyState[last] = DecoderState.current;
				final int position = DecoderState.index;
				final char c = inputChars[DecoderState.index];
				// Each output char is the updated key state XOR the input char XOR the three
				// static decode fields.
				output[position] = (char) (keyState[last] ^ c ^ decodeLong ^ decodeInt ^ decodeChar);
				DecoderState.index++;
			}
			result = new String(output);
		}
		return result;
	}
}
