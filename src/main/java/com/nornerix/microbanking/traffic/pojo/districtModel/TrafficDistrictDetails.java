/*
 * Serializable holder of one display string for a district entry, set once in the constructor.
 */
package com.nornerix.microbanking.traffic.pojo.districtModel;

import java.io.Serializable;

public class TrafficDistrictDetails implements Serializable {
    private String display;

    public TrafficDistrictDetails(String display) {
        this.display = display;
    }

    public String getDisplay() {
        return display;
    }
}
