/*
 * Mounts and unmounts an ISO on CD1 and checks the outcome both in the returned IPluginState and
 * in the CD1 document. The mount counts as done only when the drive document shows the image,
 * which the command checks during up to three 3-second waits. putReply pins a fixed answer for one
 * request, and removeReply lifts it.
 */
package com.velvera.ssm.redfish.vm;

import com.velvera.ssm.bmc.vm.MountIsoCommand;
import com.velvera.ssm.bmc.vm.UnmountIsoCommand;
import com.velvera.ssm.plugin.ExitCodeEnum;
import com.velvera.ssm.plugin.IPluginState;
import com.velvera.ssm.redfish.StandInBmcTestBase;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class VirtualMediaTest extends StandInBmcTestBase {
    private static final String CD1 = "/redfish/v1/Managers/1/VirtualMedia/CD1";
    private static final String ISO = "https://10.0.0.5/images/rescue.iso";

    @Test
    void mountThenUnmountIso() throws Exception {
        IPluginState mounted = command(MountIsoCommand.class).mountIso(ISO, "web", "secret", ssmHome.toString());
        assertEquals(ExitCodeEnum.OK, mounted.getExitCode());
        assertTrue(bmc.getDocument(CD1).contains("\"Image\":\"" + ISO + "\""));
        assertTrue(bmc.getDocument(CD1).contains("\"Inserted\":true"));

        UnmountIsoCommand unmount = command(UnmountIsoCommand.class);
        assertEquals(ExitCodeEnum.OK, unmount.unmountIso(ssmHome.toString()).getExitCode());
        assertTrue(bmc.getDocument(CD1).contains("\"Inserted\":false"));
        // nothing inserted: no eject is sent
        bmc.putReply("POST", CD1 + "/Actions/VirtualMedia.EjectMedia", 500, null);
        assertEquals(ExitCodeEnum.OK, unmount.unmountIso(ssmHome.toString()).getExitCode());
    }

    @Test
    void mountThatDoesNotTakeIsCritical() throws Exception {
        // the BMC accepts the insert but keeps reporting the drive empty
        bmc.putReply("GET", CD1, 200, bmc.getDocument(CD1));
        IPluginState state = command(MountIsoCommand.class).mountIso(ISO, null, null, ssmHome.toString());
        assertEquals(ExitCodeEnum.CRITICAL, state.getExitCode());
        // The summary names the BMC address and port from the config.
        assertEquals("Failed to mount iso on 127.0.0.1:" + bmc.getPort(), state.getSummary());
    }

    @Test
    void mountThatTakesUntilTheLastWait() throws Exception {
        // the drive reports the image only during the last of the three 3-second waits
        bmc.putReply("GET", CD1, 200, bmc.getDocument(CD1));
        // The three waits end at 3, 6 and 9 seconds; lifting the pin at 7.5 seconds leaves the
        // image visible only at the check after the third wait.
        CompletableFuture.runAsync(() -> bmc.removeReply("GET", CD1),
                CompletableFuture.delayedExecutor(7500, TimeUnit.MILLISECONDS));
        IPluginState state = command(MountIsoCommand.class).mountIso(ISO, null, null, ssmHome.toString());
        assertEquals(ExitCodeEnum.OK, state.getExitCode());
    }
}
