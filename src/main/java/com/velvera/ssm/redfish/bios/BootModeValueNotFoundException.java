package com.velvera.ssm.redfish.bios;

public class BootModeValueNotFoundException extends Exception {
  /**  default serial version UID. */
  private static final long serialVersionUID = 1L;
}
