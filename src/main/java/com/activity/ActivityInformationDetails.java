/*
 * Screen with no code of its own; BaseActivity handles its registration.
 */
package com.activity;

import com.base.BaseActivity;

public class ActivityInformationDetails extends BaseActivity {}
