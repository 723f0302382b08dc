/*
 * Declares Room queries on the users table. Room supplies the implementation, and each method is a
 * suspend call.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.UserEntity

@Dao
interface UsersDao {
    @Query("DELETE FROM users WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("SELECT * FROM users WHERE id = :userId")
    suspend fun getById(userId: Long): UserEntity?

    @Query("SELECT * FROM users WHERE login != :demoLogin")
    suspend fun getAllExceptLogin(demoLogin: String?): List<UserEntity>

    /**
     * Only the pin column is written, and the row's other fields are left unchanged. An id with no
     * row updates nothing.
     */
    @Query("UPDATE users SET pin = :pin WHERE id = :id")
    suspend fun updatePin(id: Long, pin: String?)

    @Update
    suspend fun update(user: UserEntity)

    /**
     * REPLACE deletes any row that conflicts on a unique key and then inserts this one, so the
     * call also acts as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: UserEntity)

    /**
     * In SQL, login = NULL is never true, so a null argument returns null even when a row's login
     * is null.
     */
    @Query("SELECT * FROM users WHERE login = :login")
    suspend fun getByLogin(login: String?): UserEntity?

    @Query("UPDATE users SET refresh_token = :token WHERE id = :id")
    suspend fun updateRefreshToken(id: Long, token: String?)

    @Query("SELECT COUNT(*) FROM users")
    suspend fun count(): Int?
}
