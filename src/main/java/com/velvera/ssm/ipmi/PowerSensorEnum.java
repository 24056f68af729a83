package com.velvera.ssm.ipmi;

/**
 * The sensors of a power supply. Each kind has its own range of sensor indexes, one index per power supply.
 */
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

    /** The sensor index of this sensor of power supply psIndex. */
    public int genPSIndex(int psIndex) {
        return indexBase + psIndex;
    }
}
