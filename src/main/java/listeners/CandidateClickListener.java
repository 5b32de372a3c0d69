/*
 * Watches touches passing through a RecyclerView without consuming them. Each event goes to a
 * GestureDetector that answers true only on the up of a single tap. Then the row under the finger
 * and its adapter position go to the callback.
 */
package listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on a row of the list with the row's view and its adapter position.
 */
public class CandidateClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public CandidateClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // True only here, so a scroll or a long press reports nothing.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // With no row under the finger, && stops first and the detector never sees that event.
        if (row != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(row, recyclerView.getChildAdapterPosition(row));
        }
        // Always false, so the RecyclerView still scrolls and the rows still get their own clicks.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
