package com.velvera.ssm.bmc.sensor;

import com.velvera.ssm.ipmi.SensorBean;
import com.velvera.ssm.ipmi.SensorTypeEnum;
import com.velvera.ssm.plugin.SeverityEnum;
import com.velvera.ssm.plugin.SeverityExitCodeConverter;

/**
 * Builds the sensors of a power supply. Each sensor is monitored, without thresholds, and carries its severity
 * (see {@link SensorUtil#getSensorSeverity(SensorBean)}) and the matching plugin exit code as state.
 */
public final class PSSensorUtil {
    /** IPMI sensor type "Other Units-based Sensor", used for the input power in watts. */
    private static final int OTHER_UNITS_SENSOR_TYPE = 0x0B;

    private PSSensorUtil() {
    }

    /**
     * @return e.g. "PS1 AC Input Voltage" for power supply 1
     */
    public static String cookSensorName(int psIndex, String sensorName) {
        return "PS" + psIndex + " " + sensorName;
    }

    /** A voltage sensor (type VOLTAGE, unit "Volts"). */
    public static SensorBean createVolSensor(String name, double volts) {
        return createSensor(name, SensorTypeEnum.VOLTAGE.getValue(), volts, "Volts");
    }

    /** An input power sensor (IPMI type "Other Units-based Sensor", unit "Watts"). */
    public static SensorBean createWattSensor(String name, double watts) {
        return createSensor(name, OTHER_UNITS_SENSOR_TYPE, watts, "Watts");
    }

    /**
     * A status sensor (type POWER): state 0 is NORMAL, anything else CRITICAL.
     */
    public static SensorBean createStatusSensor(String name, int state) {
        return createSensor(name, SensorTypeEnum.POWER.getValue(), state, "unspecified");
    }

    private static SensorBean createSensor(String name, int sensorType, double reading, String unit) {
        SensorBean sensor = new SensorBean();
        sensor.setName(name);
        sensor.setSensorType(sensorType);
        sensor.setReading(reading);
        sensor.setUnit(unit);
        sensor.setMonitored(true);
        SeverityEnum severity = SensorUtil.getSensorSeverity(sensor);
        sensor.setSeverity(severity);
        sensor.setState(SeverityExitCodeConverter.convert(severity).getValue());
        return sensor;
    }
}
