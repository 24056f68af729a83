/*
 * Holds a shared sensor name string for the Redfish sensor code.
 */
package com.velvera.ssm.redfish.sensor;

public interface Constants {
    public static final String CHASSIS_INTRUSION_NAME   = "Chassis Intru" ;
}
