/*
 * JSON request body carrying the "MemoryHealthCompNext" value, which Jackson omits when it is
 * null.
 */
package com.velvera.ssm.redfish.oem;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class SetMemoryHealthCompRequest {

	@JsonProperty("MemoryHealthCompNext")
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String memoryHealthCompNext;

	public void setMemoryHealthCompNext(String memoryHealthCompNextStatus) {
		this.memoryHealthCompNext = memoryHealthCompNextStatus;
	}

	@JsonIgnore
	public String getMemoryHealthCompNext() {
		return memoryHealthCompNext;
	}
}
