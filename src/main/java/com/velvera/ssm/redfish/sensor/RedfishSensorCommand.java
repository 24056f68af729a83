/*
 * Builds a list of SensorBean readings for one BMC, mostly from Redfish chassis data and partly
 * from a power-supply command. getSensors asks one ChassisResourceController for intrusion,
 * voltage, temperature and fan data, then asks a PWSCommand for power-supply sensors, appending
 * each group to one shared list in that order. Each group is skipped unless the query type is ALL
 * or equal to that group's type. Every cooked bean gets its thresholds, then a severity and an
 * exit-code state, and, for Redfish items, the scanning and monitored flags from the item's
 * Status. getSensor reuses the full ALL query and picks one sensor by index.
 */
package com.velvera.ssm.redfish.sensor;

import com.intel.podm.client.resources.redfish.TemperatureItem;
import com.intel.podm.client.resources.redfish.ThermalFanItem;
import com.intel.podm.client.resources.redfish.VoltageItem;
import com.intel.podm.common.types.Health;
import com.intel.podm.common.types.State;
import com.intel.podm.common.types.Status;
import com.intel.podm.common.types.actions.IntrusionType;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.sensor.PWSCommand;
import com.velvera.ssm.bmc.sensor.PowerSupply;
import com.velvera.ssm.bmc.sensor.SensorCommand;
import com.velvera.ssm.bmc.sensor.SensorUtil;
import com.velvera.ssm.ipmi.SensorBean;
import com.velvera.ssm.ipmi.SensorTypeEnum;
import com.velvera.ssm.ipmi.util.LoggerUtil;
import com.velvera.ssm.plugin.SeverityEnum;
import com.velvera.ssm.plugin.SeverityExitCodeConverter;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.chassis.ChassisResourceController;
import com.velvera.ssm.redfish.chassis.PhysicalSecurity;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SensorCommand: Get sensor reading data either get one sensor or all sensor.
 * 
 */
@Order(1)
public class RedfishSensorCommand extends AbstractRedfishCommand implements SensorCommand {

    private static Logger logger = LoggerFactory.getLogger(RedfishSensorCommand.class);

    /**
     * Static, so one provider serves every instance, and setCommandProvider swaps it for all of
     * them at once; only the power-supply step uses it.
     */
    private static BMCCommandProvider cmdProvider = BMCCommandProvider.get();

    /**
     * Get Sensor Detail
     * 
     * @param sensorNum sensor id
     * @return sensor bean
     */
    public SensorBean getSensor(int sensorNum) throws BMCCommandRequestException {
        // A single lookup still runs the complete ALL query, chassis and power supplies included,
        // so it costs as much as listing everything.
        List<SensorBean> sensors = getSensors(SensorTypeEnum.ALL);
        // When several sensors share an index, any one of them may be returned; when none matches,
        // the result is null rather than an exception.
        Optional<SensorBean> sensorOpt = sensors.stream().filter(sensor -> sensor.getIndex() == sensorNum).findAny();
        return sensorOpt.orElse(null);
    }

    /**
     * ALL matches every expected type; any other value must equal the expected type exactly, and a
     * null input type throws NullPointerException here.
     */
    private static boolean isExpectedType(SensorTypeEnum inputType, SensorTypeEnum expectedType) {
        if (inputType.equals(SensorTypeEnum.ALL)) {
            return true;
        }
        return inputType.equals(expectedType);
    }

    private void prcoessIntrusionSensor(ChassisResourceController controller, List<SensorBean> sensors,
            SensorTypeEnum queryType) throws ResourceRequestException {
        if (!isExpectedType(queryType, SensorTypeEnum.CHASSIS)) {
            return;
        }
        Optional<SensorBean> intrusionSensor = fetchIntrusionSensor(controller, queryType);
        if (intrusionSensor.isPresent()) {
            sensors.add(intrusionSensor.get());
        }

    }

