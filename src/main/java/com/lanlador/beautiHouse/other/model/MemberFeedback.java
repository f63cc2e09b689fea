/*
 * Holds one piece of feedback: the sender's name and phone as free text, the feedback content and
 * an operate time. Unlike MemberComplaint it links to no member object, so a sender is identified
 * only by these strings. The start and end bounds use @DateTimeScope against operateTime to
 * express a range, and all three time getters go through JsonDateSerializer for JSON output.
 */
package com.lanlador.beautiHouse.other.model;

import com.lanlador.beautiHouse.base.annotation.DateTimeScope;
import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.enums.ETimeScope;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.base.serializer.JsonDateSerializer;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

public class MemberFeedback implements IBaseModel {
    /**
     * 序列化版本
     */
    @NoMapping
    private static final long serialVersionUID = 1L;

    /**
     * 意见反馈id
     */
    private Integer id;

    /**
     * 姓名
     */
    private String name;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 操作时间
     */
    private String operateTime;
    /**
     * 反馈内容
     */
    private String feedback;

    @Override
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
    /**
     * JsonDateSerializer receives the stored String, since the field is not a date type.
     */
    @JsonSerialize(using = JsonDateSerializer.class)
    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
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
     * Serialized like operateTime, so both bounds and the value they limit appear in one format.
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
}
