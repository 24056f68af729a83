/*
 * Fetches the ethernet interfaces of one BMC over Redfish. It builds the root service URI from the
 * BMC config's IP and uses its id and password as credentials. Resource request failures are
 * mapped to BMC command exceptions, and an empty result is also treated as a failure.
 */
package com.velvera.ssm.redfish.ethernetinterface;

import com.intel.podm.client.resources.redfish.EthernetInterfaceResource;
import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.manager.ManagerResourceController;
import com.velvera.ssm.redfish.utils.RedfishURIUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RedfishGetEthernetInterfaceCommand {
    private static Logger logger = LoggerFactory.getLogger(RedfishGetEthernetInterfaceCommand.class);
    private BmcInterfaceConfig bmcConfig;

    public RedfishGetEthernetInterfaceCommand(BmcInterfaceConfig bmcConfig){
        this.bmcConfig = bmcConfig;
    }
    public List<EthernetInterfaceResource> getEthernetInterface() throws BMCCommandRequestException {
        // A new controller is set up on every call, so the IP and credentials are read from the
        // config at call time.
        ManagerResourceController controller = new ManagerResourceController()
                .setRootService(RedfishURIUtil.getRootService(bmcConfig.getIp()))
                .setUsername(bmcConfig.getId())
                .setPassword(bmcConfig.getPasswd());
        try {
            List<EthernetInterfaceResource> eis = controller.getEthernetInterface();
            logger.debug("Found {} ethernet interface on {}", eis.size(), bmcConfig.getIp());

            // Callers get either a non-empty list or an exception, never an empty list.
            if(eis.isEmpty()) {
                throw new BMCCommandRequestException(bmcConfig, "No ethernet interface found.");
            }

            return eis;
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }
}
