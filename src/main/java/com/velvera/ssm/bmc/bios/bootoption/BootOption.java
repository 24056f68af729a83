/*
 * Read-only view of a boot setting: a device and a mode from the nested enums, support flags and a
 * content string.
 */
package com.velvera.ssm.bmc.bios.bootoption;

public interface BootOption {

    BootDeviceEnum getBootDevice();

    BootModeEnum getBootMode();

    boolean isBootModeSupported();

    boolean isCurrentUEFI();

    String getContent();

    enum BootDeviceEnum {
        BOOT_FROM_HDD,
        BOOT_FROM_CDROM,
        BOOT_FROM_PXE
    }

    enum BootModeEnum {
        LEGACY,
        UEFI
    }
}
