/*
 * Checks the Redfish chassis LED, intrusion and BMC reset commands against the `bmc` fixture,
 * reading the Chassis and Manager documents back after each action. The two LED commands share
 * state only through the chassis IndicatorLED property, so each command's status getter sees what
 * the other wrote. The factory reset test shows which reset action names in the Manager document
 * are accepted.
 */
package com.velvera.ssm.redfish.power;

import com.velvera.ssm.bmc.chassis.BlinkUIDLEDCommand;
import com.velvera.ssm.bmc.chassis.ClearIntrusionCommand;
import com.velvera.ssm.bmc.chassis.StopBlinkUIDLEDCommand;
import com.velvera.ssm.bmc.exception.UnsupportedBMCException;
import com.velvera.ssm.bmc.global.ColdResetCommand;
import com.velvera.ssm.bmc.oem.ResetBMCFactoryDefaultCommand;
import com.velvera.ssm.bmc.oem.ResetBMCFactoryDefaultParameter;
import com.velvera.ssm.bmc.oem.ResetBMCFactoryDefaultParameter.ResetOption;
import com.velvera.ssm.redfish.StandInBmcTestBase;
import com.velvera.ssm.redfish.chassis.RedfishBlinkLEDCommand;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ChassisAndBmcResetTest extends StandInBmcTestBase {
    private static final String CHASSIS = "/redfish/v1/Chassis/1";
    private static final String MANAGER = "/redfish/v1/Managers/1";

    private String chassis() {
        return bmc.getDocument(CHASSIS);
    }

    @Test
    void blinkAndStopUidLedOnBmc() throws Exception {
        BlinkUIDLEDCommand blink = command(BlinkUIDLEDCommand.class);
        assertInstanceOf(RedfishBlinkLEDCommand.class, blink);
        blink.enableLED();
        assertTrue(chassis().contains("\"IndicatorLED\":\"Blinking\""));
        // isBlinkingLED reads IndicatorLED back, so it turns false once the stop command writes
        // Off.
        assertTrue(blink.isBlinkingLED());

        StopBlinkUIDLEDCommand stop = command(StopBlinkUIDLEDCommand.class);
        assertFalse(stop.isStopBlinking());
        stop.disableLED();
        assertTrue(chassis().contains("\"IndicatorLED\":\"Off\""));
        assertTrue(stop.isStopBlinking());
        assertFalse(blink.isBlinkingLED());
    }

    @Test
    void clearIntrusion() throws Exception {
        // An intrusion is marked first so that the cleared check starts out false.
        bmc.putDocument(CHASSIS, chassis().replace("\"IntrusionSensor\":\"Normal\"", "\"IntrusionSensor\":\"HardwareIntrusion\""));
        ClearIntrusionCommand command = command(ClearIntrusionCommand.class);
        assertFalse(command.isChassisIntrusionCleared());
        command.clearIntrusion();
        assertTrue(command.isChassisIntrusionCleared());
        // A successful clear leaves sensor number 170 in the chassis document.
        assertTrue(chassis().contains("\"IntrusionSensorNumber\":170"));

        // Without IntrusionSensorNumber the clear has no effect: it throws nothing, and the
        // intrusion stays uncleared.
        bmc.putDocument(CHASSIS, chassis().replace("\"IntrusionSensorNumber\":170,", "")
                .replace("\"IntrusionSensor\":\"Normal\"", "\"IntrusionSensor\":\"HardwareIntrusion\""));
        command.clearIntrusion();
        assertFalse(command.isChassisIntrusionCleared());
    }

    @Test
    void coldReset() throws Exception {
        // Only checks that the request goes through without an exception.
        assertDoesNotThrow(command(ColdResetCommand.class)::coldReset);
    }

    @Test
    void factoryDefaultReset() throws Exception {
        ResetBMCFactoryDefaultParameter parameter = new ResetBMCFactoryDefaultParameter(ResetOption.PRESERVE_USER);
        command(ResetBMCFactoryDefaultCommand.class).execute(parameter);

        // Both the SmcManagerConfig and the ManagerConfig reset action names are accepted; a third
        // name is reported as unsupported.
        bmc.putDocument(MANAGER, bmc.getDocument(MANAGER).replace("#SmcManagerConfig.Reset", "#ManagerConfig.Reset"));
        command(ResetBMCFactoryDefaultCommand.class).execute(new ResetBMCFactoryDefaultParameter(ResetOption.CLEAR_CONFIG));
        bmc.putDocument(MANAGER, bmc.getDocument(MANAGER).replace("#ManagerConfig.Reset", "#Other.Reset"));
        assertThrows(UnsupportedBMCException.class, () -> command(ResetBMCFactoryDefaultCommand.class).execute(parameter));
    }
}
