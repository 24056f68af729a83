/*
 * JSON shape of a virtual media connection, built through setters that return the same instance so
 * calls chain, e.g. new VirtualMediaConfig().setHost(h).setPath(p).
 */
package com.velvera.ssm.redfish.vm;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class VirtualMediaConfig {
    @JsonProperty("Host")
    private String host;
    @JsonProperty("Path")
    private String path;
    /**
     * Username and Password are left out of the JSON when null, while Host and Path are always
     * written, as null when unset; the key here is Username, not the UserName used by
     * MountIsoParameters.
     */
    @JsonProperty("Username")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String username;
    @JsonProperty("Password")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String password;

    public String getHost() {
        return host;
    }

    public VirtualMediaConfig setHost(String host) {
        this.host = host;
        return this;
    }

    public String getPath() {
        return path;
    }

    public VirtualMediaConfig setPath(String path) {
        this.path = path;
        return this;
    }

    public String getUsername() {
        return username;
    }

    public VirtualMediaConfig setUsername(String username) {
        this.username = username;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public VirtualMediaConfig setPassword(String password) {
        this.password = password;
        return this;
    }
}
