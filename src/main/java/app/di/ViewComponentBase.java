/*
 * Adds no members, so concrete subclasses such as ShtrihServiceInjector must implement the
 * ShtrihBackgroundServiceInjector methods themselves.
 */
package app.di;

import service.ShtrihBackgroundServiceInjector;

public abstract class ViewComponentBase implements ShtrihBackgroundServiceInjector,
        ke.a_2 {
}
