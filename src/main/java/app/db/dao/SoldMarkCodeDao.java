/*
 * Room queries on sold mark codes: one purges entries sold before a time threshold, and one checks
 * whether a raw data matrix string was already recorded.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface SoldMarkCodeDao {
    /**
     * The comparison is strict, so a code sold exactly at threshold is kept.
     */
    @Query("DELETE FROM sold_mark_codes WHERE selling_time < :threshold")
    Object deleteOlderThan(long threshold, Continuation<? super Unit> continuation);

    @Query("SELECT EXISTS(SELECT 1 FROM sold_mark_codes WHERE data_matrix_raw = :dataMatrix LIMIT 1)")
    Object existsByDataMatrix(String dataMatrix, Continuation<? super Boolean> continuation);
}
