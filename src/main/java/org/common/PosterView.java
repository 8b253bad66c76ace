/*
 * View contract for PosterPresenter: start, then templates, then end.
 */
package org.common;

import com.drarerix.camera.beans.PosterTempleteItem;

import java.util.List;

public interface PosterView {
    void onLoadStart();

    void onLoadEnd();

    void showTemplates(List<PosterTempleteItem> templetes);
}
