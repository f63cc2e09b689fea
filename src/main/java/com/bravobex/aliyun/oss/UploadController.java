/*
 * Web endpoint at upload/fileUpload that hands the raw servlet request and response to the
 * injected UploadService. Because of @ResponseBody, the string it gets back is written straight
 * into the response body.
 */
package com.bravobex.aliyun.oss;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("upload")
public class UploadController {

	@Autowired
	private UploadService UploadServicer;
	
	/**
	 * 文件上传
	 */
	@RequestMapping("/fileUpload")
	@ResponseBody
	public String fileUpload(HttpServletRequest request,HttpServletResponse response) {
		// Request and response pass through untouched, and reading the uploaded file is left to
		// the service.
		String fileUrl = UploadServicer.fileUpload(request, response);
        return fileUrl;
	}
}
