/*
 * Holds the configured list of order-status dictionary entries behind a plain getter and setter
 * that neither check nor copy it.
 */
package com.bravobex.app.config;

import com.lanlador.beautiHouse.system.model.vo.SystemDictionary;

import java.util.List;

public class AppConfig {

    private List<SystemDictionary> orderStatus;

    public List<SystemDictionary> getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(List<SystemDictionary> orderStatus) {
        this.orderStatus = orderStatus;
    }
}
