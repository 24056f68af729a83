/*
 * Redfish implementation of the chassis intrusion commands. Each call gets a
 * ChassisResourceController for the configured BMC and works on the /redfish/v1/Chassis/1
 * resource. Each call also turns any ResourceRequestException into a BMCCommandRequestException
 * through BmcCmdRequestExceptionMapper.
 */
package com.velvera.ssm.redfish.chassis;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.chassis.ClearIntrusionCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.util.Optional;

@Order(1)
public class RedfishClearIntrusionCommand extends AbstractRedfishCommand implements
        ClearIntrusionCommand {

    public RedfishClearIntrusionCommand() {
    }

    /**
     * Clear Chassis intrusion information.
     * 
     * @throws BMCCommandRequestException
     *             if failed to clear Chassis intrusion.
     */
    @Override
    public void clearIntrusion() throws BMCCommandRequestException {
        try {
            ChassisResourceController chassisController = resourceCtrlProvider
                    .provide(ChassisResourceController.class, bmcConfig);
            Optional<PhysicalSecurity> physicalSecurityOpt = chassisController.getPhysicalSecurity();
            // The clear is sent only when the chassis reports PhysicalSecurity together with an
            // IntrusionSensorNumber. Otherwise the method returns without sending a request or
            // raising an error, so a chassis with no reported sensor number is treated as having
            // nothing to clear.
            boolean isChassisIntrusionAvailable = (physicalSecurityOpt.isPresent()
                    && physicalSecurityOpt.get().getIntrusionSensorNumber() != null);
            if (isChassisIntrusionAvailable)
                chassisController.clearChassisIntrusion();
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    /**
     * Check if the Chassis intrusion has been cleared.
     * 
     * @return true if the Chassis intrusion has been cleared, false otherwise.
     * @throws BMCCommandRequestException
     *             if failed to check Chassis intrusion status.
     */
    @Override
    public boolean isChassisIntrusionCleared() throws BMCCommandRequestException {
        ChassisResourceController chassisController = resourceCtrlProvider
                .provide(ChassisResourceController.class, bmcConfig);
        try {
            // True only when the chassis IntrusionSensor reads NORMAL. A response without
            // PhysicalSecurity makes the controller throw FieldNotFoundException.
            return chassisController.isChassisIntrusionCleared();
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }
}
