/*
 * Captures a server console screenshot by running the jar that contains RemoteVideo in a child
 * Java process, either directly against the BMC or through a local stunnel. execute picks the
 * path. Without stunnel installed, it calls captureScreenshot with the BMC address and
 * credentials. Otherwise, while holding the class lock, it prepares the stunnel execution file,
 * reads the KVM port over Redfish, starts stunnel for the KVM login user, captures through it and
 * then deletes the stunnel process. Failures surface as BMCCommandRequestException, and connection
 * failures on the direct path are reworded.
 */
package com.velvera.ssm.redfish.oem;

import com.velvera.ipmi.IPMIInterface;
import com.velvera.ipmi.kvm.authentication.KVMSessionConnection;
import com.velvera.ipmi.kvm.authentication.KVMUser;
import com.velvera.ipmi.stunnel.StunnelParameters;
import com.velvera.ipmi.stunnel.StunnelUtility;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.oem.KVMInfo;
import com.velvera.ssm.bmc.oem.ScreenCaptureCommand;
import com.velvera.ssm.bmc.oem.StunnelInfo;
import com.velvera.ssm.common.ClassUtil;
import com.velvera.ssm.common.PlatformUtil;
import com.velvera.ssm.common.StringUtil;
import com.velvera.ssm.common.io.FileUtil;
import com.velvera.ssm.ipmi.IpmiCommandInvoker;
import com.velvera.ssm.ipmi.stunnel.StunnelUtil;
import com.velvera.ssm.plugin.ExitCodeEnum;
import com.velvera.ssm.plugin.IPluginState;
import com.velvera.ssm.plugin.PluginExecutionException;
import com.velvera.ssm.plugin.PluginInvocater;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.network.NetworkProtocolResourceController;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tw.com.aten.ikvm.ui.RemoteVideo;

@Order(1)
public class RedfishScreenCaptureCommand extends AbstractRedfishCommand implements ScreenCaptureCommand {

	private static Logger logger = LoggerFactory.getLogger(RedfishScreenCaptureCommand.class);

	/**
	 * Passed to the jar on every call, together with ARG_WAKEUP.
	 */
	final static String ARG_PASS_TOKEN = "--token95131";
	final static String ARG_WAKEUP = "--wakeup";
	/**
	 * The value is appended with no separator, so a file named shot.png becomes the single
	 * argument --filename-shot.png; the stunnel folder and version flags work the same way.
	 */
	final static String ARG_FILENAME = "--filename-";
	final static String ARG_STUNNEL_FOLDER = "--stunnelFolder-";
	final static String ARG_STUNNEL_VER = "--stunnelVer-";


	// The enviroment variable for screen capture
	final static String ENV_DISPLAY_KEY = "DISPLAY";
	/**
	 * Put into the environment map handed to PluginInvocater, so the child process gets this X
	 * display.
	 */
	final static String ENV_DISPLAY_VAL = ":0.0";

	/**
	 * Replaces the raw error only when stunnel is not installed and the original message contains
	 * "Connect failed".
	 */
	static final String MSG_CONNECTION_FAILED =
			"Connect failed. Please setup the stunnel for the BMC communication.";


	@Override
	public void execute(String aFileName) throws BMCCommandRequestException {
		// Checked once, before the try, so the catch handler knows which path was taken.
		boolean isInstalledStunnel = StunnelUtil.isStunnelInstalled();

		try {
			// Easy path
			if( isInstalledStunnel == false) {
				captureScreenshot(aFileName, bmcConfig.getIp(),
											 bmcConfig.getId(),
											 bmcConfig.getPasswd(), null, null);
				return;
			}

			// Serialize the stunnel setup and the capture across instances
			synchronized(RedfishScreenCaptureCommand.class) {
				StunnelUtil.prepareStunnelExecutionFile();
				KVMInfo kvmInfo = detectKvmInfo();
				// A null KVMInfo falls back to a direct capture with the BMC credentials, still
				// inside the lock.
				if (kvmInfo != null) {
					captureScreenshotWithStunnel(aFileName, kvmInfo);
				} else {
					captureScreenshot(aFileName, bmcConfig.getIp(),
							 					 bmcConfig.getId(),
							 					 bmcConfig.getPasswd(), null, null);
				}
			}

		} catch (BMCCommandRequestException e) {
			// Always ends by throwing, either the original exception or a reworded one.
			handleBMCCommandRequestException(isInstalledStunnel, e);
		}
	}

