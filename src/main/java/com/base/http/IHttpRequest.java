package com.base.http;

/**
 * Reply of a request sent through OkHttpManage, delivered on the main thread.
 */
public interface IHttpRequest {

    /**
     * @param which  the number the caller gave the request
     * @param body   the reply text
     * @param parsed the reply parsed into the class the caller gave, or null when it gave none
     */
    void responseSucceed(int which, String body, Object parsed);
}
