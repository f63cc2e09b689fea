/*
 * Generic persistence contract over Hibernate. It exposes the Session and a fresh Criteria, and
 * offers saves of one entity or a list, update, delete by entity or id, lookups by id or by
 * example entity, and query helpers. It also has two paging forms. The seven-entity getList takes
 * its example entities in the same order as CriteriaSet.getCriteria.
 */
package com.bravobex.dao;

import com.lanlador.beautiHouse.base.model.Page;
import com.bravobex.page.ReducedPage;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.Session;

public interface DataAccess<T> {

    Criteria getCriteria();

    Session getSession();

    Serializable save(T entity);

    List<Serializable> save(List<T> entities);

    void update(T entity);

    void delete(T entity);

    boolean delete(Serializable id);

    Page<T> getPage(Integer pageIndex, Integer pageSize, T conditionEntity);

    T get(Serializable id);

    List<T> get(T conditionEntity);

    List<T> get();

    T getOne(T conditionEntity);

    Object getUniqueResult(Query query);

    List<T> getList(Query query);

    List<T> getList(T equalEntity, T lteEntity, T gteEntity, T ltEntity, T gtEntity, T noEntity, T likeEntity);

    ReducedPage<T> getReducedPage(Integer pageIndex, T conditionEntity, String sort, boolean needTotal);
}
