package com.briviren.model.vo;

/**
 * 订单数量统计（处理方法未填充任何字段）。
 */
public class OrderCountVo {
}
