/*
 * Declares no members at all; it serves only as a type.
 */
package com.velvera.ssm.redfish.firmware;

public interface UpdateParameter {
}
