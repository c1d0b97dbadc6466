// Stand-in for the IronSource ad SDK (ad services are not rebuilt here).
package com.ironsource.mediationsdk.logger;

public final class IronSourceError {

    public static final int NO_ADS_TO_SHOW = 1;

    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
