/*
 * Adapts the subscribe contract to a controller that creates subscriptions directly: the request
 * body becomes an EventSubscribeRequest that the controller adds, and the URI the controller
 * returns is handed back. It reports every subscription id as supported.
 */
package com.velvera.ssm.redfish.event.subscribe.impl;

import com.intel.podm.client.events.EventSubscribeRequest;
import com.intel.podm.common.types.events.EventType;
import com.velvera.ssm.redfish.event.subscribe.RedfishSubscribeBody;
import com.velvera.ssm.redfish.event.subscribe.SubscribeStrategy;
import com.velvera.ssm.redfish.eventservice.RedfishEventServiceResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;
import java.util.EnumSet;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class LegacyRedfishSubscribeStrategy implements SubscribeStrategy {

    private final RedfishEventServiceResourceController eventController;

    public LegacyRedfishSubscribeStrategy(RedfishEventServiceResourceController controller) {
        this.eventController = controller;
    }

    @Override
    public boolean isSupport(String subscriptionId) {
        // Accepts any id, so this strategy never rules a subscription out.
        return true;
    }

    @Override
    public Optional<String> getSubscribeId(String destination) throws ResourceRequestException {
        // Passes false as the lookup flag, where RedfishSubscribeStrategy passes true.
        return eventController.getIdByDestination(destination, false);
    }

    @Override
    public URI addSubscription(RedfishSubscribeBody cfg) throws ResourceRequestException {
        EventSubscribeRequest request = bodyToRequest(cfg);
        return eventController.addSubscription(request);
    }

    private EventSubscribeRequest bodyToRequest(RedfishSubscribeBody body) {
        // Each name is parsed to an EventType, and an unknown name throws
        // IllegalArgumentException, which the pool subscriber catches. Repeated names collapse in
        // the EnumSet, and an empty list makes EnumSet.copyOf throw IllegalArgumentException too.
        List<EventType> eventTypes = body.getEventTypes().stream()
                                         .map(name -> EventType.parse(name).orElseThrow(
                                                 () -> new IllegalArgumentException("Unknown event type: " + name)))
                                         .collect(Collectors.toList());
        return EventSubscribeRequest.newBuilder()
                                    .context(body.getContext())
                                    .destination(URI.create(body.getDestination()))
                                    .eventTypes(EnumSet.copyOf(eventTypes))
                                    .build();
    }
}
