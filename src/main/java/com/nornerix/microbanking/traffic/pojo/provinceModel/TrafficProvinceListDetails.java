/*
 * Serializable holder of one name string for a province entry, set once in the constructor.
 */
package com.nornerix.microbanking.traffic.pojo.provinceModel;

import java.io.Serializable;

public class TrafficProvinceListDetails implements Serializable {
    private String name;

    public TrafficProvinceListDetails(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
