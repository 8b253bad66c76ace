/*
 * Parses a fresh AppConfig from the bundled JSON with Gson on every getConfig call; nothing is
 * cached, so callers should keep the result.
 */
package com.drarerix.camera.bean;

import android.content.Context;

import com.drarerix.camera.beans.store.ColorItemBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/**
 * The app's configuration, read from assets/config.json.
 */
public class AppConfig {

    private List<ColorItemBean> colors;

    public static AppConfig getConfig(Context context) {
        // try-with-resources closes the reader, and so the asset stream, on every path.
        try (Reader reader = new InputStreamReader(context.getAssets().open("config.json"), "UTF-8")) {
            return new Gson().fromJson(reader, AppConfig.class);
        } catch (IOException e) {
            // Any open or read failure yields an empty config, whose getColorItemBeanList then
            // returns null.
            return new AppConfig();
        }
    }

    public List<ColorItemBean> getColorItemBeanList() {
        return colors;
    }
}
