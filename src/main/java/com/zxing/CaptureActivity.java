/*
 * An activity that adds nothing to BaseActivity, so all its behaviour is inherited.
 */
package com.zxing;

import com.base.BaseActivity;

public class CaptureActivity extends BaseActivity {}
