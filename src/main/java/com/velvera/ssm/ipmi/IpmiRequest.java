/*
 * Sends a single IPMI request and checks its completion code. One static session handler serves
 * every call, and each send opens and closes its own session through IpmiCommandInvoker.
 */
package com.velvera.ssm.ipmi;

import com.velvera.ipmi.IPMIInterfaceConfig;
import com.velvera.ssm.ipmi.connection.SessionControllerHandler;
import com.velvera.ssm.ipmi.connection.SessionControllerHandlerFactory;

import java.io.IOException;
import java.util.Arrays;

final class IpmiRequest {
    static final byte NETFN_APP = 0x06;
    static final byte CMD_GET_DEVICE_ID = 0x01;
    static final byte NETFN_OEM = 0x30;
    static final byte CMD_GET_PROVISION_DIAG = (byte) 0xE5;
    static final byte CMD_CLEAR_PROVISION_DIAG = (byte) 0xE6;

    private static final SessionControllerHandler SESSION_HANDLER = SessionControllerHandlerFactory.create();

    private IpmiRequest() {
    }

    static byte[] send(IPMIInterfaceConfig config, byte netFn, byte cmd, byte... data) throws Exception {
        byte[] response = IpmiCommandInvoker.get()
                .withConfig(config)
                .withSessionHandler(SESSION_HANDLER)
                .invoke(ipmiInterface -> ipmiInterface.sendCommand(netFn, cmd, data));
        // The first reply byte is the completion code: zero means success, while any other value
        // or an empty reply throws IOException; %02X prints byte arguments unsigned, e.g. "0xE5".
        if (response.length == 0 || response[0] != 0) {
            String completionCode = response.length == 0 ? "none" : String.format("0x%02X", response[0]);
            throw new IOException(String.format("IPMI request NetFn 0x%02X cmd 0x%02X to %s failed, completion code %s",
                    netFn, cmd, config.getIp(), completionCode));
        }
        // Drops the completion code: a reply {0x00, 0x20, 0x01} returns {0x20, 0x01}, and a bare
        // {0x00} returns an empty array.
        return Arrays.copyOfRange(response, 1, response.length);
    }
}
