/*
 * Reads the CMM board part number over Redfish by fetching the CMM master summaries through a
 * ChassisResourceController for bmcConfig and taking the first summary's part number. An empty
 * list or a null or empty part number ends in a BMCCommandRequestException with the fixed
 * ERROR_MSG. Resource request failures are mapped to that exception type with bmcConfig.
 */
package com.velvera.ssm.redfish.cmm;

import com.google.common.base.Strings;
import com.intel.podm.client.resources.redfish.CmmSummary;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.cmm.GetCmmBoardPartNumberCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.chassis.ChassisResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.util.List;

@Order(1)
public class RedfishGetCmmBoardPartNumberCommand extends AbstractRedfishCommand implements GetCmmBoardPartNumberCommand {

    private static final String ERROR_MSG = "Failed to get CMM BoardPartNumber";

    @Override
    public String execute() throws BMCCommandRequestException {

        try {
            ChassisResourceController controller = resourceCtrlProvider.provide(ChassisResourceController.class, bmcConfig);
            List<CmmSummary> masterSummaries = controller.getCmmMasterSummary();
            // Checked before get(0), which would otherwise throw IndexOutOfBoundsException on an
            // empty list.
            if (masterSummaries.isEmpty()) {
                throw new BMCCommandRequestException(ERROR_MSG);
            }

            //considering only one CMM
            String boardPartNumber = masterSummaries.get(0).getBoardPartNumber();
            // Only null and "" are rejected here; a whitespace-only part number passes and is
            // returned as it is.
            if (Strings.isNullOrEmpty(boardPartNumber)) {
                throw new BMCCommandRequestException(ERROR_MSG);
            }

            return boardPartNumber;
        }catch (ResourceRequestException ex) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig,ex);
        }
    }
}
