/*
 * Shared helpers for controllers: the signed-in user, service and cache beans fetched from
 * BeanContextAware at each call, id-to-name lookups through the merchant category and type caches,
 * CDN prefix removal, and order view assembly. The order helpers chain OrderServiceImpl queries
 * and wrap the rows in view objects: invoices with their lines, one order with its merchant order
 * and lines, or many orders each with its lines. Each helper looks its bean up again when called,
 * so nothing is held between calls.
 */
package com.briviren.merchant;

import com.briviren.merchant.service.MerchantServiceImpl;
import com.briviren.merchant.service.OrderServiceImpl;
import com.briviren.merchant.service.ProductGuaranteeServiceImpl;
import com.briviren.merchant.service.ProductRuleServiceImpl;
import com.briviren.merchant.service.UserRegisterServiceImpl;
import com.briviren.model.po.EbMerchantCategory;
import com.briviren.model.po.EbMerchantOrder;
import com.briviren.model.po.EbMerchantType;
import com.briviren.model.po.EbOrder;
import com.briviren.model.po.EbOrderInvoice;
import com.briviren.model.po.EbOrderInvoiceDetail;
import com.briviren.model.po.EbUser;
import com.briviren.model.vo.OrderInvoiceVo;
import com.briviren.model.vo.PlatformOrderDetailVo;
import com.briviren.model.vo.PlatformOrderVo;
import com.iplatform.base.FileOperateSpi;
import com.iplatform.base.UserCacheProvider;
import com.iplatform.base.UserLoginCache;
import com.iplatform.base.push.PushManager;
import com.iplatform.base.service.UserServiceImpl;
import com.iplatform.base.web.SignInFilter;
import com.iplatform.core.BeanContextAware;
import com.iplatform.model.po.S_user_core;
import com.walker.infrastructure.arguments.Variable;
import com.walker.infrastructure.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of every controller. Beans are looked up when a getter is called (no field injection),
 * so the program starts whichever cache configuration runs.
 */
public abstract class BaseController {

    /**
     * Built with getClass(), so log lines name the concrete controller rather than BaseController.
     */
    protected final Logger logger = LoggerFactory.getLogger(getClass());

    protected S_user_core getCurrentUser() {
        // Delegates to SignInFilter's static accessor, so the result is whatever that filter holds
        // at the time of the call.
        return SignInFilter.getCurrentUser();
    }

    protected S_user_core getUser(long id) {
        // Reads from the user cache bean only; this method has no database fallback.
        return getUserCacheProvider().getUser(id);
    }

    protected UserServiceImpl getUserService() {
        return BeanContextAware.getBeanByType(UserServiceImpl.class);
    }

    protected UserCacheProvider getUserCacheProvider() {
        return BeanContextAware.getBeanByType(UserCacheProvider.class);
    }

    protected UserLoginCache getUserLoginCache() {
        return BeanContextAware.getBeanByType(UserLoginCache.class);
    }

    protected String getCdnUrl() {
        // The CDN url is asked of the FileOperateSpi bean on every call, so a changed setting is
        // seen at once.
        return BeanContextAware.getBeanByType(FileOperateSpi.class).getCdnUrl();
    }

    /**
     * 去掉CDN前缀；null、空串或不带前缀的地址原样返回。
     */
    protected String clearCdnPrefix(String url) {
        // Empty input returns before the CDN bean is looked up.
        if (StringUtils.isEmpty(url)) {
            return url;
        }
        String cdnUrl = getCdnUrl();
        // With cdnUrl "c/" the url "c/img/a.png" gives "img/a.png"; an empty CDN url leaves every
        // url unchanged.
        if (StringUtils.isNotEmpty(cdnUrl) && url.startsWith(cdnUrl)) {
            return url.substring(cdnUrl.length());
        }
        return url;
    }

    protected UserRegisterServiceImpl getUserRegisterService() {
        return BeanContextAware.getBeanByType(UserRegisterServiceImpl.class);
    }

    protected UserRegCache getUserRegCache() {
        return BeanContextAware.getBeanByType(UserRegCache.class);
    }

    /**
     * Reloads the users from the database into the user cache; unknown ids are skipped.
     */
    protected void batchUpdateEbUserCache(List<Long> userIds) {
        // A null or empty list returns before any bean is fetched.
        if (StringUtils.isEmptyList(userIds)) {
            return;
        }
        // The cache bean is fetched once, while the register service is looked up again and
        // queried once for each id.
        UserRegCache cache = getUserRegCache();
        for (Long id : userIds) {
            EbUser user = getUserRegisterService().get(new EbUser(id));
            if (user != null) {
                cache.update(user);
            }
        }
    }

