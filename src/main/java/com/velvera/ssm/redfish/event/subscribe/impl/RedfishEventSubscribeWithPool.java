/*
 * Runs subscribe, unsubscribe and lookup operations against a BMC's Redfish event service and
 * wraps each outcome in a response that carries an id, a status and a detail message. Every public
 * method first builds a fresh controller from the given IP, id and password through the shared
 * provider. Subscribe and isSubscribed then pass that controller to the factory to get a
 * SubscribeStrategy, while the unsubscribe methods call the controller directly. Failures become
 * NOK or UNKNOWN responses whose detail is the root cause's stack trace message, or a logged
 * warning for the bulk methods.
 */
package com.velvera.ssm.redfish.event.subscribe.impl;

import static com.velvera.ssm.redfish.event.subscribe.StatusEnum.NOK;
import static com.velvera.ssm.redfish.event.subscribe.StatusEnum.OK;
import static com.velvera.ssm.redfish.event.subscribe.StatusEnum.UNKNOWN;

import com.google.common.base.Throwables;
import com.intel.podm.client.resources.EventSubscriptionResource;
import com.intel.podm.client.resources.MembersListResource;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.common.types.Ref;
import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.BmcProtocol;
import com.velvera.ssm.exception.Errors;
import com.velvera.ssm.redfish.RedfishResourceControllerProvider;
import com.velvera.ssm.redfish.event.subscribe.RedfishEventSubscriber;
import com.velvera.ssm.redfish.event.subscribe.RedfishResponseDetail;
import com.velvera.ssm.redfish.event.subscribe.RedfishSubscribeBody;
import com.velvera.ssm.redfish.event.subscribe.RedfishSubscribeResponse;
import com.velvera.ssm.redfish.event.subscribe.StatusEnum;
import com.velvera.ssm.redfish.event.subscribe.SubscribeStrategy;
import com.velvera.ssm.redfish.eventservice.RedfishEventServiceResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RedfishEventSubscribeWithPool implements RedfishEventSubscriber {
    private static final String UNSUBSCRIBE_FAILED = "Unsubscribe {} failed";
    private static final String OKMSG = "OK";
    private static final String NOID = "";
    /**
     * Static and shared by all instances, so setControllerProvider replaces it for every instance
     * at once.
     */
    protected static RedfishResourceControllerProvider resourceCtrlProvider
        = RedfishResourceControllerProvider.get();
    private static Logger logger = LoggerFactory.getLogger(RedfishEventSubscribeWithPool.class);
    /**
     * Held per instance and replaceable through setSubscribeStrategyFactory.
     */
    private RedfishSubscribeFactory subscribeStrategyFactory = RedfishSubscribeFactory.get();

    /**
     * Each call builds a new REDFISH config, and the provider turns it into the event service
     * controller.
     */
    private static RedfishEventServiceResourceController initResourceController(String ipmiIP, String ipmiID,
                                                                               String ipmiPwd) {
        BmcInterfaceConfig config =
            BmcInterfaceConfig.custom()
                .withIp(ipmiIP)
                .withId(ipmiID)
                .withPasswd(ipmiPwd)
                .withProtocol(BmcProtocol.REDFISH)
                .build();
        return resourceCtrlProvider.provide(RedfishEventServiceResourceController.class, config);
    }

    @Override
    public RedfishSubscribeResponse subscribe(String ipmiIP, String ipmiID, String ipmiPwd,
                                              RedfishSubscribeBody subscribeBody) {
        RedfishEventServiceResourceController controller = initResourceController(ipmiIP, ipmiID, ipmiPwd);
        SubscribeStrategy strategy = subscribeStrategyFactory.create(controller);
        try {
            URI uri = strategy.addSubscription(subscribeBody);
            // The id is the text after the last slash, so /redfish/v1/EventService/Subscriptions/3
            // gives 3. A URI with no slash yields the whole string, since lastIndexOf returns -1.
            String id = uri.toString().substring(uri.toString().lastIndexOf("/") + 1);
            return getResponse(id, OK, uri.toString());
        } catch (ResourceRequestException | IllegalArgumentException e) {
            return getResponse(NOID, NOK, errorMsgHandler(e));
        }
    }

    @Override
    public RedfishSubscribeResponse unsubscribe(String ipmiIP, String ipmiID, String ipmiPwd, int subscribeID) {
        RedfishEventServiceResourceController controller = initResourceController(ipmiIP, ipmiID, ipmiPwd);
        // The controller deletes by string id, so the int is converted, and the same text goes
        // into the response.
        String id = String.valueOf(subscribeID);
        try {
            controller.deleteSubscription(id);
            return getResponse(id, OK, OKMSG);
        } catch (ResourceRequestException e) {
            return getResponse(id, NOK, errorMsgHandler(e));
        }
    }

    @Override
    public RedfishSubscribeResponse unsubscribe(String ipmiIP, String ipmiID, String ipmiPwd, String destination) {
        RedfishEventServiceResourceController controller = initResourceController(ipmiIP, ipmiID, ipmiPwd);
        Optional<String> subscriptionId = Optional.empty();
        try {
            // Looks up with flag false straight on the controller, bypassing the strategy that
            // isSubscribed uses.
            subscriptionId = controller.getIdByDestination(destination, false);
        } catch (ResourceRequestException e) {
            return getResponse(NOID, NOK, errorMsgHandler(e));
        }

        if (subscriptionId.isPresent()) {
            String id = subscriptionId.get();
            // Deletion reuses the by-id overload, which builds a second controller. The found id
            // must parse as an int, or Integer.valueOf throws NumberFormatException.
            return unsubscribe(ipmiIP, ipmiID, ipmiPwd, Integer.valueOf(id));
        }

        // Having no subscription for the destination counts as success, because there is nothing
        // to remove.
        return getResponse(NOID, OK, OKMSG);
    }

    @Override
    public RedfishSubscribeResponse isSubscribed(String ipmiIP, String ipmiID, String ipmiPwd,
                                                 String destination) {

        RedfishEventServiceResourceController controller = initResourceController(ipmiIP, ipmiID, ipmiPwd);
        SubscribeStrategy strategy = subscribeStrategyFactory.create(controller);
        Optional<String> subscriptionId = Optional.empty();
        try {
            subscriptionId = strategy.getSubscribeId(destination);
        } catch (ResourceRequestException e) {
            // A failed lookup gives UNKNOWN rather than NOK, since it cannot tell whether a
            // subscription exists.
            return getResponse(NOID, UNKNOWN, errorMsgHandler(e));
        }
        if (subscriptionId.isPresent()) {
            return getResponse(subscriptionId.get(), OK, OKMSG);
        }
        // NOK here means not subscribed, and the detail still reads OK because the lookup itself
        // worked.
        return getResponse(NOID, NOK, OKMSG);
    }

    /**
     * Package-private, so the strategy factory can be swapped for this instance.
     */
    void setSubscribeStrategyFactory(RedfishSubscribeFactory factory) {
        subscribeStrategyFactory = factory;
    }

    @Override
    public boolean unsubscribeAll(String ipmiIP, String ipmiID, String ipmiPwd) {
        RedfishEventServiceResourceController controller = initResourceController(ipmiIP, ipmiID, ipmiPwd);
        try {
            MembersListResource members = controller.getSubscriptionsMembersList();
            // Deletes members in list order. The first failure stops the loop and returns false,
            // leaving earlier deletions in place, and an empty list returns true.
            for (ODataId dataId : members.getMembers()) {
                controller.deleteResource(dataId.toUri());
            }
            return true;
        } catch (ResourceRequestException e) {
            logger.warn(UNSUBSCRIBE_FAILED, ipmiIP, e);
        }
        return false;
    }

    /**
     * Holds a detail message, and its toString returns the message itself.
     */
    public static class RedfishResponseDetailImpl implements RedfishResponseDetail {
        private String message;

        private RedfishResponseDetailImpl(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return this.message;
        }
    }

    /**
     * Replaces the shared provider that initResourceController uses in all instances.
     */
    static void setControllerProvider(RedfishResourceControllerProvider provider) {
        resourceCtrlProvider = provider;
    }

    /**
     * Builds the response used by every single-subscription method, with an empty id (NOID) when
     * none is known.
     */
    private static RedfishSubscribeResponseImpl getResponse(String id, StatusEnum statusType,
                                                            String detailMessage) {
        RedfishSubscribeResponseImpl response = new RedfishSubscribeResponseImpl();
        response.setId(id);
        response.setStatus(statusType);
        response.setDetail(new RedfishResponseDetailImpl(detailMessage));
        return response;
    }

    @Override
    public void unsubscribeWithContext(String ipmiIP, String ipmiID, String ipmiPwd, String context) {
        RedfishEventServiceResourceController controller = initResourceController(ipmiIP, ipmiID, ipmiPwd);

        try {
            MembersListResource members = controller.getSubscriptionsMembersList();
            // Each member is fetched and checked on its own, and removeSubscription logs and skips
            // failures, so one bad member does not stop the rest. Only a failure to list the
            // members is logged here.
            members.getMembers().stream()
                   .forEach(oDataId -> removeSubscription(controller, context, oDataId));
        } catch (ResourceRequestException e) {
            logger.warn(UNSUBSCRIBE_FAILED, ipmiIP, e);
        }
    }

    private void removeSubscription(RedfishEventServiceResourceController controller, String context,
                                    ODataId dataId) {
        try {
            EventSubscriptionResource subscription =
                controller.getSubscriptionWithURI(dataId.toUri().toString());
            Ref<String> refContext = subscription.getContext();
            // Subscriptions with an unassigned context are kept, and only an exact, case-sensitive
            // match is deleted.
            if (refContext.isAssigned() && refContext.get().equals(context)) {
                controller.deleteResource(dataId.toUri());
            }
        } catch (ResourceRequestException e) {
            logger.warn(UNSUBSCRIBE_FAILED, dataId.toUri(), e);
        }
    }

    /**
     * Reduces the exception to its root cause, so the detail shows the underlying error rather
     * than its wrappers.
     */
    private static String errorMsgHandler(Throwable e) {
        Throwable rootCause = Throwables.getRootCause(e);
        return Errors.getStackTraceMessage(rootCause);
    }

}
