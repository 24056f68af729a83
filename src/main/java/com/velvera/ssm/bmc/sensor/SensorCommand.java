/*
 * BMC command that reads one sensor by number or all sensors of a given type, throwing
 * BMCCommandRequestException on failure.
 */
package com.velvera.ssm.bmc.sensor;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.ipmi.SensorBean;
import com.velvera.ssm.ipmi.SensorTypeEnum;

import java.util.List;

public interface SensorCommand extends BMCCommand {

    SensorBean getSensor(int sensorNum) throws BMCCommandRequestException;

    List<SensorBean> getSensors(SensorTypeEnum queryType) throws BMCCommandRequestException;
}
