// Stand-in for the host framework's pager: one page of rows with its index, size and the total row count.
package com.walker.db.page;

import java.util.List;

public class GenericPager<T> {

    private final List<T> datas;
    private final int pageIndex;
    private final int pageSize;
    private final long totalRows;

    public GenericPager(List<T> datas, int pageIndex, int pageSize, long totalRows) {
        this.datas = datas;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.totalRows = totalRows;
    }

    public List<T> getDatas() {
        return datas;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getTotalRows() {
        return totalRows;
    }
}
