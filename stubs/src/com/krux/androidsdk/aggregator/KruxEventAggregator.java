// Stand-in for the Krux audience-data SDK: a plain stand-in that sends nothing and reports no segments.
package com.krux.androidsdk.aggregator;

import android.content.Context;
import android.os.Bundle;

public class KruxEventAggregator {
    public static void initialize(Context context, String configId, KruxSegments segmentsCallback, boolean debug) {
    }

    public static void trackPageView(String page, Bundle pageAttributes, Bundle userAttributes) {
    }

    public static void consentSetRequest(Bundle consentAttributes) {
    }
}
