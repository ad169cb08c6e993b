/*
 * Runs each request on a shared pool of daemon threads, does the blocking HTTP work in the static
 * send, and posts the outcome back through the activity's runOnUiThread. Headers and params are
 * copied when set and copied again when a request starts. As a result, later changes, or a caller
 * map cleared afterwards, never reach a request already queued. Inside send, the method alone
 * decides where params go: GET and DELETE put them in the query string, and any other method sends
 * them as a form body.
 */
package com.rs.titanesportsbd;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's HTTP client. Each screen keeps one per endpoint group: headers and params stay set between
 * calls, each call copies them at once (callers clear their maps right after), and a reply reaches its
 * listener on the UI thread. With params type 0 they go in the query string of a GET and as a form
 * body otherwise. A 2xx reply goes to onResponse; any other reply goes to onErrorResponse with its body,
 * and a failure with no reply with the exception's message.
 */
public class RequestNetwork {

    public interface RequestListener {
        void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);

        void onErrorResponse(String tag, String message);
    }

    /**
     * Starts a thread for each concurrent request and reuses idle threads; the threads are
     * daemons, named RequestNetwork.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "RequestNetwork");
        t.setDaemon(true);
        return t;
    });

    private final Activity activity;
    private HashMap<String, Object> headers = new HashMap<>();
    private HashMap<String, Object> params = new HashMap<>();

    public RequestNetwork(Activity activity) {
        this.activity = activity;
    }

    public void setHeaders(HashMap<String, Object> headers) {
        this.headers = new HashMap<>(headers);
    }

    public void setParams(HashMap<String, Object> params, int requestType) {
        this.params = new HashMap<>(params);
    }

    public void startRequestNetwork(String method, String url, String tag, RequestListener listener) {
        // The snapshot is taken on the calling thread before the task is queued.
        final HashMap<String, Object> h = new HashMap<>(headers);
        final HashMap<String, Object> p = new HashMap<>(params);
        POOL.execute(() -> {
            HashMap<String, Object> replyHeaders = new HashMap<>();
            try {
                Reply reply = send(method, url, h, p, replyHeaders);
                activity.runOnUiThread(() -> {
                    // Only 200 to 299 count as success: 201 goes to onResponse, while 404 or 500
                    // go to onErrorResponse with the error body.
                    if (reply.code >= 200 && reply.code < 300) {
                        listener.onResponse(tag, reply.body, replyHeaders);
                    } else {
                        listener.onErrorResponse(tag, reply.body);
                    }
                });
            } catch (Exception e) {
                // A failure with no reply, such as a malformed URL or a timeout; the message
                // passed on may be null.
                activity.runOnUiThread(() -> listener.onErrorResponse(tag, e.getMessage()));
            }
        });
    }

    static final class Reply {
        final int code;
        final String body;

        Reply(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    /** Sends one request on the calling thread; used by the listeners above and by FcmHelper. */
    static Reply send(String method, String url, Map<String, Object> headers, Map<String, Object> params,
                      Map<String, Object> replyHeaders) throws Exception {
        String form = encode(params);
        boolean query = method.equalsIgnoreCase("GET") || method.equalsIgnoreCase("DELETE");
        String target = url;
        if (query && !form.isEmpty()) target += (url.contains("?") ? "&" : "?") + form;
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
            // HttpURLConnection accepts only upper-case method names, so "post" would otherwise
            // throw.
            connection.setRequestMethod(method.toUpperCase());
            // A connect longer than 15 s or a read stall longer than 30 s throws and ends in
            // onErrorResponse.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            for (Map.Entry<String, Object> e : headers.entrySet()) {
                connection.setRequestProperty(e.getKey(), String.valueOf(e.getValue()));
            }
            if (!query) {
                // With no params, a body-carrying method still sends an empty form.
                byte[] body = form.getBytes("UTF-8");
                connection.setDoOutput(true);
                // The default form content type applies only when the caller did not set the exact
                // key Content-Type.
                if (!headers.containsKey("Content-Type")) {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            for (Map.Entry<String, List<String>> e : connection.getHeaderFields().entrySet()) {
                // The status line has a null key and is left out; repeated headers are joined with
                // commas.
                if (e.getKey() != null) replyHeaders.put(e.getKey(), String.join(",", e.getValue()));
            }
            // A status of 400 or above is read from the error stream; when that stream is null the
            // body is empty.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new Reply(code, in == null ? "" : read(in));
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(Map<String, Object> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            // Keys and values are UTF-8 URL-encoded, so a space becomes +; a null value is sent as
            // the text null, and pairs follow map order.
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws Exception {
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = s.read(buffer)) > 0; ) out.write(buffer, 0, n);
            // Decoding only at the end keeps intact a multi-byte character split across two reads.
            return out.toString("UTF-8");
        }
    }
}
