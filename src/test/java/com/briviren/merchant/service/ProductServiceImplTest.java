/*
 * Calls ProductServiceImpl directly against the database rather than over HTTP. p() seeds
 * eb_product rows, and list() and h5() run the merchant, platform and H5 queries and reduce each
 * page to ids, so tests compare plain id lists. The tests cover keyword, price and sort filters,
 * back-office tabs against a merchant's alert stock, and inserts and updates with attributes,
 * values, descriptions and coupons. They also cover taking products on and off sale together with
 * cart rows, stock changes, and category references.
 */
package com.briviren.merchant.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.briviren.merchant.ApplicationTestSupport;
import com.briviren.merchant.pojo.ProductParam;
import com.briviren.model.po.EbProduct;
import com.briviren.model.po.EbProductAttr;
import com.briviren.model.po.EbProductAttrValue;
import com.briviren.model.po.EbProductCoupon;
import com.briviren.model.po.EbProductDescription;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class ProductServiceImplTest extends ApplicationTestSupport {

    @Autowired
    ProductServiceImpl service;

    @Autowired
    ProductAttrServiceImpl attrService;

    /** A product row with stock 10 and sales 5, then setColumns. */
    private long p(int merId, String set, Object... values) {
        long id = newId();
        // The set clause may override these defaults, as backOfficeTabsAndHeader does with stock.
        jdbc.update("insert into eb_product(id, mer_id, stock, sales) values (?,?,?,?)", id, merId, 10, 5);
        setColumns("eb_product", id, set, values);
        return id;
    }

    private static List<Long> ids(List<EbProduct> list) {
        return list.stream().map(EbProduct::getId).toList();
    }

    private List<Long> list(int merId, int type, Boolean self) {
        // A null self chooses the merchant query; true or false chooses the platform query with
        // that isSelf filter.
        ProductParam q = new ProductParam();
        q.setMerId(merId);
        q.setType(type);
        q.setIsSelf(self);
        return ids((self == null ? service.queryPageMerchantProductList(q) : service.queryPageProductList(q))
                .getDatas());
    }

    private List<Long> h5(int m, String kw, Double max, Double min, String sales, String price) {
        // The arguments are keyword, an unused null, max price, min price, sales sort and price
        // sort.
        return ids(service.queryPageMerchantProductH5List(m, kw, null, max, min, sales, price).getDatas());
    }

    private int n(String sql, long id) {
        return jdbc.queryForObject(sql, Integer.class, id);
    }

    @Test
    void h5ListAndRecommended() {
        int m = newId();
        // a matches tea by name and b by keyword. The last two rows are also named tea but have
        // is_show 0 or audit_status 1, and they never appear.
        long a = p(m, "name=?, price=?, sales=?", "red tea", 10, 5);
        long b = p(m, "keyword=?, price=?, sales=?", "tea", 20, 1);
        long c = p(m, "name=?, price=?, sales=?", "coffee", 30, 9);
        p(m, "name=?, price=?, is_show=?", "tea", 15, 0);
        p(m, "name=?, price=?, audit_status=?", "tea", 15, 1);
        assertThat(h5(m, "tea", null, null, null, null)).containsExactlyInAnyOrder(a, b);
        // The range 15 to 30 keeps prices 20 and 30. The only rows priced 15 are the hidden and
        // unaudited ones, and a at 10 is below the range.
        assertThat(h5(m, null, 30d, 15d, null, null)).containsExactlyInAnyOrder(b, c);
        // Sales sort first gives c (9), a (5), b (1); price is not needed to break a tie because
        // all sales differ.
        assertThat(h5(m, null, null, null, "desc", "asc")).containsExactly(c, a, b);
        // Price descending gives 30, 20, 10.
        assertThat(h5(m, null, null, null, null, "desc")).containsExactly(c, b, a);
        assertThat(ids(service.queryRecommendedProductsByMerId(m, 10))).containsExactlyInAnyOrder(a, b, c);
        // The limit argument caps the result, here at 2 of 3.
        assertThat(service.queryRecommendedProductsByMerId(m, 2)).hasSize(2);
    }

    @Test
    void backOfficeTabsAndHeader() {
        int m = newId();
        // This merchant's alert stock is 3, which decides the alert tab.
        jdbc.update("insert into eb_merchant_info(id, mer_id, alert_stock) values (?,?,3)", newId(), m);
        long shown = p(m, "is_show=?", 1);
        long hidden = p(m, "is_show=?", 0);
        long soldOut = p(m, "stock=?", 0);
        long alert = p(m, "stock=?", 3);
        long low = p(m, "stock=?", 2);
        long recycled = p(m, "is_recycle=?", 1);
        long awaiting = p(m, "is_show=?, is_audit=?, audit_status=?", 0, 1, 1);
        long failed = p(m, "is_show=?, audit_status=?", 0, 3);
        // Tab 1 holds every row on sale. Rows that leave is_show at its default count as on sale,
        // while the hidden and recycled rows do not.
        assertThat(list(m, 1, null)).containsExactlyInAnyOrder(shown, soldOut, alert, low);
        // Tab 4 holds stock at or below the alert of 3: stock 0, 3 and 2. The default stock of 10
        // stays out.
        assertThat(list(m, 4, null)).containsExactlyInAnyOrder(soldOut, alert, low);
        // Each tab is checked on its own, so Map.of's unspecified iteration order does not matter.
        // Tab 2 holds only hidden, not the hidden awaiting and failed rows.
        Map.of(2, hidden, 3, soldOut, 5, recycled, 6, awaiting, 7, failed)
                .forEach((type, only) -> assertThat(list(m, type, null)).containsExactly(only));
        assertThat(service.queryTabsHeader()).extracting("type").containsExactly(1, 2, 3, 4, 5, 6, 7);
    }

    @Test
    void platformListBySelfAndMerchant() {
        int self = newId();
        int other = newId();
        jdbc.update("insert into eb_merchant(id, is_self) values (?,1),(?,0)", self, other);
        long a = p(self, "is_show=?", 1);
        p(self, "is_recycle=?", 1);
        long b = p(other, "is_show=?", 1);
        // The recycled product of the self merchant is excluded, and isSelf false finds nothing
        // for a self merchant.
        assertThat(list(self, 1, true)).containsExactly(a);
        assertThat(list(self, 1, false)).isEmpty();
        assertThat(list(other, 1, false)).containsExactly(b);
    }

    /**
     * Type 0 and is_del 0 let queryProductAttrList(0, p) find the attribute.
     */
    private EbProductAttr attr(long p, String name) {
        EbProductAttr a = new EbProductAttr();
        a.setProductId(p);
        a.setType(0);
        a.setAttrName(name);
        a.setIsDel(0);
        return a;
    }

    private EbProductDescription text(long p, String text) {
        EbProductDescription d = new EbProductDescription();
        d.setProductId(p);
        d.setType(0);
        d.setDescription(text);
        return d;
    }

    @Test
    void insertProductWithChildren() {
        long p = newId();
        EbProductAttrValue value = new EbProductAttrValue();
        value.setProductId(p);
        EbProductCoupon coupon = new EbProductCoupon();
        coupon.setProductId(p);
        // The same coupon object is passed twice and yields two coupon rows.
        service.execInsertProduct(new EbProduct(p), List.of(attr(p, "color"), attr(p, "size")), List.of(value),
                text(p, "d"), List.of(coupon, coupon));
        assertThat(attrService.queryProductAttrList(0, p)).extracting(EbProductAttr::getAttrName)
                .containsExactly("color", "size");
        assertThat(n("select count(*) from eb_product_attr_value where product_id=?", p)).isOne();
        // The description comes back in parameters under "content". A product without a
        // description gets null parameters.
        assertThat(service.queryH5Detail(p).getParameters()).containsEntry("content", "d");
        assertThat(service.queryH5Detail(p(1, "intro=?", "i")).getParameters()).isNull();
        assertThat(n("select count(*) from eb_product_coupon where product_id=?", p)).isEqualTo(2);
    }

    /** Inserts made at the same time never take the same attribute id. */
    @Test
    void concurrentInsertsTakeDistinctAttrIds() {
        List<Long> ps = Stream.generate(() -> (long) newId()).limit(16).toList();
        // Attribute values, description and coupons may be null at insert.
        ps.parallelStream().forEach(p -> service.execInsertProduct(new EbProduct(p), List.of(attr(p, "a")), null, null, null));
        assertThat(ps).allSatisfy(p -> assertThat(attrService.queryProductAttrList(0, p)).hasSize(1));
    }

    @Test
    void updateProductKeepsListedAttrs() {
        long p = p(1, "name=?", "old");
        EbProductAttr kept = attr(p, "kept");
        kept.setId(newId());
        int dropped = newId();
        jdbc.update("insert into eb_product_attr(id, product_id, type) values (?,?,0),(?,?,0)", kept.getId(), p,
                dropped, p);
        jdbc.update("insert into eb_product_description(product_id, type, description) values (?,0,'old')", p);
        jdbc.update("insert into eb_product_coupon(product_id) values (?)", p);
        EbProduct product = new EbProduct(p);
        product.setName("new");
        // The added attribute is inserted and kept stays. The dropped row is marked is_del 1
        // rather than removed; the old description stays, and the existing coupon row is gone.
        service.execUpdateProduct(product, List.of(attr(p, "added")), List.of(kept), null, null, null, null);
        assertThat(attrService.queryProductAttrList(0, p)).extracting(EbProductAttr::getAttrName)
                .containsExactlyInAnyOrder("kept", "added");
        assertThat(n("select is_del from eb_product_attr where id=?", dropped)).isOne();
        assertThat(service.queryH5Detail(p)).extracting(EbProduct::getName, e -> e.getParameters().get("content"))
                .containsExactly("new", "old");
        assertThat(n("select count(*) from eb_product_coupon where product_id=?", p)).isZero();
        // A new description replaces the old one, leaving exactly one row.
        service.execUpdateProduct(product, null, null, null, null, text(p, "new"), null);
        assertThat(jdbc.queryForList("select description from eb_product_description where product_id=?",
                String.class, p)).containsExactly("new");
    }

    @Test
    void upAndDownWithCart() {
        long p = p(1, "is_show=?", 1);
        int sku = newId();
        jdbc.update("insert into eb_cart(product_id, product_attr_unique) values (?,?),(?,?)", p, sku, p, newId());
        // Two values are packed into one number: the sum of cart statuses times 10, plus is_show.
        // For example, 11 means one cart row is active and the product is shown.
        String sql = "select sum(c.status) * 10 + max(p.is_show) from eb_cart c join eb_product p"
                + " on p.id=c.product_id where p.id=?";
        service.execProductDown(p);
        // 0 means the product is hidden and both cart rows are inactive.
        assertThat(n(sql, p)).isZero();
        service.execProductUp(p, null);
        assertThat(n(sql, p)).isOne();
        // Only the cart row whose product_attr_unique is in the list becomes active, which gives 1
        // × 10 + 1 = 11.
        service.execProductUp(p, List.of(sku));
        assertThat(n(sql, p)).isEqualTo(11);
    }

    @Test
    void stockOperations() {
        long p = p(1, "is_show=?", 1);
        service.execOperateStock(p, 2, "quick");
        service.execOperateStock(p, 3, "add");
        service.execOperateStock(p, 4, "sub");
        // An unknown operation type throws and changes nothing.
        assertThatThrownBy(() -> service.execOperateStock(p, 1, "move"))
                .isInstanceOf(UnsupportedOperationException.class);
        // Stock 10 ends at 11, matching 10 + 2 + 3 − 4; sales go from 5 to 6.
        assertThat(jdbc.queryForMap("select stock, sales from eb_product where id=?", p))
                .containsEntry("stock", 11).containsEntry("sales", 6);
    }

    @Test
    void categoryReference() {
        int category = newId();
        assertThat(service.queryExistCategoryProductRef(category)).isFalse();
        // A product marked is_del 1 still counts as a reference to the category.
        p(1, "is_del=?, category_id=?", 1, category);
        assertThat(service.queryExistCategoryProductRef(category)).isTrue();
    }
}
