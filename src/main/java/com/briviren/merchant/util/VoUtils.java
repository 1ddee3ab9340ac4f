/*
 * Maps persistence objects to outgoing objects. A merchant and its extended info merge into one
 * config view, with image paths given a CDN base prefix, and an order line is copied into a fresh
 * invoice line. Every method is static and keeps no state.
 */
package com.briviren.merchant.util;

import com.briviren.model.po.EbMerchant;
import com.briviren.model.po.EbMerchantInfo;
import com.briviren.model.po.EbOrderDetail;
import com.briviren.model.po.EbOrderInvoiceDetail;
import com.briviren.model.vo.MerchantConfigInfoVo;
import com.walker.infrastructure.utils.NumberGenerator;
import com.walker.infrastructure.utils.StringUtils;

/**
 * Builds view objects and derived records from POs.
 */
public class VoUtils {

    /**
     * 商户配置信息：图片加CDN前缀，客服信息与警戒库存取自商户扩展信息。
     */
    public static MerchantConfigInfoVo transferTo(EbMerchant merchant, EbMerchantInfo info, String cdnUrl) {
        MerchantConfigInfoVo vo = new MerchantConfigInfoVo();
        // Either source may be null. That source's fields then stay unset on the vo, so a null
        // merchant with a present info still yields the service and stock fields.
        if (merchant != null) {
            // All seven image paths go through withCdn by plain concatenation, with no slash added
            // or removed, e.g. base "/cdn/" and path "a.png" give "/cdn/a.png".
            vo.setBackImage(withCdn(cdnUrl, merchant.getBackImage()));
            vo.setAvatar(withCdn(cdnUrl, merchant.getAvatar()));
            vo.setRectangleLogo(withCdn(cdnUrl, merchant.getRectangleLogo()));
            vo.setCoverImage(withCdn(cdnUrl, merchant.getCoverImage()));
            vo.setStreetBackImage(withCdn(cdnUrl, merchant.getStreetBackImage()));
            vo.setPcBanner(withCdn(cdnUrl, merchant.getPcBanner()));
            vo.setPcBackImage(withCdn(cdnUrl, merchant.getPcBackImage()));
            vo.setKeywords(merchant.getKeywords());
            vo.setIntro(merchant.getIntro());
            vo.setAddressDetail(merchant.getAddressDetail());
            vo.setIsTakeTheir(merchant.getIsTakeTheir());
            vo.setLatitude(merchant.getLatitude());
            vo.setLongitude(merchant.getLongitude());
        }
        if (info != null) {
            vo.setServiceLink(info.getServiceLink());
            vo.setServicePhone(info.getServicePhone());
            vo.setServiceType(info.getServiceType());
            vo.setAlertStock(info.getAlertStock());
        }
        return vo;
    }

    // Empty paths stay as they are.
    private static String withCdn(String cdnUrl, String path) {
        // An empty cdnUrl also returns the path unchanged, so the image fields pass through as
        // stored when no base is configured.
        if (StringUtils.isEmpty(path) || StringUtils.isEmpty(cdnUrl)) {
            return path;
        }
        return cdnUrl + path;
    }

    /**
     * A new invoice line (new id) with the order line's product fields; num and invoiceId are set
     * by the caller.
     */
    public static EbOrderInvoiceDetail acquireOrderInvoiceDetail(EbOrderDetail od) {
        EbOrderInvoiceDetail detail = new EbOrderInvoiceDetail();
        // The id is a new sequence number, not the order line's id, so each call yields a distinct
        // invoice line.
        detail.setId(NumberGenerator.getLongSequenceNumber());
        // od must not be null, since its getters are called directly. Only product-side fields are
        // copied.
        detail.setOrderNo(od.getOrderNo());
        detail.setProductId(od.getProductId());
        detail.setProductName(od.getProductName());
        detail.setImage(od.getImage());
        detail.setSku(od.getSku());
        detail.setPrice(od.getPrice());
        return detail;
    }
}
