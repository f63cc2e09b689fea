/*
 * Queries and maintains aunt records. Lookups by agent relation, name, WeChat id or filter
 * criteria (age range, level, sex) are built as HQL strings, with each string value escaped
 * through BaseDao.escapeHqlLiteral, and run on the aunt DAO. Login checks the username and
 * MD5-hashed password against the servicer store and, on success, loads the aunt that shares the
 * servicer's id. For an order, it lists enabled, non-deleted aunts and flags those already
 * assigned to it through the order-worker service.
 */
package com.lanlador.beautiHouse.objectManager.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.objectManager.dao.IAuntManagerDao;
import com.lanlador.beautiHouse.objectManager.model.AuntInfo;
import com.lanlador.beautiHouse.objectManager.model.AuntVO;
import com.lanlador.beautiHouse.objectManager.model.ServiceCategory;
import com.lanlador.beautiHouse.objectManager.service.IAuntManagerService;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.beautiHouse.service.coordinate.ICoordinateInfoService;
import com.lanlador.beautiHouse.util.MD5Util;
import com.bravobex.order.worker.OrderWorkerService;
import com.bravobex.order.worker.bean.business.OrderWorker;
import com.bravobex.people.servicer.Servicer;
import com.bravobex.people.servicer.ServicerService;
import com.bravobex.status.Result;
import com.bravobex.system.code.SystemCode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AuntManagerService extends BaseService<AuntInfo> implements IAuntManagerService {

	@Autowired
	private IAuntManagerDao auntManagerDao;

	@Autowired
	private ICoordinateInfoService coordinateInfoService;

	@Autowired
	private OrderWorkerService orderWorkerService;

	@Override
	public IBaseDao<AuntInfo> getDao() {
		return this.auntManagerDao;
	}

	@Override
	public List<AuntInfo> getListByOn(String name, String userId) {
		String hql = null;
		// With a name, the result is aunts tied to no agent at all whose name matches exactly, and
		// userId is not used. Without a name, it is aunts not yet tied to the given agent.
		if (name != null && name != "") {
			hql = "from AuntInfo a where a.id not in (select distinct auntId from AgentAuntRelation) and a.auntName = '"
					+ BaseDao.escapeHqlLiteral(name) + "'";
		} else {
			hql = "from AuntInfo a where a.id not in (select distinct auntId from AgentAuntRelation where agentId = '"
					+ BaseDao.escapeHqlLiteral(userId) + "')";
		}
		return this.auntManagerDao.getAll(hql);
	}

	@Override
	public List<AuntInfo> getListByUserId(String name, String userId) {
		String hql = "";
		// With no user id the query string stays empty and is passed to the DAO as it is.
		if (userId != null && userId != "") {
			if (name != null && name != "") {
				// Selects through the relation's aunt association, so only aunts linked to this
				// agent are returned, optionally narrowed to an exact name.
				hql = "select a.aunt from AgentAuntRelation a where a.agentId = '" + BaseDao.escapeHqlLiteral(userId) + "' and a.aunt.auntName = '"
						+ BaseDao.escapeHqlLiteral(name) + "'";
			} else {
				hql = "select a.aunt from AgentAuntRelation a where a.agentId = '" + BaseDao.escapeHqlLiteral(userId) + "'";
			}
		}
		return this.auntManagerDao.getAll(hql);
	}

	@Override
	public List<AuntInfo> getPageByAnd(PageQuery<OrderInfo> pageQuery) {
		PageQuery<AuntInfo> pageQuery2 = new PageQuery<>();
		pageQuery2.setPageIndex(pageQuery.getPageIndex());
		pageQuery2.setPageSize(pageQuery.getPageSize());
		OrderInfo orderEntity = pageQuery.getProc();

		List<AuntInfo> all = null;
		// A concrete aunt id bypasses all the filters and is handed directly to the DAO's getAll.
		if (orderEntity.getAuntId() != null) {
			all = this.auntManagerDao.getAll(pageQuery.getProc().getAuntId());
		} else {
			String minAge = "";
			String maxAge = "";
			String level = "";
			String sex = "";
			ServiceCategory sc = null;
			Date now = new Date();
			Calendar c = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			if (orderEntity.getAgeInterval() != null) {
				// The interval is expected as "min~max" in years and must contain '~', because
				// index 1 is read unconditionally. Each bound must also parse as an integer
				// further down.
				String[] newAge = orderEntity.getAgeInterval().split("~");
				minAge = newAge[0];
				maxAge = newAge[1];
			}
			if (orderEntity.getLevel() != null) {
				level = orderEntity.getLevel();
			}
			if (orderEntity.getSex() != null) {
				sex = orderEntity.getSex();
			}
			if (orderEntity.getService() != null) {
				sc = orderEntity.getService();
			}

			// Starting from "where 1=1" lets every optional filter be appended in the same way,
			// with " and ...".
			StringBuffer hql = new StringBuffer("from AuntInfo a where 1=1");

			if (sc != null) {
				hql.append(" and a.id in (select asr.auntId from AuntServiceRelation asr where asr.serviceId = '"
						+ BaseDao.escapeHqlLiteral(sc.getId()) + "')");
			}
			if (sex != null && sex != "") {
				hql.append(" and a.sex = '" + BaseDao.escapeHqlLiteral(sex) + "'");
			}
			if (level != null && level != "") {
				hql.append(" and a.level>= '" + BaseDao.escapeHqlLiteral(level) + "'");
			}
			if (minAge != null && minAge != "") {
				// The Calendar is reset to now before each shift so the two bounds don't compound.
				// For "25~40", minAge gives a birthday on or before today minus 25 years, that is,
				// at least 25 years old.
				c.setTime(now);
				c.add(Calendar.YEAR, -Integer.parseInt(minAge));
				hql.append(" and a.birthday <='" + sdf.format(c.getTime()) + "' ");
			}
			if (maxAge != null && maxAge != "") {
				c.setTime(now);
				c.add(Calendar.YEAR, -Integer.parseInt(maxAge));
				// Continuing "25~40", maxAge gives a birthday on or after today minus 40 years,
				// keeping aunts aged at most about 40. Both dates are written as yyyy-MM-dd
				// literals.
				hql.append(" and a.birthday >='" + sdf.format(c.getTime()) + "' ");
			}
			hql.append(" order by level");

			all = this.auntManagerDao.getAll(hql.toString());
		}
		return all;
	}

	@Override
	public List<AuntInfo> getPageBy(PageQuery<AuntInfo> entity) {
		String minAge = "";
		String maxAge = "";
		String level = "";
		String sex = "";
		StringBuffer hql = new StringBuffer("from AuntInfo a where 1=1");
		Date now = new Date();
		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Without a filter object the query stays "from AuntInfo a where 1=1" and returns every
		// aunt row.
		if (entity.getProc() != null) {
			if (entity.getProc().getFlag() != null) {
				Integer methodflag = entity.getProc().getFlag();
				methodflag.intValue();
			}
			AuntInfo orderEntity = entity.getProc();
			if (StringUtils.isNotEmpty(orderEntity.getAgeInterval())) {
				String[] newAge = orderEntity.getAgeInterval().split("~");
				minAge = newAge[0];
				// Unlike getPageByAnd, a missing upper bound ("30" or "30~") is accepted and
				// leaves maxAge empty, so only the minimum age applies.
				maxAge = newAge.length > 1 ? newAge[1] : "";
			}
			if (orderEntity.getLevel() != null && orderEntity.getLevel() != "") {
				level = orderEntity.getLevel();
			}
			if (orderEntity.getSex() != null && orderEntity.getSex() != "") {
				sex = orderEntity.getSex();
			}
			if (orderEntity.getIsAttention() != null) {
				hql.append(" and a.isAttention = " + orderEntity.getIsAttention());
			}

			if (sex != null && sex != "") {
				hql.append(" and a.sex = '" + BaseDao.escapeHqlLiteral(sex) + "'");
			}
			if (level != null && level != "") {
				hql.append(" and a.level >= '" + BaseDao.escapeHqlLiteral(level) + "'");
			}
			// Same age-to-birthday conversion as in getPageByAnd: a minimum age bounds the
			// birthday from above, and a maximum age bounds it from below.
			if (minAge != null && minAge != "") {
				c.setTime(now);
				c.add(Calendar.YEAR, -Integer.parseInt(minAge));
				hql.append(" and a.birthday <='" + sdf.format(c.getTime()) + "' ");
			}
			if (maxAge != null && maxAge != "") {
				c.setTime(now);
				c.add(Calendar.YEAR, -Integer.parseInt(maxAge));
				hql.append(" and a.birthday >='" + sdf.format(c.getTime()) + "' ");
			}

		}

		List<AuntInfo> a = this.auntManagerDao.getAll(hql.toString());
		return a;
	}

	@Override
	public AuntInfo getByWeChartId(String weChartId) {
		String hql = "";
		if (weChartId != null && weChartId != "") {
			hql = "from AuntInfo a where a.weChartId = '" + BaseDao.escapeHqlLiteral(weChartId) + "'";
		}
		return this.auntManagerDao.getOne(hql);
	}

	/**
	 * 阿姨登录
	 */
	public Result<AuntVO> login(AuntVO auntVO) {
		final String username = auntVO == null ? null : auntVO.getUsername();
		final String clearPassword = auntVO == null ? null : auntVO.getPassword();

		final Result<AuntVO> result = new Result<>();
		// The do/while(false) block lets each failed check break straight to the single return of
		// result.
		do {
			// A missing VO, username or password gets the same code as a wrong pair, so the caller
			// cannot tell which part failed.
			if (auntVO == null || StringUtils.isEmpty(username) || StringUtils.isEmpty(clearPassword)) {
				result.setStatus(SystemCode.People_Servicer_Username_Or_Password_Error);
				break;
			}
			// 查找用户名（服务人员密码存 MD5）
			final Servicer servicer = new Servicer(username, MD5Util.encypt(clearPassword));
			
			SystemCode code = null;
			// getOne matches the username and the hashed password together, so a non-null result
			// means both match.
			final Servicer servicer1 = servicerService.getOne(servicer);
			if (servicer1 == null) {
				code = SystemCode.People_Servicer_Username_Or_Password_Error;
			} else {
				code = SystemCode.People_Servicer_Username_Password_Correct;
			}
			result.setStatus(code);

			// Data is filled only on success: the aunt is looked up by the servicer's id and
			// converted with toVO.
			if (SystemCode.People_Servicer_Username_Password_Correct.equals(code)) {
				final AuntInfo auntInfo = new AuntInfo();
				auntInfo.setId(servicer1.getId()); // 服务人员标识即阿姨标识
				AuntInfo auntInfo1 = getOne(auntInfo);
				result.setData(auntInfo1.toVO());
			}
		} while (false);
		return result;
	}

	/**
	 * Used by login to look up servicer accounts; it is declared after the method but injected
	 * like the other fields.
	 */
	@Autowired
	private ServicerService servicerService;
	
	@Override
	public void logicDeleteList(AuntInfo[] entitys) {
		this.auntManagerDao.logicDeleteList(entitys);
	}

	@Override
	public List<AuntInfo> getDistributeableWorkerList(String orderId) {
		AuntInfo aunt = new AuntInfo();
		// Candidates are aunts that are enabled and not logically deleted, fetched through the
		// inherited getList.
		aunt.setIsEnabled(true);
		aunt.setIsLogicDelete(false);
		List<AuntInfo> distributeableWorkerList = this.getList(aunt);

		OrderWorker equalOrderWorker = new OrderWorker();
		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setId(orderId);
		equalOrderWorker.setOrder(orderInfo);
		// Finds the worker assignments already recorded for this order, matching by example on the
		// order id.
		List<OrderWorker> distributedOrderWorkers = orderWorkerService.get(equalOrderWorker);
		if (distributedOrderWorkers == null) {
			return distributeableWorkerList;
		}
		// Assigned aunts are flagged with isChecked rather than removed, so the caller gets the
		// full candidate list. For example, candidates A, B and C with B assigned returns all
		// three, with B checked. An assignment whose worker is missing or not among the candidates
		// flags nothing.
		for (OrderWorker orderWorker : distributedOrderWorkers) {
			AuntInfo worker = orderWorker.getWorker();
			String s = worker == null ? null : worker.getId();
			if (distributeableWorkerList != null) {
				for (AuntInfo distributeableWorker : distributeableWorkerList) {
					String auntId = distributeableWorker.getId();
					if (auntId.equals(s)) {
						distributeableWorker.setIsChecked(true);
						break;
					}
				}
			}
		}
		return distributeableWorkerList;
	}
}
