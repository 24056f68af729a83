package com.velvera.ssm.redfish.chassis.cmmswitch;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** No property of a switch entry is read. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CmmSwitchObject {
}
