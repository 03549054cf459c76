/*
 * Shows the selected student's permission requests, which are early pickups by a named person, as
 * a list with a details dialog per row and left-swipe delete. onPageSelected reads the current
 * student from the session and requests the list with this fragment as subscriber.
 * onGetPermissionCompleted stores the list and rebuilds the recycler. A swipe asks for
 * confirmation, Yes sends the delete, and onDeletePermissionRequestCompleted removes the
 * remembered row. The details dialog can also send a prepared summary to the pickup person over
 * WhatsApp.
 */
package com.selnetia.school_parent.leavePermission.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.api.response.LeaveRequestDeleteResponse;
import com.selnetia.school_parent.api.response.LeaveRequestGetResponse;
import com.selnetia.school_parent.api.response.LeaveRequestPostResponse;
import com.selnetia.school_parent.api.response.PermissionDeleteResponse;
import com.selnetia.school_parent.api.response.PermissionGetResponse;
import com.selnetia.school_parent.api.response.PermissionPostResponse;
import com.selnetia.school_parent.api.subscriber.LeavePermissionEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.app.AppFragment;
import com.selnetia.school_parent.leavePermission.adapter.AdapterPermission;
import com.selnetia.school_parent.leavePermission.adapter.RecyclerItemTouchHelperPermission;
import com.selnetia.school_parent.model.PermissionData;
import com.selnetia.school_parent.model.Student;
import com.selnetia.school_parent.utils.PageSelectedListener;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.calendar.CalendarUtil;
import com.selnetia.school_parent.utils.commonutil.toast.ToastUtil;
import com.selnetia.school_parent.utils.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Subscribes to leave and permission events, but only the permission get and delete callbacks do
 * any work here.
 */
