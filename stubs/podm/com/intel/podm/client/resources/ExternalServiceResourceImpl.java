/*
 * Stand-in for the PODM Redfish client's ExternalServiceResourceImpl, written from its callers in this module.
 */
package com.intel.podm.client.resources;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.WebClient;
import com.intel.podm.client.WebClientRequestException;
import com.intel.podm.client.reader.ResourceSupplier;
import com.intel.podm.client.redfish.response.RedfishResponseBody;
import com.intel.podm.client.redfish.response.RedfishResponseBodyImpl;
import com.intel.podm.client.typeidresolver.ResourceProvider;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the resource classes: binds "@odata.id", "Id", "Name" and "Description", and keeps the WebClient and
 * the URI it was read with (set by the WebClient). A subclass binds its own properties with @JsonProperty on
 * private fields (unknown properties are ignored) and carries @OdataTypes to be selected by "@odata.type".
 * Its link getters use the protected helpers below.
 */
public class ExternalServiceResourceImpl extends RedfishResponseBodyImpl implements ExternalServiceResource, RedfishResponseBody {
    @JsonProperty("@odata.id")
    private String odataId;

    @JsonProperty("Id")
    private String id;

    @JsonProperty("Name")
    private String name;

    @JsonProperty("Description")
    private String description;

    private transient WebClient webClient;

    private transient URI uri;

    public String getOdataId() {
        return odataId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    @JsonIgnore
    public WebClient getWebClient() {
        return webClient;
    }

    @Override
    public void setWebClient(WebClient webClient) {
        this.webClient = webClient;
    }

    @JsonIgnore
    @Override
    public URI getUri() {
        return uri;
    }

    @Override
    public void setUri(URI uri) {
        this.uri = uri;
    }

    /**
     * For a link property (e.g. {@code @JsonProperty("Bios") private ODataId bios;}):
     * {@code return toSupplier(bios);}. The supplier's get() reads the linked document through the WebClient.
     * When the link is null (absent) or has no "@odata.id", getUri() throws IllegalStateException and get() throws
     * WebClientRequestException whose cause is an IllegalStateException.
     */
    protected ResourceSupplier toSupplier(ODataId link) {
        return new ResourceSupplier() {
            @Override
            public ExternalServiceResource get() throws WebClientRequestException {
                URI target;
                try {
                    target = getUri();
                } catch (IllegalStateException e) {
                    throw new WebClientRequestException("Link absent", uri, e);
                }
                return webClient.get(target);
            }

            @Override
            public URI getUri() {
                URI target = link == null ? null : link.toUri();
                if (target == null) {
                    throw new IllegalStateException("The link is absent in " + uri);
                }
                return target;
            }
        };
    }

    /**
     * For an array of links (e.g. {@code @JsonProperty("Drives") private List<ODataId> drives;}):
     * {@code return toSuppliers(drives);}. One supplier (as {@link #toSupplier}) per link; null gives none.
     */
    protected Iterable<ResourceSupplier> toSuppliers(Iterable<ODataId> links) {
        List<ResourceSupplier> suppliers = new ArrayList<>();
        if (links != null) {
            links.forEach(link -> suppliers.add(toSupplier(link)));
        }
        return suppliers;
    }

    /**
     * For a link to a collection (e.g. {@code @JsonProperty("Volumes") private ODataId volumes;}):
     * {@code return toSuppliersFromCollection(volumes);}. Reads the collection now through the WebClient and
     * gives one supplier (as {@link #toSupplier}) per "Members" link; a null or empty link gives none.
     * The collection's "@odata.type" must be one no resource class claims (it is then read as
     * {@link ResourceProvider.MembersCollection}).
     *
     * @throws WebClientRequestException when the collection cannot be read
     */
    protected Iterable<ResourceSupplier> toSuppliersFromCollection(ODataId collection) throws WebClientRequestException {
        URI target = collection == null ? null : collection.toUri();
        if (target == null) {
            return new ArrayList<>();
        }
        ExternalServiceResource resource = webClient.get(target);
        if (!(resource instanceof ResourceProvider.MembersCollection)) {
            throw new WebClientRequestException("Not a collection: " + resource.getClass().getName(), target, null);
        }
        return toSuppliers(((ResourceProvider.MembersCollection) resource).getMembers());
    }

    /**
     * For items embedded in this document (e.g. {@code @JsonProperty("PowerControl") private List<PowerControlItem>
     * powerControls;} where PowerControlItem extends ExternalServiceResourceImpl):
     * {@code return toEmbeddedSuppliers(powerControls);}. Their "@odata.id" has a "#/..." fragment that the
     * service cannot serve, so each supplier's get() returns the item already read, with this resource's WebClient
     * and its "@odata.id" (or, without one, this resource's URI) as URI; getUri() gives that URI. Null gives none.
     */
    protected Iterable<ResourceSupplier> toEmbeddedSuppliers(Iterable<? extends ExternalServiceResourceImpl> items) {
        List<ResourceSupplier> suppliers = new ArrayList<>();
        if (items == null) {
            return suppliers;
        }
        for (ExternalServiceResourceImpl item : items) {
            suppliers.add(new ResourceSupplier() {
                @Override
                public ExternalServiceResource get() {
                    item.setWebClient(webClient);
                    item.setUri(getUri());
                    return item;
                }

                @Override
                public URI getUri() {
                    return item.getOdataId() == null ? uri : URI.create(item.getOdataId());
                }
            });
        }
        return suppliers;
    }

    /**
     * Base of a resource's "Actions" object: subclass it as an inner class bound with
     * {@code @JsonProperty("Actions")}.
     */
    public static class RedfishActions {
    }

    /**
     * Base of a resource's "Oem" object: subclass it as an inner class bound with {@code @JsonProperty("Oem")}.
     */
    public static class RedfishOem {
    }
}
