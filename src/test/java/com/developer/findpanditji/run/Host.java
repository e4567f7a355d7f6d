package com.developer.findpanditji.run;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app under Robolectric, shared by the start (AppStart) and the
 * tests: it starts the stand-in server, launches activities, follows the activities and services
 * the app starts, hands results back, plays the device's part (notifications, home, recent tasks)
 * and acts as the user (tap, type, pick a row, set a picker, pull a list, back, wait).
 * No app logic lives here.
 */
public class Host {

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    static {
        // Spinners tell their listener of a selection when they are next laid out, as on a device,
        // not also at once inside setSelection (Robolectric's default): a list row that preselects
        // its spinner while it is bound would otherwise hear that as the user's pick.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    private final Deque<Screen> stack = new ArrayDeque<>();
    private final List<Service> services = new ArrayList<>();
    /** Intents the app started that no screen of the app handles (dialer, share sheet, ...). */
    public final List<Intent> outside = new ArrayList<>();
    private int toastsSeen;
    private final Set<Notification> notificationsSeen = new HashSet<>();
    /** The activity whose shadow reads the starts Robolectric records. */
    private Activity recorder;
    /** Whether the user has pressed home (the launcher is on top). */
    private boolean atHome;
    /** The application whose process has started (the test's own, or the start's). */
    private static Application started;

    /** Starts the stand-in server and the manifest's launcher activity. */
    public static Host launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no LAUNCHER activity in the manifest");
        }
        main.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
        return launch(main);
    }

    /** Starts the stand-in server and the activity the intent names. */
    public static Host launch(Intent intent) {
        StandInServer.start();
        if (started != RuntimeEnvironment.getApplication()) {
            startProcess();
        }
        grantDeclaredPermissions();
        DeviceKeyStore.install();
        // The device plays any sound the app gives it (taken as ten minutes long: Robolectric's
        // player piles up work on each turn of a looping sound).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // The device's clock shows the real time (Robolectric's starts elsewhere).
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The device has a default ringtone (Robolectric's settings name none).
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.RINGTONE,
                "file:///system/media/audio/ringtones/Ring.ogg");
        Host host = new Host();
        host.open(intent, -1);
        host.settle();
        return host;
    }

    /**
     * Starts the app again from its launcher, as after its process ended: its screens and services
     * are gone, what it stored stays.
     */
    public Host relaunch() {
        endTask();
        for (Service service : services) {
            service.onDestroy();
        }
        Host next = launch();
        next.toastsSeen = toastsSeen;
        next.notificationsSeen.addAll(notificationsSeen);
        return next;
    }

    /**
     * The app's process starts: androidx's process lifecycle, whose state is static and would
     * outlive an earlier test's application, starts again from no screen, and the device creates
     * the content providers the manifest declares (the one for that lifecycle among them).
     */
    private static void startProcess() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
            for (Object[] fresh : new Object[][] {{"mStartedCounter", 0}, {"mResumedCounter", 0}, {"mPauseSent", true}, {"mStopSent", true}}) {
                Field field = ProcessLifecycleOwner.class.getDeclaredField((String) fresh[0]);
                field.setAccessible(true);
                field.set(owner, fresh[1]);
            }
            if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                ((LifecycleRegistry) owner.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            }
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        started = app;
    }

    /**
     * The user allows what the app asks (TedPermission's stand-in grants every permission the
     * manifest declares), so the system's own permission checks agree.
     */
    private static void grantDeclaredPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            String[] requested = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requested != null) {
                shadowOf(app).grantPermissions(requested);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** The topmost dialog that is showing over the top screen (its own dialogs only), or null. */
    public Dialog dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && owner(dialogs.get(i).getContext()) == activity()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The activity a context belongs to, or null. */
    private static Activity owner(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The ids of that name: the app's, then the system's (a date picker's "datePicker", a dialog's "button1"). */
    private static List<Integer> ids(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        List<Integer> ids = new ArrayList<>();
        for (String pkg : new String[] {app.getPackageName(), "android"}) {
            int id = app.getResources().getIdentifier(idName, "id", pkg);
            if (id != 0) {
                ids.add(id);
            }
        }
        if (ids.isEmpty()) {
            throw new IllegalArgumentException("no id named " + idName);
        }
        return ids;
    }

    /** The view with that id name, looked up in the top dialog first, then in the activity. */
    public View view(String idName) {
        Dialog dialog = dialog();
        for (int id : ids(idName)) {
            View view = dialog != null && dialog.getWindow() != null ? dialog.getWindow().getDecorView().findViewById(id) : null;
            if (view == null && activity() != null) {
                view = activity().getWindow().getDecorView().findViewById(id);
            }
            if (view != null) {
                return view;
            }
        }
        throw new IllegalStateException("no view #" + idName + " on " + describeWhere());
    }

    public void tap(String idName) {
        tap(view(idName));
    }

    /** The n-th (from 0) visible view with that id, in the order of the screen's views. */
    public View view(String idName, int n) {
        List<View> found = new ArrayList<>();
        collect(root(), ids(idName), found);
        if (n >= found.size()) {
            throw new IllegalStateException("no visible #" + idName + " number " + n + " on " + describeWhere());
        }
        return found.get(n);
    }

    /** Taps the n-th (from 0) visible view with that id. */
    public void tap(String idName, int n) {
        tap(view(idName, n));
    }

    private static void collect(View view, List<Integer> ids, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (ids.contains(view.getId())) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), ids, found);
        }
    }

    /**
     * A click on a view with a click listener; on any other, the finger's down and up, which the
     * view acts on itself (a SwitchButton) or turns into a click (a check box).
     */
    private void tap(View view) {
        if (view.hasOnClickListeners()) {
            view.performClick();
            settle();
        } else {
            touch(view, view.getWidth() / 2f, view.getHeight() / 2f, view.getHeight() / 2f);
        }
    }

    /** The finger goes down on the view at (x, fromY), moves to toY and goes up. */
    private void touch(View view, float x, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, toY, 0));
        waitMs(300);
    }

    /** Drags the finger down the view's middle from its first quarter to its last, on the screen. */
    private void drag(View view, boolean down) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float quarter = at[1] + view.getHeight() / 4f;
        float lastQuarter = at[1] + view.getHeight() * 3 / 4f;
        touch(root(), at[0] + view.getWidth() / 2f, down ? quarter : lastQuarter, down ? lastQuarter : quarter);
    }

    /** Pulls the view (a list or its refresh layout) down, as the user pulls it to refresh. */
    public void refresh(String idName) {
        drag(view(idName), true);
    }

    /** Scrolls the list to its end and pulls on, so that a paged list loads its next page. */
    public void scroll(String idName) {
        View list = view(idName);
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        } else {
            ((AdapterView<?>) list).setSelection(((AdapterView<?>) list).getCount() - 1);
        }
        waitMs(300);
        drag(list, false);
    }

    /**
     * Sets the value of a rating bar (stars), a date picker (yyyy-mm-dd), a time picker (hh:mm) or
     * a number picker: the view with that id, else the first of them inside it, else the one it is in.
     */
    public void set(String idName, String value) {
        View named = view(idName);
        View view = settable(named);
        for (ViewParent in = named.getParent(); view == null && in instanceof View; in = in.getParent()) {
            view = isSettable((View) in) ? (View) in : null;
        }
        String[] parts = value.split("[-:]");
        if (view instanceof RatingBar) {
            ((RatingBar) view).setRating(Float.parseFloat(value));
        } else if (view instanceof DatePicker) {
            ((DatePicker) view).updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        } else if (view instanceof TimePicker) {
            ((TimePicker) view).setHour(Integer.parseInt(parts[0]));
            ((TimePicker) view).setMinute(Integer.parseInt(parts[1]));
        } else if (view instanceof NumberPicker) {
            ((NumberPicker) view).setValue(Integer.parseInt(value));
        } else {
            throw new IllegalArgumentException("#" + idName + " holds no rating bar or picker");
        }
        settle();
    }

    private static boolean isSettable(View view) {
        return view instanceof RatingBar || view instanceof DatePicker || view instanceof TimePicker || view instanceof NumberPicker;
    }

    private static View settable(View view) {
        if (isSettable(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = settable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the visible text view showing exactly that text, or its nearest clickable parent. */
    public void tapText(String text) {
        View view = findText(root(), text);
        if (view == null) {
            throw new IllegalStateException("no visible text \"" + text + "\" on " + describeWhere());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    public void type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
        settle();
    }

    /** Clicks row n of a RecyclerView or list, or selects item n of a spinner. */
    public void item(String idName, int n) {
        View view = view(idName);
        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.scrollToPosition(n);
            recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            recyclerView.layout(0, 0, recyclerView.getMeasuredWidth(), recyclerView.getMeasuredHeight());
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(n);
            if (holder == null) {
                throw new IllegalStateException("no row " + n + " in #" + idName);
            }
            holder.itemView.performClick();
        } else if (view instanceof Spinner) {
            ((Spinner) view).setSelection(n);
            waitMs(50);
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
        } else {
            throw new IllegalArgumentException("#" + idName + " is not a list");
        }
        settle();
    }

    /**
     * Answers the last intent that left the app (an image picker, the camera) with a result, as
     * the other app would when it finishes.
     */
    public void answerOutside(int resultCode, Intent data) {
        shadowOf(activity()).receiveResult(outside.get(outside.size() - 1), resultCode, data);
        settle();
    }

    /** Taps the view, then answers the picker or camera it opened with that file, as that app would. */
    public void pick(String idName, File file) {
        int asked = outside.size();
        tap(idName);
        if (outside.size() == asked) {
            throw new IllegalStateException("#" + idName + " opened no picker");
        }
        answerOutside(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Types into the field the code of the last SMS the stand-in server sent to that number. */
    public void sms(String idName, String mobile) {
        type(idName, smsCode(mobile));
    }

    /** The code of the last SMS the stand-in server's gateway sent to that number. */
    public static String smsCode(String mobile) {
        String code = null;
        for (JsonElement sms : StandInServer.table("sms")) {
            if (sms.getAsJsonObject().get("mobile_no").getAsString().equals(mobile)) {
                code = sms.getAsJsonObject().get("text").getAsString().split(" ")[0];
            }
        }
        return code;
    }

    public void back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            activity().onBackPressed();
        }
        settle();
    }

    /** Lets the app's main looper and the server run for that long (real and looper time). */
    public void waitMs(long ms) {
        for (long done = 0; done < ms; done += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            draw();
        }
        settle();
    }

    /**
     * Delivers an FCM data message (a JSON object of strings) to the app's messaging service, as
     * the push service would.
     */
    public void push(String json) throws Exception {
        Map<String, String> data = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        Class<? extends Service> cls = Class.forName("com.developer.findpanditji.firebase.MyFirebaseMessagingService")
                .asSubclass(Service.class);
        FirebaseMessagingService service = (FirebaseMessagingService) Robolectric.buildService(cls).create().get();
        // The device's running task: the app's top screen, or the launcher when the user is away.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = atHome || activity() == null
                ? new ComponentName("com.android.launcher3", "com.android.launcher3.Launcher")
                : activity().getComponentName();
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        service.onMessageReceived(new RemoteMessage(data));
        settle();
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The posted notifications, newest first, as the notification shade lists them. */
    private static StatusBarNotification[] notifications() {
        StatusBarNotification[] posted = notificationManager().getActiveNotifications();
        Arrays.sort(posted, Comparator.comparingLong(StatusBarNotification::getPostTime).reversed());
        return posted;
    }

    private static Notification.Action[] actions(Notification notification) {
        return notification.actions == null ? new Notification.Action[0] : notification.actions;
    }

    /**
     * Taps notification n (from 0, newest first), or its action button with that title: what the
     * app put behind it is sent, and a tapped notification that cancels itself goes away.
     */
    public void notification(int n, String action) throws PendingIntent.CanceledException {
        StatusBarNotification posted = notifications()[n];
        Notification notification = posted.getNotification();
        PendingIntent intent = notification.contentIntent;
        if (action != null) {
            intent = null;
            for (Notification.Action button : actions(notification)) {
                intent = action.contentEquals(button.title.toString()) ? button.actionIntent : intent;
            }
        } else if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            notificationManager().cancel(posted.getTag(), posted.getId());
        }
        if (intent == null) {
            throw new IllegalStateException("nothing behind notification " + n + (action == null ? "" : " " + action));
        }
        intent.send();
        settle();
    }

    /** The app's task ends: its screens are destroyed, the launcher is on top. */
    private void endTask() {
        if (!stack.isEmpty() && !atHome) {
            stack.peek().controller.pause().stop();
        }
        for (Screen screen : stack) {
            screen.controller.destroy();
        }
        stack.clear();
        atHome = true;
    }

    /** The user swipes the app away from the recent tasks: its screens end, its running services hear of it. */
    public void removeFromRecents() {
        Intent root = stack.isEmpty() ? null : stack.peekLast().intent;
        endTask();
        for (Service service : new ArrayList<>(services)) {
            service.onTaskRemoved(root);
            if (shadowOf(service).isStoppedBySelf()) {
                service.onDestroy();
                services.remove(service);
            }
        }
        settle();
    }

    /** Presses home: the app's screen stops until the app opens a screen again. */
    public void home() {
        if (!stack.isEmpty()) {
            stack.peek().controller.pause().stop();
        }
        atHome = true;
        settle();
    }

    /** Runs what is due on the main looper and follows the activities and services it started. */
    public void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!follow()) {
                return;
            }
        }
    }

    /** Draws the current window, as the screen would each frame (this also runs view animations). */
    private Bitmap draw() {
        if (activity() == null) {
            return null;
        }
        View decor = root();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    public File shot(String name) throws Exception {
        Bitmap bitmap = draw();
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    /** The texts of the toasts shown since the last call. */
    public List<String> newToasts() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        List<String> texts = new ArrayList<>();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            Object shadow = org.robolectric.shadow.api.Shadow.extract(toasts.get(i));
            try {
                java.lang.reflect.Field text = shadow.getClass().getDeclaredField("text");
                text.setAccessible(true);
                texts.add(String.valueOf(text.get(shadow)));
            } catch (ReflectiveOperationException e) {
                texts.add(String.valueOf(e));
            }
        }
        toastsSeen = toasts.size();
        return texts;
    }

    /** The current screen: activity, dialog, visible texts with their id names, new toasts. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append("[app] screen ").append(describeWhere()).append('\n');
        if (activity() != null) {
            listTexts(root(), sb);
        }
        for (String toast : newToasts()) {
            sb.append("[app]   toast \"").append(toast).append("\"\n");
        }
        StatusBarNotification[] posted = notifications();
        for (int i = 0; i < posted.length; i++) {
            Notification notification = posted[i].getNotification();
            if (notificationsSeen.add(notification)) {
                sb.append("[app]   notification ").append(i).append(" \"").append(notification.extras.getCharSequence(Notification.EXTRA_TITLE))
                        .append("\" \"").append(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).append('"');
                for (Notification.Action button : actions(notification)) {
                    sb.append(" [").append(button.title).append(']');
                }
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    private String describeWhere() {
        Activity activity = activity();
        String where = activity == null ? "(no activity)" : activity.getClass().getSimpleName();
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            for (androidx.fragment.app.Fragment fragment : ((androidx.fragment.app.FragmentActivity) activity)
                    .getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible() && fragment.getClass().getName().startsWith(activity.getPackageName())) {
                    where += " / " + fragment.getClass().getSimpleName();
                }
            }
        }
        if (dialog() != null) {
            where += " + dialog";
        }
        return where;
    }

    private View root() {
        Dialog dialog = dialog();
        if (dialog != null && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        return activity().getWindow().getDecorView();
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void listTexts(View view, StringBuilder sb) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            boolean editable = view instanceof EditText;
            if (text.length() > 0 || editable) {
                sb.append("[app]   ");
                String name = idName(view);
                if (name != null) {
                    sb.append('#').append(name).append(' ');
                }
                sb.append(editable ? "[" : "\"").append(text.length() > 0 || !editable ? text : "hint: " + textView.getHint())
                        .append(editable ? "]" : "\"").append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                listTexts(group.getChildAt(i), sb);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    // --- activities and services the app starts

    private void open(Intent intent, int requestCode) {
        Class<? extends Activity> cls = activityClass(intent);
        if (cls == null) {
            System.out.println("[app] (outside the app) " + intent);
            outside.add(intent);
            return;
        }
        Screen below = stack.peek();
        boolean belowRunning = below != null && !below.controller.get().isFinishing() && !atHome;
        atHome = false;
        if (belowRunning) {
            below.controller.pause();
        }
        System.out.println("[app] start " + cls.getSimpleName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.push(new Screen(controller, intent, requestCode));
        controller.setup();
        if (belowRunning && !below.controller.get().isFinishing()) {
            below.controller.stop();
        }
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null || !info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                return null;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            return Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** One round of following: returns whether anything changed. */
    private boolean follow() {
        boolean changed = false;
        // Robolectric records each start twice (with and without its request code), in one record
        // for the app that any activity reads (the last top, even once it has finished), and hands
        // back the latest first: take all of both, and open them oldest first (several starts at
        // once, such as a notification's back stack, keep their order).
        recorder = activity() != null ? activity() : recorder;
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (ShadowActivity.IntentForResult next; recorder != null && (next = shadowOf(recorder).getNextStartedActivityForResult()) != null; ) {
            started.add(0, next);
        }
        List<Intent> plain = new ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            plain.add(0, next);
        }
        if (!started.isEmpty()) {
            for (ShadowActivity.IntentForResult next : started) {
                open(next.intent, next.requestCode);
            }
            changed = true;
        } else if (!plain.isEmpty()) {
            for (Intent next : plain) {
                open(next, -1);
            }
            changed = true;
        }
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service != null) {
            startService(service);
            changed = true;
        }
        // Close finished activities, top first, handing a result to the one that asked for it.
        List<Screen> screens = new ArrayList<>(stack);
        for (Screen screen : screens) {
            Activity activity = screen.controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            boolean wasTop = screen == stack.peek();
            stack.remove(screen);
            screen.controller.pause().stop().destroy();
            changed = true;
            Screen below = stack.peek();
            if (wasTop && below != null) {
                // As on Android: restarted, then the result, then resumed.
                below.controller.restart();
                if (screen.requestCode >= 0) {
                    shadowOf(below.controller.get()).receiveResult(screen.intent,
                            shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                below.controller.resume();
            }
        }
        return changed;
    }

    private void startService(Intent intent) {
        try {
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            // A service that runs already is not made again: it hears the new start.
            services.removeIf(running -> shadowOf(running).isStoppedBySelf());
            for (Service running : services) {
                if (running.getClass() == cls) {
                    running.onStartCommand(intent, 0, services.size() + 1);
                    return;
                }
            }
            Service service = Robolectric.buildService(cls, intent).create().startCommand(0, services.size() + 1).get();
            services.add(service);
        } catch (ClassNotFoundException | RuntimeException e) {
            System.out.println("[app] service not started: " + intent + " (" + e + ")");
        }
    }
}
