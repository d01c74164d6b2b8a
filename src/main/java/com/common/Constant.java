package com.common;

public class Constant {
    /**
     * Base URL of the server; relative request paths are appended to it.
     */
    public static String URL = "http://127.0.0.1:8080/";
    /**
     * Width of the share dialog as a share of the screen width.
     */
    public static final float WIDTH = 0.9f;
}
