// Stand-in for ExoPlayer 2.9's PlaybackParameters: type only.
package com.google.android.exoplayer2;

public class PlaybackParameters {}
