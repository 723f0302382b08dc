/*
 * Runnable that FileSer.uploadLog starts on a new thread; run delegates to
 * FileSer.processPendingRequest.
 */
package com.raldeza.vanstone.trans.api;

final class UploadRunnable implements Runnable
{
    public UploadRunnable(String logData, String responseType)
    {
    }

    @Override // java.lang.Runnable
    public final void run()
    {
        FileSer.processPendingRequest();
        throw null;
    }
}
