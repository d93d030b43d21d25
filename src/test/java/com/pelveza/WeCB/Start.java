/*
 * Launches the app's launcher screen on the real Application and prints what each screen it
 * reaches shows. The TestServer and AppRun rules supply the backend and drive the activities.
 * launcher() goes from the main screen to the login screen and then to the Loading screen. It
 * reports Loading, waits until Loading is finishing, then reports the login screen beneath it.
 * report draws the window's decor view into a PNG under target/ and prints the texts that collect
 * gathers by walking the view tree depth-first.
 */
package com.pelveza.WeCB;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelveza.WeCB.activity.Loading;
import com.pelveza.WeCB.activity.LoginActivity;
import com.pelveza.WeCB.activity.MainFragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * The start command (README): runs the backend stand-in, launches the launcher activity with the
 * real Application, and reports what the screen shows: its visible texts, and a PNG under target/.
 * Not a test; surefire runs it only when named: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Rule public final TestServer server = new TestServer();
    @Rule public final AppRun run = new AppRun();

    @Test
    public void launcher() throws Exception {
        MainFragmentActivity main = run.launch();
        LoginActivity login = run.follow(main, LoginActivity.class);
        final Loading loading = run.follow(login, Loading.class);
        report(loading, "start-loading");
        // Waits for Loading to finish, so the second report shows the login screen once Loading
        // has gone.
        AppRun.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return loading.isFinishing();
            }
        });
        report(login, "start-login");
    }

    static void report(Activity screen, String name) throws Exception {
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        // The bitmap takes the decor view's laid-out size; createBitmap rejects a zero width or
        // height, so the screen must already be laid out.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target", name + ".png");
        // Creates target/ on a first run, so the FileOutputStream below can open the file.
        png.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(png);
        shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("== " + screen.getClass().getSimpleName() + " shows:" + texts + "\n== picture: " + png.getAbsolutePath());
    }

    static void collect(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is hidden, so a hidden branch is skipped
        // as a whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A text view with text adds its text. An empty EditText adds its hint in brackets
            // instead. Any other empty text view adds nothing.
            if (text.length() > 0) {
                texts.append("\n  ").append(text.getText());
            } else if (view instanceof EditText && text.getHint() != null) {
                texts.append("\n  [").append(text.getHint()).append(']');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, so texts print in the order the layout holds
            // them.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