    /**
     * 用户昵称，用户不存在时返回null。
     */
    protected String getUserRegisterName(long uid) {
        // Cache only: a user missing from the cache gives null even if it exists in the database.
        EbUser user = getUserRegCache().get(uid);
        return user == null ? null : user.getNickname();
    }

    protected MerchantServiceImpl getMerchantService() {
        return BeanContextAware.getBeanByType(MerchantServiceImpl.class);
    }

    protected String getMerchantCategoryName(Integer id) {
        // A null id returns null without touching the category cache.
        if (id == null) {
            return null;
        }
        // A category absent from the cache also gives null, so callers cannot tell it from a null
        // id.
        EbMerchantCategory category = BeanContextAware.getBeanByType(MerCategoryCacheProvider.class).get(id);
        return category == null ? null : category.getName();
    }

    protected String getMerchantTypeName(Integer id) {
        // Same contract as getMerchantCategoryName, against the merchant type cache.
        if (id == null) {
            return null;
        }
        EbMerchantType type = BeanContextAware.getBeanByType(MerTypeCacheProvider.class).get(id);
        return type == null ? null : type.getName();
    }

    protected ProductRuleServiceImpl getProductRuleService() {
        return BeanContextAware.getBeanByType(ProductRuleServiceImpl.class);
    }

    protected ProductGuaranteeServiceImpl getProductGuaranteeService() {
        return BeanContextAware.getBeanByType(ProductGuaranteeServiceImpl.class);
    }

    protected OrderServiceImpl getOrderService() {
        return BeanContextAware.getBeanByType(OrderServiceImpl.class);
    }

    protected ExpressCache getExpressCache() {
        return BeanContextAware.getBeanByType(ExpressCache.class);
    }

    protected MerchantCache getMerchantCache() {
        return BeanContextAware.getBeanByType(MerchantCache.class);
    }

    protected void pushNotificationWithTemplate(String template, List<Variable> variables, long uid) {
        // Passes the template, its variables and the target uid straight to the PushManager bean.
        BeanContextAware.getBeanByType(PushManager.class).pushNotificationWithTemplate(template, variables, uid);
    }

    /**
     * 订单的发货单，每个带其明细。
     */
    protected List<OrderInvoiceVo> acquireOrderInvoiceList(String orderNo) {
        // Query by example: only orderNo is set, so every invoice of that order matches.
        EbOrderInvoice query = new EbOrderInvoice();
        query.setOrderNo(orderNo);
        List<EbOrderInvoice> invoices = getOrderService().select(query);
        List<OrderInvoiceVo> result = new ArrayList<>();
        // A caller always gets a list, empty when the order has no invoices.
        if (StringUtils.isEmptyList(invoices)) {
            return result;
        }
        // One detail query per invoice, so three invoices cost four queries in all.
        for (EbOrderInvoice invoice : invoices) {
            EbOrderInvoiceDetail detailQuery = new EbOrderInvoiceDetail();
            detailQuery.setInvoiceId(invoice.getId());
            OrderInvoiceVo vo = new OrderInvoiceVo();
            vo.setInvoice(invoice);
            vo.setDetailList(getOrderService().select(detailQuery));
            result.add(vo);
        }
        return result;
    }

    /**
     * 订单详情：订单、商户备注与配送方式、订单明细。
     */
    protected PlatformOrderDetailVo acquireCommonOrderDetail(EbOrder order, String orderNo) {
        PlatformOrderDetailVo vo = new PlatformOrderDetailVo();
        vo.setOrder(order);
        // When no merchant order row exists, the remark and shipping type stay unset while the
        // order itself and its lines are still filled.
        EbMerchantOrder merchantOrder = getOrderService().queryMerchantOrderOne(orderNo);
        if (merchantOrder != null) {
            vo.setMerchantRemark(merchantOrder.getMerchantRemark());
            vo.setShippingType(merchantOrder.getShippingType());
        }
        // Lines are loaded by orderNo, not from the passed order, so the two arguments must refer
        // to the same order.
        vo.setOrderInfoList(getOrderService().queryOrderDetailList(orderNo));
        return vo;
    }

    /**
     * 每个订单带其明细。
     */
    protected List<PlatformOrderVo> acquireCommonOrderList(List<EbOrder> orders) {
        List<PlatformOrderVo> result = new ArrayList<>();
        // Null or empty input gives an empty list, never null.
        if (StringUtils.isEmptyList(orders)) {
            return result;
        }
        for (EbOrder order : orders) {
            PlatformOrderVo vo = new PlatformOrderVo();
            vo.setOrder(order);
            // One detail query per order; a page of 20 orders issues 20 queries.
            vo.setOrderInfoList(getOrderService().queryOrderDetailList(order.getOrderNo()));
            result.add(vo);
        }
        return result;
    }
}
