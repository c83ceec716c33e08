package com.jalvator.laca.networking.base;

import android.os.Handler;
import android.os.Looper;

import com.jalvator.laca.App;
import com.jalvator.laca.R;
import com.jalvator.laca.model.AuthData;
import com.jalvator.laca.networking.AuthRefresh;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.AuthUtils;
import com.jalvator.laca.util.JSONUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * One HTTP call to the booking API (or, where baseApiUrl() is overridden, another service). The
 * request is built on the calling thread, sent on a background thread, and its answer comes back
 * on the main thread as success(body) or failure(code, body).
 */
public abstract class BaseRequest {
    /**
     * Set once a 401 has started a token refresh, so a second 401 is reported as a failure.
     */
    private boolean refreshedAuth;

    /**
     * Appended to baseApiUrl() with nothing between them.
     */
    protected abstract String url();

    /**
     * "GET", "POST" or "DELETE".
     */
    protected abstract String method();

    protected String baseApiUrl() {
        return App.getContext().getString(R.string.api_base_url);
    }

    /**
     * Called once per execute; null adds no query string.
     */
    protected HashMap<String, Object> params() {
        return null;
    }

    protected boolean includeAuthHeaders() {
        return true;
    }

    public void success(String response) {
    }

    /**
     * Reports the API's own error text, the "message" of a JSON error body.
     */
    public void failure(int code, String response) {
        String message = null;
        try {
            // A body that is not JSON, an empty one included, throws here and falls back to the
            // generic text.
            message = new JSONObject(response).optString("message", null);
        } catch (Exception e) {
            // not a JSON body
        }
        // Example: {"message":"Card declined"} fires "Card declined"; an HTML page with code 500
        // fires the api_failure text with 500.
        if (message == null || message.isEmpty()) {
            message = App.getContext().getString(R.string.api_failure, code);
        }
        NetworkingEvents.apiFailure.fire(message);
    }

    /**
     * May be called from any thread.
     */
    public void execute() {
        // Everything up to the thread runs on the caller's thread, so params() and the token are
        // read there.
        final String method = method();
        // POST sends the params as a JSON body, GET and DELETE as the query.
        final boolean post = "POST".equals(method);
        final String address = post ? baseApiUrl() + url() : withQuery(baseApiUrl() + url(), params());
        final String body = post ? JSONUtils.fromMap(params()) : null;
        String token = null;
        final boolean authorised = includeAuthHeaders();
        if (authorised) {
            AuthData authData = AuthUtils.getInstance().getAuthData();
            if (authData != null) token = authData.accessToken;
        }
        // Read on each execute, so running the request again picks up a refreshed token. An empty
        // token sends no header.
        final String authorization = token != null && !token.isEmpty() ? "Bearer " + token : null;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                    connection.setRequestMethod(method);
                    connection.setRequestProperty("Accept", "application/json");
                    if (authorization != null) connection.setRequestProperty("Authorization", authorization);
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        OutputStream out = connection.getOutputStream();
                        out.write(body.getBytes("UTF-8"));
                        out.close();
                    }
                    final int code = connection.getResponseCode();
                    // 4xx and 5xx bodies come from the error stream, which may be null; read then
                    // gives "".
                    final String response = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
                    connection.disconnect();
                    onMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // authorised reflects includeAuthHeaders(), not whether a token was
                            // sent, so a 401 without a token still tries a refresh.
                            answer(code, response, authorised);
                        }
                    });
                } catch (IOException e) {
                    onMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only IOExceptions land here, and failure() is not called for them.
                            NetworkingEvents.networkFailure.fire(App.getContext().getString(R.string.network_failure));
                        }
                    });
                }
            }
        }).start();
    }

    private void answer(int code, String response, boolean authorised) {
        // Only 2xx is success; every other code, except the first 401 of an authorised request,
        // goes to failure().
        if (code >= 200 && code < 300) {
            success(response);
        } else if (code == 401 && authorised && !refreshedAuth) {
            // AuthRefresh stores the new token and runs this request again.
            refreshedAuth = true;
            new AuthRefresh(this).execute();
        } else {
            failure(code, response);
        }
    }

    /**
     * Appends the params to a URL that may already hold a query; null values are left out.
     */
    private static String withQuery(String url, HashMap<String, Object> params) {
        if (params == null) return url;
        StringBuilder sb = new StringBuilder(url);
        // Example: ".../rides?page=2" with {id: 5} gives ".../rides?page=2&id=5". HashMap order
        // decides the parameter order.
        char separator = url.contains("?") ? '&' : '?';
        try {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() == null) continue;
                // Keys and values are form-encoded, so "a b" becomes "a+b".
                sb.append(separator).append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                separator = '&';
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        return sb.toString();
    }

    private static void onMainThread(Runnable r) {
        // Posted, so the callback runs after the current main-thread work, never inline.
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        // The whole body is buffered and decoded as UTF-8, whatever charset the response declares.
        return out.toString("UTF-8");
    }
}
