/*
 * Sets the screen title from the my-class string resource when setInfo is called.
 */
package com.tk.education.viewModel;

import com.tk.education.R;
import com.tk.education.binding.ActivityMyClassBinding;

import library.viewModel.BaseVModel;

public class MyClassVModel extends BaseVModel<ActivityMyClassBinding> {
    public void setInfo() {
        setBaseTilte(R.string.myClass_title);
    }
}
