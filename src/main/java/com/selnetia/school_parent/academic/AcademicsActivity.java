/*
 * Shows the current student's subjects as a list and opens a chapter list for the one tapped.
 * onCreate binds the views, sets the toolbar and calls loadAcademicSubject, which takes class and
 * section from the session's student and asks CommunicationManager for subjects, passing this
 * activity as the AcademicEventSubscriber. The reply arrives in
 * onGetSubjectByClassSectionCompleted, which stores the list and builds the adapter over it.
 * Tapping an item sends class, section and the chosen subject to ChapterListActivity through
 * Intent extras. Of the subscriber callbacks, only the subject one does any work here.
 */
package com.selnetia.school_parent.academic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.academic.adapter.AdapterAcademics;
import com.selnetia.school_parent.api.response.ChapterGetResponse;
import com.selnetia.school_parent.api.response.ObjectiveExamResultGetResponse;
import com.selnetia.school_parent.api.response.ObjectiveExamResultPostResponse;
import com.selnetia.school_parent.api.response.ObjectiveQuestionByStudentGetResponse;
import com.selnetia.school_parent.api.response.ObjectiveQuestionByStudentPutResponse;
import com.selnetia.school_parent.api.response.ObjectiveQuestionGetResponse;
import com.selnetia.school_parent.api.response.SubjectGetResponse;
import com.selnetia.school_parent.api.subscriber.AcademicEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.model.AcademicSubject;
import com.selnetia.school_parent.model.Student;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.toast.ToastUtil;
import com.selnetia.school_parent.utils.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class AcademicsActivity extends AppActivity implements AcademicEventSubscriber{

    public static final String LOG_TAG = "AcademicsActivity";
    /**
     * Holds this same instance so the anonymous listener and the callbacks can pass the activity
     * as a Context; it is assigned first in onCreate, before anything reads it.
     */
    private AcademicsActivity mActivity;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;
    @BindView(R.id.rvAcademics)
    RecyclerView rvAcademics;

    /**
     * Starts empty and is replaced wholesale by the server's list; the adapter is built over this
     * same reference, so an adapter position is a direct index into it.
     */
    private List<AcademicSubject> mAcademicSubjectList=new ArrayList<>();
    private AdapterAcademics mAdapterAcademics;
    private Student currentStudent;
    private String classId;
    private String sectionId;

    /**
     * Launches with no extras, which is enough because the student is read from the session rather
     * than from the Intent.
     */
    public static void start(Activity parent) {
        parent.startActivity(new Intent(parent, AcademicsActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity=this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_academic);
        // Fills the @BindView fields and routes ivBackButton clicks to ivBackButtonClicked through
        // AcademicsActivity_ViewBinding, so it has to run after setContentView and before
        // setToolbar touches those views.
        ButterKnife.bind(this);
        setToolbar();
        loadAcademicSubject();
    }

    private void setToolbar(){
        tvToolbarTitle.setText(getString(R.string.school_name));
        ivBackButton.setImageDrawable(getDrawable(R.drawable.ic_back_white));
        ivBackButton.setVisibility(View.VISIBLE);
    }
    @OnClick(R.id.ivBackButton)
    public void ivBackButtonClicked(){
        finish();
    }
    public void loadAcademicSubject() {
        // Without a current student there is no class or section to query, so only a toast is
        // shown. When the network is unavailable, no request is sent and no message appears.
        if (SessionManager.getInstance().getCurrentStudentProfile()!=null){
            currentStudent = SessionManager.getInstance().getCurrentStudentProfile();
            classId = currentStudent.getClassId();
            sectionId = currentStudent.getSectionId();

            if (AppUtil.isNetworkAvailable(mActivity))
            {
                // The progress shown here is hidden at the top of
                // onGetSubjectByClassSectionCompleted, so it clears on the null, failure and
                // success branches alike.
                showProgress();
                CommunicationManager.getInstance().getSubjectByClassSection(classId, sectionId, AcademicsActivity.this);
            }
        }
        else {
            ToastUtil.showCenterToast(mActivity,getString(R.string.err_invalid_current_user));
        }

    }
    private void setUpRecyclerAcademics() {
        // An empty or missing list leaves the RecyclerView without an adapter and shows a dialog
        // instead.
        if(AppUtil.isListNotEmpty(mAcademicSubjectList)){
            rvAcademics.setLayoutManager(new LinearLayoutManager(mActivity));
            mAdapterAcademics=new AdapterAcademics(mActivity,mAcademicSubjectList,mAcademicsItemListener);
            rvAcademics.setAdapter(mAdapterAcademics);
        }else {
            AppUtil.showDialogMessage(mActivity,"Academics",getString(R.string.err_list_is_empty));
        }

    }
    /**
     * The keys "Source", "ClassId", "SectionId" and "Academic" are the ones ChapterListActivity
     * reads, and it only loads chapters when "Source" equals "AcademicActivity".
     */
    AdapterAcademics.AcademicsItemListener mAcademicsItemListener = new AdapterAcademics.AcademicsItemListener() {
        @Override
        public void onViewItem(View view, int position) {
            AcademicSubject academicSubject = mAcademicSubjectList.get(position);
            startActivity(new Intent(mActivity, ChapterListActivity.class).putExtra("Source","AcademicActivity")
                    .putExtra("ClassId",classId).putExtra("SectionId",sectionId)
                    .putExtra("Academic",academicSubject));
        }
    };

    @Override
    public void onGetSubjectByClassSectionCompleted(SubjectGetResponse response) {
        hideProgress();
        if(response!=null){
            // A null response gets a generic error with an empty title, while an unsuccessful one
            // shows the server's message under the title "Academics".
            if(response.isSuccess()){
                mAcademicSubjectList=response.getData();
                setUpRecyclerAcademics();
            }
            else {
                AppUtil.showDialogMessage(mActivity,"Academics",response.getMessage());
            }

        }
        else {
            AppUtil.showDialogMessage(mActivity,"",getString(R.string.err_something_went_wrong));
        }
    }

    /**
     * Chapter and objective-test replies are not used on this screen, so these callbacks are left
     * empty.
     */
    @Override
    public void onGetChapterBySubjectCompleted(ChapterGetResponse response) {

    }

    @Override
    public void onGetObjectiveQuestionCompleted(ObjectiveQuestionGetResponse response) {

    }

    @Override
    public void onGetObjectiveExamResultCompleted(ObjectiveExamResultGetResponse response) {

    }

    @Override
    public void onGetObjectiveQuestionByStudentCompleted(ObjectiveQuestionByStudentGetResponse response) {

    }

    @Override
    public void onPostObjectiveExamResultCompleted(ObjectiveExamResultPostResponse response) {

    }

    @Override
    public void onPostObjectiveQuestionByStudentCompleted(ObjectiveQuestionByStudentPutResponse response) {

    }
}
