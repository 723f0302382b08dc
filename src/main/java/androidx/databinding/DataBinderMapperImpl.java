package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name: it merges the app's own mapper (which adds the
 * library adapters' mapper as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melrinia.cashdesk.android.activity.DataBinderMapperImpl());
  }
}
