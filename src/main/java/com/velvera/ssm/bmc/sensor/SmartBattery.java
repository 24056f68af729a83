package com.velvera.ssm.bmc.sensor;

/**
 * A smart battery of a battery backup power unit. Redfish reports none, so it carries no data here.
 */
public class SmartBattery {
}
