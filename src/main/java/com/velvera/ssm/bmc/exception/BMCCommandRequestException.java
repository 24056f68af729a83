/*
 * Checked base of the BMC request errors, optionally tied to the config of the BMC involved. Every
 * constructor delegates to the three-argument one, and as wraps other exceptions while passing
 * this type through. getLogMessage gives a one-line log entry, and describe builds the subclasses'
 * messages.
 */
package com.velvera.ssm.bmc.exception;

import com.velvera.ssm.bmc.BmcInterfaceConfig;

public class BMCCommandRequestException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Transient, so a deserialized exception returns null from getBMCInterfaceConfig.
     */
    private final transient BmcInterfaceConfig bmcConfig;

    public BMCCommandRequestException(String message) {
        this(null, message, null);
    }

    public BMCCommandRequestException(String message, Throwable cause) {
        this(null, message, cause);
    }

    public BMCCommandRequestException(Throwable cause) {
        // String.valueOf makes a null cause produce the message "null".
        this(null, String.valueOf(cause), cause);
    }

    public BMCCommandRequestException(BmcInterfaceConfig bmcConfig, String message) {
        this(bmcConfig, message, null);
    }

    public BMCCommandRequestException(BmcInterfaceConfig bmcConfig, Throwable cause) {
        this(bmcConfig, String.valueOf(cause), cause);
    }

    public BMCCommandRequestException(BmcInterfaceConfig bmcConfig, String message, Throwable cause) {
        super(message, cause);
        this.bmcConfig = bmcConfig;
    }

    public static BMCCommandRequestException as(BmcInterfaceConfig bmcConfig, Exception e) {
        if (e instanceof BMCCommandRequestException) {
            // Returned as is, keeping its own config even when bmcConfig differs.
            return (BMCCommandRequestException) e;
        }
        return new BMCCommandRequestException(bmcConfig, e);
    }

    public BmcInterfaceConfig getBMCInterfaceConfig() {
        return bmcConfig;
    }

    public String getLogMessage() {
        String message = getClass().getSimpleName() + ": " + getMessage();
        if (bmcConfig != null) {
            message = "[" + bmcConfig.getIp() + "] " + message;
        }
        return message.replaceAll("\\s*[\\r\\n]+\\s*", " ");
    }

    static String describe(String description, Throwable cause) {
        // A cause without a message adds nothing.
        if (cause == null || cause.getMessage() == null) {
            return description;
        }
        return description + ": " + cause.getMessage();
    }
}