public class PermissionFragment extends AppFragment implements PageSelectedListener, LeavePermissionEventSubscriber,
        RecyclerItemTouchHelperPermission.RecyclerItemTouchHelperListener {

    public static final String LOG_TAG = "PermissionFragment";


    @BindView(R.id.rvPermission)
    RecyclerView rvPermission;

    /**
     * Replaced by the list from each successful get response; swipes and taps read rows from it by
     * position.
     */
    private List<PermissionData> mPermissionList = new ArrayList<>();
    // Selected student profile item
    private Student mStudent;
    /**
     * Null until the first non-empty list arrives; swipe and delete handling only occur once it
     * exists.
     */
    private AdapterPermission mAdapterPermission;
    /**
     * The position of the row whose delete was confirmed last; the delete callback removes it.
     */
    private int mRecentlyRemovedPosition;

    /**
     * Takes no parameters; the empty Bundle is attached so getArguments() returns a bundle rather
     * than null.
     */
    public static PermissionFragment newInstance() {
        Bundle args = new Bundle();
        PermissionFragment fragment = new PermissionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_permission, container, false);
        //Bind the view using butter knife
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Loads the permission request list of the selected student
     */
    private void loadPermissionList() {
        // With no network nothing is sent and no progress is shown, so the current list stays.
        if (AppUtil.isNetworkAvailable(mActivity)) {
            showProgress();
            // mStudent must already be set by onPageSelected; the reply arrives in
            // onGetPermissionCompleted.
            CommunicationManager.getInstance().getPermissionList(mStudent.getId(), true, this);
        }
    }

    /**
     * Populate recycler using fetched Permission list
     */
    private void setRecyclerPermission() {
        // On an empty or missing list the rows shown before are cleared and a toast is shown.
        if (AppUtil.isListNotEmpty(mPermissionList)) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            rvPermission.setLayoutManager(layoutManager);
            mAdapterPermission = new AdapterPermission(mActivity, mPermissionList, mPermissionItemListener);
            rvPermission.setAdapter(mAdapterPermission);
            // The helper gets this fragment as listener, so left swipes are reported to onSwiped.
            ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelperPermission(
                    0, ItemTouchHelper.LEFT, this, mActivity);
            new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(rvPermission);
        } else {
            rvPermission.setAdapter(null);
            ToastUtil.showCenterToast(mActivity, getString(R.string.err_list_is_empty));
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (direction == ItemTouchHelper.LEFT) {
            if (viewHolder instanceof AdapterPermission.ViewHolder) {
                // Item and index are captured now and kept final, so the Yes handler sends the id
                // of the swiped row.
                final PermissionData deletedItem = mPermissionList.get(viewHolder.getAdapterPosition());
                final int deletedIndex = viewHolder.getAdapterPosition();

                AlertDialog.Builder alert_dialog = new AlertDialog.Builder(mActivity);

                // Customize AlertDialog box settings
                alert_dialog.setTitle(R.string.title_dialog_box_delete);
                alert_dialog.setMessage(R.string.msg_dialog_box_delete);
                alert_dialog.setIcon(R.drawable.ic_delete_black);
                alert_dialog.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a network Yes does nothing and the row stays.
                        if (AppUtil.isNetworkAvailable(mActivity)) {
                            mRecentlyRemovedPosition = deletedIndex;
                            showProgress();
                            // The result comes back to onDeletePermissionRequestCompleted.
                            CommunicationManager.getInstance().deletePermission(deletedItem.getId(), PermissionFragment.this);
                        }
                    }
                });

                // No closes the dialog and rebinds the rows so the swiped row returns.
                alert_dialog.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        mAdapterPermission.notifyDataSetChanged();
                    }
                });
                // Rebinding before the dialog shows puts the swiped row back while the user
                // decides.
                mAdapterPermission.notifyDataSetChanged();
                alert_dialog.show();
            }
        }
    }

    /**
     * Enabled on page selected
     */
    @Override
    public void onPageSelected() {
        // Read again on each selection so a student changed in the session is used; must precede
        // loadPermissionList, which reads its id.
        mStudent = SessionManager.getInstance().getCurrentStudentProfile();
        // Loads Permission data list
        loadPermissionList();
    }

    @Override
    public void onPageUnSelected() {
    }


    /**
     * Callback on get Permission request list response
     */
    @Override
    public void onGetPermissionCompleted(PermissionGetResponse response) {
        // Hides the progress from loadPermissionList on every outcome.
        hideProgress();
        if (response != null) {
            if (response.isSuccess()) {
                mPermissionList = new ArrayList<>();
                // The empty list is replaced at once by the response's list, which the recycler is
                // then built from.
                mPermissionList = response.getPermissionDataList();
                // Now loads fetched list
                setRecyclerPermission();
            } else {
                // A failed response shows the server's message and leaves the earlier list on
                // screen.
                ToastUtil.showCenterToast(mActivity, response.getMessage());
            }
        } else {
            // Unlike the leave screen, a null response here is reported in a dialog rather than a
            // toast.
            AppUtil.showDialogMessage(mActivity, "Permission", getString(R.string.err_something_went_wrong));
        }
    }

    @Override
    public void onPostPermissionCompleted(PermissionPostResponse response) {

    }

    @Override
    public void onDeletePermissionRequestCompleted(PermissionDeleteResponse response) {
        hideProgress();
        if (response != null) {
            if (response.isSuccess()) {
                mAdapterPermission.removeItem(mRecentlyRemovedPosition);
                mAdapterPermission.notifyDataSetChanged();
                ToastUtil.showCenterToast(mActivity, response.getMessage());
            } else {
                // A refused delete shows the server's message and keeps the row.
                AppUtil.showDialogMessage(mActivity, "Permission", response.getMessage());
            }
        } else {
            // A null response shows a generic error in a dialog with an empty title.
            AppUtil.showDialogMessage(mActivity, "", getString(R.string.err_something_went_wrong));
        }
    }

    @Override
    public void onGetLeaveRequestCompleted(LeaveRequestGetResponse response) {
    }

    @Override
    public void onPostLeaveRequestCompleted(LeaveRequestPostResponse response) {

    }

    @Override
    public void onDeleteLeaveRequestCompleted(LeaveRequestDeleteResponse response) {

    }

    /**
     * Recycler item click listener, shows the permission details dialog
     */
    private AdapterPermission.PermissionItemListener mPermissionItemListener = (view, position) -> {
        // A tap does nothing unless the session has a current student, because the share message
        // below reads that student.
        if (SessionManager.getInstance().getCurrentStudentProfile() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            // Inflated with a null parent because the dialog supplies its own window.
            View mView = LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_permission_description, null);
            builder.setView(mView);
            AlertDialog dialog = builder.create();
            final TextView tvName = mView.findViewById(R.id.tvName);
            final TextView tvReason = mView.findViewById(R.id.tvReason);
            final TextView tvMobile = mView.findViewById(R.id.tvMobile);
            final TextView tvDate = mView.findViewById(R.id.tvDate);
            final TextView tvTime = mView.findViewById(R.id.tvTime);
            final TextView tvRelationShip = mView.findViewById(R.id.tvRelationShip);
            final TextView tvStudentName = mView.findViewById(R.id.tvStudentName);
            final TextView tvClassSection = mView.findViewById(R.id.tvClassSection);
            final LinearLayout layoutSendto = mView.findViewById(R.id.layoutSendTo);
            final Button btnOk = mView.findViewById(R.id.btnOk);
            // position indexes mPermissionList, the list the adapter was built with.
            PermissionData permissionData = mPermissionList.get(position);


            tvStudentName.setText(permissionData.getStudent().getFirstName() + " " + AppUtil.isStringEmpty(permissionData.getStudent().getLastName()));
            tvClassSection.setText(permissionData.getStudent().getClassName() + " - " + permissionData.getStudent().getSectionName());
            tvName.setText(permissionData.getPickupPerson().getName());
            tvMobile.setText(permissionData.getPickupPerson().getMobile());
            tvRelationShip.setText(permissionData.getPickupPerson().getRelationship());

            // The date is converted between the two CalendarUtil formats before it is shown.
            String presentDate = CalendarUtil.parse(permissionData.getDate(),
                    CalendarUtil.DATE_FORMAT_DD_MM_YYYY, CalendarUtil.USER_DATE_FORMAT2);
            tvDate.setText(presentDate);

            // Start and end times are joined as they come; 10:00 and 11:30 give "10:00 - 11:30".
            String presentTime = permissionData.getStartTime() + " - " + permissionData.getEndTime();
            tvTime.setText(presentTime);
            tvReason.setText(permissionData.getReason());

            // The share text uses the session's current student, while the fields above use the
            // student stored on the row.
            Student selectedStudent = SessionManager.getInstance().getCurrentStudentProfile();

            // Class and section are joined with a space here but with " - " in the dialog, so
            // class 5 section A reads "5 A" here and "5 - A" above.
            String shareMessage = getString(R.string.school_name)
                    + "\n\nStudent name : " + selectedStudent.getFirstName()
                    + " " + AppUtil.isStringEmpty(selectedStudent.getLastName())
                    + "\nSTD & Section : " + selectedStudent.getClassName()
                    + " " + selectedStudent.getSectionName()
                    + "\nPermission Date : " + CalendarUtil.parse(permissionData.getDate(),
                    CalendarUtil.DATE_FORMAT_DD_MM_YYYY, CalendarUtil.USER_DATE_FORMAT2)
                    + "\nPermission Time : " + permissionData.getStartTime() + " - " + permissionData.getEndTime()
                    + "\n\nPick up person name : " + permissionData.getPickupPerson().getName()
                    + "\nPick up person number : " + permissionData.getPickupPerson().getMobile()
                    + "\nPick up person relationship : " + permissionData.getPickupPerson().getRelationship()
                    + "\nReason for permission : " + permissionData.getReason();
            // Tapping the send-to row passes the pickup person's mobile and the text built when
            // the dialog opened to AppUtil.openWhatsappContact.
            layoutSendto.setOnClickListener((clickedView -> {
                AppUtil.openWhatsappContact(mActivity, permissionData.getPickupPerson().getMobile(), shareMessage);
            }));

            // OK only dismisses the dialog.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    };

    /**
     * Appends two fixed entries to the current list; it needs a new PermissionData to come with a
     * pickup person already set.
     */
    private void loadData() {
        PermissionData permissionData1 = new PermissionData();
        permissionData1.getPickupPerson().setName("Kiran");
        permissionData1.getPickupPerson().setMobile("9000000001");
        permissionData1.setReason("For temple function");
        permissionData1.getPickupPerson().setRelationship("Brother");
        permissionData1.setDate("2018-3-11");
        permissionData1.setStatus("Approved");
        mPermissionList.add(permissionData1);
        PermissionData permissionData2 = new PermissionData();
        permissionData2.getPickupPerson().setName("Meera");
        permissionData2.getPickupPerson().setMobile("9000000002");
        permissionData2.setReason("Moving to hometown");
        permissionData2.getPickupPerson().setRelationship("Sister");
        permissionData2.setStatus("Rejected");
        permissionData2.setDate("2018-6-18");
        mPermissionList.add(permissionData2);
    }
}
