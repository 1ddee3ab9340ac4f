// Stand-in for the host framework's page context: the current request's page (parameters pageIndex
// and pageSize, first page of 10 by default) and a factory of pagers.
package com.walker.db.page;

import jakarta.servlet.http.HttpServletRequest;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import java.util.List;

public class ListPageContext {

    public static <T> GenericPager<T> createGenericPager(List<T> datas, int pageIndex, int totalRows) {
        return new GenericPager<>(datas, pageIndex, getCurrentPageSize(), totalRows);
    }

    public static int getCurrentPageIndex() {
        return requestParameter("pageIndex", 1);
    }

    public static int getCurrentPageSize() {
        return requestParameter("pageSize", 10);
    }

    private static int requestParameter(String name, int defaultValue) {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        if (!(attributes instanceof ServletRequestAttributes servletAttributes)) {
            return defaultValue;
        }
        HttpServletRequest request = servletAttributes.getRequest();
        String value = request.getParameter(name);
        if (value == null) {
            return defaultValue;
        }
        try {
            int number = Integer.parseInt(value.trim());
            return number > 0 ? number : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
