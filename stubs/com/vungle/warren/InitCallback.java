// Stand-in for the Vungle ad SDK (ad services are not rebuilt here).
package com.vungle.warren;

public interface InitCallback {
    void onSuccess();

    void onError(Throwable throwable);

    void onAutoCacheAdAvailable(String placementId);
}
