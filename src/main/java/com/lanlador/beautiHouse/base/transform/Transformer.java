/*
 * Copies values by reflection between VO classes marked with @BindConvert and their POJO classes.
 * pojoToVo checks the mapping, builds the VO through its no-argument constructor, and fills each
 * @FieldConvert field either through a hook method or by reading a getter path. Along that path it
 * converts scalars, recurses into nested bound types and maps collections. voToPojo runs the
 * reverse through its own hooks and direct field writes. Reflection failures are rethrown as
 * TransformException.
 */
package com.lanlador.beautiHouse.base.transform;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.springframework.util.NumberUtils;

/**
 * 根据@BindConvert、@FieldConvert注解，封装VO对象和POJO对象之间的映射关系。
 * 可以直接进行反向封装的字段类型如下：
 * String,Integer,Long,Short,Date,Double相互进行转化
 * 其他字段类型进行反向转化时，会抛出TransformException异常
 * 
 */
public class Transformer {
	
	/** pojo集合类型转化为vo集合类型*/ 
	public static final <X> List<X> pojoToVos(Collection pojoObjs, Class<X> voClass) throws TransformException{
		// Keeps the source order; a null element becomes a null entry, because pojoToVo returns
		// null for null input.
		List<X> result = new ArrayList<X>();
		for (Object pojoObj : pojoObjs) {
			X element = pojoToVo(pojoObj,voClass);
			result.add(element);
		}
		return result;
	}
	
	/** pojo对象转化为VO对象*/ 
	public static final <X> X pojoToVo(Object pojoObj, Class<X> voClass) throws TransformException{
		// Returning null instead of throwing lets nested and collection recursion pass empty
		// values through.
		if(pojoObj==null || voClass==null)
			return null;
		
		BindConvert ann = voClass.getAnnotation(BindConvert.class);
		//如果VO对象没有配置相应的注解，而且类型类型一致，则直接返回该对象
		if (ann==null && pojoObj.getClass().equals(voClass))
			return (X)pojoObj;
		if (ann==null)
			throw new TransformException("You try to cover "+pojoObj.getClass().getName()
					+" to "+voClass.getName()+", But the VO class has no BindConvert configuration");
		Class<?> pojoClass = ann.targetClass();
		// Accepts an object whose class is the mapped POJO or directly extends it; a deeper
		// subclass is rejected.
		if(!pojoClass.equals(pojoObj.getClass()) && !pojoClass.equals(pojoObj.getClass().getSuperclass())){
			throw new TransformException("You try to cover "+pojoObj.getClass().getName()
					+" to "+voClass.getName()+", But in your VO configuration, the VO object is mapping "
					+pojoClass.getName());
		}
		Object result;
		try {
			result = voClass.newInstance();
		} catch (Exception e) {
			throw new TransformException(e.getMessage(), e.fillInStackTrace());
		}
		String tarClassFullName = pojoObj.getClass().getName();
		// Hook names use the mapped class's simple name even for a subclass: mapping POJO User
		// gives a field called name the hook nameFromUser.
		if(pojoClass.equals(pojoObj.getClass().getSuperclass())){
			tarClassFullName = pojoObj.getClass().getSuperclass().getName();
		}
		// Keeps the text after the last dot, so a nested class yields a name such as Outer$Inner.
		String[] tarClassNameSpl = tarClassFullName.split("\\.");
		String tarClassName = tarClassNameSpl[tarClassNameSpl.length-1];
		Field[] fields = voClass.getDeclaredFields();
		for (Field field : fields) {
			FieldConvert fieldAnn = field.getAnnotation(FieldConvert.class);
			if(fieldAnn==null)
				continue;
			String[] tarFieldNames = fieldAnn.targetFiledName();
			String fieldName = field.getName();
			String medName = fieldName+"From"+tarClassName;
			try {
				Method method = null;
				// The name search only detects a hook; the exact lookup below then requires a
				// single parameter of the mapped POJO type, and any other signature ends in a
				// TransformException.
				Method[] methods = voClass.getDeclaredMethods();
				for (Method voMethod : methods) {
					String name = voMethod.getName();
					if(medName.equals(name)){
						method = voMethod;
						break;
					}
				}
				if (method != null) {
					method = voClass.getDeclaredMethod(medName, pojoClass);
					method.invoke(result, pojoObj);
					continue;
				}
			} catch (Exception e) {
				throw new TransformException(e.getMessage(), e.fillInStackTrace());
			}

			boolean isColl = fieldAnn.isCollection();
			Object tarVal = getModelValue(pojoObj, tarFieldNames);
			field.setAccessible(true);
			try {
				if (isColl) {
					// A null or non-Collection value leaves the VO field at its initial value.
					if(tarVal instanceof Collection){
						Collection<Object> tarValColl = (Collection<Object>) tarVal;
						Class elementType = fieldAnn.elementType();
						// Elements are mapped to elementType and gathered in an ArrayList, so the
						// field must accept a List; with the default Object.class every non-null
						// element fails the mapping check.
						Collection<?> collVal = pojoToVos(tarValColl, elementType);
						field.set(result, collVal);
					}
				} else {
					Class fieldClass = field.getType();
					BindConvert bindConvert = (BindConvert) fieldClass
							.getAnnotation(BindConvert.class);
					// A field type without @BindConvert is treated as a scalar; a null source
					// value leaves the field untouched.
					if (bindConvert == null) {//简单类型
						if (tarVal != null) {
							Object voVal = convertValType(tarVal,
									field.getType(),fieldAnn.dateFormat());
							field.set(result, voVal);
						}
					} else {//复杂类型
						X entry = (X) pojoToVo(tarVal, fieldClass);
						field.set(result, entry);
					}
				}
			} catch (Exception e) {
				throw new TransformException(e.getMessage(), e.fillInStackTrace());
			}
		}
		return (X) result;
	}
	
