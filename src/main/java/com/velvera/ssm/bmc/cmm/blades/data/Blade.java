/*
 * Mutable bean for one blade in a BladeTopology, holding its location, model, presence state and
 * Nodes. Setters store the given references, so the nodes list is shared with the caller, and
 * fields stay null until set.
 */
package com.velvera.ssm.bmc.cmm.blades.data;

import java.util.List;

public class Blade {
    private String location;
    private String model;
    private List<Node> nodes;
    private CmmBladeState state;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public List<Node> getNodes() {
        return nodes;
    }

    public void setNodes(List<Node> nodes) {
        this.nodes = nodes;
    }

    public CmmBladeState getState() {
        return state;
    }

    public void setState(CmmBladeState state) {
        this.state = state;
    }
}
