// Stand-in for the S2S measurement SDK's message types.
package com.cyvinex.s2s.processor;

public enum MessageType {
    transmitted
}
