// Stand-in for ExoPlayer 2.9's ExoPlaybackException: type only.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {}
