/*
 * JSON request body for a factory-default reset, carrying one "Option" field that Jackson omits
 * when it is null.
 */
package com.velvera.ssm.redfish.oem;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ResetFactoryDefaultRequest {

	@JsonProperty("Option")
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String option;

	public void setOption(String option) {
		this.option = option;
	}

	public String getOption()
	{
		return option;
	}
}
