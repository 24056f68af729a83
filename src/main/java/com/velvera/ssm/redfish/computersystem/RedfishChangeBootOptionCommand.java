/*
 * Sets a system's boot override through the Redfish system resource controller, based on a
 * requested boot device. changeBootOption first obtains the controller. Four setters then switch
 * on the same device, each filling part of one BootParameters object, and that object is sent in a
 * single request. A hard disk request asks for a continuous UEFI override with target HDD. A
 * CD-ROM request leaves the enabled state and mode unset, points BootNext at the system's virtual
 * CD-ROM boot option, and targets UEFI_BOOT_NEXT. Any other device makes the first setter throw
 * before any request is sent.
 */
package com.velvera.ssm.redfish.computersystem;

import com.intel.podm.client.resources.redfish.BootOptionResource;
import com.intel.podm.common.types.BootSourceMode;
import com.intel.podm.common.types.BootSourceState;
import com.intel.podm.common.types.BootSourceType;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.bios.bootoption.BootOption;
import com.velvera.ssm.bmc.bios.bootoption.ChangeBootOptionCommand;
import com.velvera.ssm.bmc.bios.bootoption.exception.UnsupportBootDeviceException;
import com.velvera.ssm.bmc.bios.bootoption.exception.UnsupportBootEnabledException;
import com.velvera.ssm.bmc.bios.bootoption.exception.UnsupportBootModeException;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.util.Optional;

@Order(1)
public class RedfishChangeBootOptionCommand extends AbstractRedfishCommand implements ChangeBootOptionCommand {

    /**
     * Assigned at the start of each changeBootOption call; getBootOrderId reads it, so the lookup
     * only works after that assignment.
     */
    private SystemResourceController controller;
    static final String FAILED_TO_GET_BOOT_ORDER_ID = "Failed to get boot order ID.";
    /**
     * Substring that IsVirtualCDROMBootOptionPredicate looks for in a boot option's display name.
     */
    static final String VIRTUAL_CDROM = "ATEN Virtual CDROM";

    @Override
    public void changeBootOption(BootOption bootOption, String deployDir, String workingDir) throws Exception {
        this.controller = resourceCtrlProvider.provide(SystemResourceController.class, bmcConfig);

        try {
            BootParameters bootParameters = new BootParameters();
            // setBootEnabled runs first, so an unsupported device fails here with
            // UnsupportBootEnabledException before setBootNext makes any lookup request.
            setBootEnabled(bootOption, bootParameters);
            setBootNext(bootOption, bootParameters);
            setBootMode(bootOption, bootParameters);
            setBootDevice(bootOption, bootParameters);

            // Only ResourceRequestException is mapped, including the one raised for a missing
            // CD-ROM option; the Unsupport exceptions from the setters propagate unchanged.
            controller.changeBootOption(bootParameters);
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    private void setBootEnabled(BootOption bootOption, BootParameters bootParameters)
            throws UnsupportBootEnabledException {
        switch (bootOption.getBootDevice()) {
            case BOOT_FROM_HDD:
                bootParameters.setBootSourceOverrideEnabled(BootSourceState.CONTINUOUS);
                break;
            case BOOT_FROM_CDROM:
                break;
            default:
                throw new UnsupportBootEnabledException();
        }
    }

    private void setBootMode(BootOption bootOption, BootParameters bootParameters) throws UnsupportBootModeException {
        switch (bootOption.getBootDevice()) {
            case BOOT_FROM_HDD:
                bootParameters.setBootSourceOverrideMode(BootSourceMode.UEFI);
                break;
            case BOOT_FROM_CDROM:
                break;
            default:
                throw new UnsupportBootModeException();
        }
    }

    private void setBootDevice(BootOption bootOption, BootParameters bootParameters) throws UnsupportBootDeviceException {
        switch (bootOption.getBootDevice()) {
            case BOOT_FROM_HDD:
                bootParameters.setBootSourceOverrideTarget(BootSourceType.HDD);
                break;
            case BOOT_FROM_CDROM:
                bootParameters.setBootSourceOverrideTarget(BootSourceType.UEFI_BOOT_NEXT);
                break;
            default:
                throw new UnsupportBootDeviceException();
        }
    }

    /**
     * For BOOT_FROM_CDROM this queries the system's boot options, so a request can fail here
     * before the parameters are sent.
     */
    private void setBootNext(BootOption bootOption, BootParameters bootParameters)
            throws ResourceRequestException, UnsupportBootDeviceException {
        switch (bootOption.getBootDevice()) {
            case BOOT_FROM_HDD:
                break;
            case BOOT_FROM_CDROM:
                String bootOrderId = getBootOrderId();
                bootParameters.setBootNext(bootOrderId);
                break;
            default:
                throw new UnsupportBootDeviceException();
        }
    }

    /**
     * Returns the Id of the boot option the controller finds with
     * IsVirtualCDROMBootOptionPredicate. If none matches, it throws ResourceRequestException with
     * FAILED_TO_GET_BOOT_ORDER_ID, which changeBootOption then maps.
     */
    private String getBootOrderId() throws ResourceRequestException {
        Optional<BootOptionResource> result = controller.findBootOptionResource(new IsVirtualCDROMBootOptionPredicate());
        if (result.isPresent()) {
            BootOptionResource bootOption = result.get();
            return bootOption.getId();
        } else {
            throw new ResourceRequestException(FAILED_TO_GET_BOOT_ORDER_ID);
        }
    }

}
