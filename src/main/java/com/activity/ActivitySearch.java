/*
 * Screen with no code of its own; BaseActivity provides everything.
 */
package com.activity;

import com.base.BaseActivity;

public class ActivitySearch extends BaseActivity {}
