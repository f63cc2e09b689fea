/*
 * Generic Hibernate data access for one entity type, which is resolved from the subclass's generic
 * argument when the object is constructed. Most methods build a Criteria or Query on the session
 * from getSession. That method prefers the session bound to the current context and falls back to
 * opening a new one. Filtering by example is handed to CriteriaSet, which turns condition entities
 * into restrictions for the list, single-row, page and reduced-page reads. Single save, delete by
 * id and update flush at once, so their SQL runs before the method returns.
 */
package com.bravobex.dao;

import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.mrchabo.page.datagrid.Datagrid;
import com.bravobex.page.ReducedPage;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;

public class DataAccesser<T> implements DataAccess<T>{
	
	@Resource
	private SessionFactory sessionFactory;

	/**
	 * Resolving clazz here only works when a subclass binds T to a concrete class:
	 * OrderDataAccesser extends DataAccesser<OrderInfo> gives clazz OrderInfo. Creating
	 * DataAccesser itself gives a non-parameterized superclass, and the cast to ParameterizedType
	 * throws ClassCastException.
	 */
	public DataAccesser() {
		setActualTypeClass();
	}

	protected Class<T> clazz;

	// Resolves the entity class from the subclass's generic type argument
	@SuppressWarnings("unchecked")
	private void setActualTypeClass() {
		Type genericSuperclass = this.getClass().getGenericSuperclass();
		clazz = (Class<T>) ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];

	}
		
	private Logger logger = Logger.getLogger(DataAccesser.class);
	
	@Override
	public Session getSession() {
		Session session;
		// getCurrentSession throws HibernateException when no session is bound to the current
		// context. The fallback openSession gives a new unbound session, and nothing here closes
		// it.
		try {
			session = this.sessionFactory.getCurrentSession();
		} catch (HibernateException e) {
			logger.warn("获取session时出错，详细信息", e);
			session = this.sessionFactory.openSession();
		}
		return session;
	}

	@Override
	public Object getUniqueResult(Query query){
		// Hibernate returns null when no row matches and throws NonUniqueResultException when
		// several rows match.
		return query.uniqueResult();
	}

	@Override
	public List<T> getList(Query query) {
		@SuppressWarnings("unchecked")
		List<T> list = query.list();
		return list;
	}

	@Override
	public Serializable save(T persistantObject) {
		Session session = getSession();
		Serializable serializableId = session.save(persistantObject);
		// The flush sends the INSERT now, so constraint errors surface in this call rather than at
		// commit.
		session.flush();
		return serializableId;
	}

	@Override
	public List<Serializable> save(List<T> list) {
		// A null list returns null, not an empty list. Ids come back in input order. Unlike the
		// single save there is no flush, so the inserts may wait until the session next flushes.
		List<Serializable> idList = null;
		if (list != null) {
			idList = new ArrayList<>();
			Serializable id;
			for (T object : list) {
				id = getSession().save(object);
				idList.add(id);
			}
			return idList;
		} else {
			return idList;
		}
	}

	@Override
	public List<T> get() {
		// Returns every row of clazz with no filter and no order.
		Criteria criteria = getSession().createCriteria(this.clazz);
		return criteria.list();
	}
	
	@Override
	public List<T> get(T entity) {
		return get(entity, null);
	}

	/**
	 * Shared by get(T) and getOne. A criteria passed in keeps its earlier settings, such as
	 * getOne's limit of 1; otherwise a fresh one is made. Only the equality slot of CriteriaSet is
	 * filled, and the query cache is enabled.
	 */
	private List<T> get (T entity, Criteria criteria) {
		if (criteria == null) {
			criteria = getSession().createCriteria(this.clazz);
		}
		criteria.setCacheable(true);
		criteria = new CriteriaSet<T>().getCriteria( criteria, entity ,null, null, null, null, null,	 null);
		List<T> entityList = criteria.list();
		return entityList;
	}

	@Override
	public T getOne(T po) {
		if ( po == null) {
			throw new IllegalArgumentException("参数无效。");
		}
		Criteria criteria = getSession().createCriteria( this.clazz );
		// The limit is set before delegating, so only one row is fetched. With several matches and
		// no order added, the first row the database returns wins.
		criteria.setMaxResults(1);
		List<T> poList = get(po, criteria);
		if ( poList == null || poList.size() == 0) return null;
		return poList.get(0);
	}

	@Override
	public Criteria getCriteria() {
		return getSession().createCriteria(this.clazz);
	}

	@Override
	public boolean delete(Serializable id) {
		boolean isDeleted = false;
		Session session = this.getSession();
		// The entity is loaded by id first, so a missing id returns false instead of throwing. A
		// found entity is deleted and flushed.
		Object object = session.get(this.clazz, id);
		if ( object != null ) {
			session.delete(object);
			session.flush();
			isDeleted = true;
		}
		return isDeleted;
	}

	@Override
	public void delete(T po) {
		// Every row matching po as an example is deleted in one session and flushed once. An empty
		// result still flushes.
		List<T> list = this.get(po);
		if ( list!= null) {
			Session session = getSession();
			for (T t : list) {
				session.delete(t);
			}
			session.flush();
		}
	}

	@Override
	public T get(Serializable id) {
		@SuppressWarnings("unchecked")
		T object = (T) this.getSession().get(this.clazz, id);
		return object;
	}

	@Override
	public Page<T> getPage(Integer pageIndex, Integer pageSize, T conditionEntity) {
		Page<T> page = new Page<>();
		page.setPageIndex(pageIndex);
		page.setPageSize(pageSize);

		Criteria criteria = getSession().createCriteria(this.clazz);
		criteria = new CriteriaSet<T>().getCriteria( criteria, conditionEntity ,null, null, null, null, null,	 null);

		// The same criteria first runs a row-count projection and is then reset with
		// setProjection(null) for the row query, so both use the same restrictions.
		long rowCount = (long)criteria.setProjection(Projections.rowCount()).uniqueResult(); 
		page.setTotal(rowCount);
		page.setTotalPage((pageSize+rowCount-1)/pageSize);
		int startPageDate;
		if(pageIndex==0){
			startPageDate = 0;
		}else {
			startPageDate = (pageIndex-1)*pageSize;
		}
		criteria.setFirstResult(startPageDate);
		// Data stays unset when the offset is past the total. With 25 rows and size 10, page 4 has
		// offset 30 > 25 and runs no row query. An offset equal to the total still queries and
		// returns an empty list.
		if(startPageDate<=rowCount){
			criteria.setProjection(null);
			criteria.setMaxResults(pageSize);
			@SuppressWarnings("unchecked")
			List<T> entitys =  criteria.list();
			page.setData(entitys);
		}
		return page;
	}

	@Override
	public ReducedPage<T> getReducedPage(Integer next_page_Index,
			T entity,String orderProperyFieldName,boolean isAsc) {
		ReducedPage<T> reducedPage = new ReducedPage<>();
		Criteria criteria = getSession().createCriteria(this.clazz);
		criteria = new CriteriaSet<T>().getCriteria( criteria, entity ,null, null, null, null, null,	 null);
		// next_page_Index is 0-based, and the page read starts at
		// next_page_Index*Datagrid.Default_Size. The last index is ceil(rowCount/size)-1. If
		// Default_Size is 10, 25 rows make the last index 2: asking for 1 returns next 2, and
		// asking for 2 returns -1. With 0 rows the result is -1 for index 0.
		long rowCount = (long)criteria.setProjection(Projections.rowCount()).uniqueResult();
		// -1 marks that there is no further page
		Integer pageIndex = 
				(Datagrid.Default_Size + rowCount - 1)/Datagrid.Default_Size - 1 <= next_page_Index ? -1 : next_page_Index + 1;
		criteria.setProjection(null);
		criteria.setFirstResult(next_page_Index * Datagrid.Default_Size);
		criteria.setMaxResults(Datagrid.Default_Size);
		// Without an order property no ordering is added, so the row order is whatever the
		// database returns.
		if (StringUtils.isNotEmpty(orderProperyFieldName)) {
			criteria.addOrder(isAsc?
					Order.asc(orderProperyFieldName)
					:Order.desc(orderProperyFieldName));
		}
		@SuppressWarnings("unchecked")
		List<T> list =  criteria.list();
		reducedPage.setItems(list);
		reducedPage.setNextPageIndex(pageIndex);	
		return reducedPage;
		}

	@Override
	public void update(T po) {
		Session session = this.getSession();
		// po is reattached to the session and flushed at once, so the UPDATE runs within this
		// call.
		session.update(po);
		session.flush();

	}

	/**
	 * Unlike the clazz field, this re-resolves the entity class on each call. It passes all seven
	 * example entities, in the order equal, lte, gte, lt, gt, no, like, to CriteriaSet.
	 */
	private Criteria getCriteria(T equalEntity,T lteEntity,T gteEntity,T ltEntity,T gtEntity, T noEntity, T likeEntity) {
		@SuppressWarnings("unchecked")
		Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		Criteria criteria = getSession().createCriteria(entityClass);
		criteria = new CriteriaSet<T>().getCriteria( criteria, equalEntity , lteEntity, gteEntity, ltEntity, gtEntity, noEntity, likeEntity);
		return criteria;
	}
	
	@Override
	public List<T> getList(T equalEntity, T lteEntity, T gteEntity,
			T ltEntity, T gtEntity, T noEntity, T likeEntity) {
		// All matching rows are returned, with no paging or ordering.
		Criteria entityCriteria = getCriteria(equalEntity, lteEntity, gteEntity, ltEntity, gtEntity, noEntity, likeEntity);
		@SuppressWarnings("unchecked")
		List<T> recordList = entityCriteria.list();
		return recordList;
	}
}
