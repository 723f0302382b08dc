package com.dorrania.multipos;

import com.dorrania.skypos.SkyPos;

/**
 * Passes each driver state change on to the wrapper's stateSubject as a multipos State.
 */
public class SkyStateListener implements SkyPos.StateListener {

    public final SkyRxWrapper wrapper;

    public SkyStateListener(SkyRxWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void onStateChanged(com.dorrania.usbpos.State state) {
        wrapper.stateSubject.onNext(State.valueOf(state.name()));
    }
}
