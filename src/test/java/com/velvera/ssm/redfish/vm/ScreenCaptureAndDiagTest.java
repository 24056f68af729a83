/*
 * Checks the screen capture, with and without a stunnel file under ssmHome, and the provisioning
 * diagnostics as read, clear and read again.
 */
package com.velvera.ssm.redfish.vm;

import com.velvera.ssm.bmc.diag.ClearProvisionDiagInfoCommand;
import com.velvera.ssm.bmc.diag.GetProvisionDiagInfoCommand;
import com.velvera.ssm.bmc.oem.ScreenCaptureCommand;
import com.velvera.ssm.redfish.StandInBmcTestBase;
import com.velvera.ssm.redfish.swfru.RedfishGetProvisionDiagInfoCommand;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ScreenCaptureAndDiagTest extends StandInBmcTestBase {

    /**
     * ImageIO.read returns null for a file it cannot decode, so this fails unless a readable image
     * was written.
     */
    private void assertCaptured() throws Exception {
        Path file = ssmHome.resolve("screen.png");
        command(ScreenCaptureCommand.class).execute(file.toString());
        assertNotNull(ImageIO.read(file.toFile()));
    }

    @Test
    void captureWithoutStunnel() throws Exception {
        assertCaptured();
    }

    @Test
    void captureThroughStunnel() throws Exception {
        // Creates a plain empty stunnel file in a stunnel directory; after the capture it must be
        // executable, so the capture sets that bit.
        Path stunnel = Files.createDirectories(ssmHome.resolve("stunnel")).resolve("stunnel");
        Files.createFile(stunnel);
        assertCaptured();
        assertTrue(Files.isExecutable(stunnel));
    }

    @Test
    void provisionDiagInfoReadClearRead() throws Exception {
        GetProvisionDiagInfoCommand get = command(GetProvisionDiagInfoCommand.class);
        // The Redfish implementation must be the one chosen for this command.
        assertInstanceOf(RedfishGetProvisionDiagInfoCommand.class, get);
        assertEquals("Provisioning diagnostics: BIOS settings applied, BMC settings applied, 0 errors",
                new String(get.execute().orElseThrow().getData(), StandardCharsets.US_ASCII));
        command(ClearProvisionDiagInfoCommand.class).execute();
        // After clearing, the same command object returns an empty Optional.
        assertFalse(get.execute().isPresent());
    }
}
