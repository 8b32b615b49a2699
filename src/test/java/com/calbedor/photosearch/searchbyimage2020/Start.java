/*
 * Drives the app from the command line through one test. The test starts the local servers,
 * reports an internet-capable network and a WebView package, and creates the manifest's content
 * providers. It then launches the intent built from the start property. Each screen is run to
 * resumed, and the main looper advances in one-second steps until the screen starts another
 * activity or finishes. The screen's visible texts and a PNG are then written out. The next
 * explicit intent becomes the next screen, up to 12 screens.
 */
package com.calbedor.photosearch.searchbyimage2020;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start command, the host's part of "am start": mvn -q test -Dtest=Start -Dstart="[activity] [key=value ...]".
 * Runs the named activity (default: the launcher) under Robolectric, follows each activity it
 * starts, prints each screen's class and visible texts and writes target/screens/N-Name.png.
 * The stand-in servers of stubs/server run on this host meanwhile.
 */
@RunWith(Start.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    /** PNGs need Robolectric's native graphics, which ship for x86-64 Linux only. */
    public static class Runner extends RobolectricTestRunner {
        static {
            // This runs when the runner class loads, before any test starts; on other
            // architectures the property stays unset and png writes nothing.
            String arch = System.getProperty("os.arch");
            if (arch.equals("amd64") || arch.equals("x86_64")) System.setProperty("robolectric.graphicsMode", "NATIVE");
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    @Test
    public void run() throws Exception {
        // the machine the app runs on: the stand-in servers on this host, a network, a WebView
        for (String name : new String[] {"UploadServer:8761", "PhotoServer:8762", "PlantServer:8763", "SettingServer:8764", "GameServer:8765"}) {
            String[] server = name.split(":");
            try {
                // Each server class is looked up by name in package server, and its static
                // start(int) is invoked with the port, for example PlantServer with 8763.
                Class.forName("server." + server[0]).getMethod("start", int.class).invoke(null, Integer.parseInt(server[1]));
            } catch (java.lang.reflect.InvocationTargetException e) {
                System.out.println("  " + server[0] + ": " + e.getCause()); // already running on this host
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Giving the active network the internet capability lets connectivity checks in the app
        // see the device as online.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // This makes WebView.getCurrentWebViewPackage return a package instead of null.
        ShadowWebView.setCurrentWebViewPackage(new PackageInfo());
        // Android creates the manifest's providers at process start (androidx.startup starts the process lifecycle)
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider is created with its manifest info before any activity runs, so
            // whatever the providers set up is in place for the first screen.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        Intent intent = intent(System.getProperty("start", "").trim());
        // The 12-screen cap ends runs in which screens keep starting one another.
        for (int screen = 1; intent != null && screen <= 12; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            Intent next = null;
            // The looper idles one second at a time, for at most 20 seconds, and stops at the
            // first started activity or when the screen finishes. A screen that starts the next
            // one after 3 s therefore takes 3 rounds.
            for (int second = 0; second < 20 && next == null && !activity.isFinishing(); second++) {
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            View root = activity.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            texts(root, texts);
            System.out.println("screen " + screen + ": " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
            texts.forEach(t -> System.out.println("  " + t));
            png(root, screen + "-" + type.getSimpleName());
            // An intent without a component cannot be built as an activity here, so it is printed
            // and the run stops.
            if (next != null && next.getComponent() == null) {
                System.out.println("  starts " + next);
                next = null;
            }
            intent = next;
        }
    }

    private static Intent intent(String args) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // A token with '=' after its first character becomes a string extra on the current intent.
        // Any other token replaces the intent with an explicit one, so extras must come after the
        // activity name. A leading dot is relative to the package, so ".ui.MainActivity" becomes
        // pkg + ".ui.MainActivity".
        for (String arg : args.isEmpty() ? new String[0] : args.split("\\s+")) {
            int eq = arg.indexOf('=');
            if (eq > 0) {
                intent.putExtra(arg.substring(0, eq), arg.substring(eq + 1));
            } else {
                intent = new Intent().setComponent(new ComponentName(pkg, arg.startsWith(".") ? pkg + arg : arg));
            }
        }
        return intent;
    }

    private static void texts(View view, List<String> out) {
        // A hidden view skips its whole subtree, and empty TextViews are left out; a WebView is
        // listed by the last URL it loaded.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof WebView) {
            out.add("web " + shadowOf((WebView) view).getLastLoadedUrl());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void png(View root, String name) throws Exception {
        // No PNG is written without native graphics or before layout has given the root a width.
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode")) || root.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens", name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("  png " + out.getPath());
    }
}
