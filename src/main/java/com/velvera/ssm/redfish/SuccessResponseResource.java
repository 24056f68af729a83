/*
 * Holds a response body's "Success" object and exposes its code and message directly.
 */
package com.velvera.ssm.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.velvera.ssm.redfish.response.Success;

public class SuccessResponseResource {
  @JsonProperty("Success")
  private Success success = new Success();

  public Success getSuccess() {
    return success;
  }
  public String getCode() {
    return success.getCode();
  }
  public String getMessage() {
    return success.getMessage();
  }
}
