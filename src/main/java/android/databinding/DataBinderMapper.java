/*
 * Looks up a binding, a layout id or a BR name by asking a flat list of mappers in order and
 * returning the first non-null or non-zero answer. The list is built once, on the first lookup, by
 * a depth-first walk from the app's DataBinderMapperImpl through collectDependencies.
 */
package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The mapper that DataBindingUtil creates with {@code new DataBinderMapper()}. It asks the app's
 * com.ixtavio.distribution.DataBinderMapperImpl, then the mappers it lists in collectDependencies
 * (and theirs, each class once), and returns the first answer. A subclass is one such mapper and
 * overrides every lookup, so the delegation below runs only on the instance DataBindingUtil made.
 */
public class DataBinderMapper {
    /** Read by ViewDataBinding: the app's minSdkVersion. */
    static final int TARGET_MIN_SDK = 19;

    /**
     * Null until the first lookup and then kept for the life of this object. It holds the
     * depth-first order from add, so the app's own mapper always comes first.
     */
    private List<DataBinderMapper> mMappers;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A mapper that does not know layoutId returns null and the search moves on. The first hit
        // wins, so an earlier mapper shadows a later one for the same id.
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    /** Returns the layout id for a root tag such as "layout/activity_login_0", or 0 if unknown. */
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

    /** The mappers of the modules this one depends on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    /**
     * Synchronized so that two threads doing the first lookup at once build the list only once.
     * mMappers is set only after the list is complete.
     */
    private synchronized List<DataBinderMapper> mappers() {
        if (mMappers == null) {
            List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>();
            add(mappers, new HashSet<Class<?>>(), new com.ixtavio.distribution.DataBinderMapperImpl());
            mMappers = mappers;
        }
        return mMappers;
    }

    private static void add(List<DataBinderMapper> mappers, Set<Class<?>> seen, DataBinderMapper mapper) {
        // seen holds classes, not instances, so a second mapper of a class already added is
        // skipped along with its dependencies, which also ends cycles. Example: A depends on B and
        // C, and B depends on C; the order is A, B, C.
        if (seen.add(mapper.getClass())) {
            mappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                add(mappers, seen, dependency);
            }
        }
    }
}
