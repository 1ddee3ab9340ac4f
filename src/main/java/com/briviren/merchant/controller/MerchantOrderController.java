/*
 * Handles a merchant's order operations over HTTP: shipping by express, saving a merchant remark,
 * soft-deleting, reading one order's detail, shipment and invoice records, and paging the
 * merchant's order list. Handlers that take an order number check it against the current user's
 * merchant id, so a merchant reaches only its own orders. Shipping runs from send (input and
 * order-state checks) through validateExpressSend to sendExpress. sendExpress builds an invoice
 * for every still-unshipped quantity, passes it with the line and status updates to the order
 * service in one call, then pushes a delivery notification to the buyer. Persistence, caches and
 * notification come from BaseController.
 */
package com.briviren.merchant.controller;

import com.iplatform.core.SimpleVariable;
import com.briviren.merchant.BaseController;
import com.briviren.merchant.OrderConstants;
import com.briviren.merchant.pojo.OrderParam;
import com.briviren.merchant.util.VoUtils;
import com.briviren.model.po.EbExpress;
import com.briviren.model.po.EbMerchantOrder;
import com.briviren.model.po.EbOrder;
import com.briviren.model.po.EbOrderDetail;
import com.briviren.model.po.EbOrderInvoice;
import com.briviren.model.po.EbOrderInvoiceDetail;
import com.briviren.model.request.MarkOrderRequest;
import com.briviren.model.request.OrderSendRequest;
import com.briviren.model.vo.OrderCountVo;
import com.briviren.model.vo.OrderInvoiceVo;
import com.briviren.model.vo.PlatformOrderDetailVo;
import com.briviren.model.vo.PlatformOrderVo;
import com.walker.db.page.GenericPager;
import com.walker.db.page.ListPageContext;
import com.walker.infrastructure.arguments.Variable;
import com.walker.infrastructure.time.TimeRange;
import com.walker.infrastructure.time.TimeRangeUtils;
import com.walker.infrastructure.utils.DateUtils;
import com.walker.infrastructure.utils.NumberGenerator;
import com.walker.infrastructure.utils.StringUtils;
import com.walker.web.ResponseValue;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 商户订单处理
 */
@RestController
@RequestMapping(value = "/merchant/order")
public class MerchantOrderController extends BaseController {
	
