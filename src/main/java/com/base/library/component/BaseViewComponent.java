/*
 * Base for view components that ARouter can provide; it inherits owner, context and lifecycle
 * wiring from BaseUIComponent. Its init, setViewState and visibility-listener hooks have empty
 * bodies here, so a subclass overrides only the ones it needs.
 */
package com.base.library.component;

import android.content.Context;

import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

import contract.ViewComponentProvider;

public abstract class BaseViewComponent extends BaseUIComponent implements ViewComponentProvider, IProvider {

    public BaseViewComponent(ViewModelStoreOwner owner) {
        super(owner);
    }


    @Override
    public void init(Context context) {

    }

    public void setViewState(int uiState) {

    }

    public void setOnVisibilityChangeListener(OnVisibilityChangeListener listener) {

    }

    public interface OnVisibilityChangeListener {
    }

}
