/*
 * Stores the two components that ActivityComponent.a() hands it, in final fields set once by the
 * constructor.
 */
package app.di;

public final class ViewModelFactoryProvider implements ge.a_2 {

  public final AppSingletonComponent singletonComponent;
  public final AppComponent activityRetainedComponent;

  public ViewModelFactoryProvider(AppSingletonComponent singletonComponent,
      AppComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

}
