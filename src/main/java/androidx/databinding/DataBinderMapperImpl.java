package androidx.databinding;

/**
 * The app-level mapper that the data-binding compiler generates and DataBindingUtil loads by name:
 * it merges the mappers of the modules in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alberio.common.DataBinderMapperImpl());
    addMapper(new com.alberio.component.main.DataBinderMapperImpl());
    addMapper(new com.alberio.component.login.DataBinderMapperImpl());
    addMapper(new com.alberio.webview.DataBinderMapperImpl());
    addMapper(new com.alberio.component.customer.DataBinderMapperImpl());
    addMapper(new com.alberio.component.home.DataBinderMapperImpl());
    addMapper(new com.alberio.component.cloud.DataBinderMapperImpl());
    addMapper(new com.alberio.component.mine.DataBinderMapperImpl());
  }
}
