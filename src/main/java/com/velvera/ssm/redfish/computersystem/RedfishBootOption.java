/*
 * Holds a boot device and boot mode chosen through setters, plus two flags fixed at construction
 * that report whether boot mode is supported and whether the current mode is UEFI.
 */
package com.velvera.ssm.redfish.computersystem;

import com.velvera.ssm.bmc.bios.bootoption.BootOption;

public class RedfishBootOption implements BootOption {

    private BootOption.BootDeviceEnum bootDevice;
    private BootOption.BootModeEnum bootMode;
    private boolean isBootModeSupported = false;
    private boolean isCurrentUEFI = false;

    /**
     * Device and mode stay null until their setters are called.
     */
    public RedfishBootOption(boolean isBootModeSupported, boolean isCurrentUEFI) {
        this.isBootModeSupported = isBootModeSupported;
        this.isCurrentUEFI = isCurrentUEFI;
    }

    /**
     * Has no text form, so getContent always throws UnsupportedOperationException.
     */
    public String getContent() {
        throw new UnsupportedOperationException();
    }

    public BootOption.BootModeEnum getBootMode() {
        return bootMode;
    }

    public void setBootMode(BootOption.BootModeEnum mode) {
        bootMode = mode;
    }

    @Override
    public BootOption.BootDeviceEnum getBootDevice() {
        return bootDevice;
    }

    public void setBootDevice(BootOption.BootDeviceEnum device) {
        bootDevice = device;
    }

    public boolean isBootModeSupported() {
        return isBootModeSupported;
    }

    public boolean isCurrentUEFI() {
        return isCurrentUEFI;
    }
}
