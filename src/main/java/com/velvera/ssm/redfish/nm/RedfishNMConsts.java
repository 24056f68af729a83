/*
 * Holds a fixed domain label and a policy identifier as shared constants.
 */
package com.velvera.ssm.redfish.nm;

public class RedfishNMConsts {
    public static final String ENTIRE_PLATFORM = "Entire platform";
    public static final int POLICYID = 1;
}
