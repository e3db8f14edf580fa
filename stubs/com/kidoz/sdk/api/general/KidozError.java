// Stand-in for the KidOz SDK's error.
package com.kidoz.sdk.api.general;

public class KidozError {
    public static final int NOT_INITIALISED = 1;
    public static final int NO_NETWORK = 2;
    public static final int CANNOT_SHOW = 3;

    private final int errorCode;

    public KidozError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
