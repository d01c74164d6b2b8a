/*
 * Screen with no code of its own; BaseActivity supplies its lifecycle handling.
 */
package com.activity;

import com.base.BaseActivity;

public class ActivityConfirmOrder extends BaseActivity {}
