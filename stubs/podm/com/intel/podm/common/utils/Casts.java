/*
 * Stand-in for the PODM Redfish client's Casts, written from its callers in this module.
 */
package com.intel.podm.common.utils;

public final class Casts {
    private Casts() {
    }

    /**
     * @return {@code obj} as {@code type} (null stays null)
     * @throws ClassCastException when {@code obj} is not a {@code type}
     */
    public static <T> T tryCast(Object obj, Class<T> type) {
        return type.cast(obj);
    }
}
