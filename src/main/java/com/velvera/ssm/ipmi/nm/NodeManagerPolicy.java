/*
 * Mutable holder for one power policy's settings, in which every setter returns the same instance
 * so a policy can be built in one chained expression, such as new
 * NodeManagerPolicy().setPolicyID(1).setEnabled(true). No value is checked, so negatives or
 * out-of-range numbers are stored as given, and an unset field reads as 0 or false.
 */
package com.velvera.ssm.ipmi.nm;

public class NodeManagerPolicy {
    private int policyID;
    private boolean enabled;
    /**
     * Stored as a single byte whose bits this class never reads or interprets; callers decide what
     * each bit means.
     */
    private byte policyExceptionActions;
    private int policyTriggerLimit;
    private int powerLimit;
    private int statReportingPeriod;
    private int correctionTimeLimit;

    public int getPolicyID() {
        return policyID;
    }

    /**
     * Returning this instead of void is what makes chaining work, and every other setter here
     * follows the same pattern.
     */
    public NodeManagerPolicy setPolicyID(int policyID) {
        this.policyID = policyID;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public NodeManagerPolicy setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public byte getPolicyExceptionActions() {
        return policyExceptionActions;
    }

    public NodeManagerPolicy setPolicyExceptionActions(byte policyExceptionActions) {
        this.policyExceptionActions = policyExceptionActions;
        return this;
    }

    public int getPolicyTriggerLimit() {
        return policyTriggerLimit;
    }

    public NodeManagerPolicy setPolicyTriggerLimit(int policyTriggerLimit) {
        this.policyTriggerLimit = policyTriggerLimit;
        return this;
    }

    public int getPowerLimit() {
        return powerLimit;
    }

    public NodeManagerPolicy setPowerLimit(int powerLimit) {
        this.powerLimit = powerLimit;
        return this;
    }

    public int getStatReportingPeriod() {
        return statReportingPeriod;
    }

    public NodeManagerPolicy setStatReportingPeriod(int statReportingPeriod) {
        this.statReportingPeriod = statReportingPeriod;
        return this;
    }

    public int getCorrectionTimeLimit() {
        return correctionTimeLimit;
    }

    public NodeManagerPolicy setCorrectionTimeLimit(int correctionTimeLimit) {
        this.correctionTimeLimit = correctionTimeLimit;
        return this;
    }
}
