/*
 * Finds a message registry on a Redfish service and returns its raw text. getRegistry lists
 * /redfish/v1/Registries and takes the first member accepted by the caller's predicate. It then
 * fetches that member's registry file to read its default location URI and GETs that URI as a
 * plain String. An empty Optional means either no member matched or the file had no default
 * location. Request failures propagate as ResourceRequestException.
 */
package com.velvera.ssm.redfish.registry;

import com.intel.podm.client.resources.MembersListResource;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.common.types.Ref;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;
import java.util.Optional;
import java.util.function.Predicate;

public class RegistryResourceController extends AbstractResourceController<RegistryResourceController> {

    private MembersListResource getRegistryMembers() throws ResourceRequestException {
        String url = String.format("/redfish/v1/Registries");

        return getWebClient()
            .doGet(URI.create(url), MembersListResource.class);
    }

    private Optional<String> getRegistryLocation(URI url) throws ResourceRequestException {
        MessageRegistryFileResource registryFileResource = getWebClient()
            .doGet(url, MessageRegistryFileResource.class);

        // An unassigned default location is treated as no registry rather than as an error.
        Ref<MessageRegistryFileResource.Location> location = registryFileResource.getDefaultLocation();
        if (!location.isAssigned()) {
            return Optional.empty();
        }

        return Optional.of(location.get().getUri().get());
    }

    private String getRegistryMessage(String uri) throws ResourceRequestException {
        return getWebClient()
            .doGet(URI.create(uri), String.class);
    }

    public Optional<String> getRegistry(Predicate<ODataId> filter) throws ResourceRequestException {

        MembersListResource membersList = getRegistryMembers();

        // Only the first match in the service's member order is used; later matches are ignored.
        Optional<ODataId> optRegistryUri = membersList.getMembers()
            .stream()
            .filter(filter::test)
            .findFirst();
        if (!optRegistryUri.isPresent()) {
            return Optional.empty();
        }

        Optional<String> locationUri = getRegistryLocation(optRegistryUri.get().toUri());
        if (!locationUri.isPresent()) {
            return Optional.empty();
        }
        return Optional.of(getRegistryMessage(locationUri.get()));
    }

}
