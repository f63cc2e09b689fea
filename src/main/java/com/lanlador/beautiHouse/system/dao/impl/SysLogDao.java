/*
 * Writes operation log rows for the user in the current session. Entity changes enter through
 * saveLog, saveDeleteLog and saveUpdateLog. These read the CrudOperateRecord annotation on the
 * entity's class, and execOpeate picks its save, delete or update key. That key goes with the
 * entity's IDescription text to saveLog(String, String), while saveSqlLog supplies its own key.
 * The entity paths cast to IDescription and use the annotation directly, so they need the two
 * conditions isSaveLog tests.
 */
package com.lanlador.beautiHouse.system.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.base.model.CrudOperateRecord;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.base.model.IDescription;
import com.lanlador.beautiHouse.base.model.ISqlDescription;
import com.lanlador.beautiHouse.cache.BusDictionaryCache;
import com.lanlador.beautiHouse.system.dao.ISysLogDao;
import com.lanlador.beautiHouse.system.model.BusDictionary;
import com.lanlador.beautiHouse.system.model.SysLog;
import com.lanlador.beautiHouse.system.model.UserInfo;
import com.lanlador.beautiHouse.util.SysContent;

import java.util.Date;

import javax.servlet.http.HttpSession;

import org.springframework.stereotype.Repository;

/**
 * 系统-模块-系统日志
 */
@Repository
public class SysLogDao extends BaseDao<SysLog> implements ISysLogDao {

	public void saveLog(IBaseModel obj) {
		execOpeate(obj.getClass().getAnnotation(CrudOperateRecord.class),
				(IDescription) obj, "save");
	}


	public void execOpeate(CrudOperateRecord crudOperateRecord,
			IDescription iObjectDescription, String operate) {
		// Any operate value other than save, delete or update writes nothing.
		if (operate.equals("save")) {
			saveLog(crudOperateRecord.save(),iObjectDescription.getDescription());
		} else if (operate.equals("delete")) {
			saveLog(crudOperateRecord.delete(), iObjectDescription.getDescription());
		} else if (operate.equals("update")) {
			saveLog(crudOperateRecord.update(), iObjectDescription.getDescription());
		}
	}

	public boolean isSaveLog(IBaseModel obj) {
		boolean result = false;
		Class<CrudOperateRecord> crudClz = CrudOperateRecord.class;
		Class<?> objClz = obj.getClass();
		CrudOperateRecord crudOperateRecord = objClz.getAnnotation(crudClz);
		// getInterfaces lists only interfaces the runtime class declares itself, so IDescription
		// inherited through a superclass or a parent interface does not count.
		Class<?>[] interfaces = objClz.getInterfaces();
		for (Class<?> clz : interfaces) {
			if (clz == IDescription.class && crudOperateRecord !=null) {
				result = true;
				break;
			}
		}
		return result;
	}
	
	public void saveDeleteLog(IBaseModel obj){
		execOpeate(obj.getClass().getAnnotation(CrudOperateRecord.class), (IDescription) obj, "delete");
	}
	
	public void saveUpdateLog(IBaseModel obj) {
		execOpeate(obj.getClass().getAnnotation(CrudOperateRecord.class), (IDescription) obj, "update");
	}
	
	public void saveSqlLog(ISqlDescription sqlDescription) {
		if (sqlDescription != null) {
			saveLog(sqlDescription.getOperateKey(), sqlDescription.getDescription());
		}
	}


	@Override
	public void saveLog(String operateKey, String description) {
		// Without a session, or without a user attribute in it, nothing is logged and no error is
		// raised.
		HttpSession httpSession = SysContent.getSession();
		if (httpSession != null) {
			Object uObject = httpSession.getAttribute("user");
			if (uObject != null) {
				UserInfo user = (UserInfo) uObject;
				// Only the id is set, so the log row refers to the dictionary entry the cache
				// holds for operateKey.
				BusDictionary busDictionary = new BusDictionary();
				busDictionary.setId(BusDictionaryCache.busDictionary.get(
						operateKey).getId());
				SysLog sysLog = new SysLog();
				sysLog.setOperateType(busDictionary);
				sysLog.setLogContent(description);
				sysLog.setUser(user);
				sysLog.setOperateTime(new Date());
				save(sysLog);
			}
		}
	}

}
