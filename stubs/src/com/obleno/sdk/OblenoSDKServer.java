// Stand-in for the ObleNo ad SDK's ad server address.
package com.obleno.sdk;

public class OblenoSDKServer {
    public enum ServerProtocol {
        HTTP
    }

    public final ServerProtocol protocol;
    public final String host;

    private OblenoSDKServer(ServerProtocol protocol, String host) {
        this.protocol = protocol;
        this.host = host;
    }

    public static OblenoSDKServer createOblenoServer(ServerProtocol protocol, String host) {
        return new OblenoSDKServer(protocol, host);
    }
}
