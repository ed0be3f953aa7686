package androidx.databinding;

/** DataBindingUtil loads this class by name; the data binding compiler would generate it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Every binding lookup goes to the one mapper added here.
   */
  DataBinderMapperImpl() {
    addMapper(new cc.i8k.www.DataBinderMapperImpl());
  }
}
