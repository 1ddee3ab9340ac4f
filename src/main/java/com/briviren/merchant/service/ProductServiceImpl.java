/*
 * Reads and writes merchant products in eb_product and their child rows through SQL run by the
 * BaseServiceImpl helpers. The list queries start from a fixed select and append status, price,
 * keyword and category filters with named or positional parameters. They then add an order by and
 * pass the text to selectSplit for paging. Putting a product on or off sale keeps eb_cart status
 * in step with the product's is_show flag. Inserting or updating a product writes the attrs, attr
 * values, description and coupons before the product row, and gives new attrs and attr values ids
 * from max(id)+1.
 */
package com.briviren.merchant.service;

import com.briviren.merchant.ProductConstants;
import com.briviren.merchant.pojo.ProductParam;
import com.briviren.model.po.EbMerchantInfo;
import com.briviren.model.po.EbProduct;
import com.briviren.model.po.EbProductAttr;
import com.briviren.model.po.EbProductAttrValue;
import com.briviren.model.po.EbProductCoupon;
import com.briviren.model.po.EbProductDescription;
import com.briviren.model.vo.ProductTabsHeaderVo;
import com.walker.db.page.GenericPager;
import com.walker.infrastructure.utils.StringUtils;
import com.walker.infrastructure.utils.UrlUtils;
import com.walker.jdbc.service.BaseServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProductServiceImpl extends BaseServiceImpl {

    /**
     * queryH5Detail uses this to look up the normal-type description that it attaches to a
     * product.
     */
    private ProductDescriptionServiceImpl productDescriptionService;

    /**
     * execProductDown calls this before it sets is_show to 0.
     */
    private ProductRelationServiceImpl productRelationService;

    /**
     * execUpdateProduct uses this and productAttrValueService to clear the normal-type spec rows
     * before it writes new ones.
     */
    private ProductAttrServiceImpl productAttrService;

    private ProductAttrValueServiceImpl productAttrValueService;

    /**
     * This select has no where clause, so callers append the where text and any filters before the
     * order by.
     */
    private static final String SQL_PRODUCT_H5_LIST = "select id, mer_id,image,name,price,ot_price,stock,sales,intro," +
            "ficti,browse,unit_name,brand_id,category_id from eb_product";

    /**
     * Spring fills all four helper services through this constructor, so none of them is null once
     * the bean is built.
     */
    @Autowired
    public ProductServiceImpl(ProductDescriptionServiceImpl productDescriptionService,
                              ProductRelationServiceImpl productRelationService,
                              ProductAttrServiceImpl productAttrService,
                              ProductAttrValueServiceImpl productAttrValueService) {
        this.productDescriptionService = productDescriptionService;
        this.productRelationService = productRelationService;
        this.productAttrService = productAttrService;
        this.productAttrValueService = productAttrValueService;
    }

    public boolean queryExistCategoryProductRef(int platformCategoryId) {
        // Any product row with this category_id counts, including deleted, recycled or hidden
        // ones, because only category_id is filtered.
        int total = sqlMathQuery("select count(id) total from eb_product where category_id=?",
                new Object[]{platformCategoryId}, Integer.class);
        return total > 0;
    }

    public GenericPager<EbProduct> queryPageMerchantProductH5List(int merId, String keyword, Integer cid,
                                                                  Double maxPrice, Double minPrice,
                                                                  String salesOrder, String priceOrder) {
        //select product
        Map<String, Object> param = new HashMap<>(4);
        // Only products that are shown, not deleted, not recycled and with audit_status 0 or 2 are
        // listed. The merchant and any keyword or price filters are added as named parameters.
        StringBuilder sql = new StringBuilder(SQL_PRODUCT_H5_LIST);
        //where
        sql.append(" where mer_id=:merId and is_del=0 and is_recycle=0 and is_show=1 and (audit_status=2 or audit_status=0)");
        param.put("merId", merId);
        //keyword
        if (StringUtils.isNotEmpty(keyword)) {
            sql.append(" and (name like :keyword or keyword like :keyword)");
            // The one :keyword value is used for both name and keyword, wrapped in % for a
            // substring match, so "tea" matches "green tea cup".
            param.put("keyword", "%" + keyword + "%");
        }

        if (cid != null && cid > 0) {
            // 分类条件暂未使用
        }

        //max_price
        if (maxPrice != null) {
            // Each bound is inclusive and is applied only when given, so a null maxPrice or
            // minPrice leaves that side open.
            sql.append(" and price<=:maxPrice");
            param.put("maxPrice", maxPrice);
        }

        //min_price
        if (minPrice != null) {
            sql.append(" and price>=:minPrice");
            param.put("minPrice", minPrice);
        }
        //排序
        //sales_order
        if (StringUtils.isNotEmpty(salesOrder)) {
            // Any salesOrder other than exactly "asc" sorts descending. A non-empty salesOrder
            // wins over priceOrder, and when both are empty no order by is added.
            if (salesOrder.equals("asc")) {
                sql.append(" order by sales asc, sort desc");
            } else {
                sql.append(" order by sales desc, sort desc");
            }
        } else if (StringUtils.isNotEmpty(priceOrder)) {//price_order
            if (priceOrder.equals("asc")) {
                sql.append(" order by price asc, sort desc");
            } else {
                sql.append(" order by price desc, sort desc");
            }
        }
        // selectSplit runs the built SQL with the named parameters and pages the result as
        // EbProduct rows.
        return selectSplit(sql.toString(), param, new EbProduct());
    }

    /**
     * skuIds is bound as a list so that the in clause covers every sku id passed to execProductUp.
     */
    private static final String SQL_CART_STATUS = "update eb_cart set status=:status where product_attr_unique in (:skuIds)";

    /**
     * The order is cart rows first, then relations, then the product flag. Only cart rows with
     * status 1 for this product are set to 0, so rows at other statuses stay as they are.
     */
    public void execProductDown(long productId) {
        //下架，购物车状态更新
        execute("update eb_cart set status=0 where product_id=? and status=1", new Object[]{productId});
        productRelationService.execDeleteProduct(productId);
        execute("update eb_product set is_show=0 where id=?", new Object[]{productId});
    }

    /**
     * When skuIdList is null the cart is left untouched and only is_show is set to 1. Otherwise
     * every cart row whose product_attr_unique is in the list is set to status 1.
     */
    public void execProductUp(long productId, List<Integer> skuIdList) {
        //上架，购物车状态更新
        if (skuIdList != null) {
            Map<String, Object> parameter = new HashMap<>(2);
            parameter.put("status", 1);
            parameter.put("skuIds", skuIdList);
            execute(SQL_CART_STATUS, parameter);
        }
        execute("update eb_product set is_show=1 where id=?", new Object[]{productId});
    }

    /**
     * The count that execute returns is passed straight back. A null type throws from type.equals
     * before any SQL is built.
     */
    public int execOperateStock(long id, Integer num, String type) {
        Map<String, Object> param = new HashMap<>(4);
        StringBuilder sql = new StringBuilder("update eb_product");
        // "quick" changes stock only. "add" puts stock back and takes the same amount off sales,
        // and "sub" does the reverse. For example, with stock 10, sales 5 and num 3, "sub" leaves
        // stock 7 and sales 8. The same :num is bound for both columns.
        if (type.equals("quick")) {
            sql.append(" set stock=stock+:num");
            param.put("num", num);
        } else if (type.equals("add")) {
            sql.append(" set stock=stock+:num");
            sql.append(",sales=sales-:num");
            param.put("num", num);
        } else if (type.equals("sub")) {
            sql.append(" set stock=stock-:num");
            sql.append(",sales=sales+:num");
            param.put("num", num);
        } else {
            throw new UnsupportedOperationException("不支持的库存操作类型：" + type);
        }
        sql.append(" where id=:id");
        param.put("id", id);
        return execute(sql.toString(), param);
    }

    /**
     * Rewrites a product's specs. Normal-type attrs and attr values are deleted, new ones get
     * fresh ids, and listed ones are updated. The description is replaced only when
     * productDescription is given, coupons are always replaced, and the product row is saved last.
     */
    public synchronized void execUpdateProduct(EbProduct product, List<EbProductAttr> addAttrList, List<EbProductAttr> updateAttrList,
                                  List<EbProductAttrValue> addAttrValueList, List<EbProductAttrValue> updateAttrValueList,
                                  EbProductDescription productDescription, List<EbProductCoupon> couponList) {
        //产品规格参数
        productAttrService.execDeleteByProductIdAndType(product.getId(), ProductConstants.PRODUCT_TYPE_NORMAL);
        if (!StringUtils.isEmptyList(addAttrList)) {
            // Ids run on from max(id)+1. Example: max 40 and three new attrs gives 41, 42, 43. This
            // method and execInsertProduct are synchronized, so two calls never read the same max.
            int attrId = queryAttrNextId();
            for (EbProductAttr attr : addAttrList) {
                attr.setId(attrId++);
            }
            insertBatch(addAttrList);
        }
        if (!StringUtils.isEmptyList(updateAttrList)) {
            updateBatch(updateAttrList);
        }
        //产品规格明细
        productAttrValueService.execDeleteByProductIdAndType(product.getId(), ProductConstants.PRODUCT_TYPE_NORMAL);
        // Attr value ids come from max(id) on eb_product_attr_value, a sequence separate from the
        // attr ids above.
        if (!StringUtils.isEmptyList(addAttrValueList)) {
            int attrValueId = queryAttrValueNextId();
            for (EbProductAttrValue attrValue : addAttrValueList) {
                attrValue.setId(attrValueId++);
            }
            insertBatch(addAttrValueList);
        }

        if (!StringUtils.isEmptyList(updateAttrValueList)) {
            updateBatch(updateAttrValueList);
        }

        //产品描述
        if (productDescription != null) {
            // The old normal-type description row is deleted before the insert, so the product
            // keeps one such description.
            deleteProductDescription(product.getId(), ProductConstants.PRODUCT_TYPE_NORMAL);
            insert(productDescription);
        }
        // Coupons are deleted even when couponList is empty or null, so passing no coupons clears
        // every coupon of the product.
        execDeleteProductCouponList(product.getId());
        if (!StringUtils.isEmptyList(couponList)) {
            insertBatch(couponList);
        }
        save(product);
    }

    public void execDeleteProductCouponList(long productId) {
        execute("delete from eb_product_coupon where product_id=?", new Object[]{productId});
    }

    /**
     * Inserts the attrs, attr values, description, coupons and finally the product. Unlike
     * execUpdateProduct it deletes no existing attrs or coupons. When a description is given,
     * product.getId() is used for the description delete, so the product must carry its id before
     * the call.
     */
    public synchronized void execInsertProduct(EbProduct product, List<EbProductAttr> productAttrList,
                                  List<EbProductAttrValue> productAttrValueList, EbProductDescription productDescription,
                                  List<EbProductCoupon> couponList) {
        //添加规格参数
        if (!StringUtils.isEmptyList(productAttrList)) {
            int attrId = queryAttrNextId();
            for (EbProductAttr attr : productAttrList) {
                attr.setId(attrId++);
            }
            insertBatch(productAttrList);
        }
        //添加规格明细
        if (!StringUtils.isEmptyList(productAttrValueList)) {
            int attrValueId = queryAttrValueNextId();
            for (EbProductAttrValue attrValue : productAttrValueList) {
                attrValue.setId(attrValueId++);
            }
            insertBatch(productAttrValueList);
        }

        //添加产品描述
        if (productDescription != null) {
            // Any description already stored for this id and the normal type is removed first, so
            // the insert leaves one row.
            deleteProductDescription(product.getId(), ProductConstants.PRODUCT_TYPE_NORMAL);
            insert(productDescription);
        }

        //添加优惠券
        if (!StringUtils.isEmptyList(couponList)) {
            insertBatch(couponList);
        }

        insert(product);
    }

    /**
     * Only rows that match both product_id and type are removed, so descriptions of other types
     * for the same product stay.
     */
    private void deleteProductDescription(long productId, int type) {
        execute("delete from eb_product_description where product_id=? and type=?", new Object[]{productId, type});
    }

    /**
     * There is no order by, so which rows fall within the limit is up to the database.
     */
    private static final String SQL_PRODUCT_RECOMMEND = "select id,mer_id,image,name,price,sales,ficti from " +
            "eb_product where mer_id=? and is_del=0 and is_recycle=0 and is_show=1 and (audit_status=2 or audit_status=0) limit ?";

    public List<EbProduct> queryRecommendedProductsByMerId(int merId, int limit) {
        return select(SQL_PRODUCT_RECOMMEND, new Object[]{merId, limit}, new EbProduct());
    }

    private final static String SQL_PRODUCT_DETAIL_H5 = "select id, mer_id,image,name,slider_image,ot_price,stock," +
            "sales,price,intro,ficti,browse,unit_name,guarantee_ids,brand_id," +
            "category_id from eb_product where id=?";

    /**
     * When a description exists, its text is attached as the "content" parameter, with "" when the
     * text is blank. With no description, "content" is never set.
     */
    public EbProduct queryH5Detail(long id) {
        EbProduct product = get(SQL_PRODUCT_DETAIL_H5, new Object[]{id}, new EbProduct());
        EbProductDescription description = productDescriptionService.queryProductDescription(ProductConstants
                .PRODUCT_TYPE_NORMAL, id);
        if (description != null)
            product.setParameterString("content", StringUtils.isNotEmpty(description.getDescription()) ? description
                    .getDescription() : "");
        return product;
    }

    /**
     * The merchant back-office list: the tab filter from searchConditionByType, then optional
     * category, keyword and cate_id filters, then newest first by create_time.
     */
    public GenericPager<EbProduct> queryPageMerchantProductList(ProductParam productParam) {
        Map<String, Object> parameters = new HashMap<>(4);
        StringBuilder sql = new StringBuilder("select * from eb_product where mer_id=:merId");
        parameters.put("merId", productParam.getMerId());
        searchConditionByType(sql, productParam.getType(), productParam.getMerId());

        if (productParam.getCategoryId() != null && productParam.getCategoryId() > 0) {
            sql.append(" and category_id=:categoryId");
            parameters.put("categoryId", productParam.getCategoryId());
        }

        if (StringUtils.isNotEmpty(productParam.getKeywords())) {
            sql.append(" and (keyword like :keywords or name like :keywords)");
            // The keywords are URL-decoded before being wrapped in %, so an encoded search term
            // matches stored text.
            parameters.put("keywords", "%" + UrlUtils.decode(productParam.getKeywords()) + "%");
        }

        if (StringUtils.isNotEmpty(productParam.getCateId())) {
            // cate_id is matched as a substring of the stored text, so cateId "3" also matches a
            // value that contains "13".
            sql.append(" and cate_id like :cateId");
            parameters.put("cateId", "%" + productParam.getCateId() + "%");
        }
        sql.append(" order by create_time desc");
        return selectSplit(sql.toString(), parameters, new EbProduct());
    }

    /**
     * 依据类型搜索产品
     */
    private void searchConditionByType(StringBuilder sql, Integer type, Integer merId) {
        // type is unboxed for each comparison, so it must not be null. A type that matches none of
        // the constants adds no status filter, and the list then shows every status of the
        // merchant.
        if (type == ProductConstants.PRODUCT_STATUS_UP) { //出售
            sql.append(" and is_show=1 and is_recycle=0 and is_del=0");
            sql.append(" and audit_status in (2,0)");
        } else if (type == ProductConstants.PRODUCT_STATUS_DOWN) { //未上架
            sql.append(" and is_show=0 and is_recycle=0 and is_del=0 and is_audit=0");
            sql.append(" and audit_status in (1,2,0)");
        } else if (type == ProductConstants.PRODUCT_STATUS_OVER) { //已售罄
            sql.append(" and stock<=0 and is_recycle=0 and is_del=0");
            sql.append(" and audit_status in (2,0)");
        } else if (type == ProductConstants.PRODUCT_STATUS_WARN) { //警戒库存
            // This tab matches stock at or below the merchant's alert stock. When there is no
            // merchant info or a null alert stock, 0 is used.
            EbMerchantInfo merchantInfo = new EbMerchantInfo();
            merchantInfo.setMerId(merId);
            // get looks up the merchant info by the merId set on the probe object and returns null
            // when none is found.
            merchantInfo = get(merchantInfo);
            Integer alertStock = 0;
            if (merchantInfo != null) {
                alertStock = merchantInfo.getAlertStock();
            }
            sql.append(" and stock<=").append(alertStock == null ? 0 : alertStock);
            sql.append(" and is_recycle=0 and is_del=0");
            sql.append(" and audit_status in (2,0)");
        } else if (type == ProductConstants.PRODUCT_STATUS_CYCLE) { //回收站
            sql.append(" and is_recycle=1 and is_del=0");
        } else if (type == ProductConstants.PRODUCT_STATUS_WAIT_AUDIT) { //待审核
            sql.append(" and audit_status=1 and is_audit=1 and is_recycle=0 and is_del=0");
        } else if (type == ProductConstants.PRODUCT_STATUS_AUDIT_FAILED) { //审核失败的
            sql.append(" and audit_status=3 and is_audit=0 and is_recycle=0 and is_del=0");
        }
    }

    /**
     * Returns seven headers, one for each status tab that searchConditionByType handles, in the
     * same order. Each header is built with 1 and the status constant.
     */
    public List<ProductTabsHeaderVo> queryTabsHeader() {
        List<ProductTabsHeaderVo> headers = new ArrayList<>();
        headers.add(new ProductTabsHeaderVo(1, ProductConstants.PRODUCT_STATUS_UP));
        headers.add(new ProductTabsHeaderVo(1, ProductConstants.PRODUCT_STATUS_DOWN));
        headers.add(new ProductTabsHeaderVo(1, ProductConstants.PRODUCT_STATUS_OVER));
        headers.add(new ProductTabsHeaderVo(1, ProductConstants.PRODUCT_STATUS_WARN));
        headers.add(new ProductTabsHeaderVo(1, ProductConstants.PRODUCT_STATUS_CYCLE));
        headers.add(new ProductTabsHeaderVo(1, ProductConstants.PRODUCT_STATUS_WAIT_AUDIT));
        headers.add(new ProductTabsHeaderVo(1, ProductConstants.PRODUCT_STATUS_AUDIT_FAILED));
        return headers;
    }

    private static final String SQL_PAGE_ORDER = " ORDER BY p.rank_num desc, p.id desc";

    /**
     * The right join brings in eb_merchant so that the isSelf filter can test m.is_self. The where
     * clause keeps only products that are not deleted and not recycled.
     */
    private static final String SQL_PAGE_LIST = "SELECT p.id,p.mer_id,p.image,p.name,p.keyword,p.category_id,p" +
            ".price,p.sales,p.stock,p.ficti,p.audit_status,p.reason,p.rank_num FROM eb_product p right join eb_merchant" +
            " m on p.mer_id = m.id where p.is_del = 0 and p.is_recycle = 0";

    public GenericPager<EbProduct> queryPageProductList(ProductParam productParam) {
        StringBuilder sql = new StringBuilder(SQL_PAGE_LIST);
        // A null productParam lists every product that is not deleted and not recycled, without
        // other filters, in rank order.
        if (productParam == null) {
            sql.append(SQL_PAGE_ORDER);
            return selectSplit(sql.toString(), new Object[]{}, new EbProduct());
        }
        Map<String, Object> parameters = new HashMap<>(4);

        int type = productParam.getType();
        // Only the up, down, wait-audit and audit-failed types add filters here. Any other type,
        // such as sold-out, warning or recycle, adds none.
        if (type == ProductConstants.PRODUCT_STATUS_UP) {
            sql.append(" and p.is_show = 1");
            sql.append(" and (p.audit_status=0 or p.audit_status=2)");
        } else if (type == ProductConstants.PRODUCT_STATUS_DOWN) {
            sql.append(" and p.is_show = 0");
            sql.append(" and p.is_audit = 0");
            sql.append(" and p.audit_status in (0,1,2)");
        } else if (type == ProductConstants.PRODUCT_STATUS_WAIT_AUDIT) {
            sql.append(" and p.audit_status = 1");
            sql.append(" and p.is_audit = 1");
        } else if (type == ProductConstants.PRODUCT_STATUS_AUDIT_FAILED) {
            sql.append(" and p.audit_status = 3");
            sql.append(" and p.is_audit = 0");
        }

        // merId filters only when it is positive. categoryId filters whenever it is non-null, so 0
        // matches only category 0.
        if (productParam.getMerId() != null && productParam.getMerId() > 0) {
            sql.append(" and p.mer_id=:merId");
            parameters.put("merId", productParam.getMerId());
        }
        if (productParam.getIsSelf() != null) {
            sql.append(" and m.is_self=:isSelf");
            parameters.put("isSelf", productParam.getIsSelf());
        }
        if (productParam.getCategoryId() != null) {
            sql.append(" and p.category_id=:categoryId");
            parameters.put("categoryId", productParam.getCategoryId());
        }

        if (StringUtils.isNotEmpty(productParam.getKeywords())) {
            sql.append(" and (p.name like :keywords or p.keyword like :keywords)");
            // Unlike the merchant list, the keywords are used here as given, without URL-decoding.
            parameters.put("keywords", "%" + productParam.getKeywords() + "%");
        }
        sql.append(SQL_PAGE_ORDER);
        return selectSplit(sql.toString(), parameters, new EbProduct());
    }

    private static final String ATTR_NEXT_ID = "select max(id) from eb_product_attr";

    /**
     * Example: with a max id of 40 this returns 41, and callers number their new rows upward from
     * that value.
     */
    public int queryAttrNextId() {
        return queryForInt(ATTR_NEXT_ID, new Object[]{}) + 1;
    }

    private static final String ATTR_VALUE_NEXT_ID = "select max(id) from eb_product_attr_value";

    /**
     * Works like queryAttrNextId but reads eb_product_attr_value.
     */
    public int queryAttrValueNextId() {
        return queryForInt(ATTR_VALUE_NEXT_ID, new Object[]{}) + 1;
    }
}
