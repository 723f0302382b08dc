/*
 * Carries the suspended state of RouteSheetsDao.DefaultImpls.delete between resumptions. The
 * label, repository, iterator and last result live in its fields, and invokeSuspend stores the
 * incoming result, sets label's top bit and calls delete again with this object.
 */
package app.db.dao;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.melrinia.cashdesk.android.db.dao.RouteSheetsDao$DefaultImpls", f = "RouteSheetsDao.kt", l = 72, m = "delete")
public final class DeleteContinuation extends ContinuationImpl {
    public int label;
    public RouteSheetsDao repository;
    public Object result;
    public Iterator iterator;

    public DeleteContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return RouteSheetsDao.DefaultImpls.delete(null, null, this);
    }
}
