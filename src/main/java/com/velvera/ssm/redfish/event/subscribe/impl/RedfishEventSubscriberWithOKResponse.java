/*
 * Stub subscriber that never contacts a controller and reports success for every call. Each
 * response is built by getResponse with ID "1", status OK and a message detail. Subscribe returns
 * the path of subscription 1, and the other methods return "OK". unsubscribeAll returns true, and
 * unsubscribeWithContext does nothing. The controller provider is a static field, so a provider
 * set through setControllerProvider applies to all instances.
 */
package com.velvera.ssm.redfish.event.subscribe.impl;

import static com.velvera.ssm.redfish.event.subscribe.StatusEnum.OK;

import com.velvera.ssm.redfish.RedfishResourceControllerProvider;
import com.velvera.ssm.redfish.event.subscribe.RedfishEventSubscriber;
import com.velvera.ssm.redfish.event.subscribe.RedfishResponseDetail;
import com.velvera.ssm.redfish.event.subscribe.RedfishSubscribeBody;
import com.velvera.ssm.redfish.event.subscribe.RedfishSubscribeResponse;
import com.velvera.ssm.redfish.event.subscribe.StatusEnum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RedfishEventSubscriberWithOKResponse implements RedfishEventSubscriber {
    private static final String OKMSG = "OK";
    protected static RedfishResourceControllerProvider resourceCtrlProvider
        = RedfishResourceControllerProvider.get();
    private static Logger logger = LoggerFactory.getLogger(RedfishEventSubscriberWithOKResponse.class);

    @Override
    public RedfishSubscribeResponse subscribe(String ipmiIP, String ipmiID, String ipmiPwd,
                                              RedfishSubscribeBody subscribeBody) {
        logger.info("##### subscribe and return fake response ######");
        // The ID and the subscription path are fixed, so every subscribe call reports the same
        // subscription whatever body is given.
        return getResponse("1", OK, "/redfish/v1/EventService/Subscriptions/1");
    }

    @Override
    public RedfishSubscribeResponse unsubscribe(String ipmiIP, String ipmiID, String ipmiPwd, int subscribeID) {
        return getResponse("1", OK, OKMSG);
    }

    @Override
    public RedfishSubscribeResponse unsubscribe(String ipmiIP, String ipmiID, String ipmiPwd, String destination) {
        // The destination is ignored, and the call is routed to the ID overload with ID 1, which
        // returns the same OK response.
        return unsubscribe(ipmiIP, ipmiID, ipmiPwd, 1);
    }

    @Override
    public RedfishSubscribeResponse isSubscribed(String ipmiIP, String ipmiID, String ipmiPwd,
                                                 String destination) {
        return getResponse("1", OK, OKMSG);
    }

    @Override
    public boolean unsubscribeAll(String ipmiIP, String iMCPID, String iMCPPassword) {
        return true;
    }

    @Override
    public void unsubscribeWithContext(String ipmiIP, String ipmiID, String ipmiPwd, String context) {
    }

    /**
     * Detail whose string form is just the message; the private constructor means only the
     * enclosing class creates it.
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
     * Package-private so that code in this package, such as tests, can swap the shared provider;
     * the new provider replaces the old one for every instance.
     */
    static void setControllerProvider(RedfishResourceControllerProvider provider) {
        resourceCtrlProvider = provider;
    }

    /**
     * Builds a new response object on each call, so callers never share or change one another's
     * result.
     */
    private static RedfishSubscribeResponseImpl getResponse(String id, StatusEnum statusType,
                                                            String detailMessage) {
        RedfishSubscribeResponseImpl response = new RedfishSubscribeResponseImpl();
        response.setId(id);
        response.setStatus(statusType);
        response.setDetail(new RedfishResponseDetailImpl(detailMessage));
        return response;
    }

}
