/*
 * Shows the selected student's leave requests as a list whose rows open a details dialog on tap
 * and can be deleted by a left swipe. onPageSelected reads the current student from the session
 * and requests that student's list, passing this fragment as the subscriber.
 * onGetLeaveRequestCompleted then stores the returned list and rebuilds the recycler. A swipe
 * opens a confirm dialog; only Yes sends the delete, and onDeleteLeaveRequestCompleted removes the
 * remembered row through the adapter. The swipe handler and the details dialog both read
 * mLeaveDataList by the row position they are given.
 */
package com.selnetia.school_parent.leavePermission.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import com.selnetia.school_parent.leavePermission.adapter.AdapterLeaveRequest;
import com.selnetia.school_parent.leavePermission.adapter.RecyclerItemTouchHelperLeaveRequest;
import com.selnetia.school_parent.model.LeaveData;
import com.selnetia.school_parent.model.Student;
import com.selnetia.school_parent.utils.PageSelectedListener;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.calendar.CalendarUtil;
import com.selnetia.school_parent.utils.commonutil.toast.ToastUtil;
import com.selnetia.school_parent.utils.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own subscriber for leave and permission events; only the leave get and delete
 * callbacks do any work here.
 */
public class LeaveRequestFragment extends AppFragment implements PageSelectedListener, LeavePermissionEventSubscriber,
        RecyclerItemTouchHelperLeaveRequest.RecyclerItemTouchHelperListener {

    public static final String LOG_TAG = "LeaveRequestFragment";

    @BindView(R.id.rvLeaveRequest)
    RecyclerView rvLeaveRequest;

    /**
     * Replaced by the list from each successful get response; it is the source for the adapter,
     * swipes and taps.
     */
    private List<LeaveData> mLeaveDataList = new ArrayList<>();
    // Selected student profile item
    private Student mStudent;
    /**
     * Built anew on each non-empty load, so it is null until the first rows arrive; swipes can
     * only happen once an adapter with its touch helper is attached.
     */
    private AdapterLeaveRequest mAdapterLeaveRequest;
    /**
     * Set when the user confirms a delete and read by the delete callback; it holds a single
     * position, so a later confirm replaces the earlier value.
     */
    private int mRecentlyRemovedPosition;

    EditText etDatePickerFrom, etDatePickerTo;

    /**
     * Takes no parameters; the empty Bundle is still attached so getArguments() returns a bundle
     * rather than null.
     */
    public static LeaveRequestFragment newInstance() {
        Bundle args = new Bundle();
        LeaveRequestFragment fragment = new LeaveRequestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_leave_request, container, false);
        //Bind the view using butter knife
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Loads the leave request list of the selected student
     */
    private void loadLeaveList() {
        // With no network nothing is sent and no progress is shown, so the list already on screen
        // stays.
        if (AppUtil.isNetworkAvailable(mActivity)) {
            showProgress();
            // mStudent must already be set by onPageSelected; the reply arrives later in
            // onGetLeaveRequestCompleted.
            CommunicationManager.getInstance().getLeaveList(mStudent.getId(), true, this);
        }
    }


    /**
     * Populate recycler using fetched LeaveRequest list
     */
    private void setRecyclerLeaveRequest() {
        // On an empty or missing list the rows shown before are cleared and a toast is shown.
        if (AppUtil.isListNotEmpty(mLeaveDataList)) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            rvLeaveRequest.setLayoutManager(layoutManager);
            // The item listener is passed in here, so taps on rows reach
            // mLeaveRequestItemListener.
            mAdapterLeaveRequest = new AdapterLeaveRequest(mActivity, mLeaveDataList, mLeaveRequestItemListener);
            rvLeaveRequest.setAdapter(mAdapterLeaveRequest);
            // The helper gets this fragment as its listener, which is how swipes come back to
            // onSwiped.
            ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelperLeaveRequest(0,
                    ItemTouchHelper.LEFT, this, mActivity);
            new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(rvLeaveRequest);
        } else {
            rvLeaveRequest.setAdapter(null);
            ToastUtil.showCenterToast(mActivity, getString(R.string.err_list_is_empty));
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (direction == ItemTouchHelper.LEFT) {
            if (viewHolder instanceof AdapterLeaveRequest.ViewHolder) {
                // Item and index are captured now and kept final for the Yes handler, so the id
                // sent later belongs to the swiped row.
                final LeaveData deletedItem = mLeaveDataList.get(viewHolder.getAdapterPosition());
                final int deletedIndex = viewHolder.getAdapterPosition();
                AlertDialog.Builder alert_dialog = new AlertDialog.Builder(mActivity);

                // Customize AlertDialog box settings
                alert_dialog.setTitle(R.string.title_dialog_box_delete);
                alert_dialog.setMessage(R.string.msg_dialog_box_delete);
                alert_dialog.setIcon(R.drawable.ic_delete_black);

                Toast.makeText(mActivity, "SWIPE", Toast.LENGTH_SHORT).show();
                // Yes sends the delete only when a network is available; with none the dialog
                // closes and the row stays.
                alert_dialog.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(mActivity, "YES", Toast.LENGTH_SHORT).show();
                        if (AppUtil.isNetworkAvailable(mActivity)) {
                            // The delete callback removes the row confirmed here.
                            mRecentlyRemovedPosition = deletedIndex;
                            showProgress();
                            // The result comes back to onDeleteLeaveRequestCompleted, which
                            // removes the row at mRecentlyRemovedPosition.
                            CommunicationManager.getInstance().deleteLeaveRequest(deletedItem.getId(), LeaveRequestFragment.this);
                        }
                    }
                });

                // No closes the dialog and rebinds the rows so the swiped row is drawn back in
                // place.
                alert_dialog.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    mAdapterLeaveRequest.notifyDataSetChanged();
                }
            });
                // Rebinding before the dialog shows puts the swiped row back while the user
                // decides.
                mAdapterLeaveRequest.notifyDataSetChanged();
                alert_dialog.show();
            }
        }
    }

    /**
     * Enabled on page selected
     */
    @Override
    public void onPageSelected() {
        // Read again on each page selection so a student changed in the session is used; this must
        // happen before loadLeaveList, which reads its id.
        mStudent = SessionManager.getInstance().getCurrentStudentProfile();
        // Loads leave request list
        loadLeaveList();
    }

    @Override
    public void onPageUnSelected() {
    }


    /**
     * Callback on get leaveRequest list response
     */
    @Override
    public void onGetLeaveRequestCompleted(LeaveRequestGetResponse response) {
        // Hides the progress shown by loadLeaveList on every outcome, including failures.
        hideProgress();
        if (response != null) {
            if (response.isSuccess()) {
                mLeaveDataList = new ArrayList<>();
                // The fresh empty list is replaced at once by the response's list, which becomes
                // the data the recycler is built from.
                mLeaveDataList = response.getLeaveDataList();
                // Now loads fetched list
                setRecyclerLeaveRequest();
            } else {
                // On a failed response the server's message is shown and the earlier list stays on
                // screen.
                ToastUtil.showCenterToast(mActivity, response.getMessage());
            }
        } else {
            // A null response shows a generic error as a toast.
            ToastUtil.showCenterToast(mActivity, getString(R.string.err_something_went_wrong));
        }
    }


    /**
     * Recycler item click listener, shows the leave details dialog
     */
    private AdapterLeaveRequest.LeaveRequestItemListener mLeaveRequestItemListener = (view, position) -> {
        // A new dialog is built for each tap from a custom layout; position indexes
        // mLeaveDataList.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // Inflated with a null parent because the dialog supplies its own window.
        View mView = LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_leave_description, null);
        builder.setView(mView);
        AlertDialog dialog = builder.create();
        final TextView tvDateFrom = mView.findViewById(R.id.tvDateFrom);
        final TextView tvDateTo = mView.findViewById(R.id.tvDateTo);
        final TextView tvReason = mView.findViewById(R.id.tvReason);
        final TextView tvName = mView.findViewById(R.id.tvName);
        final TextView tvClassSection = mView.findViewById(R.id.tvClassSection);
        final TextView tvleaveType = mView.findViewById(R.id.tvLeaveType);

        final Button btnOk = mView.findViewById(R.id.btnOk);
        LeaveData leaveData = mLeaveDataList.get(position);
        // Both dates are converted between the two CalendarUtil formats before they are shown.
        String presentStartDate = CalendarUtil.parse(leaveData.getStartDate(),
                CalendarUtil.DATE_FORMAT_DD_MM_YYYY, CalendarUtil.USER_DATE_FORMAT2);

        String presentEndDate = CalendarUtil.parse(leaveData.getEndDate(),
                CalendarUtil.DATE_FORMAT_DD_MM_YYYY, CalendarUtil.USER_DATE_FORMAT2);

        tvDateFrom.setText(presentStartDate);
        tvDateTo.setText(presentEndDate);

        tvReason.setText(leaveData.getReason());
        tvName.setText(leaveData.getStudent().getFirstName() + " " + AppUtil.isStringEmpty(leaveData.getStudent().getLastName()));
        tvClassSection.setText(leaveData.getStudent().getClassName() + " - " + leaveData.getStudent().getSectionName());
        tvleaveType.setText(leaveData.getLeaveType());

        // OK only dismisses the dialog; it has no other action.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    };

    @Override
    public void onPostLeaveRequestCompleted(LeaveRequestPostResponse response) {

    }

    @Override
    public void onDeleteLeaveRequestCompleted(LeaveRequestDeleteResponse response) {
        hideProgress();
        ToastUtil.showCenterToast(mActivity, "Just Hided");
        if (response != null) {
            if (response.isSuccess()) {
                mAdapterLeaveRequest.removeItem(mRecentlyRemovedPosition);
                mAdapterLeaveRequest.notifyDataSetChanged();
                ToastUtil.showCenterToast(mActivity, response.getMessage());
            } else {
                // A refused delete shows the server's message in a dialog and keeps the row.
                AppUtil.showDialogMessage(mActivity, "Leave Request", response.getMessage());
            }
        } else {
            // A null response shows a generic error as a toast.
            ToastUtil.showCenterToast(mActivity, getString(R.string.err_something_went_wrong));
        }
    }

    @Override
    public void onGetPermissionCompleted(PermissionGetResponse response) {

    }

    @Override
    public void onPostPermissionCompleted(PermissionPostResponse response) {

    }

    @Override
    public void onDeletePermissionRequestCompleted(PermissionDeleteResponse response) {

    }

    /**
     * Appends four fixed entries to the current list in place, without touching the adapter or the
     * network.
     */
    private void loadData() {
        LeaveData leaveData1 = new LeaveData();
        leaveData1.setStartDate("2018-02-10");
        leaveData1.setEndDate("2018-02-12");
        leaveData1.setReason("Emergency");
        leaveData1.setStatus("Pending");
        mLeaveDataList.add(leaveData1);
        LeaveData leaveData2 = new LeaveData();
        leaveData2.setStartDate("2018-04-4");
        leaveData2.setEndDate("2018-04-5");
        leaveData2.setReason("Moving to hometown");
        leaveData2.setStatus("Pending");
        mLeaveDataList.add(leaveData2);
        LeaveData leaveData3 = new LeaveData();
        leaveData3.setStartDate("2018-06-22");
        leaveData3.setEndDate("2018-06-23");
        leaveData3.setReason("For my elder brother marriage");
        leaveData3.setStatus("Approved");
        mLeaveDataList.add(leaveData3);
        LeaveData leaveData4 = new LeaveData();
        leaveData4.setStartDate("2018-08-10");
        leaveData4.setEndDate("2018-08-11");
        leaveData4.setReason("Family get together");
        leaveData4.setStatus("Rejected");
        mLeaveDataList.add(leaveData4);
    }
}
