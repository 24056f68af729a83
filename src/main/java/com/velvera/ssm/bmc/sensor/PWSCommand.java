/*
 * Declares a BMC command with three queries: the detected power supplies, the sensors of the
 * supply at a given slave address byte, and each supply's model revision.
 */
package com.velvera.ssm.bmc.sensor;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.ipmi.SensorBean;

import java.util.List;

public interface PWSCommand extends BMCCommand {

    List<PowerSupply> detectPowerSupply() throws BMCCommandRequestException;

    List<SensorBean> getSensors(byte aSlave) throws BMCCommandRequestException;

    List<PSModelRevision> detectPSModelRevision() throws BMCCommandRequestException;
}
