-- people area (aunts): the aunt states the code names by fixed id (AuntCurrentState BUSY 146, FREE 147; auntinfo.current_state)
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (11, NULL, 11, '阿姨状态', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (146, 11, NULL, '忙碌', NULL);
INSERT IGNORE INTO system_dictionary (id, parentId, sysDictType, keyName, memo) VALUES (147, 11, NULL, '空闲', NULL);
