/*
 * Covers HSM support detection, licence query and activation. Support follows from the
 * LicenseManager document being present, and a refused activation surfaces as
 * BadRequestResourceException with the server's message while the licence list stays empty.
 */
package com.velvera.ssm.redfish.user;

import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.BadRequestResourceException;
import com.velvera.ssm.bmc.exception.UnsupportedBMCException;
import com.velvera.ssm.bmc.license.ActivateLicenseCommand;
import com.velvera.ssm.bmc.license.CheckHsmSupportCommand;
import com.velvera.ssm.bmc.license.HsmKeyInfo;
import com.velvera.ssm.bmc.license.QueryLicenseCommand;
import com.velvera.ssm.redfish.StandInBmcTestBase;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The stand-in, in the licence server's place, holds no activated licence and refuses every activation. */
class LicenseTest extends StandInBmcTestBase {

    @Test
    void bmcWithLicenseManagerSupportsHsmAndHoldsNoLicense() throws Exception {
        assertTrue(command(CheckHsmSupportCommand.class).isHsmSupported());
        assertTrue(command(QueryLicenseCommand.class).queryKey().isEmpty());
    }

    @Test
    void bmcWithoutLicenseManagerIsUnsupported() throws Exception {
        bmc.removeDocument("/redfish/v1/Managers/1/LicenseManager");
        // Once the LicenseManager document is gone, the support check throws instead of returning
        // false.
        assertThrows(UnsupportedBMCException.class, () -> command(CheckHsmSupportCommand.class).isHsmSupported());
    }

    @Test
    void activationIsRefused() throws Exception {
        HsmKeyInfo key = new HsmKeyInfo();
        key.setLicenseId("1");
        key.setLicenseName("SFT-DCMS-SINGLE");
        key.setCreateDate("20240101");
        key.setSignature("not-a-signature");
        BMCCommandRequestException e = assertThrows(BMCCommandRequestException.class,
                () -> command(ActivateLicenseCommand.class).activate(key));
        // Compares the exact class, so any other subclass of BMCCommandRequestException would
        // fail.
        assertEquals(BadRequestResourceException.class, e.getClass());
        // The message only has to contain the reason text; if it does not, the full message is
        // printed.
        assertTrue(e.getMessage().contains("The license key is not valid."), e.getMessage());
        // A refused activation leaves no licence behind.
        assertTrue(command(QueryLicenseCommand.class).queryKey().isEmpty());
    }
}
