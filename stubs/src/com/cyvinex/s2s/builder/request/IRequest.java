// Stand-in for the S2S measurement SDK's request type: a hit as the body the Transmitter posts.
package com.cyvinex.s2s.builder.request;

public interface IRequest {
    String getAsUrlString();
}
