/*
 * Common view of a BIOS configuration: its boot mode and whether that mode may be changed.
 */
package com.velvera.ssm.redfish.bios;

public interface BiosConfig {

  enum BootMode { LEGACY, DUAL, UEFI, UNKNOWN };

  String BOOT_MODE_LEGACY = "LEGACY";

  String BOOT_MODE_DUAL = "DUAL";

  String BOOT_MODE_UEFI = "UEFI";

  BootMode getBootMode();

  boolean isBootModeReadOnly();
}
