/*
 * Checks power on, off and reset through the Redfish commands, PowerStateHelper and
 * SystemResourceController. All of them read the PowerState property of the fixture's Systems/1
 * document. Each action changes that property and the next read reports it, so the assertions
 * follow the order of the calls. setPowerState edits the property directly to cover transitional
 * states and a document without PowerState.
 */
package com.velvera.ssm.redfish.power;

import com.intel.podm.common.types.PowerState;
import com.velvera.ssm.bmc.BmcProtocol;
import com.velvera.ssm.bmc.chassis.IsPowerOnCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.powercontrol.GracefulPowerOffCommand;
import com.velvera.ssm.bmc.powercontrol.GracefulPowerResetCommand;
import com.velvera.ssm.bmc.powercontrol.PowerDownCommand;
import com.velvera.ssm.bmc.powercontrol.PowerUpCommand;
import com.velvera.ssm.bmc.powercontrol.ResetCommand;
import com.velvera.ssm.redfish.RedfishResourceControllerProvider;
import com.velvera.ssm.redfish.StandInBmcTestBase;
import com.velvera.ssm.redfish.computersystem.PowerStateHelper;
import com.velvera.ssm.redfish.computersystem.SystemPowerStateFailException;
import com.velvera.ssm.redfish.computersystem.SystemResourceController;
import com.velvera.ssm.redfish.exceptions.FieldNotFoundException;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class PowerControlTest extends StandInBmcTestBase {
    private static final String SYSTEM = "/redfish/v1/Systems/1";

    /** Sets Systems/1 PowerState, or removes it when state is null. */
    private void setPowerState(String state) {
        String property = state == null ? "" : "\"PowerState\":\"" + state + "\",";
        // The pattern needs a comma after the value, so it only matches a PowerState that is not
        // the last property. Replacing it with an empty string removes the property entirely.
        bmc.putDocument(SYSTEM, bmc.getDocument(SYSTEM).replaceFirst("\"PowerState\":\"\\w+\",", property));
    }

    private PowerStateHelper helper() {
        // A new helper on each call, built from the Redfish controller provider and this fixture's
        // config.
        return new PowerStateHelper(RedfishResourceControllerProvider.get(), config(BmcProtocol.REDFISH));
    }

    @Test
    void powerCommandsChangeTheStateIsPowerOnReads() throws Exception {
        IsPowerOnCommand isPowerOn = command(IsPowerOnCommand.class);
        command(PowerDownCommand.class).powerDown();
        assertFalse(isPowerOn.isPowerOn());
        command(ResetCommand.class).reset();
        assertTrue(isPowerOn.isPowerOn());
        command(GracefulPowerOffCommand.class).gracefulPowerOff();
        assertFalse(isPowerOn.isPowerOn());
        command(GracefulPowerResetCommand.class).gracefulPowerReset();
        assertTrue(isPowerOn.isPowerOn());
        command(PowerDownCommand.class).powerDown();
        command(PowerUpCommand.class).powerUp();
        assertTrue(isPowerOn.isPowerOn());

        // Transitional states count by their target: PoweringOn reads as on, PoweringOff as off.
        setPowerState("PoweringOn");
        assertTrue(isPowerOn.isPowerOn());
        setPowerState("PoweringOff");
        assertFalse(isPowerOn.isPowerOn());
    }

    @Test
    void systemWithoutPowerState() throws Exception {
        setPowerState(null);
        BMCCommandRequestException e = assertThrows(BMCCommandRequestException.class,
                () -> command(IsPowerOnCommand.class).isPowerOn());
        // Each layer reports the missing field its own way. The command throws
        // BMCCommandRequestException, the helper's read throws FieldNotFoundException, and the
        // helper's powerOn wraps that exception as the cause of SystemPowerStateFailException.
        assertTrue(e.getMessage().contains("Cannot find the power state field."), e.getMessage());
        assertThrows(FieldNotFoundException.class, () -> helper().getPowerState());
        SystemPowerStateFailException fail = assertThrows(SystemPowerStateFailException.class, () -> helper().powerOn());
        assertInstanceOf(FieldNotFoundException.class, fail.getCause());
    }

    @Test
    void powerStateHelper() throws Exception {
        PowerStateHelper helper = helper();
        helper.powerOff();
        assertEquals(PowerState.OFF, helper.getPowerState());
        helper.powerOn();
        assertEquals(PowerState.ON, helper.getPowerState());
        // Starting from Off, reboot still ends with the system on.
        setPowerState("Off");
        helper.reboot();
        assertEquals(PowerState.ON, helper.getPowerState());
    }

    @Test
    void otherSystemResets() throws Exception {
        SystemResourceController controller = RedfishResourceControllerProvider.get()
                .provide(SystemResourceController.class, config(BmcProtocol.REDFISH));
        // From on, pushing the power button leaves the system off; after on(), a second push turns
        // it off again.
        controller.pushPowerButton();
        assertEquals(PowerState.OFF, controller.getPowerState().get());
        controller.on();
        assertEquals(PowerState.ON, controller.getPowerState().get());
        controller.pushPowerButton();
        assertEquals(PowerState.OFF, controller.getPowerState().get());
        // NMI changes no state checked here; only the absence of an exception is asserted.
        assertDoesNotThrow(controller::nmi);
    }
}
