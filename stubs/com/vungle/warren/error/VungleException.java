// Stand-in for the Vungle ad SDK (ad services are not rebuilt here).
package com.vungle.warren.error;

public final class VungleException extends Exception {

    public static final int NO_APP_ID = 1;
    public static final int NO_SPACE = 2;
    public static final int NOT_INITIALIZED = 3;
    public static final int NOT_LOADED = 4;

    private final int exceptionCode;

    public VungleException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
