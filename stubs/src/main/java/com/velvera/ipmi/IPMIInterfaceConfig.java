/*
 * Stand-in for the IPMI library's connection settings (com.velvera.ipmi), which is not available here.
 */
package com.velvera.ipmi;

public class IPMIInterfaceConfig {
    private final String ip;
    private final String user;
    private final String password;

    public IPMIInterfaceConfig(String ip, String user, String password) {
        this.ip = ip;
        this.user = user;
        this.password = password;
    }

    public String getIp() {
        return ip;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }
}
