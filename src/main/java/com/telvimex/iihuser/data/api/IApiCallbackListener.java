package com.telvimex.iihuser.data.api;

/**
 * T is the parsed entry type. With TypeCallback, onFailure receives an exception class name as e,
 * and on an expired login neither method runs.
 */
public interface IApiCallbackListener<T> {
    /**
     * when request success
     * @param entry
     */
    void onSuccess(T entry);

    /**
     * when request failure
     * @param e
     * @param eMessage
     */
    void onFailure(String e, String eMessage);
}
