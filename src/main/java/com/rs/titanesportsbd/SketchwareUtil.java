package com.rs.titanesportsbd;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

/** Small helpers the screens share: toasts, the connection check, random numbers and list sorting. */
public class SketchwareUtil {

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A whole number from min to max, both included. */
    public static int getRandom(int min, int max) {
        return new Random().nextInt(max - min + 1) + min;
    }

    /** Sorts the rows in place by one key, as numbers or as text; a value may be a Double or a String. */
    public static void sortListMap(ArrayList<HashMap<String, Object>> list, final String key, final boolean isNumber, final boolean ascending) {
        Collections.sort(list, (a, b) -> {
            int order;
            if (isNumber) {
                order = Double.compare(number(a.get(key)), number(b.get(key)));
            } else {
                order = String.valueOf(a.get(key)).compareTo(String.valueOf(b.get(key)));
            }
            return ascending ? order : -order;
        });
    }

    private static double number(Object value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
