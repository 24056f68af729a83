package com.velvera.ssm.plugin;

/**
 * Severity of a monitored value (e.g. a sensor reading against its thresholds).
 */
public enum SeverityEnum {
    NORMAL,
    WARNING,
    CRITICAL,
    UNKNOWN
}
