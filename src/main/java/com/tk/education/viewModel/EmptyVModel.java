/*
 * Uses BaseVModel without a binding type argument and adds no members.
 */
package com.tk.education.viewModel;

import library.viewModel.BaseVModel;

public class EmptyVModel extends BaseVModel {

}
