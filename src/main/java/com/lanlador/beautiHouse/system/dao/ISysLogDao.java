package com.lanlador.beautiHouse.system.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.model.CrudOperateRecord;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.base.model.IDescription;
import com.lanlador.beautiHouse.base.model.ISqlDescription;
import com.lanlador.beautiHouse.system.model.SysLog;

/**
 * 系统-模块-系统日志
 */
public interface ISysLogDao extends IBaseDao<SysLog> {
	
	/**
	 * 保存一条日志
	 * @param obj
	 */
	void saveLog(IBaseModel obj);
	

	/**
	 * 执行操作
	 * @param crudOperateRecord
	 * @param iObjectDescription
	 * @param operate 操作类型,保存为：save;删除为：delete；修改为：update
	 */
	void execOpeate(CrudOperateRecord crudOperateRecord,
			IDescription iObjectDescription,String operate);

	/**
	 * 判断该对象，是否需要保存日志
	 * @param obj
	 * @return
	 */
	boolean isSaveLog(IBaseModel obj);

	/**
	 * 保存删除日志
	 * @param obj
	 */
	void saveDeleteLog(IBaseModel obj);

	/**
	 * 保存更新日志
	 * @param obj
	 */
	void saveUpdateLog(IBaseModel obj);

	/**
	 * 保存SQL日志
	 * @param sqlDescription
	 */
	void saveSqlLog(ISqlDescription sqlDescription);


	void saveLog(String operateKey, String description);

}
