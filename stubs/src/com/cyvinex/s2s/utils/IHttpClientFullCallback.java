// Stand-in for the S2S measurement SDK's callback of a request with a result (null when it failed).
package com.cyvinex.s2s.utils;

public interface IHttpClientFullCallback<T> {
    void onCompletion(T result);

    void onFinished();
}
