package com.rs.titanesportsbd;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Push notifications through Firebase Cloud Messaging. Firebase gets its options from the settings
 * reply (initFirebaseWithOptions); topic changes asked for before that are kept and made once it is
 * ready. The device token is kept in the "FCM" preferences and handed to the app's server with the
 * signed-in user (users.php, type=fcm).
 */
public class FcmHelper {

    private static final String CHANNEL_ID = "fcm_default_channel";
    /** Topic changes asked for before Firebase had options: "+topic" subscribes, "-topic" unsubscribes. */
    private static final List<String> pending = new ArrayList<>();

    public static void createNotificationChannel(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH);
            activity.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    public static synchronized void subscribeToTopic(String topic) {
        if (ready()) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        } else {
            pending.add("+" + topic);
        }
    }

    public static synchronized void unsubscribeFromTopic(String topic) {
        if (ready()) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        } else {
            pending.add("-" + topic);
        }
    }

    /** Topics for one user: by id and by username, each where known. */
    public static void subscribeUserTopics(Context context, String id, String username) {
        if (id != null && !id.isEmpty()) subscribeToTopic("user_" + topicName(id));
        if (username != null && !username.isEmpty()) subscribeToTopic("user_" + topicName(username));
    }

    public static synchronized void initFirebaseWithOptions(Context context, String apiKey, String appId, String projectId, String senderId) {
        if (ready()) return;
        FirebaseOptions options = new FirebaseOptions.Builder()
                .setApiKey(apiKey)
                .setApplicationId(appId)
                .setProjectId(projectId)
                .setGcmSenderId(senderId)
                .build();
        FirebaseApp.initializeApp(context.getApplicationContext(), options);
        for (String change : pending) {
            if (change.startsWith("+")) {
                FirebaseMessaging.getInstance().subscribeToTopic(change.substring(1));
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(change.substring(1));
            }
        }
        pending.clear();
        fetchAndSyncToken(context);
    }

    public static String getSavedToken(Context context) {
        return prefs(context).getString("token", "");
    }

    /** Asks Firebase for the device token; when it comes, it is saved and handed to the server. */
    public static void fetchAndSyncToken(Context context) {
        if (!ready()) return;
        final Context app = context.getApplicationContext();
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> syncTokenWithServer(app, token));
    }

    public static void syncTokenWithServer(Context context, String token) {
        if (token == null || token.isEmpty()) return;
        prefs(context).edit().putString("token", token).apply();
        SharedPreferences auth = context.getSharedPreferences("Auth", Context.MODE_PRIVATE);
        String url = context.getSharedPreferences("Api", Context.MODE_PRIVATE).getString("Url", "");
        String username = auth.getString("username", "");
        if (url.isEmpty() || username.isEmpty()) return;
        final HashMap<String, Object> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + auth.getString("Token", ""));
        final HashMap<String, Object> params = new HashMap<>();
        params.put("type", "fcm");
        params.put("username", username);
        params.put("fcm", token);
        new Thread(() -> {
            try {
                RequestNetwork.send("POST", url + "users.php", headers, params, new HashMap<>());
            } catch (Exception ignored) {
                // The token goes again with the next sign-in or settings reply.
            }
        }).start();
    }

    private static boolean ready() {
        try {
            FirebaseApp.getInstance();
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    private static String topicName(String value) {
        return value.replaceAll("[^a-zA-Z0-9-_.~%]", "_");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("FCM", Context.MODE_PRIVATE);
    }
}
