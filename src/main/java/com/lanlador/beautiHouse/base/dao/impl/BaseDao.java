/*
 * Provides a generic Hibernate DAO that subclasses bind to one entity class, with every operation
 * running on the current session of the injected SessionFactory. Writes go through the session
 * first and then ask the log DAO whether the entity is logged, recording an insert, update or
 * delete entry when it is. Most filtered queries are built by example: createHqlwhereByObject
 * walks the non-null fields of a probe entity, including inherited and nested ones, and turns them
 * into an HQL where clause on an alias such as USER_ for class User. Paged variants run a count
 * query first, derive the page count, then fetch one window of rows. Helpers for raw HQL or SQL
 * and random digit ids complete the set.
 */
package com.lanlador.beautiHouse.base.dao.impl;

import com.lanlador.beautiHouse.base.annotation.DateTimeScope;
import com.lanlador.beautiHouse.base.annotation.MoneyScope;
import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.annotation.PreciseQuery;
import com.lanlador.beautiHouse.base.annotation.YearScope;
import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.enums.EMoneyScope;
import com.lanlador.beautiHouse.base.enums.ETimeScope;
import com.lanlador.beautiHouse.base.enums.EYearScope;
import com.lanlador.beautiHouse.base.model.BasePage;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.base.model.ISqlDescription;
import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.system.dao.ISysLogDao;
import com.lanlador.beautiHouse.util.DateUtil;
import com.lanlador.mrchabo.page.datagrid.Datagrid;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.transform.Transformers;

/**
 * Subclasses must extend BaseDao with a concrete entity type so the constructor can read it, for
 * example class UserDao extends BaseDao<User>.
 */
public class BaseDao<T extends IBaseModel> implements IBaseDao<T> {

    /**
     * Injected; every query goes through getCurrentSession, so callers must run where the factory
     * has a current session bound.
     */
    @Resource
    private SessionFactory sessionFactory;

    //日志记录
    @Resource
    private ISysLogDao sysLogDao;

    private final Logger log = Logger.getLogger(BaseDao.class);

    /**
     * 泛型
     */
    protected Class<T> clazz;

    /**
     * 在使用时候子类必须要如此定义
     * <p/>
     * public class xxxDao extends BaseDao<Xxx>{
     * ...
     * }
     */
    public BaseDao() {
        // getClass() is the runtime subclass, so this reads the type argument it passes to
        // BaseDao. If the superclass is not parameterized, as with a plain BaseDao instance or a
        // deeper subclass chain, the cast throws ClassCastException.
        Type genericSuperclass = getClass().getGenericSuperclass();
        ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
        Type type = parameterizedType.getActualTypeArguments()[0];
        this.clazz = (Class<T>) type;
    }

    public SessionFactory getSessionFactory() {
        return sessionFactory;
    }

    /**
     * 获得当前的session
     *
     * @return
     */
    public Session getSession() {
        // Returns the session bound to the current context, not a new one, so all calls in one
        // unit of work share its state.
        return sessionFactory.getCurrentSession();
    }

    public Session openSession() {
        // Unlike getSession, this opens a separate session that the caller owns and must close.
        return sessionFactory.openSession();
    }





    ///////////////////////save start ////////////////////
    @Override
    public Serializable save(T entity) {
        // A null entity is never passed to the session and yields a null id. The log check below
        // still runs in both cases.
        Serializable serializable = entity == null ? null : getSession().save(entity);
        if(sysLogDao.isSaveLog(entity)){
            sysLogDao.saveLog(entity);
        }

        return serializable;
    }

    @Override
    public List<Serializable> save(T... entitys) {
        // A null array yields null rather than an empty list. Otherwise each element is saved in
        // order, and the returned ids sit at the same positions.
        List<Serializable> result = null;
        if (entitys != null) {
            result = new ArrayList<Serializable>();
            for (int i = 0; i < entitys.length; i++) {
                Serializable serializable = save(entitys[i]);
                result.add(serializable);
            }
            return result;
        } else {
            return result;
        }
    }

    @Override
    public List<Serializable> save(List<T> entitys) {
        // Mirrors the array overload: a null list yields null, and each id is added in the order
        // of the list.
        List<Serializable> result = null;
        if (entitys != null) {
            result = new ArrayList<Serializable>();
            for (int i = 0; i < entitys.size(); i++) {
                Serializable serializable = save(entitys.get(i));
                result.add(serializable);
            }
            return result;
        } else {
            return result;
        }
    }
    ///////////////////////save end ////////////////////


    /**
     * 通过merge更新实体，并记录更新日志
     *
     * @param entity
     */
    @Override
    public void update(T entity) {
        // merge copies the state onto a persistent instance. If the passed object was detached, it
        // stays detached afterwards.
        getSession().merge(entity);
        if (sysLogDao.isSaveLog(entity)) {
            sysLogDao.saveUpdateLog(entity);
        }

    }





