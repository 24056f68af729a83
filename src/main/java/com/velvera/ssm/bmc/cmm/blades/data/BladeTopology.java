/*
 * Holds the list of Blades, storing and returning the caller's own list reference.
 */
package com.velvera.ssm.bmc.cmm.blades.data;

import java.util.List;

public class BladeTopology {
    private List<Blade> blades;

    public List<Blade> getBlades() {
        return blades;
    }

    public void setBlades(List<Blade> blades) {
        this.blades = blades;
    }
}
