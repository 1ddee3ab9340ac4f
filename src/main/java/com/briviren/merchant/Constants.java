/*
 * Collects shared codes for the merchant module as public static final fields: status and type
 * codes, cache names, configuration keys, group data ids, login token and register types, and
 * product attribute names. Nothing here holds state or runs logic; other code compares its own
 * values against these fields. Some codes are boxed Integer and some are primitive int, and string
 * codes are case-sensitive, so a comparison must suit each field's type. Several numeric series
 * have gaps, such as group data ids 1 to 5, 7, 10, 13 and 14, and token types 1, 2, 5, 6 and 7, so
 * they cannot be treated as contiguous ranges.
 */
package com.briviren.merchant;

/**
 * Every member is static, so callers read the values through the class name and never need an
 * instance.
 */
public class Constants {
    /**
     * 待审核
     */
    public static final Integer AUDIT_STATUS_WAIT = 1;
    /**
     * 审核通过
     */
    public static final Integer AUDIT_STATUS_SUCCESS = 2;
    /**
     * 审核失败
     */
    public static final Integer AUDIT_STATUS_FAIL = 3;

    /**
     * Charge mode codes are primitive int compile-time constants, unlike the boxed Integer audit
     * and appoint codes, so they can serve as switch case labels; 0 marks an unknown mode and 1 to
     * 3 are the defined modes.
     */
    public static final int CHARGE_MODE_TYPE_UNKNOWN = 0;
    public static final int CHARGE_MODE_TYPE_NUMBER = 1;
    public static final int CHARGE_MODE_TYPE_WEIGHT = 2;
    public static final int CHARGE_MODE_TYPE_VOLIME = 3;



    /**
     * 全部可配送
     */
    public static final Integer APPOINT_TYPE_ALL = 0;

    /**
     * 部分区域可配送
     */
    public static final Integer APPOINT_TYPE_PART = 1;

    /**
     * 模版指定可配送区  不可送区
     */
    public static final Integer APPOINT_TYPE_DEFINED = 2;

    /**
     * 默认模板名字
     */
    public static final String DEFAULT_NAME = "全国包邮";

    /**
     * 虚拟商品不需要物流模板ID
     */
    public static final int SHIPPING_TEMPLATE_ID_NO_SEND = -1;
    /**
     * Name paired with SHIPPING_TEMPLATE_ID_NO_SEND, the -1 template id; change the two together
     * so the id and its label stay matched.
     */
    public static final String SHIPPING_TEMPLATE_NAME_NO_SEND = "虚拟商品无需发货";


    /**
     * Two distinct creation codes; as strings they must be compared with equals, since == on
     * strings built at runtime compares references.
     */
    public static final String CREATE_TYPE_ADMIN = "admin";
    public static final String CREATE_TYPE_APPLY = "apply";

    public static final String INIT_PASSWORD = "000000";

    /**
     * Settlement type codes are lower case, so a value such as "Bank" matches none of them under
     * case-sensitive equals.
     */
    public static final String MERCHANT_SETTLEMENT_TYPE_BANK = "bank";
    public static final String MERCHANT_SETTLEMENT_TYPE_WECHAT = "wechat";
    public static final String MERCHANT_SETTLEMENT_TYPE_ALIPAY = "alipay";

    /**
     * Service type codes mix cases: H5 is upper case while the other three are lower case, unlike
     * REGISTER_TYPE_H5 whose value is lower-case h5, so the two H5 codes are not equal strings.
     */
    public static final String MERCHANT_SERVICE_TYPE_H5 = "H5";
    public static final String MERCHANT_SERVICE_TYPE_PHONE = "phone";
    public static final String MERCHANT_SERVICE_TYPE_MESSAGE = "message";
    public static final String MERCHANT_SERVICE_TYPE_EMAIL = "email";

    /**
     * Cache names share the cache. prefix with dotted segments, and each value is distinct;
     * keeping them distinct stops two caches from being given the same name.
     */
    public static final String CACHE_NAME_MER_CATEGORY = "cache.merchant.category";
    public static final String CACHE_NAME_MER_TYPE = "cache.merchant.type";

    public static final String CACHE_NAME_PRODUCT_CATEGORY = "cache.product.category";

    public static final String CACHE_NAME_PRODUCT_BRAND = "cache.product.brand";

    public static final String CACHE_NAME_MERCHANT = "cache.merchant";
    public static final String CACHE_NAME_PRODUCT_ATTR = "cache.product.attr";
    public static final String CACHE_NAME_PRODUCT = "cache.product";
    /**
     * Uses the shortened segments mer and cate, unlike cache.product.category, so the two names
     * stay distinct even though both concern product categories.
     */
    public static final String CACHE_NAME_MER_PRODUCT_CATEGORY = "cache.mer.product.cate";
    public static final String CACHE_NAME_USER_REG = "cache.user.reg";

