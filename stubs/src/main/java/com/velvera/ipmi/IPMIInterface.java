/*
 * Stand-in for the IPMI library's interface to one device (com.velvera.ipmi), which is not available here.
 * It opens no network session: it answers as the device itself. The device is a plain BMC unless the system
 * property "ipmi.stub.device" is "CMM" (read on every request). It answers Get Device ID and the OEM
 * provisioning-diagnostics read (NetFn 0x30, cmd 0xE5) and clear (NetFn 0x30, cmd 0xE6); the provisioning
 * diagnostic info of each device (by address) is held in memory for the life of the JVM.
 */
package com.velvera.ipmi;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IPMIInterface implements AutoCloseable {
    public static final String DEVICE_PROPERTY = "ipmi.stub.device";

    private static final byte CC_OK = 0x00;
    private static final byte CC_INVALID_COMMAND = (byte) 0xC1;

    private static final byte[] INITIAL_PROVISION_DIAG =
            "Provisioning diagnostics: BIOS settings applied, BMC settings applied, 0 errors"
                    .getBytes(StandardCharsets.US_ASCII);
    private static final Map<String, byte[]> PROVISION_DIAG = new ConcurrentHashMap<>();

    private final IPMIInterfaceConfig config;
    private boolean connected;

    public IPMIInterface(IPMIInterfaceConfig config) {
        this.config = config;
    }

    /** Opens the (RMCP+) session. */
    public void connect() throws IOException {
        if (config.getIp() == null || config.getIp().isEmpty()) {
            throw new IOException("No device address");
        }
        connected = true;
    }

    /**
     * Sends one IPMI request and returns the response: the completion code followed by the response data.
     */
    public byte[] sendCommand(byte netFn, byte cmd, byte[] data) throws IOException {
        if (!connected) {
            throw new IOException("IPMI session to " + config.getIp() + " is not open");
        }
        if (netFn == 0x06 && cmd == 0x01) {
            return getDeviceId();
        }
        if (netFn == 0x30 && cmd == (byte) 0xE5) {
            byte[] info = PROVISION_DIAG.computeIfAbsent(config.getIp(), ip -> INITIAL_PROVISION_DIAG.clone());
            byte[] response = new byte[info.length + 1];
            response[0] = CC_OK;
            System.arraycopy(info, 0, response, 1, info.length);
            return response;
        }
        if (netFn == 0x30 && cmd == (byte) 0xE6) {
            PROVISION_DIAG.put(config.getIp(), new byte[0]);
            return new byte[] {CC_OK};
        }
        return new byte[] {CC_INVALID_COMMAND};
    }

    // Get Device ID response (IPMI 2.0, 20.1); bit 7 of "additional device support" = chassis device.
    private static byte[] getDeviceId() {
        boolean cmm = "CMM".equalsIgnoreCase(System.getProperty(DEVICE_PROPERTY, "BMC"));
        return new byte[] {
            CC_OK,
            0x20,                               // device ID
            0x01,                               // device revision
            0x01, 0x10,                         // firmware revision 1.10
            0x02,                               // IPMI version 2.0
            (byte) (cmm ? 0xBF : 0x3F),         // additional device support
            0x7C, 0x2A, 0x00,                   // manufacturer ID
            (byte) (cmm ? 0x43 : 0x42), 0x09    // product ID
        };
    }

    @Override
    public void close() {
        connected = false;
    }
}
