/*
 * Tests firmware queries and updates over Redfish: the version and root-of-trust checks, BIOS
 * update arguments, the firmware inventory, and the upload-then-update flow. Tests change the
 * FirmwareInventory and BmcInfo documents between calls on the same command or controller, so each
 * assertion shows how one document change shifts the result.
 */
package com.velvera.ssm.redfish.bios;

import com.velvera.ssm.bmc.BmcProtocol;
import com.velvera.ssm.bmc.firmware.GetFirmwareVersionCommand;
import com.velvera.ssm.bmc.updatefw.CheckIsRoTCommand;
import com.velvera.ssm.bmc.updatefw.GetUpdateBiosArgsCommand;
import com.velvera.ssm.bmc.updatefw.UpdateBiosArguments;
import com.velvera.ssm.redfish.RedfishResourceControllerProvider;
import com.velvera.ssm.redfish.StandInBmcTestBase;
import com.velvera.ssm.redfish.computersystem.FwInventoryResourceChecker;
import com.velvera.ssm.redfish.firmware.FwInventoryObject;
import com.velvera.ssm.redfish.firmware.FwVersions;
import com.velvera.ssm.redfish.firmware.SmcFwInventoryResourceController;
import com.velvera.ssm.redfish.firmware.SmcFwInventoryType;
import com.velvera.ssm.redfish.firmware.UpdateBiosParametersResource;
import com.velvera.ssm.redfish.firmware.UpdateFwServiceObject;
import com.velvera.ssm.redfish.firmware.UpdateFwServiceResourceController;
import com.velvera.ssm.redfish.response.ActionResponse;
import com.velvera.ssm.redfish.response.RedfishResponse;
import com.velvera.ssm.redfish.utils.RedfishSysinfoHelper;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.List;
import java.util.Optional;

