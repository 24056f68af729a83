/*
 * Gives each test a freshly started StandInBmc and obtains commands for it through
 * BMCCommandProvider. JUnit runs startBmc before every test and stopBmc after it, so document
 * edits made by one test never reach the next.
 */
package com.velvera.ssm.redfish;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.BmcProtocol;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.stubs.bmc.StandInBmc;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

/** Starts a fresh stand-in device for each test and obtains commands for it as SSM does. */
public abstract class StandInBmcTestBase {
    protected StandInBmc bmc;

    @TempDir
    protected Path ssmHome;

    @BeforeEach
    void startBmc() throws Exception {
        // ssm.home points into the per-test temporary directory, which JUnit deletes afterwards,
        // so nothing written there outlives the test.
        System.setProperty("ssm.home", ssmHome.toString());
        // Port 0 is passed here; config later reads the real port back through bmc.getPort().
        bmc = StandInBmc.start(0, device());
    }

    /** The stand-in device the tests talk to: "bmc" or "cmm". */
    protected String device() {
        return "bmc";
    }

    @AfterEach
    void stopBmc() {
        bmc.stop();
    }

    protected BmcInterfaceConfig config(BmcProtocol protocol) {
        return BmcInterfaceConfig.custom().withIp("127.0.0.1:" + bmc.getPort())
                .withId("ADMIN").withPasswd("ADMIN").withProtocol(protocol).build();
    }

    protected <T extends BMCCommand> T command(Class<T> type) throws BMCCommandRequestException {
        // Always requests a REDFISH config, so every command under test goes through the Redfish
        // path.
        return BMCCommandProvider.get().createCommand(config(BmcProtocol.REDFISH), type);
    }
}
