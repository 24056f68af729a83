/*
 * Names the four LAN settings kept by LanConfiguration: IP, mask, gateway IP and MAC.
 */
package com.velvera.ssm.ipmi;

public enum LanConfigurationEnum {
    IP,
    MASK,
    GATEWAY_IP,
    MAC
}
