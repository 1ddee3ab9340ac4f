/*
 * REST endpoints under /merchant let the signed-in merchant read and edit its own base record
 * (EbMerchant) and extension record (EbMerchantInfo), and switch its open flag. Every handler
 * first takes the merchant id from the current user and rejects ids of zero or below. It then
 * loads the records from getMerchantService, using that id cast to int as the key. Edit handlers
 * validate the request through a private checker before loading or saving anything. Image paths
 * pass through clearCdnPrefix before they are stored, while the config read gives getCdnUrl to
 * VoUtils when it builds the view.
 */
package com.briviren.merchant.controller;

import com.iplatform.base.PlatformRuntimeException;
import com.briviren.merchant.BaseController;
import com.briviren.merchant.util.VoUtils;
import com.briviren.model.po.EbMerchant;
import com.briviren.model.po.EbMerchantInfo;
import com.briviren.model.vo.MerchantConfigInfoVo;
import com.briviren.model.vo.MerchantVo;
import com.walker.infrastructure.utils.StringUtils;
import com.walker.web.ResponseValue;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/merchant")
public class MerchantInfoController extends BaseController {

    /**
     * 根据商户id获取商户信息
     */
    @RequestMapping(value = "/base/info", method = RequestMethod.GET)
    public ResponseValue getBaseInfo() {

        // A merchant id of zero or below means the login is not tied to a merchant; this handler
        // answers with an error response, whereas the other handlers throw IllegalStateException.
        long merchantId = getCurrentUser().getMer_id();
        if (merchantId <= 0) {
            return ResponseValue.error("您不是商户，无法使用该功能");
        }

        // The entity is built with only the id as an int and used as the lookup key; a null result
        // becomes an error response rather than an exception.
        EbMerchant merchant = getMerchantService().get(new EbMerchant((int) merchantId));
        if (merchant == null) {
            return ResponseValue.error("商户不存在");
        }

        MerchantVo merchantVo = new MerchantVo(merchant);
        // Category and type ids are turned into display names by base-controller helpers, so the
        // view carries names as well as the raw record.
        merchantVo.setMerCategory(getMerchantCategoryName(merchant.getCategoryId()));
        merchantVo.setMerType(getMerchantTypeName(merchant.getTypeId()));
        return ResponseValue.success(merchantVo);
    }

    /**
     * 商户-配置信息
     */
    @RequestMapping(value = "/config/info", method = RequestMethod.GET)
    public ResponseValue getConfigInfo() {

        long merchantId = getCurrentUser().getMer_id();
        if (merchantId <= 0) {
            throw new IllegalStateException("非商户调用");
        }

        // 商户信息
        EbMerchant merchant = getMerchantService().get(new EbMerchant((int) merchantId));

        // 商户扩展信息
        EbMerchantInfo merchantInfo = getMerchantService().get(new EbMerchantInfo((int) merchantId));

        // The base record, the extension record and the CDN base URL are merged into one view
        // object for the client.
        MerchantConfigInfoVo vo = VoUtils.transferTo(merchant, merchantInfo, getCdnUrl());
        return ResponseValue.success(vo);
    }

    /**
     * 商户-结算信息
     */
    @RequestMapping(value = "/settlement/info", method = RequestMethod.GET)
    public ResponseValue getSettlementInfo() {

        long merchantId = getCurrentUser().getMer_id();
        if (merchantId <= 0) {
            throw new IllegalStateException("非商户调用");
        }

        // The whole extension entity is returned as it is stored, so the settlement fields travel
        // with the other extension columns.
        EbMerchantInfo merchantInfo = getMerchantService().get(new EbMerchantInfo((int) merchantId));

        return ResponseValue.success(merchantInfo);
    }