	/**
	 * 商户订单发货
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/send", method = RequestMethod.POST)
	public ResponseValue send(@RequestBody OrderSendRequest request) {
		// deliveryType is checked for null first because the branches below call equals on it.
		if (request == null || request.getDeliveryType() == null) {
			return ResponseValue.error("参数错误");
		}
		// Order number, tracking number and express code are required whatever the delivery type,
		// before any type-specific check.
		if (StringUtils.isEmpty(request.getOrderNo())
				|| StringUtils.isEmpty(request.getExpressNumber())
				|| StringUtils.isEmpty(request.getExpressCode())) {
			return ResponseValue.error("快递信息不完整");
		}
		// Only the "express" type gets the record-type and per-record validation; any other type
		// goes straight to the order checks.
		if (request.getDeliveryType().equals("express")) {
			if (request.getExpressRecordType() == null) {
				return ResponseValue.error("请选择发货记录类型");
			}
			String error = validateExpressSend(request);
			if (error != null) {
				return ResponseValue.error(error);
			}
		}
		// An order that belongs to another merchant gets the same reply as a missing order.
		int merId = this.getCurrentUser().getMer_id();
		EbOrder order = this.getOrderService().queryOrder(request.getOrderNo());
		if (order == null || order.getMerId() != merId) {
			return ResponseValue.error("订单不存在");
		}
		// Deletion by either the buyer or the merchant blocks shipping.
		if (order.getIsUserDel() == 1 || order.getIsMerchantDel() == 1) {
			return ResponseValue.error("订单已删除");
		}
		// Only orders waiting for shipment or partly shipped pass; an order already waiting for
		// receipt, for example, is rejected here.
		if (order.getStatus().intValue() != OrderConstants.ORDER_STATUS_WAIT_SHIPPING.intValue()
				&& order.getStatus().intValue() != OrderConstants.ORDER_STATUS_PART_SHIPPING.intValue()) {
			return ResponseValue.error("订单不处于待发货状态");
		}

		EbMerchantOrder merchantOrder = this.getOrderService().queryMerchantOrderOne(request.getOrderNo());

		// The shipping type is read from the merchant-level order record, not from EbOrder.
		if (merchantOrder.getShippingType().intValue() != OrderConstants.ORDER_SHIPPING_TYPE_EXPRESS.intValue()) {
			return ResponseValue.error("订单非发货类型订单");
		}
		
		// Of the request shapes, only a non-split express request reaches sendExpress.
		if (!request.getIsSplit()) {
			if (request.getDeliveryType().equals("fictitious")) {
				throw new UnsupportedOperationException("未实现虚拟发货");
			} else if (request.getDeliveryType().equals("express")) {
				return sendExpress(request, order, merchantOrder);
			}
		}
		
		return ResponseValue.error("还未实现拆单发货");
	}

	/**
	 * Ships every unshipped quantity of the order as one invoice and then notifies the buyer; it
	 * relies on send having already checked ownership and order status.
	 */
	private ResponseValue sendExpress(OrderSendRequest request, EbOrder order, EbMerchantOrder merchantOrder) {
		// The express code is resolved through the cache, and the stored invoice takes its code
		// and name from the cached entry.
		EbExpress express = this.getExpressCache().get(request.getExpressCode());
		if (express == null) {
			return ResponseValue.error("快递公司不存在");
		}
		
		List<EbOrderDetail> orderDetailList = this.getOrderService().queryOrderDetailList(request.getOrderNo());
		List<EbOrderInvoiceDetail> orderInvoiceDetailList = new ArrayList<>();
		List<EbOrderDetail> orderDetailUpdateList = new ArrayList<>();
		
		// The remaining quantity per line is payNum minus deliveryNum; paid 5 and delivered 2
		// gives an invoice detail of 3, and deliveryNum becomes 5. Lines already fully delivered
		// go into neither list.
		for (EbOrderDetail od : orderDetailList) {
			if (od.getPayNum() > od.getDeliveryNum()) {
				EbOrderInvoiceDetail invoiceDetail = VoUtils.acquireOrderInvoiceDetail(od);
				invoiceDetail.setNum(od.getPayNum() - od.getDeliveryNum());
				orderInvoiceDetailList.add(invoiceDetail);
				
				// The detail is changed in memory here; it is saved only through
				// orderDetailUpdateList in execSendExpress.
				od.setDeliveryNum(od.getPayNum());
				orderDetailUpdateList.add(od);
			}
		}
		
		// Reached when every line is already fully delivered, so there is nothing left to ship.
		if (StringUtils.isEmptyList(orderInvoiceDetailList)) {
			return ResponseValue.error("订单没有需要发货的商品");
		}
		
		String trackingNumber = request.getExpressNumber();
		
		EbOrderInvoice orderInvoice = new EbOrderInvoice();
		// The id is generated up front so the details can point at the invoice before anything is
		// saved.
		orderInvoice.setId(NumberGenerator.getLongSequenceNumber());
		orderInvoice.setMerId(order.getMerId());
		orderInvoice.setOrderNo(order.getOrderNo());
		orderInvoice.setUid(order.getUid());
		orderInvoice.setExpressCode(express.getCode());
		orderInvoice.setExpressName(express.getName());
		orderInvoice.setTrackingNumber(trackingNumber);
		// totalNum is the sum of the detail quantities; details of 3 and 1 give 4.
		orderInvoice.setTotalNum(orderInvoiceDetailList.stream().mapToInt(EbOrderInvoiceDetail::getNum).sum());
		orderInvoice.setCreateTime(DateUtils.getDateTimeNumber());
		// A new invoice starts with the update time equal to the creation time.
		orderInvoice.setUpdateTime(orderInvoice.getCreateTime());
		
		// Links each detail to the invoice; this must happen before execSendExpress receives them.
		for (EbOrderInvoiceDetail e : orderInvoiceDetailList) {
			e.setInvoiceId(orderInvoice.getId());
		}
		
		// The update object is built from the order id and a new status only. A partly shipped
		// order also moves to waiting for receipt, since all remaining quantities ship at once.
		EbOrder updateOrder = new EbOrder(order.getId());
		updateOrder.setStatus(OrderConstants.ORDER_STATUS_WAIT_RECEIPT);
		String changeDesc = "已发货 快递公司：{deliveryName}, 快递单号：{deliveryCode}".replace("{deliveryName}", express.getName()).replace("{deliveryCode}", trackingNumber);
		// Invoice, details, line updates and status change go to the service together; the
		// notification below is sent only if this call returns without throwing.
		this.getOrderService().execSendExpress(orderInvoice, orderInvoiceDetailList, orderDetailUpdateList, updateOrder);

		// 推送发货通知
		List<Variable> variableList = new ArrayList<>(8);
		// Keys are the template's field names; they carry the order number, express company name,
		// tracking number and merchant name.
		variableList.add(new SimpleVariable("character_string2", order.getOrderNo()));
		variableList.add(new SimpleVariable("thing13", orderInvoice.getExpressName()));
		variableList.add(new SimpleVariable("character_string14", trackingNumber));
		// The merchant name is taken from the merchant cache by the merchant order's merId.
		variableList.add(new SimpleVariable("thing22",
				this.getMerchantCache().get(merchantOrder.getMerId()).getName()));

		// Sent to the buyer's uid with the "deliverGoods" template.
		this.pushNotificationWithTemplate("deliverGoods", variableList, order.getUid());
		return ResponseValue.success();
	}

