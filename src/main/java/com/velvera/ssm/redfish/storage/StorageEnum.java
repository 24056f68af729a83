/*
 * Lists storage controller kinds, each paired with a display string that parseName maps back to
 * its constant.
 */
package com.velvera.ssm.redfish.storage;

public enum StorageEnum {
    HARAID("HA-RAID"), HBA("HBA"), SATAEmbedded("SATAEmbedded"), NVMeSSD("NVMeSSD"),
    /**
     * Some display strings differ from the constant names, such as "MRVL.HA-RAID", so valueOf
     * cannot replace parseName.
     */
    RAIDIntegrated("RAIDIntegrated"), MRVLHARAID("MRVL.HA-RAID"), ALL("ALL");

    private String name;

    StorageEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Matches case-sensitively; "ALL" and unknown strings return null, and a null argument throws
     * NullPointerException.
     */
    public static StorageEnum parseName(String name) {
        if (name.equals("HA-RAID")) {
            return HARAID;
        } else if (name.equals("SATAEmbedded")) {
            return SATAEmbedded;
        } else if (name.equals("NVMeSSD")) {
            return NVMeSSD;
        } else if (name.equals("RAIDIntegrated")) {
            return RAIDIntegrated;
        } else if (name.equals("MRVL.HA-RAID")) {
            return MRVLHARAID;
        } else if (name.equals("HBA")) {
            return HBA;
        }
        return null;
    }
}
