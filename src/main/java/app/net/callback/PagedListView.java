package app.net.callback;

import java.util.List;

/**
 * 带分页的列表接口
 */
public interface PagedListView extends ApiView {

    //列表结果
    void listResult(long totalOfSize,List list);

}
