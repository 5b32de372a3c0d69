/*
 * Keeps the page last asked for and the row count at that request. On every scroll it asks the
 * subclass's loadPage for the next page once the last visible row is near the end. resetState must
 * follow any reload that starts again from page 1.
 */
package listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the last rows come into view and the list has grown since the last
 * request. The screen loads page 1 itself.
 */
public abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {

    /**
     * How many rows may still lie below the screen when the next page is asked for.
     */
    private static final int visibleThreshold = 2;

    private final LinearLayoutManager layoutManager;
    private int currentPage = 1;
    private int requestedAtCount = 0;

    public InfiniteScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void loadPage(int page);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int itemCount = layoutManager.getItemCount();
        // With 10 rows and row 7 last visible, 7 + 2 >= 9 asks for page 2. requestedAtCount then
        // blocks further asks until the list grows past 10.
        if (itemCount > requestedAtCount
                && layoutManager.findLastVisibleItemPosition() + visibleThreshold >= itemCount - 1) {
            requestedAtCount = itemCount;
            currentPage++;
            loadPage(currentPage);
        }
    }

    /**
     * Zeroing requestedAtCount lets the first rows of a fresh list, any count above 0, trigger
     * page 2 again.
     */
    public void resetState() {
        currentPage = 1;
        requestedAtCount = 0;
    }
}
