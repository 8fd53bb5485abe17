/*
 * Stand-in for the Facebook Audience Network SDK, whose ads come from a service that isn't run
 * here (see README, "Stand-ins"). Only the members that the app calls. A load fills with a plain
 * placeholder ad when it names a placement id and fails with "No fill" when the id is empty.
 */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    /**
     * Lacks the SDK's getErrorCode and getErrorMessage; only toString shows these.
     */
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
