/*
 * Resets the BMC to factory defaults by sending a post action with the chosen reset option to a
 * manager configuration URI. execute fetches the manager resource and uses getURI to pick the
 * target URI. createRequest wraps the option name in a ResetFactoryDefaultRequest, and the
 * controller's invokePostAction sends it. Resource request failures are mapped to BMC command
 * exceptions by the shared mapper.
 */
package com.velvera.ssm.redfish.oem;

import com.intel.podm.client.resources.redfish.ManagerResource;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.UnsupportedBMCException;
import com.velvera.ssm.bmc.oem.ResetBMCFactoryDefaultCommand;
import com.velvera.ssm.bmc.oem.ResetBMCFactoryDefaultParameter;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.manager.ManagerResourceController;

import java.net.URI;

@Order(1)
public class RedfishResetBMCFactoryDefaultCommand extends AbstractRedfishCommand implements ResetBMCFactoryDefaultCommand {

    @Override
    public void execute(ResetBMCFactoryDefaultParameter parameter) throws BMCCommandRequestException {
        final ManagerResourceController managerResourceController = resourceCtrlProvider.provide(ManagerResourceController.class, bmcConfig);
        try {
            ManagerResource resource = managerResourceController.getManagerResource();
            String uri = getURI(resource);
            // The URI is resolved first, so an unsupported BMC fails before the option is read. A
            // null parameter or reset option then throws NullPointerException before the post
            // action is sent.
            ResetFactoryDefaultRequest request = createRequest(parameter.getResetOption().getOptionName());
            managerResourceController.invokePostAction(URI.create(uri), request);
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    /**
     * Prefers the SMC-specific config URI and falls back to the generic manager config URI. If
     * neither is assigned, the BMC is reported as unsupported.
     */
    private String getURI(ManagerResource resource) throws BMCCommandRequestException {

        if (resource.getSmcManagerConfigURI().isAssigned()) {
            return resource.getSmcManagerConfigURI().get();
        } else if (resource.getManagerConfigURI().isAssigned()){
            return resource.getManagerConfigURI().get();
        }

        throw new UnsupportedBMCException(bmcConfig);
    }

    private ResetFactoryDefaultRequest createRequest(String resetOption) {
        ResetFactoryDefaultRequest req = new ResetFactoryDefaultRequest();
        req.setOption(resetOption);
        return req;
    }
}
