/*
 * BMC command for smart batteries and for sensors addressed by a slave byte; getSensor declares no
 * checked exception.
 */
package com.velvera.ssm.bmc.sensor;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.ipmi.SensorBean;

import java.util.List;

public interface BBPCommand extends BMCCommand {

    List<SmartBattery> detectSmartBattery() throws BMCCommandRequestException;

    List<SensorBean> getSensors(byte slave) throws BMCCommandRequestException;

    SensorBean getSensor(String sensorName, byte slave);
}
