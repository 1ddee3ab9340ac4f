// Stand-in for the host framework's base service: PO CRUD and SQL helpers over Spring's JdbcTemplate.
// Table = PO class name in snake case, columns = the PO class's own fields in snake case.
package com.walker.jdbc.service;

import com.walker.db.page.GenericPager;
import com.walker.db.page.ListPageContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.SingleColumnRowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.util.NumberUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BaseServiceImpl {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private NamedParameterJdbcTemplate namedJdbcTemplate;

    public <T> T get(T po) {
        return first(select(po));
    }

    public <T> List<T> select(T po) {
        List<Object> args = new ArrayList<>();
        String sql = "select * from " + tableName(po) + where(po, args);
        return select(sql, args.toArray(), po);
    }

    public <T> List<T> selectAll(T po) {
        return select("select * from " + tableName(po), new Object[0], po);
    }

    public <T> GenericPager<T> selectSplit(T po) {
        List<Object> args = new ArrayList<>();
        String sql = "select * from " + tableName(po) + where(po, args);
        return selectSplit(sql, args.toArray(), po);
    }

    public int insert(Object po) {
        Map<String, Object> values = columnValues(po);
        if (values.isEmpty()) {
            throw new IllegalArgumentException("nothing to insert into " + tableName(po));
        }
        String sql = "insert into " + tableName(po) + " (" + String.join(",", values.keySet()) + ") values ("
                + String.join(",", Collections.nCopies(values.size(), "?")) + ")";
        return execute(sql, values.values().toArray());
    }

    public int insertBatch(List<?> list) {
        int count = 0;
        for (Object po : list) {
            count += insert(po);
        }
        return count;
    }

    public int update(Object po) {
        Map<String, Object> values = columnValues(po);
        Object id = values.remove("id");
        if (id == null) {
            throw new IllegalArgumentException("update of " + tableName(po) + " needs the id");
        }
        if (values.isEmpty()) {
            return 0;
        }
        StringBuilder sql = new StringBuilder("update ").append(tableName(po)).append(" set ");
        List<Object> args = new ArrayList<>(values.size() + 1);
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (!args.isEmpty()) {
                sql.append(", ");
            }
            sql.append(e.getKey()).append("=?");
            args.add(e.getValue());
        }
        sql.append(" where id=?");
        args.add(id);
        return execute(sql.toString(), args.toArray());
    }

    public int save(Object po) {
        return update(po);
    }

    public int updateBatch(List<?> list) {
        int count = 0;
        for (Object po : list) {
            count += update(po);
        }
        return count;
    }

    /** Refuses a po without any non-null field, which would delete the whole table. */
    public int delete(Object po) {
        List<Object> args = new ArrayList<>();
        String where = where(po, args);
        if (args.isEmpty()) {
            throw new IllegalArgumentException("delete from " + tableName(po) + " needs a condition");
        }
        return execute("delete from " + tableName(po) + where, args.toArray());
    }

    public <T> List<T> select(String sql, Object[] args, T po) {
        return jdbcTemplate.query(sql, rowMapper(po), nonNull(args));
    }

    public <T> T get(String sql, Object[] args, T po) {
        return first(select(sql, args, po));
    }

    public <T> GenericPager<T> selectSplit(String sql, Object[] args, T po) {
        int pageIndex = ListPageContext.getCurrentPageIndex();
        int pageSize = ListPageContext.getCurrentPageSize();
        Object[] values = nonNull(args);
        Long total = first(jdbcTemplate.query("select count(*) from (" + sql + ") t",
                SingleColumnRowMapper.newInstance(Long.class), values));
        Object[] pageArgs = Arrays.copyOf(values, values.length + 2);
        pageArgs[values.length] = pageSize;
        pageArgs[values.length + 1] = (long) (pageIndex - 1) * pageSize;
        List<T> datas = jdbcTemplate.query(sql + " limit ? offset ?", rowMapper(po), pageArgs);
        return new GenericPager<>(datas, pageIndex, pageSize, total == null ? 0 : total);
    }

    public <T> GenericPager<T> selectSplit(String sql, Map<String, Object> args, T po) {
        int pageIndex = ListPageContext.getCurrentPageIndex();
        int pageSize = ListPageContext.getCurrentPageSize();
        Map<String, Object> params = args == null ? new HashMap<>() : new HashMap<>(args);
        Long total = first(namedJdbcTemplate.query("select count(*) from (" + sql + ") t", params,
                SingleColumnRowMapper.newInstance(Long.class)));
        params.put("_pageSize", pageSize);
        params.put("_offset", (long) (pageIndex - 1) * pageSize);
        List<T> datas = namedJdbcTemplate.query(sql + " limit :_pageSize offset :_offset", params, rowMapper(po));
        return new GenericPager<>(datas, pageIndex, pageSize, total == null ? 0 : total);
    }

    public int execute(String sql, Object[] args) {
        return jdbcTemplate.update(sql, nonNull(args));
    }

    public int execute(String sql, Map<String, Object> args) {
        return namedJdbcTemplate.update(sql, args == null ? new HashMap<>() : args);
    }

    public int queryForInt(String sql, Object[] args) {
        Integer value = queryForObject(sql, args, Integer.class);
        return value == null ? 0 : value;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> T sqlMathQuery(String sql, Object[] args, Class<T> type) {
        T value = queryForObject(sql, args, type);
        return value != null ? value : (T) NumberUtils.convertNumberToTargetClass(0, (Class) type);
    }

    public <T> T queryForObject(String sql, Object[] args, Class<T> type) {
        return first(jdbcTemplate.query(sql, SingleColumnRowMapper.newInstance(type), nonNull(args)));
    }

    protected JdbcTemplate getJdbcTemplate() {
        return jdbcTemplate;
    }

    protected NamedParameterJdbcTemplate getNamedJdbcTemplate() {
        return namedJdbcTemplate;
    }

    private static <T> T first(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    private static Object[] nonNull(Object[] args) {
        return args == null ? new Object[0] : args;
    }

    @SuppressWarnings("unchecked")
    private static <T> RowMapper<T> rowMapper(T po) {
        return BeanPropertyRowMapper.newInstance((Class<T>) po.getClass());
    }

    /** " where a=? and b=?" over the po's non-null fields (empty when none), adding their values to args. */
    private static String where(Object po, List<Object> args) {
        StringBuilder sql = new StringBuilder();
        for (Map.Entry<String, Object> e : columnValues(po).entrySet()) {
            sql.append(args.isEmpty() ? " where " : " and ").append(e.getKey()).append("=?");
            args.add(e.getValue());
        }
        return sql.toString();
    }

    /** Column name -> value of the po's non-null, non-static fields, in declaration order. */
    private static Map<String, Object> columnValues(Object po) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Field field : po.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(po);
                if (value != null) {
                    values.put(snakeCase(field.getName()), value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("cannot read field " + field.getName(), e);
            }
        }
        return values;
    }

    private static String tableName(Object po) {
        return snakeCase(po.getClass().getSimpleName());
    }

    /** EbProductAttrValue -> eb_product_attr_value, S_user_core -> s_user_core, spreadUid -> spread_uid. */
    private static String snakeCase(String name) {
        StringBuilder sb = new StringBuilder(name.length() + 8);
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (Character.isUpperCase(c) && i > 0 && name.charAt(i - 1) != '_') {
                sb.append('_');
            }
            sb.append(Character.toLowerCase(c));
        }
        return sb.toString();
    }
}
