/*
 * Abstract base storing a RelativeLayout container and the imported WebView type as public final
 * fields, set once by a subclass constructor after ViewDataBinding is built.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;

public abstract class WebBaseBinding extends ViewDataBinding {
    public final RelativeLayout webContainer;
    public final WebView webView;
    public WebBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout webContainer
        , WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webContainer = webContainer;
        this.webView = webView;
    }
}
