/*
 * Passes the layout id to Fragment's constructor, which inflates that layout as the fragment's
 * view without an onCreateView override.
 */
package com.androidx.lv.base.ui;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

/**
 * Base of the paged fragments: shows the layout that the subclass names.
 */
public abstract class LazyFragment extends Fragment {

    public LazyFragment(@LayoutRes int layoutId) {
        super(layoutId);
    }
}