    public static final String CACHE_NAME_CITY = "cache.city";

    public static final String CACHE_NAME_LEVEL = "cache.level";

    public static final String CACHE_NAME_ARTICLE_CATE = "cache.article.cate";

    public static final String CACHE_NAME_USER_CONFIG = "cache.user.config";

    public static final String CACHE_NAME_EXPRESS = "cache.express";

    /**
     * 分销     开启关闭
     */
    public static final String RETAIL_STORE_SWITCH = "retail_store_switch";

    /**
     * 分销报名须知
     */
    public static final String RETAIL_STORE_LINE = "retail_store_line";

    /**
     * 分销绑定方式
     */
    public static final String RETAIL_STORE_BINDING_TYPE = "retail_store_binding_type";

    /**
     * 是否开启分销商气泡显示
     */
    public static final String RETAIL_STORE_BUBBLE_SWITCH = "retail_store_bubble_switch";

    /**
     * 用户获得一级商品返佣金比例
     */
    public static final String RETAIL_STORE_BROKERAGE_FIRST_RATIO = "retail_store_brokerage_first_ratio";

    /**
     * 用户获得二级商品返佣金比例
     */
    public static final String RETAIL_STORE_BROKERAGE_SECOND_RATIO = "retail_store_brokerage_second_ratio";

    /**
     * 佣金冻结时间
     */
    public static final String RETAIL_STORE_BROKERAGE_FREEZING_TIME = "retail_store_brokerage_freezing_time";

    /**
     * 最低提现金额
     */
    public static final String RETAIL_STORE_EXTRACT_MIN_PRICE = "retail_store_extract_min_price";

    /**
     * 默认提现银行
     */
    public static final String RETAIL_STORE_EXTRACT_BANK = "retail_store_extract_bank";

    /**
     * Lower-case direction words; an upper-case ASC or DESC will not equal them.
     */
    public static final String SORT_ASC = "asc";
    public static final String SORT_DESC = "desc";

    /**
     * Pre-order type codes are camel-case or single-word strings; the SECOND_KILL constant holds
     * the single word seckill, so incoming values must match that spelling rather than the
     * constant name.
     */
    public static final String PRE_ORDER_TYPE_SHOPPING_CART = "shoppingCart";
    public static final String PRE_ORDER_TYPE_BUY_NOW = "buyNow";
    public static final String PRE_ORDER_TYPE_VIDEO = "video";
    public static final String PRE_ORDER_TYPE_SECOND_KILL = "seckill";
    /**
     * 购买积分抵扣开关
     */
    public static final String CONFIG_KEY_INTEGRAL_DEDUCTION_SWITCH = "integral_deduction_switch";
    /**
     * 购买积分抵扣起步价
     */
    public static final String CONFIG_KEY_INTEGRAL_DEDUCTION_START_MONEY = "integral_deduction_start_money";
    /**
     * 购买积分抵扣金额比例
     */
    public static final String CONFIG_KEY_INTEGRAL_DEDUCTION_MONEY = "integral_deduction_money";
    /**
     * 购买积分抵扣最高限制比例
     */
    public static final String CONFIG_KEY_INTEGRAL_DEDUCTION_RATIO = "integral_deduction_ratio";
    /**
     * 订单积分赠送比例
     */
    public static final String CONFIG_KEY_INTEGRAL_RATE_ORDER_GIVE = "order_give_integral";
    /**
     * 积分冻结天数
     */
    public static final String CONFIG_KEY_STORE_INTEGRAL_EXTRACT_TIME = "freeze_integral_day";
    /**
     * 微信分享图片
     */
    public static final String CONFIG_KEY_ADMIN_WECHAT_SHARE_IMAGE = "wechat_share_img";
    /**
     * 微信分享标题
     */
    public static final String CONFIG_KEY_ADMIN_WECHAT_SHARE_TITLE = "wechat_share_title";
    /**
     * 微信分享简介
     */
    public static final String CONFIG_KEY_ADMIN_WECHAT_SHARE_SYNOPSIS = "wechat_share_synopsis";
    /**
     * 会员开关
     */
    public static final String CONFIG_KEY_VIP_OPEN = "vip_open";
    /**
     * 充值开关
     */
    public static final String CONFIG_KEY_RECHARGE_SWITCH = "recharge_switch";
    /**
     * 到店自提开关
     */
    public static final String CONFIG_KEY_STORE_SELF_MENTION = "store_self_mention";

