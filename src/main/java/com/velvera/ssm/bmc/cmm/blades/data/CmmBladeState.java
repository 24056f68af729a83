/*
 * Blade presence; parse maps only "Absent", in any letter case, to ABSENT, and any other text,
 * null included, to PRESENT.
 */
package com.velvera.ssm.bmc.cmm.blades.data;

public enum CmmBladeState {
    ABSENT,
    PRESENT;

    public static CmmBladeState parse(String state) {
        return "Absent".equalsIgnoreCase(state) ? ABSENT : PRESENT;
    }
}
