/*
 * Tests the in-memory cache beans with the Redis switch turned off. The city tree is built on a
 * reload. Express entries are read through from the table, keep their value after the row is
 * deleted, and throw for an unknown code. The merchant product category tree leaves out hidden and
 * deleted rows. A product attribute list cached with a lifetime is reloaded once that lifetime
 * ends.
 */
package com.briviren.merchant.cache;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.briviren.merchant.*;
import com.briviren.model.vo.*;
import com.iplatform.core.BeanContextAware;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * A property that differs from the other tests makes the Spring test framework build a separate
 * application context for this class instead of reusing the cached one.
 */
@TestPropertySource(properties = "iplatform.cache.redis-enabled=false")
class LocalCachesTest extends ApplicationTestSupport {

    static Object shared;

    @Autowired CityCacheProvider cities;
    @Autowired ExpressCache express;
    @Autowired MerProductCategoryCache merProductCategories;
    @Autowired ProductAttrCache attrs;

    /** BeanContextAware must go back to the shared context after this second one. */
    @BeforeAll
    static void keepContext() {
        shared = ReflectionTestUtils.getField(BeanContextAware.class, "context");
    }

    @AfterAll
    static void restoreContext() {
        ReflectionTestUtils.setField(BeanContextAware.class, "context", shared);
    }

    @Test
    void cityTreeAfterLoad() {
        int r = newId(), c = newId();
        jdbc.update("insert into eb_city_region(region_id, parent_id, region_name) values (?,?,?),(?,?,?)", r, 0, "R", c, r, "C");
        ((LocalCityCache) cities).afterPropertiesSet();
        // Finds this test's root among all roots, because the shared database may hold other
        // regions.
        CityTreeVo root = cities.getTree().stream().filter(v -> v.getRegionId() == r).findFirst().orElseThrow();
        assertThat(root.getChildren()).extracting(CityTreeVo::getRegionId).containsExactly(c);
        assertThat(cities.get(c).getRegionName()).isEqualTo("C");
    }

    @Test
    void expressReadThrough() {
        int id = newId();
        jdbc.update("insert into eb_express(id, code, name) values (?,?,?)", id, "e" + id, "Exp");
        assertThat(express.get("e" + id).getName()).isEqualTo("Exp");
        jdbc.update("delete from eb_express where id=?", id);
        // Still "Exp" after the row is gone, which shows the second get is served from the cache
        // and does not read the table again.
        assertThat(express.get("e" + id).getName()).isEqualTo("Exp");
        // A code that matches no row throws IllegalStateException instead of returning null.
        assertThatThrownBy(() -> express.get("x" + id)).isInstanceOf(IllegalStateException.class);
    }

    @Test
    void merProductCategoryTreeFilters() {
        int m = newId(), a = newId();
        String sql = "insert into eb_merchant_product_category(id, mer_id, is_show, is_del) values (?,?,?,?)";
        jdbc.update(sql, a, m, 1, 0);
        // This row is hidden (is_show 0), and the next row is deleted (is_del 1). Neither may
        // appear in the tree.
        jdbc.update(sql, newId(), m, 0, 0);
        jdbc.update(sql, newId(), m, 1, 1);
        assertThat(merProductCategories.getTree(String.valueOf(m))).extracting(ProductCategoryVo::getId).containsExactly(a);
    }

    /** A cached empty list is returned without querying again, until the list put with seconds expires. */
    @Test
    void productAttrCachedEmptyListUntilExpiry() throws Exception {
        long p = newId();
        attrs.putList("normal-" + p, List.of());
        jdbc.update("insert into eb_product_attr(id, product_id, type, attr_name) values (?,?,0,'a')", newId(), p);
        // Still empty even though a type-0 row now exists, because the cached empty list is
        // returned as it is.
        assertThat(attrs.getList("normal-" + p)).isEmpty();
        // Puts the list again with a one-second lifetime. The sleep of 1500 ms below goes past
        // that lifetime, so the next get reloads and finds the single row.
        attrs.putList("normal-" + p, List.of(), 1);
        assertThat(attrs.getList("normal-" + p)).isEmpty();
        Thread.sleep(1500);
        assertThat(attrs.getList("normal-" + p)).hasSize(1);
    }
}
