/*
 * Contract for the upload step, which takes the servlet request and returns the uploaded file's
 * URL as a string.
 */
package com.bravobex.aliyun.oss;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface UploadService {

	/**
	 * 文件上传
	 */
	String fileUpload(HttpServletRequest request, HttpServletResponse response);

}
