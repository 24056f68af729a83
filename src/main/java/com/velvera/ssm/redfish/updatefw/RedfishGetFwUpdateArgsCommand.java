/*
 * Builds the BIOS update options for a Redfish BMC by starting from fixed defaults and then
 * adjusting them from probes run in order: a CMM check on the GUID, the root-of-trust check, the
 * BIOS runtime-update string and the new-HII version string from the BMC info controller. The RoT
 * result drives the backup-image and reboot flags and also gates the staged-update flag. If a
 * field is missing, the arguments filled so far are returned. Other request failures become a
 * BMCCommandRequestException.
 */
package com.velvera.ssm.redfish.updatefw;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.updatefw.GetUpdateBiosArgsCommand;
import com.velvera.ssm.bmc.updatefw.UpdateBiosArguments;
import com.velvera.ssm.bmc.utilities.BMCInfoUtility;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.bmc.BmcInfoResourceController;
import com.velvera.ssm.redfish.chassis.RedfishGetGUIDCommand;
import com.velvera.ssm.redfish.exceptions.FieldNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

@Order(1)
public class RedfishGetFwUpdateArgsCommand extends AbstractRedfishCommand implements GetUpdateBiosArgsCommand {

    /**
     * These are the version strings compared with the BMC's new-HII value. 00.00 keeps the
     * defaults, while 00.01 and 01.00 turn on extra preserve options.
     */
    protected static final String NEW_HII_00_00 = "00.00";
    protected static final String NEW_HII_00_01 = "00.01";
    protected static final String NEW_HII_01_00 = "01.00";
    protected static final String BIOS_RUNTIME_UPDATE_01_00 = "01.00";

    /**
     * The method of getting parameters about BIOS information through Redfish API.
     *
     * @return parameters about BIOS information.
     * @throws BMCCommandRequestException Exception of executing command.
     */
    @Override
    public UpdateBiosArguments getUpdateBiosArgs() throws BMCCommandRequestException {
        UpdateBiosArguments args = createDefaultArgs();

        try {
            RedfishGetGUIDCommand getGUIDCommand = new RedfishGetGUIDCommand();
            getGUIDCommand.setBMCInterfaceConfig(bmcConfig);
            // A CMM gets a fresh UpdateBiosArguments without the defaults from createDefaultArgs,
            // so its flags are whatever that class starts with.
            if (BMCInfoUtility.get().isCMM(getGUIDCommand.getGUID())) {
                return new UpdateBiosArguments();
            }

            RedfishCheckIsRoTCommand checkIsRoTCommand = new RedfishCheckIsRoTCommand();
            checkIsRoTCommand.setBMCInterfaceConfig(bmcConfig);
            boolean isRoT = checkIsRoTCommand.isRoT();

            // For example, on a RoT system the backup image is on and reboot is off; otherwise
            // reboot is on and the backup image is off.
            setArgsForBackImg(args, isRoT);

            BmcInfoResourceController controller = resourceCtrlProvider.provide(BmcInfoResourceController.class, bmcConfig);
            String biosRuntimeUpdate = controller.getBiosRuntimeUpdate();
            // Staged update needs both RoT and a runtime-update string of exactly "01.00". A
            // non-RoT BMC that reports "01.00" still gets false.
            setArgsForStagedUpdate(args, isRoT, biosRuntimeUpdate);

            String newHiiVer = controller.getNewHiiVersion();
            // This is set for any HII version, known or not. It is not set when an earlier read
            // throws FieldNotFoundException.
            args.setSupportInternalFwVersion(true);
            // An unrecognised version falls to default and leaves the RoT-based flags and the
            // defaults unchanged.
            switch (newHiiVer) {
                case NEW_HII_00_00:
                    break;
                case NEW_HII_00_01:
                    setArgsForHii00_01(args);
                    break;
                case NEW_HII_01_00:
                    setArgsForHii01_00(args);
                    break;
                default:
                    break;
            }

            return args;
        } catch (FieldNotFoundException ex) {
            // This returns the steps completed before the missing field. For example, if only the
            // HII read fails, backup, reboot and staged update are already set.
            return args;
        } catch (ResourceRequestException ex) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, ex);
        }
    }

    /**
     * Only SMBIOS is preserved by default; every other option starts false until the probes change
     * it.
     */
    private UpdateBiosArguments createDefaultArgs() {
        UpdateBiosArguments args = new UpdateBiosArguments();
        args.setPreserveSMBIOS(true);
        args.setBackupImg(false);
        args.setPreserveOA(false);
        args.setPreserveSetupConfig(false);
        args.setPreserveSetupPassword(false);
        args.setPreserveSecureBootKeys(false);
        args.setPreserveBootOptionsConfig(false);
        args.setReboot(false);
        args.setStagedUpdate(false);
        return args;
    }

    private UpdateBiosArguments setArgsForBackImg(UpdateBiosArguments args, boolean isRoT) {
        args.setBackupImg(isRoT);
        args.setReboot(!isRoT);
        return args;
    }

    private static UpdateBiosArguments setArgsForStagedUpdate(UpdateBiosArguments args,
                                                                       boolean isRoT,
                                                                       String biosRuntimeUpdate) {
        // This overwrites the default false only when both conditions hold.
        args.setStagedUpdate(isRoT && BIOS_RUNTIME_UPDATE_01_00.equals(biosRuntimeUpdate));
        return args;
    }

    private UpdateBiosArguments setArgsForHii00_01(UpdateBiosArguments args) {
        args.setPreserveBootOptionsConfig(true);
        return args;
    }

    /**
     * Version 01.00 keeps the boot-options preservation from 00.01 and adds OA, setup config,
     * setup password and secure boot keys.
     */
    private UpdateBiosArguments setArgsForHii01_00(UpdateBiosArguments args) {
        args.setPreserveOA(true);
        args.setPreserveSetupConfig(true);
        args.setPreserveSetupPassword(true);
        args.setPreserveSecureBootKeys(true);
        args.setPreserveBootOptionsConfig(true);
        return args;
    }
}
