/*
 * Each call opens its own HttpURLConnection and disconnects it in finally, even when writing or
 * reading throws. parse, and request with a null body, send a GET, and getBody reads the response
 * text back out of the EventData.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP to the SDK's server: GET (parse) and POST of a body; both time out after
 * SdkConfig.timeoutMs and return the answer as EventData (body, status code and message, time).
 */
final class HttpClient {
    private HttpClient() {
    }

    static EventData parse(String url) throws IOException {
        return request(url, null);
    }

    static String getBody(EventData response) {
        return response.getJson();
    }

    static EventData request(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(SdkConfig.timeoutMs);
            connection.setReadTimeout(SdkConfig.timeoutMs);
            // A null body keeps HttpURLConnection's default GET; an empty string still sends a
            // POST with zero bytes.
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            int code = connection.getResponseCode();
            // For status 400 and above the text comes from the error stream, which can be null; in
            // that case the returned body is an empty string.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
            }
            // The bytes are gathered first and decoded once as UTF-8, so a multi-byte character
            // split across two 4096-byte reads stays intact.
            return new EventData(bytes.toString("UTF-8"), code, connection.getResponseMessage(),
                    AsyncRunner.currentTimeMillis());
        } finally {
            connection.disconnect();
        }
    }
}
