/*
 * Links one city to one service item by their string ids, with slots for the resolved city and
 * item objects. It satisfies IBaseModel through getId, and toString prints every field, nested
 * objects included.
 */
package com.bravobex.city.item.relationship.entity;

import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.objectManager.model.ServiceCategory;
import com.lanlador.beautiHouse.system.model.RegionalInfo;

public class CityItemRelationship implements IBaseModel {

    private Integer id;

    /**
     * Kept as a string id; the service takes the first posted entity's value as the city for its
     * lookup and delete.
     */
    private String city_id;

    private String item_id;

    /**
     * Resolved city object carried alongside city_id; nothing in this class keeps the two in step.
     */
    private RegionalInfo cityEntity;

    /**
     * Resolved item object paired with item_id, likewise set independently of it.
     */
    private ServiceCategory itemEntity;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public RegionalInfo getCityEntity() {
        return cityEntity;
    }

    public void setCityEntity(RegionalInfo cityEntity) {
        this.cityEntity = cityEntity;
    }

    public ServiceCategory getItemEntity() {
        return itemEntity;
    }

    public void setItemEntity(ServiceCategory itemEntity) {
        this.itemEntity = itemEntity;
    }

    @Override
    public String toString() {
        return "CityItemRelationship [id=" + id + ", city_id=" + city_id + ", item_id=" + item_id + 
                ", cityEntity=" + cityEntity + ", itemEntity=" + itemEntity + "]";
    }
    
}
