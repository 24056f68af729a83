/*
 * Immutable holder of the address, login id, password and protocol used to reach a BMC. Instances
 * come from Builder, obtained through custom, or from clone; the private constructor makes no
 * checks, so fields never set stay null.
 */
package com.velvera.ssm.bmc;

import java.io.Serializable;

public class BmcInterfaceConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String ip;
    private final String id;
    private final String passwd;
    private final BmcProtocol protocol;

    private BmcInterfaceConfig(String ip, String id, String passwd, BmcProtocol protocol) {
        this.ip = ip;
        this.id = id;
        this.passwd = passwd;
        this.protocol = protocol;
    }

    public static Builder custom() {
        return new Builder();
    }

    /**
     * Static copy, not Object.clone: clone(c, KCS) keeps c's ip, id and password with KCS as
     * protocol, and c is unchanged.
     */
    public static BmcInterfaceConfig clone(BmcInterfaceConfig src, BmcProtocol protocol) {
        return new BmcInterfaceConfig(src.ip, src.id, src.passwd, protocol);
    }

    public String getIp() {
        return ip;
    }

    public String getId() {
        return id;
    }

    public String getPasswd() {
        return passwd;
    }

    public BmcProtocol getProtocol() {
        return protocol;
    }

    public static class Builder {
        private String ip;
        private String id;
        private String passwd;
        /**
         * AUTO applies when withProtocol is never called.
         */
        private BmcProtocol protocol = BmcProtocol.AUTO;

        private Builder() {
        }

        public Builder withIp(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder withId(String id) {
            this.id = id;
            return this;
        }

        public Builder withPasswd(String passwd) {
            this.passwd = passwd;
            return this;
        }

        public Builder withProtocol(BmcProtocol protocol) {
            this.protocol = protocol;
            return this;
        }

        /**
         * Each call builds a new config from the current values, so later with-calls do not alter
         * configs already built.
         */
        public BmcInterfaceConfig build() {
            return new BmcInterfaceConfig(ip, id, passwd, protocol);
        }
    }
}
