/*
 * Connection details for one register's queues: a command queue, a list of receipt queues, a login
 * and a password, tied to the register id. Equality and hashing use only the queue names and the
 * register id, so hash-based collections can find or deduplicate entries by them.
 */
package com.melrinia.cashdesk.client.bean.fiscal_processing;

import java.util.List;
import java.util.Objects;

public class KkmQueue {

    private String   commandQueue;
    private Long   kkmId;
    private String queueLogin;
    private String queuePassword;
    private List<String> receiptQueues;

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final KkmQueue queue = (KkmQueue) o;
        // Login and password are left out, so two entries differing only in credentials compare
        // equal; the list comparison is order-sensitive, so the same names in another order are
        // unequal.
        return Objects.equals(receiptQueues, queue.receiptQueues) &&
               Objects.equals(commandQueue, queue.commandQueue)   &&
               Objects.equals(kkmId, queue.kkmId);
    }

    public String getCommandQueue() {
        return commandQueue;
    }

    public Long getKkmId() {
        return kkmId;
    }

    public String getQueueLogin() {
        return queueLogin;
    }

    public String getQueuePassword() {
        return queuePassword;
    }

    public List<String> getReceiptQueues() {
        return receiptQueues;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, keeping the two consistent; changing any of them
        // while the object is a HashSet member or HashMap key leaves it in the wrong bucket.
        return Objects.hash(receiptQueues, commandQueue, kkmId);
    }

    public void setCommandQueue(final String commandQueue) {
        this.commandQueue = commandQueue;
    }

    public void setKkmId(final Long kkmId) {
        this.kkmId = kkmId;
    }

    public void setQueueLogin(final String queueLogin) {
        this.queueLogin = queueLogin;
    }

    public void setQueuePassword(final String queuePassword) {
        this.queuePassword = queuePassword;
    }

    public void setReceiptQueues(final List<String> receiptQueues) {
        this.receiptQueues = receiptQueues;
    }
}
