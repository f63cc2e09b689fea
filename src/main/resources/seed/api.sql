-- API area (com.bravobex): rows the code reads by fixed id or cannot create itself
-- worker status of an order (OrderWorkerStatusConstants ids)
INSERT IGNORE INTO order_worker_status (id, name) VALUES (1, '拒单');
INSERT IGNORE INTO order_worker_status (id, name) VALUES (2, '接单');
INSERT IGNORE INTO order_worker_status (id, name) VALUES (3, '已出发');
INSERT IGNORE INTO order_worker_status (id, name) VALUES (4, '已到达');
INSERT IGNORE INTO order_worker_status (id, name) VALUES (5, '服务中');
INSERT IGNORE INTO order_worker_status (id, name) VALUES (6, '服务完成');
INSERT IGNORE INTO order_worker_status (id, name) VALUES (7, '未响应');
-- coupon types (TicketTypeConstants codes)
INSERT IGNORE INTO ticket_type (id, name) VALUES (1, '现金券');
INSERT IGNORE INTO ticket_type (id, name) VALUES (2, '折扣券');
-- reasons a worker may give for rejecting an order
INSERT IGNORE INTO order_rejection_reason (id, reason) VALUES (1, '时间冲突');
INSERT IGNORE INTO order_rejection_reason (id, reason) VALUES (2, '距离太远');
INSERT IGNORE INTO order_rejection_reason (id, reason) VALUES (3, '身体不适');
-- order source platforms for the customer-service order form
INSERT IGNORE INTO src_platform (id, name) VALUES (1, '电话');
INSERT IGNORE INTO src_platform (id, name) VALUES (2, '微信');
INSERT IGNORE INTO src_platform (id, name) VALUES (3, 'App');
