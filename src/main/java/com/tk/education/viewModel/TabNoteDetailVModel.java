/*
 * Supplies an image adapter and issues the lecture-detail request for one chapter. The adapter is
 * built once from the first image list passed in; later calls return that same adapter and ignore
 * their argument. getChapter sends the subject and chapter codes as a GET, and on error shows the
 * server message as a toast.
 */
package com.tk.education.viewModel;

import com.tk.education.R;
import com.tk.education.adapter.ImageStringAdapter;
import com.tk.education.binding.ActivityNoteDetailBinding;
import com.tk.education.bean.TabNoteBean;

import java.util.List;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.tools.ToastUtil;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class TabNoteDetailVModel extends BaseVModel<ActivityNoteDetailBinding> {
    private ImageStringAdapter adapter;

    public ImageStringAdapter getAdapter(List<String> imageList) {
        if (adapter == null) {
            adapter = new ImageStringAdapter(mContext, R.layout.tk_note_imgitem, imageList);
        }
        return adapter;
    }

    /**
     * examCode goes into the subject code field and code into the chapter code field of the
     * request bean.
     */
    public void getChapter(String examCode, String code) {
        TabNoteBean tabSubjectBean = new TabNoteBean();
        tabSubjectBean.setSubjectCode(examCode);
        tabSubjectBean.setChaptersCode(code);
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/guid/guidChaptersInfo/getTheDetailOfLecture");
        request.setBsrqBean(tabSubjectBean);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse response) {
            }


            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
