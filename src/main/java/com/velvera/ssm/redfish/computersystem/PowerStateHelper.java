/*
 * Drives a system to a target power state through the Redfish system controller and confirms it by
 * polling. powerOn and powerOff read the current state first, send a command only if the state
 * differs, then poll through waitPowerStateChangeTo. reboot chains the two, and remote request
 * failures surface as SystemPowerStateFailException.
 */
package com.velvera.ssm.redfish.computersystem;

import com.intel.podm.common.types.PowerState;
import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.common.ThreadUtil;
import com.velvera.ssm.redfish.RedfishResourceControllerProvider;
import com.velvera.ssm.redfish.exceptions.FieldNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PowerStateHelper {
    private static final Logger LOGGER = LoggerFactory.getLogger(PowerStateHelper.class);
    private static final String POWER_STATE = "PowerState";
    private final RedfishResourceControllerProvider provider;
    private final BmcInterfaceConfig bmcConfig;
    /**
     * Commands sent per powerOn or powerOff call, at most four.
     */
    private static int maxRetryAttemps = 4;
    private static int maxGetStateRetryAttemps = 10;
    /**
     * Pause after each failed poll: a wait makes up to ten reads, each followed by a three-second
     * sleep when it misses, so about 30 seconds before giving up.
     */
    private static int waitMiliSeconds = 3000;
    
    private final SystemResourceController systemResourceController;

    public PowerStateHelper(RedfishResourceControllerProvider provider, BmcInterfaceConfig bmcConfig) {
        this.provider = provider;
        this.bmcConfig = bmcConfig;
        this.systemResourceController = this.provider.provide(SystemResourceController.class, bmcConfig);
    }

    public void powerOn() throws SystemPowerStateFailException {
        int currentAttempt = 1;
        try {
            boolean isPowerOn = PowerState.ON == getPowerState();
            // If the system is already on, the body never runs and no command is sent; in the
            // worst case four commands are sent, each followed by about 30 seconds of polling.
            for (; currentAttempt <= maxRetryAttemps && !isPowerOn; currentAttempt++) {
                systemResourceController.powerOn();
                isPowerOn = waitPowerStateChangeTo(PowerState.ON);
                LOGGER.debug("Try to power On. Times: {}", currentAttempt);
            }
    
            if (!isPowerOn) {
                throw new SystemPowerOnFailException();
            }
        } catch (ResourceRequestException e) {
            throw new SystemPowerStateFailException(e);
        }
    }

    public void powerOff() throws SystemPowerStateFailException {
        int currentAttempt = 1;
        try {
            boolean isPowerOff = PowerState.OFF == getPowerState();
    
            for (; currentAttempt <= maxRetryAttemps && !isPowerOff; currentAttempt++) {
                systemResourceController.powerOff();
                isPowerOff = waitPowerStateChangeTo(PowerState.OFF);
                LOGGER.debug("Try to power Off. Times: {}", currentAttempt);
            }
    
            if (!isPowerOff) {
                throw new SystemPowerOffFailException();
            }
        } catch (ResourceRequestException e) {
            throw new SystemPowerStateFailException(e);
        }
    }

    /**
     * Power-off must complete or throw before power-on starts; if the system is already off, only
     * the on step sends a command.
     */
    public void reboot() throws SystemPowerStateFailException {
        powerOff();
        powerOn();
    }

    public BmcInterfaceConfig getBmcConfig() {
        return bmcConfig;
    }

    /**
     * Turns an absent field into a FieldNotFoundException, so callers always get a concrete state.
     */
    public PowerState getPowerState() throws ResourceRequestException {
        Optional<PowerState> powerState = systemResourceController.getPowerState();
        if (!powerState.isPresent()) {
            throw new FieldNotFoundException(POWER_STATE);
        } else {
            return powerState.get();
        }
    }

    /**
     * Reads before sleeping, so a change that is already done returns at once; returns false
     * rather than throwing if the state never matches.
     */
    private boolean waitPowerStateChangeTo(PowerState state) throws ResourceRequestException {
        int retryAttempt = 1;
        do {
            if (state == getPowerState()) {
                return true;
            }
            retryAttempt++;
            ThreadUtil.sleep(waitMiliSeconds);
        } while (retryAttempt <= maxGetStateRetryAttemps);
        return false;
    }
}
