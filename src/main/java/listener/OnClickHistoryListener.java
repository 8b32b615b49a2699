package listener;

import com.calbedor.photosearch.searchbyimage2020.data.entity.History;

/**
 * Receives the taps on a history row: its search text, or its delete button.
 */
public interface OnClickHistoryListener {
    void onClickDeleteHistory(History history);

    void onClickSearchHistory(History history);
}
