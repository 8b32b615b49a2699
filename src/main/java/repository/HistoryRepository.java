package repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.calbedor.photosearch.searchbyimage2020.data.entity.History;
import com.calbedor.photosearch.searchbyimage2020.data.room.HistoryDao;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Search history over the Room HistoryDao. Reads are LiveData that Room fills off the main
 * thread; writes run in order on the given (serial) executor, since Room refuses them on the main
 * thread.
 */
public class HistoryRepository {
    private final HistoryDao historyDao;
    private final Executor writeExecutor;

    public HistoryRepository(@NonNull HistoryDao historyDao, @NonNull Executor writeExecutor) {
        this.historyDao = historyDao;
        this.writeExecutor = writeExecutor;
    }

    /** Newest first. */
    @SuppressWarnings("unchecked")
    public LiveData<List<History>> getHistories() {
        return historyDao.getLatestHistories();
    }

    @SuppressWarnings("unchecked")
    public LiveData<List<History>> getHistoriesOldest() {
        return historyDao.getAllHistories();
    }

    /** Entries whose content contains the keyword, newest first. */
    @SuppressWarnings("unchecked")
    public LiveData<List<History>> search(String keyword) {
        return historyDao.getHistoriesByQuery(keyword);
    }

    /** The entry with exactly this content, or null. */
    @SuppressWarnings("unchecked")
    public LiveData<History> getHistoryByContent(String content) {
        return historyDao.getHistoryByKey(content);
    }

    public void update(int id, @Nullable Long time) {
        writeExecutor.execute(() -> historyDao.updateHistory(id, time));
    }

    public void deleteAll() {
        writeExecutor.execute(historyDao::deleteAllHistories);
    }

    public void insert(History history) {
        writeExecutor.execute(() -> historyDao.insertHistory(history));
    }

    public void deleteById(int id) {
        writeExecutor.execute(() -> historyDao.deleteHistory(id));
    }
}
