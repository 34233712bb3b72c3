// Stands in for the class the data-binding compiler generates per app: merges the modules' mappers.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app module's mapper lists the others as dependencies; addMapper skips ones already added.
        addMapper(new com.zalvarex.xiyoutu.DataBinderMapperImpl());
        addMapper(new com.base.library.DataBinderMapperImpl());
        addMapper(new com.zalvarex.common.DataBinderMapperImpl());
        addMapper(new com.zalvarex.tarvel.DataBinderMapperImpl());
        addMapper(new com.zalvarex.itinerary.DataBinderMapperImpl());
        addMapper(new com.zalvarex.user.DataBinderMapperImpl());
        addMapper(new com.zalvarex.payment.DataBinderMapperImpl());
        addMapper(new com.zalvarex.objscan.DataBinderMapperImpl());
        addMapper(new com.zalvarex.module.unimp.DataBinderMapperImpl());
    }
}
