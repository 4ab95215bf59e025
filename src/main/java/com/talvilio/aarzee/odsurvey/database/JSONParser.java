package com.talvilio.aarzee.odsurvey.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Talks to the activation server: posts form fields and parses the JSON reply. It blocks, so it
 * must be called off the main thread.
 */
public class JSONParser {

    private static final int TIMEOUT_MS = 15000;

    public JSONParser() {
    }

    /**
     * Posts the fields url-encoded to url and returns the reply body as a JSONObject. A reply
     * that is not a JSON object throws JSONException; a failed connection throws IOException.
     */
    public JSONObject makeHttpRequest(String url, Map<String, String> params) throws IOException, JSONException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(e.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }

        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // A refusal may come with an error status; its body still carries the reason.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in == null) throw new IOException("Empty reply, HTTP " + conn.getResponseCode());
            try (InputStream reply = in) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[1024];
                for (int n; (n = reply.read(chunk)) != -1; ) buffer.write(chunk, 0, n);
                return new JSONObject(buffer.toString("UTF-8"));
            }
        } finally {
            conn.disconnect();
        }
    }
}
