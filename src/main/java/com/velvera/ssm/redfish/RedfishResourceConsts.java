/*
 * Names of the Managers and Systems collections as they appear in Redfish paths.
 */
package com.velvera.ssm.redfish;

public interface RedfishResourceConsts {
    public static final String MANAGERS = "Managers";
    public static final String SYSTEMS = "Systems";
}
