-- What the back office configures and the app's houseWs screens show: the opened cities 武汉市 and 成都市 with
-- their districts, residential areas, top-up packages, the coin configuration, and aunts of 钟点保姆 (ages 33, 41
-- and 38, so that a 30~35 year old woman is one of them).
INSERT INTO regional_info (id, regionalName, parentRegionalId, regionalLevel, isShow, whetherOpening) VALUES
  ('42', '湖北省', NULL, 1, 1, 1), ('4201', '武汉市', '42', 2, 1, 1), ('420102', '江岸区', '4201', 3, 1, 1),
  ('420103', '江汉区', '4201', 3, 1, 1), ('420106', '武昌区', '4201', 3, 1, 1), ('51', '四川省', NULL, 1, 1, 1),
  ('5101', '成都市', '51', 2, 1, 1), ('510104', '锦江区', '5101', 3, 1, 1);
INSERT INTO distric_info (id, districName) VALUES ('1', '万科城市花园'), ('2', '保利花园'), ('3', '金地格林小城');
INSERT INTO top_up_policy_configuration (id, configName, chargeMoney, giveMoney, giveGlodCoin, isVisible) VALUES
  ('1', '银卡会员', 500, 50, 50, 1), ('2', '金卡会员', 1000, 150, 100, 1), ('3', '钻石会员', 2000, 400, 200, 1);
INSERT INTO coin_configure (id, configName, giveCoin, cash) VALUES ('1', '金币兑换现金', 10, 1);
INSERT INTO auntinfo (id, auntName, sex, level, birthday, phone, isLogicDelete, isEnabled) VALUES
  ('10000000001', '张阿姨', '女', '0.8', DATE_FORMAT(CURDATE() - INTERVAL 33 YEAR, '%Y-%m-%d'), '13700000001', 0, 1),
  ('10000000002', '李阿姨', '女', '0.6', DATE_FORMAT(CURDATE() - INTERVAL 41 YEAR, '%Y-%m-%d'), '13700000002', 0, 1),
  ('10000000003', '王师傅', '男', '1', DATE_FORMAT(CURDATE() - INTERVAL 38 YEAR, '%Y-%m-%d'), '13700000003', 0, 1);
INSERT INTO aunt_service_relation (auntId, serviceId) VALUES
  ('10000000001', '21173637165'), ('10000000002', '21173637165'), ('10000000003', '21173637165');
