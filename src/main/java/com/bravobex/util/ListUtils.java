/*
 * Spring component that turns a list of Convertable entities into a list of their toVO results.
 */
package com.bravobex.util;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 集合转换工具类
 */
@Component
public class ListUtils<T> {
	
	/**
	 * 通过调用每个元素的toVO方法，将实体列表转为VO列表
	 * @param poList
	 * @return
	 */
	public List<T> toVOList(List<? extends Convertable<?>> poList){
		List<T> resultList = new ArrayList<>();
		if (poList!=null){
			for (Convertable<?> convertableObj : poList) {
				Object vo = convertableObj.toVO();
				// Unchecked cast: a mismatched T only fails later, when the caller reads an
				// element.
				resultList.add((T) vo);
			}
			return resultList;
		}
		return resultList;
	}
}
