/*
 * Lists the chapters of one subject and opens an objective test for the chapter tapped. onCreate
 * binds the views and reads the "Source" extra, and only when it equals "AcademicActivity" does it
 * take class, section and subject from the Intent and call loadChapterBySubject. That method
 * passes this activity to CommunicationManager as the AcademicEventSubscriber, and the reply
 * arrives in onGetChapterBySubjectCompleted. That callback fills mChapterList and builds the
 * adapter, and a tap forwards the same context plus the chosen Chapter to
 * StartObjectiveTestActivity.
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
import com.selnetia.school_parent.academic.adapter.AdapterChapterList;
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
import com.selnetia.school_parent.model.Chapter;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.text.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class ChapterListActivity extends AppActivity implements AcademicEventSubscriber{

    public static final String LOG_TAG="ChapterListActivity";
    private ChapterListActivity mActivity;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;

    @BindView(R.id.rvAcademicChapter)
    RecyclerView rvAcademicChapter;
    @BindView(R.id.tvHeaderSubject)
    TextView tvHeaderSubject;

    private List<Chapter> mChapterList=new ArrayList<>();
    private AdapterChapterList mAdapterChapterList;
    private String mClassId;
    private String mSectionId;
    /**
     * Holds the "Source" extra; its value decides in onCreate whether this screen reads its other
     * extras and requests chapters.
     */
    private String KEY_SOURCE;
    private int mPosition;

    /**
     * Only set on the "AcademicActivity" path. It supplies the header text, the subject id for the
     * request, the dialog titles and the extras passed to the test screen.
     */
    private AcademicSubject mAcademicSubject;

    /**
     * Sends no extras, so the "Source" check in onCreate fails and no chapters are requested.
     */
    public static void start(Activity parent) {
        parent.startActivity(new Intent(parent, ChapterListActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity=this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_academic_chapter);
        ButterKnife.bind(this);
        setToolbar();
        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the Intent carries no extras, which is why it is checked
        // before getString.
        KEY_SOURCE = extras != null ? extras.getString("Source") : null;
        // For example, AcademicsActivity sends "Source" = "AcademicActivity", so this branch runs;
        // any other value, or none, skips it and the list stays empty.
        if(TextUtil.isValidString(KEY_SOURCE) && KEY_SOURCE.equals("AcademicActivity"))
        {
            mClassId = getIntent().getStringExtra("ClassId");
            mSectionId = getIntent().getStringExtra("SectionId");
            // Reads back the AcademicSubject that AcademicsActivity put under "Academic".
            mAcademicSubject = getIntent().getParcelableExtra("Academic");
            tvHeaderSubject.setText(mAcademicSubject.getSubjectName());
            loadChapterBySubject();
        }
    }

    /**
     * Needs mClassId, mSectionId and mAcademicSubject from onCreate. When the network is
     * unavailable it returns without a request or a message.
     */
    private void loadChapterBySubject(){
        if(AppUtil.isNetworkAvailable(mActivity))
        {
            showProgress();
            // Passing mActivity as the subscriber routes the reply to
            // onGetChapterBySubjectCompleted.
            CommunicationManager.getInstance().getChapterbySubject(mClassId,mSectionId,mAcademicSubject.getSubjectId(),mActivity);
        }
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

    private void setRecyclerAcademicChapter(){

        // Repeats the emptiness check so the adapter is only built over a list with items.
        if(AppUtil.isListNotEmpty(mChapterList)){
            rvAcademicChapter.setLayoutManager(new LinearLayoutManager(mActivity));
            mAdapterChapterList=new AdapterChapterList(mActivity,mChapterList,mAcademicChapterItemListener);
            rvAcademicChapter.setAdapter(mAdapterChapterList);
        }
    }

    /**
     * Forwards class, section and subject, sets "Title" to the subject name and adds the tapped
     * Chapter. "Source" is set to "ChapterListActivity" for the next screen.
     */
    AdapterChapterList.AcademicChapterItemListener mAcademicChapterItemListener =new AdapterChapterList.AcademicChapterItemListener() {
        @Override
        public void onViewItem(View view, int position) {
            // The position indexes mChapterList, the same list the adapter was built over.
            Chapter chapter = mChapterList.get(position);
            startActivity(new Intent(mActivity,StartObjectiveTestActivity.class).putExtra("Source","ChapterListActivity")
                    .putExtra("ClassId",mClassId).putExtra("SectionId",mSectionId)
                    .putExtra("Academic",mAcademicSubject).putExtra("Title",mAcademicSubject.getSubjectName())
                    .putExtra("Chapter",chapter));

        }
    };

    @Override
    public void onGetSubjectByClassSectionCompleted(SubjectGetResponse response) {

    }

    @Override
    public void onGetChapterBySubjectCompleted(ChapterGetResponse response) {
        // Hidden before any branching, so the progress shown in loadChapterBySubject clears on
        // every outcome.
        hideProgress();
        if (response!=null){
            if(response.isSuccess()){
                // The chapters sit inside the response data rather than being the data itself.
                mChapterList=response.getData().getChapters();
                if(AppUtil.isListEmpty(mChapterList))
                {
                    // An empty list gets a dialog titled with the subject name instead of an
                    // adapter.
                    AppUtil.showDialogMessage(mActivity,mAcademicSubject.getSubjectName(),getString(R.string.err_list_is_empty));
                }else {
                    setRecyclerAcademicChapter();
                }
            }else {
                AppUtil.showDialogMessage(mActivity,mAcademicSubject.getSubjectName(),response.getMessage());
            }
        }else {
            // A null response gets a generic error with an empty title.
            AppUtil.showDialogMessage(mActivity,"",getString(R.string.err_something_went_wrong));
        }
    }

    /**
     * Subject and objective-test replies are not used on this screen, so these callbacks are left
     * empty.
     */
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