	/**
	 * Returns the first failing rule's message, or null when the request is valid.
	 */
	private String validateExpressSend(OrderSendRequest request) {
		if (StringUtils.isEmpty(request.getExpressCode())) {
			return "请选择快递公司";
		}
		// getExpressRecordType is non-null here because send checks it first. Type "1" needs only
		// a tracking number; any other value needs the template id and the name, phone and address
		// fields.
		if (request.getExpressRecordType().equals("1")) {
			if (StringUtils.isEmpty(request.getExpressNumber())) {
				return "请填写快递单号";
			}
		} else {
			if (StringUtils.isEmpty(request.getExpressTempId())) {
				return "请选择电子面单";
			}
			if (StringUtils.isEmpty(request.getToName())) {
				return "请填写寄件人姓名";
			}
			if (StringUtils.isEmpty(request.getToTel())) {
				return "请填写寄件人电话";
			}
			if (StringUtils.isEmpty(request.getToAddr())) {
				return "请填写寄件人地址";
			}
		}
		return null;
	}

	
	/**
	 * Returns the order's shipment list after the same ownership check that send uses.
	 */
	@RequestMapping(value = "/detail/list", method = RequestMethod.GET)
	public ResponseValue getDetailList(String orderNo) {
		if (StringUtils.isEmpty(orderNo)) {
			return ResponseValue.error("参数错误");
		}
		
		int merId = this.getCurrentUser().getMer_id();
		EbOrder order = this.getOrderService().queryOrder(orderNo);
		if (order == null || order.getMerId() != merId) {
			return ResponseValue.error("未找到对应订单信息");
		}
		
		return ResponseValue.success(this.getOrderService().queryShipmentList(orderNo));
	}
	
	/**
	 * 商户标记订单
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/mark", method = RequestMethod.POST)
	public ResponseValue mark(@RequestBody MarkOrderRequest request) {
		// All missing inputs share one message.
		if (request == null || StringUtils.isEmpty(request.getOrderNo()) || StringUtils.isEmpty(request.getRemark())) {
			return ResponseValue.error("请输入订单备注");
		}
		
		int merId = this.getCurrentUser().getMer_id();
		// Ownership is checked on the merchant order record rather than on EbOrder.
		EbMerchantOrder merchantOrder = this.getOrderService().queryMerchantOrderOne(request.getOrderNo());
		if (merchantOrder == null || merchantOrder.getMerId() != merId) {
			return ResponseValue.error("商户订单不存在");
		}
		
		// Only the id and the remark are set, so the new remark replaces any earlier one.
		EbMerchantOrder updateOrder = new EbMerchantOrder(merchantOrder.getId());
		updateOrder.setMerchantRemark(request.getRemark());
		
		this.getOrderService().update(updateOrder);
		return ResponseValue.success();
	}
	
	/**
	 * 获取订单发货信息
	 * @param orderNo
	 * @return
	 */
	@RequestMapping(value = "/invoice/list", method = RequestMethod.GET)
	public ResponseValue getInvoiceList(String orderNo) {
		if (StringUtils.isEmpty(orderNo)) {
			return ResponseValue.error("订单编号不存在");
		}
		int merId = this.getCurrentUser().getMer_id();
		EbOrder order = this.getOrderService().queryOrder(orderNo);
		if (order == null || order.getMerId() != merId) {
			return ResponseValue.error("未找到对应订单信息");
		}
		List<OrderInvoiceVo> list = this.acquireOrderInvoiceList(orderNo);
		return ResponseValue.success(list);
	}
	
