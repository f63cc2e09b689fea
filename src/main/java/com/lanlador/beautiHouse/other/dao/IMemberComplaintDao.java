/*
 * Data-access contract for MemberComplaint records, adding nothing to what IBaseDao declares.
 */
package com.lanlador.beautiHouse.other.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.other.model.MemberComplaint;

public interface IMemberComplaintDao extends IBaseDao<MemberComplaint> {
}
