package com.norbelix.dycarpassenger;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.norbelix.dycarpassenger.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The app's start (README): the host's part. Launches the launcher screen against the backend
 * stand-in, prints the texts the home screen shows and writes its picture to target/home.png.
 * Not one of the tests: run it with -Dtest=AppStart.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        MainActivity home = start(MainActivity.class);
        TextView ticker = (TextView) home.findViewById(R.id.scrollADView);
        waitUntil(() -> ticker.getVisibility() != View.VISIBLE || ticker.getText().length() > 0);
        waitUntil(() -> home.findViewById(R.id.loadingImageProgress).getVisibility() == View.GONE
                || advance());
        for (int i = 0; i < 20; i++) {
            // The slider fades in over a second while Picasso brings the pictures.
            advance();
            Thread.sleep(50);
        }
        Set<String> texts = new LinkedHashSet<>();
        collect(home.getWindow().getDecorView(), texts);
        System.out.println("Home screen texts:");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        SliderLayout slider = (SliderLayout) home.findViewById(R.id.slider);
        System.out.println("  slide: " + slider.getCurrentSlider().getDescription());
        View root = home.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawn by hand, the window has no frame clock for the slider's fade-in: show its end.
        slider.clearAnimation();
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/home.png");
    }

    private static boolean advance() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return false;
    }

    private static void collect(View view, Set<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
