/*
 * Tests the Redis-backed cache beans against the running database and Redis. Read-through caches
 * are checked to load a missing key from its table, and some return null for an unknown id while
 * others throw. Save, update and remove round trips show which caches fall back to the table and
 * which serve only what was put into them. Caches filled at start-up are reloaded by calling
 * afterPropertiesSet directly after rows are inserted or deleted. The category trees are checked
 * for filtering, order and nesting, and keys that do not fit a cache's expected form are refused.
 */
package com.briviren.merchant.cache;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.briviren.merchant.*;
import com.briviren.model.po.*;
import com.briviren.model.vo.*;
import com.walker.cache.AbstractCacheProvider;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

class RedisCachesTest extends ApplicationTestSupport {

    /**
     * Used to inspect the entries the caches write: the hash "cache.express" and keys of the form
     * "cache.product.attr:" plus a list key.
     */
    @Autowired StringRedisTemplate redis;
    @Autowired ExpressCache express;
    @Autowired UserRegConfigCache userConfigs;
    @Autowired UserRegCache users;
    @Autowired ProductCache products;
    @Autowired ArticleCategoryCache articleCategories;
    @Autowired LevelCache levels;
    @Autowired MerchantCache merchants;
    @Autowired ProductBrandCache brands;
    @Autowired MerCategoryCacheProvider merCategories;
    @Autowired MerTypeCacheProvider merTypes;
    @Autowired CityCacheProvider cities;
    @Autowired MerProductCategoryCache merProductCategories;
    @Autowired ProductAttrCache attrs;
    @Autowired ProductCategoryCache productCategories;

    /** A miss loads the express by code into the Redis hash; an unknown code throws. */
    @Test
    void expressReadThrough() {
        int id = newId();
        String code = "e" + id;
        jdbc.update("insert into eb_express(id, code, name) values (?,?,?)", id, code, "Exp");
        assertThat(express.get(code).getName()).isEqualTo("Exp");
        // Express entries are stored as fields of one Redis hash, keyed by their code.
        assertThat(redis.opsForHash().hasKey("cache.express", code)).isTrue();
        // An unknown express code throws, whereas the user caches below return null for an unknown
        // id.
        assertThatThrownBy(() -> express.get("x" + code)).isInstanceOf(IllegalStateException.class);
    }

    /** A miss reaches the database; an unknown id gives null, not cached. */
    @Test
    void userConfigReadThrough() {
        long id = newId();
        assertThat(userConfigs.get(id)).isNull();
        jdbc.update("insert into eb_user_config(id, pay_pwd) values (?,?)", id, "p");
        // This works only because the earlier miss left nothing in the cache for this id.
        assertThat(userConfigs.get(id).getPayPwd()).isEqualTo("p");
    }

    @Test
    void userReadThrough() {
        long id = newId();
        // The same read-through rule as above, this time for eb_user rows.
        assertThat(users.get(id)).isNull();
        jdbc.update("insert into eb_user(id, nickname) values (?,?)", id, "n");
        assertThat(users.get(id).getNickname()).isEqualTo("n");
    }

    /** A miss loads from the table, save replaces, after remove get reloads. */
    @Test
    void productCache() {
        long id = newId();
        jdbc.update("insert into eb_product(id, name) values (?,?)", id, "p");
        assertThat(products.get(id).getName()).isEqualTo("p");
        EbProduct p = new EbProduct(id);
        p.setName("q");
        // Only the cache is written. The eb_product row keeps the name "p".
        products.save(p);
        assertThat(products.get(id).getName()).isEqualTo("q");
        products.remove(id);
        // After remove, the miss reloads from the table, which save never changed, so the original
        // name "p" comes back.
        assertThat(products.get(id).getName()).isEqualTo("p");
    }

