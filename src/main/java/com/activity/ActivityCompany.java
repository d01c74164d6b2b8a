/*
 * Screen with no code of its own; all behavior comes from BaseActivity.
 */
package com.activity;

import com.base.BaseActivity;

public class ActivityCompany extends BaseActivity {}
