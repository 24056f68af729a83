/*
 * Decides whether the BMC has a root-of-trust layout by reading its firmware inventory through the
 * update-firmware resource controller and looking for a golden BIOS or golden BMC image by name. A
 * BMC with no firmware inventory resource counts as not RoT. Other request failures are mapped to
 * a BMCCommandRequestException for this BMC's configuration.
 */
package com.velvera.ssm.redfish.updatefw;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.updatefw.CheckIsRoTCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.firmware.FwInventoryObject;
import com.velvera.ssm.redfish.firmware.UpdateFwServiceResourceController;

import java.util.List;

@Order(1)
public class RedfishCheckIsRoTCommand extends AbstractRedfishCommand implements CheckIsRoTCommand {

    @Override
    public boolean isRoT() throws BMCCommandRequestException {

        UpdateFwServiceResourceController controller = resourceCtrlProvider.provide(UpdateFwServiceResourceController.class, bmcConfig);

        try {
            List<FwInventoryObject> fwInventoryList = controller.getFwInventoryList();
            // True as soon as one entry's name matches a golden image; an empty inventory gives
            // false.
            return fwInventoryList.stream().anyMatch( inv -> isMatchROT(inv.getName()));
        } catch (ResourceNotFoundException ex) {
            // if not support FirmwareInventory, set isRoT false
            return false;
        } catch (ResourceRequestException ex) {
            // The mapper turns the Redfish request failure into the BMC-level exception that
            // callers of isRoT expect.
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, ex);
        }
    }

    /**
     * The match is exact and case-sensitive, so an entry named "bmc golden" or "BMC Golden " would
     * not count.
     */
    private static boolean isMatchROT(String name) {
        return name.equals(RedfishCheckIsRoTCommand.FwInventoryName.BIOS_GOLDEN.getName()) ||
                name.equals(RedfishCheckIsRoTCommand.FwInventoryName.BMC_GOLDEN.getName());
    }

    /**
     * These are the display names of firmware inventory entries. Only the two golden names are
     * used in the RoT check; the staging and backup names are not consulted here.
     */
    public enum FwInventoryName {
        BIOS_STAGING("BIOS Staging"),
        BIOS_GOLDEN("BIOS Golden"),
        BIOS_BACKUP("BIOS Backup"),
        BMC_STAGING("BMC Staging"),
        BMC_GOLDEN("BMC Golden"),
        BMC_BACKUP("BMC Backup");

        private final String name;

        FwInventoryName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