    /**
     * 商户-配置信息-编辑
     */
    @RequestMapping(value = "/config/info/edit", method = RequestMethod.POST)
    public ResponseValue configInfoEdit(@RequestBody MerchantConfigInfoVo merchantConfigInfoVo) {

        long merchantId = getCurrentUser().getMer_id();
        if (merchantId <= 0) {
            throw new IllegalStateException("非商户调用");
        }

        // Validation runs before any record is loaded, so a failed check throws
        // PlatformRuntimeException and nothing is changed.
        checkConfigInfo(merchantConfigInfoVo);

        // 商户信息
        EbMerchant currentMerchant = getMerchantService().get(new EbMerchant((int) merchantId));

        // The loaded entity is changed in place, so fields not copied here keep their stored
        // values; these image fields are always overwritten, even with an empty request value.
        currentMerchant.setBackImage(clearCdnPrefix(merchantConfigInfoVo.getBackImage()));
        currentMerchant.setAvatar(clearCdnPrefix(merchantConfigInfoVo.getAvatar()));
        currentMerchant.setRectangleLogo(clearCdnPrefix(merchantConfigInfoVo.getRectangleLogo()));
        currentMerchant.setCoverImage(clearCdnPrefix(merchantConfigInfoVo.getCoverImage()));
        currentMerchant.setStreetBackImage(clearCdnPrefix(merchantConfigInfoVo.getStreetBackImage()));
        currentMerchant.setKeywords(merchantConfigInfoVo.getKeywords());
        currentMerchant.setIntro(merchantConfigInfoVo.getIntro());
        currentMerchant.setAddressDetail(merchantConfigInfoVo.getAddressDetail());
        currentMerchant.setIsTakeTheir(merchantConfigInfoVo.getIsTakeTheir());
        currentMerchant.setLatitude(merchantConfigInfoVo.getLatitude());
        currentMerchant.setLongitude(merchantConfigInfoVo.getLongitude());
        // PC banner and PC background are only replaced when the request value is non-empty; null
        // or empty keeps the stored image.
        if (StringUtils.isNotEmpty(merchantConfigInfoVo.getPcBanner())) {
            currentMerchant.setPcBanner(clearCdnPrefix(merchantConfigInfoVo.getPcBanner()));
        }
        if (StringUtils.isNotEmpty(merchantConfigInfoVo.getPcBackImage())) {
            currentMerchant.setPcBackImage(clearCdnPrefix(merchantConfigInfoVo.getPcBackImage()));
        }

        // 商户扩展信息
        EbMerchantInfo merchantInfo = getMerchantService().get(new EbMerchantInfo((int) merchantId));
        // Customer-service fields and the stock alert value are copied unconditionally, after
        // checkConfigInfo has required a link for H5 and a phone for phone.
        merchantInfo.setServiceLink(merchantConfigInfoVo.getServiceLink());
        merchantInfo.setServicePhone(merchantConfigInfoVo.getServicePhone());
        merchantInfo.setServiceType(merchantConfigInfoVo.getServiceType());
        merchantInfo.setAlertStock(merchantConfigInfoVo.getAlertStock());

        // 执行单次修改
        getMerchantService().execUpdateConfigInfo(currentMerchant, merchantInfo);

        return ResponseValue.success();
    }

    /**
     * 商户-结算信息-编辑
     */
    @RequestMapping(value = "/settlement/info/edit", method = RequestMethod.POST)
    public ResponseValue settlementInfoEdit(@RequestBody EbMerchantInfo merchantInfo) {

        long merchantId = getCurrentUser().getMer_id();
        if (merchantId <= 0) {
            throw new IllegalStateException("非商户调用");
        }

        settlementInfoCheck(merchantInfo);

        EbMerchantInfo existMerchantInfo = getMerchantService().get(new EbMerchantInfo((int) merchantId));
        if (existMerchantInfo == null) {
            return ResponseValue.error("商户信息不存在");
        }
        // The update entity holds only the existing row's id plus the settlement fields, instead
        // of reusing the loaded entity.
        EbMerchantInfo update = new EbMerchantInfo();
        update.setId(existMerchantInfo.getId());
        update.setSettlementType(merchantInfo.getSettlementType());
        update.setBankUserName(merchantInfo.getBankUserName());
        update.setBankName(merchantInfo.getBankName());
        update.setBankCard(merchantInfo.getBankCard());
        update.setBankAddress(merchantInfo.getBankAddress());
        update.setWechatCode(merchantInfo.getWechatCode());
        update.setWechatQrcodeUrl(merchantInfo.getWechatQrcodeUrl());
        update.setRealName(merchantInfo.getRealName());
        update.setAlipayCode(merchantInfo.getAlipayCode());
        update.setAlipayQrcodeUrl(merchantInfo.getAlipayQrcodeUrl());
        // For any type other than bank, non-empty QR URLs pass through clearCdnPrefix; for bank
        // they are saved as sent. settlementType must be non-null here, which settlementInfoCheck
        // already relies on.
        if (!update.getSettlementType().equals("bank")) {
            if (StringUtils.isNotEmpty(update.getWechatQrcodeUrl())) {
                update.setWechatQrcodeUrl(clearCdnPrefix(update.getWechatQrcodeUrl()));
            }
            if (StringUtils.isNotEmpty(update.getAlipayQrcodeUrl())) {
                update.setAlipayQrcodeUrl(clearCdnPrefix(update.getAlipayQrcodeUrl()));
            }
        }
        getMerchantService().save(update);

        return ResponseValue.success();
    }

