/*
 * Declares the generic persistence operations a business service offers for entity type T. These
 * cover saving one object or a list, lookup by id, by example or of all entities, deletion, update
 * and a multi-criteria list query. It extends Serializable, so implementing services must be
 * serializable.
 */
package com.bravobex.service;

import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;
import com.bravobex.status.ProcessingResult;
import com.bravobex.status.Result;

import java.io.Serializable;
import java.util.List;

public interface BusinessService<T extends Object> extends Serializable {

    /**
     * The Valueable save variants return the saved object's value form or only a status, rather
     * than the generated id that save(T) returns.
     */
    public abstract Result<Persistable> save(Valueable t);

    public abstract ProcessingResult saveAndOnlyReturnStatus(Valueable t);

    public abstract Serializable save(T t);

    public abstract List<Serializable> save(List<T> poList);

    public abstract T getOne(T po);

    public abstract List<T> get();

    public abstract List<T> get(T po);

    public abstract boolean delete(Serializable id);

    public void delete(T t);

    public T get(Serializable id);

    public void update(T po);

    public List<T> getList(T equalEntity, T lteEntity,
                                      T gteEntity, T ltEntity, T gtEntity, T noEntity, T likeEntity);
}
