/*
 * Concrete transaction whose constructor only passes its Type to BaseTransaction.
 */
package com.dorrania.multipos;

public class Transaction extends BaseTransaction {

    public Transaction(Type type) {
        super(type);
    }
}
