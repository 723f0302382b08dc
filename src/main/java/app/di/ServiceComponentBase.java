/*
 * Declares no members; it only lists the interfaces a service-level component implements.
 */
package app.di;

public abstract class ServiceComponentBase implements ee.a_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        ke.a_2 {
}
