/*
 * Record of an uploaded app package, holding its file path, version string and memo under an
 * auto-increment Integer id.
 */
package com.lanlador.beautiHouse.other.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.model.IBaseModel;

/**
 * 下载配置：上传的 APP 安装包记录
 */
public class ConfigureUploadFile implements IBaseModel {

	@NoMapping
	private static final long serialVersionUID = 1L;

	// 主键（自增）
	private Integer id;

	// 文件路径（resource/apkDownload/<文件名>）
	private String filePath;

	// 版本号
	private String version;

	// 备注
	private String memo;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getVersion() {
		return version;
	}

	/**
	 * The version is free text with no check here; compared as strings, 1.10 sorts before 1.9.
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
