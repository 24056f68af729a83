/*
 * Holds one process-wide SELFilterProvider whose mapping table is a ConcurrentHashMap shared by
 * every caller.
 */
package com.velvera.ssm.ipmi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SELSeverityProvider {
    private static final SELFilterProvider FILTER_PROVIDER = new SELFilterProvider();

    private SELSeverityProvider() {
    }

    public static SELFilterProvider getFilterProvider() {
        return FILTER_PROVIDER;
    }

    public static class SELFilterProvider {
        private final Map<String, Object> selConfigItemMappingTable = new ConcurrentHashMap<>();

        /**
         * Returns the live map, not a copy, so entries one caller puts are visible to all;
         * ConcurrentHashMap rejects null keys and values.
         */
        public Map<String, Object> getSelConfigItemMappingTable() {
            return selConfigItemMappingTable;
        }
    }
}
