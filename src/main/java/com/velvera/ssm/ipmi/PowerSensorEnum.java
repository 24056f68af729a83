/*
 * Three power-supply readings, each with a display name and a base for its index.
 */
package com.velvera.ssm.ipmi;

public enum PowerSensorEnum {
    ACInputVoltage("AC Input Voltage", 0x1000),
    ACInputPower("AC Input Power", 0x2000),
    Status("Status", 0x3000);

    private final String name;
    private final int indexBase;

    PowerSensorEnum(String name, int indexBase) {
        this.name = name;
        this.indexBase = indexBase;
    }

    public String getName() {
        return name;
    }

    /**
     * Adds the supply index to the base, e.g. ACInputPower.genPSIndex(3) gives 0x2000 + 3 =
     * 0x2003; ranges stay apart only while psIndex stays below 0x1000.
     */
    public int genPSIndex(int psIndex) {
        return indexBase + psIndex;
    }
}
