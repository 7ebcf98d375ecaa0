// Stand-in for ExoPlayer 2.9's TransferListener: type only.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {}
