/*
 * Uploads APK files into a folder under the web application root and keeps a list of upload
 * records. uploadApk fixes the folder and hands the request to upload, which stores the first file
 * of each multipart field and answers with JSON naming the stored path; saveFile and getFile pass
 * records straight to the service.
 */
package com.lanlador.beautiHouse.other.controller;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.other.model.ConfigureUploadFile;
import com.lanlador.beautiHouse.other.service.IConfigureUploadService;
import com.lanlador.beautiHouse.util.RenderKit;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.MultiValueMap;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;

@Controller
@RequestMapping("configureUpload")
public class ConfigureUploadAction extends AbstractAction<IBaseModel> {

	@Autowired
	private IConfigureUploadService configureUploadService;
	@Autowired
	CommonsMultipartResolver multipartResolver;

	@RequestMapping("/index")
	public String getIndex() {
		return "/other/downLoadConfigure/uploadFile";
	}


	@RequestMapping("/uploadApk")
	public void uploadReservePage(HttpServletRequest request,HttpServletResponse response) throws IllegalStateException, IOException {
		// Relative folder, used both to build the path on disk and as the prefix of the path
		// returned to the page.
		String iconPath = "resource/apkDownload";
		upload(iconPath, request, response);
	}

	/**
	 * A request that is not multipart falls through, and nothing is written to the response.
	 */
	public void upload(String iconPath, HttpServletRequest request,HttpServletResponse response) throws IllegalStateException, IOException {


		// 判断 request 是否有文件上传,即多部分请求
		if (multipartResolver.isMultipart(request)) {
			// 转换成多部分request
			MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
			// 取得request中的所有文件
			MultiValueMap<String, MultipartFile> multfiles = multipartRequest.getMultiFileMap();

			String rootPath = request.getSession().getServletContext().getRealPath("/") + "/"+iconPath;
			// 创建根目录
			File uploadDir = new File(rootPath);
			if (!uploadDir.exists())
				uploadDir.mkdirs();

			// Ends holding the name of the last file handled, so with several fields the JSON
			// names only that one; with no files it stays null and the reply reads iconPath
			// followed by /null.
			String fileAddress = null;
			// 每个字段只取第一个文件
			for (String srcfname : multfiles.keySet()) {
				MultipartFile mfile = multfiles.getFirst(srcfname);

				// getName drops any directory part the client sent, so a/b/x.apk becomes x.apk; a
				// missing name becomes the string "null" and then fails the extension check.
				fileAddress = new File(String.valueOf(mfile.getOriginalFilename())).getName();
				// The check ignores case, so App.APK passes; any other name aborts the whole
				// request with an IOException, and files already written for earlier fields stay
				// on disk.
				if (!fileAddress.toLowerCase().endsWith(".apk"))
					throw new IOException("Invalid file type: " + fileAddress);
				String filePath = rootPath + "/" + fileAddress;
				File file = new File(filePath);
				// Rejects a name whose canonical path does not lie inside the upload folder; the
				// appended separator keeps a sibling folder whose name merely starts with the same
				// text from passing.
				if (!file.getCanonicalPath().startsWith(uploadDir.getCanonicalPath() + File.separator))
					throw new IOException("Invalid file name: " + fileAddress);
				if (!file.exists())
					file.mkdirs();
				mfile.transferTo(file);
			}

			Map<String,String> map = new HashMap<String,String>();
			map.put("filePath", iconPath + "/" + fileAddress);//返回路径给前端
			RenderKit.renderObjectJson(response, map);

		}
	}
	
	@RequestMapping("/saveFile")
	public void saveFile(@RequestBody ConfigureUploadFile entity){
		configureUploadService.saveOrUpdate(entity);
	}
	
	@RequestMapping("/getList")
	@ResponseBody
	public List<ConfigureUploadFile> getFile(){
		return configureUploadService.getList();
	}

}
