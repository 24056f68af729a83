/*
 * Maps a Redfish message registry file resource and picks its English location. The OData type
 * pattern accepts the unversioned, dotted-version and "v1_2_3"-style forms of the type name.
 * Fields are Ref values that stay unassigned when the JSON gives null, so getDefaultLocation
 * checks assignment before reading.
 */
package com.velvera.ssm.redfish.registry;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

import java.util.List;
import java.util.Optional;

import static com.intel.podm.common.types.Ref.unassigned;
import static com.intel.podm.common.types.annotations.AsUnassigned.Strategy.WHEN_EMPTY_COLLECTION;
import static com.intel.podm.common.types.annotations.AsUnassigned.Strategy.WHEN_NULL;

@OdataTypes("#MessageRegistryFile(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)MessageRegistryFile")
public class MessageRegistryFileResource extends ExternalServiceResourceImpl implements ExternalServiceResource {

    private static final String DEFAULT_LANGUAGE = "en";

    /**
     * A null or empty Location array leaves this unassigned rather than holding an empty list.
     */
    @JsonProperty("Location")
    @AsUnassigned({WHEN_NULL, WHEN_EMPTY_COLLECTION})
    private Ref<List<Location>> locations = unassigned();

    public Ref<Location> getDefaultLocation() {
        if (!locations.isAssigned()) {
            return unassigned();
        }

        // Entries without a language are skipped before comparing; the match is exact, so "en-US"
        // is not chosen, and findAny may return any matching entry.
        Optional<Location> location = locations.get().stream().filter(lo -> lo.getLanguage().isAssigned()).filter(lo -> lo.getLanguage().get().equals(
            DEFAULT_LANGUAGE)).findAny();
        if (!location.isPresent()) {
            return unassigned();
        }
        return Ref.of(location.get());
    }

    static class Location {
        @JsonProperty("Language")
        @AsUnassigned(WHEN_NULL)
        private Ref<String> language = unassigned();

        @JsonProperty("Uri")
        @AsUnassigned(WHEN_NULL)
        private Ref<String> uri = unassigned();

        public Ref<String> getLanguage() {
            return language;
        }

        public Ref<String> getUri() {
            return uri;
        }
    }
}
