/*
 * Lets DataBindingUtil find a binding for any layout in the app: the merged mapper asks each
 * module's mapper in turn, and a mapper returns null for layouts it doesn't own.
 */
package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads, as the data-binding compiler writes it: it merges
 * the mappers of the modules that have data-binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torvato.lib_base.DataBinderMapperImpl());
    addMapper(new com.torvato.module_fw_emoticon.DataBinderMapperImpl());
    addMapper(new com.example.module_lzq_bizhihome_pin.DataBinderMapperImpl());
  }
}
