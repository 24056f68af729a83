/*
 * Stand-in for the PODM Redfish client's Contracts, written from its callers in this module.
 */
package com.intel.podm.common.utils;

public final class Contracts {
    private Contracts() {
    }

    /**
     * @throws IllegalArgumentException when {@code value} is null
     */
    public static void requiresNonNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " should not be null");
        }
    }
}
