/*
 * Jackson fills both private fields through the annotations; note the lowercase "code" beside the
 * capitalised "Message".
 */
package com.velvera.ssm.redfish.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Success {
    @JsonProperty("code")
    private String code;

    @JsonProperty("Message")
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
