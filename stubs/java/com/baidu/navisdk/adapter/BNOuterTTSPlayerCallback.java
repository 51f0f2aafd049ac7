// Stand-in for the Baidu navigation SDK (not served): the app's speech player for guidance. The
// stand-in speaks nothing, so it asks nothing of the player.
package com.baidu.navisdk.adapter;

public interface BNOuterTTSPlayerCallback { }
