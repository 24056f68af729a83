/*
 * Pairs each memory health setting with its wire string, read through getName.
 */
package com.velvera.ssm.redfish.manager;

public enum MemoryHealthCompsEnum {
    DISABLE("Disabled"), ENABLE("Enabled"), ONCE("Once");

    private String name;

    MemoryHealthCompsEnum(String aName) {
        this.name = aName;
    }

    public String getName() {
        return name;
    }
}
