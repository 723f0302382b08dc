package com.melrinia.cashdesk.android.db.dao

import java.util.concurrent.Callable

/**
 * Генерируется Room автоматически при компиляции из `@Dao` интерфейса [EmployeesDao].
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
internal class UnusedCallable3 : Callable<Any?> {
  public override fun call(): Any? = throw NullPointerException()
}
