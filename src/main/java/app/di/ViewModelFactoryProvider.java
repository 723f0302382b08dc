package app.di;

/**
 * Only stores the two parent components that are passed into he.a_2.c_2.
 */
public final class ViewModelFactoryProvider implements ge.a_2 {

  public final AppComponent2 singletonComponent;
  public final AppComponent activityRetainedComponent;

  public ViewModelFactoryProvider(AppComponent2 singletonComponent,
      AppComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

}
