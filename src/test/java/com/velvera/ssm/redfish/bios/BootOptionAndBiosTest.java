/*
 * Tests changing and reading boot options and BIOS settings over Redfish. Commands and resource
 * controllers are run against the device's JSON documents, and the results are then checked in
 * those documents or in files written to the working directory. The helpers edit the System and
 * Bios documents in place, so each test sets up only the case it needs.
 */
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

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class BootOptionAndBiosTest extends StandInBmcTestBase {
    private static final String SYSTEM = "/redfish/v1/Systems/1";
    private static final String BIOS = "/redfish/v1/Systems/1/Bios";

    /**
     * Minimal BootOption whose only meaningful value is the boot device; the other getters return
     * null or false, so each test varies only the device.
     */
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
        // The regex replaces the first Attributes object with the given JSON text, and passing
        // "null" makes the field JSON null; the object must hold no nested braces, because [^}]*
        // stops at the first closing brace.
        bmc.putDocument(BIOS, bmc.getDocument(BIOS).replaceFirst("\"Attributes\":\\{[^}]*}", "\"Attributes\":" + attributes));
    }

    private BootOption readBootOption(boolean isBootFromUEFI) throws Exception {
        // The temporary ssm home serves as the working directory, where the BIOS config and
        // registry files land.
        return command(GetBootOptionCommand.class).getBootOption(ssmHome.toString(), isBootFromUEFI);
    }

    private void assertBoot(String... properties) {
        // Matching is by substring on the raw document, so each expected property must use the
        // document's compact "key":"value" spelling with no spaces.
        String system = bmc.getDocument(SYSTEM);
        for (String property : properties) {
            assertTrue(system.contains(property), property + " in " + system);
        }
    }

    @Test
    void changeBootOptionThenReadBack() throws Exception {
        ChangeBootOptionCommand change = command(ChangeBootOptionCommand.class);
        // HDD results in a continuous override with target Hdd in UEFI mode.
        change.changeBootOption(device(BootDeviceEnum.BOOT_FROM_HDD), null, ssmHome.toString());
        assertBoot("\"BootSourceOverrideEnabled\":\"Continuous\"", "\"BootSourceOverrideTarget\":\"Hdd\"",
                "\"BootSourceOverrideMode\":\"UEFI\"");
        // CD-ROM is not set as an override target directly: it becomes UefiBootNext, with BootNext
        // pointing at Boot0003, which is the CDROM boot option.
        change.changeBootOption(device(BootDeviceEnum.BOOT_FROM_CDROM), null, ssmHome.toString());
        assertBoot("\"BootSourceOverrideTarget\":\"UefiBootNext\"", "\"BootNext\":\"Boot0003\"");
    }

    @Test
    void cdromBootWithoutCdromOption() throws Exception {
        String option = "/redfish/v1/Systems/1/BootOptions/Boot0003";
        // Once CDROM is replaced by USB, no boot option matches CD-ROM and the ID lookup fails;
        // null directories are enough here because the lookup fails anyway.
        bmc.putDocument(option, bmc.getDocument(option).replace("CDROM", "USB"));
        BMCCommandRequestException e = assertThrows(BMCCommandRequestException.class, () -> command(
                ChangeBootOptionCommand.class).changeBootOption(device(BootDeviceEnum.BOOT_FROM_CDROM), null, null));
        assertTrue(e.getMessage().contains("Failed to get boot order ID."), e.getMessage());
    }

    @Test
    void unsupportedBootDevice() throws Exception {
        // A snapshot taken before the call shows that the rejected PXE request wrote nothing to
        // the System document.
        String before = bmc.getDocument(SYSTEM);
        assertThrows(UnsupportBootEnabledException.class, () -> command(ChangeBootOptionCommand.class)
                .changeBootOption(device(BootDeviceEnum.BOOT_FROM_PXE), null, ssmHome.toString()));
        assertEquals(before, bmc.getDocument(SYSTEM));
    }

    @Test
    void bootModeFromBiosAttributes() throws Exception {
        // With isBootFromUEFI true, the mode is read from the BIOS attributes, which select UEFI
        // by default, and the config is saved as RedfishBiosCfg.<host>_<port>.
        BootOption option = readBootOption(true);
        assertTrue(option.isBootModeSupported());
        assertTrue(option.isCurrentUEFI());
        assertTrue(Files.readString(ssmHome.resolve("RedfishBiosCfg.127.0.0.1_" + bmc.getPort()))
                .contains("\"BootModeSelect\":\"UEFI\""));

        // With only a lowercase bootmodeselect key set to LEGACY, both checks turn false.
        setBiosAttributes("{\"bootmodeselect\":\"LEGACY\"}");
        option = readBootOption(true);
        assertFalse(option.isBootModeSupported());
        assertFalse(option.isCurrentUEFI());
    }

    @Test
    void bootModeFromBiosRegistryForNewHii() throws Exception {
        // With isBootFromUEFI false and an HTTPBootPolicy#0001 attribute present, the mode is
        // reported as supported and UEFI even though BootModeSelect says LEGACY, and a registry
        // file holding the Boot Mode Select entry is written.
        setBiosAttributes("{\"BootModeSelect\":\"LEGACY\",\"HTTPBootPolicy#0001\":\"Apply to each LAN\"}");
        BootOption option = readBootOption(false);
        assertTrue(option.isBootModeSupported());
        assertTrue(option.isCurrentUEFI());
        assertTrue(Files.readString(ssmHome.resolve("RedfishBiosRegistry.127.0.0.1_" + bmc.getPort()))
                .contains("\"DisplayName\":\"Boot Mode Select\""));
    }

    @Test
    void biosWithoutAttributes() {
        // Attributes set to JSON null makes the read fail with
        // GetCurrentBIOSConfigFailedException, whose cause is a FieldNotFoundException.
        setBiosAttributes("null");
        Exception e = assertThrows(GetCurrentBIOSConfigFailedException.class, () -> readBootOption(true));
        assertInstanceOf(FieldNotFoundException.class, e.getCause());
    }

    @Test
    void changeAndResetBiosSettings() throws Exception {
        // Resource controllers are used here instead of BMC commands, so the BIOS change call and
        // the reset call are tested directly.
        RedfishResourceControllerProvider provider = RedfishResourceControllerProvider.get();
        BiosResourceController bios = provider.provide(BiosResourceController.class, config(BmcProtocol.REDFISH));
        bios.changeBiosCfg("{\"Attributes\":{\"QuietBoot\":false}}");
        // Reads the Attributes map back after the change to confirm that QuietBoot is now false.
        assertFalse(bios.getBiosConfigResource().getAttributes().get().get("QuietBoot").asBoolean());

        SystemResourceController system = provider.provide(SystemResourceController.class, config(BmcProtocol.REDFISH));
        assertTrue(system.isResetBiosSettingSupported());
        system.resetBiosSetting();
        // Once the action target is moved under Oem, isResetBiosSettingSupported returns false, so
        // support depends on the Actions/Bios.ResetBios target in the Bios document.
        bmc.putDocument(BIOS, bmc.getDocument(BIOS).replace("Actions/Bios.ResetBios", "Actions/Oem/Bios.ResetBios"));
        assertFalse(system.isResetBiosSettingSupported());
    }
}
