package com.velvera.ssm.ipmi;

/**
 * The LAN settings that can be asked for, see {@link LanConfiguration}.
 */
public enum LanConfigurationEnum {
    IP,
    MASK,
    GATEWAY_IP,
    MAC
}
