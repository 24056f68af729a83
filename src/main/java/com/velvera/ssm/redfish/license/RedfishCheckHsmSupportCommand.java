/*
 * Reports whether the BMC exposes the Redfish LicenseManager resource, which is what counts as HSM
 * support here. canExecute accepts both the REDFISH and the AUTO protocol settings, so the check
 * also runs when the protocol is set to AUTO. Request failures are mapped into
 * BMCCommandRequestException.
 */
package com.velvera.ssm.redfish.license;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.BmcProtocol;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.ErrorCollector;
import com.velvera.ssm.bmc.license.CheckHsmSupportCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

@Order(1)
public class RedfishCheckHsmSupportCommand extends AbstractRedfishCommand implements CheckHsmSupportCommand {
    @Override
    public boolean canExecute(ErrorCollector errorCollector) {
        // Compares the protocol directly against the two enum values rather than through
        // BmcProtocol.isRedfishProtocol.
        return bmcConfig.getProtocol() == BmcProtocol.REDFISH 
                || bmcConfig.getProtocol() == BmcProtocol.AUTO;
    }

    @Override
    public boolean isHsmSupported() throws BMCCommandRequestException {
        LicenseManagerController licenseManagerController = resourceCtrlProvider.provide(LicenseManagerController.class, bmcConfig);
        try {
            // True only when the manager resource is present; failing to fetch it throws instead
            // of returning false.
            return licenseManagerController.isHsmSupported();
        } catch (ResourceRequestException ex) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, ex);
        }
    }
}
