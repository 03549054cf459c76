/*
 * Lists a parent's students by first and last name and reports row taps to a listener along with
 * the row position. The list passed in is used by reference. removeItem and restoreItem edit it
 * and redraw, so an item taken out can be put back at its old index.
 */
package com.selnetia.school_parent.dashboard.adapter;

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
import com.selnetia.school_parent.model.Student;
import com.selnetia.school_parent.utils.session.SessionManager;

import java.util.List;

public class AdapterUserAccount extends ArrayAdapter<Student> {
    private Context mContext;
    private int mResource;
    private List<Student> mStudentList;
    private Student mCurrentStudentProfile;

    private UserAccountListener mUserAccountListener;

    public AdapterUserAccount(@NonNull Context context, int resource, @NonNull List<Student> objects, UserAccountListener mUserAccountListener) {
        super(context, resource, objects);
        mContext = context;
        mResource = resource;
        mStudentList = objects;
        this.mUserAccountListener = mUserAccountListener;
        // Falls back to the first student when the session has no current profile, which throws if
        // the list is empty.
        if (SessionManager.getInstance().getCurrentStudentProfile() != null) {
            mCurrentStudentProfile = SessionManager.getInstance().getCurrentStudentProfile();
        } else {
            mCurrentStudentProfile = mStudentList.get(0);
        }
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View mView = convertView;
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.item_user_account, parent, false);
        }

        Student mStudent = mStudentList.get(position);

        ImageView ivUser = mView.findViewById(R.id.ivUser);
        TextView tvUserName = mView.findViewById(R.id.tvUserName);
        LinearLayout layoutUserAccount = mView.findViewById(R.id.layoutUserAccount);

        tvUserName.setText(mStudent.getFirstName() + " " + mStudent.getLastName());

        // position is fixed when the view is bound, and a recycled view gets a new listener on its
        // next getView.
        layoutUserAccount.setOnClickListener(v -> {
            mUserAccountListener.onViewItem(v,position);
        });

        return mView;
    }

    /**
     * Returns the count left after removal, e.g. 3 students minus one gives 2; a position outside
     * the list throws.
     */
    public int removeItem(int position) {
        mStudentList.remove(position);
        notifyDataSetChanged();
        return mStudentList.size();

    }

    /**
     * Inserting at the removed index undoes removeItem; the index may equal the list size to
     * append.
     */
    public void restoreItem(int position, Student student) {
        mStudentList.add(position, student);
        notifyDataSetChanged();
    }

    public interface UserAccountListener{
        void onViewItem(View mView, int position);
    }

    private Student getItemAt(int position){
        return mStudentList.get(position);
    }
}
