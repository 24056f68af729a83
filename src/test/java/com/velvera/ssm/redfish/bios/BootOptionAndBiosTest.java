package com.velvera.ssm.redfish.bios;

import com.velvera.ssm.bmc.BmcProtocol;
import com.velvera.ssm.bmc.bios.bootoption.BootOption;
import com.velvera.ssm.bmc.bios.bootoption.BootOption.BootDeviceEnum;
import com.velvera.ssm.bmc.bios.bootoption.ChangeBootOptionCommand;
import com.velvera.ssm.bmc.bios.bootoption.GetBootOptionCommand;
import com.velvera.ssm.bmc.bios.bootoption.exception.GetCurrentBIOSConfigFailedException;
import com.velvera.ssm.bmc.bios.bootoption.exception.UnsupportBootEnabledException;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.redfish.RedfishResourceControllerProvider;
import com.velvera.ssm.redfish.StandInBmcTestBase;
import com.velvera.ssm.redfish.computersystem.SystemResourceController;
import com.velvera.ssm.redfish.exceptions.FieldNotFoundException;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class BootOptionAndBiosTest extends StandInBmcTestBase {
    private static final String SYSTEM = "/redfish/v1/Systems/1";
    private static final String BIOS = "/redfish/v1/Systems/1/Bios";

    @TempDir
    Path workingDir;

    private static BootOption device(BootDeviceEnum device) {
        return new BootOption() {
            public BootDeviceEnum getBootDevice() {
                return device;
            }

            public BootModeEnum getBootMode() {
                return null;
            }

            public boolean isBootModeSupported() {
                return false;
            }

            public boolean isCurrentUEFI() {
                return false;
            }

            public String getContent() {
                return null;
            }
        };
    }

    private void setBiosAttributes(String attributes) {
        bmc.putDocument(BIOS, bmc.getDocument(BIOS).replaceFirst("\"Attributes\":\\{[^}]*}", "\"Attributes\":" + attributes));
    }

    private BootOption readBootOption(boolean isBootFromUEFI) throws Exception {
        return command(GetBootOptionCommand.class).getBootOption(workingDir.toString(), isBootFromUEFI);
    }

    @Test
    void changeBootOptionThenReadBack() throws Exception {
        ChangeBootOptionCommand change = command(ChangeBootOptionCommand.class);
        change.changeBootOption(device(BootDeviceEnum.BOOT_FROM_HDD), null, workingDir.toString());
        String system = bmc.getDocument(SYSTEM);
        assertTrue(system.contains("\"BootSourceOverrideEnabled\":\"Continuous\",\"BootSourceOverrideTarget\":\"Hdd\","
                + "\"BootSourceOverrideMode\":\"UEFI\""), system);

        change.changeBootOption(device(BootDeviceEnum.BOOT_FROM_CDROM), null, workingDir.toString());
        system = bmc.getDocument(SYSTEM);
        assertTrue(system.contains("\"BootSourceOverrideTarget\":\"UefiBootNext\""), system);
        assertTrue(system.contains("\"BootNext\":\"Boot0003\""), system);
    }

    @Test
    void cdromBootWithoutCdromOption() throws Exception {
        bmc.removeDocument("/redfish/v1/Systems/1/BootOptions/Boot0003");
        bmc.putDocument("/redfish/v1/Systems/1/BootOptions/Boot0003", bmc.getDocument(
                "/redfish/v1/Systems/1/BootOptions/Boot0004").replace("Boot0004", "Boot0003"));
        BMCCommandRequestException e = assertThrows(BMCCommandRequestException.class, () -> command(
                ChangeBootOptionCommand.class).changeBootOption(device(BootDeviceEnum.BOOT_FROM_CDROM), null, null));
        assertTrue(e.getMessage().contains("Failed to get boot order ID."), e.getMessage());
    }

    @Test
    void unsupportedBootDevice() throws Exception {
        String before = bmc.getDocument(SYSTEM);
        assertThrows(UnsupportBootEnabledException.class, () -> command(ChangeBootOptionCommand.class)
                .changeBootOption(device(BootDeviceEnum.BOOT_FROM_PXE), null, workingDir.toString()));
        assertEquals(before, bmc.getDocument(SYSTEM));
    }

    @Test
    void bootModeFromBiosAttributes() throws Exception {
        BootOption option = readBootOption(true);
        assertTrue(option.isBootModeSupported());
        assertTrue(option.isCurrentUEFI());
        assertTrue(Files.readString(workingDir.resolve("RedfishBiosCfg.127.0.0.1_" + bmc.getPort()))
                .contains("\"BootModeSelect\":\"UEFI\""));

        setBiosAttributes("{\"bootmodeselect\":\"LEGACY\"}");
        option = readBootOption(true);
        assertFalse(option.isBootModeSupported());
        assertFalse(option.isCurrentUEFI());
    }

    @Test
    void bootModeFromBiosRegistryForNewHii() throws Exception {
        setBiosAttributes("{\"BootModeSelect\":\"LEGACY\",\"HTTPBootPolicy#0001\":\"Apply to each LAN\"}");
        BootOption option = readBootOption(false);
        assertTrue(option.isBootModeSupported());
        assertTrue(option.isCurrentUEFI());
        try (var files = Files.list(workingDir)) {
            assertEquals(2, files.count());
        }
    }

    @Test
    void biosWithoutAttributes() {
        setBiosAttributes("null");
        Exception e = assertThrows(GetCurrentBIOSConfigFailedException.class, () -> readBootOption(true));
        assertInstanceOf(FieldNotFoundException.class, e.getCause());
    }

    @Test
    void changeAndResetBiosSettings() throws Exception {
        RedfishResourceControllerProvider provider = RedfishResourceControllerProvider.get();
        BiosResourceController bios = provider.provide(BiosResourceController.class, config(BmcProtocol.REDFISH));
        bios.changeBiosCfg("{\"Attributes\":{\"QuietBoot\":false}}");
        assertFalse(bios.getBiosConfigResource().getAttributes().get().get("QuietBoot").asBoolean());

        SystemResourceController system = provider.provide(SystemResourceController.class, config(BmcProtocol.REDFISH));
        assertTrue(system.isResetBiosSettingSupported());
        system.resetBiosSetting();
        bmc.putDocument(BIOS, bmc.getDocument(BIOS).replace("Actions/Bios.ResetBios", "Actions/Oem/Bios.ResetBios"));
        assertFalse(system.isResetBiosSettingSupported());
    }
}
