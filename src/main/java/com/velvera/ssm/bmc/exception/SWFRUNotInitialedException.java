/*
 * Signals an uninitialized SW FRU, optionally with the path where no file was found, which is
 * appended to the message when given. It never carries a cause, and because the path is transient,
 * getSwfruPath returns null after deserialization.
 */
package com.velvera.ssm.bmc.exception;

import com.velvera.ssm.bmc.BmcInterfaceConfig;

import java.nio.file.Path;

public class SWFRUNotInitialedException extends BMCCommandRequestException {

    private static final long serialVersionUID = 1L;

    private final transient Path swfruPath;

    public SWFRUNotInitialedException(BmcInterfaceConfig bmcConfig) {
        this(bmcConfig, null);
    }

    public SWFRUNotInitialedException(BmcInterfaceConfig bmcConfig, Path swfruPath) {
        super(bmcConfig, swfruPath == null ? "The SW FRU is not initialized"
                : "The SW FRU is not initialized, no file at " + swfruPath, null);
        this.swfruPath = swfruPath;
    }

    public Path getSwfruPath() {
        return swfruPath;
    }
}
