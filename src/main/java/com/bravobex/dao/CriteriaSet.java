/*
 * Turns example entities into Hibernate restrictions: each filled-in simple property becomes one
 * comparison of a chosen kind, added to a caller-supplied Criteria. getCriteria hands up to seven
 * entities, one per comparison kind, to the matching methods. Each of those collects the declared
 * fields of the entity's class and its superclasses, keeps fields of simple types, reads each
 * value through a get-prefixed public getter and adds a restriction when the value is non-null.
 * Every restriction lands on the same Criteria, so Hibernate ANDs them all. The class has no
 * fields, and every call works only on its arguments.
 */
package com.bravobex.dao;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class CriteriaSet<T> {

	/**
	 * 获取过滤好的criteria对象
	 * 
	 * @param equalEntity 属性等于参数中属性的集合
	 * @param lteEntity 属性小于或等于参数中属性的集合
	 * @param gteEntity 属性大于或等于参数中属性的集合
	 * @param ltEntity 属性小于参数中属性的集合
	 * @param gtEntity 属性大于参数中属性的集合
	 * @param noEntity 属性不等于参数中属性的集合
	 * @param likeEntity 属性值模糊匹配参数中属性值的集合（也就是%xx%这种）
	 */
	public Criteria getCriteria(Criteria criteria, T equalEntity, T lteEntity, T gteEntity, T ltEntity,
	        T gtEntity, T noEntity, T likeEntity) {
		// Steps run in the order equal, lt, lte, gt, gte, not-equal, like, which differs from the
		// parameter order, and a null entity skips its step. A null criteria passes through each
		// step as null, so it comes back null whatever the entities are.
		if (equalEntity != null) {
			criteria = equal(equalEntity, criteria);
		}
		if (ltEntity != null) {
			criteria = lessThan(ltEntity, criteria);
		}
		if (lteEntity != null) {
			criteria = lessThanOrEqual(lteEntity, criteria);
		}
		if (gtEntity != null) {
			criteria = greaterThan(gtEntity, criteria);
		}
		if (gteEntity != null) {
			criteria = greaterThanOrEqual(gteEntity, criteria);
		}
		if (noEntity != null) {
			criteria = notEqual(noEntity, criteria);
		}
		if (likeEntity != null) {
			criteria = like(likeEntity, criteria);
		}
		return criteria;
	}

	/**
	 * 获取过滤好的criteria对象
	 * 
	 * @param equalEntity 实体不为空的属性等于参数中属性的集合
	 * @param lteEntity 属性小于或等于参数中属性的集合
	 * @param gteEntity 属性大于或等于参数中属性的集合
	 * @param ltEntity 属性小于参数中属性的集合
	 * @param gtEntity 属性大于参数中属性的集合
	 * @param noEntity 属性不等于参数中属性的集合
	 * @param likeEntity 属性值模糊匹配参数中属性值的集合（也就是%xx%这种）
	 * @param order 设置排序规则
	 */
	public Criteria getCriteria(Criteria criteria, T equalEntity, T lteEntity, T gteEntity, T ltEntity,
	        T gtEntity, T noEntity, T likeEntity, Order order) {
		// Restrictions are added before the ordering. A non-null order needs the result to be
		// non-null, since addOrder is called on it; a null order adds no sorting here.
		criteria = getCriteria(criteria, equalEntity, lteEntity, gteEntity, ltEntity, gtEntity, noEntity, likeEntity);

		if (order != null) {
			criteria.addOrder(order);
		}
		return criteria;
	}

	private String getGetMethodNameByFieldName(String fieldName) {
		// Capitalizes only the first letter: city_id gives getCity_id and pageIndex gives
		// getPageIndex. An is-prefixed getter is never produced.
		return "get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
	}

	/**
	 * 将不为空的属性作为查询条件
	 */
	public Criteria equal(T entity, Criteria criteria) {
		// Null entity or null criteria yields null rather than an exception; otherwise the given
		// criteria object is mutated and returned.
		if (entity == null || criteria == null) {
			criteria = null;
		} else {
			@SuppressWarnings("unchecked")
            Class<T> clazz = (Class<T>) entity.getClass();
			// Takes the runtime class's fields, including those declared in superclasses, so a
			// field redeclared in a subclass appears once per declaring class.
			List<Field> fieldList = getFieldList(clazz);
			Field[] fields = fieldList.toArray(new Field[] {});

			if (fields != null) {
				for (Field field : fields) {
					// Skips serialVersionUID and every field whose type is not primitive, String,
					// Number, Boolean, Character or Date.
					if (!isEffectiveField(field)) {
						continue;
					}
					String fieldName = field.getName();// 属性名称
					String methodName = this.getGetMethodNameByFieldName(fieldName);// get方法名称
					Method method;
					try {
						// getMethod finds only public getters, inherited ones included. A boolean
						// field read through isActive has no getActive, so it ends in the
						// exception below.
						method = clazz.getMethod(methodName);
						Object fieldValue = method.invoke(entity);// 获取属性值
						// Primitive fields come back boxed and are never null: an int field left
						// at 0 adds eq(field, 0). Only wrapper, String and Date fields left null
						// are skipped.
						if (fieldValue != null) {
							criteria.add(Restrictions.eq(fieldName, fieldValue));
						}
					} catch (Exception e) {
						// A missing getter, an inaccessible one and one that throws all surface
						// under this message naming the getter; the caught exception is not
						// attached.
						throw new RuntimeException(methodName + " 方法不存在");
					}
				}
			}
		}
		return criteria;
	}

	/**
	 * criteria属性小于参数中的属性
	 */
	public Criteria lessThan(T entity, Criteria criteria) {
		// Same null rule and reflection walk as equal; only the restriction kind differs.
		if (entity == null || criteria == null) {
			criteria = null;
		} else {
			@SuppressWarnings("unchecked")
            Class<T> clazz = (Class<T>) entity.getClass();
			List<Field> fieldList = getFieldList(clazz);
			Field[] fields = fieldList.toArray(new Field[] {});

			if (fields != null) {
				for (Field field : fields) {
					if (!isEffectiveField(field)) {
						continue;
					}
					String fieldName = field.getName();// 属性名称
					String methodName = this.getGetMethodNameByFieldName(fieldName);// get方法名称
					Method method;
					try {
						method = clazz.getMethod(methodName);
						Object fieldValue = method.invoke(entity);// 获取属性值
						if (fieldValue != null) {
							// Strict bound: an Integer field set to 100 keeps rows below 100.
							criteria.add(Restrictions.lt(fieldName, fieldValue));
						}
					} catch (Exception e) {
						throw new RuntimeException(methodName + " 方法不存在");
					}
				}
			}
		}
		return criteria;
	}

	/**
	 * criteria属性小于或等于参数中对应的属性
	 */
	public Criteria lessThanOrEqual(T entity, Criteria criteria) {
		if (entity == null || criteria == null) {
			criteria = null;
		} else {
			@SuppressWarnings("unchecked")
            Class<T> clazz = (Class<T>) entity.getClass();
			List<Field> fieldList = getFieldList(clazz);
			Field[] fields = fieldList.toArray(new Field[] {});

			if (fields != null) {
				for (Field field : fields) {
					if (!isEffectiveField(field)) {
						continue;
					}
					String fieldName = field.getName();// 属性名称
					String methodName = this.getGetMethodNameByFieldName(fieldName);// get方法名称
					Method method;
					try {
						method = clazz.getMethod(methodName);
						Object fieldValue = method.invoke(entity);// 获取属性值
						if (fieldValue != null) {
							// Inclusive bound: 100 also keeps rows equal to 100. Pairing a lte
							// entity with a gte entity gives a closed range on one criteria.
							criteria.add(Restrictions.le(fieldName, fieldValue));
						}
					} catch (Exception e) {
						throw new RuntimeException(methodName + " 方法不存在");
					}
				}
			}
		}
		return criteria;
	}

	/**
	 * criteria属性大于参数中对应的属性
	 */
	public Criteria greaterThan(T entity, Criteria criteria) {
		if (entity == null || criteria == null) {
			criteria = null;
		} else {
			@SuppressWarnings("unchecked")
            Class<T> clazz = (Class<T>) entity.getClass();
			List<Field> fieldList = getFieldList(clazz);
			Field[] fields = fieldList.toArray(new Field[] {});

			if (fields != null) {
				for (Field field : fields) {
					if (!isEffectiveField(field)) {
						continue;
					}
					String fieldName = field.getName();// 属性名称
					String methodName = this.getGetMethodNameByFieldName(fieldName);// get方法名称
					Method method;
					try {
						method = clazz.getMethod(methodName);
						Object fieldValue = method.invoke(entity);// 获取属性值
						if (fieldValue != null) {
							// Strict bound: 100 keeps only rows above 100.
							criteria.add(Restrictions.gt(fieldName, fieldValue));
						}
					} catch (Exception e) {
						throw new RuntimeException(methodName + " 方法不存在");
					}
				}
			}
		}
		return criteria;
	}

	/**
	 * criteria属性大于或等于参数中对应的属性
	 */
	public Criteria greaterThanOrEqual(T entity, Criteria criteria) {
		if (entity == null || criteria == null) {
			criteria = null;
		} else {
			@SuppressWarnings("unchecked")
            Class<T> clazz = (Class<T>) entity.getClass();
			List<Field> fieldList = getFieldList(clazz);
			Field[] fields = fieldList.toArray(new Field[] {});

			if (fields != null) {
				for (Field field : fields) {
					if (!isEffectiveField(field)) {
						continue;
					}
					String fieldName = field.getName();// 属性名称
					String methodName = this.getGetMethodNameByFieldName(fieldName);// get方法名称
					Method method;
					try {
						method = clazz.getMethod(methodName);
						Object fieldValue = method.invoke(entity);// 获取属性值
						if (fieldValue != null) {
							// Inclusive bound: 100 keeps rows of 100 and above.
							criteria.add(Restrictions.ge(fieldName, fieldValue));
						}
					} catch (Exception e) {
						throw new RuntimeException(methodName + " 方法不存在");
					}
				}
			}
		}
		return criteria;
	}

	/**
	 * criteria属性不等于参数中对应的属性
	 */
	public Criteria notEqual(T entity, Criteria criteria) {
		if (entity == null || criteria == null) {
			criteria = null;
		} else {
			@SuppressWarnings("unchecked")
            Class<T> clazz = (Class<T>) entity.getClass();
			List<Field> fieldList = getFieldList(clazz);
			Field[] fields = fieldList.toArray(new Field[] {});

			if (fields != null) {
				for (Field field : fields) {
					if (!isEffectiveField(field)) {
						continue;
					}
					String fieldName = field.getName();// 属性名称
					String methodName = this.getGetMethodNameByFieldName(fieldName);// get方法名称
					Method method;
					try {
						method = clazz.getMethod(methodName);
						Object fieldValue = method.invoke(entity);// 获取属性值
						if (fieldValue != null) {
							// Several non-null fields are ANDed, so a row is dropped if it equals
							// the entity on any one of them.
							criteria.add(Restrictions.ne(fieldName, fieldValue));
						}
					} catch (Exception e) {
						throw new RuntimeException(methodName + " 方法不存在");
					}
				}
			}
		}
		return criteria;
	}

	/**
	 * criteria属性值模糊匹配参数中对应属性的属性值（也就是%xx%这种）
	 */
	public Criteria like(T entity, Criteria criteria) {
		// Same walk as equal, but every accepted type is matched as text through the value's
		// string form.
		if (entity == null || criteria == null) {
			criteria = null;
		} else {
			@SuppressWarnings("unchecked")
            Class<T> clazz = (Class<T>) entity.getClass();
			List<Field> fieldList = getFieldList(clazz);
			Field[] fields = fieldList.toArray(new Field[] {});

			if (fields != null) {
				for (Field field : fields) {
					if (!isEffectiveField(field)) {
						continue;
					}
					String fieldName = field.getName();// 属性名称
					String methodName = this.getGetMethodNameByFieldName(fieldName);// get方法名称
					Method method;
					try {
						method = clazz.getMethod(methodName);
						Object fieldValue = method.invoke(entity);// 获取属性值
						if (fieldValue != null) {
							// A String ab matches any value containing ab, and an Integer 12
							// becomes the pattern %12%. Percent or underscore characters inside
							// the value act as SQL wildcards.
							criteria.add(Restrictions.like(fieldName, "%" + fieldValue + "%"));
						}
					} catch (Exception e) {
						throw new RuntimeException(methodName + " 方法不存在");
					}
				}
			}
		}
		return criteria;
	}

	public List<Field> getFieldList(Class<T> clazz) {
		// Returns null only for a null class; the callers here pass entity.getClass(), which is
		// never null.
		if (clazz == null) {
			return null;
		}
		List<Field> fieldList = new ArrayList<Field>();
		Field[] clazzAllField = clazz.getDeclaredFields();
		// Own fields come first, then those of each superclass, nearest first, so restrictions are
		// added in that order.
		CollectionUtils.addAll(fieldList, clazzAllField);
		List<Field> superClassField = getSuperClassField(clazz);
		fieldList.addAll(superClassField);
		return fieldList;
	}

	private List<Field> getSuperClassField(Class<? super T> clazz) {
		// Ends the recursion at Object, which declares no fields and has no superclass to ask for.
		if (clazz.equals(Object.class)) {
			return Collections.emptyList();
		}
		List<Field> fieldList = new ArrayList<Field>();
		Class<? super T> superclass = clazz.getSuperclass();
		// From superclasses every declared field is taken, of any visibility, as for the class
		// itself.
		Field[] fields = superclass.getDeclaredFields();
		CollectionUtils.addAll(fieldList, fields);
		// Recursion appends each further ancestor's fields after this one's.
		fieldList.addAll(getSuperClassField(superclass));
		return fieldList;
	}

	private boolean isEffectiveField(Field field) {
		Class<?> fieldType = field.getType();
		// Checked by name before the type test, since serialVersionUID is a primitive long and
		// would otherwise pass it.
		if ("serialVersionUID".equals(field.getName())) {
			return false;
		}

		// Number.isAssignableFrom admits Integer, Long, BigDecimal and every other Number
		// subclass. Date is compared by identity, so a subclass such as java.sql.Timestamp is
		// rejected.
		if (fieldType.isPrimitive() || fieldType == String.class
		        || Number.class.isAssignableFrom(fieldType)
		        || fieldType == Boolean.class || fieldType == Character.class
		        || fieldType == Date.class) {
			return true;
		}
		return false;
	}

}
