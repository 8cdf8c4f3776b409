package com.RalraVex.ram;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class JSONParser {

	// Requests url with the given method, params in the query string, and parses the answer as a
	// JSON object. Returns null when the request or the parse fails.
	public JSONObject makeHttpRequest(String url, String method,
			List<NameValuePair> params) {
		try {
			for (NameValuePair pair : params) {
				url += (url.contains("?") ? "&" : "?")
						+ URLEncoder.encode(pair.getName(), "UTF-8") + "="
						+ URLEncoder.encode(pair.getValue(), "UTF-8");
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url)
					.openConnection();
			connection.setRequestMethod(method);
			InputStream is = connection.getInputStream();
			// Read in a loop: InputStream.readAllBytes is missing below API 33.
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = is.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			is.close();
			return new JSONObject(body.toString("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
