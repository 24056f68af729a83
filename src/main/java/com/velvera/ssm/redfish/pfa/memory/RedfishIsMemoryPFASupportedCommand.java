/*
 * Reports whether memory PFA is supported on the BMC described by bmcConfig by reading the
 * manager's memory PFA resource over Redfish. The answer is true only when its init value is
 * assigned and matches the name of the ENABLE constant. A missing resource counts as unsupported,
 * and other request failures surface as BMC command exceptions.
 */
package com.velvera.ssm.redfish.pfa.memory;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.pfa.memory.IsMemoryPFASupportedCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.manager.ManagerResourceController;
import com.velvera.ssm.redfish.manager.MemoryPFAResource;
import com.velvera.ssm.redfish.manager.MemoryPFASupportEnum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Order(1)
public class RedfishIsMemoryPFASupportedCommand extends AbstractRedfishCommand implements IsMemoryPFASupportedCommand {

    private static final Logger LOGGER = LoggerFactory.getLogger(RedfishIsMemoryPFASupportedCommand.class);

    @Override
    public boolean isSupported() throws BMCCommandRequestException {
        ManagerResourceController managerResourceController = resourceCtrlProvider.provide(ManagerResourceController.class, bmcConfig);
        try {
            MemoryPFAResource resource = managerResourceController.getMemoryPfaResource();
            // Calling equals on the constant's name means a null init value yields false rather
            // than an exception.
            return resource.getMemoryPfaInit().isAssigned() && MemoryPFASupportEnum.ENABLE.getName().equals(resource.getMemoryPfaInit().get());
        } catch (ResourceNotFoundException e) {
            LOGGER.warn("Get host {} MemoryPFA failed.", bmcConfig.getIp(), e);
            // A missing resource is logged with the host address and reported as unsupported
            // instead of failing the caller.
            return false;
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }
}
