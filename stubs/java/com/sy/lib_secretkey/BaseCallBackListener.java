package com.sy.lib_secretkey;

/**
 * Stand-in for lib_secretkey's callback: start, then the answer or the reason it failed.
 */
public interface BaseCallBackListener<T> {
    void onHandlerStart();

    void onSuccess(T data);

    void onFailed(String message);
}
