/*
 * Enumerates two firmware kinds, BIOS and BMC, each carrying its own name as id.
 */
package com.velvera.ssm.redfish.firmware;

public enum SmcFwInventoryType {
    BIOS("BIOS"),
    BMC("BMC");

    private String id;

    SmcFwInventoryType(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
