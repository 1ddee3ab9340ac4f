package com.briviren.merchant;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Stream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The program as it starts (MariaDB and Redis running); each test writes its own rows with fresh ids.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApplicationTestSupport {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    protected static int newId() {
        return ThreadLocalRandom.current().nextInt(1_000_000, Integer.MAX_VALUE);
    }

    /** A host user (s_user_core); a merId above 0 makes it a merchant user. */
    protected long newUser(int merId) {
        long id = newId();
        jdbc.update("insert into s_user_core(id, user_name, nick_name, type, mer_id) values (?,?,?,?,?)",
                id, "u" + id, "user" + id, merId > 0 ? 2 : 0, merId);
        return id;
    }

    /** Sets columns of the row with that id; set names them as "column=?", given their values in order. */
    protected void setColumns(String table, long id, String set, Object... values) {
        jdbc.update("update " + table + " set " + set + " where id=?", Stream.concat(Stream.of(values), Stream.of(id)).toArray());
    }

    /** The JSON reply to the request made by that signed-in user. */
    protected JsonNode call(long userId, MockHttpServletRequestBuilder request) throws Exception {
        String body = mvc.perform(request.header("X-User-Id", userId)).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
        return MAPPER.readTree(body);
    }

    protected JsonNode get(long userId, String url, Object... uriVariables) throws Exception {
        return call(userId, MockMvcRequestBuilders.get(url, uriVariables));
    }

    protected JsonNode post(long userId, String url, String json) throws Exception {
        return call(userId, MockMvcRequestBuilders.post(url).contentType(MediaType.APPLICATION_JSON).content(json));
    }
}
