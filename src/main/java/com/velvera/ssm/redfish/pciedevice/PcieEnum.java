/*
 * Device categories matched against upper-cased device ids, with UNKNOWN as fallback.
 */
package com.velvera.ssm.redfish.pciedevice;

public enum PcieEnum {
    GPU,
    NVMESSD,
    NIC,
    UNKNOWN;
}
