package com.velvera.ssm.bmc.sensor;

/** Redfish reports no smart battery data. */
public class SmartBattery {
}
