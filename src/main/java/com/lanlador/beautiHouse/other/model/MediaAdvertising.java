/*
 * Holds one media advertisement: a resource reference, its title, who uploaded it and a time, all
 * as plain strings, plus an Integer id. Unlike the other models here it has no time-range bounds
 * and no custom JSON serializer, so its time is written exactly as stored.
 */
package com.lanlador.beautiHouse.other.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.model.IBaseModel;

public class MediaAdvertising implements IBaseModel {

    /**
     * 序列化ID
     */
    @NoMapping
    private static final long serialVersionUID = 1L;

    /**
     * 媒体广告ID
     */
    private Integer id;
    /**
     * 媒体资源
     */
    private String mediaResource;
    /**
     * 媒体对象标题
     */
    private String mediaTitle;
    /**
     * 上传人
     */
    private String uploadedBy;
    /**
     * 时间
     */
    private String time;

    /**
     * Sets every stored field in one call, and since no argument is checked, nulls pass straight
     * through.
     */
    public MediaAdvertising(Integer id, String mediaResource, String mediaTitle, String uploadedBy, String time) {
        this.id = id;
        this.mediaResource = mediaResource;
        this.mediaTitle = mediaTitle;
        this.uploadedBy = uploadedBy;
        this.time = time;
    }

    /**
     * Kept alongside the full constructor, which otherwise removes Java's implicit no-argument
     * one.
     */
    public MediaAdvertising() {
    }

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMediaResource() {
        return mediaResource;
    }

    public void setMediaResource(String mediaResource) {
        this.mediaResource = mediaResource;
    }

    public String getMediaTitle() {
        return mediaTitle;
    }

    public void setMediaTitle(String mediaTitle) {
        this.mediaTitle = mediaTitle;
    }

    public String getUploadedBy() {
        return uploadedBy;
    }

    public void setUploadedBy(String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
