/*
 * Contract for managing Redfish event subscriptions on a remote management controller, reached by
 * IP address and credentials. Subscriptions are created from a body, removed by numeric ID,
 * destination, context or all at once, and queried by destination.
 */
package com.velvera.ssm.redfish.event.subscribe;

public interface RedfishEventSubscriber {
    public RedfishSubscribeResponse subscribe(String ipmiIP, String ipmiID, String ipmiPwd,
                                              RedfishSubscribeBody subscribeBody);

    public RedfishSubscribeResponse unsubscribe(String ipmiIP, String ipmiID, String ipmiPwd, int subscribeID);

    public RedfishSubscribeResponse unsubscribe(String ipmiIP, String ipmiID, String ipmiPwd, String destination);

    public void unsubscribeWithContext(String ipmiIP, String ipmiID, String ipmiPwd, String context);

    public RedfishSubscribeResponse isSubscribed(String ipmiIP, String ipmiID, String ipmiPwd, String destination);

    public boolean unsubscribeAll(String ipmiIP, String iMCPID, String iMCPPassword);
}
