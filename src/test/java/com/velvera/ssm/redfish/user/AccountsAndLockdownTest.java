/*
 * Checks password change, privilege lookup, account deletion and the system lockdown flag against
 * the documents and credentials held by bmc. Commands built by the base class log in with its
 * default credentials; login builds a config for other credentials, and the two-argument command
 * uses it. Privilege is the Role of the account whose user name matches the login user. Lockdown
 * is read from and written to the current SysLockdown document when it exists, and otherwise the
 * legacy one.
 */
package com.velvera.ssm.redfish.user;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.BmcProtocol;
import com.velvera.ssm.bmc.exception.BMCAuthException;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.oem.GetSystemLockdownCommand;
import com.velvera.ssm.bmc.oem.SetSystemLockdownCommand;
import com.velvera.ssm.bmc.user.PasswordCommand;
import com.velvera.ssm.bmc.user.UserPrivilegeCommand;
import com.velvera.ssm.redfish.RedfishResourceControllerProvider;
import com.velvera.ssm.redfish.StandInBmcTestBase;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class AccountsAndLockdownTest extends StandInBmcTestBase {
    private static final String ACCOUNTS = "/redfish/v1/AccountService/Accounts";
    private static final String LOCKDOWN = "/redfish/v1/Managers/1/SysLockdown";
    private static final String LEGACY_LOCKDOWN = "/redfish/v1/Managers/1/Oem/Supermicro/SysLockdown";

    @Test
    void passwordChangeMakesBmcAcceptNewAndRefuseOld() throws Exception {
        assertTrue(command(PasswordCommand.class).setPassword("N3w-Pass"));

        // The new password is now the only one accepted, so a command using the default
        // credentials fails authentication.
        assertThrows(BMCAuthException.class, () -> command(UserPrivilegeCommand.class).getPrivilege());
        assertEquals("Administrator", command(login("ADMIN", "N3w-Pass"), UserPrivilegeCommand.class).getPrivilege());
    }

    @Test
    void privilegeIsTheLoginUsersRole() throws Exception {
        assertEquals("Administrator", command(UserPrivilegeCommand.class).getPrivilege());
        assertTrue(command(UserPrivilegeCommand.class).checkAdmin());

        // Sets the credentials bmc accepts to the operator pair used below.
        bmc.setCredentials("operator", "op-pass");
        UserPrivilegeCommand operator = command(login("operator", "op-pass"), UserPrivilegeCommand.class);
        assertEquals("Operator", operator.getPrivilege());
        assertFalse(operator.checkAdmin());
    }

    @Test
    void loginUserWithoutAccountHasNoRoleAndNoPasswordChange() throws Exception {
        bmc.putDocument(ACCOUNTS + "/2", bmc.getDocument(ACCOUNTS + "/2").replace("\"ADMIN\"", "\"root\""));
        // With no account named after the login user, privilege is an empty string and checkAdmin
        // is false.
        assertEquals("", command(UserPrivilegeCommand.class).getPrivilege());
        assertFalse(command(UserPrivilegeCommand.class).checkAdmin());
        // setPassword reports false, and the password bmc accepts stays as it was.
        assertFalse(command(PasswordCommand.class).setPassword("N3w-Pass"));
        assertEquals("ADMIN", bmc.getPassword());
    }

    @Test
    void deleteAccount() throws Exception {
        RedfishResourceControllerProvider.get()
                .provide(AccountServiceResourceController.class, config(BmcProtocol.REDFISH)).deleteAccount(3);
        assertNull(bmc.getDocument(ACCOUNTS + "/3"));
        // The collection's member list loses the link too, while account 2 stays.
        assertFalse(bmc.getDocument(ACCOUNTS).contains(ACCOUNTS + "/3"));
        assertNotNull(bmc.getDocument(ACCOUNTS + "/2"));
    }

    @Test
    void lockdownSetThenReadBackOnLegacyAndCurrentPath() throws Exception {
        command(SetSystemLockdownCommand.class).mode(true);
        assertTrue(command(GetSystemLockdownCommand.class).mode());
        // With no current SysLockdown document, the write lands in the legacy one.
        assertTrue(bmc.getDocument(LEGACY_LOCKDOWN).contains("\"SysLockdownEnabled\":true"));

        bmc.putDocument(LOCKDOWN, "{\"@odata.type\":\"#SysLockdown.v1_0_0.SysLockdown\",\"@odata.id\":\"" + LOCKDOWN
                + "\",\"Id\":\"SysLockdown\",\"SysLockdownEnabled\":false}");
        // The current document wins: it reads false even though the legacy one still holds true.
        assertFalse(command(GetSystemLockdownCommand.class).mode());
        command(SetSystemLockdownCommand.class).mode(true);
        assertTrue(command(GetSystemLockdownCommand.class).mode());
        assertTrue(bmc.getDocument(LOCKDOWN).contains("\"SysLockdownEnabled\":true"));
    }

    @Test
    void noLockdownDocumentMeansOff() throws Exception {
        bmc.removeDocument(LEGACY_LOCKDOWN);
        // With no lockdown document at all, the mode reads as off rather than failing.
        assertFalse(command(GetSystemLockdownCommand.class).mode());
    }

    private BmcInterfaceConfig login(String id, String password) {
        // Points at bmc on the local address and its port, with the given credentials.
        return BmcInterfaceConfig.custom().withIp("127.0.0.1:" + bmc.getPort()).withId(id).withPasswd(password)
                .withProtocol(BmcProtocol.REDFISH).build();
    }

    private static <T extends BMCCommand> T command(BmcInterfaceConfig config, Class<T> type)
            throws BMCCommandRequestException {
        // Unlike the base class's command, this one uses the given config.
        return BMCCommandProvider.get().createCommand(config, type);
    }
}
