// Stand-in for the Android data-binding library's DataBindingUtil (android.databinding), not the real library:
// there is no generated mapper, so bind finds the binding class from the root's tag "layout/<name>_0" by the
// naming rule <package>.databinding.<Name in CamelCase>Binding and calls its static bind(View).
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;

public class DataBindingUtil {

    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(content.getChildAt(0));
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToRoot) {
        return inflate(inflater, layoutId, parent, attachToRoot, getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToRoot, DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        if (parent != null && attachToRoot) {
            // inflate returned the parent; the layout root is the child it has just added.
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(view, bindingComponent);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent bindingComponent) {
        Object tag = root.getTag();
        if (tag instanceof ViewDataBinding) {
            return (T) tag;
        }
        // Only tags from the plain layout folder get through; the real library's generated mapper
        // also knows tags from qualified folders, such as layout-land/<name>_0, which this stub
        // rejects.
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/") || !((String) tag).endsWith("_0")) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        String name = ((String) tag).substring("layout/".length(), ((String) tag).length() - "_0".length());
        StringBuilder className = new StringBuilder(root.getContext().getPackageName()).append(".databinding.");
        for (String part : name.split("_")) {
            if (part.length() > 0) {
                className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        className.append("Binding");
        try {
            Class<?> bindingClass = Class.forName(className.toString(), true, DataBindingUtil.class.getClassLoader());
            // The component argument is dropped here: the binding's one-argument bind(View) is
            // called, whereas the real library hands the component on to the binding it creates.
            return (T) bindingClass.getMethod("bind", View.class).invoke(null, root);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("no binding class " + className + " for view tag " + tag, e);
        }
    }
}
