/*
 * Runs the app under Robolectric from a list of text steps and prints what each step leaves on
 * screen. run reads the steps, starts the backend replacement, switches the layout to right to
 * left and launches the launcher activity. Every step is parsed by step and ends with settle,
 * which advances the looper clock, sleeps so network threads can answer, and calls
 * followStartedActivities to launch or drop activities. The list activities acts as the back
 * stack: its last entry is the current activity, and find, roots and report all read from that
 * entry. After each step, report prints the texts and toast and writes a numbered PNG.
 */
package com.calralix.daran.b2c.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.TestBackend;

/**
 * The start command: runs the app the way its host does, under Robolectric, and drives it with a
 * short list of steps. It launches the launcher activity named in the manifest (with the
 * application class named there), follows the activities the app starts, and after each step
 * prints the current activity, the top fragment, the visible texts and the latest toast shown
 * since the step before, and writes a PNG of the screen. See the README ("Start command") for the steps.
 *
 * The backend replacement (stubs/server) is started on this machine first. Steps come from
 * -Dstart.steps (separated by ';' or new lines) or -Dstart.file; PNGs go to -Dstart.out (default
 * target/start). Without either property the runner is skipped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartRunner {

    /**
     * Back stack of the activities this runner started, bottom first; followStartedActivities adds
     * entries and removes finished ones, and the last entry is what current returns.
     */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private File outDir;
    /**
     * Numbers the PNGs; report increments it after each use, so the start screen is step-00.png
     * and the first step is step-01.png.
     */
    private int stepNumber;
    /**
     * The toast last printed, kept so that a toast still latest after a later step is not printed
     * twice.
     */
    private Toast lastToast;

    @Test
    public void run() throws Exception {
        List<String> steps = readSteps();
        // A null list means neither property was given, and the test is then skipped rather than
        // failed.
        Assume.assumeTrue("no -Dstart.steps or -Dstart.file given", steps != null);
        outDir = new File(System.getProperty("start.out", "target/start"));
        outDir.mkdirs();
        // The backend is started before the activity launches, because the app may call it as soon
        // as it starts.
        System.out.println("backend: " + TestBackend.start());
        rightToLeft();
        // Robolectric does not start the manifest's providers; Picasso.get() needs its own.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        launch(launcherIntent());
        report("start");
        for (String step : steps) {
            step(step);
            // An empty stack means the last activity finished during the step; report needs a
            // current activity, so the run stops here.
            if (activities.isEmpty()) {
                System.out.println("== " + step);
                System.out.println("the app closed: its last activity finished");
                return;
            }
            report(step);
        }
    }

    /**
     * Lays screens out right to left, as on the phones the app is for. Robolectric takes the layout
     * direction from the locale (the ldrtl qualifier does not hold under en-US), so it is set here
     * and the locale, with its digits, stays.
     */
    private static void rightToLeft() {
        Configuration config = new Configuration(application().getResources().getConfiguration());
        // Only the layout direction bits are cleared and set to RTL; the other screenLayout bits
        // and the locale are kept.
        config.screenLayout = (config.screenLayout & ~Configuration.SCREENLAYOUT_LAYOUTDIR_MASK)
                | Configuration.SCREENLAYOUT_LAYOUTDIR_RTL;
        application().getResources().updateConfiguration(config, application().getResources().getDisplayMetrics());
    }

    private static List<String> readSteps() throws Exception {
        String text = System.getProperty("start.steps");
        String file = System.getProperty("start.file");
        // A non-empty start.file wins over start.steps; its text replaces the property's.
        if (file != null && !file.isEmpty()) {
            text = new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8);
        }
        if (text == null) {
            return null;
        }
        List<String> steps = new ArrayList<>();
        // A line is skipped only when it begins with '#' after trimming; a '#' later in a line is
        // kept.
        for (String line : text.split("\n")) {
            if (line.trim().startsWith("#")) {
                continue;
            }
            // Each line may hold several steps separated by ';', e.g. "tap Login; wait 500" gives
            // "tap Login" and "wait 500"; empty parts are dropped.
            for (String part : line.split(";")) {
                part = part.trim();
                if (!part.isEmpty()) {
                    steps.add(part);
                }
            }
        }
        return steps;
    }

    /** The content providers of the manifest are created at start, as on a device. */
    @SuppressWarnings("unchecked")
    private static void installProviders() throws Exception {
        PackageInfo info = application().getPackageManager()
                .getPackageInfo(application().getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers != null) {
            for (ProviderInfo provider : info.providers) {
                Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
            }
        }
    }

    // ---- steps ----

    private void step(String step) throws Exception {
        // Code placeholders are replaced before the split, so they may appear in any argument.
        step = withCodes(step);
        // The limit of 2 keeps spaces inside the argument, e.g. "type phone 0912 345" gives
        // command "type" and argument "phone 0912 345".
        String[] parts = step.split("\\s+", 2);
        String command = parts[0];
        String argument = parts.length > 1 ? parts[1] : "";
        switch (command) {
            case "tap": {
                press(find(argument), argument);
                break;
            }
            case "tap-nth": {
                // tap-nth <n> <class name>: taps the n-th visible clickable view of that class
                // (1-based, in layout order), for cards that show no text
                String[] args = argument.split("\\s+", 2);
                List<View> found = new ArrayList<>();
                // Only views that are shown are collected, and their number depends on what is on
                // screen at the moment of the step.
                collectClickable(current().getWindow().getDecorView(), args[1], found);
                int n = Integer.parseInt(args[0]);
                // n is 1-based; asking for 0 or for more views than are shown fails with the count
                // seen.
                if (n < 1 || n > found.size()) {
                    throw new IllegalArgumentException("no visible " + args[1] + " number " + n + " (" + found.size() + " shown)");
                }
                press(found.get(n - 1), argument);
                break;
            }
            case "type-nth": {
                // type-nth <n> <text>: sets the text of the n-th visible field (1-based, in layout
                // order), for fields with no id or hint
                String[] args = argument.split("\\s+", 2);
                List<View> found = new ArrayList<>();
                // A null class name makes collectClickable gather EditText fields instead of
                // clickable views.
                collectClickable(current().getWindow().getDecorView(), null, found);
                int n = Integer.parseInt(args[0]);
                if (n < 1 || n > found.size()) {
                    throw new IllegalArgumentException("no visible field number " + n + " (" + found.size() + " shown)");
                }
                TextView field = (TextView) found.get(n - 1);
                field.requestFocus();
                // A step with no text after the number clears the field.
                field.setText(args.length > 1 ? args[1] : "");
                break;
            }
            case "type": {
                // type <id, hint or text of the field> <text>
                String[] args = argument.split("\\s+", 2);
                // find returns a view matched by id, hint or text; a match that is not a TextView
                // makes this cast throw.
                TextView field = (TextView) find(args[0]);
                field.requestFocus();
                field.setText(args.length > 1 ? args[1] : "");
                break;
            }
            case "keys":
                // keys <characters>: taps the visible key labelled with each character in turn
                for (char key : argument.toCharArray()) {
                    press(find(String.valueOf(key)), String.valueOf(key));
                    // A short settle after each key lets the screen react to one key before the
                    // next is pressed.
                    settle(50);
                }
                break;
            case "back": {
                // Back goes to the top window first, as on a phone: a dialog, bottom sheet or
                // popup window shown over the screen takes it before the activity.
                List<View> roots = roots();
                // roots orders windows bottom to top, so the last is the window a back press
                // should reach first.
                View top = roots.get(roots.size() - 1);
                // When no dialog or popup is above it, the activity's own back handling runs;
                // otherwise the top window gets a down and an up key event, as from a key press.
                if (top == current().getWindow().getDecorView()) {
                    current().onBackPressed();
                } else {
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                break;
            }
            case "open": {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(argument));
                // Restricting the intent to this package keeps resolve from choosing another app;
                // a link no activity here handles is printed as external.
                intent.setPackage(application().getPackageName());
                deliver(intent);
                break;
            }
            case "push-token":
                callService("onNewToken", argument);
                break;
            case "push": {
                // push key=value&key=value: a notification tap, which opens the launcher with the
                // message data as extras
                Intent intent = launcherIntent();
                for (String pair : argument.split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (kv.length == 2) {
                        // Values are URL-decoded, e.g. "id=5&title=a%20b" gives extras id "5" and
                        // title "a b"; a pair without '=' is dropped.
                        intent.putExtra(kv[0], Uri.decode(kv[1]));
                    }
                }
                // Clear task makes launch close every activity first, so the launcher starts alone
                // on the stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                launch(intent);
                break;
            }
            case "restart": {
                // The app is started again from its launcher, keeping what it saved.
                Intent intent = launcherIntent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                launch(intent);
                break;
            }
            case "wait":
                settle(Long.parseLong(argument.isEmpty() ? "1000" : argument));
                // Returns instead of breaking, so a wait step is not followed by the usual 300 ms
                // settle.
                return;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        // Every other step gets 300 ms for its clicks, network answers and started activities to
        // play out.
        settle(300);
    }

    /** Clicks the view as a finger does: a disabled (grey) view takes no tap. */
    private static void press(View view, String name) {
        if (view.isEnabled()) {
            view.performClick();
        } else {
            System.out.println("not tapped: " + name + " is disabled");
        }
    }

    /** Replaces ${code:<mobile>} by the last code the SMS stand-in logged for that number. */
    private static String withCodes(String step) {
        // The number is taken from the placeholder, e.g. "type code ${code:09121000042}" puts in
        // the last code logged for 09121000042.
        Matcher matcher = Pattern.compile("\\$\\{code:([0-9]+)\\}").matcher(step);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String code = TestBackend.lastCode(matcher.group(1));
            // A placeholder whose number received no code fails the step instead of typing an
            // empty value.
            if (code == null) {
                throw new IllegalStateException("no code was sent to " + matcher.group(1));
            }
            matcher.appendReplacement(result, code);
        }
        return matcher.appendTail(result).toString();
    }

    /** Lets time pass on both the app's clock and the network threads, running what is due. */
    private void settle(long millis) throws Exception {
        // Time passes in 50 ms slices: each real sleep lets network threads answer, and idleFor
        // advances the looper clock by the same amount; settle(300) runs six slices, settle(120)
        // three.
        long slice = 50;
        for (long waited = 0; waited < millis; waited += slice) {
            Thread.sleep(slice);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(slice));
            followStartedActivities();
        }
        // A final idle runs work posted in the last slice, and started activities are followed
        // once more, even for settle(0).
        shadowOf(Looper.getMainLooper()).idle();
        followStartedActivities();
    }

    // ---- activities ----

    private Intent launcherIntent() {
        Intent intent = application().getPackageManager().getLaunchIntentForPackage(application().getPackageName());
        // Without a launch intent from the package manager, the activity resolving MAIN/LAUNCHER
        // in this package is used.
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application().getPackageName());
            ResolveInfo info = application().getPackageManager().resolveActivity(intent, 0);
            intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        }
        return intent;
    }

    private void deliver(Intent intent) throws Exception {
        ComponentName component = resolve(intent);
        if (component == null) {
            System.out.println("external: " + intent);
            return;
        }
        ActivityController<? extends Activity> top = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        // An activity of the same class already on top and not finishing gets the intent through
        // newIntent instead of a second instance.
        if (top != null && top.get().getClass().getName().equals(component.getClassName())
                && !top.get().isFinishing()) {
            top.newIntent(intent);
        } else {
            intent.setComponent(component);
            launch(intent);
        }
    }

    private ComponentName resolve(Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent();
        }
        ResolveInfo info = application().getPackageManager().resolveActivity(intent, 0);
        // Activities of other packages, or none at all, give null, which callers print as external
        // instead of launching.
        if (info == null || !application().getPackageName().equals(info.activityInfo.packageName)) {
            return null;
        }
        return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws Exception {
        // Clear task closes every activity not yet destroyed and empties the stack before the new
        // one is added.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> controller : activities) {
                if (!controller.get().isDestroyed()) {
                    close(controller);
                }
            }
            activities.clear();
        } else if (!activities.isEmpty()) {
            // As on a device, the top activity (finishing or not) is paused before the next one
            // starts.
            ActivityController<? extends Activity> top = activities.get(activities.size() - 1);
            // Only a resumed top is paused; a top that is already paused is left as it is.
            if (top.get().isResumed()) {
                top.pause();
            }
        }
        // The intent must already carry a component; callers set it from resolve or from
        // launcherIntent.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the new activity through create, start and resume, so it is current once it
        // is added.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        activities.add(controller);
        // Idling runs what the new activity posted; activities it starts, or itself finishing, are
        // handled right away.
        shadowOf(Looper.getMainLooper()).idle();
        followStartedActivities();
    }

    /** Starts the activities the app asked for and drops the ones it finished. */
    private void followStartedActivities() throws Exception {
        Intent next;
        // Drains every start the app asked for since the last call, in order, so a chain of starts
        // is followed in one call.
        while ((next = shadowOf(application()).getNextStartedActivity()) != null) {
            ComponentName component = resolve(next);
            if (component == null) {
                System.out.println("external: " + next + (next.getData() != null ? " " + next.getData() : ""));
                continue;
            }
            next.setComponent(component);
            ActivityController<? extends Activity> top = activities.isEmpty() ? null : activities.get(activities.size() - 1);
            // The same rule as in deliver: a live activity of the same class on top gets the
            // intent through newIntent.
            if (top != null && !top.get().isFinishing() && top.get().getClass().getName().equals(component.getClassName())) {
                top.newIntent(next);
            } else {
                launch(next);
            }
        }
        // The stack is walked top down so that removing an entry does not shift the indices still
        // to be visited.
        for (int i = activities.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = activities.get(i);
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                close(controller);
                activities.remove(i);
                // The new top is resumed only when the removed entry was the top, e.g. in a stack
                // of three, removing index 2 resumes index 1, while removing index 1 resumes
                // nothing.
                if (i == activities.size() && i > 0) {
                    activities.get(i - 1).resume();
                }
            }
        }
    }

    /** Pauses the activity unless it is paused already, then stops and destroys it. */
    private static void close(ActivityController<? extends Activity> controller) {
        if (controller.get().isResumed()) {
            controller.pause();
        }
        controller.stop().destroy();
    }

    private Activity current() {
        return activities.get(activities.size() - 1).get();
    }

    private static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    // ---- push service ----

    private void callService(String method, String argument) throws Exception {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(application().getPackageName());
        // The first service in the manifest that handles the messaging event is used.
        List<ResolveInfo> services = application().getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) {
            throw new IllegalStateException("no messaging service in the manifest");
        }
        @SuppressWarnings("unchecked")
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(services.get(0).serviceInfo.name);
        // A new instance is built and created for every call, so no state is kept in the service
        // between push steps.
        Service service = Robolectric.buildService(type).create().get();
        // The named method is looked up as public with one String parameter and called through
        // reflection, e.g. onNewToken with the step's argument.
        type.getMethod(method, String.class).invoke(service, argument);
    }

    // ---- views ----

    private View find(String key) {
        List<View> roots = roots();
        // getIdentifier returns 0 when no id has this name, and the id lookup is then skipped.
        int id = application().getResources().getIdentifier(key, "id", application().getPackageName());
        // Windows are searched top down, so a dialog's view wins over the same text on the screen
        // below.
        for (int r = roots.size() - 1; r >= 0; r--) {
            View root = roots.get(r);
            if (id != 0) {
                View view = root.findViewById(id);
                if (view != null && view.isShown()) {
                    return view;
                }
            }
            // Within a window a clickable match is preferred; only if none exists is any view
            // showing the text taken.
            View view = findByText(root, key, true);
            if (view == null) {
                view = findByText(root, key, false);
            }
            if (view != null) {
                return view;
            }
        }
        // The binding field lookup runs only when no window shows a match by id or text.
        View bound = findBound(key);
        if (bound != null) {
            return bound;
        }
        throw new IllegalArgumentException("no visible view with id, text or binding name: " + key);
    }

    /** A view of the top fragment's data binding, by the binding's field name (views bound by tag have no id). */
    private View findBound(String name) {
        if (!(current() instanceof FragmentActivity)) {
            return null;
        }
        List<Fragment> fragments = ((FragmentActivity) current()).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (!fragment.isVisible()) {
                continue;
            }
            try {
                // getField only sees public fields, so only fragments with a public binding field,
                // and bindings with a public field of this name, are searched.
                Object binding = fragment.getClass().getField("binding").get(fragment);
                Object view = binding == null ? null : binding.getClass().getField(name).get(binding);
                if (view instanceof View && ((View) view).isShown()) {
                    return (View) view;
                }
            } catch (ReflectiveOperationException ignored) {
                // This fragment has no such binding field.
            }
        }
        return null;
    }

    /** The visible clickable views of this class name (fields when it is null), in layout order. */
    private static void collectClickable(View view, String className, List<View> found) {
        // A view that is not shown is skipped along with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // With a class name, the simple class name must match exactly and the view must be
        // clickable; with null, every shown EditText counts.
        if (className == null ? view instanceof EditText
                : view.isClickable() && view.getClass().getSimpleName().equals(className)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectClickable(group.getChildAt(i), className, found);
            }
        }
    }

    /** A view showing this text; with clickableOnly, only one that can be tapped (itself or its row). */
    private static View findByText(View view, String text, boolean clickableOnly) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // The hint counts as well as the text, so an empty field can be found by its hint.
            if (text.contentEquals(textView.getText())
                    || (textView.getHint() != null && text.contentEquals(textView.getHint()))) {
                // A label inside a clickable row is tapped through the row.
                View target = view;
                // Climbs from the label to the nearest clickable ancestor, stopping at the root.
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                // A matching EditText is never returned in the clickable pass; it is only found by
                // the second, non-clickable pass, and then as itself.
                if (target.isClickable() && !(view instanceof EditText)) {
                    return target;
                }
                if (!clickableOnly) {
                    return view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth first in child order; the first match found is returned.
                View found = findByText(group.getChildAt(i), text, clickableOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The activity's window, then every other shown window of the activity (dialogs, popup
     * windows, also those shown before its own window was added), bottom to top: the root views
     * the window manager holds, in the order they were added.
     */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        View decor = current().getWindow().getDecorView();
        roots.add(decor);
        ShadowWindowManagerImpl windowManager = Shadow.extract(current().getWindowManager());
        for (View window : windowManager.getViews()) {
            // Only windows whose context unwraps to the current activity are added, so windows of
            // activities lower on the stack are left out.
            if (window != decor && window.isShown() && activityOf(window.getContext()) == current()) {
                roots.add(window);
            }
        }
        return roots;
    }

    private static Activity activityOf(Context context) {
        // Peels ContextWrapper layers until an Activity is found; any other context gives null.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            // An empty field is reported by its hint in parentheses, e.g. an empty phone field
            // with hint "Mobile" prints "(Mobile)".
            if (text.length() == 0 && view instanceof EditText && textView.getHint() != null) {
                text = "(" + textView.getHint() + ")";
            }
            if (text.length() > 0) {
                // Line breaks become spaces, so each text stays on the single printed line.
                texts.add(text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    // ---- report ----

    private void report(String step) throws Exception {
        Activity activity = current();
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            collectTexts(root, texts);
        }
        File png = new File(outDir, String.format("step-%02d.png", stepNumber++));
        writePng(png);
        System.out.println("== " + step);
        System.out.println("activity: " + activity.getClass().getSimpleName());
        System.out.println("fragment: " + topFragment(activity));
        System.out.println("texts: " + texts);
        Toast toast = ShadowToast.getLatestToast();
        // The same toast object is printed only once, even when it is still the latest after later
        // steps.
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("png: " + png.getPath());
    }

    private static String topFragment(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return "-";
        }
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.isVisible()) {
                return fragment.getClass().getSimpleName();
            }
        }
        // When no fragment is visible, the last one added is named; with none at all, "-".
        return fragments.isEmpty() ? "-" : fragments.get(fragments.size() - 1).getClass().getSimpleName();
    }

    private void writePng(File file) throws Exception {
        List<View> roots = roots();
        // The bitmap takes the size of the activity's window, the first root.
        View screen = roots.get(0);
        // createBitmap needs positive sizes, so a window not yet laid out gives a 1 by 1 image.
        int width = Math.max(1, screen.getWidth());
        int height = Math.max(1, screen.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            int[] location = new int[2];
            // Each window is drawn at its own screen offset, bottom to top, so dialogs and popups
            // appear over the screen beneath them.
            root.getLocationOnScreen(location);
            canvas.save();
            canvas.translate(location[0], location[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
