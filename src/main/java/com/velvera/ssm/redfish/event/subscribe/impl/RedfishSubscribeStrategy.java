/*
 * Creates subscriptions by claiming an id that the controller reports as assignable and updating
 * the subscription at that path with an enabled request, instead of posting a new one. An id
 * counts as supported only when reading that subscription succeeds and yields an assigned Status.
 */
package com.velvera.ssm.redfish.event.subscribe.impl;

import com.intel.podm.client.events.EventSubscribeRequest;
import com.intel.podm.client.resources.EventSubscriptionResource;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.Status;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RedfishSubscribeStrategy implements SubscribeStrategy {
    private static Logger logger = LoggerFactory.getLogger(RedfishSubscribeStrategy.class);
    private final RedfishEventServiceResourceController eventController;

    public RedfishSubscribeStrategy(RedfishEventServiceResourceController controller) {
        this.eventController = controller;
    }

    @Override
    public boolean isSupport(String subscriptionId) {
        Ref<Status> status = getStatus(subscriptionId);
        // Any ResourceRequestException while reading becomes an unassigned Status in getStatus, so
        // a missing or unreadable subscription is unsupported.
        return status.isAssigned();
    }

    @Override
    public Optional<String> getSubscribeId(String destination) throws ResourceRequestException {
        // Passes true as the lookup flag, where the legacy strategy passes false.
        return eventController.getIdByDestination(destination, true);
    }

    @Override
    public URI addSubscription(RedfishSubscribeBody cfg) throws ResourceRequestException {
        EventSubscribeRequest request = bodyToRequest(cfg);
        String id = eventController.getAssignableSubscriptionId();
        // The base path ends with a slash, so resolve appends the id: id 4 gives
        // /redfish/v1/EventService/Subscriptions/4, which the pool subscriber then cuts back to 4.
        URI uri = URI.create("/redfish/v1/EventService/Subscriptions/").resolve(id);
        // Updating fills the claimed slot, and the returned URI is built locally rather than read
        // from the response.
        eventController.updateSubscription(uri.toString(), request);
        return uri;
    }

    private EventSubscribeRequest bodyToRequest(RedfishSubscribeBody body) {
        List<EventType> eventTypes = body.getEventTypes().stream()
                                         .map(name -> EventType.parse(name).orElseThrow(
                                                 () -> new IllegalArgumentException("Unknown event type: " + name)))
                                         .collect(Collectors.toList());
        return EventSubscribeRequest.newBuilder()
                                    .context(body.getContext())
                                    .destination(URI.create(body.getDestination()))
                                    .eventTypes(EnumSet.copyOf(eventTypes))
                                    .enableSubscription()
                                    .build();
    }

    private Ref<Status> getStatus(String id) {
        try {
            EventSubscriptionResource resource = eventController.getSubscriptionById(id);
            return resource.getStatus();
        } catch (ResourceRequestException e) {
            // Logged at debug level only, and the caller sees just the unassigned Ref.
            logger.debug("{}", e.getMessage());
            return Ref.unassigned();
        }
    }
}
