/*
 * Pairs the two memory PFA settings with their wire strings, read through getName.
 */
package com.velvera.ssm.redfish.manager;

public enum MemoryPFASupportEnum {
    DISABLE("Disabled"), ENABLE("Enabled");

    private String name;

    MemoryPFASupportEnum(String aName) {
        this.name = aName;
    }

    public String getName() {
        return name;
    }
}
