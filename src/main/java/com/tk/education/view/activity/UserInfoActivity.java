/*
 * Shows the user profile and handles changing the avatar. A camera result (161) or a gallery
 * result (160) is sent to a square crop, and the crop result (162) uploads the cropped file's path
 * through `getUpLoadToken`. The file and `Uri` fields kept on the view model carry the image
 * through these steps, and `setInfo` refreshes the profile on every resume.
 */
package com.tk.education.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.tk.education.R;
import com.tk.education.viewModel.UserInfoVModel;

import java.io.File;

import library.tools.viewWidget.PhotoUtils;
import library.view.BaseActivity;

public class UserInfoActivity extends BaseActivity<UserInfoVModel> {

    /**
     * This width and the height below are passed as the crop output size with a 1:1 aspect ratio,
     * so the avatar comes out 480 by 480.
     */
    private int cropWidth = 480;
    private int cropHeight = 480;

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.setInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected Class getViewModelClass() {
        return UserInfoVModel.class;
    }

    @Override
    public void updateData(Object data, int type) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so no crop or upload starts.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // photo taken with the camera
                case 161:
                    viewModel.cropImageUri = Uri.fromFile(viewModel.fileCropUri);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        viewModel.imageUri = FileProvider.getUriForFile(context, getPackageName() + ".fileProvider", viewModel.fileUri);
                        PhotoUtils.cropImageUri(this, viewModel.imageUri, viewModel.cropImageUri, 1, 1, cropWidth, cropHeight, 162);
                    } else {
                        PhotoUtils.cropImageUri(this, viewModel.imageUri, viewModel.cropImageUri, 1, 1, cropWidth, cropHeight, 162);
                    }
                    break;
                // image picked from the gallery
                case 160:
                    viewModel.cropImageUri = Uri.fromFile(viewModel.fileCropUri);
                    // If no file path can be resolved from the picked content, the step stops
                    // without cropping.
                    String path = PhotoUtils.getPath(this, data.getData());
                    if (path == null)
                        break;
                    Uri newUri = Uri.parse(path);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //兼容android7.0 使用共享文件的形式
                        newUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", new File(newUri.getPath()));
                    }
                    PhotoUtils.cropImageUri(this, newUri, viewModel.cropImageUri, 1, 1, cropWidth, cropHeight, 162);
                    break;
                // cropping finished
                case 162:
                    // The upload starts from the file path of the crop output, not from a content
                    // Uri.
                    viewModel.getUpLoadToken(viewModel.fileCropUri.getPath());
                    break;
            }
        }
    }
}
