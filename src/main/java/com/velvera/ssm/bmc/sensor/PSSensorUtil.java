/*
 * Builds synthetic SensorBean readings for power supplies, with names prefixed by the supply
 * index, e.g. cookSensorName(2, "Input") gives "PS2 Input". Each factory fills in type, reading
 * and unit, then derives severity and state the same way.
 */
package com.velvera.ssm.bmc.sensor;

import com.velvera.ssm.ipmi.SensorBean;
import com.velvera.ssm.ipmi.SensorTypeEnum;
import com.velvera.ssm.plugin.SeverityEnum;
import com.velvera.ssm.plugin.SeverityExitCodeConverter;

public final class PSSensorUtil {
    private static final int OTHER_UNITS_SENSOR_TYPE = 0x0B;

    private PSSensorUtil() {
    }

    public static String cookSensorName(int psIndex, String sensorName) {
        return "PS" + psIndex + " " + sensorName;
    }

    public static SensorBean createVolSensor(String name, double volts) {
        return createSensor(name, SensorTypeEnum.VOLTAGE.getValue(), volts, "Volts");
    }

    public static SensorBean createWattSensor(String name, double watts) {
        return createSensor(name, OTHER_UNITS_SENSOR_TYPE, watts, "Watts");
    }

    public static SensorBean createStatusSensor(String name, int state) {
        // The state number becomes the reading; if no threshold is enabled, SensorUtil rates a
        // nonzero power-type reading CRITICAL and zero NORMAL.
        return createSensor(name, SensorTypeEnum.POWER.getValue(), state, "unspecified");
    }

    private static SensorBean createSensor(String name, int sensorType, double reading, String unit) {
        SensorBean sensor = new SensorBean();
        sensor.setName(name);
        sensor.setSensorType(sensorType);
        sensor.setReading(reading);
        sensor.setUnit(unit);
        sensor.setMonitored(true);
        // Runs after the type and reading are set, because SensorUtil reads both; the state is
        // then the exit code for that severity.
        SeverityEnum severity = SensorUtil.getSensorSeverity(sensor);
        sensor.setSeverity(severity);
        sensor.setState(SeverityExitCodeConverter.convert(severity).getValue());
        return sensor;
    }
}
