// Stand-in for the AdColony ad SDK (ad services are not rebuilt here).
package com.adcolony.sdk;

public final class AdColonyAdOptions {

    private AdColonyUserMetadata metadata;

    public AdColonyAdOptions setUserMetadata(AdColonyUserMetadata metadata) {
        this.metadata = metadata;
        return this;
    }
}
