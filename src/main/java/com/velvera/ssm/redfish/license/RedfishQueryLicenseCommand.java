/*
 * Lists the licenses installed on the BMC by querying the Redfish LicenseManager and converting
 * each Redfish-side License into the BMC-layer License type that has the same simple name. Request
 * and parse failures from the controller are mapped into BMCCommandRequestException.
 */
package com.velvera.ssm.redfish.license;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.license.License;
import com.velvera.ssm.bmc.license.QueryLicenseCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.util.List;
import java.util.stream.Collectors;

@Order(1)
public class RedfishQueryLicenseCommand extends AbstractRedfishCommand implements QueryLicenseCommand {

    @Override
    public List<License> queryKey() throws BMCCommandRequestException {
        LicenseManagerController licenseManagerController = resourceCtrlProvider.provide(LicenseManagerController.class, bmcConfig);
        try {
            // Produces one output license per parsed entry, in the order the controller returned
            // them.
            return licenseManagerController.queryLicenses().stream().map(this::createLicense).collect(Collectors.toList());
        } catch (ResourceRequestException ex) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, ex);
        }
    }

    /**
     * The parameter is fully qualified because the import binds the simple name License to the
     * BMC-layer class. The signature comes from the product key, and the license id, name and
     * creation date come from its node, passed in that order.
     */
    private License createLicense(com.velvera.ssm.redfish.license.License lic) {
        return License.createLicense(lic.getProductKey().getSignature(), lic.getProductKey().getNode().getLicenseID(),
                lic.getProductKey().getNode().getLicenseName(), lic.getProductKey().getNode().getCreateDate());
    }
}
