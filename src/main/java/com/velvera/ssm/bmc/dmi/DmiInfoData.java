/*
 * Ordered DMI fields: insertion order is kept, a repeated put replaces the value in place, and
 * getFields is a read-only live view.
 */
package com.velvera.ssm.bmc.dmi;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DmiInfoData {
    private final Map<String, String> fields = new LinkedHashMap<>();

    public void put(String name, String value) {
        fields.put(name, value);
    }

    public String get(String name) {
        return fields.get(name);
    }

    public Map<String, String> getFields() {
        return Collections.unmodifiableMap(fields);
    }
}
