package com.netease.nim.demo;

/** The signed-in user's id, cached for the process. */
public class DemoCache {
    private static String userId = "";

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String id) {
        userId = id == null ? "" : id;
    }

    public static void clear() {
        userId = "";
    }
}
