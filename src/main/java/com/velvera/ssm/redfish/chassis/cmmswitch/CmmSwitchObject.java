package com.velvera.ssm.redfish.chassis.cmmswitch;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An entry of the "Switches" array of a switch collection. No property of it is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CmmSwitchObject {
}
