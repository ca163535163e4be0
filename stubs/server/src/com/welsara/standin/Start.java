package com.welsara.standin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.welsara.jhtfactory.R;
import com.welsara.jhtfactory.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README "Start"): starts the backend stand-in, lets Robolectric create App from the manifest
 * and launch the manifest's launcher activity, and prints what each screen shows (its activity and visible texts) as
 * the user goes on: the consent, the login screen, and the workbench after a login with a seeded account.
 * Run by {@code mvn -q -Pstart test} (app/pom.xml); arguments [account password] choose the account.
 */
public final class Start {

    static String account = "13800000001";
    static String password = "Qh#2024boss";

    public static void main(String[] args) {
        if (args.length == 2) {
            account = args[0];
            password = args[1];
        }
        Result result = JUnitCore.runClasses(Walkthrough.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("start failed: " + failure.getMessage());
            failure.getException().printStackTrace(System.out);
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The walk through the first screens, hosted by Robolectric (a JUnit class so that its runner sets up the app). */
    @RunWith(RobolectricTestRunner.class)
    public static class Walkthrough {

        @Test
        public void start() throws Exception {
            StandInServer server = StandInServer.start().useAsGateway();
            System.out.println("backend stand-in at " + server.baseUrl());
            try {
                Application app = RuntimeEnvironment.getApplication();
                System.out.println("app " + app.getClass().getName() + " created from the manifest");
                Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                Activity launch = open(Class.forName(launcher.getComponent().getClassName()), launcher);
                show(launch, "consent");
                click(launch, "同意");

                Intent loginIntent = next(launch);
                Activity login = open(Class.forName(loginIntent.getComponent().getClassName()), loginIntent);
                show(login, "login");
                if (find(login.getWindow().getDecorView(), "密码登录") != null && !"密码登录".equals(text(login, R.id.tv_type_title))) {
                    click(login, "密码登录");
                }
                ((EditText) login.findViewById(R.id.ed_mobile)).setText(account);
                ((EditText) login.findViewById(R.id.ed_pwd)).setText(password);
                ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
                System.out.println("-- logging in as " + account);
                click(login, "登录");

                Intent main = next(login);
                Activity workbench = open(Class.forName(main.getComponent().getClassName()), main);
                waitUntil("the workbench menus", () -> MainActivity.Companion.getPermissionModel() != null);
                idle();
                show(workbench, "workbench");
            } finally {
                server.stop();
            }
        }

        private static Activity open(Class<?> type, Intent intent) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
            idle();
            return activity;
        }

        /** The screen [from] started (waited for). */
        private static Intent next(Activity from) {
            waitUntil("a screen started from " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
            return shadowOf(from).getNextStartedActivity();
        }

        private static void show(Activity activity, String what) {
            System.out.println("== " + what + ": " + activity.getClass().getName());
            for (String text : texts(activity.getWindow().getDecorView())) System.out.println("   " + text);
        }

        private static List<String> texts(View view) {
            List<String> texts = new ArrayList<>();
            if (view == null || view.getVisibility() != View.VISIBLE) return texts;
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                String text = tv.getText().toString();
                if (text.isEmpty() && tv instanceof EditText && tv.getHint() != null) text = "[" + tv.getHint() + "]";
                if (view instanceof CheckBox) text = (((CheckBox) view).isChecked() ? "[x] " : "[ ] ") + text;
                if (!text.isEmpty()) texts.add(text);
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
            return texts;
        }

        private static String text(Activity activity, int id) {
            return ((TextView) activity.findViewById(id)).getText().toString();
        }

        private static void click(Activity activity, String text) {
            waitUntil("\"" + text + "\" shown", () -> find(activity.getWindow().getDecorView(), text) != null);
            View view = find(activity.getWindow().getDecorView(), text);
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
            System.out.println("-- tap \"" + text + "\"");
            view.performClick();
            idle();
        }

        private static View find(View view, String text) {
            if (view.getVisibility() != View.VISIBLE) return null;
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = find(((ViewGroup) view).getChildAt(i), text);
                    if (found != null) return found;
                }
            }
            return null;
        }

        private static void idle() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        private static void waitUntil(String what, java.util.function.BooleanSupplier done) {
            long end = System.currentTimeMillis() + 15_000;
            while (!done.getAsBoolean()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }
}
