// Stand-in for the Vungle ad SDK (ad services are not rebuilt here): the free space, in bytes, that init and an ad need.
package com.vungle.warren;

public final class VungleSettings {

    final long minimumSpaceForAd;
    final long minimumSpaceForInit;

    private VungleSettings(long minimumSpaceForAd, long minimumSpaceForInit) {
        this.minimumSpaceForAd = minimumSpaceForAd;
        this.minimumSpaceForInit = minimumSpaceForInit;
    }

    public static final class Builder {

        private long minimumSpaceForAd;
        private long minimumSpaceForInit;

        public Builder setMinimumSpaceForAd(long bytes) {
            minimumSpaceForAd = bytes;
            return this;
        }

        public Builder setMinimumSpaceForInit(long bytes) {
            minimumSpaceForInit = bytes;
            return this;
        }

        public VungleSettings build() {
            return new VungleSettings(minimumSpaceForAd, minimumSpaceForInit);
        }
    }
}
