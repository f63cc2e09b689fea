/*
 * Holds one complaint by a member about an aunt, tied to an order, with the complaint text and an
 * operate time. The member, aunt and order are held as whole model objects, not keys. Two
 * query-only bounds, tagged @DateTimeScope START and END with targetField operateTime, form a
 * range over that time. All three time getters are written to JSON through JsonDateSerializer. No
 * constructor is declared, so only the implicit no-argument one exists and every field starts
 * null.
 */
package com.lanlador.beautiHouse.other.model;

import com.lanlador.beautiHouse.base.annotation.DateTimeScope;
import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.enums.ETimeScope;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.base.serializer.JsonDateSerializer;
import com.lanlador.beautiHouse.member.model.MemberInfo;
import com.lanlador.beautiHouse.objectManager.model.AuntInfo;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

public class MemberComplaint implements IBaseModel {
    /**
     * 序列化版本
     */
    @NoMapping
    private static final long serialVersionUID = 1L;

    /**
     * 会员投诉id
     */
    private Integer id;
    /**
     * 会员id
     */
    private MemberInfo memberId;
    /**
     * 阿姨id
     */
    private AuntInfo auntId;
    /**
     * 订单id
     */
    private OrderInfo orderId;
    /**
     * 操作时间
     */
    private String operateTime;
    /**
     * 投诉内容
     */
    private String complaint;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
    public MemberInfo getMemberId() {
        return memberId;
    }

    public void setMemberId(MemberInfo memberId) {
        this.memberId = memberId;
    }

    public AuntInfo getAuntId() {
        return auntId;
    }

    public void setAuntId(AuntInfo auntId) {
        this.auntId = auntId;
    }

    /**
     * The field stays a String, so JsonDateSerializer is handed the stored text rather than a date
     * object.
     */
    @JsonSerialize(using = JsonDateSerializer.class)
    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getComplaint() {
        return complaint;
    }

    public void setComplaint(String complaint) {
        this.complaint = complaint;
    }

    /**
     * 操作时间起始范围
     */
    @NoMapping
    @DateTimeScope(scope = ETimeScope.START, targetField = "operateTime")
    private String operateTimeStart;
    /**
     * 操作时间结束范围
     */
    @NoMapping
    @DateTimeScope(scope = ETimeScope.END, targetField = "operateTime")
    private String operateTimeEnd;

    /**
     * Serialized the same way as operateTime, so a bound and the value it limits come out in the
     * same form.
     */
    @JsonSerialize(using = JsonDateSerializer.class)
    public String getOperateTimeStart() {
        return operateTimeStart;
    }

    public void setOperateTimeStart(String operateTimeStart) {
        this.operateTimeStart = operateTimeStart;
    }

    @JsonSerialize(using = JsonDateSerializer.class)
    public String getOperateTimeEnd() {
        return operateTimeEnd;
    }

    public void setOperateTimeEnd(String operateTimeEnd) {
        this.operateTimeEnd = operateTimeEnd;
    }

    /**
     * Returns the whole OrderInfo object linked to the complaint, not a key.
     */
    public OrderInfo getOrderId() {
        return orderId;
    }

    public void setOrderId(OrderInfo orderId) {
        this.orderId = orderId;
    }
}
