/*
 * RxJava mapping function that sorts a List in place through HomePresenter2.sortList; loadStores
 * uses its single shared instance.
 */
package app.home.presenter;

import io.reactivex.functions.Function;

import java.util.List;

public final class SortedListFunction implements Function {
    public static final SortedListFunction INSTANCE = new SortedListFunction();

    private SortedListFunction() {
    }

    @Override
    public final Object apply(Object it) throws Exception {
        return HomePresenter2.sortList((List) it);
    }
}
