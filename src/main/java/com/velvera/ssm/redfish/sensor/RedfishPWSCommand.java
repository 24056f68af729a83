/*
 * Reads the power supply entries of a BMC's Redfish chassis and turns them into PowerSupply,
 * PSModelRevision and SensorBean objects for the PWSCommand interface. Each public method calls
 * fetchPowerSupplies once and then works on that list. Entries that RedfishCommandUtil.isFanStatus
 * flags by their OData id are kept apart from real supplies and become single status sensors. All
 * indexes come from getPSItemIndex, so a power supply, its model revision and its sensors share
 * one index.
 */
package com.velvera.ssm.redfish.sensor;

import com.intel.podm.client.resources.redfish.PowerSupplyItem;
import com.intel.podm.common.types.Health;
import com.intel.podm.common.types.State;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.sensor.PSModelRevision;
import com.velvera.ssm.bmc.sensor.PSSensorUtil;
import com.velvera.ssm.bmc.sensor.PWSCommand;
import com.velvera.ssm.bmc.sensor.PowerSupply;
import com.velvera.ssm.common.health.PSIndexUtil;
import com.velvera.ssm.ipmi.PowerSensorEnum;
import com.velvera.ssm.ipmi.SensorBean;
import com.velvera.ssm.ipmi.util.LoggerUtil;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.chassis.ChassisResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.utils.RedfishCommandUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Uses the bmcConfig and resourceCtrlProvider it inherits from AbstractRedfishCommand to reach the
 * BMC.
 */
@Order(1)
public class RedfishPWSCommand extends AbstractRedfishCommand implements PWSCommand {
    private static Logger logger = LoggerFactory.getLogger(RedfishPWSCommand.class);

    /**
     * Integer.parseInt throws NumberFormatException if the member id is not numeric; for example,
     * member id "0" gives index 1.
     */
    private int getPSItemIndex(PowerSupplyItem item) {
        // Redfish member ids start at 0, power supply indexes at 1
        return Integer.parseInt(item.getMemberId()) + 1;
    }

    private PowerSupply cookPowerSupply(PowerSupplyItem psItem) {
        PSModelRevision psModelRevision = creatModelRevision(psItem);
        List<SensorBean> sensors = cookSensors(psItem);
        PowerSupply power = new PowerSupply();
        power.setModelRevision(psModelRevision);
        // Reads back the index that creatModelRevision has just set, so it equals getPSItemIndex
        // for this item.
        power.setIndex(psModelRevision.getIndex().get());
        power.setSensors(sensors);
        return power;
    }

    /**
     * Fan status entries get no model revision, only an index and one status sensor.
     */
    private PowerSupply cookFanStatus(PowerSupplyItem psItem) {
        List<SensorBean> sensors = cookFanStatusSensors(psItem);
        PowerSupply power = new PowerSupply();
        power.setIndex(getPSItemIndex(psItem));
        power.setSensors(sensors);
        return power;
    }

    private List<SensorBean> cookSensors(PowerSupplyItem item) {
        List<SensorBean> sensors = new ArrayList<>();
        int psIndex = getPSItemIndex(item);

        String volSensorName = PSSensorUtil.cookSensorName(psIndex, PowerSensorEnum.ACInputVoltage.getName());
        // A missing voltage becomes a reading of 0.0 rather than a null.
        double voltage = item.getLineInputVoltage() == null ? 0.0 : item.getLineInputVoltage().doubleValue();
        SensorBean voltSensor = PSSensorUtil.createVolSensor(volSensorName, voltage);
        voltSensor.setIndex(PowerSensorEnum.ACInputVoltage.genPSIndex(psIndex));
        sensors.add(voltSensor);

        String wattSensorName = PSSensorUtil.cookSensorName(psIndex, PowerSensorEnum.ACInputPower.getName());
        // The power reading is taken from LastPowerOutputWatts; a missing value becomes 0.0.
        double watt = item.getLastPowerOutputWatts() == null ? 0.0 : item.getLastPowerOutputWatts().doubleValue();
        SensorBean wattSensor = PSSensorUtil.createWattSensor(wattSensorName, watt);
        wattSensor.setIndex(PowerSensorEnum.ACInputPower.genPSIndex(psIndex));
        sensors.add(wattSensor);

        String statusSensorName = PSSensorUtil.cookSensorName(psIndex, PowerSensorEnum.Status.getName());
        // Health OK maps to 0 and every other value, null included, maps to 2; getStatus() itself
        // must not be null.
        int state = item.getStatus().getHealth() == Health.OK ? 0 : 2;
        SensorBean statusSensor = PSSensorUtil.createStatusSensor(statusSensorName, state);
        statusSensor.setIndex(PowerSensorEnum.Status.genPSIndex(psIndex));
        sensors.add(statusSensor);
        return sensors;
    }

