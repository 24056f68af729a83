/*
 * Answers isCMM by sending Get Device ID through IpmiRequest and testing the chassis-device bit of
 * the reply.
 */
package com.velvera.ssm.ipmi;

import com.velvera.ipmi.IPMIInterfaceConfig;
import com.velvera.ssm.exception.UnhandledException;

public class SsmIPMI {
    // Get Device ID, byte 6 "additional device support": bit 7 = chassis device
    private static final int DEVICE_SUPPORT_INDEX = 5;
    private static final int CHASSIS_DEVICE = 0x80;

    private final IPMIInterfaceConfig config;

    SsmIPMI(IPMIInterfaceConfig config) {
        this.config = config;
    }

    public boolean isCMM() {
        try {
            byte[] deviceId = IpmiRequest.send(config, IpmiRequest.NETFN_APP, IpmiRequest.CMD_GET_DEVICE_ID);
            // The index counts from the first payload byte after IpmiRequest strips the completion
            // code; a byte of 0xC0 gives true and 0x40 gives false.
            return (deviceId[DEVICE_SUPPORT_INDEX] & CHASSIS_DEVICE) != 0;
        } catch (Exception e) {
            // Any failure, including a reply too short to hold that byte, becomes an
            // UnhandledException naming the BMC address.
            throw new UnhandledException(e, "Can't read the device ID of " + config.getIp() + " over IPMI");
        }
    }
}
