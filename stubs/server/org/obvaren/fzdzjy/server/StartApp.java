// The start of the app (not a test; the name keeps it out of the normal test run): Robolectric hosts the app,
// ShopServer (the replacement for the shop backend) answers it, and the sample member's token stands for sign-in.
// Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package org.obvaren.fzdzjy.server;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activity.ActivityMainHome;
import com.common.Constant;
import com.common.LSharePreference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(StartApp.Runner.class)
public class StartApp {

    /**
     * Robolectric's runner, in native graphics mode where this machine has Robolectric's native library (it has none
     * for Linux arm64, where asking for NATIVE fails before the test starts), else in the default legacy mode.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass, defaultInjector().bind(Properties.class, properties()).build());
        }

        private static Properties properties() {
            Properties p = new Properties();
            p.putAll(System.getProperties());
            if (p.getProperty("robolectric.graphicsMode") == null && nativeLibraryPresent()) {
                p.setProperty("robolectric.graphicsMode", GraphicsMode.Mode.NATIVE.name());
            }
            return p;
        }

        private static boolean nativeLibraryPresent() {
            String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
            String arch = System.getProperty("os.arch", "").toLowerCase(Locale.ROOT);
            arch = arch.equals("amd64") ? "x86_64" : arch.equals("arm64") ? "aarch64" : arch;
            String dir = os.contains("linux") ? "linux" : os.contains("mac") ? "mac" : os.contains("win") ? "windows" : os;
            for (String name : new String[]{"librobolectric-nativeruntime.so", "librobolectric-nativeruntime.dylib",
                    "robolectric-nativeruntime.dll"}) {
                if (Runner.class.getClassLoader().getResource("native/" + dir + "/" + arch + "/" + name) != null) {
                    return true;
                }
            }
            return false;
        }
    }

    @Test
    public void start() throws Exception {
        ShopServer server = new ShopServer();
        String base = server.start();
        try {
            Constant.URL = base;
            Context context = RuntimeEnvironment.getApplication();
            // Stands for signing in: the member that the server replacement knows.
            LSharePreference.getInstance(context).setString("token", "member-token-1");
            LSharePreference.getInstance(context).setString("rid", "rid-1001");
            List<String> titles = homeTitles(base);

            ActivityMainHome activity = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
            View decor = activity.getWindow().getDecorView();
            boolean shown = false;
            long end = System.currentTimeMillis() + 15000;
            while (!shown && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
                List<String> texts = new ArrayList<>();
                collectTexts(decor, texts);
                for (String t : titles) {
                    shown |= texts.contains(t);
                }
            }
            // A few more rounds so that the pictures arrive.
            for (int i = 0; i < 8; i++) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
            }

            List<String> texts = new ArrayList<>();
            collectTexts(decor, texts);
            System.out.println("== " + (shown ? "首页已加载" : "首页未在15秒内加载") + " (server replacement at " + base + ")");
            System.out.println("== Texts on screen:");
            for (String t : texts) {
                System.out.println("  " + t);
            }
            screenshot(decor);
            assertTrue("the home list did not show within 15 s", shown);
        } finally {
            server.stop();
        }
    }

    /** Titles of the first page of recommended products, as the server replacement sends them. */
    private static List<String> homeTitles(String base) throws Exception {
        String body;
        try (InputStream in = new URL(base + "apps/index/index?page=1").openStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONArray items = new JSONObject(body).getJSONObject("list").getJSONArray("recommend_prodcut");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            titles.add(items.getJSONObject(i).getString("title"));
        }
        return titles;
    }

    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim().replace("\n", " / "));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    private static void screenshot(View decor) {
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("== No screenshot: Robolectric's native graphics mode is not available on "
                    + System.getProperty("os.name") + " " + System.getProperty("os.arch"));
            return;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File file = new File("target", "start-screen.png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== Screenshot: " + file.getAbsolutePath());
        } catch (Throwable t) {
            System.out.println("== No screenshot: " + t);
        }
    }
}
