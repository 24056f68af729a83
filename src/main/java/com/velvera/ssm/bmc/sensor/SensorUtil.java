/*
 * Rates a sensor NORMAL, WARNING or CRITICAL from its reading and whichever threshold assertions
 * are enabled; a sensor with none enabled is rated by its type and reading instead.
 */
package com.velvera.ssm.bmc.sensor;

import com.velvera.ssm.ipmi.SensorBean;
import com.velvera.ssm.ipmi.SensorTypeEnum;
import com.velvera.ssm.plugin.SeverityEnum;

public final class SensorUtil {

    private SensorUtil() {
    }

    public static SeverityEnum getSensorSeverity(SensorBean sensor) {
        if (!hasThresholds(sensor)) {
            // Chassis and power sensors without thresholds are treated as state sensors, where any
            // nonzero reading is CRITICAL; every other type without thresholds is NORMAL.
            return isStateSensor(sensor) && sensor.getReading() != 0 ? SeverityEnum.CRITICAL : SeverityEnum.NORMAL;
        }
        double reading = sensor.getReading();
        // Non-recoverable and critical limits are checked before the non-critical ones, so a
        // reading past both is CRITICAL. For example, with upper critical 90 and upper
        // non-critical 80 enabled, 95 gives CRITICAL and 85 gives WARNING.
        if (atOrAbove(sensor.isUNRAssertionEnabled(), reading, sensor.getHiNRLimit())
                || atOrAbove(sensor.isUCAssertionEnabled(), reading, sensor.getHiCLimit())
                || atOrBelow(sensor.isLNRAssertionEnabled(), reading, sensor.getLowNRLimit())
                || atOrBelow(sensor.isLCAssertionEnabled(), reading, sensor.getLowCLimit())) {
            return SeverityEnum.CRITICAL;
        }
        if (atOrAbove(sensor.isUNCAssertionEnabled(), reading, sensor.getHiNCLimit())
                || atOrBelow(sensor.isLNCAssertionEnabled(), reading, sensor.getLowNCLimit())) {
            return SeverityEnum.WARNING;
        }
        return SeverityEnum.NORMAL;
    }

    private static boolean hasThresholds(SensorBean sensor) {
        return sensor.isUNRAssertionEnabled() || sensor.isUCAssertionEnabled() || sensor.isUNCAssertionEnabled()
                || sensor.isLNRAssertionEnabled() || sensor.isLCAssertionEnabled() || sensor.isLNCAssertionEnabled();
    }

    private static boolean isStateSensor(SensorBean sensor) {
        int type = sensor.getSensorType();
        return type == SensorTypeEnum.CHASSIS.getValue() || type == SensorTypeEnum.POWER.getValue();
    }

    /**
     * Inclusive, so a reading equal to the limit counts as crossing it; a disabled limit never
     * matches.
     */
    private static boolean atOrAbove(boolean enabled, double reading, double limit) {
        return enabled && reading >= limit;
    }

    private static boolean atOrBelow(boolean enabled, double reading, double limit) {
        return enabled && reading <= limit;
    }
}
