/*
 * Stubs the battery backup power command for Redfish. No method contacts the BMC, and the slave
 * address and sensor name are ignored.
 */
package com.velvera.ssm.redfish.sensor;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.sensor.BBPCommand;
import com.velvera.ssm.bmc.sensor.SmartBattery;
import com.velvera.ssm.ipmi.SensorBean;
import com.velvera.ssm.redfish.AbstractRedfishCommand;

import java.util.Collections;
import java.util.List;

/**
 * Battery backup power command over Redfish; reports no batteries and no sensors.
 */
@Order(1)
public class RedfishBBPCommand extends AbstractRedfishCommand implements BBPCommand {
    @Override
    public List<SmartBattery> detectSmartBattery() throws BMCCommandRequestException {
        // Collections.emptyList is immutable, so callers cannot add to the result.
        return Collections.emptyList();
    }

    @Override
    public List<SensorBean> getSensors(byte slave) throws BMCCommandRequestException {
        return Collections.emptyList();
    }

    @Override
    public SensorBean getSensor(String sensorName, byte slave) {
        // Returns null for every name, so callers get no sensor and must handle null.
        return null;
    }
}
