/*
 * Node Manager command set on a BMC. It reads the version, capabilities, statistics and self-test
 * result, and it adds, updates, reads, deletes or clears power policies addressed by domain and
 * policy id. Each call may throw BMCCommandRequestException.
 */
package com.velvera.ssm.bmc.nm;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.ipmi.nm.NMCapabilitiesBean;
import com.velvera.ssm.ipmi.nm.NMStatisticsBean;
import com.velvera.ssm.ipmi.nm.NodeManagerPolicy;

public interface NMCommand extends BMCCommand {

    void clearPolicies() throws BMCCommandRequestException;

    String getVersion() throws BMCCommandRequestException;

    String getFirmwareVersion() throws BMCCommandRequestException;

    NMCapabilitiesBean getNMCapabilities() throws BMCCommandRequestException;

    NMStatisticsBean getNMStatistics() throws BMCCommandRequestException;

    String getSelfTestResult() throws BMCCommandRequestException;

    /**
     * Differs from addPolicy by also taking the enabled flag; the limit, correction time and
     * reporting period are plain ints.
     */
    void updatePolicy(int aDomainId, int aPolicyId, int aLimiit, int aCorrectionTime, int aReportingPeriod,
            boolean aIsEnabled) throws BMCCommandRequestException;

    void deletePolicy(int aDomainID, int aPolicyID) throws BMCCommandRequestException;

    /**
     * Returns the domain number for a policy id given on its own.
     */
    int getDomainNumber(int aPolicyId) throws BMCCommandRequestException;

    NodeManagerPolicy getNMPolicy(int aDomainID, int aPolicyID) throws BMCCommandRequestException;

    void addPolicy(int aDomainId, int aPolicyId, int aLimiit, int aCorrectionTime, int aReportingPeriod)
            throws BMCCommandRequestException;

    String getVersionType(String verStr) throws BMCCommandRequestException;
}
