/*
 * Carries out a BMC password change over Redfish. Each call gets an account-service controller for
 * the inherited bmcConfig and delegates the change to it. A ResourceRequestException from the
 * controller is turned into a BMCCommandRequestException by BmcCmdRequestExceptionMapper.
 */
package com.velvera.ssm.redfish.user;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.user.PasswordCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Order(1)
public class RedfishChangeBMCPasswordCommand extends AbstractRedfishCommand implements PasswordCommand {

	private static Logger logger = LoggerFactory.getLogger(RedfishChangeBMCPasswordCommand.class);

	@Override
	public boolean setPassword(String password) throws BMCCommandRequestException  {
		// A controller is requested on every call rather than kept, using the resourceCtrlProvider
		// and bmcConfig fields from AbstractRedfishCommand.
		AccountServiceResourceController accountController = resourceCtrlProvider.provide(AccountServiceResourceController.class, bmcConfig);
		
		try {
			return accountController.changeBMCPassword(password);
		} catch (ResourceRequestException e) {
			throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
		}
	}
}