    private Optional<SensorBean> fetchIntrusionSensor(ChassisResourceController controller, SensorTypeEnum queryType)
            throws ResourceRequestException {

        // A chassis with no physical-security data, or with no intrusion sensor number, gives no
        // intrusion sensor at all rather than a placeholder bean.
        Optional<PhysicalSecurity> physicalSecurityOpt = controller.getPhysicalSecurity();
        if (!physicalSecurityOpt.isPresent()) {
            return Optional.empty();
        }
        PhysicalSecurity physicalSecurity = physicalSecurityOpt.get();
        if (physicalSecurity.getIntrusionSensorNumber() == null) {
            return Optional.empty();
        }
        SensorBean sensor = new SensorBean();
        sensor.setName("Chassis Intru");
        sensor.setSensorType(SensorTypeEnum.CHASSIS.getValue());
        sensor.setIndex(physicalSecurity.getIntrusionSensorNumber());
        // NORMAL reads as 0; any other intrusion value, null included, reads as 2.
        sensor.setReading(physicalSecurity.getIntrusionSensor() == IntrusionType.NORMAL ? 0 : 2);
        // Monitored is set unconditionally, because unlike the other sensors no Redfish Status is
        // applied to this bean.
        sensor.setMonitored(true);
        sensor.setUnit("unspecified");
        SeverityEnum severity = SensorUtil.getSensorSeverity(sensor);
        sensor.setSeverity(severity);
        sensor.setState(SeverityExitCodeConverter.convert(severity).getValue());
        return Optional.of(sensor);
    }

    private double getDoubleValueWithDefault(Number number) {
        // A missing value becomes -1.0; for thresholds, the assertion-enabled flags set in
        // setupLimit are what tell a missing limit apart from a real -1.
        return null == number ? -1 : number.doubleValue();
    }

    private void setupLimit(SensorBean sensor, Number hiNRLimit, Number hiCLimit, Number hiNCLimit, Number lowNRLimit,
            Number lowCLimit, Number lowNCLimit) {

        // The flags are taken from nullness of the raw values, before getDoubleValueWithDefault
        // turns nulls into -1.
        sensor.setUNRAssertionEnabled(hiNRLimit != null);
        sensor.setUCAssertionEnabled(hiCLimit != null);
        sensor.setUNCAssertionEnabled(hiNCLimit != null);

        sensor.setLNRAssertionEnabled(lowNRLimit != null);
        sensor.setLCAssertionEnabled(lowCLimit != null);
        sensor.setLNCAssertionEnabled(lowNCLimit != null);

        sensor.setHiNRLimit(getDoubleValueWithDefault(hiNRLimit));
        // The critical upper limit fills both HiLimit and HiCLimit, so the two always hold the
        // same value; the same holds for LowLimit and LowCLimit below.
        sensor.setHiLimit(getDoubleValueWithDefault(hiCLimit));
        sensor.setHiCLimit(getDoubleValueWithDefault(hiCLimit));
        sensor.setHiNCLimit(getDoubleValueWithDefault(hiNCLimit));
        sensor.setLowNRLimit(getDoubleValueWithDefault(lowNRLimit));
        sensor.setLowCLimit(getDoubleValueWithDefault(lowCLimit));
        sensor.setLowLimit(getDoubleValueWithDefault(lowCLimit));
        sensor.setLowNCLimit(getDoubleValueWithDefault(lowNCLimit));
    }

    private SensorBean cookVolSensor(VoltageItem volItem) {
        SensorBean sensor = new SensorBean();
        sensor.setName(volItem.getName());
        sensor.setSensorType(SensorTypeEnum.VOLTAGE.getValue());
        // The sensor number is unboxed with intValue, so an item without one fails with
        // NullPointerException and aborts the whole query.
        sensor.setIndex(volItem.getSensorNumber().intValue());

        sensor.setReading(getDoubleValueWithDefault(volItem.getReadingVolts()));
        sensor.setUnit("Volts");
        setupLimit(sensor, volItem.getUpperThresholdFatal(), volItem.getUpperThresholdCritical(),
                volItem.getUpperThresholdNonCritical(), volItem.getLowerThresholdFatal(),
                volItem.getLowerThresholdCritical(), volItem.getLowerThresholdNonCritical());

        // Severity and state come from the reading and limits alone; setupState runs afterwards
        // and changes only the scanning and monitored flags.
        SeverityEnum severity = SensorUtil.getSensorSeverity(sensor);
        sensor.setSeverity(severity);
        sensor.setState(SeverityExitCodeConverter.convert(severity).getValue());

        setupState(sensor, volItem.getStatus());
        return sensor;
    }

