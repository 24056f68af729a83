/*
 * Reads and changes the Node Manager data of the computer system at /redfish/v1/Systems/1. Each
 * public method first fetches that system through the web client, then reads, posts to or patches
 * the node manager resource the system links to. A missing node manager, seen as an
 * IllegalStateException, is reported as ResourceNotFoundException; other
 * WebClientRequestExceptions go through ResourceRequestExceptionMapper.
 */
package com.velvera.ssm.redfish.nm;

import com.intel.podm.client.WebClientRequestException;
import com.intel.podm.client.resources.redfish.ComputerSystemResource;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.client.ResourceRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NMResourceController extends AbstractResourceController<NMResourceController> {
    private static Logger logger = LoggerFactory.getLogger(NMResourceController.class);
    /**
     * Fetches the system anew on every call with nothing cached, so each public method starts with
     * its own GET.
     */
    private CheckedFunction<ComputerSystemResource> getInternalSystemResource = () -> getWebClient().doGet(URI.create("/redfish/v1/Systems/1"), ComputerSystemResource.class);

    public NMResourceController() {
    }

    public NMResource getNMResource() throws ResourceRequestException {
        ComputerSystemResource systemResource = getInternalSystemResource.apply();

        try {
            return (NMResource) systemResource.getNodeManagerResourceSupplier().get();
        } catch (WebClientRequestException e) {
            // An IllegalStateException cause is taken to mean the system has no node manager, so
            // it becomes not-found rather than a general request error.
            if (e.getCause() instanceof IllegalStateException) {
                throw new ResourceNotFoundException(e);
            }

            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    public void clearAllPolicies() throws ResourceRequestException {
        try {
            // The node manager resource is resolved first, so its not-found or mapped errors
            // surface before the POST is sent.
            getWebClient().doPost(getNMResource().getClearAllPoliciesUri());
        } catch (IllegalStateException e) {
            throw new ResourceNotFoundException(e);
        }
    }

    public void updatePolicy(String domainid, int policyid,int powerlimit) throws ResourceRequestException {
        // Only the supplier's URI is used below, and get() is never called on it, so the node
        // manager body is not read for a patch.
        ComputerSystemResource systemResource = getInternalSystemResource.apply();
        NMPolicyRequest request = new NMPolicyRequest();
        request.setDomainID(domainid).setPolicyID(policyid).setPowerLimit(powerlimit);
        try {
            logger.debug("Update policy uri: {}", systemResource.getNodeManagerResourceSupplier().getUri());
            getWebClient().doPatch(systemResource.getNodeManagerResourceSupplier().getUri(), request);
        } catch (IllegalStateException e) {
            throw new ResourceNotFoundException(e);
        }
    }

    /**
     * Lets the field's lambda declare the checked ResourceRequestException, which the standard
     * java.util.function.Supplier cannot.
     */
    @FunctionalInterface
    private interface CheckedFunction<T> {
        T apply() throws ResourceRequestException;
    }
}
