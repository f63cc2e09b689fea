package com.lanlador.beautiHouse.base.dao;

import com.lanlador.beautiHouse.base.model.BasePage;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.base.model.ISqlDescription;
import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.mrchabo.page.datagrid.Datagrid;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 基础数据库通用操作接口
 * 
 * @param <T>
 */
public interface IBaseDao<T extends IBaseModel>{
	/**
	 * 添加对象
	 * 
	 * @param model
	 * @return 返回对象持久化标识符
	 */
	public Serializable save(T model);

	/**
	 * 批量保存
	 * 
	 * @param list
	 *            需要保存的对象集合
	 * @return 返回对象持久化标识符
	 */
	public List<Serializable> save(List<T> list);

	/**
	 * 批量保存
	 * 
	 * @param model
	 *            需要保存的对象数组
	 * @return 返回对象持久化标识符
	 */
	public List<Serializable> save(T... model);

	/**
	 * 根据对象的ID来进行save或Udate的操作
	 * 
	 * @param 需要保存的对象
	 * @return 对象持久化主键标识
	 */
	public Serializable saveOrUpd(T model);

	/**
	 * 根据对象的ID来进行saveOrUpdate的操作
	 * 
	 * @param 需要保存的对象
	 */
	public void saveOrUpdate(T model);
	
	/**
	 * 根据对象的ID来进行saveOrUpdate的操作
	 * 
	 * @param 需要保存的对象列表
	 */
	public void saveOrUpdate(List<T> list);
	
	/**
	 * 根据对象的ID来进行saveOrUpdate的操作
	 * 
	 * @param 需要保存的对象
	 */
	public void saveOrUpdate(T... model);

	/**
	 * 修改单个对象
	 * 
	 * @param object
	 */
	void update(T object);

	/**
	 * 批量更新操作
	 * 
	 * @param list
	 */
	void update(List<T> list);

	/**
	 * 批量更新操作
	 * 
	 * @param objects
	 */
	void update(T... objects);

	/**
	 * 删除实例化对象
	 * 
	 * @param model
	 */
	void delete(T model);

	/**
	 * 批量删除
	 * 
	 * @param array
	 */
	void deleteList(T[] array);

	/**
	 * 批量删除
	 * 
	 * @param list
	 */
	void deleteList(List<T> list);

	/**
	 * 根据id获取单个实例化对象
	 * 
	 * @param id
	 * @return 如果对象存在返回对应的对象 否者返回null
	 */
	T get(Serializable id);

	/** 列出某个表的整个数据 */
	public List<T> getAll();

	/** 根据对象获取数据库对象 */
	public List<T> getAll(T obj);

	/** 根据HQL语句执行查询 */
	public List<T> getAll(String HQL);

	/** 根据对象获取数据库对象 */
	public T getOne(T obj);

	/** 获取数据库第一个对象 */
	public T getOne();

	/** 根据HQL语句获取数据库对象 */
	public T getOne(String HQL);

	/** 根据带命名参数的HQL语句获取数据库对象 */
	public T getOne(String HQL, Map<String, Object> params);

	/** 根据对象获取数据库对象并排序 */
	public List<T> getAllorderById(T obj);
	
	/**
	 * 执行HQL语句 
	 * @param sql HQL语句
	 * @param sqlBean 语句参数
	 * @return
	 */
	public Serializable executeHQL(String sql,final ISqlDescription sqlBean);
	
	/**
	 * 执行SQL语句 
	 * @param sql SQL语句
	 * @param sqlBean 语句参数
	 * @return
	 */	
	public Serializable executeSQL(String sql,final ISqlDescription sqlBean);
	
	/**
	 * 查询list
	 * @param pageQuery 分页对象，主要用这里面的对象参数和初始化SQL语句
	 * @return 
	 */
	public List<T> getList(PageQuery<T> pageQuery);

	/**
	 * 根据HQL语句查询list
	 * @param sql
	 * @return
	 */
	public List<T> getListByHQL(String sql);
	
	/***
	 * 分页获取
	 * @param pageQuery 分页对象，主要用这里面的对象参数和初始化SQL语句
	 * @return 
	 */
	public Page<T> getPage(final PageQuery<T> pageQuery);
	
	/**
	 * 自定义查询并分页
	 * @param hql
	 * @param basePage
	 * @return
	 */	
	public Page<T> getPage(final String hql,final BasePage basePage);

	/**
	 * 自定义HQL分页查询
	 * 
	 * @param hql
	 *            自定义的HQL语句
	 * @param pageQuery
	 *            分页对象，主要用这里面的对象参数和初始化SQL语句
	 * @return
	 * 
	 */
	public Page<T> getPage(String hql, PageQuery<T> pageQuery);

	/**
	 * 自定义分页查询
	 * 
	 * @param sql
	 * @param countSql
	 * @param sumFldLst
	 * @param pageQuery
	 *            分页对象，主要用这里面的对象参数和初始化SQL语句
	 * @return
	 */
	public Page<T> getPage(String sql, String countSql, String sumFldLst, PageQuery<T> pageQuery);
	
	/**
	 * 自定义SQL分页查询
	 * @param sql 自定义的SQL语句
	 * @param pageQueryParam 分页对象，主要用这里面的对象参数和初始化SQL语句
	 * @return
	 * 
	 */
	public List<Map<String, Object>> getListPage(String sql, PageQuery<T> pageQueryParam);
	
	/**
	 * Takes plain SQL with no PageQuery, unlike getListPage.
	 */
	public List<Map<String, Object>> getListAll(String sql);
	
	
	public String rand();

	public Integer randsTwo(int min, int max);
	
    /**
     * @return 持有实体的Class引用
     */
    public Class<T> getModelClass();
    
    /** 
	 * 适用于基于EasyUI的分页查询
	 * @param hql 
	 * @param page 
	 * @return
	 */
	public Datagrid<T> getPage(String hql, Datagrid<T> page);

}