    @Test
    void articleCategoryCache() {
        int id = newId();
        ArticleCategoryVo v = new ArticleCategoryVo();
        v.setId(id);
        v.setName("a");
        // Nothing is inserted in the database for this id, so every read below comes only from
        // what was saved into the cache.
        articleCategories.save(v);
        assertThat(articleCategories.get(id).getName()).isEqualTo("a");
        v.setName("b");
        articleCategories.update(v);
        // getList reflects the update too, so the list and the per-id entry stay in step.
        assertThat(articleCategories.getList()).anyMatch(e -> e.getId() == id && e.getName().equals("b"));
        articleCategories.remove(id);
        assertThat(articleCategories.get(id)).isNull();
    }

    /** The start-up load takes in a new table row. */
    @Test
    void levelCacheLoadsAtStart() {
        int id = newId();
        jdbc.update("insert into eb_level(id, name) values (?,?)", id, "L");
        ((AbstractCacheProvider<?>) levels).afterPropertiesSet();
        EbLevel l = levels.get(id);
        assertThat(l.getName()).isEqualTo("L");
        l.setName("M");
        levels.update(l);
        assertThat(levels.get(id).getName()).isEqualTo("M");
        levels.remove(id);
        // The row is still in eb_level, so this null shows that get serves only cached entries and
        // does not read the table on a miss.
        assertThat(levels.get(id)).isNull();
    }

    @Test
    void merchantCache() {
        int id = newId();
        // Follows the same save, update and remove pattern, with no table row behind it.
        EbMerchant m = new EbMerchant(id);
        m.setName("a");
        merchants.save(m);
        assertThat(merchants.get(id).getName()).isEqualTo("a");
        m.setName("b");
        merchants.update(m);
        assertThat(merchants.get(id).getName()).isEqualTo("b");
        merchants.remove(id);
        assertThat(merchants.get(id)).isNull();
    }

    @Test
    void productBrandCache() {
        int id = newId();
        EbProductBrand b = new EbProductBrand();
        b.setId(id);
        b.setName("a");
        brands.save(b);
        assertThat(brands.get(id).getName()).isEqualTo("a");
        b.setName("b");
        brands.update(b);
        // Both the list and the per-id entry show the new name after update.
        assertThat(brands.getList()).anyMatch(e -> e.getId() == id && e.getName().equals("b"));
        brands.remove(id);
        assertThat(brands.get(id)).isNull();
    }

    @Test
    void merCategoryCache() {
        int id = newId();
        EbMerchantCategory c = new EbMerchantCategory();
        c.setId(id);
        c.setName("a");
        merCategories.save(c);
        assertThat(merCategories.get(id).getName()).isEqualTo("a");
        c.setName("b");
        merCategories.update(c);
        // The updated name also appears in getList.
        assertThat(merCategories.getList()).anyMatch(e -> e.getId() == id && e.getName().equals("b"));
        merCategories.remove(id);
        assertThat(merCategories.get(id)).isNull();
    }

    @Test
    void merTypeCache() {
        int id = newId();
        EbMerchantType t = new EbMerchantType();
        t.setId(id);
        t.setName("a");
        merTypes.save(t);
        assertThat(merTypes.get(id).getName()).isEqualTo("a");
        t.setName("b");
        merTypes.update(t);
        // The updated name also appears in getList.
        assertThat(merTypes.getList()).anyMatch(e -> e.getId() == id && e.getName().equals("b"));
        merTypes.remove(id);
        assertThat(merTypes.get(id)).isNull();
    }

