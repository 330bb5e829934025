// Stand-in for Qiniu's UpCompletionHandler (com.qiniu:qiniu-android-sdk): told the key, the outcome
// and the storage service's JSON answer (null unless the upload succeeded) when an upload ends.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
