/*
 * Reads the BMC's current date and time from the Redfish manager resource and returns it as a
 * java.util.Date for the SEL time command. A null date fails fast with a NullPointerException,
 * which the catch below does not map, while resource request failures become BMC command
 * exceptions.
 */
package com.velvera.ssm.redfish.sel;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.sel.GetSELTimeCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.manager.ManagerResourceController;

import java.time.ZonedDateTime;
import java.util.Date;
import java.util.Objects;

@Order(1)
public class RedfishGetSELTimeCommand extends AbstractRedfishCommand implements GetSELTimeCommand {
    @Override
    public Date getSELTime() throws BMCCommandRequestException {
        ManagerResourceController controller = resourceCtrlProvider.provide(ManagerResourceController.class, bmcConfig);
        try {
            ZonedDateTime redfishDate = controller.getDateTime();
            Objects.requireNonNull(redfishDate, "redfishDate must not be null.");
            // Going through epoch milliseconds keeps the instant but drops the zone, so
            // 10:00+02:00 and 08:00Z give the same Date.
            return new Date(redfishDate.toInstant().toEpochMilli());
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }
}
