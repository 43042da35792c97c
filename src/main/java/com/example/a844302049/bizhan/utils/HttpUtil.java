package com.example.a844302049.bizhan.utils;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpUtil {
    private static final OkHttpClient client = new OkHttpClient();

    /** Asynchronous GET: callback runs on one of OkHttp's threads, not on the UI thread. */
    public static void sendOkHttpRequest(String address, Callback callback) {
        client.newCall(new Request.Builder().url(address).build()).enqueue(callback);
    }
}
