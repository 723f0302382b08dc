/*
 * A Callable typed to yield a receipt template entity; its call() throws, which in Java raises a
 * NullPointerException.
 */
package com.melrinia.cashdesk.android.db.dao;

import com.melrinia.cashdesk.android.db.entity.ReceiptTemplateEntity;

import java.util.concurrent.Callable;

class ReceiptTemplatesDao_Impl$5 implements Callable<ReceiptTemplateEntity> {
          @Override
          public ReceiptTemplateEntity call() throws Exception {
            throw null;
          }
        }
