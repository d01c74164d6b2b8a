package com.activity;

import com.base.BaseActivity;

/**
 * Screen with no behaviour beyond BaseActivity's registration and helpers.
 */
public class ActivityOrder extends BaseActivity {}
