/*
 * Serves the admin pages and JSON endpoints for app advertisement settings, and hands storage work
 * to the injected IAppAdConfigureService. Saving rejects a display index that a different record
 * already holds. When the id is missing, it sets one from the service's rand() and then calls
 * saveOrUpdate. Uploading writes image parts into a folder under the web app's real path, gives
 * each a random UUID name, and replies with JSON holding the stored file's relative path.
 */
package com.lanlador.beautiHouse.configurationManager.controller;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.configurationManager.model.AppAdConfigure;
import com.lanlador.beautiHouse.configurationManager.service.IAppAdConfigureService;
import com.lanlador.beautiHouse.util.RenderKit;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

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

/**
 * @Description: APP广告配置
 * @Project: beautiHouse
 * 
 */
@Controller
@RequestMapping("appAdConfig")
public class AppAdConfigureAction extends AbstractAction<AppAdConfigure>{
	
	/**
	 * The path is relative to the web app root. It names both the folder on disk and the prefix of
	 * the path returned to the client, so changing it moves both.
	 */
	private static final String iconPath = "resource/images/output";
	
	@Autowired
	private IAppAdConfigureService appAdConfigureService;
	
	/**
	 * Used only to check that a request is multipart before it is cast to
	 * MultipartHttpServletRequest.
	 */
	@Autowired
	CommonsMultipartResolver multipartResolver;
	
	/**
	 * 
	 * @return java.lang.String  
	 * @Description: 获取显示主界面
	*/
	@RequestMapping("/index")
	 public String getIndex(){
		 return "/configurationManager/advertising/index";
	}
	
	/**
	 * 
	 * @return java.lang.String  
	 * @Description: 获取修改界面
	*/
	@RequestMapping("/edit/index")
	 public String getEdit(){
		 return "/configurationManager/advertising/edit";
	}
	
	/**
	 * 
	 * @param proc
	 * @return Page<AppAdConfigure>  
	 * @Description: 获取分页数据
	*/
	@RequestMapping("/getPage")
	@ResponseBody
	 public Page<AppAdConfigure> getPageData(@RequestBody PageQuery<AppAdConfigure> proc){
		return appAdConfigureService.getPage(proc);
	}
	
	/**
	 * 
	 * @param entity
	 * @return java.lang.String  
	 * @Description: 保存修改，添加
	*/
	@RequestMapping("/saveOrUpdate")
	@ResponseBody
	public String save(@RequestBody AppAdConfigure entity){
		// Display positions must be unique. A probe carrying only displayIndex is looked up. If
		// the record found has a different id, the save stops and returns a message naming the
		// index. For example, saving record B with index 3 while A holds 3 is rejected. A new
		// record with no id is also rejected, since the found id never equals null.
		if(entity.getDisplayIndex() != null){
			AppAdConfigure model = appAdConfigureService.getOne(new AppAdConfigure(entity.getDisplayIndex()));
			if(model != null && !model.getId().equals(entity.getId())){
				return "顺序"+entity.getDisplayIndex()+"已存在";
			}
		}
		
		// A null or empty id marks a new record. The id from rand() is set first, so saveOrUpdate
		// receives an entity with an id in both cases.
		if(entity.getId() == null || entity.getId().isEmpty()){
			entity.setId(appAdConfigureService.rand());
		}
		appAdConfigureService.saveOrUpdate(entity);
		return "正在保存";
	}
	
	/**
	 * 
	 * @param entitys
	 * @return java.lang.String  
	 * @Description: 删除
	*/
	@RequestMapping("/remove")
	@ResponseBody
	public String delete(@RequestBody AppAdConfigure [] entitys){
		// The whole JSON array is passed to deleteList in one call, and the reply is ok once that
		// returns.
		appAdConfigureService.deleteList(entitys);
		return "ok";
	}
	
	/**
	 * 
	 * @param request
	 * @param response  
	 * @Description: 文件上传本地
	*/
	@RequestMapping("/upload")
	public void upload(HttpServletRequest request, HttpServletResponse response) throws IllegalStateException, IOException
	{
		//检查form中是否有enctype="multipart/form-data"
		if(multipartResolver.isMultipart(request)){
			//将request变成多文件上传的request
			MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest)request;
			//获取multiRequest 中所有的文件
			MultiValueMap<String, MultipartFile> multfiles = multipartRequest.getMultiFileMap();
			// Files go to <web app real path>/resource/images/output. The folder is created on the
			// first upload if it is absent.
			String rootPath = request.getSession().getServletContext().getRealPath("/")+"/"+iconPath;
			File uploadDir = new File(rootPath);
			if(!uploadDir.exists()){
				uploadDir.mkdirs();
			}
			// This is the canonical folder path with a trailing separator. Each target's canonical
			// path is compared against it below, so a name that resolves outside this folder is
			// skipped.
			String uploadDirPath = uploadDir.getCanonicalPath() + File.separator;
			String fileAddress =null;
			// Only the first file under each form field name is handled.
			for (String srcfname : multfiles.keySet()) {
				MultipartFile mfile = multfiles.getFirst(srcfname);
				String originalName = mfile.getOriginalFilename();
				if (originalName == null) {
					continue;
				}
				// Only the last segment of the client's file name is kept. The extension is
				// lowercased, so "Photo.JPG" gives "jpg". A name with no dot gives an empty
				// extension, which the image check rejects.
				String fileName = new File(originalName).getName();
				int dot = fileName.lastIndexOf('.');
				String ext = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
				if (!isImageExtension(ext)) {
					continue;
				}
				// The stored name is a fresh UUID plus the checked extension, so the client's name
				// never reaches the disk.
				fileName = UUID.randomUUID().toString() + "." + ext;
				String filePath = rootPath+"/"+fileName;
				File file = new File(filePath);
				if (fileName.isEmpty() || !file.getCanonicalPath().startsWith(uploadDirPath)) {
					continue;
				}
				// If several files are accepted, only the last one's name is reported.
				fileAddress = fileName;
				if (!file.exists()) {
					file.mkdirs();
				}
				mfile.transferTo(file);
			}
			// The JSON has a single key, filePath, relative to the web app root, for example
			// resource/images/output/<uuid>.png. A request that is not multipart gets no body
			// written.
			Map<String, String> map = new HashMap<String, String>();
			map.put("filePath", iconPath+"/"+fileAddress);
            RenderKit.renderObjectJson(response, map);
		}
	}

	/**
	 * Matches lowercase names only, so the caller must lowercase the extension first, as upload
	 * does.
	 */
	private static boolean isImageExtension(String ext) {
		return "jpg".equals(ext) || "jpeg".equals(ext) || "png".equals(ext)
				|| "gif".equals(ext) || "bmp".equals(ext);
	}

}
