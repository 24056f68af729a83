/*
 * Request body carrying one password, written by Jackson under the JSON key "Password" and left
 * out entirely when the value is null.
 */
package com.velvera.ssm.redfish.user;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ChangeBMCPasswordRequest {
	@JsonProperty("Password")
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String password;

	public void setPassword(String password) {
		this.password = password;
	}

	@JsonIgnore
	public String getPassword() {
		return this.password;
	}
}
