/*
 * Stand-in for the PODM Redfish client's ODataId, written from its callers in this module.
 */
package com.intel.podm.client.resources;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import java.net.URI;

/**
 * A link. Read from {"@odata.id": "..."} or from a bare string; written as {"@odata.id": "..."}.
 */
public final class ODataId {
    @JsonProperty("@odata.id")
    private final String odataId;

    public ODataId(String odataId) {
        this.odataId = odataId;
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ODataId fromJson(JsonNode node) {
        JsonNode id = node.isObject() ? node.get("@odata.id") : node;
        return new ODataId(id == null || id.isNull() ? null : id.asText());
    }

    /**
     * @return the link, or null when the document gave none
     */
    public URI toUri() {
        return odataId == null ? null : URI.create(odataId);
    }

    @Override
    public String toString() {
        return String.valueOf(odataId);
    }
}
