/*
 * Screen with no code of its own; behavior comes from BaseActivity alone.
 */
package com.activity;

import com.base.BaseActivity;

public class ActivityFriendCiclePublish extends BaseActivity {}
