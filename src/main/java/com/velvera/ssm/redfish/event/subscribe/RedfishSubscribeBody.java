/*
 * Request body for a Redfish event subscription, serialized to JSON by Gson in toString. The
 * caller sets the destination and context through chained setters. The event types always stay at
 * the five defaults, since no setter replaces them. equals and hashCode compare destination, event
 * types and context.
 */
package com.velvera.ssm.redfish.event.subscribe;

import com.google.gson.Gson;
import com.intel.podm.common.types.events.EventType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class RedfishSubscribeBody {
    public static final Set<String> DEFAULT_EVENT_TYPES = new HashSet<>(Arrays.asList(
        EventType.STATUS_CHANGE.getValue(),
        EventType.ALERT.getValue(),
        EventType.RESOURCE_ADDED.getValue(),
        EventType.RESOURCE_REMOVED.getValue(),
        EventType.RESOURCE_UPDATED.getValue()
    ));
    /**
     * Field names are capitalized so that Gson's default naming emits them as the JSON keys
     * Destination, EventTypes and Context.
     */
    private String Destination;
    /**
     * Every body refers to the same shared default set instance rather than to its own copy.
     */
    private Set<String> EventTypes = DEFAULT_EVENT_TYPES;
    private String Context;

    /**
     * Gson skips static fields by default, so this constant never appears in the JSON output.
     */
    private static final String PROTOCOL = "Redfish";

    public RedfishSubscribeBody setDestination(String destination) {
        this.Destination = destination;
        return this;
    }

    public RedfishSubscribeBody setContext(String context) {
        // A context of 16 characters, such as "abcdefghijklmnop", throws here, and so does null;
        // 15 characters or fewer is accepted.
        if ((context == null) || (context.length() > 15)) {
            throw new IllegalArgumentException("Context should not be null or the length is greater than 15");
        }
        this.Context = context;
        return this;
    }

    public String getDestination() {
        return Destination;
    }

    public String getContext() {
        return Context;
    }

    public Set<String> getEventTypes() {
        return EventTypes;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof RedfishSubscribeBody)) {
            return false;
        }
        RedfishSubscribeBody other = (RedfishSubscribeBody) obj;
        if (!Objects.equals(this.Context, other.Context)) {
            return false;
        }
        if (!Objects.equals(this.Destination, other.Destination)) {
            return false;
        }
        return Objects.equals(this.EventTypes, other.EventTypes);
    }

    @Override
    public int hashCode() {
        // PROTOCOL is the same for every instance, so adding it keeps hashCode consistent with
        // equals, which compares only the other three fields.
        return Arrays.hashCode(new Object[]{Destination, EventTypes, Context, PROTOCOL});
    }
}
