package android.databinding;

import android.view.View;

import com.ixlalor.oa.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Generated per app by data binding: DataBindingUtil creates one and asks it for the binding of a
 * layout. It hands each call on to the app's DataBinderMapperImpl and then to the mappers that one
 * names in collectDependencies; DataBinderMapperImpl overrides every method.
 */
public class DataBinderMapper {
    /** The app's minSdkVersion; ViewDataBinding keeps bindings in view tags from 14 on. */
    static final int TARGET_MIN_SDK = 14;

    private List<DataBinderMapper> mMappers;

    private List<DataBinderMapper> mappers() {
        if (mMappers == null) {
            DataBinderMapper app = new DataBinderMapperImpl();
            mMappers = new ArrayList<>();
            mMappers.add(app);
            mMappers.addAll(app.collectDependencies());
        }
        return mMappers;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers()) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>();
    }
}
