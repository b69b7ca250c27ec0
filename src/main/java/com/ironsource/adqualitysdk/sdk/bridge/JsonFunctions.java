/*
 * Exposes JSON helpers to the script bridge, each taking its inputs from a positional argument
 * list or a Request. getJson returns a copy of a JSONObject, setJson merges one object into
 * another in place, and getJsonFrom and putJson read and replace the JSON held by a Request.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

/**
 * JSON object manipulation utilities.
 */
public final class JsonFunctions extends BaseFunction {

	public static JSONObject getJson(final List<Object> args) {
		final JSONObject json = getArg(args, 0, JSONObject.class);
		// The optional second argument controls the copy's unlock mode, and it defaults to true
		// when only the object is passed.
		final boolean unlock = args.size() > 1 ? getArg(args, 1, Boolean.class) : true;
		return JsonUtils.copyJson(json, unlock);
	}

	public static Object setJson(final List<Object> args) {
		final JSONObject to = getArg(args, 0, JSONObject.class);
		final JSONObject from = getArg(args, 1, JSONObject.class);
		// Same default as getJson: with only two arguments the merge runs with unlock set to true.
		final boolean unlock = args.size() > 2 ? getArg(args, 2, Boolean.class) : true;
		JsonUtils.mergeInto(to, from, unlock);
		return null;
	}

	public static JSONObject getJsonFrom(final Request request) {
		return request.getJson();
	}

	public static Object putJson(final Request request, final List<Object> args) {
		request.setJson(getArg(args, 0, JSONObject.class));
		return null;
	}
}
