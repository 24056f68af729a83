package com.velvera.ssm.bmc.cmm.blades.data;

/**
 * Whether a blade (or blade node) sits in its CMM slot.
 */
public enum CmmBladeState {
    ABSENT,
    PRESENT;

    /**
     * @param state the state the CMM reports, e.g. "Absent"
     * @return ABSENT for "Absent" (any case), PRESENT for any other state
     */
    public static CmmBladeState parse(String state) {
        return "Absent".equalsIgnoreCase(state) ? ABSENT : PRESENT;
    }
}
