/*
 * Mutable bean summarizing a blade for GetBladesInfoCommand; the id is an Integer, so like the
 * name, location and state it stays null until a setter runs.
 */
package com.velvera.ssm.bmc.cmm.blades.data;

public class BladeInfo {
    private Integer id;
    private String name;
    private String location;
    private CmmBladeState state;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public CmmBladeState getState() {
        return state;
    }

    public void setState(CmmBladeState state) {
        this.state = state;
    }
}
