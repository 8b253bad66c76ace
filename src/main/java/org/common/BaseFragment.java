/*
 * getProxy casts the host activity, so it throws when that activity is not an EditProxy and
 * returns null while detached.
 */
package org.common;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments; the host activity receives their edit events.
 */
public class BaseFragment extends Fragment {

    public EditProxy getProxy() {
        return (EditProxy) getActivity();
    }
}
