/*
 * A checked exception with no state of its own, created empty, with a message, or wrapping a
 * cause.
 */
package com.velvera.ssm.redfish.computersystem;

public class SystemPowerStateFailException extends Exception {
    /**
     * Fixed serialization version for this Serializable exception.
     */
    private static final long serialVersionUID = 1L;

    public SystemPowerStateFailException() {
        super();
    }

    public SystemPowerStateFailException(String errorMsg) {
        super(errorMsg);
    }

    public SystemPowerStateFailException(Throwable cause) {
        super(cause);
    }
}
