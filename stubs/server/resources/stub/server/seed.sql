-- Test stand-in for the app's T-SQL server (the real server can't be had): a small data set that lets every job run.
-- Dates are relative to the current date, so the 180-day and 15-day windows keep finding the seeded orders.

-- Departments: 01 head office; 0101 and 0102 distribution centres; 02 store group; 0201..0203 stores (leaves).
INSERT INTO JGSZ (bmbh, fbmbh, bmmc, py, sfpszx, sfjm, sfxz, sfck, by4) VALUES
 ('01', NULL, '总部', 'ZB', '0', '0', '0', '0', '2020-01-01'),
 ('0101', '01', '配送中心', 'PSZX', '1', '0', '0', '1', '2020-01-01'),
 ('0102', '01', '二号仓', 'EHC', '1', '0', '0', '1', '2020-01-01'),
 ('02', '01', '门店组', 'MDZ', '0', '0', '0', '0', NULL),
 ('0201', '02', '东门店', 'DMD', '0', '1', '1', '0', '2020-01-01'),
 ('0202', '02', '西门店', 'XMD', '0', '1', '1', '0', '2020-01-01'),
 ('0203', '02', '南门店', 'NMD', '0', '1', '1', '0', '2020-01-01');

-- Users: RICHA (dlbh 0000, sees everything), 1001 plain user, 1002 stopped. Password 123 for all.
INSERT INTO CZRYJBQK (yhbh, sfty, dlbh, yhmc, dlmm, dlmmqr, bmbh, by73, by82, by102, by108, by114, by130, by190) VALUES
 ('RICHA', '0', '0000', '管理员', '123', '123', '01', '1', '1', '1', '1', '1', '1', '1'),
 ('1001', '0', '1001', '张三', '123', '123', '0101', '1', '1', '1', '1', '1', '1', '1'),
 ('1002', '1', '1002', '李四', '123', '123', '0101', '1', '1', '1', '1', '1', '1', '1');

INSERT INTO YHBMQXSZ (xh, yhbh, bmbh, bmmc, fbmbh, sfjm, sfpszx, sfxz)
 SELECT ROW_NUMBER() OVER (ORDER BY u.yhbh, j.bmbh), u.yhbh, j.bmbh, j.bmmc, j.fbmbh, j.sfjm, j.sfpszx, j.sfxz
 FROM CZRYJBQK u, JGSZ j WHERE u.yhbh IN ('RICHA', '1001') AND j.bmbh IN ('0101', '0102', '0201', '0202', '0203');

INSERT INTO DMYCLSSLB (lbdm, lbmc, by8) VALUES ('01', '肉类', 1), ('02', '饮料', 2), ('03', '粮油', 3), ('09', '门店商品', 9);

-- Materials: A001..A004 distributable (by2 '1'); M001/M002 store-side items (by2 '0') mapped through DYGX.
INSERT INTO YCLJBXX (yclbh, yclmc, ckjg, py, tm, gg, dw, sslb, lbmc, syzjldw, dwzhl, psjg, tgj, by2, by8, by14, sfps) VALUES
 ('A001', '冻鸡腿', 15, 'DJT', '6900000000011', '1kg', '公斤', '01', '肉类', '公斤', 1, 20, 1, '1', 1, '冷冻', '1'),
 ('A002', '矿泉水', 18, 'KQS', '6900000000028', '550ml*12', '箱', '02', '饮料', '瓶', 12, 24, 1, '1', 2, '常温', '1'),
 ('A003', '大米', 40, 'DM', '6900000000035', '10kg', '袋', '03', '粮油', '袋', 1, 50, 1, '1', 3, '常温', '1'),
 ('A004', '冻虾仁', 45, 'DXR', '6900000000042', '500g', '包', '01', '肉类', '包', 1, 60, 1, '1', 4, '冷冻', '1'),
 ('M001', '鸡腿(门店)', 15, 'JT', '6900000000103', '1kg', '公斤', '09', '门店商品', '公斤', 1, 20, 1, '0', 5, '冷冻', '0'),
 ('M002', '矿泉水(门店)', 1.5, 'KQSMD', '6900000000110', '550ml', '瓶', '09', '门店商品', '瓶', 1, 2, 1, '0', 6, '常温', '0');

