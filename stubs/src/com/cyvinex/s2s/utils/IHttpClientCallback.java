// Stand-in for the S2S measurement SDK's callback of a request that only reports success.
package com.cyvinex.s2s.utils;

public interface IHttpClientCallback {
    void onCompletion(boolean success);
}
