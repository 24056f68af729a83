package com.velvera.ssm.ipmi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds SSM's SEL severity configuration.
 */
public final class SELSeverityProvider {
    private static final SELFilterProvider FILTER_PROVIDER = new SELFilterProvider();

    private SELSeverityProvider() {
    }

    public static SELFilterProvider getFilterProvider() {
        return FILTER_PROVIDER;
    }

    /**
     * The SEL configuration items by SEL record key (see SELRecordBean#getSensorEventKey). The table is live:
     * SSM puts its configured items into it and readers see them.
     */
    public static class SELFilterProvider {
        private final Map<String, Object> selConfigItemMappingTable = new ConcurrentHashMap<>();

        public Map<String, Object> getSelConfigItemMappingTable() {
            return selConfigItemMappingTable;
        }
    }
}
