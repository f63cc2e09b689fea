/*
 * Declares the generic service contract for entity types built on IBaseModel: saving, updating,
 * deleting, lookup by id, example entity or query string, paged and unpaged listing, raw SQL and
 * HQL execution, random-value helpers and document export. Many operations come in single, array,
 * varargs and List overloads, so callers can pass whichever form they hold. BaseService implements
 * each one by delegating to the DAO that a subclass supplies.
 */
package com.lanlador.beautiHouse.base.service;

import com.lanlador.beautiHouse.base.model.BasePage;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.base.model.ISqlDescription;
import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;

import java.io.Serializable;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

public interface IBaseService<T extends IBaseModel> {
	/**
	 * Returns nothing; callers that need the generated primary key use save2, which hands back
	 * whatever the DAO's save returns.
	 */
	public void save(T entity);
	/**
	 * <p><b>功能描述</b>：保存实体，并返回主键</p>
	 *
	 * @param entity
	 * @return：主键信息
	 */
	public Serializable save2(T entity);
	public void delete(T entity);
	public void deleteList(List<T> entitys);
	public void deleteList(T[] entitys);
	public T get(Serializable id);
	public List<T> getList();
	public T getOne();
	public T getOne(T entity);
	public T getOne(String hql);
	public T getOne(String hql, Map<String, Object> params);
	/**
	 * Two other getPage overloads also take a query string; this one relies on the PageQuery alone
	 * to describe the query.
	 */
	public Page<T> getPage(PageQuery<T> proc);
	public List<T> getList(PageQuery<T> proc);
	public Page<T> getPage(String hql, BasePage basePage);
	public void save(T[] entitys);
	public void saveOrUpdate(T entity);
	public void save(List<T> entitys);
	public List<T> getList(T entity);
	public List<T> getList(String hql);
	public List<Map<String, Object>> getListAll(String sql);
	public void update(T entity);
	/**
	 * <p><b>功能描述</b>：更新多个对象</p>
	 *
	 * @param entitys
	 */
	public void update(T... entitys);
	public void update(List<T> entitys);
	/**
	 * In BaseService the List and varargs forms call the DAO's single-entity saveOrUpdate once per
	 * element, in order.
	 */
	public void saveOrUpdate(List<T> entitys);
	/**
	 * <p><b>功能描述</b>：更新或者保存实体（可以多个）</p>
	 *
	 * @param entitys
	 */
	public void saveOrUpdate(T... entitys);
	public String rand();
	/**
	 * <p><b>功能描述</b>：根据基数生成一个介于max和min之间的随机数</p>
	 *
	 * @param max
	 * @param min
	 * @return：随机值
	 */
	public Integer randsTwo(int max,int min);
	/**
	 * <p><b>功能描述</b>：执行SQL，获取返回结果</p>
	 *
	 * @param sql
	 * @param description
	 * @return：带回结果
	 */
	public Serializable executeSQL(String sql,ISqlDescription description);
	/**
	 * <p><b>功能描述</b>：执行HQL，并且取得value</p>
	 *
	 * @param hql
	 * @param description
	 * @return：value值
	 */
	public Serializable executeHQL(String hql,ISqlDescription description);
	/**
	 * <p><b>功能描述</b>：执行SQL，获取返回结果</p>
	 *
	 * @param sql
	 * @return：方法返回值。	
	 */
	public Serializable executeSQL(String sql);
	/**
	 * <p><b>功能描述</b>：执行hql，并且取得结果</p>
	 *
	 * @param hql
	 * @return：方法返回值
	 */
	public Serializable executeHQL(String hql);
	/** 自定义查询
	 * @param sql
	 * @param proc查询条件对象
	 * @return
	 */
	public Page<T> getPage(String sql,PageQuery<T> proc);
	
	//根据模板生成doc文档，返回访问地址
	public String export(T pdf, String fileName, String docName) throws UnknownHostException ;
	/**
	 * <p><b>功能描述</b>：批量执行</p>
	 *
	 * @param sql
	 * @param description
	 */
	public void executeBatchSQL(String[] sql,ISqlDescription description);
}
