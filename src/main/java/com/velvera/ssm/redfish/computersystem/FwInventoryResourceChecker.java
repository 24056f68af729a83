/*
 * Asks the BMC's firmware update service for its firmware inventory and reports whether any entry
 * has one of the backup, golden or staging BIOS or BMC image names. The update controller is
 * obtained from the provider once, in the constructor, and reused for every check.
 */
package com.velvera.ssm.redfish.computersystem;

import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.redfish.RedfishResourceControllerProvider;
import com.velvera.ssm.redfish.exceptions.ResourceNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.firmware.FwInventoryEnum;
import com.velvera.ssm.redfish.firmware.FwInventoryObject;
import com.velvera.ssm.redfish.firmware.UpdateFwServiceResourceController;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FwInventoryResourceChecker {
    private static Logger logger = LoggerFactory.getLogger(FwInventoryResourceChecker.class);
    
    private final RedfishResourceControllerProvider provider;
    private final UpdateFwServiceResourceController updateServiceController;

    public FwInventoryResourceChecker(
            RedfishResourceControllerProvider provider,
            BmcInterfaceConfig bmcConfig) {
        this.provider = provider;
        updateServiceController = this.provider.provide(UpdateFwServiceResourceController.class, bmcConfig);
    }
    
    public boolean isROT() throws ResourceRequestException {
        try {
            List<FwInventoryObject> fwInventoryList =  updateServiceController.getFwInventoryList();
            // Stops at the first matching entry; an empty inventory yields false.
            return fwInventoryList.stream().anyMatch(inv -> isMatchROT(inv.getName()));
        } catch (ResourceNotFoundException ex) {
            logger.error("Failed to getFwInventoryList ", ex);
            return false;
        }
    }
    
    /**
     * Exact, case-sensitive comparison against six inventory names; a null name would throw a
     * NullPointerException here.
     */
    private boolean isMatchROT(String name) {
        return name.equals(FwInventoryEnum.BIOS_BACKUP.getName()) 
                || name.equals(FwInventoryEnum.BIOS_GOLDEN.getName())
                || name.equals(FwInventoryEnum.BIOS_STAGING.getName())
                || name.equals(FwInventoryEnum.BMC_BACKUP.getName())
                || name.equals(FwInventoryEnum.BMC_GOLDEN.getName())
                || name.equals(FwInventoryEnum.BMC_STAGING.getName());
    }
}
