/*
 * Checks how SensorCommand, PWSCommand and BBPCommand turn the chassis, power and thermal
 * documents into SensorBean and PowerSupply values: names and order, readings, thresholds,
 * severity, exit state and monitoring flags. Each test first edits the documents held by bmc
 * through edit and only then creates its command, so the command sees the edited state. Discrete
 * states become numeric readings: intrusion Normal reads 0, HardwareIntrusion reads 2, and a
 * Critical health reads 2 with CRITICAL severity.
 */
package com.velvera.ssm.redfish.sensors;

import com.velvera.ssm.bmc.sensor.BBPCommand;
import com.velvera.ssm.bmc.sensor.PWSCommand;
import com.velvera.ssm.bmc.sensor.PowerSupply;
import com.velvera.ssm.bmc.sensor.SensorCommand;
import com.velvera.ssm.ipmi.SensorBean;
import com.velvera.ssm.ipmi.SensorTypeEnum;
import com.velvera.ssm.plugin.ExitCodeEnum;
import com.velvera.ssm.plugin.SeverityEnum;
import com.velvera.ssm.redfish.StandInBmcTestBase;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SensorsTest extends StandInBmcTestBase {
    private static final String CHASSIS = "/redfish/v1/Chassis/1";
    private static final String POWER = "/redfish/v1/Chassis/1/Power";
    private static final String THERMAL = "/redfish/v1/Chassis/1/Thermal";

    /**
     * Keeps the command's order, so list comparisons check order as well as membership.
     */
    private static List<String> names(List<SensorBean> sensors) {
        return sensors.stream().map(SensorBean::getName).collect(Collectors.toList());
    }

    /**
     * Fails with the searched text as its message when that text is missing, so a changed document
     * cannot make a replacement silently do nothing.
     */
    private void edit(String path, String from, String to) {
        String doc = bmc.getDocument(path);
        assertTrue(doc.contains(from), from);
        bmc.putDocument(path, doc.replace(from, to));
    }

    @Test
    void allSensorsWithThresholdsSeverityAndState() throws Exception {
        SensorCommand command = command(SensorCommand.class);
        List<SensorBean> all = command.getSensors(SensorTypeEnum.ALL);

        // Sensors come grouped: intrusion first, then voltages, temperatures, fans and
        // power-supply entries.
        assertEquals(List.of("Chassis Intru", "12V", "5VCC", "VBAT", "CPU1 Temp", "System Temp", "PCH Temp", "FAN1",
                "FAN2", "PS1 Status", "PS2 Status", "PSU Fan 1"), names(all));
        SensorBean intrusion = all.get(0);
        assertEquals(170, intrusion.getIndex());
        assertEquals(0, intrusion.getReading());
        assertEquals(SeverityEnum.NORMAL, intrusion.getSeverity());

        // PCH Temp reads 82 C: past its upper non-critical 80, below its critical 85 and fatal 90
        SensorBean pch = command.getSensor(10);
        assertEquals("PCH Temp", pch.getName());
        assertEquals(SensorTypeEnum.TEMPERATURE.getValue(), pch.getSensorType());
        assertEquals(82, pch.getReading());
        assertEquals(90, pch.getHiNRLimit());
        assertEquals(85, pch.getHiCLimit());
        // getHiLimit gives the critical 85, not the non-recoverable 90.
        assertEquals(85, pch.getHiLimit());
        assertEquals(80, pch.getHiNCLimit());
        assertEquals(0, pch.getLowNRLimit());
        assertEquals(2, pch.getLowLimit());
        assertEquals(SeverityEnum.WARNING, pch.getSeverity());
        assertEquals(ExitCodeEnum.WARNING.getValue(), pch.getState());
        assertTrue(pch.isMonitored());

        SensorBean volt = command.getSensor(49);
        assertEquals("5VCC", volt.getName());
        assertEquals(5.02, volt.getReading());
        assertEquals(5.7, volt.getHiNRLimit());
        assertEquals(4.5, volt.getLowCLimit());
        assertEquals(ExitCodeEnum.OK.getValue(), volt.getState());
        SensorBean battery = command.getSensor(51);
        assertFalse(battery.isUNRAssertionEnabled());
        assertTrue(battery.isLNCAssertionEnabled());
        // With upper non-recoverable assertion disabled, the battery's upper non-recoverable limit
        // reads -1.
        assertEquals(-1, battery.getHiNRLimit());

        // FAN2 is found by passing String.hashCode() of its name as the id; an id that matches no
        // sensor gives null rather than an exception.
        SensorBean fan = command.getSensor("FAN2".hashCode());
        assertEquals(8500, fan.getReading());
        assertEquals("RPM", fan.getUnit());
        assertNull(command.getSensor(999));
    }

    @Test
    void sensorsByTypeFollowIntrusionAndDisabledState() throws Exception {
        edit(CHASSIS, "\"IntrusionSensor\":\"Normal\"", "\"IntrusionSensor\":\"HardwareIntrusion\"");
        // Lowers the fan reading of 8500 to 450, which the fan list below reports as CRITICAL.
        edit(THERMAL, "\"Reading\":8500", "\"Reading\":450");
        // The edited Status is the one that closes the document's last array; the assertions below
        // show that it belongs to FAN2.
        edit(THERMAL, "\"State\":\"Enabled\",\"Health\":\"OK\"}}]", "\"State\":\"Disabled\",\"Health\":\"OK\"}}]");
        SensorCommand command = command(SensorCommand.class);

        SensorBean intrusion = command.getSensors(SensorTypeEnum.CHASSIS).get(0);
        assertEquals(2, intrusion.getReading());
        assertEquals(SeverityEnum.CRITICAL, intrusion.getSeverity());

        List<SensorBean> fans = command.getSensors(SensorTypeEnum.FAN);
        assertEquals(List.of("FAN1", "FAN2"), names(fans));
        assertEquals(SeverityEnum.CRITICAL, fans.get(1).getSeverity());
        assertEquals(ExitCodeEnum.CRITICAL.getValue(), fans.get(1).getState());
        // A disabled sensor still gets its severity and state from its reading; it is only flagged
        // as scanning disabled and not monitored.
        assertTrue(fans.get(1).isScanningDisabled());
        assertFalse(fans.get(1).isMonitored());
        assertEquals(List.of("12V", "5VCC", "VBAT"), names(command.getSensors(SensorTypeEnum.VOLTAGE)));
        // PSU Fan 1 counts as a power sensor, not as a fan.
        assertEquals(List.of("PS1 Status", "PS2 Status", "PSU Fan 1"), names(command.getSensors(SensorTypeEnum.POWER)));
    }

    @Test
    void powerSuppliesAndTheirSensors() throws Exception {
        // One supply goes Absent, so detectPowerSupply leaves it out and the indexes run 1, 3 with
        // a gap.
        edit(POWER, "104,\"Status\":{\"State\":\"Enabled\"", "104,\"Status\":{\"State\":\"Absent\"");
        edit(POWER, "\"PSU Fan 1\",\"Status\":{\"State\":\"Enabled\",\"Health\":\"OK\"", "\"PSU Fan 1\",\"Status\":{\"State\":\"Enabled\",\"Health\":\"Critical\"");
        PWSCommand command = command(PWSCommand.class);

        List<PowerSupply> supplies = command.detectPowerSupply();
        assertEquals(List.of(1, 3), supplies.stream().map(PowerSupply::getIndex).collect(Collectors.toList()));
        PowerSupply ps1 = supplies.get(0);
        assertEquals("PWS-1K02A-1R", ps1.getModelRevision().getModel());
        assertEquals("REV1.1", ps1.getModelRevision().getRevision());
        List<SensorBean> sensors = ps1.getSensors();
        assertEquals(List.of("PS1 AC Input Voltage", "PS1 AC Input Power", "PS1 Status"), names(sensors));
        // The status sensor of a present, unedited supply reads 0.
        assertEquals(List.of(230.0, 108.0, 0.0), sensors.stream().map(SensorBean::getReading).collect(Collectors.toList()));
        SensorBean psuFan = supplies.get(1).getSensors().get(0);
        assertEquals("PSU Fan 1", psuFan.getName());
        assertEquals(2, psuFan.getReading());
        assertEquals(SeverityEnum.CRITICAL, psuFan.getSeverity());

        // getSensors with 0x78 returns the same three readings as PS1's list, and 0x7A returns
        // none.
        assertEquals(List.of(230.0, 108.0, 0.0), command.getSensors((byte) 0x78).stream().map(SensorBean::getReading)
                .collect(Collectors.toList()));
        assertTrue(command.getSensors((byte) 0x7A).isEmpty());
        // Only supply 1 comes back with a model revision, although two supplies were detected.
        assertEquals(List.of(1), command.detectPSModelRevision().stream().map(r -> r.getIndex().get())
                .collect(Collectors.toList()));

        BBPCommand battery = command(BBPCommand.class);
        // No smart battery is reported, and the battery command returns no sensors for 0x78
        // either.
        assertTrue(battery.detectSmartBattery().isEmpty());
        assertTrue(battery.getSensors((byte) 0x78).isEmpty());
    }
}
