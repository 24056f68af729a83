/*
 * Request body for the insert-media action: VirtualMediaResourceController.mountIso posts an
 * instance as JSON, after the constructor or setters fill the three keys.
 */
package com.velvera.ssm.redfish.vm;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Class-level NON_NULL drops any null field from the JSON, so passing null userName and password
 * sends only Image.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MountIsoParameters {
    @JsonProperty("Image")
    private String image;
    @JsonProperty("UserName")
    private String userName;
    @JsonProperty("Password")
    private String password;

    public MountIsoParameters(String image, String userName, String password) {
        this.image = image;
        this.userName = userName;
        this.password = password;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getImage() {
        return image;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
