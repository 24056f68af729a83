/*
 * Translates a SeverityEnum into the matching ExitCodeEnum: NORMAL becomes OK, and WARNING,
 * CRITICAL and UNKNOWN keep their names.
 */
package com.velvera.ssm.plugin;

public class SeverityExitCodeConverter {

    private SeverityExitCodeConverter() {
    }

    /**
     * A null severity gives UNKNOWN instead of throwing, and the default branch handles UNKNOWN as
     * well as any constant added later.
     */
    public static ExitCodeEnum convert(SeverityEnum severity) {
        if (severity == null) {
            return ExitCodeEnum.UNKNOWN;
        }
        switch (severity) {
            case NORMAL:
                return ExitCodeEnum.OK;
            case WARNING:
                return ExitCodeEnum.WARNING;
            case CRITICAL:
                return ExitCodeEnum.CRITICAL;
            default:
                return ExitCodeEnum.UNKNOWN;
        }
    }
}
