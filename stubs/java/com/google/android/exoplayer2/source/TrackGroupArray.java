// Stand-in for ExoPlayer 2.9's TrackGroupArray: type only.
package com.google.android.exoplayer2.source;

public class TrackGroupArray {}
