package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. Android's data-binding compiler generates it
 * for every app; it holds the app's own mapper, which chains the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.peldato.wednesday.DataBinderMapperImpl());
  }
}
