/*
 * Subclasses supply a layout id and a listener hook, while initView is optional with an empty
 * default. Because initView runs first, fields it assigns are ready when initListener attaches
 * handlers.
 */
package com.example.admin.gsjz;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's fragments: inflates getLayoutID(), then runs initView and initListener.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would give the view a parent twice.
        View view = inflater.inflate(getLayoutID(), container, false);
        initView(view);
        initListener();
        return view;
    }

    protected abstract int getLayoutID();

    protected void initView(View view) {
    }

    protected abstract void initListener();
}
