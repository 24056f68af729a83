/*
 * Each constant carries its numeric process exit status, which getValue returns.
 */
package com.velvera.ssm.plugin;

/** Nagios plugin exit codes. */
public enum ExitCodeEnum {
    OK(0),
    WARNING(1),
    CRITICAL(2),
    UNKNOWN(3);

    private final int value;

    ExitCodeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
