/*
 * Severity levels that SeverityExitCodeConverter maps onto plugin exit codes.
 */
package com.velvera.ssm.plugin;

public enum SeverityEnum {
    NORMAL,
    WARNING,
    CRITICAL,
    UNKNOWN
}
