package com.renvolia.framework.player;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;

/**
 * The default extractors, with constant bitrate seeking so MP3 and AAC files without a seek table
 * can still be seeked.
 */
public class AimExtractorsFactory implements ExtractorsFactory {

    private final DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true);

    @Override
    public Extractor[] createExtractors() {
        return extractorsFactory.createExtractors();
    }
}
