package z.hol.inject;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import java.lang.reflect.Field;

import z.hol.inject.annotation.BindId;

/**
 * Sets each @BindId field of a host to the view with that id; a field whose id is not found keeps
 * its value.
 */
public final class ViewInject {
    private ViewInject() {
    }

    /**
     * Looks the ids up in the activity's window. A fragment host is searched in its own view
     * first, so sibling fragments that use the same ids each get their own views.
     */
    public static void inject(Activity activity, Object host) {
        // A fragment that has no view yet is looked up in the window alone.
        View own = host instanceof Fragment ? ((Fragment) host).getView() : null;
        // Only fields declared on the host's own class are bound. Inherited @BindId fields are
        // not.
        for (Field field : host.getClass().getDeclaredFields()) {
            BindId bind = field.getAnnotation(BindId.class);
            if (bind != null) {
                View view = own == null ? null : own.findViewById(bind.value());
                set(field, host, view != null ? view : activity.findViewById(bind.value()));
            }
        }
    }

    public static void inject(View root, Object host) {
        for (Field field : host.getClass().getDeclaredFields()) {
            BindId bind = field.getAnnotation(BindId.class);
            if (bind != null) {
                set(field, host, root.findViewById(bind.value()));
            }
        }
    }

    private static void set(Field field, Object host, View view) {
        if (view == null) {
            return;
        }
        try {
            // Lets private fields, such as those in the fragments, be set.
            field.setAccessible(true);
            field.set(host, view);
        } catch (IllegalAccessException e) {
            // Access failures surface unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
