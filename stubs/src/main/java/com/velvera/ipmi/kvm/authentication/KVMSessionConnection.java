/*
 * Stand-in for the IPMI library's KVM session login (com.velvera.ipmi.kvm.authentication), which is not available
 * here. It contacts no BMC: the login user is the account it was given.
 */
package com.velvera.ipmi.kvm.authentication;

public class KVMSessionConnection {
    private final KVMUser loginUser;

    public KVMSessionConnection(String ip, String user, String passwd) {
        if (ip == null || ip.isEmpty() || user == null || user.isEmpty()) {
            throw new IllegalArgumentException("KVM login needs an address and a user");
        }
        this.loginUser = new KVMUser(user, passwd);
    }

    public KVMUser getLoginUser() {
        return loginUser;
    }
}
