// Stand-in for com.technomos.toph.kassa_lib.TophClient of the Toph payment SDK, which no registry
// serves. The project only creates it with its activity and hands it on; it holds that activity
// and is never connected to a Toph terminal.
package com.technomos.toph.kassa_lib;

import android.content.Context;

public class TophClient {

    private final Context context;

    public TophClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public boolean isConnected() {
        return false;
    }
}
