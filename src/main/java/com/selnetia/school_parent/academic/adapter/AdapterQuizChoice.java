/*
 * Renders each answer-choice string of a quiz question as a ListView row showing a neutral smiley
 * and the choice text. Taps go to a QuizChoiceItemListener together with that row's smiley and
 * text views, so the listener can restyle them directly. Rows are recycled through convertView, so
 * each getView call refreshes the smiley, text and click handler for the current choice.
 */
package com.selnetia.school_parent.academic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnetia.school_parent.R;

import java.util.List;

public class AdapterQuizChoice extends ArrayAdapter<String> {

    private Context mContext;
    private int mResource;
    private QuizChoiceItemListener mQuizChoiceItemListener;
    private List<String> mChoiceList;

    public AdapterQuizChoice(@NonNull Context context, int resource, @NonNull List<String> choiceList) {
        super(context, resource, choiceList);
        this.mContext = context;
        this.mResource = resource;
        this.mChoiceList = choiceList;
    }

    public AdapterQuizChoice(@NonNull Context context, int resource, @NonNull List<String> choiceList, QuizChoiceItemListener itemListener) {
        super(context, resource, choiceList);
        this.mContext = context;
        this.mResource = resource;
        this.mChoiceList = choiceList;
        this.mQuizChoiceItemListener = itemListener;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused as it is; only a null convertView inflates item_quiz, using
        // parent for layout params without attaching to it.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_quiz, parent, false);
        }
        String choice = mChoiceList.get(position);
        ImageView ivChoiceSmiley = convertView.findViewById(R.id.ivChoiceSmiley);
        TextView tvChoice = convertView.findViewById(R.id.tvChoice);
        // Reset to the neutral icon because a recycled row may still show an icon set by an
        // earlier tap.
        ivChoiceSmiley.setImageDrawable(mContext.getDrawable(R.drawable.ic_neutral_smiley));
        tvChoice.setText(choice);
        LinearLayout layoutQuizChoice = convertView.findViewById(R.id.layoutQuizChoice);
        // The click handler is replaced on every call, so the position and views it captures
        // belong to the choice this row currently shows.
        layoutQuizChoice.setOnClickListener( view -> {
            mQuizChoiceItemListener.onViewItem(view, ivChoiceSmiley, tvChoice, position);
        });
        return convertView;
    }

    /**
     * Receives the tapped row, its smiley and text views, and the index of the choice in the list.
     */
    public interface QuizChoiceItemListener {
        void onViewItem(View view, ImageView ivSmiley, TextView textView, int position);
    }
}
