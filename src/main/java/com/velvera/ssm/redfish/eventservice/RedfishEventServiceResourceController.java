package com.velvera.ssm.redfish.eventservice;

import com.google.common.base.Throwables;
import com.intel.podm.client.events.EventSubscribeRequest;
import com.intel.podm.client.redfish.response.RedfishClientException;
import com.intel.podm.client.resources.EventSubscriptionResource;
import com.intel.podm.client.resources.MembersListResource;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.State;
import com.intel.podm.common.types.Status;
import com.intel.podm.common.types.redfish.RedfishErrorResponse;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;
import java.util.Optional;

/**
 * Provides access to Event Service resource.
 */
public class RedfishEventServiceResourceController extends AbstractResourceController<RedfishEventServiceResourceController> {

    /**
     * A method to add event subscription.
     * @param subReq Event subscription request. Contains all subscription
     * information needing to be registered with BMC.
     * @return event subscription server URI.
     */
    public URI addSubscription(EventSubscribeRequest subReq) throws ResourceRequestException {
        try {
            return getWebClient().doPost(
                URI.create("/redfish/v1/EventService/Subscriptions"),
                subReq
            );
        }
        catch (ResourceRequestException error) {
            // Throw SubscriptionFullException when the number of simultaneous
            // subscriptions exceeds the limit of the implementation.
            throw convertException(error);
        }
    }

    /**
     * Only the one Redfish message below is mapped to SubscriptionFullException. Any other error
     * is returned unchanged, including one whose root cause is not a RedfishClientException or
     * whose extended info is empty.
     */
    private ResourceRequestException convertException(ResourceRequestException error) {        
        // The Redfish client error may be wrapped several levels deep, so the root cause is
        // examined rather than the caught exception.
        Throwable rootCause = Throwables.getRootCause(error);
        if (rootCause instanceof RedfishClientException) {         
            // get error message
            RedfishClientException redfishClientException = (RedfishClientException)rootCause;
            RedfishErrorResponse redfishErrorResponse = redfishClientException.getExternalServiceError().getRedfishErrorResponse();

            // With no extended info the message stays empty, so the exact-match check below fails
            // and the original error is kept.
            String message = "";
            // Only the first extended-info entry is inspected.
            if (!redfishErrorResponse.getError().getExtendedInfo().isEmpty()) {
                message = redfishErrorResponse.getError().getExtendedInfo().get(0).getMessage();
            }
            // check if exceeds the limit of the implementation.
            if (message.equals("The event subscription failed due to the number of simultaneous subscriptions exceeding the limit of the implementation.")) {
                return new SubscriptionFullException(message);
            }
        }

        return error;
    }

    /**
     * A method to update an event subscription with BMC.
     * @param subReq Event subscription request. Contains all subscription
     * information needing to be updated with BMC.
     */
    public void updateSubscription(String id, EventSubscribeRequest subReq) throws ResourceRequestException {
        // The id is used as the URI as given, so it must be a full resource path, unlike the bare
        // id taken by deleteSubscription.
        getWebClient().doPatch(
            URI.create(id),
            subReq
        );
    }

    /**
     * Delete a subscription with BMC.
     */
    public void deleteSubscription(String subId) throws ResourceRequestException {
        // The trailing slash on the base keeps the collection segment: resolving "3" gives
        // "/redfish/v1/EventService/Subscriptions/3". Without the slash, "Subscriptions" would be
        // replaced.
        deleteResource(URI.create("/redfish/v1/EventService/Subscriptions/").resolve(subId));
    }

    /**
     * Get all event subscription list resource from BMC.
     * @return get subscription list from BMC.
     */
    public MembersListResource getSubscriptionsMembersList() throws ResourceRequestException {
        return getWebClient().doGet(URI.create("/redfish/v1/EventService/Subscriptions"), MembersListResource.class);
    }

    /**
     * Get subscription resource from BMC.
     * @return subscription resource.
     */
    public EventSubscriptionResource getSubscriptionWithURI(String uri) throws ResourceRequestException {
        return getWebClient().doGet(URI.create(uri), EventSubscriptionResource.class);
    }

    /**
     * This overload returns the raw response body as text instead of a parsed resource.
     */
    public String getSubscriptionWithURI(URI uri) throws ResourceRequestException {
        return getWebClient().doGet(uri, String.class);
    }
    
    /**
     * Get subscription resource by subscription id from BMC.
     * @return subscription resource.
     */
    public EventSubscriptionResource getSubscriptionById(String subId) throws ResourceRequestException {
        return getSubscriptionWithURI(URI.create("/redfish/v1/EventService/Subscriptions/").resolve(subId).toString());
    }

    /**
     * Get subscription id from BMC.
     * @return return subscription id of the existing subscription (destination).
     */
    public Optional<String> getIdByDestination(String dest, boolean checkDestStatusIsEnabled) throws ResourceRequestException {
        // get subscription list from BMC.
        MembersListResource idList = getSubscriptionsMembersList();
        // look up each subscription in the list.
        for (ODataId itemId : idList.getMembers()) {
            // Each member costs one GET, and the loop stops at the first match.
            EventSubscriptionResource currentSub = getSubscriptionWithURI(itemId.toUri().toString());
            
            // Destinations are compared as exact strings, so any difference in spelling does not
            // match.
            if (currentSub.getDestination().toString().equals(dest)) {
                // When the status check is off, the first destination match is returned whatever
                // its state.
                if (isStatusEnabled(checkDestStatusIsEnabled, currentSub)) {
                    return Optional.of(currentSub.getId());
                }
            }
        }

        // Cannot find any destination at the list
        return Optional.empty();
    }

    /**
     * Get an assignable subscription id from BMC
     * @return id of a disable subscription
     * @throws ResourceRequestException if there got unexpected error
     */
    public String getAssignableSubscriptionId() throws ResourceRequestException{
        // Returns the first subscription whose status is DISABLED. If none is found, it throws the
        // same SubscriptionFullException message used by convertException.
        MembersListResource idList = getSubscriptionsMembersList();

        for (ODataId itemId : idList.getMembers()) {
            EventSubscriptionResource currentSub = getSubscriptionWithURI(itemId.toUri().toString());
            
            // The status is read only when assigned, so a subscription without a status is never
            // picked.
            if (currentSub.getStatus().isAssigned() && currentSub.getStatus().get().getState() == State.DISABLED) {
                // find one sub is disabled, return that id
                return currentSub.getId();
            }
        }

        // otherwise throw exception when subscription is full.
        throw new SubscriptionFullException("The event subscription failed due to the number of simultaneous subscriptions exceeding the limit of the implementation.");
    }

    /**
     * If the flag is false, this always returns true. With the check on, a missing status counts
     * as not enabled, and only State.ENABLED passes.
     */
    private boolean isStatusEnabled(boolean checkDestStatusIsEnabled, EventSubscriptionResource currentSub) {
        if (checkDestStatusIsEnabled == false) {
            // no need to check the status, it means the destination alway exist.
            return true;
        }

        // otherwise, we need to check the status is enabled.
        Ref<Status> statusRef = currentSub.getStatus(); 
        if (! statusRef.isAssigned()) {
            // status does NOT exist, this destination is disabled.
            return false;
        }

        // status exists, check whether it is enabled.
        Status status = statusRef.get();
        return (status.getState() == State.ENABLED);
    }
}
