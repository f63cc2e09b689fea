/*
 * Holds one promotion record: the promoting member, when it happened, the dictionary-defined
 * platform used and a free-text note. It also carries two query-only bounds on the time. The time
 * and both bounds are plain strings, so nothing here checks their format or that the start comes
 * before the end.
 */
package com.lanlador.beautiHouse.other.model;

import com.lanlador.beautiHouse.base.annotation.DateTimeScope;
import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.enums.ETimeScope;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.member.model.MemberInfo;
import com.lanlador.beautiHouse.system.model.SystemDictionary;

/**
 * 推广
 */


public class Extension implements IBaseModel {

    /**
     * 序列化ID
     */
    @NoMapping
    private static final long serialVersionUID = 1L;
    /**
     * id
     */
    private Integer id;
    /**
     * 会员编号
     */
    private MemberInfo memberId;
    /**
     * 推广时间
     */
    private String operateTime;
    /**
     * 推广平台
     */
    private SystemDictionary extensionPlatform;
    /**
     * 推广描述
     */
    private String extensionMemo;

    /**
     * Satisfies IBaseModel and returns null until an id has been assigned.
     */
    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the whole MemberInfo object rather than a numeric key, whatever the field name
     * suggests.
     */
    public MemberInfo getMemberId() {
        return memberId;
    }

    public void setMemberId(MemberInfo memberId) {
        this.memberId = memberId;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public SystemDictionary getExtensionPlatform() {
        return extensionPlatform;
    }

    public void setExtensionPlatform(SystemDictionary extensionPlatform) {
        this.extensionPlatform = extensionPlatform;
    }

    public String getExtensionMemo() {
        return extensionMemo;
    }

    public void setExtensionMemo(String extensionMemo) {
        this.extensionMemo = extensionMemo;
    }
    /**
     * 推广时间起始范围
     */
    @NoMapping
    @DateTimeScope(scope = ETimeScope.START, targetField = "operateTime")
    private String operateTimeStart;
    /**
     * 推广时间结束范围
     */
    @NoMapping
    @DateTimeScope(scope = ETimeScope.END, targetField = "operateTime")
    private String operateTimeEnd;
    /**
     * Both bounds name operateTime in targetField as plain text, so renaming that field means
     * editing these strings too, and the compiler will not catch a mismatch.
     */
    public String getOperateTimeStart() {
        return operateTimeStart;
    }

    public void setOperateTimeStart(String operateTimeStart) {
        this.operateTimeStart = operateTimeStart;
    }

    public String getOperateTimeEnd() {
        return operateTimeEnd;
    }

    public void setOperateTimeEnd(String operateTimeEnd) {
        this.operateTimeEnd = operateTimeEnd;
    }

    /**
     * Fills only the five stored fields, so the two time bounds stay null.
     */
    public Extension(Integer id, MemberInfo memberId, String operateTime, SystemDictionary extensionPlatform, String extensionMemo) {
        this.id = id;
        this.memberId = memberId;
        this.operateTime = operateTime;
        this.extensionPlatform = extensionPlatform;
        this.extensionMemo = extensionMemo;
    }

    /**
     * Declaring the five-argument constructor removes Java's implicit default one, so this
     * explicit form is what creation followed by setter calls relies on.
     */
    public Extension() {
    }
}
