/*
 * Adds nothing to BaseVModel; it only ties it to the empty-layout binding.
 */
package com.tk.education.viewModel;

import com.tk.education.binding.EmptyLayoutBinding;

import library.viewModel.BaseVModel;

public class EmptyLayoutVModel extends BaseVModel<EmptyLayoutBinding> {

}
