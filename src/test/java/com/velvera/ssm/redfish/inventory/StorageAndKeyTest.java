/*
 * Checks out-of-band key detection and StorageResourceController against the default StandInBmc.
 * Collection-level storage reads each throw ResourceForbiddenException. Single RAID and SATA bays
 * come back as raw documents. Secure erase is driven through scripted POST replies so that each
 * error code maps to its own exception.
 */
package com.velvera.ssm.redfish.inventory;

import com.velvera.ssm.bmc.BmcProtocol;
import com.velvera.ssm.bmc.exception.AccessDeniedException;
import com.velvera.ssm.bmc.swfru.CheckActivatedKeyCommand;
import com.velvera.ssm.bmc.swfru.CheckOOBKeyActivatedCommand;
import com.velvera.ssm.redfish.RedfishResourceControllerProvider;
import com.velvera.ssm.redfish.StandInBmcTestBase;
import com.velvera.ssm.redfish.exceptions.ResourceForbiddenException;
import com.velvera.ssm.redfish.exceptions.ResourceNotFoundException;
import com.velvera.ssm.redfish.storage.SecureEraseFailException;
import com.velvera.ssm.redfish.storage.SecureEraseIsInProgressException;
import com.velvera.ssm.redfish.storage.StorageEnum;
import com.velvera.ssm.redfish.storage.StorageResourceController;
import com.velvera.stubs.bmc.StandInBmc;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The stand-in answers as a BMC without the out-of-band key: the Storage collection is refused, the chassis drive bays are not. */
class StorageAndKeyTest extends StandInBmcTestBase {
    /**
     * Drive bay at RAID indices (0, 0, 0), also the base of the secure-erase action path.
     */
    private static final String BAY = "/redfish/v1/Chassis/HA-RAID.0.StorageEnclosure.0/Drives/Disk.Bay.0";

    @Test
    void keyChecksFindNoOutOfBandKey() throws Exception {
        assertFalse(command(CheckOOBKeyActivatedCommand.class).isActivated());
        // isActivated reports false rather than throwing, while checkActivatedKey throws
        // AccessDeniedException.
        assertThrows(AccessDeniedException.class, command(CheckActivatedKeyCommand.class)::checkActivatedKey);
    }

    @Test
    void storageCollectionIsRefused() {
        StorageResourceController storage = storage();
        assertThrows(ResourceForbiddenException.class, storage::getDriveBays);
        assertThrows(ResourceForbiddenException.class, () -> storage.getControllers(StorageEnum.HARAID));
        assertThrows(ResourceForbiddenException.class, () -> storage.getVolumes(StorageEnum.NVMeSSD));
        assertThrows(ResourceForbiddenException.class, storage::getStorageSataResourceRawContent);
    }

    @Test
    void driveBaysAndSecureErase() throws Exception {
        StorageResourceController storage = storage();
        assertEquals(bmc.getDocument(BAY), storage.getRaidDriveBay(0, 0, 0));
        String sata = "/redfish/v1/Chassis/StorageBackplane/Drives/Disk.Bay.0";
        assertEquals(bmc.getDocument(sata), storage.getSataDriveBay(0));
        // With the server's default reply, erase on (0, 0, 0) returns 2.
        assertEquals(2, storage.secureErase(0, 0, 0));

        String erase = BAY + "/Actions/Drive.SecureErase";
        // Each putReply replaces the previous POST reply. An OemDriveBusy error maps to the
        // in-progress exception and OemDriveFail to the failure exception. A third index of 7 has
        // no drive and gives ResourceNotFoundException.
        bmc.putReply("POST", erase, 400, StandInBmc.errorBody("SMC.1.0.OemDriveBusy", "Secure erase is in progress."));
        assertThrows(SecureEraseIsInProgressException.class, () -> storage.secureErase(0, 0, 0));
        bmc.putReply("POST", erase, 400, StandInBmc.errorBody("SMC.1.0.OemDriveFail", "Start secure erase fail."));
        assertThrows(SecureEraseFailException.class, () -> storage.secureErase(0, 0, 0));
        assertThrows(ResourceNotFoundException.class, () -> storage.secureErase(0, 0, 7));
    }

    /**
     * Provides a new controller per call with a REDFISH config.
     */
    private StorageResourceController storage() {
        return RedfishResourceControllerProvider.get().provide(StorageResourceController.class, config(BmcProtocol.REDFISH));
    }
}