    private List<SensorBean> cookFanStatusSensors(PowerSupplyItem item) {
        List<SensorBean> sensors = new ArrayList<>();
        int psIndex = getPSItemIndex(item);
        int state = item.getStatus().getHealth() == Health.OK ? 0 : 2;
        // Unlike cookSensors, the sensor takes the entry's own name instead of a name built by
        // PSSensorUtil.cookSensorName.
        SensorBean statusSensor = PSSensorUtil.createStatusSensor(item.getName(), state);
        statusSensor.setIndex(PowerSensorEnum.Status.genPSIndex(psIndex));
        sensors.add(statusSensor);
        return sensors;
    }

    private boolean isAvailableItem(PowerSupplyItem psItem) {
        // A null state also counts as available, because only ABSENT is rejected.
        return psItem.getStatus().getState() != State.ABSENT;
    }

    @Override
    public List<PowerSupply> detectPowerSupply() throws BMCCommandRequestException {
        logger.debug("{} Detect power supplies with redfish", LoggerUtil.getLogPrefix(bmcConfig));
        List<PowerSupplyItem> items = fetchPowerSupplies();
        List<PowerSupply> result = new ArrayList<>();
        // Real supplies must be present to be kept, but the fan status stream below has no
        // presence filter, so absent fan status entries are still reported.
        List<PowerSupply> powerSupplyList = items.stream()
                .filter(item -> !RedfishCommandUtil.isFanStatus(item.getoDataId()))
                .filter(this::isAvailableItem).peek(this::dumpPSProperties).map(this::cookPowerSupply)
                .collect(Collectors.toList());
        List<PowerSupply> fanStatusList = items.stream()
                .filter(item -> RedfishCommandUtil.isFanStatus(item.getoDataId()))
                .peek(this::dumpPSProperties)
                .map(this::cookFanStatus)
                .collect(Collectors.toList());

        // Real supplies come first in the result, followed by fan status entries.
        result.addAll(powerSupplyList);
        result.addAll(fanStatusList);
        return result;
    }

    private void dumpPSProperties(PowerSupplyItem psItem) {
        // Returning early skips building the string when debug logging is off.
        if (!logger.isDebugEnabled()) {
            return;
        }
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("MemberId: ").append(psItem.getMemberId()).append('\n');
        strBuilder.append("Name: ").append(psItem.getName()).append('\n');
        strBuilder.append("Model: ").append(psItem.getModel()).append('\n');
        strBuilder.append("FirmwareVersion: ").append(psItem.getFirmwareVersion()).append('\n');
        strBuilder.append("LineInputVoltage: ").append(psItem.getLineInputVoltage()).append('\n');
        strBuilder.append("LastPowerOutputWatts: ").append(psItem.getLastPowerOutputWatts()).append('\n');
        strBuilder.append("Status: ").append(psItem.getStatus()).append('\n');

        logger.debug("{}ps info: {}", LoggerUtil.getLogPrefix(bmcConfig), strBuilder.toString());
    }

    @Override
    public List<SensorBean> getSensors(byte aSlave) throws BMCCommandRequestException {
        List<PowerSupplyItem> items = fetchPowerSupplies();

        // The slave address maps to a 1-based index, and one is subtracted to match the 0-based
        // member id; for example, an index of 2 looks up member id "1".
        String expectedMemberId = String.valueOf(PSIndexUtil.getPSIndex(aSlave) - 1);
        // Unlike detectPowerSupply, this stream does not skip fan status entries, so the only test
        // is the member id match.
        Optional<PowerSupplyItem> psItemOpt = items.stream()
                .filter(psItem -> psItem.getMemberId().equals(expectedMemberId))
                .filter(this::isAvailableItem)
                .findAny();

        // No matching entry, or a matching entry that is ABSENT, gives an empty list rather than
        // an exception.
        if (!psItemOpt.isPresent()) {
            return Collections.emptyList();
        }

        return cookSensors(psItemOpt.get());
    }

    private List<PowerSupplyItem> fetchPowerSupplies() throws BMCCommandRequestException {
        // A new controller is obtained and the BMC is queried on every call, so nothing is cached
        // between calls.
        try {
            ChassisResourceController controller = resourceCtrlProvider.provide(
                    ChassisResourceController.class, bmcConfig);

            return controller.getPowerSupplies();
        } catch (ResourceRequestException e) {
            // Maps the Redfish failure to the exception type the PWSCommand methods declare.
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    @Override
    public List<PSModelRevision> detectPSModelRevision() throws BMCCommandRequestException {
        List<PowerSupplyItem> items = fetchPowerSupplies();
        // Filters the same way as the power supply branch of detectPowerSupply, but logs nothing.
        return items.stream()
                .filter(item -> !RedfishCommandUtil.isFanStatus(item.getoDataId()))
                .filter(this::isAvailableItem)
                .map(this::creatModelRevision)
                .collect(Collectors.toList());
    }

    private PSModelRevision creatModelRevision(PowerSupplyItem item) {
        PSModelRevision psModelRevision = new PSModelRevision();
        psModelRevision.setModel(item.getModel());
        // The firmware version serves as the revision.
        psModelRevision.setRevision(item.getFirmwareVersion());

        int index = getPSItemIndex(item);
        psModelRevision.setIndex(index);
        return psModelRevision;
    }
}
