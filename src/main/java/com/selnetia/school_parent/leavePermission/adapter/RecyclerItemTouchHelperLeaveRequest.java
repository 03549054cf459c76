/*
 * Drives swipe gestures on the leave-request list. Reordering by drag is refused, a completed
 * swipe is passed to a listener together with its position, and during the gesture only the row's
 * foreground layer moves so that the background underneath shows through. The direction of travel
 * decides which background is visible: the edit background for a swipe to the right and the delete
 * background otherwise. Each draw and clear step casts the holder to
 * AdapterLeaveRequest.ViewHolder, so this callback works only on a list backed by that adapter.
 */
package com.selnetia.school_parent.leavePermission.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemTouchHelperLeaveRequest extends ItemTouchHelper.SimpleCallback{
    private Context context;
    private Paint paint = new Paint();
    private RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelperLeaveRequest(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener,Context context) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
        this.context = context;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning false means no move is ever applied, so any drag directions passed to the
        // constructor do not change the order.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read before the adapter changes, so the listener can fetch and remove
        // the item at that index.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes null when the gesture ends, so the cast runs only when a row
        // becomes selected.
        if (viewHolder != null) {
            AdapterLeaveRequest.ViewHolder holder = (AdapterLeaveRequest.ViewHolder) viewHolder;
            final FrameLayout foreground = holder.viewForeground;
            getDefaultUIUtil().onSelected(foreground);
        }
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // Defers to the base class, which maps relative start and end flags according to the
        // layout direction.
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        AdapterLeaveRequest.ViewHolder holder = (AdapterLeaveRequest.ViewHolder) viewHolder;
        final FrameLayout foreground = holder.viewForeground;
        // dX is the horizontal offset, and positive values mean rightward; for example, dX = 120
        // shows the edit background, while dX = -80 or 0 shows the delete background.
        if (dX > 0) {
            holder.viewBackgroundEdit.setVisibility(View.VISIBLE);
            holder.viewBackgroundDelete.setVisibility(View.GONE);
        } else {
            holder.viewBackgroundDelete.setVisibility(View.VISIBLE);
            holder.viewBackgroundEdit.setVisibility(View.GONE);
        }
        // Passing only the foreground to the default helper makes it translate that layer by dX
        // rather than the whole row.
        getDefaultUIUtil().onDraw(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        AdapterLeaveRequest.ViewHolder holder = (AdapterLeaveRequest.ViewHolder) viewHolder;
        final FrameLayout foreground = holder.viewForeground;
        // Draw-over is likewise limited to the foreground, so the background stays in place
        // underneath.
        getDefaultUIUtil().onDrawOver(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive);

    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        AdapterLeaveRequest.ViewHolder holder = (AdapterLeaveRequest.ViewHolder) viewHolder;
        final FrameLayout foreground = holder.viewForeground;
        // Resetting the foreground's translation when the gesture ends keeps a recycled row from
        // showing up still shifted.
        getDefaultUIUtil().clearView(foreground);
    }


    /**
     * Receives the holder, the swipe direction and the position captured before any adapter
     * change.
     */
    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
