/*
 * Gets a ManagerResourceController for the configured BMC from resourceCtrlProvider and switches
 * lockdown with a single setSysLockdown call.
 */
package com.velvera.ssm.redfish.oem;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.oem.SetSystemLockdownCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.manager.ManagerResourceController;

/**
 * Sets the BMC system lockdown mode through the Redfish manager resource.
 */
@Order(1)
public class RedfishSetSystemLockdownCommand extends AbstractRedfishCommand implements SetSystemLockdownCommand {

	@Override
	public void mode(boolean enable) throws BMCCommandRequestException {

		ManagerResourceController controller = resourceCtrlProvider.provide(
				ManagerResourceController.class, bmcConfig);
		try {
			controller.setSysLockdown(enable);
		} catch (ResourceRequestException e) {
			// Redfish resource errors are translated by the shared mapper, which also receives
			// bmcConfig; this method adds no message of its own.
			throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
		}
	}
}