import javax.ws.rs.core.Response;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class FirmwareTest extends StandInBmcTestBase {
    private static final String INVENTORY = "/redfish/v1/UpdateService/FirmwareInventory/";
    private static final String BMC_INFO = "/restapi/smci/BmcInfo/";

    private void putInventory(String id, String name, String version) {
        // The JSON is built by plain concatenation, so id, name and version must contain no quotes
        // or backslashes.
        bmc.putDocument(INVENTORY + id, "{\"@odata.type\":\"#SoftwareInventory.v1_0_0.SoftwareInventory\",\"@odata.id\":\""
                + INVENTORY + id + "\",\"Id\":\"" + id + "\",\"Name\":\"" + name + "\",\"Version\":\"" + version
                + "\",\"Updateable\":true}");
    }

    private void setBmcInfo(String key, String value) {
        // Replaces only the first quoted string value of the key in BmcInfo; a key whose value is
        // missing or not a quoted string is silently left unchanged.
        bmc.putDocument(BMC_INFO, bmc.getDocument(BMC_INFO).replaceFirst("\"" + key + "\":\"[^\"]*\"",
                "\"" + key + "\":\"" + value + "\""));
    }

    private UpdateFwServiceResourceController updateService() {
        return RedfishResourceControllerProvider.get().provide(UpdateFwServiceResourceController.class,
                config(BmcProtocol.REDFISH));
    }

    @Test
    void firmwareVersions() throws Exception {
        // The version comes from the device's default documents.
        assertEquals("01.02.03", command(GetFirmwareVersionCommand.class).getFirmwareVer());
    }

    @Test
    void rootOfTrust() throws Exception {
        CheckIsRoTCommand isRoT = command(CheckIsRoTCommand.class);
        FwInventoryResourceChecker checker = new FwInventoryResourceChecker(RedfishResourceControllerProvider.get(),
                config(BmcProtocol.REDFISH));
        // With the default inventory, neither check reports a root of trust.
        assertFalse(isRoT.isRoT());
        assertFalse(checker.isROT());

        // A Backup_BIOS entry is enough for FwInventoryResourceChecker.isROT but not for
        // CheckIsRoTCommand.
        putInventory("Backup_BIOS", "BIOS Backup", "2.0");
        assertFalse(isRoT.isRoT());
        assertTrue(checker.isROT());

        // Adding a Golden_BMC entry turns the command's answer true.
        putInventory("Golden_BMC", "BMC Golden", "01.00.00");
        assertTrue(isRoT.isRoT());

        // With the whole inventory collection removed, both checks return false instead of
        // throwing.
        bmc.removeDocument("/redfish/v1/UpdateService/FirmwareInventory");
        assertFalse(isRoT.isRoT());
        assertFalse(checker.isROT());
    }

    @Test
    void updateBiosArguments() throws Exception {
        GetUpdateBiosArgsCommand command = command(GetUpdateBiosArgsCommand.class);
        // By default only PreserveSMBIOS, Reboot and SupportInternalFwVersion are true.
        UpdateBiosArguments args = command.getUpdateBiosArgs();
        assertTrue(args.isPreserveSMBIOS() && args.isReboot() && args.isSupportInternalFwVersion());
        assertFalse(args.isBackupImg() || args.isStagedUpdate() || args.isPreserveOA() || args.isPreserveSetupConfig()
                || args.isPreserveSetupPassword() || args.isPreserveSecureBootKeys() || args.isPreserveBootOptionsConfig());

        // NewHii 00.01 by itself turns on PreserveBootOptionsConfig.
        setBmcInfo("NewHii", "00.01");
        assertTrue(command.getUpdateBiosArgs().isPreserveBootOptionsConfig());

        // With a Golden_BIOS entry, NewHii 01.00 and BiosRuntimeUpdate 01.00, every backup,
        // staged-update and preserve flag is on and Reboot turns off.
        putInventory("Golden_BIOS", "BIOS Golden", "1.9");
        setBmcInfo("NewHii", "01.00");
        setBmcInfo("BiosRuntimeUpdate", "01.00");
        args = command.getUpdateBiosArgs();
        assertTrue(args.isBackupImg() && args.isStagedUpdate() && args.isPreserveOA() && args.isPreserveSetupConfig()
                && args.isPreserveSetupPassword() && args.isPreserveSecureBootKeys() && args.isPreserveBootOptionsConfig());
        assertFalse(args.isReboot());
    }

    @Test
    void updateBiosArgumentsOfCmm() throws Exception {
        // Changing only the BmcInfo GUID turns the three flags that are otherwise true to false.
        setBmcInfo("GUID", "434D4D00-8B7D-4E21-9A65-0C1D2E3F4A5B");
        UpdateBiosArguments args = command(GetUpdateBiosArgsCommand.class).getUpdateBiosArgs();
        assertFalse(args.isPreserveSMBIOS() || args.isReboot() || args.isSupportInternalFwVersion());
    }

    @Test
    void firmwareInventory() throws Exception {
        // Golden 1.9 is kept as is, Staging's "Not Present" becomes an empty string, Backup has no
        // entry and also yields an empty string, and the MCU capsule version passes through
        // unchanged.
        putInventory("Golden_BIOS", "BIOS Golden", "1.9");
        putInventory("Staging_BIOS", "BIOS Staging", "Not Present");
        putInventory("Capsule_MCU", "Capsule MCU", "0x2b000461");
        UpdateFwServiceResourceController controller = updateService();
        FwVersions versions = RedfishSysinfoHelper.getFwVersions(controller);
        assertEquals("", versions.getBackupBiosVersion());
        assertEquals("1.9", versions.getGoldenBiosVersion());
        assertEquals("", versions.getStagingBiosVersion());
        assertEquals("0x2b000461", versions.getMcuCapsuleVersion());
        // The BIOS file name comes from the device's default documents, not from the entries added
        // in this test.
        assertEquals("BIOS_X12DPINT6-1B0E_20230615_2.1_STDsp.bin", versions.getUffn());

        List<FwInventoryObject> inventory = controller.getFwInventoryList();
        assertTrue(inventory.stream().anyMatch(fw -> fw.getId().equals("Capsule_MCU")));
        // CPLD_Motherboard comes from the default inventory, marked as not updateable, and it has
        // no file name, which is returned as Optional.empty().
        FwInventoryObject cpld = inventory.stream().filter(fw -> fw.getId().equals("CPLD_Motherboard")).findAny().get();
        assertEquals("CPLD Motherboard", cpld.getName());
        assertFalse(cpld.getUpdateable());
        assertEquals(Optional.of("F1.04.5B"), cpld.getVersion());
        assertEquals(Optional.empty(), cpld.getUffn());
    }

    @Test
    void uploadAndUpdateFirmware() throws Exception {
        UpdateFwServiceResourceController controller = updateService();
        UpdateFwServiceObject service = controller.getUpdateService();
        // The service document advertises a multipart push URI and a link to the inventory, both
        // read as Optional URIs.
        assertTrue(service.getServiceEnabled());
        assertEquals(Optional.of(URI.create("/redfish/v1/UpdateService/upload")), service.getMultipartHttpPushUri());
        assertEquals(Optional.of(URI.create("/redfish/v1/UpdateService/FirmwareInventory")), service.getFirmwareInventory());

        File rom = ssmHome.resolve("BIOS.bin").toFile();
        // Writes a four-byte BIOS.bin into the temporary home as the image to upload.
        Files.write(rom.toPath(), new byte[] {0x55, (byte) 0xAA, 0, 1});
        UpdateBiosParametersResource parameters = new UpdateBiosParametersResource();
        // Targets the System's Bios resource and asks for SMBIOS to be kept.
        parameters.addTarget("/redfish/v1/Systems/1/Bios");
        parameters.setPreserveSMBIOS(true);
        RedfishResponse<ActionResponse> upload = controller.upload(parameters, rom);
        // The upload is answered with 202 Accepted and task 3, and startUpdate reports the same
        // task id.
        assertEquals(Response.Status.ACCEPTED, upload.getStatus());
        assertEquals(3, upload.getEntityOrNull().getTaskId());
        assertEquals(3, controller.startUpdate().getEntityOrNull().getTaskId());
        // updateFwService with PreserveSMBIOS for BIOS returns the message code Base.1.4.Success.
        assertEquals("Base.1.4.Success", controller.updateFwService("PreserveSMBIOS", "BIOS").getEntityOrNull().getCode());

        SmcFwInventoryResourceController inventory = RedfishResourceControllerProvider.get()
                .provide(SmcFwInventoryResourceController.class, config(BmcProtocol.REDFISH));
        // The inventory controller's own upload path must accept the same image without throwing.
        assertDoesNotThrow(() -> inventory.uploadImage(SmcFwInventoryType.BIOS, rom));
    }
}
