package library.viewModel;

import com.tk.education.binding.ProblemToolsPopBinding;

/**
 * View model variable of the question tools popup binding (problem_tools_pop).
 */
public class TestVModel extends BaseVModel<ProblemToolsPopBinding> {
}