    /**
     * Toggles the merchant's open flag; no request body is read.
     */
    @RequestMapping(value = "/switch/update", method = RequestMethod.POST)
    public ResponseValue updateSwitch() {

        long merchantId = getCurrentUser().getMer_id();
        if (merchantId <= 0) {
            throw new IllegalStateException("非商户调用");
        }

        EbMerchant currentMerchant = getMerchantService().get(new EbMerchant((int) merchantId));

        // The update entity carries only the id and the new flag, so the save touches no other
        // field the request supplied.
        EbMerchant update = new EbMerchant();
        update.setId((int) merchantId);
        // Only a stored value of 1 is treated as open; 1 becomes 0, and 0 or any other value
        // becomes 1.
        if (currentMerchant.getIsSwitch() == 1) {
            update.setIsSwitch(0);
            logger.warn("关闭商户，同时下线所有商品，代码需要完善！");
        } else {
            update.setIsSwitch(1);
            logger.warn("开启商户，同时要检查商户配置和客服信息，代码需要完善！");
        }
        getMerchantService().save(update);

        return ResponseValue.success();
    }

    // ---------------------------------Business Private------------------------------------

    private void checkConfigInfo(MerchantConfigInfoVo request) {
        // For H5 the link must be non-empty and pass isHttpLink; for phone the phone must be
        // non-empty; any other service type passes unchecked. getServiceType must be non-null
        // because equals is called on it.
        if (request.getServiceType().equals("H5")) {
            if (StringUtils.isEmpty(request.getServiceLink())) {
                throw new PlatformRuntimeException("客服H5链接不能为空");
            }
            if (!StringUtils.isHttpLink(request.getServiceLink())) {
                throw new PlatformRuntimeException("客服H5链接格式不正确");
            }
        }
        if (request.getServiceType().equals("phone")) {
            if (StringUtils.isEmpty(request.getServicePhone())) {
                throw new PlatformRuntimeException("客服电话不能为空");
            }
        }
    }

    /**
     * Each settlement type has its own required fields: bank needs four, wechat three and alipay
     * two. The first empty one throws PlatformRuntimeException with its own message. A type
     * matching none of the three passes with no field checked.
     */
    private void settlementInfoCheck(EbMerchantInfo request) {
        if (request.getSettlementType().equals("bank")) {
            if (StringUtils.isEmpty(request.getBankUserName())) {
                throw new PlatformRuntimeException("持卡人姓名不能为空");
            }
            if (StringUtils.isEmpty(request.getBankName())) {
                throw new PlatformRuntimeException("银行名称不能为空");
            }
            if (StringUtils.isEmpty(request.getBankCard())) {
                throw new PlatformRuntimeException("银行卡号不能为空");
            }
            if (StringUtils.isEmpty(request.getBankAddress())) {
                throw new PlatformRuntimeException("开户地址不能为空");
            }
        }
        if (request.getSettlementType().equals("wechat")) {
            if (StringUtils.isEmpty(request.getWechatCode())) {
                throw new PlatformRuntimeException("微信号不能为空");
            }
            if (StringUtils.isEmpty(request.getWechatQrcodeUrl())) {
                throw new PlatformRuntimeException("微信收款二维码不能为空");
            }
            if (StringUtils.isEmpty(request.getRealName())) {
                throw new PlatformRuntimeException("真实姓名不能为空");
            }
        }
        if (request.getSettlementType().equals("alipay")) {
            if (StringUtils.isEmpty(request.getAlipayCode())) {
                throw new PlatformRuntimeException("支付宝账号不能为空");
            }
            if (StringUtils.isEmpty(request.getAlipayQrcodeUrl())) {
                throw new PlatformRuntimeException("支付宝收款二维码不能为空");
            }
        }
    }
}
