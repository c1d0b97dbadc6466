// Stand-in for the Vungle ad SDK (ad services are not rebuilt here).
package com.vungle.warren;

public interface LoadAdCallback {
    void onAdLoad(String placementId);

    void onError(String placementId, Throwable throwable);
}
