/*
 * Reads the Redfish protocol version string that the BMC's service root reports, through
 * RootResourceController. A null version is reported as a missing field instead of being returned.
 * Resource request failures are converted by BmcCmdRequestExceptionMapper into
 * BMCCommandRequestException.
 */
package com.velvera.ssm.redfish.global;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.global.GetRedfishVersionCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.RootResourceController;
import com.velvera.ssm.redfish.exceptions.FieldNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

@Order(1)
public class RedfishGetRedfishVersionCommand extends AbstractRedfishCommand implements GetRedfishVersionCommand {
    private static final String REDFISH_VERSION = "RedfishVersion";
    public RedfishGetRedfishVersionCommand() {
    }

    @Override
    public String getRedfishVersion() throws BMCCommandRequestException {
        RootResourceController controller = resourceCtrlProvider.provide(RootResourceController.class, bmcConfig);
        try {
            String version = controller.getRedfishVersion();
            // A null value means the service root gave no RedfishVersion field, so
            // FieldNotFoundException names that field and callers never receive null as a version.
            if (version == null) {
                throw new FieldNotFoundException(REDFISH_VERSION);
            }
            return version;
        } catch (ResourceRequestException ex) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, ex);
        }
    }
}