	/** VO对象转化为POJO对象*/ 
	public static final <Y> Y voToPojo(Object voObj, Class<Y> pojoClass) throws TransformException{
		assert voObj!=null && pojoClass!=null;
		Class<? extends Object> voClass = voObj.getClass();
		BindConvert ann = (BindConvert) voClass.getAnnotation(BindConvert.class);
		// The VO class must carry @BindConvert and name pojoClass exactly; the superclass
		// allowance of pojoToVo does not apply in this direction.
		if(!pojoClass.equals(ann.targetClass())){
			throw new TransformException("You try to cover "+voClass.getName()
					+" to "+pojoClass.getName()+", But in your VO configuration, the VO object is mapping "
					+ann.targetClass().getName());
		}
		Object result;
		try {
			result = pojoClass.newInstance();
		} catch (Exception e) {
			throw new TransformException(e.getMessage(), e.fillInStackTrace());
		}
		String tarClassFullName = pojoClass.getName();
		String[] tarClassNameSpl = tarClassFullName.split("\\.");
		String tarClassName = tarClassNameSpl[tarClassNameSpl.length-1];
		Field[] fields = voClass.getDeclaredFields();
		for (Field field : fields) {
			FieldConvert fieldAnn = (FieldConvert) field.getAnnotation(FieldConvert.class);
			if(fieldAnn==null)
				continue;
			String[] tarFieldNames = fieldAnn.targetFiledName();
			String fieldName = field.getName();
			String medName = fieldName+"To"+tarClassName;
			try {
				Method method = null;
				Method[] methods = voClass.getDeclaredMethods();
				for (Method voMethod : methods) {
					String name = voMethod.getName();
					if(medName.equals(name)){
						method = voMethod;
						break;
					}
				}
				if (method != null) {
					method = voClass.getDeclaredMethod(medName, pojoClass);
					// The hook runs on the VO with the new POJO as its argument, so the hook
					// writes into the result itself.
					method.invoke(voObj, result);
					continue;
				}
			} catch (Exception e) {
				throw new TransformException(e.getMessage(), e.fillInStackTrace());
			}
			Object voVal;
			try {
				field.setAccessible(true);
				voVal = field.get(voObj);
			} catch (Exception e) {
				throw new TransformException(e.getMessage(), e.fillInStackTrace());
			}
			boolean isCell = fieldAnn.isCollection();
			// Fields flagged isCollection are not copied in this direction.
			if (!isCell) {
				Object o = null;
				if(voVal!=null){
					// The declared type at the end of the path picks the conversion, so a String
					// "42" bound for an Integer POJO field becomes 42.
					Class<? extends Object> pojoFieldType = getModelFieldType(pojoClass, tarFieldNames);
					 o = convertValType(voVal, pojoFieldType,fieldAnn.dateFormat());
				}
				// Runs even for null, so a null VO value overwrites the POJO field with null.
				setModelValue(result, tarFieldNames, o);
			}
		}
		return (Y)result;
	}

