/*
 * Checks by reflection each generated data-binding class in BINDINGS. Both the static inflate and
 * a bind on the class's own layout must give public final View fields. Each must be non-null, of
 * its declared type and a different view, and its id's name in camel case must equal the field's
 * name. bind must refuse the next listed class's layout and a root it has already bound, with a
 * plain RuntimeException and a fixed message. layout maps a class name to its layout resource, and
 * camel maps an id name to a field name.
 */
package org.obvaren.fzdzjy.databinding;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class BindingsTest extends AppTestBase {

    /**
     * Order matters: each class is also tried on the next class's layout, the last on the first's.
     */
    private static final Class<?>[] BINDINGS = {ActivityClassifyProductBinding.class, ActivityCommentBinding.class,
            ActivityOverlayMapBinding.class, ActivityPersonDataBinding.class, ActivityProductDetailBinding.class,
            ActivityProductDetailsDialogBinding.class, ActivityProductManageBinding.class,
            ActivityProductMessageBinding.class, ActivityRegisterBinding.class, Fragment1Binding.class,
            Fragment3Binding.class, Fragment4Binding.class, FragmentFragmentInformationBinding.class,
            FragmentFragmentMyBinding.class, FragmentHome1Binding.class, FragmentShoppingCartBinding.class,
            HomeListviewFooterBinding.class, HomeListviewHeadBinding.class};

    @Test
    public void everyBindingMapsItsViewsAndRefusesOtherLayouts() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LayoutInflater inflater = activity.getLayoutInflater();
        for (int i = 0; i < BINDINGS.length; i++) {
            Class<?> c = BINDINGS[i];
            // Static factory invoked with a null receiver.
            ViewDataBinding inflated = (ViewDataBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            checkFields(c, inflated);
            Method bind = c.getMethod("bind", View.class);
            // Inflated without a binding, so the later bind call does the mapping and must keep
            // this view as its root.
            View root = inflater.inflate(layout(activity, c), null, false);
            ViewDataBinding bound = (ViewDataBinding) bind.invoke(null, root);
            checkFields(c, bound);
            assertSame(root, bound.getRoot());

            Class<?> other = BINDINGS[(i + 1) % BINDINGS.length];
            View foreign = inflater.inflate(layout(activity, other), null, false);
            // The foreign layout's tag, read before any bind attempt, is quoted in that refusal's
            // message.
            String tag = (String) foreign.getTag();
            for (View refused : new View[]{foreign, root}) {
                try {
                    bind.invoke(null, refused);
                    fail(c.getSimpleName() + " bound " + refused.getTag());
                } catch (InvocationTargetException e) {
                    // InvocationTargetException wraps what bind threw; the exact class must be
                    // RuntimeException, not a subclass.
                    assertSame(RuntimeException.class, e.getCause().getClass());
                    // For the already-bound root the message quotes the binding object's string
                    // form instead of a tag.
                    assertEquals("view tag isn't correct on view:" + (refused == root ? bound : tag),
                            e.getCause().getMessage());
                }
            }
        }
    }

    private static int layout(Activity activity, Class<?> binding) {
        // FragmentShoppingCartBinding gives FragmentShoppingCart, then Fragment_Shopping_Cart,
        // then fragment_shopping_cart; Fragment1Binding has no lower-to-upper pair and gives
        // fragment1.
        String name = binding.getSimpleName().replace("Binding", "").replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
        return activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
    }

    private static void checkFields(Class<?> c, ViewDataBinding binding) throws Exception {
        Set<View> seen = new HashSet<>();
        for (Field f : c.getDeclaredFields()) {
            // Only public fields typed as View or a subclass are view bindings here; others are
            // skipped.
            if (!Modifier.isPublic(f.getModifiers()) || !View.class.isAssignableFrom(f.getType())) {
                continue;
            }
            assertTrue(f.getName(), Modifier.isFinal(f.getModifiers()));
            View v = (View) f.get(binding);
            String where = c.getSimpleName() + "." + f.getName();
            assertNotNull(where, v);
            assertTrue(where + " is " + v.getClass(), f.getType().isInstance(v));
            // The id's bare entry name, e.g. "tv_total_price", which camel turns into
            // "tvTotalPrice".
            String id = v.getResources().getResourceEntryName(v.getId());
            assertEquals(where + " holds @id/" + id, f.getName(), camel(id));
            // HashSet.add returns false if two fields hold the same view.
            assertTrue(where, seen.add(v));
        }
        // Every binding must map at least one view.
        assertTrue(c.getSimpleName(), seen.size() > 0);
    }

    private static String camel(String id) {
        // The first part is kept as it is and later parts get an uppercase first letter:
        // "rel_child_nomal" gives "relChildNomal".
        StringBuilder b = new StringBuilder();
        for (String part : id.split("_")) {
            b.append(b.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        return b.toString();
    }
}
