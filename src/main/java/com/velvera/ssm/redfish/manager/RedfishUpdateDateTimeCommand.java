/*
 * Sets a BMC's date, time and local offset over Redfish. updateDateTimeSetting copies the caller's
 * parameter into a command resource and hands it to the manager resource controller obtained for
 * the current BMC configuration. It turns any resource request failure into the BMC command
 * exception the interface declares.
 */
package com.velvera.ssm.redfish.manager;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.datetime.DateTimeSettingCommandResource;
import com.velvera.ssm.bmc.datetime.UpdateDateTimeParameter;
import com.velvera.ssm.bmc.datetime.UpdateDateTimeSettingCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

@Order(1)
public class RedfishUpdateDateTimeCommand extends AbstractRedfishCommand implements UpdateDateTimeSettingCommand {

    @Override
    public void updateDateTimeSetting(UpdateDateTimeParameter parameter) throws BMCCommandRequestException {
        // The controller is obtained outside the try block, so only a ResourceRequestException
        // raised while building or sending the update is remapped.
        ManagerResourceController controller = resourceCtrlProvider.provide(ManagerResourceController.class, bmcConfig);
        try {
            DateTimeSettingCommandResource resource = createResource(parameter);
            controller.updateDatetimeResource(resource);
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    /**
     * Only the datetime and the local offset are copied, with no checks, so whatever values the
     * parameter holds are sent as they are.
     */
    private DateTimeSettingCommandResource createResource(UpdateDateTimeParameter parameter) {
        DateTimeSettingCommandResource resource = new DateTimeSettingCommandResource();
        resource.setDatetime(parameter.getDatetime());
        resource.setDateTimeLocalOffset(parameter.getDateTimeLocalOffset());
        return resource;
    }
}