	private void handleBMCCommandRequestException(boolean isInstalledStunnel, BMCCommandRequestException e)
			throws BMCCommandRequestException {

		// Example: with stunnel absent, a message "Connect failed: timeout" is replaced by
		// MSG_CONNECTION_FAILED and the original text is dropped; with stunnel installed, the same
		// exception is rethrown unchanged.
		if((isInstalledStunnel==false) &&
			e.getMessage().contains("Connect failed")) {
			throw new BMCCommandRequestException(MSG_CONNECTION_FAILED);
		} else {
			throw e;
		}
	}


	private KVMInfo detectKvmInfo() throws BMCCommandRequestException {
		try {
			// Reads the KVM port from the Redfish network protocol resource using the BMC
			// credentials, within an IPMI session managed by sessionControllerHandler; any
			// exception becomes a BMCCommandRequestException that keeps the cause.
			return IpmiCommandInvoker.get() // the IPMI invoker
					.withConfig(ipmiConfig) // the ipmi config
					.withSessionHandler(sessionControllerHandler)
					.invoke((ipmiInterface) -> {

						NetworkProtocolResourceController networkCtrl = new NetworkProtocolResourceController()
								.setRootService(getRootService())
								.setUsername(bmcConfig.getId())
								.setPassword(bmcConfig.getPasswd());

						int kvmPort = networkCtrl.getNetworkProtocolResource().getKvmIpPort();

						// The CA mode is fixed here rather than read from the BMC, and
						// configAndStartStunnel later hands it to StunnelUtility.
						final int CAMode=3;

						logger.debug("{} kvmPort: {}, CAMode: {}",
									bmcConfig.getIp(), kvmPort, CAMode);

						return new KVMInfo(kvmPort, CAMode, -1);
					});
		} catch (Exception ex) {
			throw new BMCCommandRequestException("Detect kvm port failed: " + ex.getMessage(), ex);
		}
	}


	private StunnelInfo configAndStartStunnel(String aIP, KVMInfo kvmInfo, KVMUser kvmUser)
						throws BMCCommandRequestException {

		try {
			return IpmiCommandInvoker.get() // the IPMI invoker
					.withConfig(ipmiConfig) // the ipmi config
					.withSessionHandler(sessionControllerHandler)
					.invoke((ipmiInterface) -> {

						// Targets the BMC address and KVM port with command "sc" and the KVM login
						// user; StunnelUtility returns updated parameters carrying the local
						// stunnel IP, port and folder, which StunnelInfo then passes to the
						// capture.
						StunnelParameters.Builder builder = new StunnelParameters.Builder(aIP,
								String.valueOf(kvmInfo.getPort()));
						StunnelParameters stunnelParam = builder.command("sc").build();
						stunnelParam.setUser(kvmUser);

						int ca_mode = kvmInfo.getCAMode();
						stunnelParam = StunnelUtility.configAndStartStunnel(stunnelParam, ipmiInterface, ca_mode);
						String sturnnlPort = stunnelParam.getSturnnlPort();

						logger.debug("{} use stunnel port: {}, stunnel ip: {}, stunnel dir: {}",
									ipmiConfig.getIp(), sturnnlPort,
									stunnelParam.getStunnelIP(),
									stunnelParam.getStunnelFolder());

						return new StunnelInfo(stunnelParam.getStunnelIP(),
											   stunnelParam, kvmInfo.getStunnelVersion());
					});
		} catch (Exception ex) {
			throw new BMCCommandRequestException("ConfigAndStartStunnel failed: " + ex.getMessage(), ex);
		}

	}

	private void captureScreenshotWithStunnel(String aFileName, KVMInfo kvmInfo) throws BMCCommandRequestException {

		// Fetched before stunnel starts because this user is set on the stunnel parameters and
		// also supplies the credentials given to the jar.
		KVMUser kvmUser = getKVMUser(); // get valid kvm user first
		StunnelInfo stunnelInfo = configAndStartStunnel(bmcConfig.getIp(), kvmInfo, kvmUser);
		Objects.requireNonNull(stunnelInfo, "stunnelInfo must not be null.");

		//capture screenshot via stunnel ip
		try {
			captureScreenshot(aFileName, stunnelInfo.getIP(), kvmUser.getUsername(),
										 kvmUser.getPassword(), stunnelInfo.getPort(), stunnelInfo);
		} finally { // clear stunnel then.
			// Runs whether the capture succeeds or throws, so the stunnel process started for this
			// call does not outlive it.
			StunnelUtil.deleteStunnelProcess(stunnelInfo.getParam().getStunnelFolder());
		}
	}

