/*
 * Stand-in for the IPMI library's KVM login user (com.velvera.ipmi.kvm.authentication), which is not available here.
 */
package com.velvera.ipmi.kvm.authentication;

public class KVMUser {
    private final String username;
    private final String password;

    public KVMUser(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
