/*
 * JSON request body with two optional fields, "MemoryPfaNext" and "AlertId", each left out of the
 * serialized JSON when null.
 */
package com.velvera.ssm.redfish.oem;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class SetMemoryPFARequest {

	@JsonProperty("MemoryPfaNext")
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String memoryPfaNext;

	@JsonProperty("AlertId")
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private Integer alertId;

	public void setMemoryPfaNext(String support) {
		this.memoryPfaNext = support;
	}

	@JsonIgnore
	public String isMemoryPfaSupported() {
		return memoryPfaNext;
	}

	public Integer getAlertId() {
		return alertId;
	}

	public void setAlertId(Integer alertId) {
		this.alertId = alertId;
	}
}