	/**
	 * 获取商户订单详情
	 * @param orderNo
	 * @return
	 */
	@RequestMapping(value = "/info", method = RequestMethod.GET)
	public ResponseValue info(String orderNo) {
		if (StringUtils.isEmpty(orderNo)) {
			return ResponseValue.error("订单编号不存在");
		}
		
		// A missing order gets its own message, separate from the ownership failure below.
		EbOrder order = this.getOrderService().queryOrder(orderNo);
		if (order == null) {
			return ResponseValue.error("订单不存在");
		}
		
		int merId = this.getCurrentUser().getMer_id();
		// Orders the merchant has deleted and orders of other merchants share one reply.
		if (order.getIsMerchantDel() == 1 || order.getMerId() != merId) {
			return ResponseValue.error("未找到对应订单信息");
		}
		
		PlatformOrderDetailVo vo = this.acquireCommonOrderDetail(order, orderNo);
		return ResponseValue.success(vo);
	}
	
	/**
	 * 商户删除订单
	 * @param orderNo
	 * @return
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	public ResponseValue delete(String orderNo) {
		if (StringUtils.isEmpty(orderNo)) {
			return ResponseValue.error("参数错误");
		}
		
		int merId = this.getCurrentUser().getMer_id();
		// The lookup takes merId, so filtering by owner happens inside the query.
		EbOrder order = this.getOrderService().queryPlatformOrder(orderNo, merId);
		if (order == null) {
			return ResponseValue.error("订单不存在");
		}
		
		// A merchant may delete only after the buyer has; deletion sets a flag instead of removing
		// the row.
		if (order.getIsUserDel() != 1) {
			return ResponseValue.error("用户还未删除订单");
		}
		
		EbOrder updateOrder = new EbOrder(order.getId());
		updateOrder.setIsMerchantDel(1);
		
		this.getOrderService().update(updateOrder);
		return ResponseValue.success();
	}
	
	@RequestMapping(value = "/status/num", method = RequestMethod.GET)
	public ResponseValue getOrderStatusNum(String dateLimit) {
		OrderCountVo vo = new OrderCountVo();

		return ResponseValue.success(vo);
	}
	
	/**
	 * 获取商户订单列表数据
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/list", method = RequestMethod.GET)
	public ResponseValue list(OrderParam param) {
		int merId = this.getCurrentUser().getMer_id();
		GenericPager<EbOrder> pager;
		// With no parameters every filter is null, so all of the merchant's orders are paged.
		if (param == null) {
			pager = this.getOrderService().queryPagePlatformOrderList(merId, null, null, null, null);
		} else {
			// dateLimit becomes a TimeRange only when present; otherwise no time filter is
			// applied.
			TimeRange timeRange = StringUtils.isEmpty(param.getDateLimit()) ? null : TimeRangeUtils.getDateLimit(param.getDateLimit());
			pager = this.getOrderService().queryPagePlatformOrderList(merId, param.getOrderNo(),
					param.getType(), timeRange, param.getStatus());
		}
		List<EbOrder> data = pager.getDatas();
		// An empty page is returned as is, skipping the conversion.
		if (StringUtils.isEmptyList(data)) {
			return ResponseValue.success(pager);
		}
		List<PlatformOrderVo> list = this.acquireCommonOrderList(data);
		// The pager is rebuilt around the converted view objects, keeping the page index and the
		// total, which is cast to int.
		return ResponseValue.success(
				ListPageContext.createGenericPager(list, pager.getPageIndex(), (int) pager.getTotalRows()));
	}
	
	
}
