/*
 * Sends HTTP requests through HttpURLConnection and returns the response text. getResponse and
 * getNetResponse share one path: open the URL, set an optional Content-Type, then use GET for a
 * null body or POST with setBody writing it. They then connect, read the response with
 * readServerOutput and disconnect. getNetResponse also reports the status code in a NetResponse.
 * The header and method must be set before setBody, because opening the output stream sends the
 * request.
 */
package com.fenlavik.tracker.lib;

import android.os.Build;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class NetHelper {
    private static final String TAG = "FenlavikTracker-" + "NetHelper";

	public static String readServerOutput(HttpURLConnection conn)throws IOException {
		// Uses the platform default charset. Lines are joined with no separator, so a body of
		// "a\nb" comes back as "ab".
		BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		StringBuilder builder = new StringBuilder();
		String content;
		while ((content = reader.readLine()) != null) {
			builder.append(content);
		}
		reader.close();
		return builder.toString();
	}

	/**
	 * Plain mutable holder filled by getNetResponse: the HTTP status, plus the body text or null.
	 */
	public static class NetResponse {
		public int code;
		public String output;

	}

	public static void setBody(HttpURLConnection connection, String body)throws IOException {
		// A null body writes nothing and leaves doOutput unset.
		if (body == null){
			return;
		}
		connection.setDoOutput(true);
		OutputStream os = connection.getOutputStream();
		OutputStreamWriter osWrite;
		// StandardCharsets exists only from API 19 (KITKAT). Older devices write in the platform
		// default charset instead of UTF-8.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			osWrite = new OutputStreamWriter(os, StandardCharsets.UTF_8);
		} else {
			osWrite = new OutputStreamWriter(os);
		}
		BufferedWriter bw = new BufferedWriter(osWrite);
		bw.write(body);
		bw.flush();
		bw.close();
		os.close();
	}

	public static String getResponse(String url, String body, String contentType)throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		if (contentType != null){
			conn.setRequestProperty("Content-Type", contentType);
		}
		// Only null selects GET; any non-null body, even an empty string, is sent as POST.
		if (body == null) {
			conn.setRequestMethod("GET");
		} else {
			conn.setRequestMethod("POST");
			setBody(conn, body);
		}
		conn.connect();
		// No status check is made, so an error status makes getInputStream throw IOException,
		// which reaches the caller.
		String resp = readServerOutput(conn);
		conn.disconnect();
		return resp;
	}

	public static NetResponse getNetResponse(String url, String body, String contentType)throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		if (contentType != null){
			conn.setRequestProperty("Content-Type", contentType);
		}
		if (body == null) {
			conn.setRequestMethod("GET");
		} else {
			conn.setRequestMethod("POST");
			setBody(conn, body);
		}
		conn.connect();

		NetResponse res = new NetResponse();
        // The status is read before the body, so the code is kept alongside the text. An error
        // status (400 and up) has no input stream, so its output stays null.
        res.code = conn.getResponseCode();
		res.output = res.code < HttpURLConnection.HTTP_BAD_REQUEST ? readServerOutput(conn) : null;
		conn.disconnect();
		return res;
	}
}
