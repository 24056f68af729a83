package com.velvera.ssm.redfish.eventservice;

import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

/**
 * Thrown when the number of simultaneous subscriptions
 * exceeding the limit of the implementation.
 */
public class SubscriptionFullException extends ResourceRequestException {

    private static final long serialVersionUID = 1L;
    
    public SubscriptionFullException(String eMsg) {
        super(eMsg);
    }
}
