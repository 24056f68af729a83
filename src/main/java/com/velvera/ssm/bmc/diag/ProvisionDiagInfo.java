package com.velvera.ssm.bmc.diag;

/**
 * The provisioning diagnostics a BMC keeps. They are served over IPMI only; the Redfish command passes them through.
 */
public class ProvisionDiagInfo {
}