	private KVMUser getKVMUser() throws BMCCommandRequestException {
		try {
			KVMSessionConnection kvmSession;
			// Logs in with the BMC credentials to obtain the KVM login user; any failure is
			// wrapped with its cause.
			kvmSession = new KVMSessionConnection(bmcConfig.getIp(), bmcConfig.getId(), bmcConfig.getPasswd());
			return kvmSession.getLoginUser();
		} catch (Exception e) {
			throw new BMCCommandRequestException(e);
		}
	}

	/**
	 * If using a stunnel ip, please use the port setting the stunnel.
	 *
	 * @param aFileName the output image file name
	 * @param aIp BMC's ip
	 * @param aUsername BMC login user name
	 * @param aPasswd BMC login password
	 * @param aPort the port
	 * @param stunnelIfno the stunnel info, or null when no stunnel is used
	 * @throws BMCCommandRequestException the BMC command request exeception
	 */
	private void captureScreenshot(String aFileName, String aIp, String aUsername, String aPasswd, String aPort, StunnelInfo stunnelIfno) throws BMCCommandRequestException {
		try {
			// Both the Java executable and the jar holding RemoteVideo must exist on disk before
			// the child process is launched.
			String javaPath = PlatformUtil.getJavaPath();
			if(FileUtil.isExist(javaPath)==false) {
				throw new BMCCommandRequestException("JavaPath is unavailable: " + javaPath);
			}
			String scJar = ClassUtil.getJarPath(RemoteVideo.class);
			if(FileUtil.isExist(scJar)==false) {
				throw new BMCCommandRequestException("sc.jar is unavailable: " + scJar);
			}

			// The JAVA's library root path
			String javaLibrary = System.getProperty("java.library.path");
			// When the java.library.path property is absent, ./libs/native resolved against the
			// working directory is used.
			if (javaLibrary == null) {
				 File file = new File("./libs/native");
				 javaLibrary =  file.getAbsolutePath();
			}

			// Token order is java, library path option, -jar, jar, ip, user name, password, then
			// flags; the jar reads the ip, user and password by position, so the first seven
			// tokens must keep this order.
			List<String> cmdTokens = new ArrayList<>();
			cmdTokens.add(javaPath);
			cmdTokens.add(StringUtil.apendStrings("-Djava.library.path=", javaLibrary));
			cmdTokens.add("-jar");
			cmdTokens.add(scJar);

			// ip
			cmdTokens.add(aIp);

			// user name and password
			cmdTokens.add(aUsername);
			cmdTokens.add(aPasswd);
			// Output file name
			cmdTokens.add( ARG_FILENAME +aFileName);

			// Set token
			cmdTokens.add( ARG_PASS_TOKEN );

			// Always wakeup screen
			cmdTokens.add( ARG_WAKEUP);

			// Add Stunnel folder for sc.jar
			if(stunnelIfno!=null) {
				// The folder string is passed through Paths so it takes the platform's path form.
				String folder = Paths.get(stunnelIfno.getParam().getStunnelFolder()).toString();

				cmdTokens.add( ARG_STUNNEL_FOLDER + folder);
				cmdTokens.add( ARG_STUNNEL_VER + stunnelIfno.getVersion());
			}

			// Added only for a non-empty port, so the direct path, which passes null, sends no
			// port flag; a port of 12345 yields --port12345.
			if(aPort!=null && aPort.isEmpty()==false) {
				cmdTokens.add("--port" + aPort);
			}

			// set the enviroment for screen capture
			Map<String, String> env = new HashMap<>();
			env.put(ENV_DISPLAY_KEY, ENV_DISPLAY_VAL);

			// do call sc jar
			IPluginState state = PluginInvocater.execute(cmdTokens, env);


			// A non-OK exit code fails with the plugin summary as the message.
			if( state.getExitCode().equals(ExitCodeEnum.OK) == false ) {
				throw new BMCCommandRequestException(state.getSummary());
			}

			// Even after an OK exit, a missing output file is treated as an error.
			if( FileUtil.isExist(aFileName) == false) {
				throw new BMCCommandRequestException("Can't create screenshot: " + state.getSummary());
			}
		} catch (BMCCommandRequestException e) {
			// This method's own exceptions pass through unwrapped, while plugin execution errors
			// are wrapped with their cause.
			throw e;
		} catch (PluginExecutionException e) {
			throw new BMCCommandRequestException(e);
		}
	}
}
