package androidx.databinding;

/** The mapper DataBindingUtil loads: the app's layouts plus the baseAdapters library. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.databinding.LayoutBinderMapper());
    }
}
