/*
 * Activity with no members of its own; all its behaviour comes from BaseActivity.
 */
package com.ixtavio.distribution.activity;

import app.baseui.BaseActivity;

public class DistributionDealListActivity extends BaseActivity {
}
