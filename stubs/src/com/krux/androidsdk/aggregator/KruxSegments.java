// Stand-in for the Krux audience-data SDK's segments callback (a comma-separated list).
package com.krux.androidsdk.aggregator;

public interface KruxSegments {
    void getSegments(String formattedSegments);
}
