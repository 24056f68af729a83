/*
 * BMC command reporting whether a connection to the BMC can be made, as a plain boolean.
 */
package com.velvera.ssm.bmc.global;

import com.velvera.ssm.bmc.BMCCommand;

public interface CheckConnectionCommand extends BMCCommand {

    boolean isConnectable();
}
