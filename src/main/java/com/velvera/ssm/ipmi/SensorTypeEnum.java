/*
 * Sensor type codes with their int values from getValue; FAN, for example, yields 0x04 and ALL
 * yields 0x00.
 */
package com.velvera.ssm.ipmi;

public enum SensorTypeEnum {
    ALL(0x00),
    TEMPERATURE(0x01),
    VOLTAGE(0x02),
    FAN(0x04),
    CHASSIS(0x05),
    POWER(0x08);

    private final int value;

    SensorTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
