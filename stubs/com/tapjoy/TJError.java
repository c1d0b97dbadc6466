// Stand-in for the Tapjoy ad SDK (ad services are not rebuilt here).
package com.tapjoy;

public final class TJError {

    public final String message;

    public TJError(String message) {
        this.message = message;
    }
}
