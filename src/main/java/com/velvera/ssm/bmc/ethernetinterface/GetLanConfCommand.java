/*
 * Command reading the LAN configuration items named by its varargs; RunCommand passes an empty
 * array when none are given.
 */
package com.velvera.ssm.bmc.ethernetinterface;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.ipmi.LanConfiguration;
import com.velvera.ssm.ipmi.LanConfigurationEnum;

public interface GetLanConfCommand extends BMCCommand {

    LanConfiguration getLanConf(LanConfigurationEnum... lanConfType) throws BMCCommandRequestException;
}
