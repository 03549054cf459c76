/*
 * Shows one objective question, with its number, text and answer choices, and handles the answer
 * the user gives. A tap pauses the QuizActivity timer, marks the row as pending and disables the
 * list. Two seconds later the tapped index is compared with the question's answer, the correct or
 * wrong counter in SessionManager is raised, the rows are recoloured and a sound plays. The choice
 * is then appended to the session's ObjectiveExamPostRequest, and three seconds after that
 * QuizActivity is told the question was answered. The host must be a QuizActivity, because the
 * callbacks cast getActivity() to it.
 */
package com.selnetia.school_parent.academic.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.academic.QuizActivity;
import com.selnetia.school_parent.academic.adapter.AdapterQuizChoice;
import com.selnetia.school_parent.api.request.ObjectiveExamPostRequest;
import com.selnetia.school_parent.app.AppFragment;
import com.selnetia.school_parent.model.ObjectiveQuestion;
import com.selnetia.school_parent.model.Student;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class QuizFragment extends AppFragment {

    @BindView(R.id.layoutQuestion)
    LinearLayout layoutQuestion;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.tvQuestionNo)
    TextView tvQuestionNo;
    @BindView(R.id.lvChoice)
    ListView lvChoice;

    public static final String LOG_TAG = "QuizFragment";
    private AdapterQuizChoice mAdapterQuizChoice;
    /**
     * Set from the arguments in setQuizQuestions; the delayed check reads its answer index and its
     * id.
     */
    private ObjectiveQuestion question;
    /**
     * Taken from the session's current student profile, not from the CurrentStudent argument; its
     * id is written into the result request.
     */
    private Student mStudent;
    /**
     * Read from KeyOrder and shown after "Q. ", so KeyOrder 3 is displayed as "Q. 3".
     */
    private int questionNo;

    /**
     * Packs the question, its order number and a student into the arguments under the keys that
     * setQuizQuestions reads back.
     */
    public static QuizFragment newInstance(ObjectiveQuestion question, int keyOrderQuestion, Student student){
        Bundle args = new Bundle();
        args.putParcelable("ObjQuestion", question);
        args.putParcelable("CurrentStudent", student);
        args.putInt("KeyOrder", keyOrderQuestion);
        QuizFragment fragment = new QuizFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz,container,false);
        // Binding has to happen here, before onActivityCreated writes to tvQuestionNo, tvQuestion
        // and lvChoice.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be loaded before any tap, because the delayed callback calls mStudent.getId().
        mStudent = SessionManager.getInstance().getCurrentStudentProfile();
        setQuizQuestions();
    }

    private void setQuizQuestions(){
        // Without arguments or a question, the views stay empty and no adapter is set.
        if (getArguments() != null && getArguments().getParcelable("ObjQuestion") != null) {
            question = getArguments().getParcelable("ObjQuestion");
            questionNo = getArguments().getInt("KeyOrder");
            if (question != null) {
                tvQuestionNo.setText("Q. " + questionNo);
                tvQuestion.setText(question.getQuestion());
                setQuizChoiceAdapter(question.getOptions());
            }
        }
    }

    private void setQuizChoiceAdapter(List<String> choiceList) {
        // The listener is a field initialised during construction, so it already exists when this
        // adapter is built.
        mAdapterQuizChoice = new AdapterQuizChoice(this.mActivity, R.layout.item_quiz, choiceList, mQuizChoiceItemListener);
        lvChoice.setAdapter(mAdapterQuizChoice);
    }

    /**
     * Handles the answer to this question; together with disabling lvChoice right away, this keeps
     * further taps from recording a second result during the delays.
     */
    AdapterQuizChoice.QuizChoiceItemListener mQuizChoiceItemListener = new AdapterQuizChoice.QuizChoiceItemListener() {
        @Override
        public void onViewItem(View view, ImageView ivSmiley, TextView textView, int position) {
            ((QuizActivity)getActivity()).timerPause();
            ((QuizActivity)getActivity()).setQuestionPassed(true);
            // This gives immediate feedback: the tapped row shows the selected background and a
            // waiting icon until the check runs 2000 ms later.
            view.setBackground(getResources().getDrawable(R.drawable.bg_academic_selected_answer));
            ivSmiley.setImageDrawable(getResources().getDrawable(R.drawable.ic_waiting_answer));
            AppUtil.disableView(lvChoice);
            new Handler().postDelayed(() -> {
                // Nothing is marked or recorded once the user has left the quiz screen.
                if (!isAdded()) return;
                // position is the index in the options list and is compared directly with the
                // answer index; tapping the third choice gives 2, which counts as correct only if
                // getAnswer() returns 2.
                if (position == question.getAnswer()) {
                    // The counter is read from and written back to the SessionManager instance, so
                    // counts add up across questions.
                    SessionManager.getInstance().setQuestionCorrectlyAnswered(SessionManager.getInstance().getQuesionCorrectlyAnswered() + 1);
                    view.setBackground(getResources().getDrawable(R.drawable.bg_academic_correct_answer));
                    ivSmiley.setImageDrawable(getResources().getDrawable(R.drawable.ic_correct_answer));
                    // Play sound for correct answer
                    ((QuizActivity)getActivity()).playSound("raw/correct_answer.mp3", "");
                } else {
                    SessionManager.getInstance().setQuestionWronglyAnswered(SessionManager.getInstance().getQuesionWronglyAnswered() + 1);
                    view.setBackground(getResources().getDrawable(R.drawable.bg_academic_wrong_answer));
                    ivSmiley.setImageDrawable(getResources().getDrawable(R.drawable.ic_wrong_answer));
                    // Play sound for wrong answer
                    ((QuizActivity)getActivity()).playSound("raw/wrong_answer.mp3", "");

                    // Only rows attached to the ListView are visited. Child index i is offset by the
                    // first visible position to give the choice position.
                    for (int i = 0; i < lvChoice.getChildCount(); i++) {
                        View answerView = lvChoice.getChildAt(i);
                        LinearLayout quizAnswerView = answerView.findViewById(R.id.layoutQuizChoice);
                        TextView tvAnswer = quizAnswerView.findViewById(R.id.tvChoice);
                        ImageView ivAnswer = quizAnswerView.findViewById(R.id.ivChoiceSmiley);
                        // For example, with first visible position 1 and answer 3, the child at
                        // index 2 is marked correct.
                        if (lvChoice.getFirstVisiblePosition() + i == question.getAnswer()) {
                            quizAnswerView.setBackground(getResources().getDrawable(R.drawable.bg_academic_correct_answer));
                            ivAnswer.setImageDrawable(getResources().getDrawable(R.drawable.ic_correct_answer));
                        }
                    }
                }
                ObjectiveExamPostRequest request;
                // Reusing the session's request keeps the results of earlier questions; a new
                // request is created only when none is stored.
                if (SessionManager.getInstance().getObjectiveExamPostRequest() != null) {
                    request = SessionManager.getInstance().getObjectiveExamPostRequest();
                } else {
                    request = new ObjectiveExamPostRequest();
                }
                List<ObjectiveExamPostRequest.Result> results;
                // An empty or absent results list is replaced by a new one, so the add below has a
                // list to write into.
                if (AppUtil.isListNotEmpty(request.getResults())) {
                    results = request.getResults();
                } else {
                    results = new ArrayList<>();
                }
                // The choice is stored by index as text, for example "2", and the third argument
                // is false in both the correct and the wrong branch.
                results.add(new ObjectiveExamPostRequest.Result(question.getId(), String.valueOf(position), false));
                request.setStudentId(mStudent.getId());
                request.setResults(results);
                // Writing the request back stores it in the session even when it was newly created
                // above.
                SessionManager.getInstance().setObjectiveQuestionResult(request);
                // The second delay keeps the coloured result on screen for 3000 ms, so a tap
                // reaches answered() about 5000 ms after the user chose.
                new Handler().postDelayed(() -> {
                    if (!isAdded()) return;
                    ((QuizActivity)getActivity()).answered();
                }, 3000);
            }, 2000);
        }
    };

}
