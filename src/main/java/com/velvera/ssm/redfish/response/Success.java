package com.velvera.ssm.redfish.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Success {
    @JsonProperty("code")
    private String code;

    @JsonProperty("Message")
    private String message;

    @JsonProperty("@Message.ExtendedInfo")
    private List<ExtendedInfo> extendedInfo;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
