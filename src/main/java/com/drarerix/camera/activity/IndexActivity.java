/*
 * Declares an empty activity that adds nothing to BaseActivity.
 */
package com.drarerix.camera.activity;

import org.common.BaseActivity;

public class IndexActivity extends BaseActivity {
}