	/**
	 * Converts only to String, Integer, Long, Short, Double and Date; any other target returns the
	 * value unchanged, so field.set must accept it as it is. Numbers are parsed from toString, so
	 * 3.5 bound for Integer fails with NumberFormatException.
	 */
	private static Object convertValType(Object tarVal, Class<? extends Object> clazz,String dateFormat) throws TransformException {
		if (String.class.equals(clazz)) {
			if (tarVal instanceof Date) {
				String s = (dateFormat == null || "".equals(dateFormat)) ? "yyyy-MM-dd HH:mm:ss" : dateFormat;
				SimpleDateFormat sdf = new SimpleDateFormat(s);
				tarVal = sdf.format(tarVal);
			} else
				tarVal = tarVal.toString();
		} else if (Integer.class.equals(clazz)) {
			tarVal = NumberUtils.parseNumber(tarVal.toString(), Integer.class);
		} else if (Long.class.equals(clazz)) {
			tarVal = NumberUtils.parseNumber(tarVal.toString(), Long.class);
		} else if (Short.class.equals(clazz)) {
			tarVal = NumberUtils.parseNumber(tarVal.toString(), Short.class);
		} else if (Double.class.equals(clazz)) {
			tarVal = NumberUtils.parseNumber(tarVal.toString(), Double.class);
		} else if (Date.class.equals(clazz) && !(tarVal instanceof Date)) {
			String s = (dateFormat == null || "".equals(dateFormat)) ? "yyyy-MM-dd HH:mm:ss" : dateFormat;
			SimpleDateFormat sdf = new SimpleDateFormat(s);
			try {
				tarVal = sdf.parse(tarVal.toString());
			} catch (ParseException e) {
				throw new TransformException(e.getMessage(), e.fillInStackTrace());
			}
		}
		return tarVal;
	}
	
	/**
	 * Follows the path through public getters named get plus the capitalised segment, so
	 * {"dept","name"} calls getDept() and then getName(); a null on the way stops the walk and
	 * yields null.
	 */
	private static Object getModelValue(Object pojoObj,String[] tarFieldNames) throws TransformException{
		Object valueObj = pojoObj;
		for(String tarFieldName : tarFieldNames){
			if(valueObj==null)
				break;
			try {
				String medName = "get"+String.valueOf(tarFieldName.charAt(0)).toUpperCase()
							+tarFieldName.substring(1, tarFieldName.length());
				Method getMethod = valueObj.getClass().getMethod(medName);
				valueObj = getMethod.invoke(valueObj);
			} catch (Exception e) {
				throw new TransformException(e.getMessage(),e.fillInStackTrace());
			}
		}
		return valueObj;
	}
	
	/**
	 * Walks declared fields rather than setters and assigns the last segment; a null intermediate
	 * object ends the walk and nothing is set.
	 */
	private static Object setModelValue(Object pojoObj,String[] tarFieldNames,Object value) throws TransformException{
		Object valueObj = pojoObj;
		for(int i=0;i<tarFieldNames.length;i++){
			String tarFieldName = tarFieldNames[i];
			if(valueObj==null)
				break;
			try {
				Field field = valueObj.getClass().getDeclaredField(tarFieldName);
				field.setAccessible(true);
				if(i==tarFieldNames.length-1)
					field.set(valueObj, value);
				else
					valueObj = field.get(valueObj);
			} catch (Exception e) {
				throw new TransformException(e.getMessage(),e.fillInStackTrace());
			}
		}
		return valueObj;
	}
	
	/**
	 * Uses getDeclaredField at every step, so a segment inherited from a superclass raises a
	 * TransformException.
	 */
	private static Class<? extends Object> getModelFieldType(Class<? extends Object> pojoClass,String[] tarFieldNames) throws TransformException{
		Class<? extends Object> clazz = pojoClass;
		for(String tarFieldName : tarFieldNames){
			try {
				Field field = clazz.getDeclaredField(tarFieldName);
				clazz = field.getType();
			}  catch (Exception e) {
				throw new TransformException(e.getMessage(),e.fillInStackTrace());
			}
		}
		return clazz;
	}
}
