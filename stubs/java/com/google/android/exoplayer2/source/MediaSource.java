// Stand-in for ExoPlayer 2.9's MediaSource: type only.
package com.google.android.exoplayer2.source;

public interface MediaSource {}
