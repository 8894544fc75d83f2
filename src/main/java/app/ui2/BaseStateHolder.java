package app.ui2;

import base.BaseViewModel;

/**
 * Adds no members to BaseViewModel.
 */
public final class BaseStateHolder extends BaseViewModel {}
