/*
 * Parses JSON into the given class, using a new Gson for each call.
 */
package com.example.a844302049.bizhan.utils;

import com.google.gson.Gson;

public class GsonUtils {
    public static <T> T parseJSON(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
