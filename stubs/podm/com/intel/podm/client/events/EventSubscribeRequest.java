/*
 * Stand-in for the PODM Redfish client's EventSubscribeRequest, written from its callers in this module.
 */
package com.intel.podm.client.events;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.events.EventType;

import java.net.URI;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * The body that creates (POST) or updates (PATCH) an event subscription:
 * {"Destination", "Context", "EventTypes", "Protocol": "Redfish"} and, when enabled, {"Status": {"State": "Enabled"}}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class EventSubscribeRequest {
    @JsonProperty("Destination")
    private final URI destination;

    @JsonProperty("Context")
    private final String context;

    @JsonProperty("EventTypes")
    private final Set<EventType> eventTypes;

    @JsonProperty("Protocol")
    private final String protocol = "Redfish";

    @JsonProperty("Status")
    private final Map<String, String> status;

    private EventSubscribeRequest(Builder builder) {
        this.destination = builder.destination;
        this.context = builder.context;
        this.eventTypes = builder.eventTypes;
        this.status = builder.enabled ? Collections.singletonMap("State", "Enabled") : null;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private URI destination;
        private String context;
        private Set<EventType> eventTypes;
        private boolean enabled;

        private Builder() {
        }

        public Builder destination(URI destination) {
            this.destination = destination;
            return this;
        }

        public Builder context(String context) {
            this.context = context;
            return this;
        }

        public Builder eventTypes(Set<EventType> eventTypes) {
            this.eventTypes = eventTypes == null ? null : EnumSet.copyOf(eventTypes);
            return this;
        }

        /**
         * Asks the service to enable the subscription ("Status": {"State": "Enabled"}).
         */
        public Builder enableSubscription() {
            this.enabled = true;
            return this;
        }

        public EventSubscribeRequest build() {
            return new EventSubscribeRequest(this);
        }
    }
}
