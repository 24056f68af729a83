package com.velvera.ssm.bmc.dmi;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The DMI (SMBIOS) fields of a system as field name to value, in file order, e.g. "SystemSerialNumber" to
 * "S123456".
 */
public class DmiInfoData {
    private final Map<String, String> fields = new LinkedHashMap<>();

    public void put(String name, String value) {
        fields.put(name, value);
    }

    /**
     * @return the value of the field, or null if it is absent
     */
    public String get(String name) {
        return fields.get(name);
    }

    public Map<String, String> getFields() {
        return Collections.unmodifiableMap(fields);
    }
}
