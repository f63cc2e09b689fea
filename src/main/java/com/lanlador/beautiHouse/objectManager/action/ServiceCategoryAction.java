/*
 * Serves service categories: filtered category lists, saving and logical deletion of a category,
 * and lookups by aunt or city. It also handles file upload into folders under the web application
 * root and returns a fixed list of additional service options. The two list endpoints differ only
 * in whether disabled categories are excluded. upload is shared by two endpoints that differ only
 * in target folder. It writes the first file of each form field there and answers with JSON naming
 * the stored path.
 */
package com.lanlador.beautiHouse.objectManager.action;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.objectManager.model.ServiceCategory;
import com.lanlador.beautiHouse.objectManager.service.IServiceCategoryService;
import com.lanlador.beautiHouse.util.RenderKit;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.MultiValueMap;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;

@Controller
@RequestMapping("serviceCategory")
public class ServiceCategoryAction extends AbstractAction<ServiceCategory> {
	@Autowired
	private IServiceCategoryService serviceCategoryService;

	@RequestMapping("/getServiceCategory")
	@ResponseBody
	public List<ServiceCategory> getServiceCategory() {

		// "where 1=1" lets every later condition start with "and". The conditions keep rows that
		// are not logically deleted, whose nodeLevel is null or non-zero, and whose serviceEnable
		// is null or non-zero.
		StringBuffer sb = new StringBuffer();
		// 非逻辑删除的
		sb.append("from ServiceCategory where 1=1 and isLogicDelete = false ");
		// 排除节点级别为0的
		sb.append(" and (nodeLevel is null or nodeLevel!=0)");

		sb.append(" and (serviceEnable is null or serviceEnable!=0)");
		List<ServiceCategory> resultMax = serviceCategoryService.getList(sb.toString());
		return resultMax;
	}

	@RequestMapping("/getAllService")
	@ResponseBody
	public List<ServiceCategory> getAllService() {

		// Same query as getServiceCategory without the serviceEnable condition, so disabled
		// categories are included.
		StringBuffer sb = new StringBuffer();
		// 非逻辑删除的
		sb.append("from ServiceCategory where 1=1 and isLogicDelete = false ");
		// 排除节点级别为0的
		sb.append(" and (nodeLevel is null or nodeLevel!=0)");
		List<ServiceCategory> resultMax = serviceCategoryService.getList(sb.toString());
		return resultMax;
	}

	@RequestMapping("/getIndex")
	public String index() {
		return "/serviceCategory/index";
	}

	@RequestMapping("/openSelectNode/index")
	public String openSelectNode() {
		return "/serviceCategory/selectNode";
	}

	/**
	 * 保存数据
	 */
	@RequestMapping("/save")
	public void add(@RequestBody ServiceCategory serviceCategory, HttpServletResponse response) {

		Set<ServiceCategory> childService = new HashSet<ServiceCategory>();

		// An existing category is reloaded with its current children attached as childService
		// before saving; these are the rows whose parentId equals its id. A new category instead
		// gets an id from rand().
		if (serviceCategory.getId() != null && !serviceCategory.getId().isEmpty()) {
			ServiceCategory entity = new ServiceCategory();
			entity.setParentId(serviceCategory.getId());
			List<ServiceCategory> list = serviceCategoryService.getList(entity);
			childService.addAll(list);
			serviceCategory.setChildService(childService);
		} else {
			serviceCategory.setId(serviceCategoryService.rand());
		}

		serviceCategoryService.saveOrUpdate(serviceCategory);
	}

	@RequestMapping(method = RequestMethod.POST, value = "/remove")
	public void remove(@RequestBody List<ServiceCategory> serviceCategories, HttpServletResponse response) {

		// A null body is ignored; otherwise the whole list goes to logicDeleteList in one call.
		if (serviceCategories != null) {
			// 执行逻辑删除
			serviceCategoryService.logicDeleteList(serviceCategories);
		}
	}

	@RequestMapping("/openEdit/index")
	public String openEdit() {
		return "/serviceCategory/edit";
	}

	/**
	 * 获取阿姨服务列表
	 */
	@RequestMapping("getDataByAuntId")
	@ResponseBody
	public List<ServiceCategory> getDataByAuntId(String auntId) {

		return serviceCategoryService.getServiceList(auntId);
	}

	@RequestMapping("getItemsByCityId")
	@ResponseBody
	public List<ServiceCategory> getItemsByCityId(String cityId) {

		return serviceCategoryService.getItems(cityId);
	}

	@Autowired
	CommonsMultipartResolver multipartResolver;

	@RequestMapping("/upload")
	public void uploadServicePoto(HttpServletRequest request, HttpServletResponse response) throws IllegalStateException, IOException {

		upload("resource/images/output", request, response);
	}

	@RequestMapping("/uploadPage")
	public void uploadReservePage(HttpServletRequest request, HttpServletResponse response) throws IllegalStateException, IOException {

		upload("resource/reservePage", request, response);
	}

	public void upload(String iconPath, HttpServletRequest request, HttpServletResponse response) throws IllegalStateException, IOException {

		// Requests that are not multipart fall through with nothing written to the response.
		if (multipartResolver.isMultipart(request)) {
			// 转换成多部分request
			MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
			// 取得request中的所有文件
			MultiValueMap<String, MultipartFile> multfiles = multipartRequest.getMultiFileMap();
			// The target folder is resolved under the deployed application's real root path and is
			// created, with parents, if it is absent.
			String rootPath = request.getSession().getServletContext().getRealPath("/") + "/" + iconPath;
			File uploadDir = new File(rootPath);
			if (!uploadDir.exists()) {
				uploadDir.mkdirs();
			}
			// This holds the name of the last file processed, and the JSON reply reports only that
			// one. For example, fields carrying a.png and then b.png on /upload yield filePath
			// "resource/images/output/b.png".
			String fileAddress = null;
			for (String srcfname : multfiles.keySet()) {
				// Only the first file of each form field is taken, so further files under the same
				// field name are not written.
				MultipartFile mfile = multfiles.getFirst(srcfname);
				fileAddress = mfile.getOriginalFilename();
				// 只保留文件名，防止写到上传目录之外
				if (fileAddress != null) {
					fileAddress = new File(fileAddress).getName();
					// 网站目录下的 jsp 会被服务器执行，不收
					if (fileAddress.toLowerCase().matches(".*\\.(jspx?|jspf|xsp)")) {
						response.sendError(HttpServletResponse.SC_FORBIDDEN);
						return;
					}
				}
				String filePath = rootPath + "/" + fileAddress;
				File file = new File(filePath);
				if (!file.exists()) {
					file.mkdirs();
				}
				mfile.transferTo(file);
			}
			Map<String, String> map = new HashMap<String, String>();
			map.put("filePath", iconPath + "/" + fileAddress);
			RenderKit.renderObjectJson(response, map);

		}
	}

	/**
	 * 获取附加服务
	 */
	@RequestMapping("/Service/getAdditionalService")
	@ResponseBody
	public List<AdditionalService> getAdditionalService(String userId, String serviceId) {
		List<AdditionalService> additionalServiceList = new ArrayList<AdditionalService>();
		// Only this one fixed service id gets the single extra option; any other id returns an
		// empty list.
		if (serviceId.equals("12338509918")) {
			additionalServiceList.add(new AdditionalService(1, "需要擦玻璃（每小时加收5元）", true));
		}
		return additionalServiceList;
	}

}
