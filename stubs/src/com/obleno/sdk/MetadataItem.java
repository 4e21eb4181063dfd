// Stand-in for the ObleNo ad SDK's stream metadata item (key and value as the stream carries them).
package com.obleno.sdk;

public class MetadataItem {
    public final String key;
    public final String value;

    public MetadataItem(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