    @Override
    public void saveOrUpdate(T entity) {
        if (entity != null) {
            // The insert flag is taken before saving because save assigns an id to the entity. A
            // check made afterwards would see a non-null id and log an update instead.
            boolean isInsert = false;
            if (entity.getId() == null) {
                isInsert = true;
            }
            // A null id means a new row; any other id is merged as an update of an existing row.
            if (entity.getId() == null) {
                getSession().save(entity);
            } else {
                getSession().merge(entity);
            }
            if (sysLogDao.isSaveLog(entity)) {
                if(isInsert){
                    sysLogDao.saveLog(entity);
                }else {
                    sysLogDao.saveUpdateLog(entity);
                }


            }

        }
    }

    @Override
    public Serializable saveOrUpd(T entity) {
        // On insert this returns the generated id. On update it returns the entity object itself,
        // so callers must not treat the result as an id in both cases.
        Serializable result = null;
        if (entity != null) {
            boolean isInsert = false;
            if (entity.getId() == null) {
                isInsert = true;
            }
            if (entity.getId() == null) {
                result = getSession().save(entity);
            } else {
                getSession().merge(entity);
                result = entity;
            }
            if (sysLogDao.isSaveLog(entity)){
                if(isInsert){
                    sysLogDao.saveLog(entity);
                }else {
                    sysLogDao.saveUpdateLog(entity);
                }
            }
            return result;
        } else {
            return result;
        }
    }


