/*
 * Shared string constants for BIOS configuration handling: display names, log and error messages,
 * key prefixes and policy keys.
 */
package com.velvera.ssm.redfish.bios;

public interface BiosConfigConsts {
  String BOOT_MODE_SELECT_DISPLAY_NAME = "Boot Mode Select";
  /**
   * This is an SLF4J pattern, so its {} is filled with the display name that was not found in the
   * parsed registry.
   */
  String REGISTRY_DISPLAY_NAME_NOT_FOUND = "Registry display name: {} not found.";
  String REDFISH_BIOS_CFG_PREFIX = "RedfishBiosCfg.";
  String GET_CURRENT_BIOS_CFG_FAILED_MSG = "Failed to get current BIOS configurations.";
  String GET_CURRENT_BIOS_REGISTRY_FAILED_MSG = "Failed to get current BIOS registries.";
  String HTTP_BOOT_POLICY_KEY = "COMMN092";
  String HTTP_BOOT_POLICY_KEY_BY_BMC = "HTTPBootPolicy#";

  final String  REDFISH_BIOS_REGISTRY_PREFIX      = "RedfishBiosRegistry.";

  final String  BIOS_REGISTRY_PREFIX      = "BiosAttributeRegistry";

}
