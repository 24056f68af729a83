/*
 * Runs the connectivity probes (connection, web server, Redfish version, manageability, login) and
 * the identity reads (GUID, MAC, product id) against the default StandInBmc. Commands are built
 * two ways: through the base class's command helper, and through BMCCommandProvider with the AUTO
 * protocol. Failure cases change the server's credentials, replace its BmcInfo document or stop
 * it. They then check which probes return false and which exception type lands in a Result or as
 * the first suppressed exception of a BMCCommandRequestException.
 */
package com.velvera.ssm.redfish.global;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.BmcProtocol;
import com.velvera.ssm.bmc.chassis.GetGUIDCommand;
import com.velvera.ssm.bmc.ethernetinterface.CheckWebServerCommand;
import com.velvera.ssm.bmc.ethernetinterface.GetMacCommand;
import com.velvera.ssm.bmc.exception.BMCAuthException;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.BMCNoResponseException;
import com.velvera.ssm.bmc.exception.UnsupportedCmdException;
import com.velvera.ssm.bmc.global.CheckConnectionCommand;
import com.velvera.ssm.bmc.global.CheckLoginableCommand;
import com.velvera.ssm.bmc.global.CheckManageableCommand;
import com.velvera.ssm.bmc.global.GetRedfishVersionCommand;
import com.velvera.ssm.bmc.oem.GetProductIdCommand;
import com.velvera.ssm.common.Result;
import com.velvera.ssm.redfish.StandInBmcTestBase;

import java.util.HexFormat;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Connectivity probes and BMC identity (from /restapi/smci/BmcInfo/) against the mockup. */
class IdentityAndConnectivityTest extends StandInBmcTestBase {
    /**
     * Document path replaced in the AUTO test to drop identity fields.
     */
    private static final String BMC_INFO = "/restapi/smci/BmcInfo/";
    /**
     * Parsed from hex into bytes so it can be compared with getGUID's byte array.
     */
    private static final byte[] GUID = HexFormat.of().parseHex("3F2A1C4E8B7D4E219A650C1D2E3F4A5B");
    private static final String MAC = "3c:ec:ef:12:34:56";
    private static final byte[] PRODUCT_ID = {0x0E, 0x1B};

    @Test
    void connectivityProbes() throws Exception {
        assertTrue(command(CheckConnectionCommand.class).isConnectable());
        assertTrue(command(CheckWebServerCommand.class).isReady());
        assertEquals("1.8.0", command(GetRedfishVersionCommand.class).getRedfishVersion());
        Result manageable = command(CheckManageableCommand.class).checkManageable();
        assertTrue(manageable.isSuccess());
        assertEquals(0, manageable.getErrors().size());
        assertTrue(command(CheckLoginableCommand.class).isLoginable());
    }

    @Test
    void identity() throws Exception {
        assertArrayEquals(GUID, command(GetGUIDCommand.class).getGUID());
        assertEquals(MAC, command(GetMacCommand.class).getMac());
        assertArrayEquals(PRODUCT_ID, command(GetProductIdCommand.class).getProductId());
    }

    @Test
    void autoProtocolProbesTheGuid() throws Exception {
        assertEquals("1.8.0", auto(GetRedfishVersionCommand.class).getRedfishVersion());
        assertTrue(auto(CheckLoginableCommand.class).isLoginable());
        assertArrayEquals(GUID, auto(GetGUIDCommand.class).getGUID());
        assertEquals(MAC, auto(GetMacCommand.class).getMac());
        assertArrayEquals(PRODUCT_ID, auto(GetProductIdCommand.class).getProductId());

        // The replacement keeps only BoardID and MAC. With AUTO, command creation itself then
        // fails, with an UnsupportedCmdException as the first suppressed cause. The helper-built
        // command still reads the MAC.
        bmc.putDocument(BMC_INFO, "{\"BoardID\": \"1B0E\", \"BMCMACAddress\": \"" + MAC + "\"}");
        BMCCommandRequestException refused = assertThrows(BMCCommandRequestException.class, () -> auto(GetMacCommand.class));
        assertInstanceOf(UnsupportedCmdException.class, refused.getSuppressed()[0]);
        assertEquals(MAC, command(GetMacCommand.class).getMac());
    }

    @Test
    void wrongPassword() throws Exception {
        // Credentials change only on the server. The connection probe returns false rather than
        // throwing, and manageability reports a BMCAuthException as its first error.
        bmc.setCredentials("ADMIN", "changed");
        assertFalse(command(CheckConnectionCommand.class).isConnectable());
        Result manageable = command(CheckManageableCommand.class).checkManageable();
        assertFalse(manageable.isSuccess());
        assertInstanceOf(BMCAuthException.class, manageable.getErrors().get(0));
    }

    @Test
    void stoppedBmc() throws Exception {
        // Config and commands are built before the stop. Afterwards the existing probes answer
        // false, while AUTO command creation throws with BMCNoResponseException suppressed inside.
        BmcInterfaceConfig auto = config(BmcProtocol.AUTO);
        CheckConnectionCommand connection = command(CheckConnectionCommand.class);
        CheckWebServerCommand webServer = command(CheckWebServerCommand.class);
        bmc.stop();

        assertFalse(connection.isConnectable());
        assertFalse(webServer.isReady());
        BMCCommandRequestException refused = assertThrows(BMCCommandRequestException.class,
                () -> BMCCommandProvider.get().createCommand(auto, GetMacCommand.class));
        assertInstanceOf(BMCNoResponseException.class, refused.getSuppressed()[0]);
    }

    /**
     * Builds a fresh AUTO config on each call, so every command is created through the AUTO path.
     */
    private <T extends BMCCommand> T auto(Class<T> type) throws BMCCommandRequestException {
        return BMCCommandProvider.get().createCommand(config(BmcProtocol.AUTO), type);
    }
}