   ////////////////////////delete start////////////////////
    /**
     * 删除时候最好根据id删除，这样删除的快，同时也好可以保证删除的正确性，其次是根据参数中的属性不为null当做条件来删除
     *
     * @param entity
     */
    @Override
    public void delete(T entity) {
        // With an id the entity is deleted through the session and a delete log may be written.
        // Without one, a bulk HQL delete is built from the non-null fields, and that path writes
        // no log.
        if (entity != null && entity.getId() != null) {
            getSession().delete(entity);
            if (sysLogDao.isSaveLog(entity)){
                sysLogDao.saveDeleteLog(entity);
            }
        } else {
            // The alias is the upper-cased simple name plus an underscore, e.g. User gives USER_.
            String alias = clazz.getSimpleName().toUpperCase() + "_";
            try {
                // The where part starts with a space, so for a name of "a" this yields "USER_
                // where USER_.name like '%a%'". String fields match as substrings unless they
                // carry PreciseQuery.
                String where = alias + createHqlwhereByObject(entity, alias);
                // With no conditions, or a null entity, the where part is empty and equals the
                // bare alias. The delete is then skipped, so an empty probe never deletes the
                // whole table.
                if (!alias.equals(where)) {
                    String hql = "delete " + clazz.getSimpleName() + " " + where;
                    executeHQL(hql, null);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        }
    }

    @Override
    public void deleteList(List<T> entitys) {
        // A null list is a no-op. Each entity goes through delete, so each one takes either the id
        // path or the probe path.
        if (entitys != null) {
            for (T entity : entitys) {
                delete(entity);
            }
        }
    }

    @Override
    public void deleteList(T[] entitys) {
        if (entitys != null) {
            for (T entity : entitys) {
                delete(entity);
            }
        } else {
            return;
        }
    }
    //////////////////////////delete end///////////////////////////////

    @Override
    public Serializable executeSQL(String sql, ISqlDescription description) {
        // executeUpdate returns the affected row count, boxed as Integer.
        Serializable result = getSession().createSQLQuery(sql).executeUpdate();
        return result;
    }

    @Override
    public Serializable executeHQL(String hql, ISqlDescription description) {
        Serializable result = getSession().createQuery(hql).executeUpdate();
        return result;
    }

    @Override
    public T getOne() {
        // Loads every row of the entity and keeps the first. The query has no order, so which row
        // comes first is not fixed.
        T result = null;
        List<T> list = getAll();
        if (list != null && !list.isEmpty()) {
            result = list.get(0);
        }
        return result;
    }


//////////////////////////get start////////////////////////////////
    /**
     * 根据id查询实体类
     *
     * @param id
     * @return
     */
    @Override
    public T get(Serializable id) {
        // Session.get returns null when no row has this id.
        return (T) getSession().get(clazz,id);
    }

    /**
     * 根据entity高级查询，返回唯一结果
     *
     * @param entity
     * @return
     */
    @Override
    public T getOne(T entity) {
        // uniqueResult fails when more than one row matches, and the failure comes back wrapped in
        // a RuntimeException. A null probe adds no conditions, so it queries every row.
        T result = null;
        try {
            String alias = clazz.getSimpleName().toUpperCase() + "_";
            StringBuilder whereHql = new StringBuilder();
            whereHql.append("from ").append(clazz.getSimpleName()).append(" ").append(alias);
            whereHql.append(createHqlwhereByObject(entity, alias));
            result = executeHQL(whereHql.toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    /**
     * A value for a quoted HQL literal: quotes doubled, and backslashes too, which MariaDB reads as escapes.
     */
    public static String escapeHqlLiteral(String value) {
        // Backslashes are doubled first, then single quotes. For example, O'Brien becomes O''Brien
        // and a\b becomes a\\b. Null passes through as null.
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
    }

    private T executeHQL(String hql) {
          // Returns null when no row matches and throws when several do.
          return (T) getSession().createQuery(hql).uniqueResult();
    }

    /**
     * 获取所有的数据
     * @return
     */
    @Override
    public List<T> getAll() {
        // No alias or conditions are used, so this returns every row of the mapped entity.
        String hql=" from "+clazz.getSimpleName();
        return getSession().createQuery(hql).list();

    }

    /**
     * 根据BaseModel 中的属性作为条件来查询，返回：where 条件的hql
     *
     * @param entity
     * @param objAlias
     * @return
     * @throws java.lang.IllegalAccessException
     */
    private String createHqlwhereByObject(T entity, String objAlias) throws Exception {
        // The clause starts as " where " and conditions are appended, each ending in " and ".
        // Trailing text is then trimmed.
        StringBuilder hql = new StringBuilder();
        hql.append(" where ");
        findNotNullField(objAlias, entity, clazz, hql);
        //去掉后面的内容，首先去掉最后的where内容
        if (hql.indexOf(" where ") == (hql.length() - 7)) {
            hql.delete(hql.indexOf(" where "), hql.length());
        } else if (hql.lastIndexOf(" and ") == (hql.length() - 5)) {///如果最后是and则去掉
            hql.delete(hql.lastIndexOf(" and "), hql.length());
        }
        return hql.toString();
    }


    /**
     * 根据obj查询不为空的属性
     *
     * @param fieldName
     * @param entity
     * @param clz
     * @param hql
     * @throws java.lang.IllegalAccessException
     */
    private void findNotNullField(String fieldName, Object entity, Class<?> clz, StringBuilder hql) throws Exception {

        // Recursion stops at a null value, so a null nested object adds no conditions for any of
        // its fields.
        if (clz == Object.class || entity == null) {
            return;
        } else {
            // These maps key each range by its HQL path, e.g. USER_.price. Two annotated fields
            // aimed at the same target, one as the lower and one as the upper bound, therefore
            // merge into one condition below.
            Map<String, Map<ETimeScope, String>> datasScope = new HashMap<String, Map<ETimeScope, String>>();
            Map<String, Map<EMoneyScope, Double>> moneyScopeMap = new HashMap<String, Map<EMoneyScope, Double>>();
            Map<String, Map<EYearScope, Integer>> yearScopeMap = new HashMap<String, Map<EYearScope, Integer>>();

            List<Field> fieldList = new ArrayList<Field>();
            //获取所有的field，包括父类中声明的
            getAllField(fieldList, clz);
            Field[] fields = new Field[fieldList.size()];
            fieldList.toArray(fields);
            for (Field field : fields) {
                // Needed so private fields can be read by reflection.
                field.setAccessible(true);
                NoMapping mapping = field.getAnnotation(NoMapping.class);
                DateTimeScope dateTimeScope = field.getAnnotation(DateTimeScope.class);
                MoneyScope moneyScope = field.getAnnotation(MoneyScope.class);
                YearScope yearScope = field.getAnnotation(YearScope.class);
                //精准查询
                PreciseQuery preciseQuery = field.getAnnotation(PreciseQuery.class);

                //获取对象的值
                Object value = field.get(entity);
                // A money-scope field must be declared Double, since its value is cast to Double.
                // Its value becomes one bound of the range on the target field named in the
                // annotation.
                if (moneyScope != null && value != null) {
                    String moneyFiledName = moneyScope.targetField();
                    String hqlFileName = fieldName + "." + moneyFiledName;
                    Map<EMoneyScope, Double> dataScope = moneyScopeMap.get(hqlFileName);
                    if (dataScope == null) {
                        dataScope = new HashMap<EMoneyScope, Double>();
                        moneyScopeMap.put(hqlFileName, dataScope);
                    }
                    Double money = (Double) field.get(entity);
                    dataScope.put(moneyScope.scope(), money);
                }
                // A year-scope field must be declared Integer, for the same reason.
                if (yearScope != null && value != null) {
                    String yearFiledName = yearScope.targetField();
                    String hqlFileName = fieldName + "." + yearFiledName;
                    Map<EYearScope, Integer> dataScope = yearScopeMap.get(hqlFileName);
                    if (dataScope == null) {
                        dataScope = new HashMap<EYearScope, Integer>();
                        yearScopeMap.put(hqlFileName, dataScope);
                    }

                    Integer year = (Integer) field.get(entity);
                    dataScope.put(yearScope.scope(), year);
                }
                // The else below pairs only with this date check. A money or year field with a
                // value therefore also reaches the plain branches, unless it is marked NoMapping.
                if (dateTimeScope != null && value != null) {
                    String dateFiledName = dateTimeScope.targetField();
                    String hqlFileName = fieldName + "." + dateFiledName;
                    Map<ETimeScope, String> dataScope = datasScope.get(hqlFileName);
                    if (dataScope == null) {
                        dataScope = new HashMap<ETimeScope, String>();
                        datasScope.put(hqlFileName, dataScope);
                    }
                    // Date bounds are held as strings and later quoted into the HQL as they are.
                    String date = (String) field.get(entity);
                    dataScope.put(dateTimeScope.scope(), date);
                } else {
                    // Fields marked NoMapping never produce a plain condition.
                    if (mapping == null) {
                        Class<?> typeClz = field.getType();
                        // Only exact boxed types match here. A primitive field, such as int, has
                        // int.class as its type and falls to the recursive branch, where
                        // getAllField finds no fields, so it adds nothing.
                        if (typeClz == String.class) {
                            if (value != null) {
                                hql.append(fieldName).append(".").append(field.getName());
                                if (preciseQuery != null) {
                                    // With PreciseQuery, the match is equality. Single quotes are
                                    // doubled in either case, so O'Ke becomes 'O''Ke' here, or
                                    // '%O''Ke%' in the like form below.
                                    hql.append("=").append("'").append(value.toString().replace("'", "''")).append("'").append(" and ");
                                } else {
                                    hql.append(" like ").append("'%").append(value.toString().replace("'", "''")).append("%'").append(" and ");
                                }
                            }
                        } else if (typeClz == Integer.class || typeClz == Long.class || typeClz == Double.class || typeClz == Float.class) {
                            if (value != null) {
                                // Numbers are written unquoted from toString, e.g. USER_.age=3.
                                hql.append(fieldName).append(".").append(field.getName()).append("=").append(value.toString()).append(" and ");
                            }
                        } else if (typeClz == Date.class) {
                            if (value != null) {
                                // Dates are compared for equality against the string that
                                // DateUtil.convertToString produces, quoted.
                                hql.append(fieldName).append(".").append(field.getName()).append("=").append("'").append(DateUtil.convertToString((Date) value)).append("'").append(" and ");

                            }

                        } else if (typeClz == Boolean.class) {
                            if (value != null) {
                                hql.append(fieldName).append(".").append(field.getName()).append("=").append(value.toString()).append(" and ");
                            }
                        } else {
                            // Any other type is treated as a nested object, and the path is
                            // extended. For example, a problem field holding id 5 yields
                            // USER_.problem.id=5.
                            findNotNullField(fieldName + "." + field.getName(), value, typeClz, hql);
                        }

                    }
                }
            }
            // Both bounds give between, only START gives >=, and only END gives <=. For instance,
            // START "a" and END "b" on USER_.created give "USER_.created between 'a' and 'b' and
            // ".
            for (String oneFiledName : datasScope.keySet()) {
                Map<ETimeScope, String> oneDataScope = datasScope.get(oneFiledName);
                if (oneDataScope.containsKey(ETimeScope.START) && oneDataScope.containsKey(ETimeScope.END)) {
                    hql.append(oneFiledName).append(" between ").append("'").append(oneDataScope.get(ETimeScope.START).replace("'", "''")).append("' and ")
                            .append("'").append(oneDataScope.get(ETimeScope.END).replace("'", "''")).append("'").append(" and ");

                } else if (oneDataScope.containsKey(ETimeScope.START)) {
                    hql.append(oneFiledName).append(" >=").append("'").append(oneDataScope.get(ETimeScope.START).replace("'", "''")).append("' and ");
                } else if (oneDataScope.containsKey(ETimeScope.END)) {
                    hql.append(oneFiledName).append(" <=").append("'").append(oneDataScope.get(ETimeScope.END).replace("'", "''")).append("' and ");
                }
            }

            // Money bounds are written unquoted. MIN 10.0 and MAX 50.0 on USER_.price give
            // "USER_.price between 10.0 and 50.0 and ". Only the final " and " is trimmed later,
            // so the one inside between stays.
            for (String oneFiledName : moneyScopeMap.keySet()) {
                Map<EMoneyScope, Double> oneDataScope = moneyScopeMap.get(oneFiledName);
                if (oneDataScope.containsKey(EMoneyScope.MIN) && oneDataScope.containsKey(EMoneyScope.MAX)) {
                    hql.append(oneFiledName).append(" between ").append(oneDataScope.get(EMoneyScope.MIN)).append(" and ")
                            .append(oneDataScope.get(EMoneyScope.MAX)).append(" and ");
                } else if (oneDataScope.containsKey(EMoneyScope.MIN)) {
                    hql.append(oneFiledName).append(" >= ").append(oneDataScope.get(EMoneyScope.MIN)).append(" and ");
                } else if (oneDataScope.containsKey(EMoneyScope.MAX)) {
                    hql.append(oneFiledName).append(" <= ").append(oneDataScope.get(EMoneyScope.MAX)).append(" and ");
                }

            }
            // Year bounds follow the same rules as money. For example, START 2 alone gives "... >=
            // 2 and ".
            for (String oneFiledName : yearScopeMap.keySet()) {
                Map<EYearScope, Integer> oneDataScope = yearScopeMap.get(oneFiledName);
                if (oneDataScope.containsKey(EYearScope.START) && oneDataScope.containsKey(EYearScope.END)) {
                    hql.append(oneFiledName).append(" between ").append(oneDataScope.get(EYearScope.START)).append(" and ")
                            .append(oneDataScope.get(EYearScope.END)).append(" and ");
                } else if (oneDataScope.containsKey(EYearScope.START)) {
                    hql.append(oneFiledName).append(" >= ").append(oneDataScope.get(EYearScope.START)).append(" and ");
                } else if (oneDataScope.containsKey(EYearScope.END)) {
                    hql.append(oneFiledName).append(" <= ").append(oneDataScope.get(EYearScope.END)).append(" and ");
                }
            }

        }
    }

    /**
     * 获取所有的field
     *
     * @param fieldList
     * @param clzz
     */
    private void getAllField(List<Field> fieldList, Class<?> clzz) {
        // Walks from the given class up to, but not including, Object, subclass fields first.
        // Interfaces and primitives have a null superclass, so the null check ends the walk for
        // them.
        while (clzz != Object.class) {
            if (clzz == null) {
                break;
            }
            Field[] files = clzz.getDeclaredFields();
            Collections.addAll(fieldList, files);
            clzz = clzz.getSuperclass();
        }
    }
    ///////////////////////////分页方法//////////////////////////////////


    /**
     * query 封装的数据其中包含了对应的必要参数
     *
     * @param proc 0,2 (0 是索引，2是每页大小)
     * @return
     */
    @Override
    public Page<T> getPage(PageQuery<T> proc) {
        // The count and list queries share one body: "from User USER_" plus conditions. The count
        // query only prefixes "select count(USER_.id) ".
        String alias = clazz.getSimpleName().toUpperCase() + "_";
        String selectRowCountHql = "select count(" + alias + ".id)" + " ";
        StringBuilder whereHql = new StringBuilder();
        whereHql.append("from ").append(clazz.getSimpleName()).append(" ").append(alias);
        long rowCount = 0L;

        try {
            whereHql.append(createHqlwhereByObject(proc.getProc(), alias));
            if (proc.getQualAmount() != null) {
                // Keeps only rows whose peopleName occurs at least qualAmount times among rows
                // that pass the same probe conditions. The subquery uses alias a, so the entity
                // needs a peopleName property.
                whereHql.append(whereHql.indexOf(" where ") == -1 ? " where " : " and ").append(alias).append(".peopleName in (select a.peopleName from ").append(clazz.getSimpleName()).append(" ").append("a").append(createHqlwhereByObject(proc.getProc(), "a")).append(" group by a.peopleName having count(*)>=").append(proc.getQualAmount()).append(")");
            }
            if (proc.getGroup() != null) {
                // propertyPath rejects anything but a dotted identifier, so group and order names
                // cannot add other HQL.
                whereHql.append(" group by ").append(alias).append(".").append(propertyPath(proc.getGroup()));
            }
            if (proc.getOrder1() != null) {
                // Both sort keys are always descending. order2 works alone when order1 is absent,
                // and otherwise becomes the second key.
                whereHql.append(" order by ").append(alias).append(".").append(propertyPath(proc.getOrder1())).append(" DESC");
                if (proc.getOrder2() != null) {
                    whereHql.append(" ,").append(alias).append(".").append(propertyPath(proc.getOrder2())).append(" DESC");
                }
            } else {
                if (proc.getOrder2() != null) {
                    whereHql.append(" order by ").append(alias).append(".").append(propertyPath(proc.getOrder2())).append(" DESC");
                }
            }
            // A grouped count returns one row per group, so uniqueResult cannot be used. The
            // number of rows returned is the number of groups. Without grouping, the single count
            // value is read.
            rowCount = proc.getGroup() != null ? getSession().createQuery(selectRowCountHql + whereHql.toString()).list().size() : getRowCount(selectRowCountHql + whereHql.toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The page count is the ceiling of rowCount / pageSize. For example, 45 rows at size 10
        // gives 4 whole pages plus a remainder, so 5. A page size of 0 throws ArithmeticException.
        long l = rowCount % proc.getPageSize() == 0 ? rowCount / proc.getPageSize() : (rowCount / proc.getPageSize() + 1);
        // pageIndex is zero-based. Index 2 with size 10 starts at row 20 and takes up to 10 rows.
        List<T> list = execHql(whereHql.toString(), proc.getPageIndex() * proc.getPageSize(), proc.getPageSize());
        return new Page<T>(proc.getPageIndex(), proc.getPageSize(), l, rowCount, list);
    }


    /**
     *  按不为null的字段构建条件，不分页地查询全部匹配记录
     * @param proc
     * @return
     */
    @Override
    public List<T> getList(PageQuery<T> proc) {
        // Stays null when building or running the query fails, because the exception is only
        // printed.
        List<T> result = null;
        String alias = clazz.getSimpleName().toUpperCase() + "_";
        StringBuilder whereHql = new StringBuilder();
        whereHql.append("from ").append(clazz.getSimpleName()).append(" ").append(alias);

        try {
            whereHql.append(createHqlwhereByObject(proc.getProc(), alias));
            if (proc.getQualName() != null) {
                // Keeps rows whose peopleName also belongs to a row whose name contains qualName.
                // Quotes are doubled before the value is embedded.
                whereHql.append(whereHql.indexOf(" where ") == -1 ? " where " : " and ").append(alias).append(".peopleName in (select b.peopleName from ").append(clazz.getSimpleName()).append(" ").append("b").append(" where b.name like '%").append(String.valueOf(proc.getQualName()).replace("'", "''")).append("%') ");
            }
            if (proc.getQualAmount() != null) {
                // Same minimum-occurrence filter as in the paged query, applied before grouping
                // and ordering.
                whereHql.append(whereHql.indexOf(" where ") == -1 ? " where " : " and ").append(alias).append(".peopleName in (select a.peopleName from ").append(clazz.getSimpleName()).append(" ").append("a").append(createHqlwhereByObject(proc.getProc(), "a")).append(" group by a.peopleName having count(*)>=").append(proc.getQualAmount()).append(")");
            }
            if (proc.getGroup() != null) {
                whereHql.append(" group by ").append(alias).append(".").append(propertyPath(proc.getGroup()));
            }
            if (proc.getOrder1() != null) {
                whereHql.append(" order by ").append(alias).append(".").append(propertyPath(proc.getOrder1())).append(" DESC");
                if (proc.getOrder2() != null) {
                    whereHql.append(" ,").append(alias).append(".").append(propertyPath(proc.getOrder2())).append(" DESC");
                }
            } else {
                if (proc.getOrder2() != null) {
                    whereHql.append(" order by ").append(alias).append(".").append(propertyPath(proc.getOrder2())).append(" DESC");
                }
            }

            result = getSession().createQuery(whereHql.toString()).list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result  ;
    }


    /**
     * 获取当前页列表
     *
     * @param hql
     * @param start
     * @param length
     * @return
     */
    private List<T> execHql(String hql, int start, int length) {
        // Restricts the query to the window of length rows, starting at offset start.
        Query query = getSession().createQuery(hql);
        query.setFirstResult(start);
        query.setMaxResults(length);
        return query.list();
    }

    private List<T> execHqlMap(String hql, int start, int length) {
        Query query = getSession().createQuery(hql);
        query.setFirstResult(start);
        query.setMaxResults(length);
        // Each row comes back as a map keyed by the aliases in the select clause, not as an
        // entity.
        query.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        return query.list();
    }

    /**
     * 利用hql来统计数据中的所有行，求取数据得到的list的条数，返回结果
     *
     * @param hql
     * @return
     */
    private long getRowCount(String hql) {
        // The count value arrives as a Number, so its text is parsed. The query must return
        // exactly one row; uniqueResult fails on several.
        Query query = getSession().createQuery(hql);
        return Long.parseLong(query.uniqueResult().toString());
    }

    /**
     * 执行统计的sql，返回其唯一结果作为行数
     *
     * @param sql
     * @return
     */
    public long getRowCountBySql(String sql) {
        // Same as getRowCount, but the text is native SQL, not HQL.
        Query query = getSession().createSQLQuery(sql);
        return Long.parseLong(query.uniqueResult().toString());
    }


    /**
     * 根据BaseModel 中的属性作为条件来查询，返回list
     *
     * @param entity
     * @return
     */
    @Override
    public List<T> getAll(T entity) {
        List<T> result = null;
        String alias = clazz.getSimpleName().toUpperCase() + "_";
        try {
            StringBuilder whereHql = new StringBuilder();
            whereHql.append("from ").append(clazz.getSimpleName()).append(" ").append(alias);
            // An empty probe adds no where clause, so every row is returned.
            whereHql.append(createHqlwhereByObject(entity, alias));
            result = getSession().createQuery(whereHql.toString()).list();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    @Override
    public List<T> getAllorderById(T entity) {
        List<T> result = null;
        String alias = clazz.getSimpleName().toUpperCase() + "_";
        try {
            StringBuilder whereHql = new StringBuilder();
            whereHql.append("from ").append(clazz.getSimpleName()).append(" ").append(alias);
            // Always sorts by problem.id, so the entity needs a problem association. On failure
            // the trace is printed and null is returned.
            whereHql.append(createHqlwhereByObject(entity, alias)).append(" order by ").append(alias).append(".").append("problem.id");
            result = getSession().createQuery(whereHql.toString()).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 通过给定的hql 语句，返回唯一结果
     *
     * @param hql
     * @return
     */
    @Override
    public T getOne(String hql) {

        return executeHQL(hql);
    }

    @Override
    public T getOne(String hql, Map<String, Object> params) {
        // setProperties binds each named parameter in the HQL to the map value stored under that
        // name.
        return (T) getSession().createQuery(hql).setProperties(params).uniqueResult();
    }
    /////////////////////////////get end  //////////////////////////////////////////////


    /**
     * 根据hql语句，获取相应的page，page中含有其总共行数。hql语句要求为完整的语句，
     * 例如 from Xxx xxx where ...
     *
     * @param hql
     * @param basePage
     * @return
     */
    @Override
    public Page<T> getPage(String hql, BasePage basePage) {
        String alias = clazz.getSimpleName().toUpperCase() + "_";
        // Used as-is only when hql has no " where". The count then covers every row of the entity,
        // whatever else hql contains.
        String selectRowCountHql = "select count(" + alias + ".id) from " + clazz.getSimpleName() + " " + alias;
        //如果有hql语句包含查询条件，则构造查询count的hql语句转变为：select count(Alias.id) from Table as Alias(where/orderBy字句)
        int whereIndex = hql.indexOf(" where");
        // Rebuilds the count from the query's own entity and alias. For "from User u where
        // u.age=3", str is "User u", the alias is u, the entity is User, and the count becomes
        // "select count(u.id) from User as u where u.age=3". The hql must name an alias before "
        // where".
        if (whereIndex != -1) {
            int fromEndIdex = hql.indexOf("from ") + 5;
            String str = hql.substring(fromEndIdex, hql.indexOf(" where"));
            String fromAlias = str.substring(str.lastIndexOf(" ") + 1);
            String from = hql.substring(fromEndIdex);
            from = from.substring(0, from.indexOf(" "));
            selectRowCountHql = "select count(" + fromAlias + ".id) from " + from + " as " + fromAlias + hql.substring(whereIndex);
        }
        long rowCount = getRowCount(selectRowCountHql);
        long l = rowCount % basePage.getPageSize() == 0 ? rowCount / basePage.getPageSize() : (rowCount / basePage.getPageSize() + 1);
        List<T> list = execHql(hql, basePage.getPageIndex() * basePage.getPageSize(), basePage.getPageSize());
        return new Page<T>(basePage.getPageIndex(), basePage.getPageSize(), l, rowCount, list);
    }

    @Override
    public List<T> getAll(String hql) {
        Query query = getSession().createQuery(hql);
        return query.list();
    }

    @Override
    public List<Map<String, Object>> getListAll(String sql) {
        Query query = getSession().createSQLQuery(sql);
        query.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map<String, Object>> result = query.list();

        return result;
    }

    @Override
    public void update(T... entitys) {
        // Updates each element in order, each one with its own log check.
        for (T t : entitys) {
            update(t);
        }
    }

    @Override
    public void update(List<T> entitys) {
        for (T t : entitys) {
            update(t);
        }
    }

    @Override
    public void saveOrUpdate(List<T> entitys) {
        // Each element independently takes the insert or update path, depending on its id.
        for (T entity : entitys) {
            saveOrUpdate(entity);
        }
    }

    @Override
    public void saveOrUpdate(T... entitys) {
        for (T entity : entitys) {
            saveOrUpdate(entity);
        }
    }


    //////////////////// group by分页处理/////////////////
    @Override
    public Page<T> getPage(String queryFieldHql, PageQuery<T> proc) {
        // The alias is the last space-separated word of queryFieldHql. In "select p.name as name
        // from Person p" it is p. The count query still uses this class's entity name.
        String alias = queryFieldHql.substring(queryFieldHql.lastIndexOf(" ") + 1);
        StringBuilder whereHql = new StringBuilder();
        String selectRowCountHql = "select count(" + alias + ".id) from " + clazz.getSimpleName() + " " + alias;
        long rowCount = 0L;

        try {
            whereHql.append(createHqlwhereByObject(proc.getProc(), alias));
            if (proc.getGroup() != null) {
                whereHql.append(" group by ").append(alias).append(".").append(propertyPath(proc.getGroup()));
            }
            // If this fails, the trace is printed and the count stays 0, yet the page query below
            // still runs.
            rowCount = proc.getGroup() != null ? getSession().createQuery(selectRowCountHql + whereHql.toString()).list().size() : getRowCount(selectRowCountHql + whereHql.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        long l = rowCount % proc.getPageSize() == 0 ? rowCount / proc.getPageSize() : (rowCount / proc.getPageSize() + 1);
        // Rows come back as alias-keyed maps, because the select lists fields rather than whole
        // entities.
        List<T> list = execHqlMap(queryFieldHql + " " + whereHql.toString(), proc.getPageIndex() * proc.getPageSize(), proc.getPageSize());
        return new Page<T>(proc.getPageIndex(), proc.getPageSize(), l, rowCount, list);
    }

    @Override
    public List<Map<String, Object>> getListPage(String queryFieldHql, PageQuery<T> proc) {


        String alias = queryFieldHql.substring(queryFieldHql.lastIndexOf(" ") + 1);
        StringBuilder whereHql = new StringBuilder();
        String selectRowCountHql = "select count(" + alias + ".id) from " + clazz.getSimpleName() + " " + alias;
        long rowCount = 0L;

        try {
            whereHql.append(createHqlwhereByObject(proc.getProc(), alias));
            if (proc.getGroup() != null) {
                whereHql.append(" group by ").append(alias).append(".").append(propertyPath(proc.getGroup()));
            }
            rowCount = getRowCount(selectRowCountHql + whereHql.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        long l = rowCount % proc.getPageSize() == 0 ? rowCount / proc.getPageSize() : (rowCount / proc.getPageSize() + 1);
        return null;
    }

    /**
     * 校验属性路径（如 name 或 problem.id），只允许由标识符和点组成
     *
     * @param name
     * @return
     */
    private String propertyPath(Object name) {
        // The split limit of -1 keeps empty parts, so "a.", ".a" and "a..b" are rejected.
        // "problem.id" passes, and "id desc" fails because a space is not an identifier character.
        String path = String.valueOf(name);
        for (String part : path.split("\\.", -1)) {
            if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0))) {
                throw new IllegalArgumentException("Invalid property name: " + path);
            }
            for (int i = 1; i < part.length(); i++) {
                if (!Character.isJavaIdentifierPart(part.charAt(i))) {
                    throw new IllegalArgumentException("Invalid property name: " + path);
                }
            }
        }
        return path;
    }

    @Override
    public Class<T> getModelClass() {
        // The entity class resolved in the constructor.
        return this.clazz;
    }

    @Override
    public String rand() {
        // Builds an 11-character string one digit at a time. After reaching 11 characters, it
        // counts rows whose id equals it. An unused value is returned; a used one is cleared, and
        // generation starts over.
        Random rd = new Random();
        String n = "";
        while (true) {
            int rdGet = Math.abs(rd.nextInt()) % 10 + 48;   // 产生48到57的随机数(0-9的键位值)
            char num1 = (char) rdGet;
            String str = Character.toString(num1);
            n += str;

            if (n.length() >= 11) {
                String alias = clazz.getSimpleName();
                String hql = "select count(id) from " + alias + " " + "where id='" + n + "'";
                // The count result is read through its text, so any Number type works here.
                Integer i = Integer.valueOf(queryUnique(hql).toString());
                if (i <= 0) {
                    break;
                }
                n = "";

            }
        }
        return n;
    }

    public T getOneByHql(String hql) {
        Object obj = getSession().createQuery(hql).uniqueResult();
        return (T) obj;
    }

    /**
     * Same digit generation as rand, but returns the first 11-character string without checking
     * the table.
     */
    public String rands() {
        Random rd = new Random();
        String n = "";
        while (true) {
            int rdGet = Math.abs(rd.nextInt()) % 10 + 48;   // 产生48到57的随机数(0-9的键位值)
            char num1 = (char) rdGet;
            String str = Character.toString(num1);
            n += str;
            if (n.length() >= 11) {
                break;
            }
        }
        return n;
    }

    @Override
    public Integer randsTwo(int max, int min) {
        Random rd = new Random();
        // The range is inclusive and max comes first. With max 5 and min 1, nextInt(5) yields 0 to
        // 4, giving 1 to 5. When max < min, nextInt receives a non-positive bound and throws
        // IllegalArgumentException.
        int result = rd.nextInt(max - min + 1) + min;
        return result;
    }

    public Object queryUnique(String hql) {
        Object result = getSession().createQuery(hql).uniqueResult();
        return result;
    }

    public Integer executeHql(String hql) {
        // Returns the number of rows the HQL update or delete affected.
        Integer result = getSession().createQuery(hql).executeUpdate();
        return result;
    }

    public T save1(T entity) {
        // Saves without any log check. After saving, the returned entity carries its assigned id.
        getSession().save(entity);
        return entity;
    }

    @Override
    public List<T> getListByHQL(String hql) {
        return getSession().createQuery(hql).list();
    }

    @Override
    public Page<T> getPage(String alias,String queryFieldHql, String whereHql, PageQuery<T> proc) {
        // whereHql only shapes the count. The page rows come from queryFieldHql alone, so that
        // query must carry the same conditions for the page and the total to agree.
        String selectRowCountHql = "select count(" + alias + ".id) from " + clazz.getSimpleName() + " " + alias;
        long rowCount = 0L;

        try {
            // On failure the count stays 0 after the trace prints, and the page query still runs.
            rowCount = getRowCount(selectRowCountHql + whereHql);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long l = rowCount % proc.getPageSize() == 0 ? rowCount / proc.getPageSize() : (rowCount / proc.getPageSize() + 1);
        List<T> list = execHql( queryFieldHql, proc.getPageIndex() * proc.getPageSize(), proc.getPageSize());
        return new Page<T>(proc.getPageIndex(), proc.getPageSize(), l, rowCount, list);
    }

    @Override
    public Datagrid<T> getPage(String hql, Datagrid<T> page) {
        //1. 取出查询语句
        //  select ss from Student ss
        int fromIndex = hql.indexOf("from");
        //构造一个统计记录数的查询语句
        String queryRowCountHQL = "select count(*) " + hql.substring(fromIndex);

        //2.查询满足条件的记录数
        long totalRecordCount = 0;
        try {
            totalRecordCount = getRowCount(queryRowCountHQL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //3.查询满足条件的记录
        // a.取得分页参数
        Integer index = page.getPageIndex();
        Integer pageSize = page.getPageSize();
        // b.执行查询
        Query recordQuery = getSession().createQuery(hql);
        // c.设置分页参数
        recordQuery.setFirstResult(index * pageSize);
        // The page index is zero-based, so rows start at index * pageSize.
        recordQuery.setMaxResults(pageSize);
        List<T> recordList = recordQuery.list();

        //4.创建一个新的Page封装  index:当前页  pageSize:每页显示的数量  totalRecordCount:总的记录数  recordList:查询出来的记录集合
        Datagrid<T> resultPage = new Datagrid<T>(index, pageSize, Long.valueOf(totalRecordCount), recordList);

        return resultPage;
    }



}
