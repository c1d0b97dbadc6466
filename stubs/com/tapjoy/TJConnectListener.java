// Stand-in for the Tapjoy ad SDK (ad services are not rebuilt here).
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
