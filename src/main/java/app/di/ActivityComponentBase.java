/*
 * Declares no members; it only gathers the interfaces that its subclass ActivityComponent must
 * implement.
 */
package app.di;

import app.main.i;

public abstract class ActivityComponentBase implements p.d_2,
        i,
        he.a_2.a_3,
        dagger.hilt.android.internal.managers.f_2.a_2,
        ke.a_2 {
}
