/*
 * Inflates every layout of this app and of two modules under Robolectric. Where a view binding
 * class of the same name exists in this app's databinding package, it calls that class's static
 * bind on the inflated root, so a view the binding expects but cannot find becomes a failure.
 * Layout ids are read reflectively from the public fields of each R.layout class. Each layout is
 * tried on its own and failures are gathered, so one broken layout does not hide the rest. The
 * single assertion reports how many failed out of how many were tried, each with its cause chain.
 */
package com.welsara.jhtfactory;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every layout of the three committed R classes inflates in an activity of the app theme, and its view binding
 * (databinding/&lt;Layout&gt;Binding) finds every view it binds: bind() throws when one is missing or has the wrong
 * type.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesAndHoldsTheViewsItsBindingBinds() throws Exception {
        // setup drives the activity through create, start and resume, so its inflater carries the
        // activity's theme for layouts that resolve theme attributes.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // The parent supplies layout params for each root, while attachToRoot false keeps the
        // inflated views detached from it.
        FrameLayout parent = new FrameLayout(activity);
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (Class<?> layouts : new Class<?>[] {R.layout.class, com.welsara.basemodule.R.layout.class,
                com.welsara.midappmodule.R.layout.class}) {
            // Each public field is one layout id, and its name is the resource name used to find
            // the binding.
            for (Field field : layouts.getFields()) {
                count++;
                String name = field.getName();
                try {
                    // The id fields are static, so null is passed as the receiver.
                    View root = inflater.inflate(field.getInt(null), parent, false);
                    Class<?> binding = binding(name);
                    if (binding != null) {
                        // bind is static, hence the null receiver. Anything it throws arrives
                        // wrapped in InvocationTargetException, which cause leaves out.
                        binding.getMethod("bind", View.class).invoke(null, root);
                    }
                } catch (Throwable e) {
                    // Catching Throwable records Errors raised during inflation as well as
                    // exceptions.
                    failures.add(name + ": " + cause(e));
                }
            }
        }
        assertTrue(failures.size() + " of " + count + " layouts fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    /** The binding class of a layout: activity_add_user3 -> ActivityAddUser3Binding, null when there is none. */
    private static Class<?> binding(String layout) {
        // Bindings of module layouts are looked up in this app's package too, so a module layout
        // with no binding of that name here is only checked for inflation.
        StringBuilder name = new StringBuilder("com.welsara.jhtfactory.databinding.");
        for (String part : layout.split("_")) {
            // Each underscore-separated part is capitalised and appended. Empty parts from doubled
            // underscores are skipped, so item__row gives ItemRowBinding.
            if (!part.isEmpty()) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return Class.forName(name.append("Binding").toString());
        } catch (ClassNotFoundException e) {
            // With no binding class the layout is only checked for inflation.
            return null;
        }
    }

    private static String cause(Throwable e) {
        StringBuilder out = new StringBuilder();
        // Walks the cause chain outward-in and stops when a throwable names itself as its cause,
        // which would otherwise loop forever.
        for (Throwable t = e; t != null; t = t.getCause() == t ? null : t.getCause()) {
            // The reflection wrapper is skipped, so the chain starts at what bind itself threw.
            if (t instanceof InvocationTargetException) continue;
            if (out.length() > 0) out.append(" <- ");
            // Each link is printed as the simple class name and message, joined by " <- ".
            out.append(t.getClass().getSimpleName()).append(": ").append(t.getMessage());
        }
        return out.toString();
    }
}
