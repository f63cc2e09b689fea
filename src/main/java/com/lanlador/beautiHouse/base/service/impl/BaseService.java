/*
 * Supplies a transactional base implementation of IBaseService in which the data methods forward
 * straight to the IBaseDao returned by the subclass's getDao, adding at most a loop or a null
 * description. Constructing a subclass also registers it in two static maps keyed by the simple
 * name of the entity type argument, and getModelClz reads the class map. export has its own logic:
 * it writes a document through DocUtil and builds a URL from the local host address and the
 * current servlet request.
 */
package com.lanlador.beautiHouse.base.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.model.BasePage;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.base.model.ISqlDescription;
import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.util.DocUtil;
import com.lanlador.beautiHouse.util.SysContent;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.springframework.transaction.annotation.Transactional;

@Transactional
public abstract class BaseService<T extends IBaseModel> 
		implements IBaseService<T> {
	
	/**
	 * getClass() is the concrete subclass, so for UserService extends BaseService<User> the
	 * generic superclass is BaseService<User> and the key is "User"; a service extending another
	 * concrete service sees a plain Class here and is not registered.
	 */
	public BaseService(){
		Type genericSuperclass = getClass().getGenericSuperclass();
		if (!(genericSuperclass.getClass()==Class.class)) {
			try {
				ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
				Type type = parameterizedType.getActualTypeArguments()[0];
				Class<T> clz = (Class<T>) type;
				// put overwrites, so a later service whose type argument has the same simple name
				// replaces the earlier entries.
				allBaseService.put(clz.getSimpleName(), this);
				allClz.put(clz.getSimpleName(), clz);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	}
	
	/**
	 * Shared by every instance; static initialization completes before any constructor runs, so
	 * the maps exist when the constructor fills them.
	 */
	private static ConcurrentHashMap<String,BaseService> allBaseService = new ConcurrentHashMap<String,BaseService>();
	private static ConcurrentHashMap<String,Class<?>> allClz = new ConcurrentHashMap<String,Class<?>>();
	
	/**
	 * Returns null for a simple name that no constructed service has registered.
	 */
	public static Class<?> getModelClz(String className){
		return allClz.get(className);
	}

	@Override
	public void save(T entity) {
		getDao().save(entity);
	}
	
	/**
	 * <p><b>功能描述</b>：添加实体，并且返回主键</p>
	 *
	 * @param entity
	 * @return：主键值
	 */
	@Override
	public Serializable save2(T entity) {
		return getDao().save(entity);
	}
	
	@Override
	public void delete(T entity) {
		getDao().delete(entity);
	}

	@Override
	public void deleteList(List<T> entitys) {
		getDao().deleteList(entitys);
	}

	@Override
	public void deleteList(T[] entitys) {
		getDao().deleteList(entitys);
	}

	@Override
	public T get(Serializable id) {
		return getDao().get(id);
	}

	@Override
	public List<T> getList() {
		return getDao().getAll();
	}

	@Override
	public T getOne() {
		return getDao().getOne();
	}

	@Override
	public T getOne(T entity) {
		return getDao().getOne(entity);
	}

	@Override
	public T getOne(String hql) {
		return getDao().getOne(hql);
	}

	@Override
	public T getOne(String hql, Map<String, Object> params) {
		return getDao().getOne(hql, params);
	}

	@Override
	public Page<T> getPage(PageQuery<T> proc) {
		return  getDao().getPage(proc);
	}

	@Override
	public List<T> getList(PageQuery<T> proc) {
		return  getDao().getList(proc);
	}

	@Override
	public Page<T> getPage(String hql, BasePage basePage) {
		return getDao().getPage(hql, basePage);
	}

	@Override
	public void save(T[] entitys) {
		getDao().save(entitys);
	}

	@Override
	public void saveOrUpdate(T entity) {
		getDao().saveOrUpdate(entity);
	}

	@Override
	public void save(List<T> entitys) {
		getDao().save(entitys);
	}

	@Override
	public List<T> getList(T entity) {
		return getDao().getAll(entity);
	}

	@Override
	public List<T> getList(String hql) {
		return getDao().getAll(hql);
	}

	@Override
	public List<Map<String,Object>> getListAll(String sql) {
		return getDao().getListAll(sql);
	}

	@Override
	public void update(T entity) {
		getDao().update(entity);
	}

	@Override
	public void update(T... entitys) {
		getDao().update(entitys);
	}

	@Override
	public void update(List<T> entitys) {
		getDao().update(entitys);
	}

	@Override
	public void saveOrUpdate(List<T> entitys) {
		for (T entity : entitys) {
			getDao().saveOrUpdate(entity);
		}
	}

	@Override
	public void saveOrUpdate(T... entitys) {
		for (T entity : entitys) {
			getDao().saveOrUpdate(entity);
		}
	}
	
	@Override
	public String rand() {
		return getDao().rand();
	}

	@Override
	public Integer randsTwo(int count, int size) {
		return getDao().randsTwo(count, size);
	}

	@Override
	public Serializable executeSQL(String sql, ISqlDescription description) {
		return getDao().executeSQL(sql, description);
	}

	@Override
	public Serializable executeHQL(String hql, ISqlDescription description) {
		return getDao().executeHQL(hql, description);
	}

	@Override
	public Serializable executeSQL(String sql) {
		return getDao().executeSQL(sql, null);
	}

	@Override
	public Serializable executeHQL(String hql) {
		return getDao().executeHQL(hql, null);
	}


	@Override
	public Page<T> getPage(String sql, PageQuery<T> proc) {
		return getDao().getPage(sql, proc);
	}
	
	//doc转化
	@Override
	public String export(T pdf,String fileName,String docName) throws UnknownHostException{
		//获取本机IP地址
		InetAddress address=InetAddress.getLocalHost();
		// This is the address resolved for this machine's own host name, not the one the client
		// used; a failed lookup surfaces as UnknownHostException.
		String ip = address.getHostAddress();
		
		HttpServletRequest request = SysContent.getRequests();
		String urlPath = "http://" + ip+":"+request.getLocalPort()+request.getContextPath()+"/";
		DocUtil d = new DocUtil();
		
		// A random UUID names each file, so concurrent exports write to distinct files under
		// docTemp.
		String uuidPath = UUID.randomUUID().toString();
		//生成相对路径
		String relativePath = "docTemp/"+uuidPath+".doc";
		//生成绝对路径
		String absolutePath = System.getProperties().getProperty("webrootPath")+relativePath;
		// webrootPath is concatenated with no separator added, so the property must end with one
		// for the file to land inside docTemp.
		d.createDoc(pdf, docName, fileName, absolutePath);
		return urlPath+relativePath;
	}

	/**
	 * Runs the statements one by one in array order, each with a null description, within the
	 * transaction opened by the class-level annotation.
	 */
	@Override
	public void executeBatchSQL(String[] sql, ISqlDescription description) {
		for (String string : sql) {
			getDao().executeSQL(string, null);
		}
	}
	
	/**
	 * Each subclass provides its DAO here; every data method above calls it afresh rather than
	 * caching the result.
	 */
	public abstract IBaseDao<T> getDao();
}
