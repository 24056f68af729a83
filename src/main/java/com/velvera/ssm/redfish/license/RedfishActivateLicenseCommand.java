/*
 * Activates a license on the BMC over Redfish by passing the HsmKeyInfo to a
 * LicenseManagerController obtained for the current bmcConfig. Request failures become
 * BMCCommandRequestException through BmcCmdRequestExceptionMapper, and a normal return only means
 * the activation request did not throw.
 */
package com.velvera.ssm.redfish.license;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.license.ActivateLicenseCommand;
import com.velvera.ssm.bmc.license.HsmKeyInfo;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

@Order(1)
public class RedfishActivateLicenseCommand extends AbstractRedfishCommand implements ActivateLicenseCommand {

    @Override
    public void activate(HsmKeyInfo hsmKeyInfo) throws BMCCommandRequestException {
        try {
        	// The controller is obtained inside the try, but only ResourceRequestException is
        	// caught and mapped.
        	LicenseManagerController licenseManagerController = resourceCtrlProvider.provide(LicenseManagerController.class, bmcConfig);
        	licenseManagerController.activateLicense(hsmKeyInfo);
        } catch (ResourceRequestException ex) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, ex);
        }
    }
}
