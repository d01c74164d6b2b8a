/*
 * Screen with no code of its own; BaseActivity adds it to the application's activity list.
 */
package com.activity;

import com.base.BaseActivity;

public class ActivityAsToBuyDetail extends BaseActivity {}
