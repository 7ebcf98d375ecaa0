// Stand-in for ExoPlayer 2.9's DataSource: type only.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {}
}