    /** A reload builds the region tree and the entries by id; a later reload takes in an added or a deleted row. */
    @Test
    void cityTree() {
        int r = newId(), c = newId(), d = newId();
        String sql = "insert into eb_city_region(region_id, parent_id, region_name) values (?,?,?)";
        jdbc.update(sql, r, 0, "R");
        jdbc.update(sql, c, r, "C");
        jdbc.update(sql, d, r, "D");
        ((AbstractCacheProvider<?>) cities).getCache().clear();
        ((AbstractCacheProvider<?>) cities).afterPropertiesSet();
        CityTreeVo root = cities.getTree().stream().filter(v -> v.getRegionId() == r).findFirst().orElseThrow();
        // The order of siblings is not checked here, only which children there are.
        assertThat(root.getChildren()).extracting(CityTreeVo::getRegionId).containsExactlyInAnyOrder(c, d);
        assertThat(cities.get(c).getRegionName()).isEqualTo("C");
        int e = newId();
        jdbc.update(sql, e, r, "E");
        ((AbstractCacheProvider<?>) cities).afterPropertiesSet();
        jdbc.update("delete from eb_city_region where region_id=?", d);
        ((AbstractCacheProvider<?>) cities).afterPropertiesSet();
        root = cities.getTree().stream().filter(v -> v.getRegionId() == r).findFirst().orElseThrow();
        // The final tree has c and e without d, so a reload drops regions that are no longer in
        // the table instead of keeping them.
        assertThat(root.getChildren()).extracting(CityTreeVo::getRegionId).containsExactlyInAnyOrder(c, e);
    }

    /** getList loads the merchant's rows; getTree drops deleted and hidden ones, sort desc then id. */
    @Test
    void merProductCategoryTree() {
        int m = newId(), a = newId(), b = newId(), f = newId();
        String sql = "insert into eb_merchant_product_category(id, pid, mer_id, sort, is_show, is_del) values (?,?,?,?,?,?)";
        // a has sort 1, b and b+1 both have sort 5, and f is a child of b. The last three rows are
        // hidden, deleted, and both hidden and deleted.
        jdbc.update(sql, a, 0, m, 1, 1, 0);
        jdbc.update(sql, b, 0, m, 5, 1, 0);
        jdbc.update(sql, b + 1, 0, m, 5, 1, 0);
        jdbc.update(sql, f, b, m, 0, 1, 0);
        jdbc.update(sql, newId(), 0, m, 9, 0, 0);
        jdbc.update(sql, newId(), 0, m, 9, 1, 1);
        jdbc.update(sql, newId(), 0, m, 9, 0, 1);
        // getList returns all seven rows, with no filtering.
        assertThat(merProductCategories.getList(String.valueOf(m))).hasSize(7);
        List<ProductCategoryVo> tree = merProductCategories.getTree(String.valueOf(m));
        // Ordered by sort descending: b and b+1 (sort 5, tie broken by the lower id first) come
        // before a (sort 1). The three filtered rows are missing.
        assertThat(tree).extracting(ProductCategoryVo::getId).containsExactly(b, b + 1, a);
        // f is nested under b and does not appear at the top level.
        assertThat(tree.get(0).getChildren()).extracting(ProductCategoryVo::getId).containsExactly(f);
    }

    /** "normal-<id>" loads live type-0 rows, cached until removeList; "seckill-" loads type 1; putList may expire. */
    @Test
    void productAttrCache() {
        long p = newId();
        String key = "normal-" + p, sql = "insert into eb_product_attr(id, product_id, type, attr_name, is_del) values (?,?,?,?,?)";
        // The three rows are a live type-0 row "a", a live type-1 row "s", and a deleted type-0
        // row "d".
        jdbc.update(sql, newId(), p, 0, "a", 0);
        jdbc.update(sql, newId(), p, 1, "s", 0);
        jdbc.update(sql, newId(), p, 0, "d", 1);
        assertThat(attrs.getList(key)).extracting(EbProductAttr::getAttrName).containsExactly("a");
        jdbc.update(sql, newId(), p, 0, "b", 0);
        // The row "b" inserted after the first load is not seen, because the cached list is kept
        // until removeList.
        assertThat(attrs.getList(key)).hasSize(1);
        attrs.removeList(key);
        assertThat(attrs.getList(key)).extracting(EbProductAttr::getAttrName).containsExactlyInAnyOrder("a", "b");
        // The "seckill-" prefix selects the type-1 rows of the same product.
        assertThat(attrs.getList("seckill-" + p)).extracting(EbProductAttr::getAttrName).containsExactly("s");
        attrs.putList(key, attrs.getList(key), 60);
        // getExpire returns the seconds left on the Redis key, so any value from 1 to 60 shows
        // that the 60-second lifetime was set.
        assertThat(redis.getExpire("cache.product.attr:" + key)).isBetween(1L, 60L);
    }

