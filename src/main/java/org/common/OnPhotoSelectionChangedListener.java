/*
 * Callback that receives the selected photo paths whenever the selection changes.
 */
package org.common;

import java.util.List;

public interface OnPhotoSelectionChangedListener {

    void onSelectionChanged(List<String> selectedPaths);
}
