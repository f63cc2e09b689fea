-- system area: the first admin user (admin / admin123, MD5), the operation-log dictionary keys,
-- the administrator role and the menus of the admin index (links: generated ids, so added when missing)
INSERT IGNORE INTO user_info (id, userName, userPwd, phone, userType, isLogicDelete) VALUES ('10000000001', 'admin', '0192023a7bbd73250516f069df18b500', NULL, NULL, 0);
INSERT IGNORE INTO bus_dictionary (id, busDictionaryKey, busDictionaryValue, busDdictionaryParentId) VALUES (1, 'operateAdd', '新增', NULL);
INSERT IGNORE INTO bus_dictionary (id, busDictionaryKey, busDictionaryValue, busDdictionaryParentId) VALUES (2, 'operateEdit', '修改', NULL);
INSERT IGNORE INTO bus_dictionary (id, busDictionaryKey, busDictionaryValue, busDdictionaryParentId) VALUES (3, 'operateDelete', '删除', NULL);
INSERT IGNORE INTO role_info (id, roleName, memo) VALUES ('10000000001', '管理员', '系统管理员');
INSERT INTO role_user_info (userId, roleId) SELECT '10000000001', '10000000001' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM role_user_info WHERE userId = '10000000001' AND roleId = '10000000001');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000001', '系统管理', NULL, NULL, 1, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000002', '用户管理', '/userInfo/getIndex.do', '10000000001', 1, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000003', '角色管理', '/roleInfo/getIndex.do', '10000000001', 2, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000004', '菜单管理', '/systemCategory/getIndex.do', '10000000001', 3, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000005', '修改密码', '/userInfo/showModifyPasswordPage.do', '10000000001', 4, '2015-01-01 00:00:00');
-- menus of the other admin pages
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000011', '用户区域', '/userManagerRegional/index.do', '10000000001', 5, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000012', '区域管理', '/regional/index.do', '10000000001', 6, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000013', '开通城市', '/regional/cityConfig/index.do', '10000000001', 7, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000014', '城市服务项目', '/regional/city/index.do', '10000000001', 8, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000015', '公司信息', '/companyInfo/index.do', '10000000001', 9, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000016', '短信模板', '/messageTemplate/index.do', '10000000001', 10, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000017', '服务管理', NULL, NULL, 2, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000018', '服务类目', '/serviceCategory/getIndex.do', '10000000017', 1, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000019', '阿姨管理', '/aunt/index.do', '10000000017', 2, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000020', '业务员管理', '/agent/index.do', '10000000017', 3, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000021', '订单管理', NULL, NULL, 3, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000022', '订单列表', '/order/index.do', '10000000021', 1, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000023', '未分配订单', '/order/unallocatedOrder/index.do', '10000000021', 2, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000024', '订单日志', '/orderLog/index.do', '10000000021', 3, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000025', '会员管理', NULL, NULL, 4, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000026', '会员列表', '/member/index.do', '10000000025', 1, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000027', '充值记录', '/recharge/index.do', '10000000025', 2, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000028', '金币管理', '/goldCoin/index.do', '10000000025', 3, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000029', '配置管理', NULL, NULL, 5, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000030', '广告配置', '/appAdConfig/index.do', '10000000029', 1, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000031', '金币配置', '/coinConfigure/index.do', '10000000029', 2, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000032', '充值策略', '/topUpPolicyConfig/index.do', '10000000029', 3, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000033', '下载配置', '/configureUpload/index.do', '10000000029', 4, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000034', '其他', NULL, NULL, 6, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000035', '推广统计', '/extension/index.do', '10000000034', 1, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000036', '会员投诉', '/memberComplaint/index.do', '10000000034', 2, '2015-01-01 00:00:00');
INSERT IGNORE INTO system_category (id, categoryName, url, parentId, sortNo, createTime) VALUES ('10000000037', '会员反馈', '/menberFeedback/index.do', '10000000034', 3, '2015-01-01 00:00:00');
-- the administrator role sees every menu above
INSERT INTO role_category_info (roleId, categoryId) SELECT '10000000001', c.id FROM system_category c
  WHERE c.id IN ('10000000001', '10000000002', '10000000003', '10000000004', '10000000005', '10000000011', '10000000012', '10000000013',
    '10000000014', '10000000015', '10000000016', '10000000017', '10000000018', '10000000019', '10000000020', '10000000021',
    '10000000022', '10000000023', '10000000024', '10000000025', '10000000026', '10000000027', '10000000028', '10000000029',
    '10000000030', '10000000031', '10000000032', '10000000033', '10000000034', '10000000035', '10000000036', '10000000037')
  AND NOT EXISTS (SELECT 1 FROM role_category_info r WHERE r.roleId = '10000000001' AND r.categoryId = c.id);
