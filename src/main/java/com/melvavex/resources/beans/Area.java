/*
 * Holds one name that starts as an empty string, so the getter returns non-null until null is set.
 */
package com.melvavex.resources.beans;

/**
 * Base of the province, city and county beans of the address pickers.
 */
public class Area {
    private String areaName = "";

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