INSERT INTO DYGX (xh, yclbh, psyclbh, psyclmc, psdw, psgg, sfmr, by7) VALUES
 (1, 'M001', 'A001', '冻鸡腿', '公斤', '1kg', '1', 1),
 (2, 'M002', 'A002', '矿泉水', '箱', '550ml*12', '1', 12);

INSERT INTO MDSJSZ (xh, bmbh, yclbh, yclmc, dw, ydsj) VALUES ('1', '0201', 'A003', '大米', '袋', 48);

INSERT INTO GYSJBXX (gysbh, gysmc, jc, py, lxr, dh, bmbh, sfty, zq) VALUES
 ('G001', '鲜肉供应商', '鲜肉', 'XRGYS', '王五', '13800000001', '0101', '0', 30),
 ('G002', '饮品供应商', '饮品', 'YPGYS', '赵六', '13800000002', '0101', '0', 30);

INSERT INTO KHJBXX (khbh, khmc, lxr, lxdh, py, dz, sfty, zq) VALUES
 ('K001', '华联超市', '钱七', '13900000001', 'HLCS', '中山路1号', '0', 30),
 ('K002', '阳光饭店', '孙八', '13900000002', 'YGFD', '解放路2号', '0', 30);
INSERT INTO KHSSBM (xh, khbh, bmbh, bmmc) VALUES ('1', 'K001', '0101', '配送中心'), ('2', 'K002', '0101', '配送中心');
INSERT INTO KHSJSZ (xh, khbh, yclbh, yclmc, dw, ydsj) VALUES ('1', 'K001', 'A001', '冻鸡腿', '公斤', 22), ('2', 'K001', 'A002', '矿泉水', '箱', 26);

-- Purchase order HTDD.0001 (DC 0101, supplier G001): A001 100 ordered / 40 received, A004 50 ordered.
INSERT INTO HTDDJBXX (ddh, sdrq, bz, djzjm, bmbh, bmmc, dhrq, jsr, clzt, gysbh, gysmc) VALUES
 ('HTDD.0001', DATEADD(DAY, -10, CURRENT_DATE), '月度采购', 'HTDD0001', '0101', '配送中心', DATEADD(DAY, -3, CURRENT_DATE), '张三', '2', 'G001', '鲜肉供应商');
INSERT INTO HTDDMXXX (xh, ddh, yclbh, yclmc, sslb, dw, ckjg, gg, tm, gysbh, gysmc, htj, dhj, dhsl, xj, py, mxby3) VALUES
 ('HT1', 'HTDD.0001', 'A001', '冻鸡腿', '01', '公斤', 15, '1kg', '6900000000011', 'G001', '鲜肉供应商', 15, 15, 100, 1500, 'DJT', 40),
 ('HT2', 'HTDD.0001', 'A004', '冻虾仁', '01', '包', 45, '500g', '6900000000042', 'G001', '鲜肉供应商', 45, 45, 50, 2250, 'DXR', NULL);

