/*
 * Writes the data the wallpaper tests serve: four small PNG images and a JSON catalog that refers
 * to them by path. It also provides the polling wait those tests use.
 */
package com.dorvetor.lockscreenpasscode.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Seed data for the wallpaper API stand-in, and a wait that runs the main looper. */
final class WallpaperTestData {
    private WallpaperTestData() {
    }

    /** Two categories: "1" City with two wallpapers, "2" Nature with a free and a VIP-only one. */
    static File write(File folder) throws IOException {
        File images = new File(folder, "img");
        images.mkdirs();
        for (String name : new String[]{"a", "b", "c", "d"}) {
            // Each image is 4 by 6 pixels. Its top-left pixel is set from the name's letter, so
            // the four files differ.
            BufferedImage image = new BufferedImage(4, 6, BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, name.charAt(0) * 4000);
            ImageIO.write(image, "png", new File(images, name + ".png"));
        }
        File data = new File(folder, "wallpapers.json");
        try (FileWriter out = new FileWriter(data)) {
            // Each "file" value matches where the images were just written, relative to this JSON
            // file's folder. Only Peak carries a vip_level.
            out.write("{\"categories\": ["
                    + "{\"id\": \"1\", \"name\": \"City\", \"items\": ["
                    + "{\"id\": \"11\", \"name\": \"Bridge\", \"file\": \"img/a.png\"},"
                    + "{\"id\": \"12\", \"name\": \"Tower\", \"file\": \"img/b.png\"}]},"
                    + "{\"id\": \"2\", \"name\": \"Nature\", \"items\": ["
                    + "{\"id\": \"21\", \"name\": \"Lake\", \"file\": \"img/c.png\"},"
                    + "{\"id\": \"22\", \"name\": \"Peak\", \"vip_level\": 2, \"file\": \"img/d.png\"}]}]}");
        }
        return data;
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 200 times, 25 ms apart, about five seconds in all. Each pass runs
        // main-looper tasks so that results posted from other threads are delivered.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A last idle and check, so a condition met during the final sleep still passes, and a
        // miss fails with a message.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
