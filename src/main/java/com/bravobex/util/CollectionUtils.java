/*
 * Converts collections element by element between Valueable and Persistable. Each method builds a
 * new list that keeps the input order.
 */
package com.bravobex.util;

import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 集合辅助到Valueable和Persistable转换的工具类
 */
public class CollectionUtils {

    /**
     * 转为值对象
     *
     * @param values 值对象集合
     * @return
     */
    public static List<Persistable> toValue(Collection<? extends Valueable> values) {
        List<Persistable> persists = new ArrayList<>();
        // A null input yields an empty, modifiable list rather than null, so callers can iterate
        // without a check.
        if (values != null) {
            for (Valueable value : values) {
                // Each Valueable's toValue result is the Persistable that gets added; a null
                // element throws here.
                persists.add(value.toValue());
            }
            return persists;
        }
        return persists;
    }

    /**
     * 转为持久化对象
     *
     * @param persists 持久化对象集合集合
     * @return
     */
    public static List<Valueable> toPersist(Collection<? extends Persistable> persists) {
        List<Valueable> values = new ArrayList<>();
        if (persists != null) {
            for (Persistable persist : persists) {
                // Each Persistable's toPersist result supplies the Valueable element.
                values.add(persist.toPersist());
            }
            return values;
        }
        return values;
    }

}