-- Store booking order PSSQD.0001: store 0201 orders from DC 0101, delivery tomorrow.
INSERT INTO PSSQDJBXX (pssqdbh, sqrq, sdrq, sqbmbh, sqbmmc, psbmbh, psbmmc, djzjm, zje, ddfs, bmbh, bz, jsr, clzt, jbby5) VALUES
 ('PSSQD.0001', CURRENT_DATE, DATEADD(DAY, 1, CURRENT_DATE), '0201', '东门店', '0101', '0101-配送中心', 'PSSQD0001', 188,
  '按销售量预估订货模式', '0201', '门店叫货', CONCAT('东门店店长', FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd'), ' 08:00:00;'), '1', '东门店');
INSERT INTO PSSQDMXXX (xh, pssqdbh, zhbh, zhmc, sslb, py, gg, tm, dw, psjg, dwzhl, syzjldw, zzdl, zzdldw, xj, mxby1) VALUES
 ('SQ1', 'PSSQD.0001', 'M001', '鸡腿(门店)', '09', 'JT', '冷冻', '6900000000103', '公斤', 20, 1, '公斤', 5, 5, 100, NULL),
 ('SQ2', 'PSSQD.0001', 'M002', '矿泉水(门店)', '09', 'KQSMD', '常温', '6900000000110', '瓶', 2, 1, '瓶', 44, 44, 88, NULL);

-- Stand-alone order plan JH.0001 (独立订货模式): store 0202 orders 5 bags of A003 from DC 0101, delivery in two days.
INSERT INTO PSDJBXX (psdbh, pcbmbh, pcbmmc, prbmbh, prbmmc, sdrq, jhrq, jhclzt, jhjsr, jhbz, djzjm, zje, jbby10) VALUES
 ('JH.0001', '0101', '配送中心', '0202', '西门店', DATEADD(DAY, 2, CURRENT_DATE), DATEADD(HOUR, 8, CAST(CURRENT_DATE AS DATETIME)),
  '2', '西门店店长', '独立订货', 'JH0001', 250, '独立订货模式');
INSERT INTO PSDMXXX (xh, psdbh, xmbh, xmmc, gg, dw, sslb, tm, dwzhl, syzjldw, py, ckjg, jhsl, jhdj, jhjexj, mxby5) VALUES
 ('PSD.900001', 'JH.0001', 'A003', '大米', '10kg', '袋', '03', '6900000000035', 1, '袋', 'DM', 40, 5, 50, 250, '常温');

-- Purchasing receipts: RKD.20240101.1 saved (clzt 1, from HTDD.0001), RKD.20240101.2 audited (clzt 2).
INSERT INTO SHRKDJBXX (rkdbh, sjcgzje, sjgjrq, ysdh, kfyy, kcfs, clzt, gysbh, gysmc, jsr, sfzf, bmbh, rkbmbh, rkbmmc, djzjm, jbby1) VALUES
 ('RKD.20240101.1', 600, DATEADD(DAY, -1, CURRENT_DATE), 'HTDD.0001', '月度采购', 0, '1', 'G001', '鲜肉供应商', '登:张三', '0', '0101', '0101', '配送中心', 'RKD2024010101', '0'),
 ('RKD.20240101.2', 360, DATEADD(DAY, -2, CURRENT_DATE), NULL, NULL, 0, '2', 'G002', '饮品供应商', '登:张三;审:张三', '1', '0101', '0101', '配送中心', 'RKD2024010102', '0');
INSERT INTO SHRKDMXXX (xh, rkdbh, yclbh, yclmc, dw, gg, tm, py, ckjg, cgjg, cgsl, sslb, syzjldw, dwzhl, dbzsl, xbzsl, xj, sfzs, dhsl) VALUES
 ('1', 'RKD.20240101.1', 'A001', '冻鸡腿', '公斤', '1kg', '6900000000011', 'DJT', 15, 15, 40, '01', '公斤', 1, 40, 0, 600, '0', 100),
 ('2', 'RKD.20240101.2', 'A002', '矿泉水', '箱', '550ml*12', '6900000000028', 'KQS', 18, 18, 20, '02', '瓶', 12, 20, 0, 360, '0', 0);

-- Distribution note PSD.20240101.1 (saved): DC 0101 -> store 0203.
INSERT INTO PSDJBXX (psdbh, pcbmbh, pcbmmc, prbmbh, prbmmc, jsr, psrq, sdrq, bz, clzt, ysdjbh, zje, bmbh, sfysk, yhmc, jbby6) VALUES
 ('PSD.20240101.1', '0101', '配送中心', '0203', '南门店', '登:张三', DATEADD(DAY, -1, CURRENT_DATE), DATEADD(DAY, -1, CURRENT_DATE),
  '日常配送', '1', '9,0001,9', 260, '0101', '0', '张三', '0');
INSERT INTO PSDMXXX (xh, psdbh, xmbh, xmmc, gg, dw, psjg, pssl, xj, sslb, tm, dwzhl, xbzsl, dbzsl, syzjldw, py, ckjg, sfzs, by1, by2, by3, mxby5) VALUES
 ('PSD.1', 'PSD.20240101.1', 'A001', '冻鸡腿', '1kg', '公斤', 20, 10, 200, '01', '6900000000011', 1, 0, 10, '公斤', 'DJT', 15, '0', '200', '1', '10', '冷冻'),
 ('PSD.2', 'PSD.20240101.1', 'A002', '矿泉水', '550ml*12', '箱', 24, 2.5, 60, '02', '6900000000028', 12, 6, 2, '瓶', 'KQS', 18, '0', '100', '2', '2.5', '常温');

-- Sales order XSD.20240101.1 (saved): DC 0101 sells to customer K001.
INSERT INTO SPXSDJBXX (xsdh, djzjm, xsrq, ys, ss, clzt, sfzf, yhbh, bmbh, bmmc, khbh, khmc, lxr, lxdh, dz, jsr, yhmc, bz, jbby2) VALUES
 ('XSD.20240101.1', 'XSD2024010101', DATEADD(DAY, -1, CURRENT_DATE), 220, 220, '1', '0', '1001', '0101', '配送中心', 'K001', '华联超市',
  '钱七', '13900000001', '中山路1号', '登:张三', '张三', '批发', '0');
INSERT INTO SPXSDMXXX (xh, xsdh, yclbh, yclmc, sslb, gg, dw, ckjg, dj, xbzsl, syzjldw, dwzhl, dbzsl, sl, py, tm, sfzs, xj, by2) VALUES
 ('XSD.1', 'XSD.20240101.1', 'A001', '冻鸡腿', '01', '1kg', '公斤', 15, 22, 0, '公斤', 1, 10, 10, 'DJT', '6900000000011', '0', 220, '1');

-- Stock-take PCD.20240101.1 (saved) of DC 0102, dated yesterday; 0102 has no other unaudited documents.
INSERT INTO PCDJBXX (pcdbh, pcrq, pcbmbh, pcbmmc, jsr, bz, clzt, bmbh, djzjm, jbby3) VALUES
 ('PCD.20240101.1', DATEADD(DAY, -1, CURRENT_DATE), '0102', '二号仓', '登:张三', '月末盘点', '1', '0102', 'PCD2024010101', '0');
INSERT INTO PCDMXXX (xh, pcdbh, yclbh, yclmc, py, tm, dw, yykcsl, yykcje, splpsl, cesl, sslb, syzjldw, dwzhl, gg, ckjg, yclkw, zxsl, lspcsl, pcxj) VALUES
 ('100001', 'PCD.20240101.1', 'A001', '冻鸡腿', 'DJT', '6900000000011', '公斤', 30, 450, 28, -2, '01', '公斤', 1, '1kg', 15, '冷冻', 28, 0, 420),
 ('100002', 'PCD.20240101.1', 'A003', '大米', 'DM', '6900000000035', '袋', 20, 800, 20, 0, '03', '袋', 1, '10kg', 40, '常温', 20, 0, 800);

-- Stock on hand: opening balances 30 days ago, plus the audited receipt RKD.20240101.2.
INSERT INTO KCBDLL (bmbh, yclbh, djlx, djbh, rq, sl, dj, je) VALUES
 ('0101', 'A001', 'QC', '期初', DATEADD(DAY, -30, CURRENT_DATE), 200, 15, 3000),
 ('0101', 'A002', 'QC', '期初', DATEADD(DAY, -30, CURRENT_DATE), 80, 18, 1440),
 ('0101', 'A003', 'QC', '期初', DATEADD(DAY, -30, CURRENT_DATE), 50, 40, 2000),
 ('0101', 'A004', 'QC', '期初', DATEADD(DAY, -30, CURRENT_DATE), 80, 45, 3600),
 ('0102', 'A001', 'QC', '期初', DATEADD(DAY, -30, CURRENT_DATE), 30, 15, 450),
 ('0102', 'A003', 'QC', '期初', DATEADD(DAY, -30, CURRENT_DATE), 20, 40, 800),
 ('0101', 'A002', 'RKD', 'RKD.20240101.2', DATEADD(DAY, -2, CURRENT_DATE), 20, 18, 360);

-- Counters: the next numbers handed out lie above every seeded one.
INSERT INTO AADBPRK (tablename, maxvalue) VALUES ('SHRKDJBXX', 100), ('SHRKDMXXX', 1000), ('PSDJBXX', 100), ('PSDMXXX', 1000),
 ('SPXSDJBXX', 100), ('SPXSDMXXX', 1000), ('PCDJBXX', 100), ('PCDMXXX', 1000);

INSERT INTO APPCONFIG (appid, acceptcount, del, url, pushkey, operator, remark, showweb) VALUES
 ('YOUR_APP_ID', '', '', 'androidauth/app/distribution.apk', '', '', '', '0');
INSERT INTO APPVERSION (txtname, versioncode, msg, path, name) VALUES
 ('distribution.txt', 3, '当前版本', 'androidauth/app/distribution.apk', 'distribution.apk');
