/*
 * Implements every BusinessService operation by delegating to the DataAccess that a subclass
 * supplies through getDataAccesser, so a concrete service only has to provide that accessor. The
 * class-level @Transactional runs each public call in a Spring transaction, and subclasses inherit
 * this. The Valueable save variants cast the argument to T and store it through the plain save.
 * They then report SystemCode.Save_Success, either with the object's value form or as a bare
 * status.
 */
package com.bravobex.service;

import com.bravobex.dao.DataAccess;
import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;
import com.bravobex.status.ProcessingResult;
import com.bravobex.status.Result;
import com.bravobex.system.code.SystemCode;

import java.io.Serializable;
import java.util.List;

import org.springframework.transaction.annotation.Transactional;

/**
 * 通用业务实现；继承来的增删改查方法也在事务中执行
 */
@Transactional
public abstract class BusinessServicer<T extends Object> implements BusinessService<T> {

    private static final long serialVersionUID = 1L;

    public Serializable save(T t) {
        DataAccess<T> dataAccesser = getDataAccesser();
        return dataAccesser.save(t);
    }

    @Override
    public Result<Persistable> save(Valueable t) {
        // The cast to T is unchecked because of erasure; the id returned by save is discarded, and
        // toValue is called only after save has returned.
        save((T) t);
        Persistable valueObject = t.toValue();

        Result<Persistable> result = new Result<Persistable>();
        // Success is set without any check, so a failing save shows up only as a thrown exception,
        // never as a different status.
        result.setStatus(SystemCode.Save_Success);
        result.setData(valueObject);

        return result;
    }

    @Override
    public ProcessingResult saveAndOnlyReturnStatus(Valueable t) {
        save((T) t);
        ProcessingResult processingResult = new ProcessingResult(SystemCode.Save_Success);
        return processingResult;
    }


    public List<Serializable> save(List<T> list) {
        return getDataAccesser().save(list);
    }

    /**
     * Called afresh by every operation here; the subclass decides whether it returns a shared
     * accessor or a new one.
     */
    public abstract DataAccess<T> getDataAccesser();

    public T getOne(T po) {
        DataAccess<T> dataAccesser = getDataAccesser();
        return dataAccesser.getOne(po);
    }

    public List<T> get() {
        return getDataAccesser().get();
    }

    public List<T> get(T po) {
        DataAccess<T> dataAccesser = getDataAccesser();

        return dataAccesser.get(po);
    }

    public boolean delete(Serializable id) {
        DataAccess<T> dataAccesser = getDataAccesser();
        boolean isDeleted = dataAccesser.delete(id);
        return isDeleted;
    }

    public void delete(T t) {
        getDataAccesser().delete(t);
    }

    public T get(Serializable id) {
        return getDataAccesser().get(id);
    }

    public void update(T po) {
        getDataAccesser().update(po);
    }

    public List<T> getList(T equalEntity, T lteEntity,
                                      T gteEntity, T ltEntity, T gtEntity, T noEntity, T likeEntity) {
        // Passes all seven criteria entities through in the same order; how each is applied is
        // left to the accessor.
        return getDataAccesser().getList(equalEntity, lteEntity, gteEntity, ltEntity, gtEntity, noEntity, likeEntity);
    }
}
