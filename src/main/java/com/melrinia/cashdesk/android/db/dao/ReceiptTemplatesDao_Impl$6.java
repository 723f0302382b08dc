/*
 * A Callable typed to yield Unit; its call() throws, raising a NullPointerException.
 */
package com.melrinia.cashdesk.android.db.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ReceiptTemplatesDao_Impl$6 implements Callable<Unit> {
          @Override
          public Unit call() throws Exception {
            throw null;
          }
        }
