/*
 * Builds ExoPlayer HTTP data sources that share one user agent, one transfer listener and fixed
 * timeouts, follow redirects between HTTP and HTTPS, and send an extra identifying header. The
 * base factory passes its default request properties to createDataSourceInternal, which makes a
 * new source on each call.
 */
package com.obleno.sdk.player.http;

import com.obleno.sdk.player.core.PlayerConstants;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class DefaultHttpDataSourceFactory extends HttpDataSource.BaseFactory {
    /**
     * Holds only the most recently created source, because each call to createDataSourceInternal
     * replaces it.
     */
    private DefaultHttpDataSource dataSource;
    private final boolean allowCrossProtocolRedirects;
    private final int connectTimeoutMillis;
    private final String userAgent;
    private final int readTimeoutMillis;
    private final TransferListener transferListener;

    public DefaultHttpDataSourceFactory(String userAgent, TransferListener transferListener) {
        this(userAgent, transferListener, PlayerConstants.DEFAULT_TIMEOUT_MILLIS, PlayerConstants.DEFAULT_TIMEOUT_MILLIS);
    }

    private DefaultHttpDataSourceFactory(String userAgent, TransferListener transferListener, int connectTimeoutMillis, int readTimeoutMillis) {
        this.userAgent = userAgent;
        this.transferListener = transferListener;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        // Always true here, so redirects that switch between HTTP and HTTPS are followed.
        allowCrossProtocolRedirects = true;
    }

    @Override
    protected final HttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
        this.dataSource = new DefaultHttpDataSource(this.userAgent, this.connectTimeoutMillis, this.readTimeoutMillis, this.allowCrossProtocolRedirects, defaultRequestProperties);
        this.dataSource.addTransferListener(this.transferListener);
        // Set on each new source, so every source this factory makes sends this header along with
        // the factory's default properties.
        this.dataSource.setRequestProperty("X-ObleNo-Player", "6.11.7");
        return this.dataSource;
    }
}
