/*
 * Serves an ExoPlayer data source from a content resolver stream. open() opens the stream and
 * skips to the requested position, read() hands out bytes until the requested length or the
 * stream's end, and close() releases the stream. The BaseDataSource transfer calls run in the
 * order initializing, started, one transferred per read, ended.
 */
package com.renvolia.framework.player;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a content:// item through the content resolver.
 */
public class InputStreamDataSource extends BaseDataSource {

    private final Context context;
    private final Uri uri;
    private InputStream inputStream;
    private long bytesRemaining;
    private boolean opened;

    public InputStreamDataSource(Context context, DataSpec dataSpec) {
        // Passing false means transfer listeners are not told this is network data.
        super(false);
        this.context = context;
        this.uri = dataSpec.uri;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        transferInitializing(dataSpec);
        inputStream = context.getContentResolver().openInputStream(uri);
        if (inputStream == null) {
            throw new IOException("Cannot open " + uri);
        }
        // Content streams cannot seek, so the start position is reached by skipping; a short skip
        // means the item ends before that position.
        if (inputStream.skip(dataSpec.position) < dataSpec.position) {
            throw new EOFException();
        }
        // Keeps the requested length; C.LENGTH_UNSET means read to the stream's end.
        bytesRemaining = dataSpec.length;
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
        // Caps each read at the bytes left; for example, 100 remaining with a 4096 byte request
        // reads at most 100.
        int toRead = bytesRemaining == C.LENGTH_UNSET ? readLength : (int) Math.min(bytesRemaining, readLength);
        int read = inputStream.read(buffer, offset, toRead);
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
        return uri;
    }

    @Override
    public void close() throws IOException {
        if (inputStream != null) {
            inputStream.close();
            inputStream = null;
        }
        // The opened flag makes transferEnded fire only once, and only after a successful open.
        if (opened) {
            opened = false;
            transferEnded();
        }
    }
}
