/*
 * Loads a PuzzConfigBean from assets with Gson; for example, key "abc" reads puzz/abc.json.
 * Callers must handle a null result.
 */
package org.common;

import android.content.Context;

import com.drarerix.camera.bean.PuzzConfigBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

public class PuzzConfigs {

    /**
     * Reads assets/puzz/<key>.json. A key with no file gives null.
     */
    public static PuzzConfigBean load(Context context, String key) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("puzz/" + key + ".json"))) {
            return new Gson().fromJson(reader, PuzzConfigBean.class);
        } catch (IOException e) {
            e.printStackTrace();
            // Any I/O failure, not just a missing file, returns null after printing the stack
            // trace.
            return null;
        }
    }
}
