/*
 * Abstract base holding an EditText, a RecyclerView, a SideIndexBar and an included
 * AppToolBarBinding, all assigned once after ViewDataBinding is built.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.ui.widget.SideIndexBar;

public abstract class SearchListBaseBinding2 extends ViewDataBinding {
    public final EditText searchEdit;
    public final RecyclerView recyclerView;
    public final SideIndexBar sideBar;
    public final AppToolBarBinding toolBarInclude;
    public SearchListBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , EditText searchEdit
        , RecyclerView recyclerView
        , SideIndexBar sideBar
        , AppToolBarBinding toolBarInclude
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
        this.toolBarInclude = toolBarInclude;
        // Registers the tool bar include as a child of this binding, so its rebind requests are
        // routed through here; it must follow the field assignment above.
        setContainedBinding(this.toolBarInclude);
    }
}
