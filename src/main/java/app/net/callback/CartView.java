/*
 * Paged list view that also receives shopping cart totals and selection state.
 */
package app.net.callback;

import java.math.BigDecimal;

public interface CartView extends PagedListView {

    void accountShoppingCartResult(BigDecimal accountNumOfyear,int selectedNum,int choosenNum,boolean isAllChosen);

}
