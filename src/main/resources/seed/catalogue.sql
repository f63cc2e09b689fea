-- catalogue area: the system dictionary rows the code reads by fixed id.
-- Group entries carry sysDictType (the key of /systemDictionary/getDataDictionary/{key}.do); their
-- children point at them by parentId.
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (1, NULL, 1, '订单状态', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (32, 1, NULL, '未派单', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (33, 1, NULL, '已派单', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (34, 1, NULL, '已付款', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (35, 1, NULL, '已评价', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (78, 1, NULL, '已取消', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (2, NULL, 2, '平台类型', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (41, 2, NULL, '平台', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (44, 2, NULL, '网站', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (114, 2, NULL, '客服平台', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (3, NULL, 3, '资金类型', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (45, 3, NULL, '充值', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (46, 3, NULL, '支付', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (4, NULL, 4, '金币交易类型', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (49, 4, NULL, '赠送', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (5, NULL, 5, '用户类型', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (105, 5, NULL, '会员', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (107, 5, NULL, '客服', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (6, NULL, 6, '短信模板类型', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (116, 6, NULL, '验证码短信', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (117, 6, NULL, '阿姨抢单通知', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (123, 6, NULL, '订单支付成功通知', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (128, 6, NULL, '派单成功通知', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (135, 6, NULL, '订单已派发顾客通知', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (141, 6, NULL, '订单取消通知', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (153, 6, NULL, '拒绝订单通知', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (7, NULL, 7, '代金券状态', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (136, 7, NULL, '未使用', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (8, NULL, 8, '系统参数', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (138, 8, NULL, '客服电话', '400-000-0000');
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (9, NULL, 9, '服务类型', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (142, 9, NULL, '服务项目', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (143, 9, NULL, '附加项目', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (144, 9, NULL, '目录', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (10, NULL, 10, '支付方式', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (149, 10, NULL, '支付宝', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (150, 10, NULL, '微信支付', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (151, 10, NULL, '余额支付', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (152, 10, NULL, '线下支付', NULL);
-- the gold-coin trade types of the app's exchanges and gifts (houseWs)
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (50, 4, NULL, '兑换', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (51, 4, NULL, '转赠', NULL);
-- the service items the app's all-services menu (GsViewFullServiceActivity) books by fixed id
INSERT IGNORE INTO service_category (id, serviceName, itemTypeId, isLogicDelete, price, priceDescription) VALUES
  ('18181630679', '新居开荒', 142, 0, 5, '￥5元/平起'), ('12338509918', '钟点保洁', 142, 0, 30, '￥30元起'),
  ('31065203663', '定期保洁', 142, 0, 25, '￥25元起'), ('04185118631', '地板保养', 142, 0, 10, '￥10元/平起'),
  ('40859290661', '沙发保养', 142, 0, 160, '￥160元/套'), ('20843422762', '清洗窗帘', 142, 0, 15, '￥15元起'),
  ('80069561635', '高温杀毒', 142, 0, 80, '￥80元起'), ('65661013906', '油烟机清洗', 142, 0, 120, '￥120元起'),
  ('41053950124', '洗衣洗鞋', 142, 0, 36, '￥36元起'), ('21173637165', '钟点保姆', 142, 0, 25, '￥25元起'),
  ('35456204245', '住家保姆', 142, 0, 2800, '2800起'), ('37608414869', '育婴师', 142, 0, 3500, '3500起'),
  ('45605735504', '育儿师', 142, 0, 3000, '3000起'), ('46560137653', '月嫂', 142, 0, 6000, '6000起'),
  ('48201634840', '护工', 142, 0, 3000, '3000起');
