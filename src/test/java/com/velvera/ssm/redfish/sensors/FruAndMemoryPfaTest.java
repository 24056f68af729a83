/*
 * Checks FRU reading and the memory PFA and health-compensation settings through the Redfish
 * commands and ManagerResourceController against the `bmc` fixture. FRU 0 takes values such as its
 * asset tag from the fixture's Chassis document. The memory settings live in Oem/Supermicro
 * resources under Managers/1; they are written through the controller and read back both as parsed
 * resources and as raw JSON.
 */
package com.velvera.ssm.redfish.sensors;

import com.velvera.ssm.bmc.BmcProtocol;
import com.velvera.ssm.bmc.exception.UnsupportedCmdException;
import com.velvera.ssm.bmc.fru.ReadBmcFruDataCommand;
import com.velvera.ssm.bmc.pfa.memory.IsMemoryPFASupportedCommand;
import com.velvera.ssm.ipmi.fru.FRUBean;
import com.velvera.ssm.redfish.RedfishResourceControllerProvider;
import com.velvera.ssm.redfish.StandInBmcTestBase;
import com.velvera.ssm.redfish.manager.ManagerResourceController;
import com.velvera.ssm.redfish.manager.MemoryPFASupportEnum;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class FruAndMemoryPfaTest extends StandInBmcTestBase {
    private static final String CHASSIS = "/redfish/v1/Chassis/1";
    private static final String PFA = "/redfish/v1/Managers/1/Oem/Supermicro/MemoryPFA";
    private static final String HEALTH_COMP = "/redfish/v1/Managers/1/Oem/Supermicro/MemoryHealthComp";

    @Test
    void readsFruZeroOnly() throws Exception {
        // Removing AssetTag shows that a missing property becomes an empty string in the FRU bean.
        bmc.putDocument(CHASSIS, bmc.getDocument(CHASSIS).replace("\"AssetTag\":\"ASSET-0001\",", ""));
        ReadBmcFruDataCommand command = command(ReadBmcFruDataCommand.class);

        FRUBean fru = command.read((byte) 0);
        assertEquals("CSE-819UTS-R1K02P-T", fru.getChassisPartNumber());
        assertEquals("C8150LK12A34567", fru.getChassisSerialNumber());
        assertEquals("Supermicro", fru.getBoardManufacturerName());
        assertEquals("X12DPi-NT6", fru.getBoardProductName());
        assertEquals("OM21AS012345", fru.getBoardSerialNumber());
        assertEquals("", fru.getProductAssetTag());
        assertEquals("SYS-120U-TNR", fru.getProductPartModelNumber());
        assertEquals("S123456X1234567", fru.getProductSerialNumber());

        // Only FRU 0 is read here; asking for device 1 is unsupported.
        assertThrows(UnsupportedCmdException.class, () -> command.read((byte) 1));
    }

    @Test
    void memoryPfaSupport() throws Exception {
        IsMemoryPFASupportedCommand command = command(IsMemoryPFASupportedCommand.class);
        assertTrue(command.isSupported());
        // Support follows MemoryPfaInit: Enabled gives true and Disabled gives false. A missing
        // resource also gives false rather than an exception.
        bmc.putDocument(PFA, bmc.getDocument(PFA).replace("\"MemoryPfaInit\":\"Enabled\"", "\"MemoryPfaInit\":\"Disabled\""));
        assertFalse(command.isSupported());
        bmc.removeDocument(PFA);
        assertFalse(command.isSupported());
    }

    @Test
    void memoryHealthCompAndPfaSettingsAreSetAndReadBack() throws Exception {
        ManagerResourceController controller = RedfishResourceControllerProvider.get()
                .provide(ManagerResourceController.class, config(BmcProtocol.REDFISH));
        assertEquals("Disabled", controller.getMemoryHealthCompResource().getMemoryHealthCompInit().get());
        // The setter writes the Next property, which is checked in the raw document rather than
        // through the Init getter.
        controller.setMemoryHealthComp("Enabled");
        assertTrue(bmc.getDocument(HEALTH_COMP).contains("\"MemoryHealthCompNext\":\"Enabled\""));

        // The PFA setting and the alert ID land in the same resource, and the string form and the
        // parsed getter must agree on AlertId 5.
        controller.setMemoryPFASupport(MemoryPFASupportEnum.DISABLE);
        controller.setMemoryPfaAlertId(5);
        String pfa = controller.getMemoryPfaResource2String();
        assertTrue(pfa.contains("\"MemoryPfaNext\":\"Disabled\""), pfa);
        assertTrue(pfa.contains("\"AlertId\":5"), pfa);
        assertEquals(5, controller.getMemoryPfaResource().getAlertId().get());
    }
}
