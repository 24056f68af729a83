/*
 * Static helpers for Redfish work. They probe whether a BMC answers Redfish by fetching its GUID,
 * build this server's web API base address from a properties file under the SSM home directory,
 * and recognise fan resource ids. The static block runs ResourceProvider.init() once when the
 * class loads, before any helper can run.
 */
package com.velvera.ssm.redfish.utils;

import com.intel.podm.client.typeidresolver.ResourceProvider;
import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.exception.BMCAuthException;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.BMCNoResponseException;
import com.velvera.ssm.bmc.exception.UnsupportedCmdException;
import com.velvera.ssm.common.SsmHomeUtil;
import com.velvera.ssm.common.StringUtil;
import com.velvera.ssm.common.io.FileUtil;
import com.velvera.ssm.common.net.NetUtils;
import com.velvera.ssm.common.net.config.ServerAddressUtil;
import com.velvera.ssm.redfish.chassis.RedfishGetGUIDCommand;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RedfishCommandUtil {
	/**
	 * Matches any id that contains "/Power#/Fan/" followed by digits, e.g.
	 * "/redfish/v1/Chassis/1/Power#/Fan/0"; since [0-9]* allows zero digits, a bare "/Power#/Fan/"
	 * also matches.
	 */
	private static final String FAN_STATUS_PATTERN = ".*\\/Power#\\/Fan\\/[0-9]*";
	private static Logger logger = LoggerFactory.getLogger(RedfishCommandUtil.class);
	public static final String CMD_TYPE = "redfish";
	private static Path WEB_PROPERTIES = Paths.get(SsmHomeUtil.getSsmHomePath(), "SSMWeb", "config", "ssmweb.properties");
	private static final String SSLPORT = "sslPort";
	private static final String CONTEXTPATH = "contextPath";

	static{
		ResourceProvider.init();
	}

	/**
	 * Strict probe: a null GUID throws UnsupportedCmdException, and other BMC exceptions from
	 * getGUID propagate, so the method returns only true.
	 */
	public static  boolean checkRedfish(String ip, String id, String password) throws BMCCommandRequestException {
		BmcInterfaceConfig config = BmcInterfaceConfig.custom()
				.withIp(ip)
				.withId(id)
				.withPasswd(password)
				.build();
		if(RedfishGetGUIDCommand.getGUID(config) == null){
			throw new UnsupportedCmdException(config);
		}
		return true;
	}

	/**
	 * Lenient probe that reports false instead of throwing. No-response and authentication
	 * failures log just their log message, and other command failures are logged with their stack
	 * trace.
	 */
	public static  boolean canExecuteRedfish(String ip, String id, String password) {
		BmcInterfaceConfig config = BmcInterfaceConfig.custom()
				.withIp(ip)
				.withId(id)
				.withPasswd(password)
				.build();

		try {
			return RedfishGetGUIDCommand.getGUID(config) != null;
		} catch (BMCNoResponseException | BMCAuthException e) {
			logger.warn("{}", e.getLogMessage());
			return false;
		} catch (BMCCommandRequestException e) {
			logger.warn("Failed to check redfish connection on {}.", ip, e);
			return false;
		}

	}
	
	private static String getServerAddress() {
		return NetUtils.escapeIpv6Address(ServerAddressUtil.fetchAddress());
	}

	public static String getSSLPort() {
		return FileUtil.getPropertyValue(WEB_PROPERTIES.toString(), SSLPORT);
	}

	public static String getContextPath() {
		return FileUtil.getPropertyValue(WEB_PROPERTIES.toString(), CONTEXTPATH);
	}

	public static String fetchWebContextURL() {
		return StringUtil.apendStrings(getServerAddress(), ":", getSSLPort(), getContextPath(), "/api/");
	}

	public static boolean isFanStatus(String oDataId) {
		// The pattern is compiled again on every call; find() accepts a match anywhere in the id.
		Pattern p = Pattern.compile(FAN_STATUS_PATTERN);
		Matcher m = p.matcher(oDataId);

		return m.find();
	}
}
