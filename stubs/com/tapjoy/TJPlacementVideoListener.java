// Stand-in for the Tapjoy ad SDK (ad services are not rebuilt here).
package com.tapjoy;

public interface TJPlacementVideoListener {
    void onVideoStart(TJPlacement placement);

    void onVideoError(TJPlacement placement, String error);

    void onVideoComplete(TJPlacement placement);
}
