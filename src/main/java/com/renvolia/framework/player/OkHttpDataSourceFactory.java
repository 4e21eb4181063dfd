/*
 * Builds ExoPlayer data sources that fetch media over HTTP with OkHttp. Each open() sends one
 * request carrying the factory's fixed headers, the DataSpec's own headers, the user agent, and a
 * Range header when only part of the file is wanted. read() then streams the body until the
 * expected byte count runs out, and close() releases the response. Every source made by one
 * factory shares its client, user agent and headers.
 */
package com.renvolia.framework.player;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Makes data sources that load over the given OkHttp client, sending the user agent and the extra
 * headers with every request.
 */
public class OkHttpDataSourceFactory implements DataSource.Factory {

    private final OkHttpClient client;
    private final String userAgent;
    private final Map<String, String> headers;

    public OkHttpDataSourceFactory(OkHttpClient client, String userAgent, Map<String, String> headers) {
        this.client = client;
        this.userAgent = userAgent;
        this.headers = headers;
    }

    @Override
    public DataSource createDataSource() {
        return new OkHttpDataSource();
    }

    private class OkHttpDataSource extends BaseDataSource {

        private Response response;
        private InputStream stream;
        private long bytesRemaining;
        private boolean opened;

        OkHttpDataSource() {
            // Passing true marks these sources as network transfers for bandwidth listeners.
            super(true);
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            transferInitializing(dataSpec);
            Request.Builder request = new Request.Builder().url(dataSpec.uri.toString());
            // Order sets precedence: Request.Builder.header replaces an earlier value with the
            // same name, so DataSpec headers override the fixed ones and the user agent overrides
            // both.
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    request.header(header.getKey(), header.getValue());
                }
            }
            for (Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            if (userAgent != null) {
                request.header("User-Agent", userAgent);
            }
            // Position 1000 with length 500 asks for bytes=1000-1499; position 1000 with no length
            // asks for bytes=1000- with no end; position 0 with no length sends no Range.
            if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
                request.header("Range", "bytes=" + dataSpec.position + "-"
                        + (dataSpec.length != C.LENGTH_UNSET ? String.valueOf(dataSpec.position + dataSpec.length - 1) : ""));
            }
            response = client.newCall(request.build()).execute();
            // The code is read before close() drops the response, so it can still go into the
            // error message.
            if (!response.isSuccessful()) {
                int code = response.code();
                close();
                throw new IOException("HTTP " + code + " for " + dataSpec.uri);
            }
            stream = response.body().byteStream();
            // A server that ignores the range answers 200 with the whole body.
            long skip = response.code() == 200 ? dataSpec.position : 0;
            // A 206 reply already starts at the position, so it skips nothing; a short skip on a
            // 200 reply means the body ends before the position.
            if (stream.skip(skip) < skip) {
                close();
                throw new EOFException();
            }
            long contentLength = response.body().contentLength();
            // For example, a 200 reply of 5000 bytes with position 1000 and no requested length
            // leaves 4000; an unknown body length stays C.LENGTH_UNSET.
            bytesRemaining = dataSpec.length != C.LENGTH_UNSET ? dataSpec.length : (contentLength != -1 ? contentLength - skip : C.LENGTH_UNSET);
            opened = true;
            transferStarted(dataSpec);
            return bytesRemaining;
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws IOException {
            if (readLength == 0) {
                return 0;
            }
            if (bytesRemaining == 0) {
                return C.RESULT_END_OF_INPUT;
            }
            // Reads are capped by the bytes left, so a ranged read never goes past its end.
            int toRead = bytesRemaining == C.LENGTH_UNSET ? readLength : (int) Math.min(bytesRemaining, readLength);
            int read = stream.read(buffer, offset, toRead);
            if (read == -1) {
                return C.RESULT_END_OF_INPUT;
            }
            if (bytesRemaining != C.LENGTH_UNSET) {
                bytesRemaining -= read;
            }
            bytesTransferred(read);
            return read;
        }

        @Override
        public Uri getUri() {
            // Gives the URL of the final request, which reflects any redirect OkHttp followed;
            // null while no response is held.
            return response != null ? Uri.parse(response.request().url().toString()) : null;
        }

        @Override
        public Map<String, List<String>> getResponseHeaders() {
            return response != null ? response.headers().toMultimap() : Collections.emptyMap();
        }

        @Override
        public void close() {
            // Closing the response also closes its body stream, so the stream field only needs
            // clearing.
            if (response != null) {
                response.close();
                response = null;
                stream = null;
            }
            // transferEnded fires only for a source that reached transferStarted.
            if (opened) {
                opened = false;
                transferEnded();
            }
        }
    }
}