    /**
     * The index is the name's String hash code, so it can be negative, fans with equal names share
     * an index, and getSensor can find a fan only by that hash.
     */
    private SensorBean cookFanSensor(ThermalFanItem fanItem) {
        SensorBean sensor = new SensorBean();
        sensor.setName(fanItem.getName());
        sensor.setSensorType(SensorTypeEnum.FAN.getValue());

        // index is derived from the fan name
        sensor.setIndex(fanItem.getName().hashCode());

        sensor.setReading(getDoubleValueWithDefault(fanItem.getReading()));
        sensor.setUnit("RPM");
        setupLimit(sensor, fanItem.getUpperThresholdFatal(), fanItem.getUpperThresholdCritical(),
                fanItem.getUpperThresholdNonCritical(), fanItem.getLowerThresholdFatal(),
                fanItem.getLowerThresholdCritical(), fanItem.getLowerThresholdNonCritical());

        SeverityEnum severity = SensorUtil.getSensorSeverity(sensor);
        sensor.setSeverity(severity);
        sensor.setState(SeverityExitCodeConverter.convert(severity).getValue());
        setupState(sensor, fanItem.getStatus());
        return sensor;
    }

    private SensorBean cookTempSensor(TemperatureItem tempItem) {
        SensorBean sensor = new SensorBean();
        sensor.setName(tempItem.getName());
        sensor.setSensorType(SensorTypeEnum.TEMPERATURE.getValue());
        sensor.setIndex(tempItem.getSensorNumber());
        sensor.setReading(getDoubleValueWithDefault(tempItem.getReadingCelsius()));
        sensor.setUnit("degree C");
        setupLimit(sensor, tempItem.getUpperThresholdFatal(), tempItem.getUpperThresholdCritical(),
                tempItem.getUpperThresholdNonCritical(), tempItem.getLowerThresholdFatal(),
                tempItem.getLowerThresholdCritical(), tempItem.getLowerThresholdNonCritical());

        SeverityEnum severity = SensorUtil.getSensorSeverity(sensor);
        sensor.setSeverity(severity);
        sensor.setState(SeverityExitCodeConverter.convert(severity).getValue());
        setupState(sensor, tempItem.getStatus());
        return sensor;
    }

    private void setupState(SensorBean sensor, Status status) {
        // The Status must not be null, and a null State throws NullPointerException at the switch.
        State state = status.getState();
        Health health = status.getHealth();
        switch (state) {
        // An absent sensor keeps scanning enabled and stays monitored only when some health value
        // is still reported.
        case ABSENT:
            sensor.setScanningDisabled(false);
            sensor.setMonitored(health != null);
            logger.warn("{} is abesnt, health is {}", sensor.getName(), health);
            break;
        case ENABLED:
            sensor.setScanningDisabled(false);
            sensor.setMonitored(true);
            break;
        case DISABLED:
            sensor.setScanningDisabled(true);
            sensor.setMonitored(false);
            break;
        // Unknown states leave the scanning flag at whatever the bean already held and only turn
        // monitoring off.
        default:
            logger.warn("{}Can't find state {} of sensor {}", LoggerUtil.getLogPrefix(bmcConfig), state,
                    sensor.getName());
            sensor.setMonitored(false);

        }

    }

