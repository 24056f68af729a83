/*
 * Lets callers add Redfish event subscriptions and look up a subscription id by destination, plus
 * a per-id support check.
 */
package com.velvera.ssm.redfish.event.subscribe;

import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;
import java.util.Optional;

public interface SubscribeStrategy {

    boolean isSupport(String subscriptionId);

    Optional<String> getSubscribeId(String destination) throws ResourceRequestException;

    URI addSubscription(RedfishSubscribeBody cfg) throws ResourceRequestException;
}