    /** Trees without deleted and hidden categories, CDN icons; level-3 list below a parent. */
    @Test
    void productCategoryTrees() {
        int r = newId(), a = newId(), b = newId(), h = newId(), t1 = newId(), t2 = newId(), t3 = newId();
        String sql = "insert into eb_product_category(id, pid, icon, level, sort, is_show, is_del) values (?,?,?,?,?,?,?)";
        // r is a level-1 root with an icon. a (sort 1) and b (sort 9) are visible level-2
        // children. h is a hidden level-2 child, and the next row is deleted. t1 (sort 1) and t2
        // (sort 2) sit under a, t3 (sort 3) under b, and a sort-9 level-3 row under the hidden h.
        jdbc.update(sql, r, 0, "r.png", 1, 0, 1, 0);
        jdbc.update(sql, a, r, null, 2, 1, 1, 0);
        jdbc.update(sql, b, r, null, 2, 9, 1, 0);
        jdbc.update(sql, h, r, null, 2, 9, 0, 0);
        jdbc.update(sql, newId(), r, null, 2, 9, 1, 1);
        jdbc.update(sql, t1, a, null, 3, 1, 1, 0);
        jdbc.update(sql, t2, a, null, 3, 2, 1, 0);
        jdbc.update(sql, t3, b, null, 3, 3, 1, 0);
        jdbc.update(sql, newId(), h, null, 3, 9, 1, 0);
        ((AbstractCacheProvider<?>) productCategories).afterPropertiesSet();
        ProductCategoryVo root = productCategories.getListTree().stream().filter(v -> v.getId() == r).findFirst().orElseThrow();
        // The stored "r.png" is returned with the CDN prefix that the test environment configures.
        assertThat(root.getIcon()).isEqualTo("http://localhost:8080/cdn/r.png");
        // b (sort 9) comes before a (sort 1). Both h and the deleted sibling are left out.
        assertThat(root.getChildren()).extracting(ProductCategoryVo::getId).containsExactly(b, a);
        List<ProductCategoryVo> tree = productCategories.getTree(r);
        assertThat(tree).extracting(ProductCategoryVo::getId).containsExactly(b, a);
        // tree.get(1) is a, whose children are ordered t2 (sort 2) before t1 (sort 1).
        assertThat(tree.get(1).getChildren()).extracting(ProductCategoryVo::getId).containsExactly(t2, t1);
        // This takes the level-3 rows below r by sort descending, limited to 2: t3 (sort 3) and t2
        // (sort 2). The sort-9 row is absent because its parent h is hidden, and t1 falls past the
        // limit.
        assertThat(productCategories.getThirdLevelCategoryList(r, 2)).extracting(EbProductCategory::getId).containsExactly(t3, t2);
        // A count of 0 gives an empty list.
        assertThat(productCategories.getThirdLevelCategoryList(r, 0)).isEmpty();
    }

    /** Empty or malformed keys are refused. */
    @Test
    void badKeysAreRefused() {
        assertThatThrownBy(() -> express.get("")).isInstanceOf(IllegalArgumentException.class);
        // "normal1" lacks the separator, and "x-1" has a prefix that the attribute cache does not
        // accept.
        assertThatThrownBy(() -> attrs.getList("normal1")).isInstanceOf(IllegalArgumentException.class);
        assertThatThrownBy(() -> attrs.getList("x-1")).isInstanceOf(IllegalArgumentException.class);
        assertThatThrownBy(() -> merProductCategories.getTree("")).isInstanceOf(IllegalArgumentException.class);
    }
}
