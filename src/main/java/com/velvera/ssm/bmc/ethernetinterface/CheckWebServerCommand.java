/*
 * Command reporting web server readiness; isReady declares no checked exception.
 */
package com.velvera.ssm.bmc.ethernetinterface;

import com.velvera.ssm.bmc.BMCCommand;

public interface CheckWebServerCommand extends BMCCommand {

    boolean isReady();
}
