/*
 * Answers user-privilege queries against a BMC over Redfish. Both methods follow one pattern: get
 * an account-service controller for the inherited bmcConfig, ask it the question, and rethrow any
 * ResourceRequestException as the BMCCommandRequestException that BmcCmdRequestExceptionMapper
 * builds from the config and the cause.
 */
package com.velvera.ssm.redfish.user;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.user.UserPrivilegeCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Order(1)
public class RedfishUserPrivilegeCommand extends AbstractRedfishCommand implements UserPrivilegeCommand {
	
	private static Logger logger = LoggerFactory.getLogger(RedfishUserPrivilegeCommand.class);

	/**
	 * Returns the controller's admin answer unchanged; false is a real answer, while request
	 * failures arrive as exceptions.
	 */
	@Override
	public boolean checkAdmin() throws BMCCommandRequestException {
		AccountServiceResourceController accountController = resourceCtrlProvider.provide(AccountServiceResourceController.class, bmcConfig);
		try {
			return accountController.checkAdmin();
		} catch (ResourceRequestException e) {
			throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
		}
	}

	/**
	 * Returns the privilege text exactly as the controller reports it, without interpreting or
	 * checking it.
	 */
	@Override
	public String getPrivilege() throws BMCCommandRequestException {
		AccountServiceResourceController accountController = resourceCtrlProvider.provide(AccountServiceResourceController.class, bmcConfig);
		try {
			return accountController.getPrivilege();
		} catch (ResourceRequestException e) {
			throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
		}
	}
	
}
