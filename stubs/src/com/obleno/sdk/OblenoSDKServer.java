// Stand-in for the ObleNo ad SDK's ad server address.
package com.obleno.sdk;

import java.util.Locale;

public class OblenoSDKServer {
    public enum ServerProtocol {
        HTTP
    }

    public final String url;

    private OblenoSDKServer(String url) {
        this.url = url;
    }

    public static OblenoSDKServer createOblenoServer(ServerProtocol protocol, String host) {
        return new OblenoSDKServer(protocol.name().toLowerCase(Locale.ROOT) + "://" + host);
    }
}
