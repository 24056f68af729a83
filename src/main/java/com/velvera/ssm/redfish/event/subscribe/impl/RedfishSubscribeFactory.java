/*
 * Eager singleton that picks a subscription strategy for an event service controller. It probes
 * the current strategy with subscription ID "1", and if the controller does not support it, it
 * falls back to the legacy strategy.
 */
package com.velvera.ssm.redfish.event.subscribe.impl;

import com.velvera.ssm.redfish.event.subscribe.SubscribeStrategy;
import com.velvera.ssm.redfish.eventservice.RedfishEventServiceResourceController;

public class RedfishSubscribeFactory {

    private static RedfishSubscribeFactory instance = new RedfishSubscribeFactory();
    private static final String FIRST_ID = "1";

    private RedfishSubscribeFactory() {
    }

    public static RedfishSubscribeFactory get() {
        return instance;
    }

    public SubscribeStrategy create(RedfishEventServiceResourceController controller) {
        SubscribeStrategy strategy = new RedfishSubscribeStrategy(controller);
        // isSupport is called on the controller before the strategy is returned, so every create
        // call makes this probe.
        if (strategy.isSupport(FIRST_ID)) {
            return strategy;
        }
        return new LegacyRedfishSubscribeStrategy(controller);
    }
}
