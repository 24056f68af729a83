/*
 * Runs the activated-key check over Redfish by requesting the storage members list with the
 * configured BMC credentials. A normal return counts as passing. A failed resource request is
 * rethrown as a BMC command exception built from the current configuration.
 */
package com.velvera.ssm.redfish.swfru;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.swfru.CheckActivatedKeyCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.storage.StorageResourceController;

@Order(1)
public class RedfishCheckActivedKeyCommand extends AbstractRedfishCommand implements CheckActivatedKeyCommand {


    @Override
    public void checkActivatedKey() throws BMCCommandRequestException {
        StorageResourceController controller = new StorageResourceController()
                .setRootService(getRootService())
                .setUsername(bmcConfig.getId()).setPassword(bmcConfig.getPasswd())
                ;
        try {
            // The returned resource is discarded; only whether the request succeeds matters to
            // this check.
            controller.getStorageMembersListResource();
        } catch (ResourceRequestException ex) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, ex);
        }
    }

}
