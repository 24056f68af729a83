package com.velvera.ssm.redfish.response;

/**
 * Contains many constant strings necessary for servicing responses in the redfish-client.
 */
public interface RedfishResponseConsts {
    String REPLY_INFO_FORMRAT = "Service replied with %s";
    String STATUS_NOT_SUPPORT_INFO_FORMAT = "HTTP Status Code %s is not supported!";
}