    private void processVolItems(ChassisResourceController controller, List<SensorBean> sensors,
            SensorTypeEnum queryType) throws ResourceRequestException {

        if (!isExpectedType(queryType, SensorTypeEnum.VOLTAGE)) {
            return;
        }
        // One bean is produced per voltage item, in the order the controller returns them.
        List<VoltageItem> voltItems = controller.getVoltages();
        sensors.addAll(voltItems.stream().map(this::cookVolSensor).collect(Collectors.toList()));

    }

    private void processTempItems(ChassisResourceController controller, List<SensorBean> sensors,
            SensorTypeEnum queryType) throws ResourceRequestException {
        if (!isExpectedType(queryType, SensorTypeEnum.TEMPERATURE)) {
            return;
        }
        List<TemperatureItem> tempItems = controller.getTemperatures();
        sensors.addAll(tempItems.stream().map(this::cookTempSensor).collect(Collectors.toList()));

    }

    private void processFanItems(ChassisResourceController controller, List<SensorBean> sensors,
            SensorTypeEnum queryType) throws ResourceRequestException {

        if (!isExpectedType(queryType, SensorTypeEnum.FAN)) {
            return;
        }
        List<ThermalFanItem> fanItem = controller.getFans();
        sensors.addAll(fanItem.stream().map(this::cookFanSensor).collect(Collectors.toList()));
    }

    private void processPWSitems(List<SensorBean> sensors, SensorTypeEnum queryType) throws BMCCommandRequestException {

        if (!isExpectedType(queryType, SensorTypeEnum.POWER)) {
            return;
        }
        // The command is built from the static provider and this command's own BMC configuration.
        PWSCommand psCommand = cmdProvider.createCommand(bmcConfig, PWSCommand.class);

        List<PowerSupply> powerSupplies = null;
        // A detection failure is logged and rethrown, which aborts the whole getSensors call and
        // discards the chassis sensors already collected.
        try {
            powerSupplies = psCommand.detectPowerSupply();
        } catch (BMCCommandRequestException e) {
            logger.warn("Failed to detect power supply.", e);
            throw e;
        }
        List<SensorBean> allPWsSensors = new ArrayList<>();
        for (PowerSupply powerSupply : powerSupplies) {
            allPWsSensors.addAll(powerSupply.getSensors());
        }

        // A power supply may report sensors of several types; only those whose type value equals
        // POWER are kept, for every query type that reaches this step.
        List<SensorBean> psStatusSensors = allPWsSensors.stream()
                .filter(bean -> bean.getSensorType() == SensorTypeEnum.POWER.getValue()).collect(Collectors.toList());
        sensors.addAll(psStatusSensors);
    }

    /**
     * Get a list of sensors filtered by the given type. SensorTypeEnum.ALL returns all the
     * sensors.
     * 
     * @param queryType sensor type to filter by
     * @return sensor bean list
     */
    public List<SensorBean> getSensors(SensorTypeEnum queryType) throws BMCCommandRequestException {
        try {
            // One mutable list is passed through every step, and each step appends to it in place.
            List<SensorBean> sensors = new ArrayList<>();

            // One controller instance serves all four chassis steps, so they all read from the
            // same BMC configuration.
            ChassisResourceController controller = resourceCtrlProvider.provide(ChassisResourceController.class,
                    bmcConfig);

            // The call order fixes the list order: intrusion, voltages, temperatures, fans, then
            // power-supply sensors.
            prcoessIntrusionSensor(controller, sensors, queryType);

            processVolItems(controller, sensors, queryType);

            processTempItems(controller, sensors, queryType);

            processFanItems(controller, sensors, queryType);

            processPWSitems(sensors, queryType);
            return sensors;
        } catch (ResourceRequestException e) {
            // Only chassis resource errors are mapped here; a BMCCommandRequestException from the
            // power-supply step passes through unchanged.
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    /**
     * Replaces the shared static provider for every instance, including calls already running in
     * other threads that have not yet built their power-supply command.
     */
    public static void setCommandProvider(BMCCommandProvider cmdProvider) {
        RedfishSensorCommand.cmdProvider = cmdProvider;
    }

}
