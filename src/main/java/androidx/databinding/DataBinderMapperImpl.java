package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates (what the data binding compiler generates for
 * the app): the app's layouts through the app's own DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calbedor.photosearch.searchbyimage2020.DataBinderMapperImpl());
    }
}