    /**
     * 腾讯地图key
     */
    public static final String CONFIG_SITE_TENG_XUN_MAP_KEY = "tengxun_map_key";

    /**
     * 积分或余额 增加操作类型
     */
    public static final String OPERATION_TYPE_ADD = "add";
    /**
     * 快速增加操作类型
     */
    public static final String OPERATION_TYPE_QUICK_ADD = "quick";
    /**
     * 积分减少操作类型
     */
    public static final String OPERATION_TYPE_SUBTRACT = "sub";
    /**
     * 创建活动
     */
    public static final String OPERATION_TYPE_ACTIVITY_CREATE = "create";
    /**
     * 回滚活动
     */
    public static final String OPERATION_TYPE_ACTIVITY_ROLL_BACK = "back";

    /** 首页banner */
    public static final Integer GROUP_DATA_ID_INDEX_BANNER = 1;

    /** 首页菜单 */
    public static final Integer GROUP_DATA_ID_INDEX_MENU = 2;

    /** 首页关键字 */
    public static final Integer GROUP_DATA_ID_INDEX_KEYWORDS = 3;

    /** 充值套餐 */
    public static final Integer GROUP_DATA_ID_RECHARGE_PACKAGE = 4;

    /** 用户中心菜单 */
    public static final Integer GROUP_DATA_ID_USER_CENTER_MENU = 5;

    /** 用户中心banner */
    public static final Integer GROUP_DATA_ID_USER_CENTER_BANNER = 7;

    /** 推广海报背景图 */
    public static final Integer GROUP_DATA_ID_SPREAD_BANNER_LIST = 10;
    /** APP订单列表的订单状态配图 */
    public static final Integer GROUP_DATA_ID_ORDER_STATUS_IMAGE = 13;

    /** APP 底部导航 */
    public static final Integer GROUP_DATA_ID_BOTTOM_NAVIGATION = 14;

    /** 充值页面说明 */
    public static final String CONFIG_RECHARGE_ATTENTION = "recharge_attention";

    /**
     * 用户最低充值金额
     */
    public static final String USER_RECHARGE_MIN_AMOUNT = "store_user_min_recharge";
    /**
     * 站点名称
     */
    public static final String CONFIG_KEY_SITE_NAME = "site_name";
    /**
     * 站点地址
     */
    public static final String CONFIG_KEY_SITE_URL = "site_url";
    /**
     * 接口api地址
     */
    public static final String CONFIG_KEY_API_URL = "api_url";
    /**
     * 用户登录类型，公众号登录
     */
    public static final Integer USER_TOKEN_TYPE_WECHAT = 1;
    /**
     * 用户登录类型，小程序登录
     */
    public static final Integer USER_TOKEN_TYPE_ROUTINE = 2;
    /**
     * 用户登录类型，ios微信登录
     */
    public static final Integer USER_TOKEN_TYPE_IOS_WX = 5;
    /**
     * 用户登录类型，android微信登录
     */
    public static final Integer USER_TOKEN_TYPE_ANDROID_WX = 6;
    /**
     * 用户登录类型，ios用户名登录
     */
    public static final Integer USER_TOKEN_TYPE_IOS = 7;


    /**
     * 注册类型
     */
    public static final String REGISTER_TYPE_H5 = "h5";
    /**
     * The wechat, routine, iosWx, androidWx and ios values parallel the USER_TOKEN_TYPE_ codes 1,
     * 2, 5, 6 and 7 by name, but strings and numbers are separate values, so moving between the
     * two forms needs an explicit mapping, and h5 has no numeric counterpart. The value wechat
     * also equals MERCHANT_SETTLEMENT_TYPE_WECHAT, so the bare string does not say which set it
     * came from.
     */
    public static final String REGISTER_TYPE_WECHAT = "wechat";
    public static final String REGISTER_TYPE_ROUTINE = "routine";
    public static final String REGISTER_TYPE_IOS_WX = "iosWx";
    public static final String REGISTER_TYPE_ANDROID_WX = "androidWx";
    public static final String REGISTER_TYPE_IOS = "ios";

    /**
     * 登录、注册或者开始
     */
    public static final String LOGIN_STATUS_LOGIN = "login";
    public static final String LOGIN_STATUS_REGISTER = "register";
    public static final String LOGIN_STATUS_START = "start";

    /**
     * 规格中的价格相关键值
     */
    public static final String ATTR_NAME_PRICE = "价格";
    public static final String ATTR_VALUE_OTHER_PRICE = "其他金额";
    /**
     * 规格中的价格相关键值
     */
    @Deprecated
    public static final String ATTR_VALUE_CUSTOM_PRICE = "自定义";
}
