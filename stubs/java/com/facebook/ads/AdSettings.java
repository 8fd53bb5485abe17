/*
 * Stand-in for the Facebook Audience Network SDK, which no registry serves here (see README,
 * "Stand-ins"). Only the members that the app calls. A load fills with a plain placeholder ad when
 * it names a placement id and fails with "No fill" when the id is empty.
 */
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> TEST_DEVICES = new HashSet<>();

    private AdSettings() {
    }

    /** Marks a device, by its hash, as one that gets test ads. */
    public static void addTestDevice(String deviceHash) {
        TEST_DEVICES.add(deviceHash);
    }
}
