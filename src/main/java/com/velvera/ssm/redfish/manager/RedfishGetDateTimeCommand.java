/*
 * Reads the BMC date and time over Redfish by fetching the manager resource through a
 * ManagerResourceController and copying its DateTime and DateTimeLocalOffset into a new
 * DateTimeSetting.
 */
package com.velvera.ssm.redfish.manager;

import com.intel.podm.client.resources.redfish.ManagerResource;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.datetime.DateTimeSetting;
import com.velvera.ssm.bmc.datetime.GetDateTimeSettingCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

@Order(1)
public class RedfishGetDateTimeCommand extends AbstractRedfishCommand implements GetDateTimeSettingCommand {
    @Override
    public DateTimeSetting getDateTimeSetting() throws BMCCommandRequestException {
        ManagerResourceController controller = resourceCtrlProvider.provide(ManagerResourceController.class, bmcConfig);
        // Built before the request, but it is only returned once the manager resource has been
        // read without error.
        DateTimeSetting setting = new DateTimeSetting();
        try {
            ManagerResource resource = controller.getManagerResource();
            setting.setDatetime(resource.getDateTime());
            // Both values are copied as the manager resource returns them, with no conversion or
            // check.
            setting.setDateTimeLocalOffset(resource.getDateTimeLocalOffset());
            return setting;
        } catch (ResourceRequestException e) {
            // A failed fetch is mapped to the BMC command exception, so callers never receive a
            // partly filled setting.
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }
}
