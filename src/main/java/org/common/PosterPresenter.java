/*
 * Synchronous presenter: start reports the load start, parses the template list with Gson on the
 * calling thread, shows it, then reports the load end. attachView must come first, since start
 * calls the view directly.
 */
package org.common;

import com.drarerix.camera.beans.PosterTempleteItem;
import com.drarerix.spe.camera.CameraApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/**
 * Loads the poster templates shipped in assets/poster/templates.json for its view.
 */
public class PosterPresenter {
    private PosterView mView;

    public void attachView(PosterView view) {
        mView = view;
    }

    public void start() {
        mView.onLoadStart();
        try (Reader reader = new InputStreamReader(CameraApplication.getInstance().getAssets().open("poster/templates.json"))) {
            List<PosterTempleteItem> items = new Gson().fromJson(reader, new TypeToken<List<PosterTempleteItem>>() {
            }.getType());
            mView.showTemplates(items);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached after a read failure too, so the view always leaves its loading state.
        mView.onLoadEnd();
    }

    public void destroy() {
        mView = null;
    }
}
