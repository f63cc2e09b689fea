-- orders area: the evaluation questions the app's evaluation ids (evaluationIds "1,2,…") name
INSERT IGNORE INTO problem (id) VALUES (1);
INSERT IGNORE INTO problem (id) VALUES (2);
INSERT IGNORE INTO problem (id) VALUES (3);
INSERT IGNORE INTO problem (id) VALUES (4);
INSERT IGNORE INTO problem (id) VALUES (5);
