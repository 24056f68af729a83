/*
 * Gathers the parameters of a file action (image URL, transfer protocol, auth token, host object
 * id and IPMI login) through chained setters, after which create() checks that the required ones
 * are present. Equality and hashing are value based over the same set of fields, leaving out the
 * host object id. toString masks the token, user name and password so the object can be logged.
 */
package com.velvera.ssm.redfish.file;

import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.BmcProtocol;
import com.velvera.ssm.exception.UnhandledException;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class FileActionRequest implements Serializable {

    private static final long serialVersionUID = 1L;
    private String mImageUrl;
    private String mTransferProtocol;
    private String mAuthToken;
    private Integer mHostObjectId;
    /**
     * Built by withIpmiConfig from address, user name and password, always with BmcProtocol.AUTO.
     */
    private BmcInterfaceConfig mBmcConfig;

    /**
     * Each setter stores its value and returns this so calls can be chained before create().
     */
    public FileActionRequest atImageUrl(String aImageUrl) {
        mImageUrl = aImageUrl;
        return this;
    }

    public FileActionRequest useTransferProtocol(String aTransferProtocol) {
        mTransferProtocol = aTransferProtocol;
        return this;
    }

    public FileActionRequest withAuthToken(String aAuthToken) {
        mAuthToken = aAuthToken;
        return this;
    }

    public FileActionRequest forHost(Integer aHostObjectId) {
        mHostObjectId = aHostObjectId;
        return this;
    }

    public FileActionRequest withIpmiConfig(String ipmiAddress, String username, String password) {
        mBmcConfig = BmcInterfaceConfig.custom().withIp(ipmiAddress).withId(username).withPasswd(password)
                .withProtocol(BmcProtocol.AUTO).build();
        return this;
    }

    /**
     * Throws UnhandledException for the first missing required value in the order checked;
     * mHostObjectId is not required. Returns this same instance, not a copy.
     */
    public FileActionRequest create() {
        if (null == mTransferProtocol) {
            throw new UnhandledException("TransferProtocol is empty");
        }
        if (null == mImageUrl) {
            throw new UnhandledException("ImageUrl is empty");
        }
        if (null == mAuthToken) {
            throw new UnhandledException("AuthToken is empty");
        }
        if (null == mBmcConfig) {
            throw new UnhandledException("IpmiConifg is empty");
        }
        // These guard against null arguments passed to withIpmiConfig, which stores them without
        // checking.
        if (null == mBmcConfig.getIp()) {
            throw new UnhandledException("IpmiConifg.IP is empty");
        }
        if (null == mBmcConfig.getId()) {
            throw new UnhandledException("IpmiConifg.UserName is empty");
        }
        if (null == mBmcConfig.getPasswd()) {
            throw new UnhandledException("IpmiConifg.Password is empty");
        }

        return this;
    }

    public Integer getHostObjectId() {
        return mHostObjectId;
    }

    public String getAuthToken() {
        return mAuthToken;
    }

    public String getTransferProtocol() {
        return mTransferProtocol;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public BmcInterfaceConfig getBmcConfig() {
        return mBmcConfig;
    }

    @Override
    public boolean equals(Object aObj) {
        if (aObj == null) {
            return false;
        }

        if (aObj == this) {
            return true;
        }

        if (!(aObj instanceof FileActionRequest)) {
            return false;
        }

        // Compares auth token, transfer protocol and image URL, then the config's IP, password and
        // user ID; mHostObjectId and the config's protocol do not take part.
        FileActionRequest other = (FileActionRequest) aObj;
        if (!Objects.equals(mAuthToken, other.getAuthToken())) {
            return false;
        }

        if (!Objects.equals(mTransferProtocol, other.getTransferProtocol())) {
            return false;
        }

        if (!Objects.equals(mImageUrl, other.getImageUrl())) {
            return false;
        }

        BmcInterfaceConfig otherConfig = other.getBmcConfig();
        // If either config is null, the two are equal only when both are null.
        if (mBmcConfig == null || otherConfig == null) {
            return mBmcConfig == otherConfig;
        }
        if (!Objects.equals(mBmcConfig.getIp(), otherConfig.getIp())) {
            return false;
        }

        if (!Objects.equals(mBmcConfig.getPasswd(), otherConfig.getPasswd())) {
            return false;
        }

        if (!Objects.equals(mBmcConfig.getId(), otherConfig.getId())) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal requests get equal hash codes; a
        // null config adds no further fields.
        if (mBmcConfig == null) {
            return Arrays.hashCode(new Object[] { mAuthToken, mTransferProtocol, mImageUrl });
        }
        return Arrays.hashCode(new Object[] { mAuthToken, mTransferProtocol, mImageUrl, mBmcConfig.getIp(),
                mBmcConfig.getId(), mBmcConfig.getPasswd() });
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("(TransferProtocol:").append(mTransferProtocol);
        sb.append(", ImageUrl:").append(mImageUrl);
        // The token is always masked; only the config IP and oid are printed as they are.
        sb.append(", AuthToken:").append("******");
        if (null != mBmcConfig) {
            sb.append(", IpmiConfig Ip:").append(mBmcConfig.getIp());
            // Don't print user name and password.
            sb.append(", IpmiConfig Username:").append("******");
            sb.append(", IpmiConfig Password:").append("******");
        } else {
            // In this branch mBmcConfig is null, so the text "null" is appended.
            sb.append(", IpmiConfig: ").append(mBmcConfig);
        }

        sb.append(", oid:").append(mHostObjectId);
        sb.append(")");

        return sb.toString();
    }
}
