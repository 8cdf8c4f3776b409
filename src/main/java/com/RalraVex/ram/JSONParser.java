package com.RalraVex.ram;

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
			String body = new String(is.readAllBytes(), "UTF-8");
			is.close();
			return new JSONObject(body);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
