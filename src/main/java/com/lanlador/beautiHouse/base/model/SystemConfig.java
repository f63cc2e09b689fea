package com.lanlador.beautiHouse.base.model;

/**
 * 系统配置：由 SysContextLoaderListener 按 /systemConfig.properties 的键逐个反射赋值，
 * 所以每个键都必须是这里声明的 String 字段。
 */
public class SystemConfig {

	// web服务端口
	private String webServerPort;

	// 企业号接口地址，例如 https://qyapi.weixin.qq.com/cgi-bin ；为空时不调用企业号
	private String weixinBaseUrl;

	// 企业号 CorpID
	private String weixinCorpId;

	// 企业号 Secret
	private String weixinSecret;

	// 企业号应用ID（发送消息用）
	private String weixinAgentId;

	public String getWebServerPort() {
		return webServerPort;
	}

	public String getWeixinBaseUrl() {
		return weixinBaseUrl;
	}

	public String getWeixinCorpId() {
		return weixinCorpId;
	}

	public String getWeixinSecret() {
		return weixinSecret;
	}

	public String getWeixinAgentId() {
		return weixinAgentId;
	}
}
