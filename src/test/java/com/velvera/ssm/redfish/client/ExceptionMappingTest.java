/*
 * Checks how failed or unusable Redfish replies to the BmcInfo request map to
 * BMCCommandRequestException subclasses. The test overrides that request's reply status and error
 * message one case at a time and calls the same command each time.
 */
package com.velvera.ssm.redfish.client;

import com.velvera.ssm.bmc.ethernetinterface.GetMacCommand;
import com.velvera.ssm.bmc.exception.AccessDeniedException;
import com.velvera.ssm.bmc.exception.BMCAuthException;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.BMCNoResponseException;
import com.velvera.ssm.bmc.exception.BadRequestResourceException;
import com.velvera.ssm.bmc.exception.UnexpectedResourceException;
import com.velvera.ssm.bmc.exception.UnreachableResourceException;
import com.velvera.ssm.bmc.exception.UnsupportedBMCException;
import com.velvera.ssm.bmc.exception.UnsupportedCmdException;
import com.velvera.ssm.redfish.StandInBmcTestBase;
import com.velvera.ssm.redfish.exceptions.ResourceMethodNotAllowException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.stubs.bmc.StandInBmc;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** How Redfish replies become SSM's exceptions, through GetMacCommand (GET /restapi/smci/BmcInfo/). */
class ExceptionMappingTest extends StandInBmcTestBase {
    private static final String BMC_INFO = "/restapi/smci/BmcInfo/";

    @Test
    void redfishRepliesBecomeSsmExceptions() throws Exception {
        GetMacCommand command = command(GetMacCommand.class);
        // 401 and 403 map by status alone and 404 maps to UnsupportedBMCException; the two 400
        // replies differ only in their message, the cannot-reach text giving
        // UnreachableResourceException and the other giving BadRequestResourceException; 500 gives
        // UnexpectedResourceException.
        assertEquals(BMCAuthException.class, failure(command, 401, "No valid session.").getClass());
        assertEquals(AccessDeniedException.class, failure(command, 403, "Insufficient privilege.").getClass());
        assertEquals(UnsupportedBMCException.class, failure(command, 404, "Resource not found.").getClass());
        assertEquals(UnreachableResourceException.class,
                failure(command, 400, "FileOperation export is Error. Cannot reach the server.").getClass());
        assertEquals(BadRequestResourceException.class, failure(command, 400, "Malformed JSON.").getClass());
        assertEquals(UnexpectedResourceException.class, failure(command, 500, "Internal error.").getClass());

        // Both 405 replies come back as the base exception, and only the cause tells them apart:
        // the lockdown message gives ResourceRequestException, while the other message gives
        // ResourceMethodNotAllowException.
        BMCCommandRequestException lockdown = failure(command, 405, "The BMC is in System LockDown mode.");
        assertEquals(BMCCommandRequestException.class, lockdown.getClass());
        assertEquals(ResourceRequestException.class, lockdown.getCause().getClass());
        assertTrue(lockdown.getMessage().contains("The BMC is in System LockDown mode."));
        BMCCommandRequestException notAllowed = failure(command, 405, "GET is not allowed.");
        assertEquals(BMCCommandRequestException.class, notAllowed.getClass());
        assertEquals(ResourceMethodNotAllowException.class, notAllowed.getCause().getClass());

        // After the override is removed, a BmcInfo document holding only GUID and BoardID gives
        // UnsupportedCmdException.
        bmc.removeReply("GET", BMC_INFO);
        bmc.putDocument(BMC_INFO, "{\"GUID\": \"3F2A1C4E-8B7D-4E21-9A65-0C1D2E3F4A5B\", \"BoardID\": \"1B0E\"}");
        assertEquals(UnsupportedCmdException.class, assertThrows(BMCCommandRequestException.class, command::getMac).getClass());

        // With the device stopped, the same command gets BMCNoResponseException; this step comes
        // last because every later request would also fail.
        bmc.stop();
        assertEquals(BMCNoResponseException.class, assertThrows(BMCCommandRequestException.class, command::getMac).getClass());
    }

    private BMCCommandRequestException failure(GetMacCommand command, int status, String message) {
        // Each call replaces the GET reply for BmcInfo, so the cases run in sequence on a single
        // command object.
        bmc.putReply("GET", BMC_INFO, status, StandInBmc.errorBody("Base.1.4.GeneralError", message));
        return assertThrows(BMCCommandRequestException.class, command::getMac);
    }
}
