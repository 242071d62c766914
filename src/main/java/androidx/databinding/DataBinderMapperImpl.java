/*
 * Registers the app module's generated mapper once, in the constructor. Lookups by layout id then
 * go through MergedDataBinderMapper.
 */
package androidx.databinding;

/**
 * The root mapper {@link DataBindingUtil} uses: it collects the app's mapper, which brings in the core
 * module's mapper and the library's adapters mapper as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calralix.daran.b2c.DataBinderMapperImpl());
  }
}
