// Stand-in for ExoPlayer 2.9's ExtractorsFactory: type only.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {}
