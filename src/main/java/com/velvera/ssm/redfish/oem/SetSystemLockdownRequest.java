/*
 * JSON request body holding the "SysLockdownEnabled" flag that is set through setSystemLockdown.
 */
package com.velvera.ssm.redfish.oem;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class SetSystemLockdownRequest {

	/**
	 * A primitive boolean is never null, so NON_NULL never drops it, and a request that was never
	 * set sends false.
	 */
	@JsonProperty("SysLockdownEnabled")
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private boolean sysLockdownEnabled;

	public void setSystemLockdown(boolean isEnable) {
		this.sysLockdownEnabled = isEnable;
	}

	@JsonIgnore
	public boolean isSysLockdownEnabled() {
		return sysLockdownEnabled;
	}
}
