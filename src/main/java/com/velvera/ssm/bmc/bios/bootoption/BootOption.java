package com.velvera.ssm.bmc.bios.bootoption;

/**
 * The boot settings of a server: what to boot from next, and whether and how the boot mode can be chosen.
 */
public interface BootOption {

    BootDeviceEnum getBootDevice();

    BootModeEnum getBootMode();

    boolean isBootModeSupported();

    boolean isCurrentUEFI();

    /**
     * @return the boot option in its textual form, where the implementation has one
     */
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
