/*
 * Declares no members; it only collects AppInjector and the other interfaces its implementer must
 * satisfy.
 */
package app.di;

public abstract class ActivityRetainedComponentBase implements AppInjector,
        fe.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2,
        dagger.hilt.android.internal.managers.h_2.a_2,
        ke.a_2 {
}
