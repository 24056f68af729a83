/*
 * Outcome status reported by a subscription response.
 */
package com.velvera.ssm.redfish.event.subscribe;

public enum StatusEnum {
    OK,
    NOK,
    UNKNOWN
}
