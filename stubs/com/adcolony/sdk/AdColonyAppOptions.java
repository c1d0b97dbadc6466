// Stand-in for the AdColony ad SDK (ad services are not rebuilt here).
package com.adcolony.sdk;

public final class AdColonyAppOptions {

    private boolean keepScreenOn;

    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
        return this;
    }
}
