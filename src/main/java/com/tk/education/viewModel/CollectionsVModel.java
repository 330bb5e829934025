/*
 * Opens ProblemActivity for collected questions, with one click handler per question type. Each
 * handler passes the shared mark and title, adds its own commonProblenType string, and starts the
 * activity through updataFragmnetView.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.CollectionsBinding;
import com.tk.education.view.activity.ProblemActivity;

import library.viewModel.BaseVModel;

public class CollectionsVModel extends BaseVModel<CollectionsBinding> {

    /**
     * Copied into every intent as commonProblenMark, so ProblemActivity receives the value mark
     * has at click time.
     */
    public int mark ;

    private String strId;
    public void setTitle() {
        // The title is kept in strId as well as shown, because every handler sends strId as
        // ProblemTitle; if setTitle has not run, that extra is null.
        strId = mContext.getResources().getString(R.string.collectin_title);
        setBaseTilte(strId);
    }

    public void getSingle(View view){
        Intent intent = new Intent(mContext,ProblemActivity.class);
        intent.putExtra("commonProblenMark",mark);
        intent.putExtra("ProblemTitle",strId);
        // The handlers differ only in this type string, e.g. SINGLE_CHOICE here and
        // MULTIPLE_CHOICE in getMul.
        intent.putExtra("commonProblenType","SINGLE_CHOICE");
        updataFragmnetView.startActivityWithFlag(intent,false);
    }
    public void getMul(View view){
        Intent intent = new Intent(mContext,ProblemActivity.class);
        intent.putExtra("commonProblenMark",mark);
        intent.putExtra("ProblemTitle",strId);
        intent.putExtra("commonProblenType","MULTIPLE_CHOICE");
        updataFragmnetView.startActivityWithFlag(intent,false);
    }
    public void getUnDefine(View view){
        Intent intent = new Intent(mContext,ProblemActivity.class);
        intent.putExtra("commonProblenMark",mark);
        intent.putExtra("ProblemTitle",strId);
        intent.putExtra("commonProblenType","UNDEFIN_CHOICE");
        updataFragmnetView.startActivityWithFlag(intent,false);
    }
    public void getRN(View view){
        Intent intent = new Intent(mContext,ProblemActivity.class);
        intent.putExtra("commonProblenMark",mark);
        intent.putExtra("ProblemTitle",strId);
        intent.putExtra("commonProblenType","NON_CHOICE");
        updataFragmnetView.startActivityWithFlag(intent,false);
    }
    public void getJD(View view){
        Intent intent = new Intent(mContext,ProblemActivity.class);
        intent.putExtra("commonProblenMark",mark);
        intent.putExtra("ProblemTitle",strId);
        intent.putExtra("commonProblenType","SAQ");
        updataFragmnetView.startActivityWithFlag(intent,false);
    }
    public void getShiWu(View view){
        Intent intent = new Intent(mContext,ProblemActivity.class);
        intent.putExtra("commonProblenMark",mark);
        intent.putExtra("ProblemTitle",strId);
        // Only this handler adds isSWProblem, set to true, on top of the common extras.
        intent.putExtra("isSWProblem",true);
        intent.putExtra("commonProblenType","SHIWU_CHOICE");
        updataFragmnetView.startActivityWithFlag(intent,false);
    }

}
